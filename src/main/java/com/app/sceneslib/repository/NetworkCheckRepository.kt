package com.app.sceneslib.repository

import app.config.model.NamedValue
import java.net.InetAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/** Finds the devices on the local network. */
class NetworkCheckRepository {
    val deviceScanner = lazy { DeviceScanner() }
}

class DeviceScanner {

    /**
     * Probes the other addresses of the /24 network of [ip] and hands each device that answers to
     * [onFound] (address and host name), in address order. False when [ip] names no network.
     */
    suspend fun scan(ip: String, onFound: (NamedValue) -> Unit): Boolean = withContext(Dispatchers.IO) {
        val parts = ip.split('.')
        if (parts.size != 4 || parts.any { p -> p.isEmpty() || p.length > 3 || p.any { it !in '0'..'9' } || p.toInt() > 255 }) return@withContext false
        val own = runCatching { InetAddress.getByName(ip) }.getOrNull()
        if (own == null || own.address.size != 4 || own.isAnyLocalAddress) return@withContext false
        val prefix = own.address.copyOf(3)
        coroutineScope {
            (1..254).filter { it != (own.address[3].toInt() and 0xff) }.map { last ->
                async {
                    val address = InetAddress.getByAddress(prefix + last.toByte())
                    if (runCatching { address.isReachable(500) }.getOrDefault(false)) address else null
                }
            }.forEach { found ->
                found.await()?.let { onFound(NamedValue(it.hostAddress ?: "", it.hostName)) }
            }
        }
        true
    }
}
