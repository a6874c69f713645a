package com.meltatra.longtunman.feature.splashscreen.activity

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.google.firebase.FirebaseException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.meltatra.longtunman.R
import com.meltatra.longtunman.TestLongTunManApplication
import com.meltatra.longtunman.feature.auth.activity.LoginRegisterNavActivity
import com.meltatra.longtunman.feature.main.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/**
 * Job 1: the launcher checks the app's version against the server, resumes the session, and routes a signed-out user
 * to the phone login and a returning one to the main screen.
 */
@RunWith(RobolectricTestRunner::class)
class SplashScreenActivityTest {

    private val app get() = RuntimeEnvironment.getApplication()

    // The splash holds its first frame back until it is ready: frames come only as the clock moves on.
    @Before
    fun holdFrames() = ShadowChoreographer.setPaused(true)

    private fun launch(): SplashScreenActivity =
        Robolectric.buildActivity(SplashScreenActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName))
            .setup().get()

    private fun <T> waitFor(check: () -> T?): T? {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            check()?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    @Test
    fun signedOutUserLandsOnThePhoneLogin() {
        launch()
        val next: Intent? = waitFor { shadowOf(app).nextStartedActivity }
        assertEquals(LoginRegisterNavActivity::class.java.name, next?.component?.className)
        val login = Robolectric.buildActivity(LoginRegisterNavActivity::class.java, next).setup().get()
        assertNotNull(login.findViewById(R.id.edtPhoneNumber))
    }

    @Test
    fun returningUserResumesTheSessionOnTheMainScreen() {
        var verificationId: String? = null
        PhoneAuthProvider.verifyPhoneNumber(PhoneAuthOptions.newBuilder().setPhoneNumber("+66800000001")
            .setCallbacks(object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                override fun onVerificationCompleted(credential: PhoneAuthCredential) {}
                override fun onVerificationFailed(exception: FirebaseException) {}
                override fun onCodeSent(id: String, token: PhoneAuthProvider.ForceResendingToken) { verificationId = id }
            }).build())
        shadowOf(Looper.getMainLooper()).idle()
        val code = ShadowLog.getLogs().last { it.msg.startsWith("Verification code") }.msg.takeLast(6)
        FirebaseAuth.getInstance().signInWithCredential(PhoneAuthProvider.getCredential(verificationId!!, code))
        @Suppress("UNCHECKED_CAST")
        val users = TestLongTunManApplication.server.data.getOrPut("users") { mutableListOf<Any?>() } as MutableList<Any?>
        val user = mutableMapOf(
            "id" to "user-returning", "firebase_uid" to "phone-66800000001", "name" to "Nok", "status" to "registered",
            "stat_target" to "user:user-returning", "inbox_subscription_unread_count" to 0, "profile" to mutableMapOf<String, Any?>(),
            "auth" to listOf("can_follow", "can_edit", "can_analyze", "can_inbox_read", "can_topic", "can_location_create", "can_create")
                .associateWith { it != "can_follow" },
            "followers" to mapOf("count" to 0), "articles" to mapOf("count" to 0), "user_followings" to mapOf("count" to 0),
            "page_followings" to mapOf("count" to 0), "topic_followings" to mapOf("count" to 0),
            "authentications" to mapOf("phone" to mapOf("tel" to "+66800000001")),
        )
        users.add(user)
        try {
            launch()
            assertEquals(MainActivity::class.java.name, waitFor { shadowOf(app).nextStartedActivity }?.component?.className)
        } finally {
            users.remove(user)
            FirebaseAuth.getInstance().signOut()
        }
    }

    @Test
    fun versionBelowTheServersMinimumShowsTheUpdateMessage() {
        @Suppress("UNCHECKED_CAST")
        val version = TestLongTunManApplication.server.data["app"] as MutableMap<String, Any?>
        val minimum = version["minimumVersion"]
        version["minimumVersion"] = "99.0.0"
        try {
            val splash = launch()
            val status = waitFor { splash.findViewById<TextView>(R.id.tvStatus)!!.text.toString().takeIf { it == "Unsupported Version" } }
            assertEquals("Unsupported Version", status)
            assertNull(shadowOf(app).nextStartedActivity)
        } finally {
            version["minimumVersion"] = minimum
        }
    }
}
