package playback.stats

/**
 * Lets one of the app's players sound at a time: the one that asks for the audio gets it, and
 * every other registered player is asked to stop.
 */
class SoundManager {
    private val callbacks = LinkedHashSet<PlaybackCallback>()

    fun addCallback(callback: PlaybackCallback) {
        callbacks.add(callback)
    }

    fun removeCallback(callback: PlaybackCallback) {
        callbacks.remove(callback)
    }

    fun requestAudioFocus(callback: PlaybackCallback) {
        callbacks.add(callback)
        callbacks.filter { it !== callback }.forEach { it.onPlaybackStopRequested() }
        callback.onPlaybackStartRequested()
    }
}
