/*
 * Supplies date helpers that parse and format "yyyy-MM-dd HH:mm:ss" text, ISO-style UTC strings
 * and second-based timestamps, plus a random UUID generator. The shared sdf formatter is the
 * default for timestamp formatting and the parser for string-to-timestamp conversion, both in the
 * device's zone.
 */
package com.group.base.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

object GeneralUtils {
    /**
     * Built once when the object is first used, so the value keeps that day after midnight; MONTH
     * gets +1 because Calendar months start at 0, and parts are not zero-padded, so month 3 day 5
     * yields "-3-5".
     */
    val todayStartTime = StringBuilder()
        .append(Calendar.getInstance().get(Calendar.YEAR))
        .append("-").append(Calendar.getInstance().get(Calendar.MONTH) + 1)
        .append("-").append(Calendar.getInstance().get(Calendar.DAY_OF_MONTH))
        .append(" 00:00:00").toString()
    val todayEndTime = StringBuilder()
        .append(Calendar.getInstance().get(Calendar.YEAR))
        .append("-").append(Calendar.getInstance().get(Calendar.MONTH) + 1)
        .append("-").append(Calendar.getInstance().get(Calendar.DAY_OF_MONTH))
        .append(" 23:59:59").toString()

    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

    fun generatedRandomId(): String {
        return UUID.randomUUID().toString()
    }

    /*utc time to Local*/
    fun convertUtcToLocal(utcTime:String):String{
        try {
            val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            df.timeZone = TimeZone.getTimeZone("UTC")

            val utcDate = df.parse(utcTime)

            // Switching the zone after parsing makes the same formatter render the UTC instant in
            // local time; on null or a parse error the input comes back unchanged.
            df.timeZone = TimeZone.getDefault()

            return utcDate?.let { df.format(it).toString() } ?: utcTime
        } catch (e: java.lang.Exception) {
            return utcTime
        }
    }

    fun isValidDate(src: String): Boolean {
        return try {
            val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

            df.parse(src)

            true
        } catch (e : Exception) {
            e.printStackTrace()
            false
        }
    }

    fun convertUtcByDateFormat(utcTime: String, pattern: String): String {
        val sdf = SimpleDateFormat(pattern, Locale.getDefault())

        val date = utcToDate(utcTime)

        return sdf.format(date)
    }

    fun utcToDate(utcTime: String): Date {
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
        // The literal 'Z' marks UTC, so the text is parsed in UTC.
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        // Text not matching the pattern makes parse throw, which convertUtcByDateFormat does not
        // catch.
        return sdf.parse(utcTime)
    }


    // timestamp is in seconds
    fun convertTimestampToString(timestamp: Long, pattern: SimpleDateFormat = sdf): String {
        if (timestamp == 0L) {
            return ""
        }

        return Calendar.getInstance().let {
            // Seconds become milliseconds here; a zero timestamp already returned an empty string
            // above.
            it.time = Date(timestamp*1000)
            return@let pattern.format(it.time)
        }
    }

    // returns the timestamp in seconds
    fun convertStringToTimestamp(date: String): Long? {
        if (date.isEmpty()) {
            return null
        }

        return Calendar.getInstance().let {
            // Parses in the default zone; malformed text throws, while only an empty string yields
            // null.
            it.time = sdf.parse(date)
            return it.timeInMillis/1000
        }
    }
}
