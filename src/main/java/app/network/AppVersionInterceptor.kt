package app.network

import com.branotix.core.error.AppUnsupportedVersionException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Intercepts network responses to check for an unsupported app version.
 * If the server responds with a HTTP 479 status, it throws an AppUnsupportedVersionException.
 */
class AppVersionInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        // The 479 response is never returned; callers get the exception instead.
        if (response.code == 479) {
            response.close()
            throw AppUnsupportedVersionException()
        }
        return response
    }
}
