/*
 * Turns audio playback events into analytics calls: it times how long an article plays, logs that
 * span through the event tracker, and sends an impression the first time each stat target appears.
 * onAudioStat is the single entry point and reads and updates the shared currentStat,
 * playStartTime and statTargets state, so events must arrive in playback order. setMediaType has
 * to run first, because mediaType is lateinit and reading it earlier throws.
 */
package playback.stats

import app.analytics.AnalyticsLogger
import app.analytics.EventTracker
import com.branotix.sink.models.StatActionDto.ActionType as StatAction
import analytics3.StatActionUploader
import java.util.Calendar

class AudioStatReporter(
    private val externalAnalyticsUtil: EventTracker,
    private val sinkManager: StatActionUploader,
) {
    /**
     * Each event names its article; NewTrack switches articles, PlayingState starts or stops the
     * clock, and SessionExtend flushes a long span without stopping.
     */
    sealed class AudioStat(private val baseArticleId: String) {
        abstract val articleId: String

        data class NewTrack(
            override val articleId: String,
            val playbackSpeed: Float,
            val statTarget: String,
        ) : AudioStat(articleId)

        data class PlayingState(
            override val articleId: String,
            val isPlaying: Boolean,
        ) : AudioStat(articleId)

        data class SessionExtend(
            override val articleId: String,
        ) : AudioStat(articleId)
    }

    private var currentStat: AudioStat? = null
    /**
     * Epoch milliseconds when the current timed span began, or null while nothing is being timed.
     */
    private var playStartTime: Long? = null
    /**
     * Targets that already produced an impression or were pre-registered through addStatTarget, so
     * their impression is skipped.
     */
    private val statTargets = mutableListOf<String>()
    private lateinit var mediaType: AnalyticsLogger.MediaType

    private fun reportElapsed(
        statTarget: String,
        thresholdInMs: Long,
        startTime: Long,
        endTime: Long,
    ): Boolean {
        val elapsedTime = endTime - startTime
        // Strictly greater, so with threshold 0 a span of 0 ms is not logged and the caller keeps
        // its old start time.
        if (elapsedTime > thresholdInMs) {
            externalAnalyticsUtil.logEndArticle(mediaType, statTarget, elapsedTime)
            return true
        }
        return false
    }

    fun addStatTarget(statTarget: String) {
        statTargets += statTarget
    }

    fun reportSpeed(speed: Float) {
        externalAnalyticsUtil.logPlaybackSpeed(mediaType, speed)
    }

    fun onAudioStat(audioStat: AudioStat) {
        val currentTime = Calendar.getInstance().timeInMillis
        var isSessionCleared = false

        when (audioStat) {
            is AudioStat.NewTrack -> {
                // A repeated NewTrack for the same article is ignored. Example: with a current
                // article and the clock started at 1000, a new article at 4000 logs 3000 ms and
                // restarts the clock at 4000.
                if (currentStat?.articleId != audioStat.articleId) {
                    currentStat?.let { currentStat ->
                        playStartTime?.let { startTime ->
                            isSessionCleared = reportElapsed(
                                currentStat.articleId,
                                0,
                                startTime,
                                currentTime
                            )
                        }
                    }
                    if (!statTargets.contains(audioStat.statTarget)) {
                        statTargets += audioStat.statTarget
                        sinkManager.collectStat(audioStat.statTarget, StatAction.IMPRESSION)
                    }
                    externalAnalyticsUtil.logArticlePlaybackSpeed(mediaType, audioStat.articleId, audioStat.playbackSpeed)
                    currentStat = null
                }
            }

            is AudioStat.PlayingState -> {
                // A running clock plus pause logs the span and stops timing, a running clock plus
                // play is left alone, and with no clock a play starts it while a pause keeps it
                // null.
                playStartTime?.let { startTime ->
                    if (!audioStat.isPlaying) {
                        reportElapsed(
                            audioStat.articleId,
                            0,
                            startTime,
                            currentTime
                        )
                        playStartTime = null
                    }
                } ?: run {
                    playStartTime = if (audioStat.isPlaying) {
                        currentTime
                    } else {
                        null
                    }
                }
            }

            is AudioStat.SessionExtend -> {
                // Logs only once the span exceeds the minimum duration; the flag below then
                // restarts the clock at now, so the next extend measures a fresh span.
                playStartTime?.let { startTime ->
                    isSessionCleared = reportElapsed(
                        audioStat.articleId,
                        PlaybackThresholds.minDurationMs(),
                        startTime,
                        currentTime
                    )
                }
            }
        }

        if (isSessionCleared) {
            playStartTime = currentTime
        }

        // Events for another article never displace the current one; only NewTrack switches
        // articles, by nulling it first.
        if (currentStat == null || currentStat?.articleId == audioStat.articleId) {
            currentStat = audioStat
        }
    }

    fun setMediaType(mediaType: AnalyticsLogger.MediaType) {
        this.mediaType = mediaType
    }
}
