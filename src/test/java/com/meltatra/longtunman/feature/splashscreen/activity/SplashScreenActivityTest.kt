/*
 * Starts SplashScreenActivity from the package's launcher intent and checks where it goes next. A
 * signed-out user must reach LoginRegisterNavActivity, whose phone field exists. A signed-in user
 * with a matching registered record must reach MainActivity. A server minimumVersion above the
 * app's version must leave the splash showing its status message and start nothing. Choreographer
 * frames are paused before each test. Every change to the shared server data is undone in a
 * finally block.
 */
package com.meltatra.longtunman.feature.splashscreen.activity

import android.widget.TextView
import com.google.firebase.auth.FirebaseAuth
import com.meltatra.longtunman.R
import com.meltatra.longtunman.TestLongTunManApplication
import com.meltatra.longtunman.feature.auth.STEP
import com.meltatra.longtunman.feature.auth.activity.LoginRegisterNavActivity
import com.meltatra.longtunman.feature.auth.signInAs
import com.meltatra.longtunman.feature.auth.waitFor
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

/**
 * The launcher checks the app's version against the server, resumes the session, and routes a signed-out user
 * to the phone login and a returning one to the main screen.
 */
@RunWith(RobolectricTestRunner::class)
class SplashScreenActivityTest {

    /**
     * A getter, so each use returns the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    // The splash holds its first frame back until it is ready: frames come only as the clock moves on.
    @Before
    fun holdFrames() = ShadowChoreographer.setPaused(true)

    /**
     * setup drives the activity through create, start and resume, as a launch from the home screen
     * does.
     */
    private fun launch(): SplashScreenActivity =
        Robolectric.buildActivity(SplashScreenActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName))
            .setup().get()

    @Test
    fun signedOutUserLandsOnThePhoneLogin() {
        // Signing out clears any Firebase user left by an earlier test, so the splash finds no
        // session.
        FirebaseAuth.getInstance().signOut()
        launch()
        // nextStartedActivity consumes the intent it returns and gives null while nothing has
        // started, so waitFor keeps polling.
        val next = waitFor("the next screen", STEP) { shadowOf(app).nextStartedActivity }
        assertEquals(LoginRegisterNavActivity::class.java.name, next?.component?.className)
        // Building the login from the started intent shows that the route lands on a screen with
        // the phone field.
        val login = Robolectric.buildActivity(LoginRegisterNavActivity::class.java, next).setup().get()
        assertNotNull(login.findViewById(R.id.edtPhoneNumber))
    }

    @Test
    fun returningUserResumesTheSessionOnTheMainScreen() {
        // The record below carries a firebase_uid made from this number, so the resumed session
        // finds a registered user.
        signInAs("+66800000001")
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
        // The same instance is removed in finally, so the record never outlives the test.
        users.add(user)
        try {
            launch()
            assertEquals(MainActivity::class.java.name, waitFor("the next screen", STEP) { shadowOf(app).nextStartedActivity }.component?.className)
        } finally {
            users.remove(user)
        }
    }

    @Test
    fun versionBelowTheServersMinimumShowsTheUpdateMessage() {
        @Suppress("UNCHECKED_CAST")
        val version = TestLongTunManApplication.server.data["app"] as MutableMap<String, Any?>
        // The old value is saved, even if null, so finally can put it back.
        val minimum = version["minimumVersion"]
        // The minimum is set above the app's own version, so the version check must fail.
        version["minimumVersion"] = "99.0.0"
        try {
            val splash = launch()
            // The !! fails at once if the status view is missing; the wait ends when its text
            // equals the update message.
            waitFor("the update message", STEP) { splash.findViewById<TextView>(R.id.tvStatus)!!.text.toString().takeIf { it == "Unsupported Version" } }
            // No activity started, so the splash stops at the message instead of routing the user
            // on.
            assertNull(shadowOf(app).nextStartedActivity)
        } finally {
            version["minimumVersion"] = minimum
        }
    }
}
