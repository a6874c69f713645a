package com.meltatra.longtunman.feature.service.audio

import android.content.Context
import android.content.Intent
import app.audio.AnalyticsTracker
import app.audio.AudioPlayerCommonUIState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.rx3.asFlow

/**
 * The app's handle on the podcast player service (AudioService, as the manifest declares it). The Application and
 * the account screens release it when the signed-in account goes, so playback does not outlive the account.
 * It is also the source of the player's UI states that the audio covers (PreviewPhotoView) follow.
 */
class AudioService2(internal val context: Context) : AnalyticsTracker {
    fun releaseService() {
        context.stopService(Intent().setClassName(context, AUDIO_SERVICE))
    }

    /** The playing audio's length and position, in seconds, each time the running service publishes its state. */
    override fun getUiStates(): Flow<AudioPlayerCommonUIState> = playbackState.asFlow().mapNotNull { state ->
        state.audioPlayingInfo?.let { AudioPlayerCommonUIState(it.playingAudioId, it.duration / 1000, it.lastPlaySec / 1000) }
    }

    private companion object {
        const val AUDIO_SERVICE = "com.meltatra.longtunman.feature.service.audio.AudioService"
    }
}
