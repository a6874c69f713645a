package com.meltatra.longtunman.feature.accountList

import android.app.Activity
import com.meltatra.longtunman.feature.accountList.followerAccount.activity.FollowerUserActivity
import com.meltatra.longtunman.feature.accountList.followingAccount.activity.UserFollowingAccountActivity
import com.meltatra.longtunman.feature.inbox.SignedInScreens
import com.meltatra.longtunman.feature.inbox.SignedInScreens.textShown
import com.meltatra.longtunman.feature.auth.waitFor
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 42: a user's followers and the users the user follows, as the profile's counts open them. */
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
    }
}
