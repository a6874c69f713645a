/*
 * Two tests of the phone-change screen. In the first, a user signed in with one number moves to
 * another. The verification code is read back from the FirebaseAuth log line that names the new
 * number, and the test checks that Firebase's current user ends up with that number. In the
 * second, the new-number step is recreated: its region survives, and its clear button empties the
 * typed number. All lookups wait, because each step's views appear only after the step before it.
 */
package com.meltatra.longtunman.feature.editUserProfile

import android.widget.EditText
import android.widget.TextView
import com.google.firebase.auth.FirebaseAuth
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.auth.click
import com.meltatra.longtunman.feature.auth.signIn
import com.meltatra.longtunman.feature.auth.signInWithPhone
import com.meltatra.longtunman.feature.auth.started
import com.meltatra.longtunman.feature.auth.waitFor
import com.meltatra.longtunman.feature.editUserProfile.phone.activity.EditUserProfilePhoneActivity
import com.meltatra.longtunman.feature.main.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** A signed-in user moves the account to a new phone number, confirmed with the code sent to it. */
@RunWith(RobolectricTestRunner::class)
class EditUserProfilePhoneActivityTest {

    @Test
    fun `a user changes the phone number with the code sent to the new one`() {
        signInWithPhone("201 555 0123", "+12015550123")
        // The main screen starting marks the sign-in as finished before the phone screen opens.
        waitFor("the main screen") { started(MainActivity::class.java) }
        val activity = Robolectric.buildActivity(EditUserProfilePhoneActivity::class.java, EditUserProfilePhoneActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get()
        // Tapping the current number moves the screen on to the new-number step.
        click(waitFor("the current number") { activity.findViewById(R.id.tvChangePhoneNumber) })
        waitFor("the new number's field") { activity.findViewById<EditText?>(R.id.edtPhoneNumber) }.setText("201 555 0188")
        // waitFor retries until clickMenuItem returns true, which means the next action was
        // clicked.
        waitFor("the next button") { shadowOf(activity).clickMenuItem(R.id.action_next).takeIf { it } }
        val code = waitFor("the code for the new number") {
            // Takes the last log line that names the new number, and the six characters that end
            // it as the code. For example, a line ending "...: 123456" yields 123456.
            ShadowLog.getLogsForTag("FirebaseAuth").lastOrNull { it.msg.contains("+12015550188") }?.msg?.takeLast(6)
        }
        // The test clicks nothing after entering the code; entering it alone is expected to finish
        // the screen.
        waitFor("the code's field") { activity.findViewById<EditText?>(R.id.edtOTP) }.setText(code)
        waitFor("the screen to close") { activity.isFinishing.takeIf { it } }
        // The number is compared in the international form: +1 and then the ten digits typed
        // above.
        assertEquals("+12015550188", FirebaseAuth.getInstance().currentUser?.phoneNumber)
    }

    @Test
    fun `the new number's step, turned, still shows its region and clears its field`() {
        signIn("+66811110004")
        val screen = Robolectric.buildActivity(EditUserProfilePhoneActivity::class.java, EditUserProfilePhoneActivity.newIntent(RuntimeEnvironment.getApplication())).setup()
        click(waitFor("the current number") { screen.get().findViewById(R.id.tvChangePhoneNumber) })
        // The region is read before the recreate, and the check passes only once it is not empty.
        val region = waitFor("the region") { screen.get().findViewById<TextView?>(R.id.tvCountryCode)?.text?.toString()?.takeIf { it.isNotEmpty() } }
        // The recreate replaces the activity, so every lookup after it goes through screen.get()
        // and not a reference kept from before.
        screen.recreate()
        val field = waitFor("the new number's field") { screen.get().findViewById<EditText?>(R.id.edtPhoneNumber) }
        field.setText("81 555 0188")
        click(screen.get().requireViewById(R.id.vClear))
        assertEquals("", field.text.toString())
        // The region shown after the recreate must equal the one read before it.
        assertEquals(region, screen.get().requireViewById<TextView>(R.id.tvCountryCode).text.toString())
    }
}
