package app.error

/**
 * The kind of an error, which decides how it is shown: a general error, no network, or an app
 * version that the server no longer supports. analyticTag names the kind in the alert's
 * analytics events.
 */
enum class ErrorType(val analyticTag: String) {
    ERROR("error"),
    NETWORK_ERROR("network_error"),
    UN_SUPPORT_APP_VERSION_ERROR("un_support_app_version_error")
}
