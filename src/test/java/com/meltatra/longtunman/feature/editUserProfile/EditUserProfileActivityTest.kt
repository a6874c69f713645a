/*
 * Walks through three profile edits for the server's user-account-38, all started from the
 * edit-profile screen: the display name, then the bio and the place, then the username. Each
 * sub-screen is opened from the intent its click started. Its menu action is clicked through
 * Robolectric's shadow, and the test waits for the screen to finish before it checks the server.
 * The asserts read one user map fetched once, so they see the saves only if the server writes into
 * that same map. This test restores only the alias.
 */
package com.meltatra.longtunman.feature.editUserProfile

import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.series.locationpicker.LocationPickerFragment
import com.meltatra.longtunman.R
import com.meltatra.longtunman.TestLongTunManApplication
import com.meltatra.longtunman.feature.auth.click
import com.meltatra.longtunman.feature.auth.find
import com.meltatra.longtunman.feature.auth.open
import com.meltatra.longtunman.feature.auth.shown
import com.meltatra.longtunman.feature.auth.shownTexts
import com.meltatra.longtunman.feature.auth.signIn
import com.meltatra.longtunman.feature.auth.waitFor
import com.meltatra.longtunman.feature.editUserProfile.activity.EditUserProfileActivity
import com.meltatra.longtunman.feature.editUserProfile.name.EditUserProfileNameActivity
import com.meltatra.longtunman.feature.editUserProfile.privateInformation.EditUserProfilePrivateInformationActivity
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A user renames the profile from the edit-profile screen, and the server keeps the name and the screen shows
 * it; then writes a bio and picks the place (a country state found by a word) on the profile information screen, which
 * the server keeps too; and changes the username, which the server keeps.
 */
@RunWith(RobolectricTestRunner::class)
class EditUserProfileActivityTest {

    @Test
    fun `a user saves a new display name, a bio and a place`() {
        signIn("+66800000038")
        val profile = open(EditUserProfileActivity::class.java, EditUserProfileActivity.createIntent(RuntimeEnvironment.getApplication()))
        waitFor("the current name") { profile.shownTexts().takeIf { "Old Name" in it } }
        // vDisplayName and vUserName both open EditUserProfileNameActivity, each with its own
        // intent.
        click(profile.requireViewById(R.id.vDisplayName))
        val name = open(EditUserProfileNameActivity::class.java, waitFor("the name screen") { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity })
        find<EditText>(name.requireViewById(R.id.edtName))!!.setText("Nok Writer")
        // clickMenuItem returns false while the menu action cannot be clicked yet, and waitFor
        // keeps trying until it returns true.
        waitFor("the save action") { shadowOf(name).clickMenuItem(R.id.action_submit).takeIf { it } }
        // The assert that follows counts on the save being done once the screen is finishing.
        waitFor("the name screen to close") { name.isFinishing.takeIf { it } }

        @Suppress("UNCHECKED_CAST")
        val user = (TestLongTunManApplication.server.data["users"] as List<Map<String, Any?>>).single { it["id"] == "user-account-38" }
        assertEquals("Nok Writer", user["name"])
        // Back on the edit-profile screen, which reads the profile again as it starts.
        InstrumentationRegistry.getInstrumentation().callActivityOnStart(profile)
        // Without the restart above, the screen would keep the name it loaded first.
        waitFor("the new name") { profile.shownTexts().takeIf { "Nok Writer" in it } }

        click(profile.requireViewById(R.id.vPrivateInformation))
        val info = open(EditUserProfilePrivateInformationActivity::class.java, waitFor("the information screen") { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity })
        find<EditText>(info.requireViewById(R.id.bioField))!!.setText("Noodles, north to south.")
        click(info.requireViewById(R.id.btnLocation))
        // The picker is looked up by its tag, which is the fragment's simple class name. The
        // nullable cast lets waitFor retry until the picker is added.
        val picker = waitFor("the place picker") { info.supportFragmentManager.findFragmentByTag(LocationPickerFragment::class.java.simpleName) as DialogFragment? }
        // Typing "Chiang" narrows the search to the matching states.
        waitFor("the place search") { picker.dialog?.findViewById<EditText>(R.id.edtSearch) }.setText("Chiang")
        // The label the picker shows for a state: its name, the app's comma string, then its
        // country.
        val place = "Chiang Mai" + info.getString(R.string.all__comma) + "Thailand"
        // Taps the row with that label inside the picker's dialog window.
        click(waitFor("the state found") { shown(picker.requireDialog().window!!.decorView, place) })
        // The location button shows the chosen label once the pick has been taken.
        waitFor("the chosen place") { info.requireViewById<TextView>(R.id.btnLocation).text.toString().takeIf { it == place } }
        waitFor("the save action") { shadowOf(info).clickMenuItem(R.id.action_save).takeIf { it } }
        waitFor("the information screen to close") { info.isFinishing.takeIf { it } }
        // The profile map inside the same user record, read after the save.
        val saved = user["profile"] as Map<*, *>
        assertEquals("Noodles, north to south.", saved["about"])
        // The place is stored by the state's id, not by its label.
        assertEquals("state-chiang-mai", (saved["location"] as Map<*, *>)["id"])

        click(profile.requireViewById(R.id.vUserName))
        val username = open(EditUserProfileNameActivity::class.java, waitFor("the username screen") { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity })
        try {
            // The test types only once the field holds the current username, so the loaded value
            // cannot replace the new one.
            waitFor("the current username") { find<EditText>(username.requireViewById(R.id.edtName))?.takeIf { it.text.toString() == "account38" } }.setText("nok.writer")
            waitFor("the save action") { shadowOf(username).clickMenuItem(R.id.action_submit).takeIf { it } }
            waitFor("the username screen to close") { username.isFinishing.takeIf { it } }
            assertEquals("nok.writer", user["alias"])
        } finally {
            (user as MutableMap<String, Any?>)["alias"] = "account38"
        }
    }
}
