/*
 * Links a Google account to user-account-40 from the account settings, then unlinks it. The steps
 * are the same as for the Facebook link: one button on the Google screen both links and unlinks.
 * The sign-in that the screen starts for a result is answered with an intent from
 * pickedGoogleAccount. The server's authentications map is saved first and restored in finally.
 * Linking is checked both on the screen and by the email kept under google. Unlinking is checked
 * by the entry being gone after the alert's positive button.
 */
package com.meltatra.longtunman.feature.editUserProfile

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.fragment.base.openMore
import app.fragment.base.openRow
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.internal.zbn
import com.meltatra.longtunman.R
import com.meltatra.longtunman.TestLongTunManApplication
import com.meltatra.longtunman.feature.accountSettings.activity.AccountSettingsActivity
import com.meltatra.longtunman.feature.auth.click
import com.meltatra.longtunman.feature.auth.open
import com.meltatra.longtunman.feature.auth.shownTexts
import com.meltatra.longtunman.feature.auth.started
import com.meltatra.longtunman.feature.auth.waitFor
import com.meltatra.longtunman.feature.editUserProfile.google.activity.EditUserProfileGoogleActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** From the account settings, a user links a Google account to the profile, then unlinks it. */
@RunWith(RobolectricTestRunner::class)
class LinkGoogleJobTest {
    /**
     * A getter, so each use reads the running application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Suppress("UNCHECKED_CAST")
    private val user get() = (TestLongTunManApplication.server.data["users"] as List<MutableMap<String, Any?>>).single { it["id"] == "user-account-40" }

    @Test
    fun `a user links a Google account and unlinks it`() {
        // Saved before any step, so the finally block can restore it exactly.
        val authentications = user["authentications"]
        try {
            // Opens the account settings through the More screen, for this account's phone number.
            val settings = openMore("+66800000040").openRow(R.id.vAccount, AccountSettingsActivity::class.java)
            click(settings.requireViewById(R.id.vGoogle))
            val google = open(EditUserProfileGoogleActivity::class.java, waitFor("the Google screen") { started(EditUserProfileGoogleActivity::class.java) })
            val button = google.requireViewById<TextView>(R.id.btnGoogleLinkOrUnlink)
            // The link label shows that the screen has loaded with no Google account linked.
            waitFor("the link button") { button.takeIf { it.text == app.getString(R.string.edit_user__button_link) } }
            click(button)
            // The sign-in was started for a result, and that request is captured so the test can
            // answer it.
            val signIn = waitFor("Google's sign-in") { shadowOf(google).nextStartedActivityForResult }
            // RESULT_OK with the intent of the picked account, as if the user had chosen it.
            shadowOf(google).receiveResult(signIn.intent, Activity.RESULT_OK, pickedGoogleAccount("nok.link@example.com"))
            waitFor("the linked account") { google.shownTexts().takeIf { "nok.link@example.com" in it } }
            // Only the email of the stored Google entry is checked.
            assertEquals("nok.link@example.com", (user["authentications"] as Map<*, *>)["google"].let { (it as Map<*, *>)["email"] })

            // The same button now unlinks, because the screen shows the account as linked.
            click(button)
            click(waitFor("the unlink confirmation") { (ShadowDialog.getLatestDialog() as AlertDialog?)?.getButton(DialogInterface.BUTTON_POSITIVE) })
            waitFor("the unlinked account") { google.shownTexts().takeIf { app.getString(R.string.edit_user__google_not_linked) in it } }
            // After the unlink the server has no google entry for the user.
            assertNull((user["authentications"] as Map<*, *>)["google"])
        } finally {
            user["authentications"] = authentications
        }
    }

    /** What Play services' account picker on the device answers: the account the user picked, kept as the last signed-in one. */
    private fun pickedGoogleAccount(email: String): Intent {
        // The account carries an id, a token, the given email and a display name. The other
        // arguments are passed as they stand.
        val account = GoogleSignInAccount.zaa("google-40", "google-id-token-40", email, "Link Owner", null, null, null, 4_102_444_800L, "google-40", emptySet<com.google.android.gms.common.api.Scope>())
        zbn.zbc(app).zbe(GoogleSignInOptions.DEFAULT_SIGN_IN, account)
        // The screen reads the account from this intent, under the googleSignInAccount extra.
        return Intent().putExtra("googleSignInAccount", account)
    }
}
