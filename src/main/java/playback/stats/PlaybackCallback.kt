package playback.stats

/**
 * A player that shares the app's audio with the others through SoundManager.
 */
interface PlaybackCallback {
    /** Another player has taken the audio: stop or pause. */
    fun onPlaybackStopRequested()

    /** This player now has the audio. */
    fun onPlaybackStartRequested() {}

    fun onPlaybackIdle() {}
}
