/*
 * Checks GeneralUtils' date text and the Long date extensions under UTC. The default zone is
 * switched to UTC before each test and put back after, because every expected string depends on
 * it.
 */
package com.group.base.utils

import com.group.base.extension.toDateTimeC
import com.group.base.extension.toDateTimeSE
import java.util.Calendar
import java.util.TimeZone
import kotlin.test.AfterTest
import kotlin.test.BeforeTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertNotEquals
import kotlin.test.assertNull
import kotlin.test.assertTrue

class DateTimeTest {
    /**
     * Read when the instance is built, before utc() runs, so restore() brings back the machine's
     * own zone.
     */
    private val zone = TimeZone.getDefault()

    @BeforeTest
    fun utc() = TimeZone.setDefault(TimeZone.getTimeZone("UTC"))

    @AfterTest
    fun restore() = TimeZone.setDefault(zone)

    @Test
    fun longFormats() {
        // 1609459200000 ms is 2021-01-01 00:00:00 UTC. A null Long gives an empty string.
        assertEquals("2021-01-01 00:00:00", 1609459200000L.toDateTimeC())
        assertEquals("01/01", 1609459200000L.toDateTimeSE("MM/dd"))
        assertEquals("", (null as Long?).toDateTimeC())
    }

    @Test
    fun timestampsRoundTripInSeconds() {
        // The timestamp is in seconds: fed back to convertTimestampToString, it gives the same
        // text. 0 formats as empty text, and empty text parses to null.
        val seconds = GeneralUtils.convertStringToTimestamp("2021-03-04 05:06:07")!!
        assertEquals("2021-03-04 05:06:07", GeneralUtils.convertTimestampToString(seconds))
        assertEquals("", GeneralUtils.convertTimestampToString(0))
        assertNull(GeneralUtils.convertStringToTimestamp(""))
    }

    @Test
    fun utcConversionsAndChecks() {
        // With UTC as the local zone, the time comes back unchanged. Text that doesn't parse is
        // returned as it is.
        assertEquals("2021-03-04 05:06:07", GeneralUtils.convertUtcToLocal("2021-03-04 05:06:07"))
        assertEquals("not a date", GeneralUtils.convertUtcToLocal("not a date"))
        // ISO text with T and Z is reformatted to the given pattern, here dropping the seconds.
        assertEquals("2021-03-04 05:06", GeneralUtils.convertUtcByDateFormat("2021-03-04T05:06:07Z", "yyyy-MM-dd HH:mm"))
        assertTrue(GeneralUtils.isValidDate("2021-03-04 05:06:07"))
        assertFalse(GeneralUtils.isValidDate("04/03/2021"))
    }

    @Test
    fun todayBoundsAndRandomIds() {
        val now = Calendar.getInstance()
        // The expected date has no zero padding; for example, March 4 2021 reads 2021-3-4.
        val today = "${now.get(Calendar.YEAR)}-${now.get(Calendar.MONTH) + 1}-${now.get(Calendar.DAY_OF_MONTH)}"
        assertEquals("$today 00:00:00", GeneralUtils.todayStartTime)
        assertEquals("$today 23:59:59", GeneralUtils.todayEndTime)
        // Only that two calls differ is checked, not the form of the id.
        assertNotEquals(GeneralUtils.generatedRandomId(), GeneralUtils.generatedRandomId())
    }
}
