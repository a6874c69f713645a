/*
 * Retries a request that got HTTP 503 up to three more times, sleeping 0–1000 ms and closing the
 * old response before each retry; the last response is returned whatever its code.
 */
package app.network

import okhttp3.Interceptor
import okhttp3.Response

class ServiceUnavailableRetryInterceptor : Interceptor {

    private val maxRetries = 3

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var response = chain.proceed(request)
        var tryCount = 0

        while (response.code == 503 && tryCount < maxRetries) {
            tryCount++
            val delayMillis = (0..1000).random().toLong()
            Thread.sleep(delayMillis)
            response.close()
            response = chain.proceed(request)
        }

        return response
    }
}
