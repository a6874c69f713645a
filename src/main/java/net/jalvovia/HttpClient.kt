/*
 * Creates HttpCallFactory objects that wrap an OkHttp Call.Factory. The factory is either built
 * from the shared client builder, with one timeout passed in milliseconds to two builder calls, or
 * taken from an existing client. Both routes pass a supplier lambda through wrapCallFactory to
 * RealCallFactory.
 */
package net.jalvovia

import app.network.http.HttpClientUtils
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.OkHttpClient

fun createCallFactory(
    timeoutMillis: Long = 60000L,
): HttpCallFactory = wrapCallFactory {
    HttpClientUtils.getClientBuilder()
        .c(timeoutMillis, TimeUnit.MILLISECONDS)
        .O(timeoutMillis, TimeUnit.MILLISECONDS)
        .b()
}

fun createCallFactoryFromClient(
    okHttpClient: OkHttpClient,
): HttpCallFactory = wrapCallFactory { okHttpClient as Call.Factory }

internal fun wrapCallFactory(
    httpCallFactory: () -> Call.Factory,
): HttpCallFactory {
    return RealCallFactory(httpCallFactory)
}
