/*
 * Wraps the NotificationChannel constructor, which exists only from Android O, so callers need an
 * API check.
 */
package app.notifications

import android.app.NotificationChannel
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * Builds the channels that NotificationChannels registers.
 */
@RequiresApi(Build.VERSION_CODES.O)
object NotificationChannelFactory {
    /**
     * Each call returns a new channel, not yet registered with the system.
     */
    fun create(id: String, name: String, importance: Int): NotificationChannel = NotificationChannel(id, name, importance)
}
