package location

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.firebase.FirebaseException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.meltatra.longtunman.feature.splashscreen.activity.SplashScreenActivity
import org.junit.Assert.assertNotNull
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/**
 * The traveller of seed-place.json, signed in as the login signs a phone user in (the code the firebase-auth stand-in
 * writes to the log), whose session the launcher then resumes as it does for a returning user.
 */
object Traveller {
    const val ID = "user-traveller"
    private const val PHONE = "+66800000055"

    fun signIn() {
        val auth = FirebaseAuth.getInstance()
        if (auth.currentUser?.phoneNumber != PHONE) {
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
            auth.signInWithCredential(PhoneAuthProvider.getCredential(verificationId!!, code))
        }
        // The splash holds its first frame back until it is ready: frames come only as the clock moves on.
        ShadowChoreographer.setPaused(true)
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(SplashScreenActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        val next = waitFor { shadowOf(app).nextStartedActivity }
        ShadowChoreographer.setPaused(false)
        assertNotNull("the launcher opens the app for the traveller", next)
    }

    fun <T> waitFor(check: () -> T?): T? {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            check()?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    /** Clicks past the app's click debounce (half a second from the listener's start). */
    fun click(view: View) {
        Thread.sleep(600)
        shadowOf(Looper.getMainLooper()).idle()
        view.performClick()
    }

    /** The text the screen shows: every shown TextView's text under the view. */
    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
