package com.meltatra.longtunman.feature.locationDetail.activity

import com.meltatra.longtunman.feature.auth.STEP
import com.meltatra.longtunman.feature.auth.signIn
import com.meltatra.longtunman.feature.auth.texts
import com.meltatra.longtunman.feature.auth.waitFor
import location.Traveller
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Job 56: a place's own screen, as a saved place opens it: its name, address and the count of its reviews. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class LocationDetailActivityTest {

    @Test
    fun aPlaceShowsItsNameAddressAndReviewCount() {
        signIn(Traveller.PHONE)
        val intent = LocationDetailActivity.buildIntent(RuntimeEnvironment.getApplication(), "location-riverside-cafe", true)
        val screen = Robolectric.buildActivity(LocationDetailActivity::class.java, intent).setup().get()
        waitFor("the place", STEP) {
            texts(screen.window.decorView).takeIf { it.containsAll(listOf("Riverside Cafe", "Phra Nakhon, Bangkok", "Total one: 1")) }
        }
    }
}
