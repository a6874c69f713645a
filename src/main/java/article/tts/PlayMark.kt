/*
 * Pairs a stat action type with a percent value as immutable data.
 */
package article.tts

import com.branotix.sink.models.StatActionDto

data class PlayMark(
    val statAction: StatActionDto.ActionType,
    val percent: Double
)
