package com.meltatra.longtunman.feature.ixviVo

import app.fragment.base.openMore
import app.fragment.base.openRow
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.auth.texts
import com.meltatra.longtunman.feature.auth.waitFor
import com.meltatra.longtunman.feature.ixviVo.activity.IxviVoActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The recently engaged screen, opened from the More menu, lists the posts the signed-in user reacted to or
 * commented on, under the categories the user engages with most.
 */
@RunWith(RobolectricTestRunner::class)
class IxviVoJobTest {

    @Test
    fun readTheRecentlyEngagedPosts() {
        val engaged = openMore("+66811110046").openRow(R.id.vIxviVo, IxviVoActivity::class.java)
        val shown = waitFor("the post the user reacted to") { texts(engaged.window.decorView).takeIf { "Rice exporters after the harvest" in it } }
        assertTrue("Stocks and economy" in shown)
        assertFalse("Night markets of Bangkok" in shown)
    }
}
