/*
 * Carries a chosen subscription id and its owning identity, plus a mutable handled flag.
 */
package app.inbox

data class ChatViewState(
    var isHandle: Boolean = false,
    val subscriptionId: String,
    private val identityId: String,
)
