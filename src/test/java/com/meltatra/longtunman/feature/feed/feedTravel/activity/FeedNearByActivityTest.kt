package com.meltatra.longtunman.feature.feed.feedTravel.activity

import android.Manifest
import android.content.Context
import android.location.LocationManager
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.auth.STEP
import com.meltatra.longtunman.feature.auth.click
import com.meltatra.longtunman.feature.auth.shown
import com.meltatra.longtunman.feature.auth.signIn
import com.meltatra.longtunman.feature.auth.texts
import com.meltatra.longtunman.feature.auth.waitFor
import location.FusedLocationOnDevice
import location.PlayServicesOnDevice
import location.Traveller
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The places near the user (the app's default place while the device's location isn't allowed) of the
 * category picked on the menu of the server's place categories; once the location is allowed, the places near the
 * device (its fused location, which the test sets).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp", shadows = [PlayServicesOnDevice::class, FusedLocationOnDevice::class])
class FeedNearByActivityTest {

    @Test
    fun theCafesNearbyAreListed() {
        signIn(Traveller.PHONE)
        val app = RuntimeEnvironment.getApplication()
        val screen = Robolectric.buildActivity(FeedNearByActivity::class.java, FeedNearByActivity.createIntent(app)).setup().get()
        click(waitFor("the place categories", STEP) { shown(screen.window.decorView, "Cafe") })

        val shown = waitFor("the cafes nearby", STEP) { texts(screen.window.decorView).takeIf { "Riverside Cafe" in it } }
        assertFalse(shown.contains("Lumphini Park"))
        screen.finish()

        // The user allows the location; the device is in Chiang Mai's old town.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLocationEnabled(true)
        FusedLocationOnDevice.setDeviceAt(app, 18.7880, 98.9930)
        val there = Robolectric.buildActivity(FeedNearByActivity::class.java, FeedNearByActivity.createIntent(app)).setup().get()
        click(waitFor("the place categories", STEP) { shown(there.window.decorView, app.getString(R.string.location_nearby__header_all)) })
        val near = waitFor("the places near the device", STEP) { texts(there.window.decorView).takeIf { "Old Town Gate" in it } }
        assertFalse(near.contains("Riverside Cafe"))
    }
}
