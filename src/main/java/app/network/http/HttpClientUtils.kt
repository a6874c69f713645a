/*
 * Gives callers one shared OkHttpClient.Builder, connects an OkHttpClient to a
 * ServiceBuilder.Builder, and converts a list of HttpHeader into OkHttp Headers.
 */
package app.network.http

import app.coroutine.ServiceBuilder
import app.schema.HttpHeader
import okhttp3.Headers
import okhttp3.OkHttpClient
import app.menu.MediaType2
import transport.UnitResult

/**
 * lazy is synchronized by default, so the builder is created once, on the first getClientBuilder
 * call. Every caller then gets the same mutable builder, and settings one caller makes are seen by
 * the next.
 */
private val clientBuilder = lazy<OkHttpClient.Builder> { createClientBuilder() }

private fun createClientBuilder(): OkHttpClient.Builder {
    return OkHttpClient.Builder()
}

fun getClientBuilder(): OkHttpClient.Builder {
    return clientBuilder.value
}

fun ServiceBuilder.Builder.applyClient(okHttpClient: OkHttpClient): ServiceBuilder.Builder {
    setCallFactory(net.jalvovia.createCallFactoryFromClient(okHttpClient))
    // The converter's media type is created from the same client that was passed in as the call
    // factory.
    setConverter(UnitResult.Builder().setMediaType(MediaType2.create(okHttpClient)).build())
    return this
}

fun List<HttpHeader>.toHeaders(): Headers {
    val builder = Headers.Builder()
    // Headers.Builder.add keeps duplicate names and their order, and throws on names or values
    // containing characters that are not allowed in headers.
    forEach { builder.add(it.name, it.value) }
    return builder.build()
}
