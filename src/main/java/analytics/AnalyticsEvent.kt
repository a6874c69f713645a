package analytics

import app.analytics.EventTracker

/**
 * The analytics records under the names the menus and insight screens build them by: a view click
 * is EventTracker's ViewClickEvent (unverified unless said).
 */
object AnalyticsEvent {
    @Suppress("FunctionName")
    fun ViewClickEvent(viewTag: String, viewPath: String, isVerified: Boolean = false) =
        EventTracker.ViewClickEvent(viewTag, viewPath, isVerified)

    @Suppress("FunctionName")
    fun ViewClick(viewTag: String, viewPath: String, isVerified: Boolean = false) =
        EventTracker.ViewClickEvent(viewTag, viewPath, isVerified)
}

/** Logs a view click, under the name the create menu calls it by. */
fun EventTracker.trackViewClick(event: EventTracker.ViewClickEvent) = logViewClick(event)
