/*
 * Drives a push message through MyFirebaseMessagingService and follows its notification's tap
 * through the app's start to FeedReadingActivity. On the way, the resumed session must register
 * the device's push token for the signed-in user in the server's data. The test can read that
 * token from AppPreferences because MessagingOnDevice shadows FirebaseMessaging with a fixed token
 * for the JVM. The server's data is shared with other tests, so the token record it checked is
 * deleted at the end.
 */
package com.meltatra.longtunman.feature.service.firebase

import android.app.Notification
import android.app.NotificationManager
import android.os.Bundle
import app.prefs.AppPreferences
import com.google.firebase.messaging.RemoteMessage
import com.meltatra.longtunman.TestLongTunManApplication
import com.meltatra.longtunman.feature.auth.open
import com.meltatra.longtunman.feature.auth.shownTexts
import com.meltatra.longtunman.feature.auth.signInAs
import com.meltatra.longtunman.feature.auth.startFromLauncher
import com.meltatra.longtunman.feature.auth.waitFor
import com.meltatra.longtunman.feature.feed.feedFragment.activity.FeedReadingActivity
import com.meltatra.longtunman.feature.main.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.GraphqlStandInServer

/**
 * A push about a post is shown as a notification; its tap starts the app at the splash, which resumes the
 * session (registering the device's push token for the user), opens the main screen and over it the post.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp", shadows = [MessagingOnDevice::class])
class MyFirebaseMessagingServiceTest {
    /**
     * A getter, so each use returns the application Robolectric set up for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun `a post's push opens the post from its notification`() {
        // The sign-in gives the splash a session to resume, and a user for the token record to
        // belong to.
        signInAs("+66800000032")
        // The extras of the FCM intent, as the library hands them to RemoteMessage: the notification part under gcm.n.*.
        val message = RemoteMessage(Bundle().apply {
            putString("from", "/topics/android.everyone-3")
            putString("google.message_id", "0:1765000000000000%push")
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "A new post")
            putString("gcm.n.body", "Night markets of Bangkok")
            // These data keys route the tap to the post; the id names an article in the server's
            // data, whose title the test waits for below.
            putString("NOTIFICATION_TYPE", "article")
            putString("NOTIFICATION_ARTICLE_ID", "article-feed-1")
        })
        // onMessageReceived is called directly on a service that Robolectric created, the way FCM
        // would deliver the message.
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onMessageReceived(message)

        // single() fails if the message made no notification or more than one, so no other
        // notification may be posted before this.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("A new post", notification.extras.getString(Notification.EXTRA_TITLE))
        // The saved intent behind the notification's PendingIntent is what a tap would start;
        // startFromLauncher prepares it before it is opened.
        open(MainActivity::class.java, startFromLauncher(shadowOf(notification.contentIntent).savedIntent))
        // waitFor polls until its block gives non-null; nextStartedActivity consumes the intent it
        // returns, here the post opened over the main screen.
        val post = waitFor("the post") { shadowOf(app).nextStartedActivity }
        val reading = open(FeedReadingActivity::class.java, post)
        // The body text showing proves that the reading screen loaded the article named by
        // NOTIFICATION_ARTICLE_ID.
        waitFor("the post's title") { reading.shownTexts().takeIf { "Night markets of Bangkok" in it } }

        // records returns the server's live list, so the removal below changes the server's data
        // itself.
        val tokens = GraphqlStandInServer.records(TestLongTunManApplication.server.data, "push_tokens")
        val token = AppPreferences(app).getFirebaseToken()
        // single fails unless exactly one record holds this device's token, and that record must
        // name the signed-in account.
        assertEquals("user-account-32", tokens.single { it["token"] == token }["user"])
        // This runs only if the assertions passed; a failed run leaves the record behind.
        tokens.removeAll { it["token"] == token }
    }
}
