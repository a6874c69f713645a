package com.meltatra.longtunman.feature.service.audio

/**
 * The podcast player's playback settings, as AudioService takes them.
 */
object AudioPlayback {

    /** A playback speed the player offers; [speed] is the rate handed to the player (1 is normal). */
    enum class PlaybackSpeed(val speed: Float) {
        SPEED_0_5(0.5f),
        SPEED_0_75(0.75f),
        SPEED_1(1f),
        SPEED_1_25(1.25f),
        SPEED_1_5(1.5f),
        SPEED_2(2f),
    }
}
