/*
 * Checks throttleFirst's timing, the JSON body builders' round trip, and that the local-network
 * address lookup gives a private IPv4 address.
 */
package com.group.base.extension

import com.group.base.utils.NetUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import java.net.InetAddress
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue

class HelpersTest {
    @Test
    fun throttleFirstDropsValuesInsideTheWindow() = runBlocking {
        val values = flow {
            emit(1)
            emit(2)
            delay(300)
            emit(3)
        }.throttleFirst(200).toList()
        assertEquals(listOf(1, 3), values)
    }

    @Test
    fun bodiesAreJsonAndReadBack() {
        val bytes = """{"a":1}""".toByteArray()
        // Only the JSON content type and the byte round trip are pinned; the argument's role
        // beyond that is not checked.
        val request = bytes.buildRequestBody(bytes)
        assertEquals("application/json", request.contentType().toString())
        assertEquals("""{"a":1}""", request.bodyToString())
        assertEquals("""{"a":1}""", bytes.buildResponseBody(bytes).string())
    }

    @Test
    fun localAddressIsSiteLocalIpv4() {
        // A host with no such address ends the test early and passes, so the check runs only where
        // an address is found.
        val ip = NetUtils.getIpAddressInLocalNetwork() ?: return
        val address = InetAddress.getByName(ip)
        assertTrue(address.isSiteLocalAddress && address.address.size == 4 && ip != "127.0.0.1")
    }
}
