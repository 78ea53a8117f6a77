/*
 * Formats a nullable epoch-millisecond timestamp with a SimpleDateFormat pattern in the default
 * locale and time zone; null yields an empty string.
 */
package com.group.base.extension

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun Long?.toDateTimeC(): String {
    return this.toDateTimeSE("yyyy-MM-dd HH:mm:ss")
}

fun Long?.toDateTimeSE(datetimeMultiLang: String): String
{
        if (this == null) return ""
        val sdf = SimpleDateFormat(datetimeMultiLang, Locale.getDefault())
        val date = Date(this)
        val result = sdf.format(date)
        return result
}
