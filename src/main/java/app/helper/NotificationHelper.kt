package app.helper

/**
 * What the notification screen's options menu does; the screen builds it as its NotificationDelegate.
 */
interface NotificationHelper {
    fun markAllAsRead()
}
