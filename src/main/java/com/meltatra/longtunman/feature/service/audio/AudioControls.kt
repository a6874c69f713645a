package com.meltatra.longtunman.feature.service.audio

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.branotix.util.photo.PhotoInfo
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.meltatra.longtunman.R

/**
 * The podcast player's controls on the running AudioService, as the full-screen player (PodcastActivity) calls them
 * on the app's AudioService2: each call binds to the service, runs on it and unbinds. startAudio starts the service
 * first, so playback outlives the binding; the others act only on a service that already runs.
 */
private fun AudioService2.onService(start: Boolean, action: (AudioService) -> Unit) {
    val intent = Intent(context, AudioService::class.java)
    if (start) context.startService(intent)
    val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            (service as? AudioService.AudioBinder)?.let { action(it.audioService) }
            context.unbindService(this)
        }

        override fun onServiceDisconnected(name: ComponentName?) {
        }
    }
    context.bindService(intent, connection, if (start) Context.BIND_AUTO_CREATE else 0)
}

/** Shows the service's player in the given view. */
fun AudioService2.attachPlayerView(view: StyledPlayerView) = onService(false) { view.player = it.player }

fun AudioService2.pause() = onService(false) { it.player.pause() }

/** The speed the player plays at, kept for the app's run; the full-screen player cycles it. */
private var playbackSpeed = AudioPlayback.PlaybackSpeed.SPEED_1

/** The label of a speed, as the full-screen player shows it. */
val AudioPlayback.PlaybackSpeed.textRes: Int
    get() = when (this) {
        AudioPlayback.PlaybackSpeed.SPEED_0_5 -> R.string.podcast_speed_0_5
        AudioPlayback.PlaybackSpeed.SPEED_0_75 -> R.string.podcast_speed_0_75
        AudioPlayback.PlaybackSpeed.SPEED_1 -> R.string.podcast_speed_1
        AudioPlayback.PlaybackSpeed.SPEED_1_25 -> R.string.podcast_speed_1_25
        AudioPlayback.PlaybackSpeed.SPEED_1_5 -> R.string.podcast_speed_1_5
        AudioPlayback.PlaybackSpeed.SPEED_2 -> R.string.podcast_speed_2
    }

@Suppress("UnusedReceiverParameter")
fun AudioService2.getPlaybackSpeed(): AudioPlayback.PlaybackSpeed = playbackSpeed

/** Moves to the next speed (after the fastest, the slowest) and applies it to a running player. */
fun AudioService2.cycleSpeed() {
    val speeds = AudioPlayback.PlaybackSpeed.entries
    playbackSpeed = speeds[(playbackSpeed.ordinal + 1) % speeds.size]
    val speed = playbackSpeed
    onService(false) { it.changePlaybackSpeed(speed) }
}

/** Plays the article's audio from lastPlaySec (ms) at the current speed; the same article only resumes. */
fun AudioService2.startAudio(
    statTarget: String,
    audioId: String,
    articleId: String,
    url: String,
    pageName: String,
    teaser: String,
    thumbnailMini: PhotoInfo?,
    lastPlaySec: Long,
    duration: Long
) = onService(true) {
    it.playAudio(statTarget, audioId, articleId, url, pageName, teaser, thumbnailMini, lastPlaySec, duration, playbackSpeed)
}
