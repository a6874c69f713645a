package com.meltatra.longtunman.feature.service.firebase

import android.app.PendingIntent
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.analytics.EventTracker
import app.prefs.AppPreferences
import app.push.service.MessagingServiceBase
import com.google.firebase.messaging.RemoteMessage
import com.meltatra.longtunman.R
import notification.topics.TopicSubscriber
import javax.inject.Inject

/**
 * The app's push receiver. A new token is stored and the topic subscriptions are sent again for it.
 * A message of a silent type goes to the screens listening for it; any other is shown, and a tap
 * on it opens the launcher (the splash) with the message's data as extras (NOTIFICATION_ID,
 * NOTIFICATION_ARTICLE_ID, NOTIFICATION_TYPE, ...) and IS_PUSH_NOTIFICATION, which the splash
 * routes and logs.
 */
class MyFirebaseMessagingService : MessagingServiceBase() {

    @Inject
    lateinit var externalAnalyticsUtil: EventTracker

    @Inject
    lateinit var notificationSettingManager: TopicSubscriber

    @Inject
    lateinit var preferenceStore: AppPreferences

    @Inject
    lateinit var silentNotificationManager: SilentNotificationManager

    override fun onNewToken(token: String) {
        preferenceStore.setFirebaseToken(token)
        notificationSettingManager.syncSubscriptions()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data
        if (silentNotificationManager.dispatch(data[EXTRA_TYPE], remoteMessage)) return

        val launch = packageManager.getLaunchIntentForPackage(packageName) ?: return
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        data.forEach { (key, value) -> launch.putExtra(key, value) }
        // A topic message names its topic in from ("/topics/<name>").
        if (EXTRA_TOPIC !in data && remoteMessage.from?.startsWith(TOPICS) == true) {
            launch.putExtra(EXTRA_TOPIC, remoteMessage.from!!.removePrefix(TOPICS))
        }
        launch.putExtra("IS_PUSH_NOTIFICATION", true)

        val id = (data["NOTIFICATION_ID"] ?: remoteMessage.messageId ?: System.currentTimeMillis().toString()).hashCode()
        val contentIntent = PendingIntent.getActivity(
            this, id, launch, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(this, DEFAULT_CHANNEL)
            .setSmallIcon(R.drawable.img_24_solid_notification)
            .setContentTitle(remoteMessage.notification?.title ?: data["title"])
            .setContentText(remoteMessage.notification?.body ?: data["body"])
            .setAutoCancel(true)
            .setContentIntent(contentIntent)
            .build()
        NotificationManagerCompat.from(this).notify(id, notification)
    }

    private companion object {
        const val EXTRA_TYPE = "NOTIFICATION_TYPE"
        const val EXTRA_TOPIC = "NOTIFICATION_TOPIC"
        const val TOPICS = "/topics/"
        const val DEFAULT_CHANNEL = "10_default_v1"
    }
}
