package com.meltatra.longtunman.feature.service.audio

import android.content.Context
import android.content.Intent

/**
 * The app's handle on the podcast player service (AudioService, as the manifest declares it). The Application and
 * the account screens release it when the signed-in account goes, so playback does not outlive the account.
 */
class AudioService2(internal val context: Context) {
    fun releaseService() {
        context.stopService(Intent().setClassName(context, AUDIO_SERVICE))
    }

    private companion object {
        const val AUDIO_SERVICE = "com.meltatra.longtunman.feature.service.audio.AudioService"
    }
}
