package energy

/**
 * The time left until a locked invest energy unlocks, as the header's countdown shows it.
 */
object EnergyUtil {
    data class UnlockDelta(val hours: Long, val minutes: Long, val seconds: Long, val isUnlock: Boolean)

    /** Both times in epoch milliseconds; once now reaches the unlock time the delta is zero and unlocked. */
    fun calculateDeltaFromUnlockTime(nowMillis: Long, unlockTimeMillis: Long): UnlockDelta {
        val left = (unlockTimeMillis - nowMillis).coerceAtLeast(0L) / 1000L
        return UnlockDelta(left / 3600L, left / 60L % 60L, left % 60L, left == 0L)
    }
}
