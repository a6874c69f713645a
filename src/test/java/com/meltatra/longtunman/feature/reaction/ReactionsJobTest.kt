package com.meltatra.longtunman.feature.reaction

import android.app.Activity
import com.meltatra.longtunman.feature.inbox.SignedInScreens
import com.meltatra.longtunman.feature.inbox.SignedInScreens.textShown
import com.meltatra.longtunman.feature.auth.waitFor
import com.meltatra.longtunman.feature.reaction.lannoVel.activity.LannoVelActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** Job 9: who reacted to a post, in the reactions sheet the post's reaction count opens. */
@RunWith(RobolectricTestRunner::class)
class ReactionsJobTest {

    @Test
    fun reactionsOfAnArticle() {
        SignedInScreens.signIn()
        SignedInScreens.open<Activity>(LannoVelActivity.newArticleIntent(RuntimeEnvironment.getApplication(), "social-article-1"))
        val sheet = waitFor("the reactions sheet") { ShadowDialog.getLatestDialog()?.window?.decorView }
        waitFor("Niran Chaiyo") { textShown(sheet, "Niran Chaiyo") }
        waitFor("Bangkok Eats") { textShown(sheet, "Bangkok Eats") }
    }
}
