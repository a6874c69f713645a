package article.tts

import com.branotix.sink.models.StatActionDto

/**
 * The listening milestones of a spoken article: each play stat action with the fraction of the
 * text blocks at which it is reached, in ascending order. PLAY_0P is posted when playback starts.
 */
object FundEventHandler {
    private val marks = listOf(
        PlayMark(StatActionDto.ActionType.PLAY_25P, 0.25),
        PlayMark(StatActionDto.ActionType.PLAY_50P, 0.5),
        PlayMark(StatActionDto.ActionType.PLAY_75P, 0.75),
        PlayMark(StatActionDto.ActionType.PLAY_100P, 1.0)
    )

    fun getAll(): List<PlayMark> = marks
}
