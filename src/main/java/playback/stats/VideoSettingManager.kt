/*
 * Holds the video sound and autoplay preferences and decides whether autoplay may start right now.
 * autoPlay and isAutoPlayDisabled read and write AppPreferences on each access, while enabled is a
 * copy taken once at construction. canAutoPlay combines the battery broadcast and network state
 * with the chosen AutoPlayOption.
 */
package playback.stats

import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Build
import androidx.core.content.ContextCompat
import context.ContextProvider
import app.prefs.AppPreferences
import network.NetworkMonitor

class VideoSettingManager(
    private val contextProvider: ContextProvider,
    private val sharedPrefUtil: AppPreferences,
    private val networkConnectionStatusProvider: NetworkMonitor
) {
    /**
     * Later writes change only this field, not the stored preference.
     */
    var enabled = !isAutoPlayDisabled
    /**
     * Stored as the enum ordinal, so reordering AutoPlayOption changes what saved values mean, and
     * an out-of-range stored value throws.
     */
    var autoPlay: AutoPlayOption
        get() = AutoPlayOption.entries[sharedPrefUtil.getVideoAutoPlaySetting()]
        set(autoPlay) {
            sharedPrefUtil.setVideoAutoPlaySetting(autoPlay.ordinal)
        }
    var isAutoPlayDisabled: Boolean
        get() = sharedPrefUtil.getVideoSoundSetting()
        set(value) {
            sharedPrefUtil.setVideoSoundSetting(value)
        }

    fun canAutoPlay(): Boolean {
        val intentFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        // With a null receiver nothing is registered; the call returns the last sticky battery
        // broadcast, or null if there is none.
        val intent = ContextCompat.registerReceiver(contextProvider.context, null, intentFilter, 4)

        // Without a broadcast, newer versions treat the battery as not low, while older ones read
        // level 0 and treat it as low.
        val isBatteryLow = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            intent?.getBooleanExtra(BatteryManager.EXTRA_BATTERY_LOW, false) ?: false
        } else {
            // Fallback to manual level check for older versions
            val level = intent?.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) ?: 0
            // Treat a level of 20 or less as low
            level <= 20
        }

        val status = intent?.getIntExtra(BatteryManager.EXTRA_STATUS, -1) ?: -1
        val isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING ||
                status == BatteryManager.BATTERY_STATUS_FULL

        return when (autoPlay) {
            AutoPlayOption.DATA_AND_WIFI -> {
                // Low battery blocks autoplay only when not charging. For example, a low but
                // charging device with a connection returns true.
                networkConnectionStatusProvider.getConnected() && (!isBatteryLow || isCharging)
            }

            AutoPlayOption.WIFI_ONLY -> {
                networkConnectionStatusProvider.getWifi() && (!isBatteryLow || isCharging)
            }

            AutoPlayOption.NEVER -> false
        }
    }

    /**
     * @property DATA_AND_WIFI auto-play on any network connection
     * @property WIFI_ONLY auto-play only when using WiFi
     * @property NEVER never auto-play
     */
    enum class AutoPlayOption {
        DATA_AND_WIFI,
        WIFI_ONLY,
        NEVER
    }
}
