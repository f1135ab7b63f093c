package app.network.result

enum class ErrorCode {
    INTERNAL,
    EXTERNAL,
    AUTHORIZATION,
    NETWORK_CONNECTION
}
