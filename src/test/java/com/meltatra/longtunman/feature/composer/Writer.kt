package com.meltatra.longtunman.feature.composer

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
import com.meltatra.longtunman.feature.main.activity.MainActivity
import com.meltatra.longtunman.feature.splashscreen.activity.SplashScreenActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/**
 * The writer of seed-create.json, signed in as the login signs a phone user in (the code the firebase-auth stand-in
 * writes to the log), whose session the launcher then resumes as it does for a returning user, up to the main screen.
 */
object Writer {
    const val ID = "user-writer"
    private const val PHONE = "+66800000015"

    fun signIn() {
        var verificationId: String? = null
        PhoneAuthProvider.verifyPhoneNumber(
            PhoneAuthOptions.newBuilder().setPhoneNumber(PHONE).setCallbacks(object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                override fun onVerificationCompleted(credential: PhoneAuthCredential) {}
                override fun onVerificationFailed(exception: FirebaseException) {}
                override fun onCodeSent(id: String, token: PhoneAuthProvider.ForceResendingToken) {
                    verificationId = id
                }
            }).build()
        )
        shadowOf(Looper.getMainLooper()).idle()
        val code = ShadowLog.getLogsForTag("FirebaseAuth").last().msg.substringAfterLast(": ")
        FirebaseAuth.getInstance().signInWithCredential(PhoneAuthProvider.getCredential(verificationId!!, code))
        // The splash holds its first frame back until it is ready: frames come only as the clock moves on.
        ShadowChoreographer.setPaused(true)
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(SplashScreenActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        val next = waitFor { shadowOf(app).nextStartedActivity }
        ShadowChoreographer.setPaused(false)
        assertEquals("the launcher opens the main screen for the writer", MainActivity::class.java.name, next?.component?.className)
    }

    fun signOut() = FirebaseAuth.getInstance().signOut()

    fun <T> waitFor(check: () -> T?): T? {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            check()?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    fun started(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** The text the screen shows: every shown TextView's text under the view. */
    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
