/*
 * Walks one signed-in user through the notifications screen against the test application's server,
 * whose in-memory data both feeds the screens and records what the app sends back. Every wait goes
 * through waitFor, which retries its block until the block gives a non-null value and then returns
 * that value, so each step starts only once the screen it needs is up. The invitation part reads
 * and writes the server's records in place: it keeps the page's admins before acting, and its
 * finally block writes them and the invitation statuses back so the seed holds for later tests.
 */
package com.meltatra.longtunman.feature.notification

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.business.invite.InvitationView
import app.business.invite.PageInvitationView
import com.meltatra.longtunman.R
import com.meltatra.longtunman.TestLongTunManApplication
import com.meltatra.longtunman.feature.auth.click
import com.meltatra.longtunman.feature.auth.find
import com.meltatra.longtunman.feature.auth.shown
import com.meltatra.longtunman.feature.auth.open
import com.meltatra.longtunman.feature.auth.scrollTo
import com.meltatra.longtunman.feature.auth.shownTexts
import com.meltatra.longtunman.feature.auth.signIn
import com.meltatra.longtunman.feature.auth.started
import com.meltatra.longtunman.feature.auth.texts
import com.meltatra.longtunman.feature.auth.waitFor
import com.meltatra.longtunman.feature.feed.feedFragment.activity.SingleFeedActivity
import com.meltatra.longtunman.feature.main.activity.MainActivity
import com.meltatra.longtunman.feature.notification.activity.NotificationsActivity
import com.meltatra.longtunman.feature.profile.activity.PageProfileActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.GraphqlStandInServer

/**
 * A signed-in user opens the notifications from the navigation bar and sees them, newest first; a share
 * notification opens the posts that share the user's profile; in the page invites the user accepts a page's invitation
 * to be its editor and the page opens, in the business invites declines a business's, then, invited again, declines the
 * page's; each declined row leaves the list (both invitations are put back after).
 */
@RunWith(RobolectricTestRunner::class)
class NotificationsJobTest {

    @Test
    fun `a user sees the notifications`() {
        val main = open(MainActivity::class.java, signIn("+66800000033"))
        click(main.requireViewById<View>(R.id.vProfileNavigation).requireViewById(R.id.vNotificationBadgeLayout))
        // The badge's click only starts an intent; open builds the notifications screen from it,
        // once started has one to give.
        val notifications = open(NotificationsActivity::class.java, waitFor("the notifications screen") { started(NotificationsActivity::class.java) })
        // Either text is enough here, as only the rows near the top may be laid out yet.
        waitFor("the notifications") { notifications.shownTexts().takeIf { "Welcome aboard" in it || "Night markets of Bangkok" in it } }

        // The list's rows, from its top down (the window shows a few at a time).
        val list = notifications.requireViewById<RecyclerView>(R.id.recyclerView)
        // A RecyclerView binds only the rows near its window, so each position is scrolled to and
        // the main looper idled until its holder is bound; a position still unbound adds nothing,
        // and flatMap joins every row's texts in adapter order.
        val rows = (0 until list.adapter!!.itemCount).flatMap { position ->
            list.scrollToPosition(position)
            shadowOf(Looper.getMainLooper()).idle()
            list.findViewHolderForAdapterPosition(position)?.itemView?.let { texts(it) }.orEmpty()
        }
        val comment = rows.indexOf("Night markets of Bangkok")
        // Newest first means the comment's title comes before the welcome row; were the welcome
        // row missing, indexOf gives -1 and the check fails.
        assertTrue(comment >= 0 && "Malee Reader" in rows && "Bangkok Travel Notes" in rows && comment < rows.indexOf("Welcome aboard"))

        // The collecting loop left the list at its end, so it goes back to the top, where the
        // share row is.
        list.scrollToPosition(0)
        click(waitFor("the share notification") { shown(notifications.window.decorView, "Malee Reader") })
        val shares = open(SingleFeedActivity::class.java, waitFor("the shares' screen") { started(SingleFeedActivity::class.java) })
        waitFor("the post that shares the profile") { shares.shownTexts().takeIf { "Malee knows every noodle stall." in it } }

        val data = TestLongTunManApplication.server.data
        // The page table's records come first and the business table's after, so below first() is
        // a page invitation and last() a business one; a status written to these maps is written
        // to the server's data.
        val invitations = GraphqlStandInServer.records(data, "page_admin_invitations") + GraphqlStandInServer.records(data, "business_admin_invitations")
        val page = GraphqlStandInServer.records(data, "pages").first { it["id"] == "page-account-45" }
        // Kept before the accept adds the user as an editor, so both the re-invite and the finally
        // block can give the page its old admins back.
        val admins = page["admins"]
        try {
            val tabs = find<RecyclerView>(notifications.requireViewById(R.id.vMenuBar))!!
            click(scrollTo<TextView>(tabs, "the page invites") { it.text.toString() == notifications.getString(R.string.notifications__page_invite) })
            val invitation = waitFor("the page's invitation") { find<PageInvitationView>(list) { it.isShown && shown(it, "Khao Soi Club") != null } }
            click(invitation.requireViewById(R.id.btnAccept))
            waitFor("the page opened") { started(PageProfileActivity::class.java) }
            // single fails if the user is missing from the admins or is there twice.
            assertEquals("editor", (page["admins"] as List<Map<*, *>>).single { it["user"] == "user-account-33" }["role"])

            click(scrollTo<TextView>(tabs, "the business invites") { it.text.toString() == notifications.getString(R.string.notifications__business_invite) })
            val business = waitFor("the business's invitation") { find<InvitationView>(list) { it.isShown && shown(it, "Khao Soi Club Ads") != null } }
            click(business.requireViewById(R.id.btnDecline))
            waitFor("the invitation declined") { invitations.last()["status"].takeIf { it == "inactive" } }
            waitFor("the declined business's row gone") { list.takeIf { find<InvitationView>(it) { v -> v.isShown } == null } }
            // Declining the business's invitation leaves the page invitation as the accept left
            // it, active.
            assertEquals("active", invitations.first()["status"])

            // Invited again, the user declines the page's invitation this time, and its row leaves too.
            page["admins"] = admins
            // With the admins and the status put back, the server offers the page's invitation
            // again, so its row comes back under the page invites.
            invitations.first()["status"] = "invited"
            click(scrollTo<TextView>(tabs, "the page invites") { it.text.toString() == notifications.getString(R.string.notifications__page_invite) })
            val again = waitFor("the page's invitation again") { find<PageInvitationView>(list) { it.isShown && shown(it, "Khao Soi Club") != null } }
            click(again.requireViewById(R.id.btnDecline))
            waitFor("the page's invitation declined") { invitations.first()["status"].takeIf { it == "inactive" } }
            waitFor("the declined page's row gone") { list.takeIf { find<PageInvitationView>(it) { v -> v.isShown } == null } }
        } finally {
            // Runs even when a step fails, putting back the admins and every invitation's status.
            page["admins"] = admins
            invitations.forEach { it["status"] = "invited" }
        }
    }
}
