/*
 * Delays each Apollo request until a Firebase user is signed in, polling with random sleeps of
 * 200–1000 ms, then passes the request on to the chain unchanged.
 */
package app.network

import app.interceptor.ApolloInterceptor
import app.interceptor.ApolloInterceptorChain
import app.coroutine.context.PaymentRequest
import kotlinx.coroutines.flow.Flow
import com.google.firebase.auth.FirebaseAuth

class FirebaseAuthWaitInterceptor(
    private val firebaseAuth: FirebaseAuth
) : ApolloInterceptor {

    /**
     * Counts sleeps across all calls on this instance, so once three have happened, later calls
     * never wait.
     */
    private var retryCount = 0

    private fun waitForAuth() {
        while (firebaseAuth.currentUser == null) {
            if (retryCount >= 3) break
            retryCount++
            val delayMs = (200..1000).random()
            Thread.sleep(delayMs.toLong())
        }
    }

    override fun intercept(request: PaymentRequest, chain: ApolloInterceptorChain): Flow<Any?> {
        waitForAuth()
        return chain.proceed(request)
    }
}
