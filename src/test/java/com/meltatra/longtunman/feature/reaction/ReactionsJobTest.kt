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
        // the sheet is the shown dialog that lists the reactions (another dialog may have come after it)
        val sheet = waitFor("the reactions sheet with Niran Chaiyo") {
            ShadowDialog.getShownDialogs().mapNotNull { it.window?.decorView }.lastOrNull { textShown(it, "Niran Chaiyo") != null }
        }
        waitFor("Bangkok Eats") { textShown(sheet, "Bangkok Eats") }
    }
}
