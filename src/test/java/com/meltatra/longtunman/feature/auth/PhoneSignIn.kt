package com.meltatra.longtunman.feature.auth

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.google.firebase.auth.FirebaseAuth
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.auth.activity.LoginRegisterNavActivity
import com.meltatra.longtunman.feature.splashscreen.activity.SplashScreenActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/**
 * The app started from its launcher with no user signed in on this device: the splash signs in anonymously, checks the
 * app's version and opens the login screen, where the number is typed and sent, then the code the stand-in "sends" to it.
 */
fun signInWithPhone(typed: String, number: String): Activity {
    FirebaseAuth.getInstance().signOut()
    val app = RuntimeEnvironment.getApplication()
    Robolectric.buildActivity(SplashScreenActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
    val login = waitFor("the login screen") { started(LoginRegisterNavActivity::class.java) }
    val activity = Robolectric.buildActivity(LoginRegisterNavActivity::class.java, login).setup().get()
    waitFor("the phone field") { activity.findViewById<EditText?>(R.id.edtPhoneNumber) }.setText(typed)
    click(activity.requireViewById(R.id.btnNext))
    val code = waitFor("the code for $number") {
        ShadowLog.getLogsForTag("FirebaseAuth").lastOrNull { it.msg.contains(number) }?.msg?.takeLast(6)
    }
    waitFor("the code step") { activity.findViewById<EditText?>(R.id.edtOTP1) }.setText(code)
    return activity
}

/** The app's start of an activity of that class, once it has started one (other starts before it are passed over). */
fun started(type: Class<out Activity>): Intent? =
    generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        .firstOrNull { it.component?.className == type.name }

/** Clicks past the app's click debounce (half a second from the listener's start). */
fun click(view: View) {
    Thread.sleep(600)
    shadowOf(Looper.getMainLooper()).idle()
    view.performClick()
}

/** Runs the main looper until [get] gives a value; the app's network calls answer on other threads. */
fun <T> waitFor(what: String, get: () -> T?): T {
    val end = System.currentTimeMillis() + 20_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        get()?.let { return it }
        check(System.currentTimeMillis() < end) { "no $what" }
        Thread.sleep(50)
    }
}
