package com.meltatra.longtunman.feature.activityLog

import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.activityLog.activity.ActivityLogActivity
import com.meltatra.longtunman.feature.auth.signInAs
import com.meltatra.longtunman.feature.auth.startFromLauncher
import com.meltatra.longtunman.feature.auth.texts
import com.meltatra.longtunman.feature.auth.waitFor
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 46: the activity log lists what the signed-in user did, newest first (here, the accounts the user follows). */
@RunWith(RobolectricTestRunner::class)
class ActivityLogJobTest {

    @Test
    fun readTheActivityLog() {
        signInAs("+66811111111")
        startFromLauncher()
        val app = RuntimeEnvironment.getApplication()
        val log = Robolectric.buildActivity(ActivityLogActivity::class.java, ActivityLogActivity.createIntent(app)).setup().get()
        val page = app.getString(R.string.activity_log__description_start_following, "Bangkok Eats")
        val user = app.getString(R.string.activity_log__description_start_following, "Niran Chaiyo")
        val shown = waitFor("the followed accounts in the log") { texts(log.window.decorView).takeIf { user in it } }
        assertTrue(shown.indexOf(page) in 0 until shown.indexOf(user))
    }
}
