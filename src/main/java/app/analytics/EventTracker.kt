/*
 * Defines the event-logging contract that AnalyticsLogger implements, along with the click event
 * and virtual item types its callers pass.
 */
package app.analytics

import android.os.Bundle
import app.util.collection.ValueHolder

interface EventTracker {
    /**
     * isVerified defaults to false, so AnalyticsLogger adds the "dev_" prefix to the tag unless
     * the caller sets it.
     */
    data class ViewClickEvent(val viewTag: String, val viewPath: String, val isVerified: Boolean = false)

    /**
     * itemName is sent as the "item_name" param of spend events.
     */
    enum class VirtualItem(val itemName: String) {
        SEND_DIAMOND("diamond"),
        INVEST_DISCUSSION("invest_discussion_1d")
    }

    fun logFetchList()

    fun logViewClick(viewClickEvent: ViewClickEvent)

    fun logSpendEnergy(stockId: String)

    /**
     * valueToSum defaults to null, which sends the event with no value param.
     */
    fun logEvent(eventName: String, bundle: Bundle?, valueToSum: Double? = null)

    fun logArticlePlaybackSpeed(mediaType: AnalyticsLogger.MediaType, articleId: String, speed: Float)

    fun logPlaybackSpeed(mediaType: AnalyticsLogger.MediaType, speed: Float)

    fun logEndArticle(mediaType: AnalyticsLogger.MediaType, articleId: String, playTimeMsec: Long)

    fun logSearch(searchTerm: String)

    fun logDebugStep(step: String, bundle: Bundle?)

    fun logLogin(method: String)

    fun logDebugError(errorSource: String, exception: Throwable)

    val screenTracker: ValueHolder<String>
    fun flushImpressions()
    fun onFeedImpression(isAdImpression: Boolean, isAdRemnant: Boolean)
}
