/*
 * Runs the profile screen of user-feed-1 against the test application's server, whose in-memory
 * records show what the app uploaded and stored. The photo test answers the picker through the
 * shadow's receiveResult, for the request the edit button started; the pages-row test first makes
 * the user the page's owner so the row lists it. The profile getter and the @After method share
 * the user's live profile map: one reads what the server wrote, the other removes the photo, along
 * with the photos and uploads data, so later tests see the seed.
 */
package com.meltatra.longtunman.feature.profile

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.view.View
import com.meltatra.longtunman.R
import com.meltatra.longtunman.TestLongTunManApplication
import com.meltatra.longtunman.feature.auth.click
import com.meltatra.longtunman.feature.auth.find
import com.meltatra.longtunman.feature.auth.open
import com.meltatra.longtunman.feature.auth.shownTexts
import com.meltatra.longtunman.feature.auth.signIn
import com.meltatra.longtunman.feature.auth.texts
import com.meltatra.longtunman.feature.auth.waitFor
import com.meltatra.longtunman.feature.auth.hideWindow
import com.meltatra.longtunman.feature.auth.showWindow
import com.meltatra.longtunman.feature.auth.started
import com.meltatra.longtunman.common.feed.view.YourPageView
import com.meltatra.longtunman.feature.profile.activity.PageProfileActivity
import standin.GraphqlStandInServer
import com.meltatra.longtunman.feature.composer.Composing
import com.meltatra.longtunman.feature.profile.activity.UserProfileActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * On the user's own profile the header's edit-photo button opens the device's photo picker; the photo picked
 * is uploaded and the server keeps it as the user's profile photo. Two photos picked for the one photo are refused
 * with the picker's limit dialog, and nothing is uploaded.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class ProfilePhotoJobTest {

    @Suppress("UNCHECKED_CAST")
    private val profile: MutableMap<String, Any?>
        get() = (TestLongTunManApplication.server.data["users"] as List<Map<String, Any?>>)
            .single { it["id"] == "user-feed-1" }["profile"] as MutableMap<String, Any?>

    /** The server's data stays as the seed gives it for the other tests. */
    @After
    fun forgetPhoto() {
        profile.remove("photo")
        listOf("photos", "uploads").forEach { TestLongTunManApplication.server.data.remove(it) }
    }

    @Test
    fun thePickedPhotoBecomesTheUsersProfilePhoto() {
        signIn("+66811110001")
        val screen = open(UserProfileActivity::class.java, UserProfileActivity.createIntent(RuntimeEnvironment.getApplication(), "user-feed-1"))
        waitFor("the user's profile") { screen.shownTexts().takeIf { "Somchai Writer" in it } }
        // The button is matched on both its id and isShown, so a hidden view with that id is
        // passed over.
        val edit = waitFor("the edit-photo button") { find<View>(screen.window.decorView) { it.id == R.id.btnEditProfilePhoto && it.isShown } }
        click(edit)
        // The intent of the request the click started; receiveResult needs it to answer that
        // request.
        val first = waitFor("the photo picker") { shadowOf(screen).nextStartedActivityForResult?.intent }
        // Two file URIs in one ClipData, as a multi-select picker returns them.
        val two = ClipData.newRawUri(null, Uri.fromFile(Composing.photo("a.jpg"))).apply { addItem(ClipData.Item(Uri.fromFile(Composing.photo("b.jpg")))) }
        shadowOf(screen).receiveResult(first, Activity.RESULT_OK, Intent().apply { clipData = two })
        // The limit text is the format string filled in with 1, the number of photos allowed here.
        val limit = screen.getString(R.string.photo_options__photo_limit, 1)
        // The dialog is dismissed so it does not stay in front for the second pick.
        waitFor("the limit dialog") { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }?.takeIf { limit in texts(it.window!!.decorView) } }.dismiss()
        // No photo on the profile shows the refused pick stored nothing.
        assertNull(profile["photo"])

        click(edit)
        val picker = waitFor("the photo picker") { shadowOf(screen).nextStartedActivityForResult?.intent }
        // A single photo comes back as the intent's data, not as ClipData.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(Composing.photo("me.jpg"))))
        // Null until the server keeps the new photo; then its map, size included.
        val photo = waitFor("the new profile photo on the server") { profile["photo"] as Map<*, *>? }
        assertEquals(64, (photo["size"] as Map<*, *>)["width"])
    }
    /** The user's own profile lists the pages the user runs in its pages row; tapping one opens it, and the server keeps the tap. */
    @Test
    fun thePagesRowOpensTheUsersPage() {
        // records yields the live map, so the admins written here become the server's.
        val page = GraphqlStandInServer.records(TestLongTunManApplication.server.data, "pages").first { it["id"] == "page-feed-1" }
        // Makes user-feed-1 the page's owner, so the user's pages row lists this page.
        page["admins"] = listOf(mapOf("user" to "user-feed-1", "role" to "owner", "permissions" to listOf("edit", "manage")))
        try {
            signIn("+66811110001")
            val screen = open(UserProfileActivity::class.java, UserProfileActivity.createIntent(RuntimeEnvironment.getApplication(), "user-feed-1"))
            showWindow(screen)
            val row = waitFor("the page in the pages row") { find<YourPageView>(screen.window.decorView) { it.isShown && "Bangkok Travel Notes" in texts(it) } }
            // The row's first child takes the tap.
            click(row.getChildAt(0))
            waitFor("the tap kept") {
                GraphqlStandInServer.records(TestLongTunManApplication.server.data, "page_actions").firstOrNull { it["page"] == "page-feed-1" && it["user"] == "user-feed-1" }
            }
            // started gives the started intent; its PAGE_ID extra must be the page tapped.
            assertEquals("page-feed-1", waitFor("the page's profile") { started(PageProfileActivity::class.java) }.getStringExtra("PAGE_ID"))
            hideWindow(screen)
            screen.finish()
        } finally {
            // Runs even if a step fails: the admins go and the tap's records are removed.
            page.remove("admins")
            GraphqlStandInServer.records(TestLongTunManApplication.server.data, "page_actions").removeAll { it["user"] == "user-feed-1" && it["page"] == "page-feed-1" }
        }
    }
}
