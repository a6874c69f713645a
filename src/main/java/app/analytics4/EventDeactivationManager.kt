/*
 * Keeps a set of event names, read from app settings for the current Facebook application id, and
 * answers whether a given event name is deactivated. loadDeactivatedEvents must run first. Until
 * it has stored a non-empty set, every lookup returns false. Each entry point first asks
 * CrashShield whether this object is marked crashed and skips its work if so. Any throwable is
 * recorded through CrashShield instead of being thrown to the caller.
 */
package app.analytics4

import crash.shield.CrashShield
import appsettings.AppSettings
import appsettings.AppSettingsManager
import app.referrer.UriUtils

import java.util.HashSet

object EventDeactivationManager {
    /**
     * Set only when a fetch leaves the set non-empty, so an empty or failed load keeps every
     * lookup returning false.
     */
    private var loaded: Boolean = false
    private var deactivatedEvents: Set<String>

    init {
        deactivatedEvents = HashSet()
    }

    @JvmStatic
    fun loadDeactivatedEvents() {
        if (CrashShield.isCrashed(EventDeactivationManager::class.java)) {
            return
        }
        try {
            fetchDeactivatedEvents()
            if (deactivatedEvents.isNotEmpty()) {
                loaded = true
            }
        } catch (throwable: Throwable) {
            CrashShield.recordCrash(throwable, EventDeactivationManager::class.java)
        }
    }

    @JvmStatic
    fun isDeactivated(eventName: String): Boolean {
        if (CrashShield.isCrashed(EventDeactivationManager::class.java)) {
            return false
        }
        try {
            return if (!loaded) {
                false
            } else deactivatedEvents.contains(eventName)
        } catch (throwable: Throwable) {
            CrashShield.recordCrash(throwable, EventDeactivationManager::class.java)
            return false
        }
    }

    private fun fetchDeactivatedEvents() {
        if (!CrashShield.isCrashed(this)) {
            try {
                val appSettings: AppSettings? =
                    AppSettingsManager.getAppSettings(com.facebook.FacebookSdk.getApplicationId(), false)
                if (appSettings != null) {

                    // A null settings object or a null parse result leaves the previously stored
                    // set unchanged.
                    val parseEventBindings = UriUtils.parseEventBindings(appSettings.eventBindings)
                    if (parseEventBindings != null) {
                        deactivatedEvents = parseEventBindings
                    }
                }
            } catch (throwable: Throwable) {
                CrashShield.recordCrash(throwable, this)
            }
        }
    }
}
