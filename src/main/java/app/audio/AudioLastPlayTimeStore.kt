package app.audio

/**
 * Keeps where each audio was last stopped, so a view can show its progress before playback starts.
 */
interface AudioLastPlayTimeStore {
    fun getLastPlaySec(audioId: String): Long?
}
