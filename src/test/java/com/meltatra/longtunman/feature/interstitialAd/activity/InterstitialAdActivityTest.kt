/*
 * One test signs in a traveller, opens an article in the reading screen and waits until its
 * presenter holds the server's house ad. It then presses back and builds the interstitial ad
 * screen from the intent that was started. It checks the ad has one page and shows the countdown,
 * taps skip, and waits for the screen to finish.
 */
package com.meltatra.longtunman.feature.interstitialAd.activity

import androidx.viewpager2.widget.ViewPager2
import app.feed6.FeedFragment
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.auth.STEP
import com.meltatra.longtunman.feature.auth.click
import com.meltatra.longtunman.feature.auth.signIn
import com.meltatra.longtunman.feature.auth.started
import com.meltatra.longtunman.feature.auth.texts
import com.meltatra.longtunman.feature.auth.waitFor
import com.meltatra.longtunman.feature.feed.feedFragment.activity.FeedReadingActivity
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedReadingVMImpl
import location.Traveller
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The server's house ad is shown full screen as a signed-in reader leaves an article, counts down and is
 * skipped.
 */
@RunWith(RobolectricTestRunner::class)
class InterstitialAdActivityTest {

    @Test
    fun theHouseAdShowsAsTheReaderLeavesAnArticle() {
        signIn(Traveller.PHONE)
        val app = RuntimeEnvironment.getApplication()
        val reading = Robolectric.buildActivity(FeedReadingActivity::class.java, FeedReadingActivity.newIntentWithOptions(app, "article-feed-1", true, false, null, null)).setup().get()
        // The casts give null while the fragment is not attached yet, and getCustomAd() stays null
        // until the ad's answer arrives, so the wait polls until the ad is loaded.
        waitFor("the house ad's answer", STEP) {
            ((reading.supportFragmentManager.findFragmentById(R.id.fragment_container) as FeedFragment?)?.presenter as FeedReadingVMImpl?)?.getCustomAd()
        }
        // The ad screen is started only on leaving after the ad has loaded, hence the wait just
        // above.
        reading.onBackPressedDispatcher.onBackPressed()

        // The started intent is only recorded, so the ad screen is built from it to run.
        val ad = Robolectric.buildActivity(InterstitialAdActivity::class.java, waitFor("the house ad") { started(InterstitialAdActivity::class.java) }).setup().get()
        // A single house ad gives one pager page.
        assertEquals(1, ad.findViewById<ViewPager2>(R.id.vpContainer)!!.adapter?.itemCount)
        // The countdown passes once "5" is among the texts shown.
        waitFor("the countdown", STEP) { texts(ad.window.decorView).takeIf { "5" in it } }
        click(ad.requireViewById(R.id.cvSkip))
        // Skip closes the screen, seen as isFinishing turning true.
        waitFor("the ad's close") { ad.isFinishing.takeIf { it } }
    }
}
