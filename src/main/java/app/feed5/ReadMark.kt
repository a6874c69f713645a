/*
 * Pairs a stat action type with a percent value.
 */
package app.feed5

import com.branotix.sink.models.StatActionDto

internal data class ReadMark(
    val statAction: StatActionDto.ActionType,
    val percent: Double
)
