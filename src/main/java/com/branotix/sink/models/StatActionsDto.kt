/*
 * Holds a client timestamp and a list of actions, mapped to the JSON keys ts_client and actions.
 */
package com.branotix.sink.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class StatActionsDto(
  @Json(name = "ts_client") val tsClient: Long,
  @Json(name = "actions") val actions: List<StatActionDto>
)
