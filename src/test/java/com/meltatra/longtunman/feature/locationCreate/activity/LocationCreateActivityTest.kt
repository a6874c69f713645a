package com.meltatra.longtunman.feature.locationCreate.activity

import android.app.Activity
import com.meltatra.longtunman.R
import com.meltatra.longtunman.TestLongTunManApplication
import com.meltatra.longtunman.feature.auth.STEP
import com.meltatra.longtunman.feature.auth.click
import com.meltatra.longtunman.feature.auth.started
import com.meltatra.longtunman.feature.auth.texts
import com.meltatra.longtunman.feature.auth.waitFor
import com.meltatra.longtunman.feature.locationSelectCategory.activity.LocationSelectCategoryActivity
import location.PlayServicesOnDevice
import location.Traveller
import location.clickableWith
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 56: a signed-in user edits a place the app knows: picks a category for it and saves it to the server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp", shadows = [PlayServicesOnDevice::class])
class LocationCreateActivityTest {

    @Test
    fun aPlaceIsGivenACategory() {
        Traveller.signIn()
        val app = RuntimeEnvironment.getApplication()
        val edit = Robolectric.buildActivity(LocationCreateActivity::class.java, LocationCreateActivity.newIntentForId(app, "location-old-town")).setup().get()
        click(waitFor("the category button", STEP) { clickableWith(edit.window.decorView, app.getString(R.string.location_create__type_button)) })

        val picker = Robolectric.buildActivity(LocationSelectCategoryActivity::class.java, waitFor("the category picker") { started(LocationSelectCategoryActivity::class.java) }).setup().get()
        click(waitFor("the categories", STEP) { clickableWith(picker.window.decorView, "Park") })
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        shadowOf(edit).receiveResult(shadowOf(edit).nextStartedActivityForResult.intent, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        waitFor("the category chosen", STEP) { texts(edit.window.decorView).takeIf { "Park" in it } }

        shadowOf(edit).clickMenuItem(R.id.action_save)
        @Suppress("UNCHECKED_CAST")
        val place = (TestLongTunManApplication.server.data["locations"] as List<Map<String, Any?>>).first { it["id"] == "location-old-town" }
        waitFor("the saved category", STEP) { (place["categories"] as List<Map<String, Any?>>?)?.singleOrNull()?.takeIf { it["id"] == "location-category-park" } }
        waitFor("the screen's close", STEP) { edit.isFinishing.takeIf { finishing -> finishing } }
    }
}
