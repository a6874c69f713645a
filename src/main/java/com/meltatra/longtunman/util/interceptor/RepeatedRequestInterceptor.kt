/*
 * Passes every request unchanged down the OkHttp chain and returns its response; it holds an
 * operation-name array and a nested IOException subclass.
 */
package com.meltatra.longtunman.util.interceptor

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

class RepeatedRequestInterceptor(private val whitelistOperations: Array<String>) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request())
    }

    class RepeatedRequestException : IOException()
}
