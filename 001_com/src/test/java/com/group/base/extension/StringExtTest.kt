/*
 * Pins the input validators, the email and phone masks, and that toMD5 keeps leading zeros in its
 * hex output.
 */
package com.group.base.extension

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertTrue

class StringExtTest {
    @Test
    fun inputChecks() {
        assertTrue("testPassword1234".isLegalPassword())
        // Too short and containing spaces both fail. A pattern given as an argument replaces the
        // default rule.
        assertFalse("short1".isLegalPassword())
        assertFalse("with space 1234".isLegalPassword())
        assertTrue("abc".isLegalPassword("^[a-z]{3}$"))

        assertTrue("first.last@mail.com".isEmail())
        assertTrue("First.Last@Mail2.co.uk".isEmail())
        assertFalse("first.last@mail".isEmail())
        assertFalse("@mail.com".isEmail())

        // Ten digits starting with 9 pass. A leading 6, or only nine digits, fails.
        assertTrue("9123456789".isMobileNumber())
        assertFalse("6123456789".isMobileNumber())
        assertFalse("912345678".isMobileNumber())

        assertTrue("Jean-Luc O'Neil".isFullName())
        assertFalse("R2D2".isFullName())
    }

    @Test
    fun masking() {
        // Up to two leading characters are kept and exactly four stars follow, even when the part
        // before @ is one character.
        assertEquals("ab****@mail.com", "abcdef@mail.com".hiddenEmailText())
        assertEquals("a****@mail.com", "a@mail.com".hiddenEmailText())
        assertEquals("0912****5678", "0912345678".hiddenPhoneText())
    }

    @Test
    fun md5KeepsLeadingZeros() {
        assertEquals("0cc175b9c0f1b6a831c399e269772661", "a".toMD5())
        // This hash starts with two zeros, and the output must keep them so it stays 32 hex
        // characters.
        assertEquals("00411460f7c92d2124a67ea0f4cb5f85", "363".toMD5())
    }
}
