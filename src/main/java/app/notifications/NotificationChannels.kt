/*
 * Sets up the app's notification channels on Android O and later and answers whether
 * notifications, or a single channel, are enabled. createChannels builds every current channel
 * with the same importance and a silent sound, removes the older channel ids, and then registers
 * the new set in one call. Below O, channel creation does nothing, and the enabled checks fall
 * back to the app-wide notification switch.
 */
package app.notifications

import android.app.NotificationManager
import android.content.Context
import android.media.AudioAttributes
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import app.resources.StringRes

class NotificationChannels {

    companion object {
        /**
         * createChannels is the only reader and runs only on O or later, which is above N, so
         * every channel created gets IMPORTANCE_HIGH and the MIN branch never reaches a channel.
         */
        private val importance = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            NotificationManager.IMPORTANCE_HIGH
        } else {
            NotificationManager.IMPORTANCE_MIN
        }
    }

    /**
     * Removes the channel ids that the "_v1" ids in createChannels replace, so users don't see
     * both sets in system settings; createChannels calls it just before registering the new
     * channels.
     */
    private fun deleteLegacyChannels(context: Context) {
        val notificationManager = NotificationManagerCompat.from(context)
        val channelIds = listOf(
            "channel_01",
            "04_quarantine",
            "01_post",
            "02_comment",
            "03_reply",
            "04_qualify",
            "05_sponsor",
            "06_diamond",
            "07_payment",
            "32_upload",
            "40_audio",
            "99_default",
        )
        channelIds.forEach(notificationManager::deleteNotificationChannel)
    }

    /**
     * Removes every notification this app has posted, on any channel.
     */
    fun cancelAllNotifications(context: Context) {
        val notificationService = context.getSystemService(Context.NOTIFICATION_SERVICE)
        val notificationManager = notificationService as NotificationManager
        notificationManager.cancelAll()
    }

    /**
     * On O and later this is per channel: an unknown id gives false, and so does a channel the
     * user set to IMPORTANCE_NONE. Below O, channels don't exist, so it reports the app-wide
     * setting for any id.
     */
    fun isChannelEnabled(context: Context, channelId: String): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationService = context.getSystemService(Context.NOTIFICATION_SERVICE)
            val notificationManager = notificationService as? android.app.NotificationManager
            val rawNotificationChannel = notificationManager?.getNotificationChannel(channelId)
            // A missing manager or channel gives false here, and the && then short-circuits so the
            // cast below never runs on null.
            val enabled = rawNotificationChannel != null
            return enabled &&
                ((rawNotificationChannel as android.app.NotificationChannel).importance !=
                    android.app.NotificationManager.IMPORTANCE_NONE)
        }
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    /**
     * App-wide switch only; individual channels turned off on O and later are not checked.
     */
    fun areNotificationsEnabled(context: Context): Boolean {
        val notificationManager = NotificationManagerCompat.from(context)
        return notificationManager.areNotificationsEnabled()
    }

    /**
     * Settings such as sound must be on a channel before it is registered, because after creation
     * the system keeps the user's choices and ignores later changes to them; that is why sounds
     * are set before createNotificationChannels.
     */
    fun createChannels(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelList = listOf(
                NotificationChannelFactory.create(
                    "02_comment_v1",
                    context.getString(StringRes.COMMENT),
                    importance
                ),

                NotificationChannelFactory.create(
                    "01_post_v1",
                    context.getString(StringRes.POST),
                    importance
                ),

                NotificationChannelFactory.create(
                    "03_reply_v1",
                    context.getString(StringRes.REPLY),
                    importance
                ),

                NotificationChannelFactory.create(
                    "04_qualify_v1",
                    context.getString(StringRes.QUALIFY),
                    importance
                ),

                NotificationChannelFactory.create(
                    "08_upload_v1",
                    context.getString(StringRes.UPLOAD),
                    importance
                ),

                NotificationChannelFactory.create(
                    "05_sponsor_v1",
                    context.getString(StringRes.SPONSOR),
                    importance
                ),

                NotificationChannelFactory.create(
                    "07_payment_v1",
                    context.getString(StringRes.PAYMENT),
                    importance
                ),

                NotificationChannelFactory.create(
                    "09_audio_v1",
                    context.getString(StringRes.AUDIO),
                    importance
                ),

                NotificationChannelFactory.create(
                    "06_diamond_v1",
                    context.getString(StringRes.DIAMOND),
                    importance
                ),

                NotificationChannelFactory.create(
                    "10_default_v1",
                    context.getString(StringRes.DEFAULT),
                    importance,
                ),
            )
            // Each channel gets a null sound Uri, so none plays a sound; only "09_audio_v1" is
            // tagged USAGE_MEDIA and all others USAGE_NOTIFICATION, for example "02_comment_v1"
            // gets USAGE_NOTIFICATION.
            channelList.forEach {
                val alarmSound: android.net.Uri? = null
                val usage = when (it.id) {
                    "09_audio_v1" -> AudioAttributes.USAGE_MEDIA
                    else -> AudioAttributes.USAGE_NOTIFICATION
                }
                @Suppress("DEPRECATION")
                it.setSound(
                    alarmSound,
                    AudioAttributes.Builder()
                        .setUsage(usage)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build()
                )
            }
            deleteLegacyChannels(context)
            NotificationManagerCompat.from(context).createNotificationChannels(channelList)
        }
    }
}
