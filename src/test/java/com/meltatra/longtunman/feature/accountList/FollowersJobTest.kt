package com.meltatra.longtunman.feature.accountList

import android.view.View
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import account.view.AccountItemView2
import com.meltatra.longtunman.R
import com.meltatra.longtunman.TestLongTunManApplication
import com.meltatra.longtunman.feature.accountList.followerAccount.activity.FollowerUserActivity
import com.meltatra.longtunman.feature.accountList.followingAccount.activity.UserFollowingAccountActivity
import com.meltatra.longtunman.feature.accountList.hiddenAccount.activity.HiddenAccountActivity
import com.meltatra.longtunman.feature.accountList.solneTec.activity.SolneTecActivity
import com.meltatra.longtunman.feature.accountSettings.activity.AccountSettingsActivity
import com.meltatra.longtunman.feature.auth.click
import com.meltatra.longtunman.feature.auth.open
import com.meltatra.longtunman.feature.auth.shown
import com.meltatra.longtunman.feature.auth.signIn
import com.meltatra.longtunman.feature.auth.started
import com.meltatra.longtunman.feature.auth.waitFor
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.GraphqlStandInServer

/**
 * A user's followers and the users the user follows, as the profile's counts open them; the account the user
 * hides and the one the user bans, as the account settings list them, each let back from its row.
 */
@RunWith(RobolectricTestRunner::class)
class FollowersJobTest {

    @Test
    fun followersAndFollowingsOfAUser() {
        signIn("+66811111111")
        val app = RuntimeEnvironment.getApplication()

        val followers = open(FollowerUserActivity::class.java, FollowerUserActivity.userIntent(app, "social-user-1")).window.decorView
        waitFor("Niran Chaiyo") { shown(followers, "Niran Chaiyo") }
        waitFor("Pim Rattana") { shown(followers, "Pim Rattana") }

        val followings = open(UserFollowingAccountActivity::class.java, UserFollowingAccountActivity.createIntent(app, "social-user-1")).window.decorView
        waitFor("Niran Chaiyo") { shown(followings, "Niran Chaiyo") }
        assertNull(shown(followings, "Pim Rattana"))

        val settings = open(AccountSettingsActivity::class.java, AccountSettingsActivity.createIntent(app))
        click(settings.requireViewById(R.id.vHiddenUser))
        letBack(HiddenAccountActivity::class.java, "Pim Rattana", "Hidden User Option Menu")
        waitFor("Pim no longer hidden") { GraphqlStandInServer.records(TestLongTunManApplication.server.data, "hides").none { it["target"] == "social-user-3" }.takeIf { it } }

        click(settings.requireViewById(R.id.vBannedUser))
        letBack(SolneTecActivity::class.java, "Malee's Kitchen", "MenuDialogFragment")
        waitFor("the page no longer banned") { GraphqlStandInServer.records(TestLongTunManApplication.server.data, "bans").none { it["target"] == "social-page-2" }.takeIf { it } }
    }

    /**
     * The followings' menu bar switches the list: its Pages item takes the people away and lists the pages the user
     * follows, none as the stand-in serves them (its User.page_followings has no pages), so the list's empty row.
     */
    @Test
    fun followingsSwitchToPages() {
        signIn("+66811111111")
        val screen = open(UserFollowingAccountActivity::class.java, UserFollowingAccountActivity.createIntent(RuntimeEnvironment.getApplication(), "social-user-1"))
        val followings = screen.window.decorView
        waitFor("Niran Chaiyo") { shown(followings, "Niran Chaiyo") }
        click(waitFor("the Pages item") { shown(followings, screen.getString(R.string.feed__user_profile_following_page)) })
        waitFor("the pages' list") { shown(followings, screen.getString(R.string.feed__user_profile_following_empty_title)) }
        assertNull(shown(followings, "Niran Chaiyo"))
        screen.finish()
    }

    /** The list shows the account; its row's button asks, the menu's last item confirms, and the row goes. */
    private fun letBack(type: Class<out AppCompatActivity>, name: String, menuTag: String) {
        val list = open(type, waitFor("the list") { started(type) })
        val label = waitFor(name) { shown(list.window.decorView, name) }
        click(generateSequence<View>(label) { it.parent as? View }.first { it is AccountItemView2 }.requireViewById(R.id.btnAction))
        val menu = waitFor("the menu") { list.supportFragmentManager.findFragmentByTag(menuTag) as DialogFragment? }
        val items = waitFor("the menu's items") { menu.dialog?.findViewById<ListView>(R.id.menuListView) }
        click(items.adapter.getView(items.adapter.count - 1, null, items))
        waitFor("$name gone from the list") { (shown(list.window.decorView, name) == null).takeIf { it } }
    }
}
