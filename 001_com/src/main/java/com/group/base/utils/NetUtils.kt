/*
 * Returns the first site-local IPv4 address found across all network interfaces, or null if none
 * exists.
 */
package com.group.base.utils

import java.net.NetworkInterface

object NetUtils {
    fun getIpAddressInLocalNetwork(): String? {
        return NetworkInterface.getNetworkInterfaces().asSequence()
            .flatMap { it.inetAddresses.asSequence() }
            .filter { it.isSiteLocalAddress && !it.hostAddress.contains(":") && it.hostAddress != "127.0.0.1"}
            .map { it.hostAddress }
            .firstOrNull()
    }
}
