/*
 * Builds the label/value rows for one Wi-Fi network and publishes them through detailsLiveData.
 * Three rows are added every time: the SSID, text chosen from the signal level, and text built
 * from the capabilities string. Rows for IP, MAC and gateway are added only when the network is
 * marked connected and the stored connection info has the same SSID. The second constructor
 * argument runs from 1 to 6 in the order the rows are added.
 */
package wifi.detail.viewmodel

import app.data.model.NamedResourceEntry
import app.lottie.codec.Base64Decoder
import app.network.data.WifiInfo2
import oOOoOoO0.oOOO0oO0.ooOoooO_2

/**
 * Assigns the LiveData through value rather than postValue, so the calling coroutine must run on
 * the main thread.
 */
suspend fun WifiDetailViewModel.loadWifiDetails(wifiInfo: WifiInfo2) {
    val details = mutableListOf<NamedResourceEntry>()

    details.add(
        NamedResourceEntry(
            0,
            1,
            Base64Decoder.decode(
                byteArrayOf(),
                16
            ),
            wifiInfo.ssid,
            1
        )
    )

    details.add(
        NamedResourceEntry(
            0,
            2,
            Base64Decoder.decode(
                byteArrayOf(),
                78
            ),
            when (wifiInfo.getSignalLevel()) {
                // Levels 1 to 4 each map to their own text. Any other result, such as 0 or 5,
                // falls through to the else text.
                1 -> Base64Decoder.decode(
                    byteArrayOf(),
                    245
                )

                2 -> ooOoooO_2.o0oOo0O0(byteArrayOf(), 150)
                3 -> ooOoooO_2.o0oOo0O0(byteArrayOf(), 126)
                4 -> ooOoooO_2.o0oOo0O0(byteArrayOf(), 20)
                else -> Base64Decoder.decode(
                    byteArrayOf(),
                    21
                )
            },
            1
        )
    )


    details.add(
        NamedResourceEntry(
            0,
            3,
            Base64Decoder.decode(
                byteArrayOf(),
                176
            ),
            buildString {
                // Each of the three capability substrings is checked on its own, and every match
                // is appended in this fixed order.
                if (wifiInfo.capabilities.contains(
                        Base64Decoder.decode(
                            byteArrayOf(),
                            251
                        )
                    )
                ) {
                    append(
                        Base64Decoder.decode(
                            byteArrayOf(),
                            233
                        )
                    )
                }
                if (wifiInfo.capabilities.contains(
                        ooOoooO_2.o0oOo0O0(
                            byteArrayOf(),
                            65
                        )
                    )
                ) {
                    // The separator is added only when text is already present, so there is never
                    // a leading separator. If only the second and third substrings match, the
                    // result is second text, separator, third text. If none match, the value is an
                    // empty string.
                    if (isNotEmpty()) {
                        append(
                            Base64Decoder.decode(
                                byteArrayOf(),
                                239
                            )
                        )
                    }
                    append(
                        ooOoooO_2.o0oOo0O0(
                            byteArrayOf(),
                            183
                        )
                    )
                }
                if (wifiInfo.capabilities.contains(
                        ooOoooO_2.o0oOo0O0(
                            byteArrayOf(),
                            140
                        )
                    )
                ) {
                    if (isNotEmpty()) {
                        append(
                            ooOoooO_2.o0oOo0O0(
                                byteArrayOf(),
                                107
                            )
                        )
                    }
                    append(
                        Base64Decoder.decode(
                            byteArrayOf(),
                            71
                        )
                    )
                }
            },
            1
        )
    )


    // The stored connection info is used only when its SSID equals this network's SSID, so another
    // network's addresses are not shown under this one.
    if (wifiInfo.connected) {
        val connectInfo = repository.store.getConnectInfo()
        if (connectInfo.ssid == wifiInfo.ssid) {

            details.add(
                NamedResourceEntry(
                    0,
                    4,
                    ooOoooO_2.o0oOo0O0(
                        byteArrayOf(),
                        153
                    ),
                    connectInfo.ip,
                    1
                )
            )
            details.add(
                NamedResourceEntry(
                    0,
                    5,
                    Base64Decoder.decode(
                        byteArrayOf(),
                        252
                    ),
                    connectInfo.mac,
                    1
                )
            )

            details.add(
                NamedResourceEntry(
                    0,
                    6,
                    Base64Decoder.decode(
                        byteArrayOf(),
                        2
                    ),
                    connectInfo.gateway,
                    1
                )
            )
        }
    }

    // Replaces the whole list on each load; observers get 3 rows, or 6 when the connection rows
    // apply.
    detailsLiveData.value = details
}
