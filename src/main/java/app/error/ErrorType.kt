package app.error

/**
 * The kind of an error, which decides how it is shown: a general error, no network, or an app
 * version that the server no longer supports.
 */
enum class ErrorType {
    ERROR,
    NETWORK_ERROR,
    UN_SUPPORT_APP_VERSION_ERROR
}
