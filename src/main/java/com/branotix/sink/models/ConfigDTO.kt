/*
 * Holds the single required env string from a nested JSON object.
 */
package com.branotix.sink.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfigDTO(
    @Json(name = "env")
    val env: String
)
