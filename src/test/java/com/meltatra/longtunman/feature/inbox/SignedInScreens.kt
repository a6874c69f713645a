package com.meltatra.longtunman.feature.inbox

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.firebase.FirebaseException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/**
 * The social jobs' screens as a signed-in user opens them: the seed's user social-user-1 signs in with its phone number
 * and the code the firebase-auth stand-in writes to the log, as the login job does, and the app starts (its launcher
 * resumes the session); screens open from the intents the app's own companions build, and the tests wait for what the
 * stand-in server's answers put on screen.
 */
object SignedInScreens {
    const val USER_ID = "social-user-1"

    fun signIn() {
        var verificationId: String? = null
        PhoneAuthProvider.verifyPhoneNumber(PhoneAuthOptions.newBuilder().setPhoneNumber("+66811111111")
            .setCallbacks(object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                override fun onVerificationCompleted(credential: PhoneAuthCredential) = Unit
                override fun onVerificationFailed(exception: FirebaseException) = throw exception
                override fun onCodeSent(id: String, token: PhoneAuthProvider.ForceResendingToken) { verificationId = id }
            }).build())
        shadowOf(Looper.getMainLooper()).idle()
        val code = ShadowLog.getLogsForTag("FirebaseAuth").last().msg.substringAfterLast(": ")
        FirebaseAuth.getInstance().signInWithCredential(PhoneAuthProvider.getCredential(verificationId!!, code))
        // The app's start resumes the user's session and goes on to the main screen.
        val app = RuntimeEnvironment.getApplication()
        open<Activity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        val next = waitFor { shadowOf(app).nextStartedActivity }
        check(next.component!!.className.endsWith(".MainActivity")) { "the start went to ${next.component}" }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> open(intent: Intent): T =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()

    /** The activity the app started last, opened. */
    fun <T : Activity> openStarted(): T = open(waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity })

    fun <T : Any> waitFor(seconds: Int = 15, value: () -> T?): T {
        repeat(seconds * 10) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(100)
        }
        throw AssertionError("not seen in $seconds s")
    }

    /** The shown text views under the root, by their text. */
    fun texts(root: View): List<TextView> = when {
        !root.isShown -> emptyList()
        root is TextView -> listOf(root)
        root is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }

    fun textShown(root: View, text: String): TextView? = texts(root).firstOrNull { it.text.toString() == text }
}
