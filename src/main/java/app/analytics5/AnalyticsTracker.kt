package app.analytics5

import android.os.Bundle

/**
 * Keeps bundles by key beside a screen's instance state, so a launcher started from the screen
 * finds its state again after recreation.
 */
interface AnalyticsTracker {
    fun getSavedBundle(key: String): Bundle?

    fun putSavedBundle(key: String, bundle: Bundle)
}
