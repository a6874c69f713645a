/*
 * Gives access to an EventTracker for logging analytics events.
 */
package app.analytics

interface AnalyticsProvider {
    val eventTracker: EventTracker
}
