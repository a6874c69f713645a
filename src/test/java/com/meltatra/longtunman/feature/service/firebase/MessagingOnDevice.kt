package com.meltatra.longtunman.feature.service.firebase

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.UUID

/**
 * Stand-in for the push token's source, Firebase Cloud Messaging's servers through a device's Play services, which
 * Robolectric's device lacks: FirebaseMessaging's token call gives this device's token (one for the test JVM), as the
 * app asks for it while it starts.
 */
@Implements(FirebaseMessaging::class)
class MessagingOnDevice {
    @Implementation
    fun getToken(): Task<String> = Tasks.forResult(TOKEN)

    companion object {
        private val TOKEN = "device-push-${UUID.randomUUID()}"
    }
}
