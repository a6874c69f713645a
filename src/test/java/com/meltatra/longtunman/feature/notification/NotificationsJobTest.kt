package com.meltatra.longtunman.feature.notification

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.auth.click
import com.meltatra.longtunman.feature.auth.open
import com.meltatra.longtunman.feature.auth.shown
import com.meltatra.longtunman.feature.auth.shownTexts
import com.meltatra.longtunman.feature.auth.signIn
import com.meltatra.longtunman.feature.auth.started
import com.meltatra.longtunman.feature.auth.texts
import com.meltatra.longtunman.feature.auth.waitFor
import com.meltatra.longtunman.feature.feed.feedFragment.activity.SingleFeedActivity
import com.meltatra.longtunman.feature.main.activity.MainActivity
import com.meltatra.longtunman.feature.notification.activity.NotificationsActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job 33: a signed-in user opens the notifications from the navigation bar and sees them, newest first; a share
 * notification opens the posts that share the user's profile.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationsJobTest {

    @Test
    fun `a user sees the notifications`() {
        val main = open(MainActivity::class.java, signIn("+66800000033"))
        click(main.requireViewById<View>(R.id.vProfileNavigation).requireViewById(R.id.vNotificationBadgeLayout))
        val notifications = open(NotificationsActivity::class.java, waitFor("the notifications screen") { started(NotificationsActivity::class.java) })
        waitFor("the notifications") { notifications.shownTexts().takeIf { "Welcome aboard" in it || "Night markets of Bangkok" in it } }

        // The list's rows, from its top down (the window shows a few at a time).
        val list = notifications.requireViewById<RecyclerView>(R.id.recyclerView)
        val rows = (0 until list.adapter!!.itemCount).flatMap { position ->
            list.scrollToPosition(position)
            shadowOf(Looper.getMainLooper()).idle()
            list.findViewHolderForAdapterPosition(position)?.itemView?.let { texts(it) }.orEmpty()
        }
        val comment = rows.indexOf("Night markets of Bangkok")
        assertTrue(comment >= 0 && "Malee Reader" in rows && "Bangkok Travel Notes" in rows && comment < rows.indexOf("Welcome aboard"))

        list.scrollToPosition(0)
        click(waitFor("the share notification") { shown(notifications.window.decorView, "Malee Reader") })
        val shares = open(SingleFeedActivity::class.java, waitFor("the shares' screen") { started(SingleFeedActivity::class.java) })
        waitFor("the post that shares the profile") { shares.shownTexts().takeIf { "Malee knows every noodle stall." in it } }
    }
}
