/*
 * Reads and writes ConfigDTO as a JSON object with one env key. Unknown keys are skipped. A null
 * env fails immediately, and an object without env fails after its closing brace is consumed.
 */
package com.branotix.sink.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConfigDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConfigDTO>() {

    private val options: JsonReader.Options = JsonReader.Options.of("env")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "env")

    override fun fromJson(reader: JsonReader): ConfigDTO {
        var env: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If env appears more than once, the last value is kept.
                0 -> env = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("env", "env", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Any nested object or array under the unknown key is skipped with it.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ConfigDTO(env = env ?: throw Util.missingProperty("env", "env", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ConfigDTO?) {
        // Writing null throws; wrap with nullSafe to allow a JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("env")
        stringAdapter.toJson(writer, value.env)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ConfigDTO)"
}
