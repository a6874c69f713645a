package com.meltatra.longtunman.feature.service.firebase

import android.os.Handler
import android.os.Looper
import com.google.firebase.messaging.RemoteMessage

/**
 * Hands the data-only push messages to the screens waiting for them: a payment screen listens for
 * UPDATE_PAYMENT and reloads its payment. Listeners are added, removed and called on the main thread.
 */
class SilentNotificationManager {

    interface Listener {
        enum class Type { UPDATE_PAYMENT }

        fun onSilentNotification(remoteMessage: RemoteMessage)
    }

    private val listeners = mutableMapOf<Listener.Type, MutableSet<Listener>>()
    private val mainHandler = Handler(Looper.getMainLooper())

    fun addListener(type: Listener.Type, listener: Listener) {
        listeners.getOrPut(type) { linkedSetOf() }.add(listener)
    }

    fun removeListener(type: Listener.Type, listener: Listener) {
        listeners[type]?.remove(listener)
    }

    /**
     * A message whose type names a silent type is silent: it goes to that type's listeners (none
     * may be listening) and is not shown. Returns whether it was silent.
     */
    fun dispatch(type: String?, remoteMessage: RemoteMessage): Boolean {
        val silentType = Listener.Type.entries.firstOrNull { it.name == type } ?: return false
        mainHandler.post {
            listeners[silentType]?.toList()?.forEach { it.onSilentNotification(remoteMessage) }
        }
        return true
    }
}
