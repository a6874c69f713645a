package com.meltatra.longtunman.feature.splashscreen.activity

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.meltatra.longtunman.R
import com.meltatra.longtunman.TestLongTunManApplication
import com.meltatra.longtunman.feature.auth.activity.LoginRegisterNavActivity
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
import java.time.Duration

/** Job 1: the launcher checks the app's version against the server and routes a signed-out user to the phone login. */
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
