/*
 * Checks strings against regular expressions, masks emails and phone numbers for display, and
 * hashes strings to MD5 hex.
 */
package com.group.base.extension

import java.math.BigInteger
import java.security.MessageDigest

/*
 * Check if string is matched with regex or not
 * Example :
 *  input : regex_rule = "^[A-Za-z0-9]{8,20}$"
 *          "testPassword1234".matchesRegex()
 *  output : boolean value
 */
private fun String.matchesRegex(regex_rule: String = "^[A-Za-z0-9]{8,20}$"): Boolean {
    // Regex.matches needs the whole string to match, not just a substring.
    return Regex(regex_rule).matches(this)
}

/**
 * The default pattern accepts 8 to 20 ASCII letters or digits, so any symbol fails.
 */
fun String.isLegalPassword(regex_rule: String = "^[A-Za-z0-9]{8,20}$") : Boolean {
    return Regex(regex_rule).matches(this)
}

fun String.isEmail() : Boolean {
    return matchesRegex("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+")
}

fun String.isMobileNumber() : Boolean {
    // Accepts exactly ten digits starting with 7, 8 or 9.
    return matchesRegex("^[7-9][0-9]{9}\$")
}

fun String.isFullName() : Boolean {
    return matchesRegex("^[\\p{L} .'-]+$")
}

fun String.hiddenEmailText() :String {
    val indexAtSymbol = indexOf("@")
    return if (indexAtSymbol > 2)
        this.substring(0, 2) + "****" + this.substring(indexAtSymbol)
    else
        this.substring(0, indexAtSymbol) + "****" + this.substring(indexAtSymbol)
}

fun String.hiddenPhoneText() : String {
    // Keeps the first and last four characters, so 0912345678 becomes 0912****5678.
    return this.substring(0, 4) + "****" + this.substring(this.length-4, this.length)
}

fun String.toMD5() : String {
    // BigInteger drops leading zeros, so padStart restores all 32 hex digits.
    return BigInteger(1, MessageDigest.getInstance("MD5").digest(toByteArray())).toString(16).padStart(32, '0')
}
