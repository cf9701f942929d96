package com.vellafen.sceneslib.manager.network

/** Connection states; the connect dialogs pass them on as ordinals (2 connected, 4 wrong password, 5 timed out). */
enum class NetworkState {
    CONNECTING,
    DISCONNECTING,
    CONNECTED,
    DISCONNECTED,
    ERROR_AUTHENTICATING,
    ERROR_TIMEOUT,
    UNKNOWN
}
