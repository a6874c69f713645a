package com.meltatra.longtunman.feature.locationCreate.activity

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.location.LocationManager
import android.view.View
import com.meltatra.longtunman.R
import com.meltatra.longtunman.TestLongTunManApplication
import com.meltatra.longtunman.feature.auth.STEP
import com.meltatra.longtunman.feature.auth.click
import com.meltatra.longtunman.feature.auth.shown
import com.meltatra.longtunman.feature.auth.signIn
import com.meltatra.longtunman.feature.auth.started
import com.meltatra.longtunman.feature.auth.texts
import com.meltatra.longtunman.feature.auth.waitFor
import com.meltatra.longtunman.feature.locationDetail.activity.LocationDetailActivity
import com.meltatra.longtunman.feature.locationPicker.activity.LocationPickerActivity
import com.meltatra.longtunman.feature.locationSelectCategory.activity.LocationSelectCategoryActivity
import location.FusedLocationOnDevice
import location.PlayServicesOnDevice
import location.Traveller
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A signed-in user edits a place the app knows (picks a category for it and saves it to the server), then
 * makes a new one: its name, its place (where the device is, from the map picker) and its category; the server holds
 * it, and its detail opens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp", shadows = [PlayServicesOnDevice::class, FusedLocationOnDevice::class])
class LocationCreateActivityTest {

    /**
     * A getter, so each access reads the list the server holds at that moment; the cast takes the
     * locations as a mutable list of maps so the cleanup can remove from it.
     */
    @Suppress("UNCHECKED_CAST")
    private val places get() = TestLongTunManApplication.server.data["locations"] as MutableList<Map<String, Any?>>

    /**
     * Runs after the test even when it fails, removing by name the place the test makes, so the
     * single() lookup on that name finds exactly one place on a rerun.
     */
    @After
    fun forgetTheNewPlace() {
        places.removeAll { it["name"] == "Ping River Pier" }
    }

    @Test
    fun aPlaceIsGivenACategoryAndANewOneIsMade() {
        // The session is set up before any screen is built, so both forms start signed in as the
        // traveller.
        signIn(Traveller.PHONE)
        val app = RuntimeEnvironment.getApplication()
        // newIntentForId opens the form on an existing place, "location-old-town", instead of a
        // blank one.
        val edit = Robolectric.buildActivity(LocationCreateActivity::class.java, LocationCreateActivity.newIntentForId(app, "location-old-town")).setup().get()
        pickCategory(app, edit, "Park")

        // Clicking through the shadow runs the activity's options-menu handling as a real tap
        // would.
        shadowOf(edit).clickMenuItem(R.id.action_save)
        // The waitFor below polls this map's categories and passes only when exactly one category
        // is there and its id is the park's.
        val place = places.first { it["id"] == "location-old-town" }
        @Suppress("UNCHECKED_CAST")
        waitFor("the saved category", STEP) { (place["categories"] as List<Map<String, Any?>>?)?.singleOrNull()?.takeIf { it["id"] == "location-category-park" } }
        // takeIf turns false into null, so the lambda yields null until the activity is finishing.
        waitFor("the screen's close", STEP) { edit.isFinishing.takeIf { finishing -> finishing } }

        // A new place, where the device is (the location allowed, the device by the river in Chiang Mai).
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // With the permission granted and the provider on, the fused-location shadow can report
        // the position set on the next line.
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLocationEnabled(true)
        // Latitude 18.7870 and longitude 99.0050; these exact numbers must come back as the saved
        // coordinate.
        FusedLocationOnDevice.setDeviceAt(app, 18.7870, 99.0050)
        // The name passed here, "Ping River Pier", is the one the later checks and the cleanup
        // look for.
        val create = Robolectric.buildActivity(LocationCreateActivity::class.java, LocationCreateActivity.newIntent(app, "Ping River Pier")).setup().get()
        // Waits until the button is shown, since a view that exists but is hidden would not take
        // the click.
        click(waitFor("the place button", STEP) { create.findViewById<android.view.View?>(R.id.buttonSelectLocation)?.takeIf { it.isShown } })
        // started(...) yields the intent the form launched, so the picker is built with the same
        // extras.
        val picker = Robolectric.buildActivity(LocationPickerActivity::class.java, waitFor("the map picker") { started(LocationPickerActivity::class.java) }).setup().get()
        // The picker is saved as it is; the coordinate asserted below is the device position set
        // above.
        shadowOf(picker).clickMenuItem(R.id.action_save)
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        // The intent of nextStartedActivityForResult matches the form's request, so receiveResult
        // routes the picker's result to that request.
        shadowOf(create).receiveResult(shadowOf(create).nextStartedActivityForResult.intent, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        pickCategory(app, create, "Cafe")

        shadowOf(create).clickMenuItem(R.id.action_save)
        waitFor("the screen's close", STEP) { create.isFinishing.takeIf { finishing -> finishing } }
        // single() also fails if more than one place has this name.
        val made = places.single { it["name"] == "Ping River Pier" }
        // Compared as a map of two doubles, so both must equal the values the device was set at.
        assertEquals(mapOf("latitude" to 18.7870, "longitude" to 99.0050), made["coordinate"])
        @Suppress("UNCHECKED_CAST")
        assertEquals(listOf("location-category-cafe"), (made["categories"] as List<Map<String, Any?>>).map { it["id"] })
        // The form's result carries the new id under this key, and !! fails the test if it is
        // absent.
        val id = shadowOf(create).resultIntent.getStringExtra("OUT_EX_LOCATION_ID_TAG")!!
        assertEquals(made["id"], id)

        val detail = Robolectric.buildActivity(LocationDetailActivity::class.java, LocationDetailActivity.buildIntent(app, id, true)).setup().get()
        waitFor("the new place's detail", STEP) { texts(detail.window.decorView).takeIf { "Ping River Pier" in it } }
    }

    /** Opens the category picker from the form, picks the category named [name] and hands it back to the form. */
    private fun pickCategory(app: Application, form: Activity, name: String) {
        // The button is found by its label string rather than by id.
        click(waitFor("the category button", STEP) { shown(form.window.decorView, app.getString(R.string.location_create__type_button)) })
        val picker = Robolectric.buildActivity(LocationSelectCategoryActivity::class.java, waitFor("the category picker") { started(LocationSelectCategoryActivity::class.java) }).setup().get()
        click(waitFor("the categories", STEP) { shown(picker.window.decorView, name) })
        // The picker must already have set RESULT_OK once a category is tapped, before its result
        // is passed on.
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        shadowOf(form).receiveResult(shadowOf(form).nextStartedActivityForResult.intent, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        // Seeing the name on the form shows that the form took the result.
        waitFor("the category chosen", STEP) { texts(form.window.decorView).takeIf { name in it } }
    }
}
