/*
 * Drives one business through its whole life on the test server in a single Robolectric test:
 * created from the business list, found again in a reopened list, renamed, given a new photo and
 * tax-invoice details, then deleted. Robolectric does not launch the activities a screen starts,
 * so each next screen is built by hand from the intent the previous one started, and the steps
 * must run in this order. Every check polls with waitFor until the UI or the server's in-memory
 * records reach the expected state. The business record is fetched once after creation, and the
 * later waits on its fields rely on the server updating that same map.
 */
package com.meltatra.longtunman.feature.sponsor.business

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.LongTunManApplication
import com.meltatra.longtunman.R
import com.meltatra.longtunman.TestLongTunManApplication
import com.meltatra.longtunman.feature.auth.STEP
import com.meltatra.longtunman.feature.auth.click
import com.meltatra.longtunman.feature.auth.find
import com.meltatra.longtunman.feature.auth.shown
import com.meltatra.longtunman.feature.auth.signIn
import com.meltatra.longtunman.feature.auth.started
import com.meltatra.longtunman.feature.auth.texts
import com.meltatra.longtunman.feature.auth.waitFor
import com.meltatra.longtunman.feature.composer.Composing
import com.meltatra.longtunman.feature.sponsor.business.address.activity.BusinessTaxInvoiceInfoActivity
import com.meltatra.longtunman.feature.sponsor.business.create.activity.BusinessCreateActivity
import com.meltatra.longtunman.feature.sponsor.business.delete.activity.BusinessDeleteActivity
import com.meltatra.longtunman.feature.sponsor.business.info.activity.BusinessInfoActivity
import com.meltatra.longtunman.feature.sponsor.business.list.activity.BusinessListActivity
import com.meltatra.longtunman.feature.sponsor.business.name.activity.BusinessNameActivity
import com.meltatra.longtunman.view.page.ProfilePhoto
import menu.MenuDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * A business is made from the business list (its name and photo, registered under the prototype token the
 * user asks for; the list opened again lists it; its settings show the photo), then from its settings renamed and
 * given a new photo, which its settings then show, given its tax-invoice details and deleted, each on the server.
 */
@RunWith(RobolectricTestRunner::class)
class BusinessInfoActivityTest {

    @Test
    fun businessIsMadeRenamedGivenItsTaxInvoiceDetailsAndDeleted() {
        signIn("+66800000063")
        val app = RuntimeEnvironment.getApplication()
        // The list is opened for the user's pay business, with that business's id as the only
        // listed id.
        val list = Robolectric.buildActivity(BusinessListActivity::class.java, BusinessListActivity.newIntent(app, "business-user-pay", arrayOf("business-user-pay"), true)).setup().get()
        // The create row is found by its word.
        click(waitFor("Create a business", STEP) { shown(list.window.decorView, list.getString(R.string.business_create__title)) })
        // The create screen is started for a result, so its intent comes from
        // nextStartedActivityForResult rather than started(); this is also what lets the test read
        // the create screen's result code and result intent afterwards.
        val create = Robolectric.buildActivity(BusinessCreateActivity::class.java, waitFor("the create screen", STEP) { shadowOf(list).nextStartedActivityForResult?.intent }).setup().get()
        // pickAndCrop presses the photo button and feeds shop.jpg through picking and cropping, so
        // the business is made with a photo that its settings must show later.
        Composing.pickAndCrop(create, create.requireViewById(R.id.btnEditProfilePhoto), Composing.photo("shop.jpg"))
        // The display-name view wraps its EditText, so find looks inside it; the non-null
        // assertion fails the test at once if no field is there.
        find<EditText>(create.requireViewById(R.id.edtDisplayName))!!.setText("Noodle Works")
        // Create is polled rather than clicked at once, because it is enabled only after the form
        // has taken the typed name.
        click(waitFor("Create enabled", STEP) { create.findViewById<View?>(R.id.btnCreate)?.takeIf { it.isEnabled } })
        waitFor("the business made", STEP) { create.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_OK, shadowOf(create).resultCode)
        // The new business's id comes back in the create screen's result intent and ties the
        // server record to every later step.
        val id = shadowOf(create).resultIntent.getStringExtra("RESULT_BUSINESS_LIST_IN_EX_BUSINESS_ID")!!
        @Suppress("UNCHECKED_CAST")
        val business = (TestLongTunManApplication.server.data["businesses"] as List<Map<String, Any?>>).single { it["id"] == id }
        assertEquals("Noodle Works", business["name"])
        // The business list, opened again as the boost manager opens it (the session's businesses), lists the business made.
        val session = waitFor("the business in the session", STEP) { (app as LongTunManApplication).currentUserProvider.getBusinessesState().value?.map { it.id }?.takeIf { id in it } }
        val listAgain = Robolectric.buildActivity(BusinessListActivity::class.java, BusinessListActivity.newIntent(app, "business-user-pay", session.toTypedArray(), true)).setup().get()
        waitFor("the business made in the list", STEP) { texts(listAgain.window.decorView).takeIf { "Noodle Works" in it } }

        // The controller is kept, not just the activity, so business info can be paused and
        // resumed later in the test.
        val infoScreen = Robolectric.buildActivity(BusinessInfoActivity::class.java, BusinessInfoActivity.createIntent(app, id)).setup()
        val info = infoScreen.get()
        waitFor("the business's name", STEP) { texts(info.window.decorView).takeIf { "Noodle Works" in it } }
        // The business's photo shows in place of its name's first letter.
        val photo = info.requireViewById<View>(R.id.vProfilePhoto)
        // Both conditions are required: the image view has a drawable and the first-letter text is
        // empty, so a letter placeholder alone does not pass.
        waitFor("the business's photo", STEP) { photo.requireViewById<ImageView>(R.id.imgView).drawable?.takeIf { photo.requireViewById<TextView>(R.id.txtFirstChar).text.isEmpty() } }
        click(info.requireViewById(R.id.vBusinessName))
        val name = Robolectric.buildActivity(BusinessNameActivity::class.java, waitFor("the name screen", STEP) { started(BusinessNameActivity::class.java) }).setup().get()
        waitFor("the name field", STEP) { name.findViewById<View?>(R.id.edtDisplayName)?.let { find<EditText>(it) } }.setText("Noodle Works Co.")
        val save = waitFor("Save enabled", STEP) { name.findViewById<Toolbar?>(R.id.toolbar)?.menu?.findItem(R.id.action_next)?.takeIf { it.isEnabled } }
        // Save is a toolbar menu item, so it is fired through onOptionsItemSelected with the item
        // itself rather than by clicking a view.
        name.onOptionsItemSelected(save)
        // The rename is confirmed on the server record before the name screen is expected to
        // close.
        waitFor("the business renamed", STEP) { business["name"].takeIf { it == "Noodle Works Co." } }
        waitFor("the name screen closed", STEP) { name.isFinishing.takeIf { it } }
        // Business info, which the name screen covered, is paused and resumed as it shows again: it reads the new name.
        infoScreen.pause().resume()
        waitFor("the new name in business info", STEP) { texts(info.window.decorView).takeIf { "Noodle Works Co." in it } }

        // A new photo from business info's own button (its return resumes business info while the upload runs): once
        // the server keeps it, business info shows it, which the profile photo view records as shown.
        val shown = ProfilePhoto::class.java.getDeclaredField("photoInfo").apply { isAccessible = true }
        // The id shown before the change is kept so that the next wait accepts only a different
        // id.
        val oldPhoto = waitFor("the photo shown", STEP) { shown.get(photo) as PhotoInfo? }
        Composing.pickAndCrop(info, info.requireViewById(R.id.btnEditProfilePhoto), Composing.photo("stall.jpg", 40, 40))
        infoScreen.pause().resume()
        // Walks profile, then photo, then id on the server record; a null at any level keeps the
        // wait going until the new id differs from the old one.
        val newPhoto = waitFor("the new photo kept", STEP) { ((business["profile"] as Map<*, *>?)?.get("photo") as Map<*, *>?)?.get("id")?.takeIf { it != oldPhoto.photoId } }
        // The edit-photo button being shown again is taken as the end of the upload.
        waitFor("the upload done", STEP) { info.requireViewById<View>(R.id.btnEditProfilePhoto).takeIf { it.isShown } }
        // Only once the view records the server's new photo id is the photo counted as shown.
        waitFor("the new photo in business info", STEP) { (shown.get(photo) as PhotoInfo?)?.takeIf { it.photoId == newPhoto } }

        click(info.requireViewById(R.id.vTaxInvoiceInfo))
        val tax = Robolectric.buildActivity(BusinessTaxInvoiceInfoActivity::class.java, waitFor("the tax-invoice screen", STEP) { started(BusinessTaxInvoiceInfoActivity::class.java) }).setup().get()
        // Each field is found by id and its inner EditText filled; the name field's value is not
        // among the address parts checked afterwards.
        mapOf(R.id.edtName to "Noodle Works Co., Ltd.", R.id.edtAddress to "12 Charoen Krung Road", R.id.edtCity to "Bangkok", R.id.edtPostCode to "10500", R.id.edtCountry to "Thailand", R.id.edtTaxId to "0105561234567")
            .forEach { (field, value) -> find<EditText>(tax.requireViewById(field))!!.setText(value) }
        tax.onOptionsItemSelected(waitFor("Save", STEP) { tax.findViewById<Toolbar?>(R.id.toolbar)?.menu?.findItem(R.id.action_next) })
        // The save counts as done once the profile's tax entry equals the typed tax id; the four
        // address parts are then expected together under business_address.
        waitFor("the tax-invoice details saved", STEP) { (business["profile"] as Map<*, *>?)?.takeIf { it["tax"] == "0105561234567" } }
        assertEquals(mapOf("address" to "12 Charoen Krung Road", "city" to "Bangkok", "postcode" to "10500", "country" to "Thailand"), (business["profile"] as Map<*, *>)["business_address"])
        waitFor("the tax-invoice screen closed", STEP) { tax.isFinishing.takeIf { it } }

        click(waitFor("the delete row", STEP) { info.findViewById<View?>(R.id.vDeleteBusiness)?.takeIf { it.isShown } })
        // Like the create screen, the delete screen is started for a result, so its intent is
        // taken the same way.
        val delete = Robolectric.buildActivity(BusinessDeleteActivity::class.java, waitFor("the delete screen", STEP) { shadowOf(info).nextStartedActivityForResult?.intent }).setup().get()
        click(delete.requireViewById(R.id.btnDeleteBusiness))
        val menu = waitFor("the delete menu", STEP) { delete.supportFragmentManager.findFragmentByTag("Delete Business Menu") as MenuDialogFragment? }
        // The menu's options are looked up by tag, and the option tagged 0 is the one pressed
        // here.
        click(waitFor("the delete option", STEP) { menu.dialog?.window?.decorView?.findViewWithTag(0) })
        // The latest dialog is expected to be an AlertDialog, whose positive button confirms the
        // delete.
        click(waitFor("the confirmation", STEP) { (ShadowDialog.getLatestDialog() as AlertDialog?)?.getButton(DialogInterface.BUTTON_POSITIVE) })
        // The deleted business stays in the server's records with its status set to deleted.
        waitFor("the business deleted", STEP) { business["status"].takeIf { it == "deleted" } }
        waitFor("the delete screen closed", STEP) { delete.isFinishing.takeIf { it } }
        // The delete screen's result code is compared with 128 rather than with RESULT_OK.
        assertEquals(128, shadowOf(delete).resultCode)
    }
}
