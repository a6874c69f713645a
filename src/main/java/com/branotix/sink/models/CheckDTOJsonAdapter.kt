/*
 * Converts between JSON objects and CheckDTO, reading keys in any order and writing them in one
 * fixed order. fromJson fills six nullable locals as matching keys arrive, skips unknown keys, and
 * builds the DTO only after the whole object is consumed. Because of this, a missing key fails at
 * the end while an explicit null fails at once. The nested config object is handed to a ConfigDTO
 * adapter taken from the same Moshi instance, and toJson writes the same key names.
 */
package com.branotix.sink.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CheckDTO>() {

    /**
     * Index order here must match the when branches in fromJson: selectName returns 0 for version
     * up to 5 for server, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("version", "node_env", "app_env",
            "config", "kafka_earliest_pending_time", "server")

    /**
     * One String adapter is shared by all five string fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "version")

    private val configDTOAdapter: JsonAdapter<ConfigDTO> = moshi.adapter(ConfigDTO::class.java,
            emptySet(), "config")

    override fun fromJson(reader: JsonReader): CheckDTO {
        var version: String? = null
        var nodeEnv: String? = null
        var appEnv: String? = null
        var config: ConfigDTO? = null
        var kafkaEarliestPendingTime: String? = null
        var server: String? = null
        reader.beginObject()
        // A repeated key is read again and overwrites the earlier value, so the last occurrence
        // wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> version = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("version", "version", reader)

                1 -> nodeEnv = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("nodeEnv", "node_env", reader)

                2 -> appEnv = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("appEnv", "app_env", reader)

                3 -> config = configDTOAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("config", "config", reader)

                4 -> kafkaEarliestPendingTime = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("kafkaEarliestPendingTime",
                        "kafka_earliest_pending_time", reader)

                5 -> server = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("server", "server", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be skipped to keep the reader aligned on
                    // the next key; a nested object or array under an unknown key is skipped
                    // whole.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each property checks for absence on its own, so an object lacking only server fails with
        // an error naming server and its JSON key.
        return CheckDTO(
                version = version ?: throw Util.missingProperty("version", "version", reader),
                nodeEnv = nodeEnv ?: throw Util.missingProperty("nodeEnv", "node_env", reader),
                appEnv = appEnv ?: throw Util.missingProperty("appEnv", "app_env", reader),
                config = config ?: throw Util.missingProperty("config", "config", reader),
                kafkaEarliestPendingTime = kafkaEarliestPendingTime ?: throw Util.missingProperty(
                    "kafkaEarliestPendingTime", "kafka_earliest_pending_time", reader),
                server = server ?: throw Util.missingProperty("server", "server", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CheckDTO?) {
        // Writing null is rejected here; callers that need a JSON null must wrap this adapter with
        // nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("version")
        stringAdapter.toJson(writer, value.version)
        writer.name("node_env")
        stringAdapter.toJson(writer, value.nodeEnv)
        writer.name("app_env")
        stringAdapter.toJson(writer, value.appEnv)
        writer.name("config")
        configDTOAdapter.toJson(writer, value.config)
        writer.name("kafka_earliest_pending_time")
        stringAdapter.toJson(writer, value.kafkaEarliestPendingTime)
        writer.name("server")
        stringAdapter.toJson(writer, value.server)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CheckDTO)"
}
