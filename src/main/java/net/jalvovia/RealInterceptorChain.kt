/*
 * Runs the interceptors in list order. Each proceed call passes the request, plus a chain one
 * index further on, to the current interceptor.
 */
package net.jalvovia

import app.network.request.Request

internal class RealInterceptorChain(
    private val interceptors: List<NetworkInterceptor>,
    private val index: Int
) : InterceptorChain {

    override suspend fun proceed(request: Request): Any {
        // Calling proceed past the last interceptor throws IllegalStateException, so the final
        // interceptor must return a result itself.
        check(index < interceptors.size)
        val next = RealInterceptorChain(interceptors, index + 1)
        val interceptor = interceptors[index]
        return interceptor.intercept(request, next)
    }
}
