package net.jalvovia

import app.coroutine.context.CoroutineContext

internal class RequestHeaders(
    private val timeoutMillis: Long,
    private val retryDelayMillis: Long,
    private val retryCount: Int,
    val headers: List<Pair<String, String>>
) : CoroutineContext.Element {

    // The companion object serves as the key of this element.
    companion object HeadersKey : CoroutineContext.ElementKey<RequestHeaders>

    /**
     * Every instance reports HeadersKey as its key, so a context lookup by HeadersKey yields this
     * element.
     */
    override val key: CoroutineContext.ElementKey<*> get() = HeadersKey
}
