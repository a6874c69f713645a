package app.analytics

import android.app.Activity

/**
 * Told of each screen the user opens (see ScreenNameTracker).
 */
interface AnalyticsSink {
    fun logScreenView(activity: Activity, screenName: String)
}
