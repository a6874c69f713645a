/*
 * Runs logout, account deletion and account recovery in Robolectric against the app's in-JVM
 * GraphQL server. Outcomes are checked in the server's data tables as well as on screen. The
 * MessagingOnDevice shadow applies to every test in the class. The recovery test sets
 * user-auth-2's status itself, so it does not depend on the delete test running first.
 */
package com.meltatra.longtunman.feature.accountSettings

import android.content.DialogInterface
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.prefs.AppPreferences
import com.google.firebase.auth.FirebaseAuth
import com.meltatra.longtunman.R
import com.meltatra.longtunman.TestLongTunManApplication
import com.meltatra.longtunman.feature.accountSettings.activity.AccountLogoutActivity
import com.meltatra.longtunman.feature.accountSettings.activity.AccountSettingsAccountDeleteActivity
import com.meltatra.longtunman.feature.auth.click
import com.meltatra.longtunman.feature.auth.signInWithPhone
import com.meltatra.longtunman.feature.auth.started
import com.meltatra.longtunman.feature.auth.waitFor
import com.meltatra.longtunman.feature.main.activity.MainActivity
import com.meltatra.longtunman.feature.service.firebase.MessagingOnDevice
import com.meltatra.longtunman.feature.splashscreen.activity.SplashScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import standin.GraphqlStandInServer

/**
 * A signed-in user logs out, or deletes the account; either way the app starts again from its splash. The
 * device's push token, registered for the user as the session loads, is deregistered on the way out. A deleted account
 * is recovered at its next sign-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MessagingOnDevice::class])
class AccountSettingsTest {

    /**
     * Reads the push_tokens records afresh on each call, so waits and asserts see the server's
     * latest state.
     */
    private fun pushTokens() = GraphqlStandInServer.records(TestLongTunManApplication.server.data, "push_tokens")

    @Test
    fun `a user logs out and the app starts again signed out`() {
        signInWithPhone("201 555 0123", "+12015550123")
        waitFor("the main screen") { started(MainActivity::class.java) }
        // The token the app stored locally; the wait below matches it against a record that also
        // names a user, meaning it is registered for this session.
        val token = AppPreferences(RuntimeEnvironment.getApplication()).getFirebaseToken()
        waitFor("the device's push token registered") { pushTokens().firstOrNull { it["token"] == token && it["user"] != null } }
        val activity = Robolectric.buildActivity(AccountLogoutActivity::class.java, AccountLogoutActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get()
        // Checked before logout so the later assertFalse shows that logout cleared the cache, not
        // that it was empty all along.
        assertTrue(activity.bditApolloClient.hasCachedData())
        click(activity.requireViewById(R.id.vLogout))
        // The latest AlertDialog's positive button; waitFor retries while no dialog exists yet.
        click(waitFor("the confirmation") { (ShadowDialog.getLatestDialog() as AlertDialog?)?.getButton(DialogInterface.BUTTON_POSITIVE) })
        waitFor("the splash") { started(SplashScreenActivity::class.java) }
        assertNull(FirebaseAuth.getInstance().currentUser)
        // No record with this token may remain at all, not just its link to the user.
        assertTrue(pushTokens().none { it["token"] == token })
        // The user's cached answers go with the session.
        assertFalse(activity.bditApolloClient.hasCachedData())
    }

    @Test
    fun `a user deletes the account and the server closes it`() {
        signInWithPhone("201 555 0124", "+12015550124")
        waitFor("the main screen") { started(MainActivity::class.java) }
        val activity = Robolectric.buildActivity(
            AccountSettingsAccountDeleteActivity::class.java,
            AccountSettingsAccountDeleteActivity.createIntent(RuntimeEnvironment.getApplication(), "user-auth-2"),
        ).setup().get()
        click(activity.requireViewById(R.id.btnDeleteAccount))
        val menu = waitFor("the delete menu") { activity.supportFragmentManager.findFragmentByTag("Delete Account Menu") as DialogFragment? }
        val items = waitFor("the menu's items") { menu.dialog?.findViewById<ListView>(R.id.menuListView) }
        // Index 1 of the delete menu is taken as the delete item, so reordering the menu changes
        // what this clicks.
        click(items.adapter.getView(1, null, items))
        click(waitFor("the confirmation") { (ShadowDialog.getLatestDialog() as AlertDialog?)?.getButton(DialogInterface.BUTTON_POSITIVE) })
        waitFor("the splash") { started(SplashScreenActivity::class.java) }

        // Reads the server's users table directly; single fails if user-auth-2 is missing or
        // appears twice.
        @Suppress("UNCHECKED_CAST")
        val user = (TestLongTunManApplication.server.data["users"] as List<Map<String, Any?>>).single { it["id"] == "user-auth-2" }
        // Deletion is expected to mark the account preclosing rather than remove its record.
        assertEquals("preclosing", user["status"])
    }

    @Test
    fun `a deleted account is recovered at its next sign-in`() {
        // The same users table, cast to mutable maps so the test can set the status by hand and
        // later read the server's change on the same record.
        @Suppress("UNCHECKED_CAST")
        val user = (TestLongTunManApplication.server.data["users"] as List<MutableMap<String, Any?>>).single { it["id"] == "user-auth-2" }
        user["status"] = "preclosing"
        signInWithPhone("201 555 0124", "+12015550124")
        // takeIf isShowing skips a latest dialog that is already dismissed, so the wait holds
        // until the recover offer itself is showing.
        click(waitFor("the recover offer") { (ShadowDialog.getLatestDialog() as AlertDialog?)?.takeIf { it.isShowing }?.getButton(DialogInterface.BUTTON_POSITIVE) })
        waitFor("the main screen") { started(MainActivity::class.java) }
        // Accepting the offer is expected to move the record back to registered.
        assertEquals("registered", user["status"])
    }
}
