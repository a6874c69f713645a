package app.audio

/**
 * The last play position of each audio, in milliseconds, by audio id; views read it in seconds to show progress
 * before playback starts.
 */
interface AudioLastPlayTimeStore {
    fun load(audioId: String): Long?

    fun save(audioId: String, playTimeMs: Long, durationMs: Long)

    fun getLastPlayTime(audioId: String): Long? = load(audioId)

    fun getLastPlaySec(audioId: String): Long? = load(audioId)?.div(1000)
}
