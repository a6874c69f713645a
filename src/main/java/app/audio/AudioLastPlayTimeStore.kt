package app.audio

/**
 * The last play position of each audio, in milliseconds, by audio id.
 */
interface AudioLastPlayTimeStore {
    fun load(audioId: String): Long?

    fun save(audioId: String, playTimeMs: Long, durationMs: Long)

    fun getLastPlayTime(audioId: String): Long? = load(audioId)
}
