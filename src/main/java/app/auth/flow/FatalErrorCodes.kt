package app.auth.flow

/**
 * The server's error codes after which an upload is not tried again.
 */
object FatalErrorCodes {
    val list = listOf("invalid-photo-size")
}
