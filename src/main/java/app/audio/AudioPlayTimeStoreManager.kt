package app.audio

import android.content.Context

/**
 * Keeps the play positions in memory while audio plays (the player saves one every second) and
 * writes them to the app's preferences on flush; reads fall back to what was written before.
 */
class AudioPlayTimeStoreManager(context: Context) : AudioLastPlayTimeStore {
    private val preferences = context.getSharedPreferences("audio_last_play_time", Context.MODE_PRIVATE)
    private val pending = mutableMapOf<String, Long>()

    override fun load(audioId: String): Long? = synchronized(pending) {
        pending[audioId] ?: preferences.getLong(audioId, -1L).takeIf { it >= 0L }
    }

    override fun save(audioId: String, playTimeMs: Long, durationMs: Long) {
        synchronized(pending) { pending[audioId] = playTimeMs }
    }

    fun flush() {
        synchronized(pending) {
            val editor = preferences.edit()
            pending.forEach { (audioId, playTimeMs) -> editor.putLong(audioId, playTimeMs) }
            editor.apply()
            pending.clear()
        }
    }

    /** Forgets every stored play position (the signed-out account's). */
    fun clear() {
        preferences.edit().clear().apply()
    }
}
