/*
 * Walks a signed-in user through the page maker twice from the page list screen. The first time
 * the user creates a new page; the second time, reached from the same list, the user transfers the
 * account to a page after confirming a dialog. After each flow the test finds the resulting page
 * in the test server's pages data by name. It checks that the page's admins hold only the user's
 * ID and that the about text was kept. It also checks that the first profile intent carries the
 * new page's ID, and that the transferred page's follower count is 3.
 */
package com.meltatra.longtunman.feature.createPage

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import app.fragment.base.openMore
import app.fragment.base.openRow
import com.meltatra.longtunman.R
import com.meltatra.longtunman.TestLongTunManApplication
import com.meltatra.longtunman.feature.auth.click
import com.meltatra.longtunman.feature.auth.find
import com.meltatra.longtunman.feature.auth.open
import com.meltatra.longtunman.feature.auth.shown
import com.meltatra.longtunman.feature.auth.waitFor
import com.meltatra.longtunman.feature.auth.withinWindow
import com.meltatra.longtunman.feature.createPage.activity.CreatePageActivity
import com.meltatra.longtunman.feature.pageList.activity.PageListActivity
import com.meltatra.longtunman.feature.profile.activity.PageProfileActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * From the user's page list a user makes a new page with a name and an about text, then lands on its profile;
 * and, the same way, turns the user's own account into a page (its followers carried over), once confirmed.
 */
@RunWith(RobolectricTestRunner::class)
class CreatePageActivityTest {
    /**
     * A getter, so the application is fetched each time it is read.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    @Config(qualifiers = "w411dp-h800dp")
    fun `a user makes a page, and transfers the account to a page, and the server keeps both under the user`() {
        // Signs in through openMore with the phone number and opens the page list from the more
        // screen's row.
        val pages = openMore("+66800000044").openRow(R.id.vYourPage, PageListActivity::class.java)
        click(waitFor("the create row") { shown(pages.window.decorView, pages.getString(R.string.page_create__title)) })
        // The page maker is started with a plain startActivity, so its intent is read from the
        // application's shadow.
        val create = open(CreatePageActivity::class.java, waitFor("the page maker") { shadowOf(app).nextStartedActivity })
        // The choice must lie inside the 800dp-tall window before it is clicked.
        click(waitFor("the create choice within the window") { create.findViewById<View>(R.id.vCreatePage)?.takeIf { withinWindow(it) } })
        // The field view wraps the EditText, so find locates the editable child inside it.
        find<EditText>(waitFor("the name field") { create.findViewById<View>(R.id.edtDisplayName) })!!.setText("Som Tam Corner")
        find<EditText>(create.requireViewById(R.id.edtAbout))!!.setText("Papaya salads, hot and sour.")
        click(create.requireViewById(R.id.btnNext))

        // Keeps polling until the next started activity is a page profile; other intents are
        // skipped.
        val profile = waitFor("the new page's profile") { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == PageProfileActivity::class.java.name } }
        @Suppress("UNCHECKED_CAST")
        val page = (TestLongTunManApplication.server.data["pages"] as List<Map<String, Any?>>).single { it["name"] == "Som Tam Corner" }
        assertEquals(listOf("user-account-44"), (page["admins"] as List<Map<String, Any?>>).map { it["user"] })
        assertEquals("Papaya salads, hot and sour.", (page["profile"] as Map<String, Any?>)["about"])
        // The extra's key is not fixed; any extra equal to the page's ID passes.
        assertTrue(profile.extras!!.keySet().any { profile.extras!!.get(it) == page["id"] })

        // The page list screen stays open, so the transfer starts from the same create row.
        click(waitFor("the create row") { shown(pages.window.decorView, pages.getString(R.string.page_create__title)) })
        val transfer = open(CreatePageActivity::class.java, waitFor("the page maker") { shadowOf(app).nextStartedActivity })
        click(waitFor("the transfer choice within the window") { transfer.findViewById<View>(R.id.vTransferPage)?.takeIf { withinWindow(it) } })
        find<EditText>(waitFor("the page's name field") { transfer.findViewById<View>(R.id.displayNameField) })!!.setText("Page Maker's Kitchen")
        find<EditText>(transfer.requireViewById(R.id.aboutField))!!.setText("The same cook, now a page.")
        click(transfer.requireViewById(R.id.btnConfirmTransfer))
        // The transfer needs the confirmation dialog's positive button.
        click(waitFor("the confirmation") { (ShadowDialog.getLatestDialog() as AlertDialog?)?.getButton(DialogInterface.BUTTON_POSITIVE) })
        waitFor("the page's profile") { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == PageProfileActivity::class.java.name } }
        @Suppress("UNCHECKED_CAST")
        val moved = (TestLongTunManApplication.server.data["pages"] as List<Map<String, Any?>>).single { it["name"] == "Page Maker's Kitchen" }
        assertEquals(listOf("user-account-44"), (moved["admins"] as List<Map<String, Any?>>).map { it["user"] })
        assertEquals("The same cook, now a page.", (moved["profile"] as Map<String, Any?>)["about"])
        // The transferred page carries a follower count of 3.
        assertEquals(mapOf("count" to 3), moved["followers"])
    }
}
