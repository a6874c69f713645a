/*
 * Hands out analytics dependencies, each looked up from the application's entry points through
 * EntryPointResolver with the caller's Context, and exposes three tracking flags as read-only
 * checks. Every getter resolves its dependency again on each call and caches nothing.
 */
package app.analytics5

import android.content.Context
import app.analytics.AnalyticsProvider
import app.analytics.EventTracker
import app.audio.AnalyticsTracker
import app.audio.AudioLastPlayTimeStore
import app.audio.AudioPlaybackProvider
import app.audio.AudioStateProvider
import app.entrypoint.EntryPointResolver

/**
 * Resolves analytics dependencies from their entry points and exposes the tracking flags.
 */
abstract class Tracker {

    companion object {
        private var isTrackingEnabled = false
        private var isReporting = false
        private var isVerbose = false

        /**
         * Gets AnalyticsTracker.
         */
        fun getAnalytics(context: Context): AnalyticsTracker =
            EntryPointResolver.get(context, AudioStateProvider::class.java).state

        fun isTrackingOn(): Boolean = isTrackingEnabled

        fun getEventQueue(context: Context): EventTracker =
            EntryPointResolver.get(context, AnalyticsProvider::class.java).eventTracker

        /**
         * Gets AudioLastPlayTimeStore.
         */
        fun getConfig(context: Context): AudioLastPlayTimeStore =
            EntryPointResolver.get(context, AudioPlaybackProvider::class.java).playback

        fun isReportingOn(): Boolean = isReporting

        /**
         * The click listener in ClickTracker reads this flag on every click; while it returns
         * true, the debounce delay is 0 ms, so every click passes through.
         */
        fun isVerboseOn(): Boolean = isVerbose
    }

}
