/*
 * Sends app analytics events and user properties to Firebase Analytics, and also sends screen
 * views and sign-ups to the Facebook app-events logger. Most log methods build a Bundle of
 * parameters and pass it to logEvent. logEvent records a text copy in the debug stat store, then
 * hands the event to Firebase, adding the value param when a number is given. Feed impressions are
 * not logged one by one: they are counted in memory and sent as summed events. That happens when
 * the count passes a threshold, when the screen name changes, or when flushImpressions is called.
 */
package app.analytics

import android.app.Activity
import android.os.Bundle
import app.bundle.BundleBuilder
import com.facebook.appevents.AppEventsLogger
import app.debug.stats.DebugStatStore
import context.ContextProvider
import app.strings.StringRes
import app.util.collection.ValueHolders
import com.google.firebase.analytics.FirebaseAnalytics

class AnalyticsLogger(
    private val facebookProvider: FacebookLoggerProvider,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val contextProvider: ContextProvider,
    private val exceptionFilters: Scheduler,
    private val debugManager: DebugStatStore
) : ExternalAnalyticsUtil {
    companion object {
        /**
         * The post count must go above this before onFeedImpression flushes, so the flush happens
         * on the 11th impression, not the 10th.
         */
        private const val PostImpressionFlushThreshold = 10
    }

    /**
     * The value is sent as the "upload_status" param of the file_upload event.
     */
    enum class UploadStatus(val value: String) {
        SUCCESS("success"),
        FAILED("failed");
    }

    /**
     * The string is stored as the theme user property.
     */
    enum class Theme(val string: String) {
        DAY("Day"),
        NIGHT("Night"),
    }

    /**
     * These three counters hold impressions seen since the last flush, and flushImpressions resets
     * all of them to zero.
     */
    private var postImpressionCount = 0
    private var adImpressionCount = 0
    private var adRemnantCount = 0

    /**
     * Receives each screen name logged by logScreenView, starting from "init".
     */
    override val screenTracker = ValueHolders.of("init")
    /**
     * Receives the prefixed view tag of each click logged by logViewClick, starting from "init".
     */
    val viewClickTracker = ValueHolders.of("init")

    private fun setFontSizeProperty(fontSize: Float) {
        setUserProperty(contextProvider.context.getString(StringRes.fontSizeName), ValueFormatter.formatFloat(fontSize))
    }

    private fun setThemeUserProperty(theme: Theme) {
        setUserProperty(contextProvider.context.getString(StringRes.themeName), theme.string)
    }

    private fun setIntUserProperty(value: Int) {
        setUserProperty(contextProvider.context.getString(StringRes.intUserPropertyName), ValueFormatter.formatInt(value))
    }

    /**
     * Each experiment's name becomes the property key and its variant number the value, so
     * Experiment("x", 2) sets property "x" to "2".
     */
    private fun setExperiments(experiments: List<Experiment>) {
        experiments.forEach { experiment ->
            setUserProperty(experiment.name, experiment.variant.toString())
        }
    }

    private fun setStringUserProperty(value: String) {
        setUserProperty(contextProvider.context.getString(StringRes.stringUserPropertyName), value)
    }

    private fun setUserProperty(key: String, value: String) {
       firebaseAnalytics.setUserProperty(key, value)
    }

    /**
     * Null means signed out. The user id is cleared in Firebase and AppEventsLogger, and other
     * properties are left as set. A null part of the data leaves its properties untouched.
     */
    fun setUserProperties(data: UserPropertyData?) {
        if (data == null) {
            firebaseAnalytics.setUserId(null)
            AppEventsLogger.clearUserID()
            return
        }

        // The language goes in under the string-property key and the font size under the font-size
        // key; both key names come from string resources.
        data.deviceBasedData?.let { deviceBasedData ->
            setThemeUserProperty(deviceBasedData.theme)
            setStringUserProperty(deviceBasedData.language)
            setFontSizeProperty(deviceBasedData.fontSize)
        }

        // The same user id goes to both Firebase and the Facebook logger, and the following count
        // is stored under the int-property key.
        data.userBasedData?.let { userBasedData ->
            firebaseAnalytics.setUserId(userBasedData.userId)
            AppEventsLogger.setUserID(userBasedData.userId)
            setIntUserProperty(userBasedData.followingCount)
            setExperiments(userBasedData.experiments)
        }
    }

    /**
     * Holds the last name passed to logScreenView. It starts empty, so the first real screen
     * always differs and triggers a flush, which logs nothing while all counts are zero.
     */
    private var currentScreenName: String = ""

    override fun logScreenView(activity: Activity, screenName: String) {
        // Impressions counted on the previous screen are sent before the name changes. A repeated
        // view of the same screen keeps counting.
        if (currentScreenName != screenName) {
            flushImpressions()
        }
        currentScreenName = screenName

        val bundle = Bundle()
        bundle.putString("screen_name", screenName)
        facebookProvider.logger.logEvent("fb_mobile_content_view", bundle)
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, BundleBuilder().apply {
            // The screen class is the activity's simple class name, so different screen names in
            // one activity share a class.
            putString("screen_class", activity::class.java.simpleName)
            putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
        }.build())
        screenTracker.consume(screenName)
    }

    /**
     * Copies the bundle before adding the value so the caller's bundle is not changed. A null
     * bundle with value 3.0 gives a new Bundle holding only VALUE=3.0, and a null value returns
     * the bundle as it was.
     */
    private fun withValue(bundle: Bundle?, valueToSum: Double?): Bundle? {
        return if (valueToSum != null) {
            (bundle?.let { Bundle(it) } ?: Bundle()).apply {
                putDouble(FirebaseAnalytics.Param.VALUE, valueToSum)
            }
        } else {
            bundle
        }
    }

    /**
     * A null bundle gets no session flag but is still logged.
     */
    private fun logWithSession(name: String, bundle: Bundle?) {
        // Marks the event as extending the current session.
        bundle?.putLong(FirebaseAnalytics.Param.EXTEND_SESSION, 1)
        logEvent(name, bundle)
    }

    /**
     * Logs a spend of the "energy" currency on the INVEST_DISCUSSION item, with no value to sum.
     */
    override fun logSpendEnergy(stockId: String) {
        val bundle = buildBundle {
            putString("item_name", EventTracker.VirtualItem.INVEST_DISCUSSION.itemName)
            putString("virtual_currency_name", "energy")
        }
        logEvent(FirebaseAnalytics.Event.SPEND_VIRTUAL_CURRENCY, bundle)
    }

    /**
     * Each call counts one post impression. The ad and remnant flags add to their own counts
     * independently, so one impression can count for all three.
     */
    override fun onFeedImpression(isAdImpression: Boolean, isAdRemnant: Boolean) {
        postImpressionCount += 1
        if (isAdImpression) {
            adImpressionCount += 1
        }
        if (isAdRemnant) {
            adRemnantCount += 1
        }
        // For example, after 11 calls with two ads, the post count reaches 11 > 10. The flush then
        // sends feed_post_impression with value 11.0 and feed_ad_impression with 2.0.
        if (postImpressionCount > PostImpressionFlushThreshold) {
            flushImpressions()
        }
    }

    /**
     * Each count is sent with its total as the summed value, and only when above zero, so a flush
     * with nothing counted logs no events.
     */
    override fun flushImpressions() {
        if (postImpressionCount > 0) {
            logEvent("feed_post_impression", null, postImpressionCount.toDouble())
        }

        if (adImpressionCount > 0) {
            logEvent("feed_ad_impression", null, adImpressionCount.toDouble())
        }

        if (adRemnantCount > 0) {
            logEvent("feed_ad_remnant", null, adRemnantCount.toDouble())
        }

        // The resets come after all three events are sent, so none of them can see a cleared
        // count.
        postImpressionCount = 0
        adImpressionCount = 0
        adRemnantCount = 0
    }

    fun logSpendVirtualCurrency(amount: Int, itemName: EventTracker.VirtualItem, articleId: String,  pageId: String) {
        val bundle = buildBundle {
            putString("item_name", itemName.itemName)
            putString("virtual_currency_name", "bdcoin")
            putString("page", pageId)
            putString("article", articleId)
        }
        // The amount becomes the event's summed value, e.g. 5 coins give VALUE=5.0.
        logEvent(FirebaseAnalytics.Event.SPEND_VIRTUAL_CURRENCY, bundle, amount.toDouble())
    }

    override fun logPlaybackSpeed(mediaType: MediaType, speed: Float) {
        val bundle = buildBundle {
            putFloat("playback_speed", speed)
        }
        // Both playback-speed methods use the media type's playback-speed event name through
        // logWithSession.
        logWithSession(mediaType.eventPlaybackSpeedName, bundle)
    }

    override fun logArticlePlaybackSpeed(mediaType: MediaType, articleId: String, speed: Float) {
        val bundle = buildBundle {
            putString("article", articleId)
            putFloat("playback_speed", speed)
        }
        logWithSession(mediaType.eventPlaybackSpeedName, bundle)
    }

    override fun logLogin(method: String) {
        logEvent(FirebaseAnalytics.Event.LOGIN, buildBundle { putString("method", method) })
    }

    override fun logDebugStep(step: String, bundle: Bundle?) {
        // When a bundle is given, "step" is added to the caller's own bundle, not a copy.
        logEvent("debug_upload", (bundle ?: Bundle()).apply { putString("step", step) })
    }

    override fun logDebugError(errorSource: String, exception: Throwable) {
        // No event is logged when the filter's shouldFilter returns true for the exception.
        if (!exceptionFilters.shouldFilter(exception)) {
            logEvent("debug_app_error", buildBundle {
                putString("error_source", errorSource)
                putString("exception", exception::class.simpleName)
                // A null message is turned into the text "null" by toString.
                putString("message", exception.message.toString())
            })
        }
    }

    override fun logViewClick(viewClickEvent: EventTracker.ViewClickEvent) {
        // Unverified tags get a "dev_" prefix, so viewTag "share" with isVerified false is sent as
        // "dev_share".
        val prefixedViewTag = if (viewClickEvent.isVerified) viewClickEvent.viewTag else "dev_" + viewClickEvent.viewTag
        val bundle = buildBundle {
            putString(contextProvider.context.getString(StringRes.viewTagName), prefixedViewTag)
            putString(contextProvider.context.getString(StringRes.viewPathName), viewClickEvent.viewPath)
        }
        // The tracker receives the same prefixed tag that is sent in the event, before the event
        // is logged.
        viewClickTracker.consume(prefixedViewTag)
        logEvent(
            eventName = contextProvider.context.getString(StringRes.viewClickEventName),
            bundle = bundle,
        )
    }

    override fun logEndArticle(mediaType: MediaType, articleId: String, playTimeMsec: Long) {
        val bundle = buildBundle {
            putString("article", articleId)
            putLong("play_time_msec", playTimeMsec)
        }
        // Uses the media type's engagement event name, with the play time in milliseconds.
        logWithSession(mediaType.eventEngagementName, bundle)
    }

    override fun logSearch(searchTerm: String) {
        logEvent(FirebaseAnalytics.Event.SEARCH, buildBundle { putString(FirebaseAnalytics.Param.SEARCH_TERM, searchTerm) })
    }

    override fun logFetchList() {
        // Sends an empty bundle rather than null.
        logEvent("fetch_list", buildBundle {})
    }

    /**
     * The debug text shows the bundle as passed, without the value param. The value appears only
     * on its own added line, and the Firebase event gets the copy that withValue builds.
     */
    override fun logEvent(eventName: String, bundle: Bundle?, valueToSum: Double?) {
        var log = "$eventName\t:\n${bundle}"
        if (valueToSum != null) {
            log = "$log\nvalueToSum\t:\t$valueToSum\n"
        }
        debugManager.addGaEvent(log)
        firebaseAnalytics.logEvent(eventName, withValue(bundle, valueToSum))
    }

    /**
     * Each call adds a value of 1.0, so summing the event counts the steps. The digit params are
     * added only when they are not null.
     */
    fun logIapStep(result: PurchaseStep, first10Digits: String? = null, last10Digits: String? = null) {
        logEvent("debug_iap", buildBundle {
            putString("step", result.string)
            first10Digits?.let {
                putString("first10Digits", first10Digits)
            }
            last10Digits?.let {
                putString("last10Digits", last10Digits)
            }
        }, 1.0)
    }

    fun logEarnVirtualCurrency(amount: Int) {
        val bundle = buildBundle {
            putString("virtual_currency_name", "bdcoin")
        }
        logEvent(FirebaseAnalytics.Event.EARN_VIRTUAL_CURRENCY, bundle, amount.toDouble())
    }

    fun logFileUpload(
        referenceId: String,
        batchCount: Int,
        batchIndex: Int,
        uploadSize: Long,
        fileMimeType: String,
        uploadTimeMsec: Long, uploadStatus: UploadStatus
    ) {
        val bundle = buildBundle {
            putLong("upload_size", uploadSize)
            putLong("upload_time_msec", uploadTimeMsec)
            putString("upload_mime_type", fileMimeType)
            putString("upload_status", uploadStatus.value)
            putString("upload_batch_id", referenceId)
            putInt("upload_batch_count", batchCount)
            putInt("upload_batch_index", batchIndex)
        }
        logEvent("file_upload", bundle)

    }

    /**
     * Logs the sign-up to Firebase, and also to Facebook as a completed registration with the same
     * method.
     */
    fun logSignUp(method: String) {
        logEvent(FirebaseAnalytics.Event.SIGN_UP, buildBundle { putString("method", method) })
        val facebookBundle = Bundle()
        facebookBundle.putString("fb_registration_method", method)
        facebookProvider.logger.logEvent("fb_mobile_complete_registration", facebookBundle)
    }

    fun logAddPaymentInfo() {
        logEvent(FirebaseAnalytics.Event.ADD_PAYMENT_INFO, buildBundle { putString("payment_type", "credit_card") })
    }

    /**
     * The topic may be null, and it is still put into the bundle under its key.
     */
    fun logNotificationOpen(topic: String?, notificationType: String) {
        val bundle = Bundle().apply {
            putString("notification_topic", topic)
            putString("notification_type", notificationType)
        }
        logEvent("notification_open_bdit", bundle)
    }

    /**
     * eventEngagementName is used by logEndArticle, and eventPlaybackSpeedName by both
     * playback-speed methods.
     */
    enum class MediaType(val eventName: String, val eventEngagementName: String, val eventPlaybackSpeedName: String) {
        Video(
            "video_play",
            "video_engagement",
            "video_playback_speed"
        ),
        Audio(
            "audio_play",
            "audio_engagement",
            "audio_playback_speed"
        ),
    }

    /**
     * The string is sent as the "step" param of the debug_iap event.
     */
    enum class PurchaseStep(val string: String) {
        HAVE_UNFINISH_PURCHASE("have_unfinish_purchase"),
        STEP_PURCHASES_UPDATE("step_purchases_update"),
        STEP_PURCHASES_UPDATE_SUCCESS("step_purchases_update_success"),
        STEP_PURCHASES_UPDATE_ERROR("step_purchases_update_error"),
        STEP_ORDER_SAVE("step_order_save"),
        STEP_ORDER_SAVE_SUCCESS("step_order_save_success"),
        STEP_ORDER_SAVE_ERROR_RETRY_BEFORE("step_order_save_error_retry_before"),
        STEP_ORDER_SAVE_ERROR_RETRY("step_order_save_error_retry"),
        STEP_ORDER_SAVE_ERROR_SKIP("step_order_save_error_skip"),
        STEP_CONSUME_SAVE_PURCHASE_IN_CACHE("step_consume_save_purchase_in_cache"),
        STEP_CONSUME_SAVE_PURCHASE_IN_CACHE_SUCCESS("step_consume_save_purchase_in_cache_success"),
        STEP_CONSUME("step_consume"),
        STEP_CONSUME_RESULT_OK("step_consume_result_ok"),
        STEP_CONSUME_RESULT_ITEM_NOT_OWNED("step_consume_result_item_not_owned"),
        STEP_CONSUME_RESULT_OTHER("step_consume_result_other"),
        STEP_CONSUME_REMOVE_PURCHASE_IN_CACHE("step_consume_remove_purchase_in_cache"),
        STEP_CONSUME_REMOVE_PURCHASE_IN_CACHE_SUCCESS("step_consume_remove_purchase_in_cache_success"),
        STEP_CONSUME_ERROR_RETRY_BEFORE("step_consume_error_retry_before"),
        STEP_CONSUME_ERROR_RETRY("step_consume_error_retry"),
        STEP_CONSUME_ERROR_SKIP("step_consume_error_skip"),
        STEP_PURCHASE_SAVE_SAVE_CONSUME_PURCHASE_IN_CACHE("step_purchase_save_save_consume_purchase_in_cache"),
        STEP_PURCHASE_SAVE_SAVE_CONSUME_PURCHASE_IN_CACHE_SUCCESS("step_purchase_save_save_consume_purchase_in_cache_success"),
        STEP_PURCHASE_SAVE("step_purchase_save"),
        STEP_PURCHASE_SAVE_SUCCESS("step_purchase_save_success");
    }
}
