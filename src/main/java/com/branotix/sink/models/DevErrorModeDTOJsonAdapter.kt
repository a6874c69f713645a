/*
 * Reads and writes DevErrorModeDTO as a JSON object with one integer mode key. Unknown keys are
 * skipped. Both an explicit null and a missing mode throw instead of falling back to a default, so
 * mode is never silently zero.
 */
package com.branotix.sink.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DevErrorModeDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DevErrorModeDTO>() {

    private val options: JsonReader.Options = JsonReader.Options.of("mode")
    /**
     * Int::class.java resolves to the primitive int adapter, which rejects fractional values such
     * as 1.5 and numbers outside the Int range.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "mode")

    override fun fromJson(reader: JsonReader): DevErrorModeDTO {
        var mode: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A later duplicate mode key overwrites the earlier one.
                0 -> mode = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("mode", "mode", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DevErrorModeDTO(mode = mode ?: throw Util.missingProperty("mode", "mode", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: DevErrorModeDTO?) {
        // Null values throw; use nullSafe to emit a JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("mode")
        intAdapter.toJson(writer, value.mode)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DevErrorModeDTO)"
}
