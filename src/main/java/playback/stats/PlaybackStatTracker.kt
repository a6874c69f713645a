/*
 * Converts periodic position updates into milestone stats for one playing item. The first update
 * for a stat target sends the start action and plans 25/50/75/100% markers. Later updates
 * accumulate play time and fire markers as the position passes them, rebuilding the immutable
 * PlayingInfo snapshot each time. setMedia should precede updates, since the media type picks the
 * one-time watch action and durationMs feeds the clamp; reset or a new stat target starts a fresh
 * session.
 */
package playback.stats

import com.branotix.sink.models.StatActionDto.ActionType as StatAction
import com.meltatra.longtunman.manager.media.MediaType
import app.stat2.SinkManager
import java.util.Calendar

class PlaybackStatTracker(private val sinkManager: SinkManager) {

    data class PlayingInfo(
        val playingStatTarget: String?,
        val previousPlayingTime: Long,
        val previousRealTime: Long,
        val allPlayingTimeInMs: Long,
        val isCollectStatPlaying: Boolean,
        val positionStatInfoList: List<PositionStatInfo>,
    )

    class PositionStatInfo(
        val position: Long,
        val statAction: StatAction,
    ) {
        /**
         * Value equality on position and action, which the removeAll step relies on to drop sent
         * markers.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is PositionStatInfo) {
                return false
            }
            return position == other.position && statAction == other.statAction
        }

        override fun hashCode(): Int {
            return 31 * position.hashCode() + statAction.hashCode()
        }

        override fun toString(): String {
            return "PositionStatInfo(position=$position, statAction=$statAction)"
        }
    }

    private var playingInfo: PlayingInfo? = null
    private var mediaType: MediaType? = null
    private var durationMs: Long = 0

    /**
     * Returns 97% of the value when it is below durationMs, otherwise durationMs itself; with
     * durationMs 20000, 10000 gives 9700 and 25000 gives 20000.
     */
    private fun clampPosition(position: Long): Long {
        return if (position < durationMs) {
            (position * 0.97).toLong()
        } else {
            durationMs
        }
    }

    private fun updatePlayingInfo(
        statTarget: String,
        position: Long,
        realTime: Long,
        duration: Long,
        speed: Float
    ) {
        // A different stat target drops the old snapshot so the else branch starts a new session.
        if (playingInfo?.playingStatTarget != statTarget) {
            playingInfo = null
        }
        playingInfo?.let { info ->
            val playingTime = position - info.previousPlayingTime
            val realDiff = realTime - info.previousRealTime
            // Updates at the same or an earlier wall time are skipped entirely, keeping the old
            // baseline.
            if (realDiff > 0) {
                val cSafe = clampPosition(duration)
                // Position progress per real millisecond, normalized by speed: 2000 ms advanced at
                // speed 2.0 over 1000 ms gives 1.0, while a 10000 ms jump in 1000 ms at speed 1
                // gives 10 and is not counted.
                val timeDiff = playingTime.toDouble() / speed / realDiff
                var allPlayingTimeInMs = info.allPlayingTimeInMs
                var isCollectStatPlaying = info.isCollectStatPlaying
                var positionStatInfoList = info.positionStatInfoList
                // Only count progress that moves at a plausible rate relative to real time
                if (timeDiff > 0 && timeDiff <= 1.5) {
                    allPlayingTimeInMs += playingTime
                    // Sent once per session, when counted play time reaches the clamped duration.
                    if (!isCollectStatPlaying && allPlayingTimeInMs >= cSafe) {
                        when (mediaType) {
                            MediaType.AUDIO ->
                                sinkManager.sendStat(statTarget, StatAction.AUDIO_0S)

                            MediaType.VIDEO ->
                                sinkManager.sendStat(statTarget, StatAction.VIDEO_3S)

                            null ->
                                Unit // Guard against null
                        }
                        isCollectStatPlaying = true
                    }
                    // At least one second, scaled up at faster speeds: speed 0.5 gives 1000, speed
                    // 2.0 gives 2000.
                    val delayTolerance = maxOf((speed * 1000).toLong(), 1000)
                    // A marker fires when its position minus the tolerance, floored at 0, falls
                    // within the span just played; the 25% marker of a 40000 ms item (10000) fires
                    // once the span covers 9000.
                    positionStatInfoList.filter {
                        (it.position - delayTolerance).coerceAtLeast(0)
                            .let { updatedPosition ->
                                info.previousPlayingTime <= updatedPosition && updatedPosition <= position
                            }
                    }.let { collectStatList ->
                        collectStatList.forEach { statInfo ->
                            sinkManager.sendStat(statTarget, statInfo.statAction)
                        }
                        // Sent markers are removed so each fires at most once per session.
                        positionStatInfoList = positionStatInfoList.toMutableList()
                            .apply { removeAll(collectStatList) }
                    }
                }
                // The baseline advances even when the rate check rejected the step, so a seek only
                // moves the reference point.
                playingInfo = info.copy(
                    previousPlayingTime = position,
                    previousRealTime = realTime,
                    allPlayingTimeInMs = allPlayingTimeInMs,
                    isCollectStatPlaying = isCollectStatPlaying,
                    positionStatInfoList = positionStatInfoList
                )
            }
        } ?: run {
            sinkManager.sendStat(statTarget, StatAction.PLAY_0P)
            val positionStatInfoList =
                listOf(
                    PositionStatInfo((duration * 0.25).toLong(), StatAction.PLAY_25P),
                    PositionStatInfo((duration * 0.5).toLong(), StatAction.PLAY_50P),
                    PositionStatInfo((duration * 0.75).toLong(), StatAction.PLAY_75P),
                    PositionStatInfo(duration, StatAction.PLAY_100P),
                )
            playingInfo =
                PlayingInfo(statTarget, position, realTime, 0L, false, positionStatInfoList)
        }
    }

    fun onPlaybackPosition(statTarget: String, position: Long, duration: Long, speed: Float) {
        updatePlayingInfo(statTarget, position, Calendar.getInstance().timeInMillis, duration, speed)
    }

    fun reset() {
        playingInfo = null
    }

    fun setMedia(mediaType: MediaType, duration: Long) {
        this.mediaType = mediaType
        this.durationMs = duration
    }
}
