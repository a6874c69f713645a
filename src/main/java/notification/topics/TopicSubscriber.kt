/*
 * Keeps this device's FCM topic subscriptions in line with stored settings. There are three
 * topics: an everyone topic controlled by Audience, and voucher and question topics controlled by
 * flags on the current user's profile. Each topic name is a prefix plus a channel id. The id is
 * read from preferences, migrated from a legacy stored topic, or generated and saved. Requests are
 * not awaited, and failures are retried on the main looper with exponential backoff.
 */
package notification.topics

import android.os.Handler
import android.os.Looper
import app.analytics.ExternalAnalyticsUtil
import app.prefs.AppPreferences
import com.branotix.core.authentication.CurrentUserProvider
import com.google.firebase.messaging.FirebaseMessaging
import java.util.Locale
import kotlin.math.pow
import kotlin.random.Random

/**
 * Subscribes / unsubscribes to the appropriate FCM topics for a user.
 *
 * Failed requests are retried up to five times with exponential backoff and jitter.
 */
class TopicSubscriber(
    private val sharedPrefUtil: AppPreferences,
    private val externalAnalyticsUtil: ExternalAnalyticsUtil,
    private val currentUserProvider: CurrentUserProvider
) {
    /**
     * ALL subscribes to the everyone topic, and FOLLOWING_ONLY unsubscribes from it.
     */
    enum class Audience {
        ALL,
        FOLLOWING_ONLY
    }

    /**
     * Matched by enum name against the stored setting, so a missing or unknown value reads as ALL.
     */
    val audience: Audience
        get() = Audience.entries.firstOrNull { it.name == sharedPrefUtil.getNotificationsSettingType() } ?: Audience.ALL

    fun setAudience(type: Audience) = applyAudience(type)

    /**
     * When no channel id resolves, the method returns before the profile flag changes. Otherwise
     * the flag is stored before the request is sent.
     */
    fun enableVoucherNotifications() {
        val key = voucherTopic() ?: return
        currentUserProvider.profile.setTopicRecommendedVoucher(true)
        subscribeTopic(key)
    }

    fun disableVoucherNotifications() {
        val key = voucherTopic() ?: return
        currentUserProvider.profile.setTopicRecommendedVoucher(false)
        unsubscribeTopic(key)
    }

    fun enableQuestionNotifications() {
        val key = questionTopic() ?: return
        currentUserProvider.profile.setTopicRecommendedQuestion(true)
        subscribeTopic(key)
    }

    fun disableQuestionNotifications() {
        val key = questionTopic() ?: return
        currentUserProvider.profile.setTopicRecommendedQuestion(false)
        unsubscribeTopic(key)
    }

    /**
     * Drops three fixed global topic names, then reissues audience, voucher and question requests
     * from stored state. Each call sends all of these requests again.
     */
    fun syncSubscriptions() {
        unsubscribeTopic("v1_everyone")
        unsubscribeTopic("v1_android")
        unsubscribeTopic("android.everyone")
        applyAudience(audience)
        if (currentUserProvider.profile.getTopicRecommendedVoucher()) {
            enableVoucherNotifications()
        } else {
            disableVoucherNotifications()
        }
        if (currentUserProvider.profile.getTopicRecommendedQuestion()) {
            enableQuestionNotifications()
        } else {
            disableQuestionNotifications()
        }
    }

    fun removeTopic(topic: String) {
        unsubscribeTopic(topic)
    }

    /**
     * Resolving the names may generate and save a channel id as a side effect.
     */
    fun isManagedTopic(topic: String): Boolean {
        return topic == everyoneTopic() || topic == voucherTopic() || topic == questionTopic()
    }

    /**
     * The setting is stored before the key is resolved, so audience returns the new value even
     * when no request is sent.
     */
    private fun applyAudience(type: Audience) {
        sharedPrefUtil.setNotificationsSettingType(type.name)
        val key = everyoneTopic() ?: return
        if (type == Audience.ALL) {
            subscribeTopic(key)
            return
        }
        unsubscribeTopic(key)
    }

    /**
     * attempt counts the retries already made. The listener acts only when the task finished with
     * an exception.
     */
    private fun subscribeTopic(topic: String, attempt: Int = 0) {
        FirebaseMessaging.getInstance()
            .subscribeToTopic(topic)
            .addOnCompleteListener {
                it.exception?.let { exception ->
                    scheduleRetry(exception, attempt) { subscribeTopic(topic, attempt + 1) }
                }
            }
    }

    private fun unsubscribeTopic(topic: String, attempt: Int = 0) {
        FirebaseMessaging.getInstance()
            .unsubscribeFromTopic(topic)
            .addOnCompleteListener {
                it.exception?.let { exception ->
                    scheduleRetry(exception, attempt) { unsubscribeTopic(topic, attempt + 1) }
                }
            }
    }

    /**
     * Delay is 1000 × 2^(attempt+1) plus 0–1999 ms of jitter. For example, attempt 0 waits
     * 2000–3999 ms and attempt 4 waits 32000–33999 ms. At attempt 5 the retries stop and the
     * max-retry event is logged.
     */
    private fun scheduleRetry(error: Exception, attempt: Int, retry: () -> Unit) {
        if (attempt >= MAX_RETRIES) {
            externalAnalyticsUtil.logDebugError(ANALYTICS_MAX_RETRY, error)
            return
        }
        externalAnalyticsUtil.logDebugError(ANALYTICS_RETRY, error)
        val delayMs = INITIAL_BACKOFF_MS * 2.0.pow(attempt + 1) + Random.nextInt(0, MAX_BACKOFF_JITTER_MS)
        // Without a main looper, the retry is dropped after the retry event has been logged.
        val handler = Looper.getMainLooper()?.let { Handler(it) } ?: return
        handler.postDelayed({ retry() }, delayMs.toLong())
    }

    /**
     * The everyone prefix is also the start of the question and voucher prefixes.
     */
    private fun everyoneTopic(): String? = resolveUserId()?.let { ANDROID_EVERYONE_TOPIC_PREFIX + it }
    private fun questionTopic(): String? = resolveUserId()?.let { ANDROID_EVERYONE_QUESTION_TOPIC_PREFIX + it }
    private fun voucherTopic(): String? = resolveUserId()?.let { ANDROID_EVERYONE_VOUCHER_TOPIC_PREFIX + it }

    /**
     * Order of lookup is stored channel, then legacy migration, then a new random id. The new id
     * is kept only if saving it succeeds, which is the only way this returns null.
     */
    private fun resolveUserId(): String? {
        return sharedPrefUtil.getNotificationChannel() ?: resolveLegacyTopicLocallyIdentify()
            ?: randomAlphanumericString().takeIf { sharedPrefUtil.setNotificationChannel(it) }
    }

    // A single random lowercase hex digit
    private fun randomAlphanumericString(): String {
        return Integer.toHexString(Random.nextInt(0, 16)).lowercase(Locale.US)
    }

    /**
     * Strips the everyone prefix, so "android.everyone-ab" gives "ab". The legacy topic is removed
     * only if the channel saves, but the channel is returned either way.
     */
    private fun resolveLegacyTopicLocallyIdentify(): String? {
        val topic = sharedPrefUtil.getNotificationTopic() ?: return null
        val channel = topic.replace(ANDROID_EVERYONE_TOPIC_PREFIX, "")
        if (sharedPrefUtil.setNotificationChannel(channel)) {
            sharedPrefUtil.removeNotificationTopic()
        }
        return channel
    }

    companion object {
        private const val ANDROID_EVERYONE_TOPIC_PREFIX = "android.everyone-"
        private const val ANDROID_EVERYONE_QUESTION_TOPIC_PREFIX = "android.everyone-question-"
        private const val ANDROID_EVERYONE_VOUCHER_TOPIC_PREFIX = "android.everyone-voucher-"
        private const val INITIAL_BACKOFF_MS = 1_000.0
        private const val MAX_BACKOFF_JITTER_MS = 2_000
        /**
         * Number of retries after the first failed request before giving up.
         */
        private const val MAX_RETRIES = 5
        private const val ANALYTICS_RETRY = "fcm_subscribe_topic"
        private const val ANALYTICS_MAX_RETRY = "fcm_subscribe_topic_max_retry"
    }
}
