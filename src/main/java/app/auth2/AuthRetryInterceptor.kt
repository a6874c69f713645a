package app.auth2

import com.google.firebase.auth.FirebaseAuth
import okhttp3.Interceptor
import okhttp3.Response

class AuthRetryInterceptor(private val firebaseAuth: FirebaseAuth) : Interceptor {

    /**
     * Check Firebase current user
     * - Return response immediately if not null
     * - Retry up to 3 times with random [0-1000]ms delay between retries
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var response = chain.proceed(request)
        // Wait and retry if currentUser is not set yet
        var retryCount = 0
        // At most 3 extra calls, so the server may receive the same request up to four times.
        while (firebaseAuth.currentUser == null && retryCount < 3) {
            retryCount++
            Thread.sleep((0..1000).random().toLong())
            response.close()
            // Only the response from the last attempt is returned.
            response = chain.proceed(request)
        }
        return response
    }
}
