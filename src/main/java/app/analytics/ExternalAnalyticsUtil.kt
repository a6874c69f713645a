package app.analytics

/**
 * The app's analytics: the events of [EventTracker] and the screens of [AnalyticsSink]
 * (AnalyticsLogger).
 */
interface ExternalAnalyticsUtil : EventTracker, AnalyticsSink
