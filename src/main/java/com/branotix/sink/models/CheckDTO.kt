/*
 * Holds six required, non-null values read from one JSON object, mapping snake_case keys such as
 * node_env to camelCase properties, with config nested as a ConfigDTO.
 */
package com.branotix.sink.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckDTO(
    @Json(name = "version")
    val version: String,

    @Json(name = "node_env")
    val nodeEnv: String,

    @Json(name = "app_env")
    val appEnv: String,

    @Json(name = "config")
    val config: ConfigDTO,

    @Json(name = "kafka_earliest_pending_time")
    val kafkaEarliestPendingTime: String,

    @Json(name = "server")
    val server: String
)
