/*
 * Records the current screen name and forwards each screen view to every listener in list order.
 */
package app.analytics

import android.app.Activity

class ScreenNameTracker(private val listeners: List<AnalyticsSink>) {
    var currentScreenName: String = ""
        private set

    fun trackScreen(activity: Activity, screenName: String) {
        // The name is set before the listeners are called, so any read during their callbacks sees
        // the new screen.
        currentScreenName = screenName

        listeners.forEach { it.logScreenView(activity, screenName) }
    }
}
