/*
 * Changes two notification settings on the settings screen, then opens a second instance of the
 * screen, which has to read them back from where they were kept rather than from the first
 * screen's views.
 */
package com.meltatra.longtunman.feature.notificationSetting

import android.view.View
import android.widget.CompoundButton
import app.fragment.base.openMore
import app.fragment.base.openRow
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.auth.click
import com.meltatra.longtunman.feature.auth.open
import com.meltatra.longtunman.feature.auth.shown
import com.meltatra.longtunman.feature.auth.waitFor
import com.meltatra.longtunman.feature.notificationSetting.activity.NotificationSettingActivity
import notification.topics.TopicSubscriber
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** From the More menu a user narrows recommendations to followed accounts and turns question alerts off. */
@RunWith(RobolectricTestRunner::class)
class NotificationSettingActivityTest {

    @Test
    fun `the chosen notifications are kept for the next visit`() {
        val screen = openMore("+66800000034").openRow(R.id.vNotification, NotificationSettingActivity::class.java)
        click(waitFor("the following choice") { shown(screen.window.decorView, screen.getString(R.string.more__notification_recommend_following)) })
        val questions = screen.requireViewById<View>(R.id.vQuestion).requireViewById<CompoundButton>(R.id.btnSwitch)
        // Question alerts start on, so the click turns them off; with the seed the other way the
        // last assertion would fail.
        assertTrue(questions.isChecked)
        click(questions)

        // createIntent takes the first screen as its context; the new instance is set up from
        // scratch, and its manager's audience shows the following choice was kept.
        val again = open(NotificationSettingActivity::class.java, NotificationSettingActivity.createIntent(screen))
        assertEquals(TopicSubscriber.Audience.FOLLOWING_ONLY, again.notificationSettingManager.audience)
        assertFalse(again.requireViewById<View>(R.id.vQuestion).requireViewById<CompoundButton>(R.id.btnSwitch).isChecked)
    }
}
