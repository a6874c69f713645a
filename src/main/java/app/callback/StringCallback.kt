package app.callback

/**
 * Receives one string, such as a url that was clicked.
 */
fun interface StringCallback {
    fun accept(url: String)
}
