package com.meltatra.longtunman.feature.feed.feedTravel.activity

import com.meltatra.longtunman.feature.auth.STEP
import com.meltatra.longtunman.feature.auth.click
import com.meltatra.longtunman.feature.auth.texts
import com.meltatra.longtunman.feature.auth.waitFor
import location.Traveller
import location.clickableWith
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Job 55: the places near the user (the app's default place while the device's location isn't allowed) of the
 * category picked on the menu of the server's place categories.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class FeedNearByActivityTest {

    @Test
    fun theCafesNearbyAreListed() {
        Traveller.signIn()
        val screen = Robolectric.buildActivity(FeedNearByActivity::class.java, FeedNearByActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get()
        click(waitFor("the place categories", STEP) { clickableWith(screen.window.decorView, "Cafe") })

        val shown = waitFor("the cafes nearby", STEP) { texts(screen.window.decorView).takeIf { "Riverside Cafe" in it } }
        assertFalse(shown.contains("Lumphini Park"))
    }
}
