/*
 * Wraps java.io.File operations for deleting, listing, checking and copying files, plus formatting
 * byte counts and extracting extensions. Each method works directly on the path or File it is
 * given, and no state is kept between calls.
 */
package com.group.base.utils

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.roundToInt

object FileUtil {
    //刪除指定檔案
    fun deleteFile(path: String) {
        val file = File(path)
        if(file.exists()) {
            file.delete()
        }
    }

    //删除路徑下全部的檔案
    fun deleteAllFileFromFolder(path: String) {
        var folder = File(path)
        // listFiles gives null when the path is not a directory, so the call then does nothing;
        // only direct children are deleted, and File.delete fails on a non-empty subfolder.
        folder.listFiles()?.forEach {
            if(it.exists()) {
                it.delete()
            }
        }
    }

    //獲取路徑下全部的檔案
    fun getAllFileFromPath(path: String) : Array<File>? {
        var folder = File(path)
        if(folder.exists()) {
            return folder.listFiles()
        }
        return null
    }

    //檢查檔案是否存在
    fun checkFileExists(path: String) : Boolean {
        var file = File(path)
        return file.isFile && file.exists()
    }

    fun getFileSize(file: File) : String?{
        return if (file.isFile) {
            sizeFormatter(file.length())
        } else {
            "Unknown"
        }
    }

    //依显示格式处理档案大小
    fun sizeFormatter (size: Long) : String {
        val fileSize = size.toDouble()

        return when {
            fileSize < 1024 -> fileSize.toString() + 'B'
            // Sizes are rounded to two decimals: 1536 bytes gives 1.5KB, 5,242,880 gives 5.0MB,
            // and 500 gives 500.0B.
            fileSize >= 1024 && fileSize < 1024 * 1024 -> ((fileSize / 1024 * 100).roundToInt() / 100.0).toString() + "KB"
            else -> ((fileSize / (1024 * 1024) * 100).roundToInt() / 100.0).toString() + "MB"
        }
    }

    //获取档名的扩展名
    fun getFileExtension(url: String?) : String {
        url ?: return ""

        return url.lastIndexOf('.').let {
            // Requiring an index above 0 makes ".hidden" return empty; "a.tar.gz" returns "gz".
            if(it > 0)  url.substring(it + 1) else ""
        }
    }

    //複製檔案
    @Throws(IOException::class)
    fun copy(src: File?, dst: File?) {
        FileInputStream(src).use { input ->
            FileOutputStream(dst).use { out ->
                val buf = ByteArray(1024)
                var len: Int
                // read returns -1 at end of stream, ending the loop; use closes both streams even
                // when a write throws.
                while (input.read(buf).also { len = it } > 0) {
                    out.write(buf, 0, len)
                }
            }
        }
    }
}
