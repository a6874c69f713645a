/*
 * Attaches the signed-in Firebase user's ID token to the request as a Bearer Authorization header,
 * but only when the request's FIREBASE_AUTH_UID header matches the current user's uid. Fetching
 * the token blocks the OkHttp thread with Tasks.await. An IOException is rethrown unchanged, and
 * any other failure inside the try block is rethrown as OtherException.
 */
package app.auth2

import com.branotix.core.intercepter.FirebaseAuthMismatchException
import com.branotix.core.intercepter.FirebaseNotFoundTokenException
import com.branotix.core.intercepter.OtherException
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class FirebaseTokenInterceptor(private val firebaseAuth: FirebaseAuth) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val extUid = request.header("FIREBASE_AUTH_UID")
            ?: throw FirebaseNotFoundTokenException()

        // With no current user the left side is null, which never equals the non-null header
        // value, so this also throws the mismatch exception.
        if (firebaseAuth.currentUser?.uid != extUid) throw FirebaseAuthMismatchException()

        try {
            firebaseAuth.currentUser?.let { user ->
                Tasks.await(user.getIdToken(false))
                    ?.token
                    ?.let {
                        val reBuilder = request.newBuilder()
                        return chain.proceed(
                            reBuilder.header("Authorization", String.format("Bearer %s", it)).build()
                        )
                    }
                throw FirebaseNotFoundTokenException()
            }
        } catch (e: Throwable) {
            throw when (e) {
                is IOException -> e
                else           -> OtherException(e.message)
            }
        }
        throw FirebaseNotFoundTokenException()
    }
}
