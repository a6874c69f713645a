/*
 * Holds one required integer mode read from a JSON object.
 */
package com.branotix.sink.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DevErrorModeDTO(
    @Json(name = "mode")
    val mode: Int
)
