/*
 * Converts StatActionDto to and from a JSON object with the keys ts_event, action, target and
 * screen. fromJson collects each value into a nullable local as its key appears, skips unknown
 * keys, and builds the DTO only after the object ends, throwing for any key that is null or
 * absent. The action value goes through Moshi's adapter for ActionType, so its @Json names decide
 * both reading and writing. target and screen share one String adapter.
 */
package com.branotix.sink.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StatActionDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StatActionDto>() {

    /**
     * Positions 0 to 3 must line up with the when branches below; for example, the key screen
     * yields 3 and lands in screen.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ts_event", "action", "target",
        "screen")
    /**
     * Moshi's long adapter rejects fractional numbers such as 1.5 rather than truncating them.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
        "tsEvent")
    private val actionTypeAdapter: JsonAdapter<StatActionDto.ActionType> =
        moshi.adapter(StatActionDto.ActionType::class.java, emptySet(), "action")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "target")

    override fun fromJson(reader: JsonReader): StatActionDto {
        var tsEvent: Long? = null
        var action: StatActionDto.ActionType? = null
        var target: String? = null
        var screen: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> tsEvent = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("tsEvent", "ts_event", reader)

                // An action string missing from ActionType makes this call throw before the null
                // check is reached.
                1 -> action = actionTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("action", "action", reader)

                2 -> target = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("target", "target", reader)

                3 -> screen = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("screen", "screen", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys are checked in parameter order, so with both target and screen missing the
        // error names target.
        return StatActionDto(
            tsEvent = tsEvent ?: throw Util.missingProperty("tsEvent", "ts_event", reader),
            action = action ?: throw Util.missingProperty("action", "action", reader),
            target = target ?: throw Util.missingProperty("target", "target", reader),
            screen = screen ?: throw Util.missingProperty("screen", "screen", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: StatActionDto?) {
        // Null is rejected; wrap with nullSafe to write a JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                "values.")
        }
        writer.beginObject()
        writer.name("ts_event")
        longAdapter.toJson(writer, value.tsEvent)
        writer.name("action")
        actionTypeAdapter.toJson(writer, value.action)
        writer.name("target")
        stringAdapter.toJson(writer, value.target)
        writer.name("screen")
        stringAdapter.toJson(writer, value.screen)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(StatActionDto)"
}
