/*
 * Exercises FileUtil on a fresh temporary directory: copying, existence checks, listing, size text
 * and deletion, plus the pure size and extension formatters.
 */
package com.group.base.utils

import java.io.File
import java.nio.file.Files
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertNull
import kotlin.test.assertTrue

class FileUtilTest {
    private val dir = Files.createTempDirectory("fileutil").toFile()

    @Test
    fun copyListAndDelete() {
        // 1536 bytes, so the size text must read 1.5KB.
        val src = File(dir, "a.txt").apply { writeText("x".repeat(1536)) }
        val dst = File(dir, "b.txt")
        FileUtil.copy(src, dst)
        assertEquals(src.readText(), dst.readText())
        assertTrue(FileUtil.checkFileExists(dst.path))
        // A directory doesn't count as an existing file, and its size reads Unknown.
        assertFalse(FileUtil.checkFileExists(dir.path))
        assertEquals(setOf("a.txt", "b.txt"), FileUtil.getAllFileFromPath(dir.path)!!.map { it.name }.toSet())
        // A missing folder lists as null, not as an empty list.
        assertNull(FileUtil.getAllFileFromPath(File(dir, "missing").path))
        assertEquals("1.5KB", FileUtil.getFileSize(src))
        assertEquals("Unknown", FileUtil.getFileSize(dir))

        FileUtil.deleteFile(src.path)
        assertFalse(src.exists())
        FileUtil.deleteAllFileFromFolder(dir.path)
        assertEquals(0, dir.listFiles()!!.size)
        // The folder is emptied first, because File.delete does not remove a directory that still
        // has files in it.
        dir.delete()
    }

    @Test
    fun sizeAndExtensionRules() {
        // Units step by 1024 with one decimal: 1024 × 1536 bytes is 1536 KB, which prints as
        // 1.5MB.
        assertEquals("500.0B", FileUtil.sizeFormatter(500))
        assertEquals("1.0KB", FileUtil.sizeFormatter(1024))
        assertEquals("1.5MB", FileUtil.sizeFormatter(1024 * 1536L))
        assertEquals("gz", FileUtil.getFileExtension("a.tar.gz"))
        // Only the text after the last dot counts. A name whose only dot comes first, or null,
        // gives an empty extension.
        assertEquals("", FileUtil.getFileExtension(".gitignore"))
        assertEquals("", FileUtil.getFileExtension(null))
    }
}
