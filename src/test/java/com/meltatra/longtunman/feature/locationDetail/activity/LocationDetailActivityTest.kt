package com.meltatra.longtunman.feature.locationDetail.activity

import android.content.Intent
import com.meltatra.longtunman.TestLongTunManApplication
import com.meltatra.longtunman.feature.auth.STEP
import com.meltatra.longtunman.feature.auth.click
import com.meltatra.longtunman.feature.auth.shown
import com.meltatra.longtunman.feature.auth.signIn
import com.meltatra.longtunman.feature.auth.texts
import com.meltatra.longtunman.feature.auth.waitFor
import location.Traveller
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 56: a place's own screen, as a saved place opens it: its name, address, the count of its reviews, and its phone that dials. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class LocationDetailActivityTest {

    @Suppress("UNCHECKED_CAST")
    private val place get() = (TestLongTunManApplication.server.data["locations"] as List<MutableMap<String, Any?>>).first { it["id"] == "location-riverside-cafe" }

    /** The cafe has a phone. */
    @Before
    fun phone() {
        place["tel"] = "021234567"
    }

    @After
    fun noPhone() {
        place["tel"] = null
    }

    @Test
    fun aPlaceShowsItsNameAddressAndReviewCount() {
        signIn(Traveller.PHONE)
        val intent = LocationDetailActivity.buildIntent(RuntimeEnvironment.getApplication(), "location-riverside-cafe", true)
        val screen = Robolectric.buildActivity(LocationDetailActivity::class.java, intent).setup().get()
        waitFor("the place", STEP) {
            texts(screen.window.decorView).takeIf { it.containsAll(listOf("Riverside Cafe", "Phra Nakhon, Bangkok", "Total one: 1")) }
        }
        click(shown(screen.window.decorView, "021234567")!!)
        val dial = waitFor("the dialer") { generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_DIAL } }
        assertEquals("tel:021234567", dial.dataString)
    }
}
