/*
 * Signs in as the user with the given phone number, then opens security-feed-1's detail and waits
 * until both its symbol and the title of a post about it show. The absence check on another post
 * runs on the same text snapshot, so it looks only once the security's own post has loaded.
 */
package com.meltatra.longtunman.feature.stockDetail

import com.meltatra.longtunman.feature.auth.open
import com.meltatra.longtunman.feature.auth.shownTexts
import com.meltatra.longtunman.feature.auth.signIn
import com.meltatra.longtunman.feature.auth.waitFor
import com.meltatra.longtunman.feature.stockDetail.activity.StockDetailActivity
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A security's detail shows the security and the posts about it, and no other posts. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class StockDetailJobTest {

    @Test
    fun stockDetailShowsTheSecurityAndItsPosts() {
        signIn("+66811110002")
        val stock = open(StockDetailActivity::class.java, StockDetailActivity.newInstance(RuntimeEnvironment.getApplication(), "security-feed-1"))
        val texts = waitFor("the security and its post") { stock.shownTexts().takeIf { it.containsAll(listOf("SRICE", "Rice exporters after the harvest")) } }
        assertFalse(texts.contains("Night markets of Bangkok"))
    }
}
