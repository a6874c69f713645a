package app.analytics

import android.os.Bundle

/** Logs a screen's named event, with its properties, through the app's event tracker. */
object TrackingHelper {
    fun logEvent(tracker: EventTracker, eventName: String, bundle: Bundle?) {
        tracker.logEvent(eventName, bundle)
    }
}
