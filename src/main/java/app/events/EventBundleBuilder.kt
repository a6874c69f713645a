/*
 * Builds a Bundle of request parameters for an app event. The event type and application id are
 * always included. For custom events, the bundle also holds a JSON array string of the entries
 * that survive filtering. buildEventParameters calls buildCustomEventsArray, which filters a copy
 * of the entries and drops optional ones unless readAppSettingsFlag reports that the settings
 * allow them. Each method first asks CrashShield whether this class is marked crashed and returns
 * null or false if so. It also records any thrown error and returns that same fallback.
 */
package app.events

import android.os.Bundle
import app.events.AppEvent.AppEventType
import app.referrer.AppSettings
import app.referrer.SeriesInteractor
import crash.shield.CrashShield
import eventfilter.EventFilter
import eventmodel.AppEventEntry
import org.json.JSONArray

internal object EventBundleBuilder {
    private val LOG_TAG = AppEvent::class.java.simpleName

    @JvmStatic
    fun buildEventParameters(
        event: AppEventType,
        applicationId: String,
        appEvents: List<AppEventEntry>
    ): Bundle? {
        if (CrashShield.isCrashed(
                EventBundleBuilder::class.java
        )
        ) {
            return null
        }
        try {
            val eventParameters = Bundle()
            eventParameters.putString("event", event.toString())
            eventParameters.putString("app_id", applicationId)
            var customEventsJSONArrayString: JSONArray?
            if (event == AppEventType.CUSTOM_APP_EVENTS) {
                customEventsJSONArrayString = buildCustomEventsArray(appEvents, applicationId)
                // An empty array after filtering means there is nothing to send, so the whole
                // bundle is null rather than a bundle without custom_events.
                if (customEventsJSONArrayString!!.length() == 0) {
                    return null
                }
                customEventsJSONArrayString?.let { eventParameters.putString("custom_events", it.toString()) }
            }
            return eventParameters
        } catch (e: Throwable) {
            CrashShield.recordCrash(
                e,
                EventBundleBuilder::class.java
            )
            return null
        }
    }

    private fun buildCustomEventsArray(appEvents: List<AppEventEntry>, applicationId: String): JSONArray? {
        if (CrashShield.isCrashed(this)) {
            return null
        }
        try {
            val events = JSONArray()
            // The filter runs on a new list, so the caller's list is left as it was passed.
            val eventsToPersistCatelog = appEvents.toMutableList()
            EventFilter.filter(eventsToPersistCatelog)

            // Missing or unreadable settings yield false, so optional events are skipped by
            // default.
            val skipOptionalEvents = !readAppSettingsFlag(applicationId)

            for (event in eventsToPersistCatelog) {
                if (event.isOptional() && skipOptionalEvents) {
                    // Optional events are dropped unless the app settings allow them.
                    continue
                }
                events.put(event.toJson())
            }

            return events
        } catch (e: Throwable) {
            CrashShield.recordCrash(e, this)
            return null
        }
    }

    private fun readAppSettingsFlag(applicationId: String): Boolean {
        val result = false
        if (CrashShield.isCrashed(this)) {
            return result
        }
        try {
            val settings: AppSettings? = SeriesInteractor.getSettings(applicationId, false)
            // Null settings fall back to false.
            return settings?.allowsOptionalEvents() ?: result
        } catch (e: Throwable) {
            CrashShield.recordCrash(e, this)
        }
        return result
    }
}
