/*
 * Reads and writes app-wide settings held in one private preferences file named pref_data, each
 * under its own fixed key. Getters supply a default that stands for unset, and some of them turn
 * that default into null. Setters go through the commitEdit or applyEdit helpers. A few writes
 * block and report whether they reached disk, while most return at once and are saved in the
 * background. No value here depends on which user is signed in.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import java.time.Instant
import java.util.Locale

class AppPreferences(
    private val context: Context
) {
    /**
     * A getter rather than a stored field, so every read and write asks the context for the file
     * by name again; the class holds only the context.
     */
    private val sharedPrefs: SharedPreferences
        get() = context.getSharedPreferences("pref_data", Context.MODE_PRIVATE)

    /**
     * Reads false until the location permission has been asked for once.
     */
    fun getLocationPermissionRequested(): Boolean =
        sharedPrefs.getBoolean("location_permission_requested", false)

    fun getNotificationsSettingType(): String? =
        sharedPrefs.getString("notifications_setting_type", null)

    fun getPreviousInAppGuidanceVersion(): String? =
        sharedPrefs.getString("previousInAppGuidanceVersion", null)

    fun getShouldRequestNotificationPermission(): Boolean =
        sharedPrefs.getBoolean("should_request_notification_permission", true)

    /**
     * A missing id reads as an empty string. A stored id comes back in upper case under the root
     * locale, so "ab12" returns as "AB12" whatever the device language.
     */
    fun getUniqueId(): String =
        (sharedPrefs.getString("unique_id", null)?.uppercase(Locale.ROOT)) ?: ""

    fun getVideoAutoPlaySetting(): Int = sharedPrefs.getInt("video_auto_play_setting", 0)

    fun getVideoSoundSetting(): Boolean =
        sharedPrefs.getBoolean("video_sound_setting", false)

    /**
     * Commits synchronously and returns whether the removal was written, unlike the apply-based
     * setters.
     */
    fun removeNotificationTopic(): Boolean = sharedPrefs.commitEdit {
        remove("notification_topic")
    }

    fun setThemeMode(themeId: String) {
        sharedPrefs.applyEdit { putString("theme_mode", themeId) }
    }

    /**
     * Uses commit, so the call blocks until the write ends, but the success flag is not passed
     * back to the caller.
     */
    fun setFirebaseToken(token: String) {
        sharedPrefs.commitEdit { putString("firebase_token", token) }
    }

    /**
     * A null scale removes the key instead of storing a value, and getFontScale then reads that
     * back as null.
     */
    fun setFontScale(f: Float?) {
        if (f != null) {
            sharedPrefs.applyEdit { putFloat("font_scale", f) }
        } else {
            sharedPrefs.edit().remove("font_scale").apply()
        }
    }

    fun setGlideClearDiskCache(value: Boolean) {
        sharedPrefs.applyEdit { putBoolean("glide_clear_disk_cache", value) }
    }

    fun setGraphqlServerUrl(url: String) {
        sharedPrefs.applyEdit { putString("graphql_server_url", url) }
    }

    fun clearLanguageMode() {
        sharedPrefs.applyEdit { remove("language_mode") }
    }

    fun setLastOpenedBusinessIdInSyteVan(businessId: String) {
        sharedPrefs.applyEdit {
            putString("last_opened_business_id_in_boost_manager", businessId)
        }
    }

    fun setNotificationChannel(channel: String): Boolean =
        sharedPrefs.commitEdit { putString("notification_channel", channel) }

    fun setLocationPermissionRequested(value: Boolean) {
        sharedPrefs.applyEdit { putBoolean("location_permission_requested", value) }
    }

    fun setNotificationsSettingType(value: String) {
        sharedPrefs.applyEdit { putString("notifications_setting_type", value) }
    }

    fun setPreviousInAppGuidanceVersion(value: String) {
        sharedPrefs.applyEdit { putString("previousInAppGuidanceVersion", value) }
    }

    fun setShouldRequestNotificationPermission(value: Boolean) {
        sharedPrefs.applyEdit { putBoolean("should_request_notification_permission", value) }
    }

    fun setUniqueId(uniqueId: String?) {
        sharedPrefs.commitEdit { putString("unique_id", uniqueId) }
    }

    fun setVideoAutoPlaySetting(setting: Int) {
        sharedPrefs.applyEdit { putInt("video_auto_play_setting", setting) }
    }

    fun setVideoSoundSetting(value: Boolean) {
        sharedPrefs.applyEdit { putBoolean("video_sound_setting", value) }
    }

    /**
     * Stores the current time as epoch millis, which getInterstitialAdLastShown turns back into an
     * Instant.
     */
    fun updateInterstitialAdLastShown() {
        sharedPrefs.applyEdit {
            putLong("interstitialAdLastShown", Instant.now().toEpochMilli())
        }
    }

    fun getLanguageMode(): String? =
        sharedPrefs.getString("language_mode", null)

    fun getThemeMode(): String? =
        sharedPrefs.getString("theme_mode", null)

    fun getFirebaseToken(): String? =
        sharedPrefs.getString("firebase_token", null)

    /**
     * Missing and non-positive values both read as null: after setFontScale(1.2f) this returns
     * 1.2, and after setFontScale(null) or setFontScale(0f) it returns null.
     */
    fun getFontScale(): Float? =
        sharedPrefs.getFloat("font_scale", 0f).takeIf { it > 0f }

    fun getGlideClearDiskCache(): Boolean =
        sharedPrefs.getBoolean("glide_clear_disk_cache", false)

    fun getGraphqlServerUrl(): String? =
        sharedPrefs.getString("graphql_server_url", null)

    fun getLastOpenedBusinessIdInSyteVan(): String? =
        sharedPrefs.getString("last_opened_business_id_in_boost_manager", null)

    /**
     * An unset key yields 0, which maps to null, so callers can tell "never shown" apart from a
     * real time.
     */
    fun getInterstitialAdLastShown(): Instant? =
        sharedPrefs.getLong("interstitialAdLastShown", 0L).takeIf { it > 0 }?.let { Instant.ofEpochMilli(it) }

    fun getNotificationChannel(): String? =
        sharedPrefs.getString("notification_channel", null)

    fun getNotificationTopic(): String? =
        sharedPrefs.getString("notification_topic", null)

}
