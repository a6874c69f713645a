package playback.stats

/**
 * How long audio plays before its engagement is logged while the same article keeps playing.
 */
object PlaybackThresholds {
    private const val MIN_DURATION_MS = 30_000L

    fun minDurationMs(): Long = MIN_DURATION_MS
}
