/*
 * Drives one page admin through the page's screens against the test application's server, whose
 * page record is a live map: each edit is checked by reading that map after the editor closes. The
 * settings, profile and account activities are opened once and stay open, and each later row click
 * is followed by reading the next started intent from the application's shadow, so every click has
 * to start exactly one activity before the next read. The username and the deletion are put back
 * in finally blocks; the second test checks the about editor's length limit after a recreate.
 */
package com.meltatra.longtunman.feature.pageList

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import app.fragment.base.openMore
import app.fragment.base.openRow
import com.meltatra.longtunman.R
import com.meltatra.longtunman.TestLongTunManApplication
import com.meltatra.longtunman.feature.auth.click
import com.meltatra.longtunman.feature.auth.find
import com.meltatra.longtunman.feature.auth.open
import com.meltatra.longtunman.feature.auth.shown
import com.meltatra.longtunman.feature.auth.shownTexts
import com.meltatra.longtunman.feature.auth.signIn
import com.meltatra.longtunman.feature.auth.waitFor
import com.meltatra.longtunman.feature.accountList.solneTec.activity.SolneTecActivity
import com.meltatra.longtunman.feature.accountSettings.activity.AccountSettingsAccountDeleteActivity
import com.meltatra.longtunman.feature.category.activity.PageCategoryEditActivity
import com.meltatra.longtunman.feature.pageSetting.about.PageAboutActivity
import com.meltatra.longtunman.feature.pageSetting.account.PageSettingAccountActivity
import com.meltatra.longtunman.feature.pageSetting.phone.activity.EditPagePhoneActivity
import com.meltatra.longtunman.feature.pageSetting.web.activity.EditPageWebActivity
import app.base2.BaseActivity
import com.meltatra.longtunman.view.CustomCountryPicker
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.meltatra.longtunman.feature.pageList.activity.PageListActivity
import com.meltatra.longtunman.feature.pageSetting.name.PageNameActivity
import com.meltatra.longtunman.feature.pageSetting.profile.EditPageProfileActivity
import com.meltatra.longtunman.feature.pageSetting.setting.PageSettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The user's pages are listed under More's "Your pages"; the page's settings (as the page's own menu opens
 * them) lead to its profile, where its name (which the profile then shows), about text, phone number, website and
 * category are changed and kept by the server; and to its account settings, where the accounts it bans are listed. Its
 * username is changed, and last the page is deleted from its account settings (the server's page is put back after).
 */
@RunWith(RobolectricTestRunner::class)
class PageListActivityTest {
    /**
     * A getter: each use fetches the application, whose shadow hands out the started intents one
     * at a time, oldest first.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun `a page admin finds the page and edits its profile in its settings`() {
        val pages = openMore("+66800000045").openRow(R.id.vYourPage, PageListActivity::class.java)
        waitFor("the user's page") { pages.shownTexts().takeIf { "Khao Soi Club" in it } }

        // The settings screen is opened straight from an intent for page-account-45 rather than
        // from the list, and stays open for the account row further down.
        val settings = open(PageSettingActivity::class.java, PageSettingActivity.create(pages, "page-account-45"))
        click(waitFor("the edit-profile row") { settings.findViewById<View>(R.id.vEditProfile)?.takeIf { it.isShown } })
        // nextStartedActivity is null until the click has started something, so waitFor keeps
        // asking.
        val profile = open(EditPageProfileActivity::class.java, waitFor("the page's profile") { shadowOf(app).nextStartedActivity })
        waitFor("the page's name") { profile.shownTexts().takeIf { "Khao Soi Club" in it } }
        click(profile.requireViewById(R.id.vDisplayName))
        val name = open(PageNameActivity::class.java, waitFor("the name screen") { shadowOf(app).nextStartedActivity })
        find<EditText>(name.requireViewById(R.id.edtName))!!.setText("Khao Soi House")
        // clickMenuItem reports whether the menu item was handled; false is retried until the save
        // item takes the click.
        waitFor("the save action") { shadowOf(name).clickMenuItem(R.id.action_submit).takeIf { it } }
        waitFor("the name screen to close") { name.isFinishing.takeIf { it } }

        @Suppress("UNCHECKED_CAST")
        val page = (TestLongTunManApplication.server.data["pages"] as List<Map<String, Any?>>).single { it["id"] == "page-account-45" }
        assertEquals("Khao Soi House", page["name"])
        waitFor("the new name on the page's profile") { profile.shownTexts().takeIf { "Khao Soi House" in it } }

        // This text is known at once, so edit types it as soon as the editor opens.
        edit(profile, R.id.vPageAbout, PageAboutActivity::class.java, R.id.edtAbout, R.id.action_submit) { "Khao soi, all day." }
        // A number of the region the phone screen offers (the device's), once the page is read.
        var phone = ""
        var region = ""
        // The lambda gives null until the picker has a region, which keeps edit waiting; then it
        // records the region and types that region's example mobile number, national part only,
        // without its country code.
        edit(profile, R.id.vPhoneNumber, EditPagePhoneActivity::class.java, R.id.edtPhoneNumber, R.id.action_next) { editor ->
            editor.requireViewById<CustomCountryPicker>(R.id.countryPicker).selectedRegion?.also { region = it }
                ?.let { region -> PhoneNumberUtil.getInstance().getExampleNumberForType(region, PhoneNumberUtil.PhoneNumberType.MOBILE).nationalNumber.toString() }
                ?.also { phone = it }
        }
        edit(profile, R.id.vWebsite, EditPageWebActivity::class.java, R.id.edtWeb, R.id.action_next) { "https://khaosoi.example" }
        val saved = page["profile"] as Map<*, *>
        assertEquals("Khao soi, all day.", saved["about"])
        // The server keeps the number in international form, a plus sign and country code ahead of
        // the typed national number, so only its start and end are checked; the tel value doubles
        // as the failure message.
        assertTrue(saved["tel"].toString(), saved["tel"].toString().let { it.startsWith("+") && it.endsWith(phone) })
        // Opened again, the phone screen splits the kept number into its region and its national number.
        click(profile.requireViewById(R.id.vPhoneNumber))
        // A new activity, so its fields come from what the server kept, not from the earlier
        // editor.
        val phoneAgain = open(EditPagePhoneActivity::class.java, waitFor("the phone screen again") { shadowOf(app).nextStartedActivity })
        waitFor("the kept number") { find<EditText>(phoneAgain.requireViewById(R.id.edtPhoneNumber))?.takeIf { it.text.toString() == phone } }
        assertEquals(region, phoneAgain.requireViewById<CustomCountryPicker>(R.id.countryPicker).selectedRegion)
        // Closed by hand, as nothing is saved here.
        phoneAgain.finish()
        assertEquals("https://khaosoi.example", saved["website"])

        click(profile.requireViewById(R.id.vPageCategory))
        val categories = open(PageCategoryEditActivity::class.java, waitFor("the page's categories") { shadowOf(app).nextStartedActivity })
        click(waitFor("the category Restaurant") { shown(categories.window.decorView, "Restaurant") })
        // The chain gives null while any level of the categories map is missing, and a list of ids
        // once the server has filed the page; waitFor holds until that list is exactly the
        // restaurant category.
        waitFor("the page filed under Restaurant") {
            (((page["categories"] as Map<*, *>?)?.get("range") as Map<*, *>?)?.get("data") as List<*>?)?.map { (it as Map<*, *>)["id"] }?.takeIf { it == listOf("page-category-restaurant") }
        }

        // The settings screen opened at the top is still open, so its account row can be clicked
        // without going back.
        click(settings.requireViewById(R.id.vPageAccount))
        val account = open(PageSettingAccountActivity::class.java, waitFor("the page's account settings") { shadowOf(app).nextStartedActivity })
        click(waitFor("the banned row") { account.findViewById<View>(R.id.vBannedUser)?.takeIf { it.isShown } })
        val banned = open(SolneTecActivity::class.java, waitFor("the page's banned accounts") { shadowOf(app).nextStartedActivity })
        waitFor("the account the page bans") { banned.shownTexts().takeIf { "Page Maker" in it } }

        click(profile.requireViewById(R.id.vUsername))
        val username = open(PageNameActivity::class.java, waitFor("the username screen") { shadowOf(app).nextStartedActivity })
        // The finally block writes the old alias straight into the record, so later tests find
        // khaosoiclub whether or not the rename went through.
        try {
            // The username editor is a PageNameActivity too; the wait for the field to hold the
            // current alias makes sure the screen has read the page before the new text goes in.
            waitFor("the page's username") { find<EditText>(username.requireViewById(R.id.edtName))?.takeIf { it.text.toString() == "khaosoiclub" } }.setText("khaosoihouse")
            waitFor("the save action") { shadowOf(username).clickMenuItem(R.id.action_submit).takeIf { it } }
            waitFor("the username screen to close") { username.isFinishing.takeIf { it } }
            assertEquals("khaosoihouse", page["alias"])
        } finally {
            (page as MutableMap<String, Any?>)["alias"] = "khaosoiclub"
        }

        @Suppress("UNCHECKED_CAST")
        val stored = TestLongTunManApplication.server.data["pages"] as MutableList<Map<String, Any?>>
        // The page's position is kept so the finally block can put the record back where it was,
        // leaving the list's order as seeded.
        val at = stored.indexOf(page)
        try {
            click(account.requireViewById(R.id.vDeletePage))
            val delete = open(AccountSettingsAccountDeleteActivity::class.java, waitFor("the delete screen") { shadowOf(app).nextStartedActivity })
            click(delete.requireViewById(R.id.btnDeleteAccount))
            // The cast to a nullable DialogFragment yields null until a fragment with that tag is
            // added.
            val menu = waitFor("the delete menu") { delete.supportFragmentManager.findFragmentByTag("Delete Account Menu") as DialogFragment? }
            val items = waitFor("the menu's items") { menu.dialog?.findViewById<ListView>(R.id.menuListView) }
            // The menu's second item is built by its adapter and clicked directly, without the
            // ListView laying it out.
            click(items.adapter.getView(1, null, items))
            // ShadowDialog keeps the latest dialog; its positive button confirms the deletion.
            click(waitFor("the confirmation") { (ShadowDialog.getLatestDialog() as AlertDialog?)?.getButton(DialogInterface.BUTTON_POSITIVE) })
            val deleted = app.getString(R.string.edit_page__dialog_delete_page_success_title)
            // The wait ends when the latest dialog is showing and has the success title somewhere
            // in its view tree.
            waitFor("the page deleted") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { shown(it, deleted) } }
            // Deleting removes the record from the server's list itself, which the finally block
            // relies on.
            assertTrue(page !in stored)
        } finally {
            // Adds the page back at its old index only if it is gone, so a failed deletion never
            // leaves a second copy.
            if (page !in stored) stored.add(at, page)
        }
    }

    /**
     * The about screen turned (recreated) before the admin types still checks the text's length: an about over the
     * server's limit (200 characters) turns Save off.
     */
    @Test
    fun `the about screen turned still turns Save off for an about over the limit`() {
        signIn("+66800000045")
        // The intent carries the page id and its current about text.
        val intent = PageAboutActivity.createIntent(app, "page-account-45", "Khao soi, all day.")
        // setup runs the activity to resumed; recreate destroys it and builds a new one, and get
        // returns that new instance, so the check runs on the rebuilt screen.
        val about = Robolectric.buildActivity(PageAboutActivity::class.java, intent).setup().recreate().get()
        val save = waitFor("the save action") { find<Toolbar>(about.window.decorView)?.menu?.findItem(R.id.action_submit) }
        // The phrase is 19 characters, so eleven of them make 209, over the 200 limit.
        find<EditText>(about.requireViewById(R.id.edtAbout))!!.setText("Khao soi, all day. ".repeat(11))
        // The item was taken before typing; its enabled state must follow the new text.
        assertFalse(save.isEnabled)
    }

    /**
     * Opens the profile's row [row], types the [text] the editor gives (once it gives one: the editor has read the page)
     * into the editor's field and saves it with [action]; the editor closes.
     */
    private fun <T : BaseActivity> edit(profile: BaseActivity, row: Int, type: Class<T>, field: Int, action: Int, text: (T) -> String?) {
        click(profile.requireViewById(row))
        // Takes the next started intent, so the row click must have started exactly this editor.
        val editor = open(type, waitFor("the ${type.simpleName}") { shadowOf(app).nextStartedActivity })
        // text is called again on each try, so it may return null until the editor is ready.
        val typed = waitFor("the ${type.simpleName} ready") { text(editor) }
        // The field is looked up inside the given view and must be shown before the text is set.
        waitFor("the field") { find<EditText>(editor.requireViewById(field))?.takeIf { it.isShown } }.setText(typed)
        waitFor("the save action") { shadowOf(editor).clickMenuItem(action).takeIf { it } }
        waitFor("the ${type.simpleName} to close") { editor.isFinishing.takeIf { it } }
    }
}
