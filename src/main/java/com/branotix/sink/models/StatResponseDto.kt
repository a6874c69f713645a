/*
 * Carries the boolean success flag read from the JSON key success.
 */
package com.branotix.sink.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class StatResponseDto(
  @Json(name = "success") val success: Boolean
)
