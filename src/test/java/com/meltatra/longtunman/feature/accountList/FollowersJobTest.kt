package com.meltatra.longtunman.feature.accountList

import android.app.Activity
import android.view.View
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import account.view.AccountItemView2
import com.meltatra.longtunman.R
import com.meltatra.longtunman.TestLongTunManApplication
import com.meltatra.longtunman.feature.accountList.followerAccount.activity.FollowerUserActivity
import com.meltatra.longtunman.feature.accountList.followingAccount.activity.UserFollowingAccountActivity
import com.meltatra.longtunman.feature.accountSettings.activity.AccountSettingsActivity
import com.meltatra.longtunman.feature.auth.click
import com.meltatra.longtunman.feature.inbox.SignedInScreens
import com.meltatra.longtunman.feature.inbox.SignedInScreens.textShown
import com.meltatra.longtunman.feature.auth.waitFor
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Job 42: a user's followers and the users the user follows, as the profile's counts open them; the account the user
 * hides and the one the user bans, as the account settings list them, each let back from its row.
 */
@RunWith(RobolectricTestRunner::class)
class FollowersJobTest {

    @Test
    fun followersAndFollowingsOfAUser() {
        SignedInScreens.signIn()
        val app = RuntimeEnvironment.getApplication()

        val followers = SignedInScreens.open<Activity>(FollowerUserActivity.userIntent(app, SignedInScreens.USER_ID)).window.decorView
        waitFor("Niran Chaiyo") { textShown(followers, "Niran Chaiyo") }
        waitFor("Pim Rattana") { textShown(followers, "Pim Rattana") }

        val followings = SignedInScreens.open<Activity>(UserFollowingAccountActivity.createIntent(app, SignedInScreens.USER_ID)).window.decorView
        waitFor("Niran Chaiyo") { textShown(followings, "Niran Chaiyo") }
        assertNull(textShown(followings, "Pim Rattana"))

        val settings = SignedInScreens.open<Activity>(AccountSettingsActivity.createIntent(app))
        click(settings.requireViewById(R.id.vHiddenUser))
        letBack(SignedInScreens.openStarted(), "Pim Rattana", "Hidden User Option Menu")
        waitFor("Pim no longer hidden") { records("hides").none { it["target"] == "social-user-3" }.takeIf { it } }

        click(settings.requireViewById(R.id.vBannedUser))
        letBack(SignedInScreens.openStarted(), "Malee's Kitchen", "MenuDialogFragment")
        waitFor("the page no longer banned") { records("bans").none { it["target"] == "social-page-2" }.takeIf { it } }
    }

    /** The list shows the account; its row's button asks, the menu's last item confirms, and the row goes. */
    private fun letBack(list: AppCompatActivity, name: String, menuTag: String) {
        val shown = waitFor(name) { textShown(list.window.decorView, name) }
        click(generateSequence<View>(shown) { it.parent as? View }.first { it is AccountItemView2 }.requireViewById(R.id.btnAction))
        val menu = waitFor("the menu") { list.supportFragmentManager.findFragmentByTag(menuTag) as DialogFragment? }
        val items = waitFor("the menu's items") { menu.dialog?.findViewById<ListView>(R.id.menuListView) }
        click(items.adapter.getView(items.adapter.count - 1, null, items))
        waitFor("$name gone from the list") { (textShown(list.window.decorView, name) == null).takeIf { it } }
    }

    @Suppress("UNCHECKED_CAST")
    private fun records(name: String) = TestLongTunManApplication.server.data[name] as List<Map<String, Any?>>
}
