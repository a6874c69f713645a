package com.meltatra.longtunman.feature.sponsor.boost.boost

import android.view.View
import app.sponsor.boost3.SolviZa
import com.meltatra.longtunman.R
import com.meltatra.longtunman.TestLongTunManApplication
import com.meltatra.longtunman.feature.auth.click
import com.meltatra.longtunman.feature.auth.signInAs
import com.meltatra.longtunman.feature.auth.startFromLauncher
import com.meltatra.longtunman.feature.auth.started
import com.meltatra.longtunman.feature.auth.waitFor
import com.meltatra.longtunman.feature.sponsor.boost.boost.activity.BoostActivity
import com.meltatra.longtunman.feature.sponsor.boost.detail.activity.SolteBexActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Job 58: a post is boosted from its menu's Boost (the intent the post's actions build): the boost is made for the
 * user's business at the business's minimum daily budget, waiting for payment, and its detail opens.
 */
@RunWith(RobolectricTestRunner::class)
class BoostActivityTest {

    @Test
    fun boostedPostIsMadeForTheBusinessAndItsDetailOpens() {
        signInAs("+66800000063")
        startFromLauncher()
        @Suppress("UNCHECKED_CAST")
        val boosts = TestLongTunManApplication.server.data["sponsor_purchases"] as MutableList<Map<String, Any?>>
        val before = boosts.size
        try {
            val intent = BoostActivity.articleBoostIntent(RuntimeEnvironment.getApplication(), "article-feed-2", "page-feed-1", null, false, SolviZa.BOOST_IMPRESSION)
            val boost = Robolectric.buildActivity(BoostActivity::class.java, intent).setup().get()
            click(waitFor("the boost button") { boost.findViewById<View?>(R.id.btnBoost)?.takeIf { it.isShown && it.isEnabled } })

            val detail = waitFor("the boost's detail") { started(SolteBexActivity::class.java) }
            val made = boosts.drop(before).single()
            assertEquals(made["id"], detail.getStringExtra("EX_SPONSOR_PURCHASE_ID"))
            assertEquals("business-user-pay", made["business"])
            assertEquals("article-feed-2", (made["sponsor"] as Map<*, *>)["article"])
            assertEquals(100.0, made["budget_daily"])
            assertEquals("pending_payment", made["status"])
        } finally {
            while (boosts.size > before) boosts.removeAt(boosts.lastIndex)
        }
    }
}
