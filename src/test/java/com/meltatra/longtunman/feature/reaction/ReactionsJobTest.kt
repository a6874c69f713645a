package com.meltatra.longtunman.feature.reaction

import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.auth.click
import com.meltatra.longtunman.feature.auth.open
import com.meltatra.longtunman.feature.auth.shown
import com.meltatra.longtunman.feature.auth.signIn
import com.meltatra.longtunman.feature.auth.started
import com.meltatra.longtunman.feature.auth.waitFor
import com.meltatra.longtunman.feature.profile.activity.UserProfileActivity
import com.meltatra.longtunman.feature.reaction.lannoVel.activity.LannoVelActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/**
 * Who reacted to a post, in the reactions sheet the post's reaction count opens, each name opening the account's
 * profile; a post nobody reacted to shows the empty sheet.
 */
@RunWith(RobolectricTestRunner::class)
class ReactionsJobTest {

    @Test
    fun reactionsOfAnArticle() {
        signIn("+66811111111")
        open(LannoVelActivity::class.java, LannoVelActivity.newArticleIntent(RuntimeEnvironment.getApplication(), "social-article-1"))
        // the sheet is the shown dialog that lists the reactions (another dialog may have come after it)
        val sheet = waitFor("the reactions sheet with Niran Chaiyo") {
            ShadowDialog.getShownDialogs().mapNotNull { it.window?.decorView }.lastOrNull { shown(it, "Niran Chaiyo") != null }
        }
        waitFor("Bangkok Eats") { shown(sheet, "Bangkok Eats") }
        click(shown(sheet, "Niran Chaiyo")!!)
        assertEquals("social-user-2", waitFor("Niran Chaiyo's profile") { started(UserProfileActivity::class.java) }.getStringExtra("USER_ID"))
        open(LannoVelActivity::class.java, LannoVelActivity.newArticleIntent(RuntimeEnvironment.getApplication(), "article-feed-2"))
        waitFor("the empty sheet") { ShadowDialog.getShownDialogs().firstNotNullOfOrNull { it.window?.decorView?.let { v -> shown(v, v.context.getString(R.string.feed__like_empty_title)) } } }
    }
}
