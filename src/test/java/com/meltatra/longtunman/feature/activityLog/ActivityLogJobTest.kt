package com.meltatra.longtunman.feature.activityLog

import app.fragment.base.openMore
import app.fragment.base.openRow
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.activityLog.activity.ActivityLogActivity
import com.meltatra.longtunman.feature.auth.texts
import com.meltatra.longtunman.feature.auth.waitFor
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 46: the activity log, opened from the More menu, lists what the signed-in user did, newest first (here, the
 * accounts the user follows).
 */
@RunWith(RobolectricTestRunner::class)
class ActivityLogJobTest {

    @Test
    fun readTheActivityLog() {
        val log = openMore("+66811111111").openRow(R.id.vActivityLog, ActivityLogActivity::class.java)
        val page = log.getString(R.string.activity_log__description_start_following, "Bangkok Eats")
        val user = log.getString(R.string.activity_log__description_start_following, "Niran Chaiyo")
        val shown = waitFor("the followed accounts in the log") { texts(log.window.decorView).takeIf { user in it } }
        assertTrue(shown.indexOf(page) in 0 until shown.indexOf(user))
    }
}
