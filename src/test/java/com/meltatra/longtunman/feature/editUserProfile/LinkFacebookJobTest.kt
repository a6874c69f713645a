/*
 * Links a Facebook account to user-account-40 from the account settings, then unlinks it. The same
 * button on the Facebook screen does both, chosen by the state the screen shows. The login
 * screen's result is answered directly through Robolectric's shadow with an answer built by
 * FacebookLoginScreen.logIn. Each step is checked both in the shown texts and in the server's
 * authentications map. That map is saved before the steps and put back in finally, so a failing
 * step still leaves the seed as it was.
 */
package com.meltatra.longtunman.feature.editUserProfile

import android.app.Activity
import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.fragment.base.openMore
import app.fragment.base.openRow
import com.facebook.login.FacebookLoginScreen
import com.meltatra.longtunman.R
import com.meltatra.longtunman.TestLongTunManApplication
import com.meltatra.longtunman.feature.accountSettings.activity.AccountSettingsActivity
import com.meltatra.longtunman.feature.auth.click
import com.meltatra.longtunman.feature.auth.open
import com.meltatra.longtunman.feature.auth.shownTexts
import com.meltatra.longtunman.feature.auth.started
import com.meltatra.longtunman.feature.auth.waitFor
import com.meltatra.longtunman.feature.editUserProfile.facebook.activity.EditUserProfileFacebookActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** From the account settings, a user links a Facebook account to the profile, then unlinks it. */
@RunWith(RobolectricTestRunner::class)
class LinkFacebookJobTest {
    /**
     * A getter, so each use reads the running application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Suppress("UNCHECKED_CAST")
    private val user get() = (TestLongTunManApplication.server.data["users"] as List<MutableMap<String, Any?>>).single { it["id"] == "user-account-40" }

    @Test
    fun `a user links a Facebook account and unlinks it`() {
        // Saved before any step, so the finally block can restore it exactly.
        val authentications = user["authentications"]
        try {
            val settings = openMore("+66800000040").openRow(R.id.vAccount, AccountSettingsActivity::class.java)
            click(settings.requireViewById(R.id.vFacebook))
            val facebook = open(EditUserProfileFacebookActivity::class.java, waitFor("the Facebook screen") { started(EditUserProfileFacebookActivity::class.java) })
            val button = facebook.requireViewById<TextView>(R.id.tvFacebookLinkOrUnlink)
            // The link label shows that the screen has loaded with no Facebook account linked.
            waitFor("the link button") { button.takeIf { it.text == app.getString(R.string.edit_user__button_link) } }
            click(button)
            // The login screen was started for a result, and that request is captured so the test
            // can answer it.
            val login = waitFor("Facebook's login screen") { shadowOf(facebook).nextStartedActivityForResult }
            // The answer is built from the request's own intent, with the id and name that the
            // server is expected to keep.
            shadowOf(facebook).receiveResult(login.intent, Activity.RESULT_OK, FacebookLoginScreen.logIn(login.intent, "facebook-40", "Nok Link"))
            waitFor("the linked account") { facebook.shownTexts().takeIf { "Nok Link" in it } }
            // The server keeps exactly the id and the name under facebook.
            assertEquals(mapOf("id" to "facebook-40", "name" to "Nok Link"), (user["authentications"] as Map<*, *>)["facebook"])

            // The same button now unlinks, because the screen shows the account as linked.
            click(button)
            // The positive button of the alert confirms the unlink.
            click(waitFor("the unlink confirmation") { (ShadowDialog.getLatestDialog() as AlertDialog?)?.getButton(DialogInterface.BUTTON_POSITIVE) })
            waitFor("the unlinked account") { facebook.shownTexts().takeIf { app.getString(R.string.edit_user__facebook_not_linked) in it } }
            assertNull((user["authentications"] as Map<*, *>)["facebook"])
        } finally {
            user["authentications"] = authentications
        }
    }
}
