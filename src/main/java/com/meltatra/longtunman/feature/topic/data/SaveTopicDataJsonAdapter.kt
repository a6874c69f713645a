/*
 * Reads and writes SaveTopicData as a three-field JSON object through Moshi. fromJson matches each
 * name against options by index and hands the value to a String or Int adapter. It builds the
 * object only after endObject, and a field that is null or absent raises an error. toJson writes
 * the same three names in a fixed order with the same adapters. Unknown names are skipped, so
 * extra fields in stored JSON do not stop reading.
 */
package com.meltatra.longtunman.feature.topic.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for SaveTopicData using Moshi codegen pattern.
 */
class SaveTopicDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SaveTopicData>() {

    /**
     * The index order here must match the when branches in fromJson: 0 is topicId, 1 is topicName
     * and 2 is topicStatusEnumOrdinal.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "topicId",
        "topicName",
        "topicStatusEnumOrdinal",
    )

    /**
     * Serves both String fields, topicId and topicName, when reading and writing.
     */
    private val topicIdAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "topicId"
    )

    private val topicStatusEnumOrdinalAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "topicStatusEnumOrdinal"
    )

    override fun fromJson(reader: JsonReader): SaveTopicData {
        var topicId: String? = null
        var topicName: String? = null
        var topicStatusEnumOrdinal: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any name that is not in options.
            when (reader.selectName(options)) {
                0 -> {
                    topicId = topicIdAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("topicId", "topicId", reader)
                }
                1 -> {
                    topicName = topicIdAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("topicName", "topicName", reader)
                }
                2 -> {
                    topicStatusEnumOrdinal = topicStatusEnumOrdinalAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("topicStatusEnumOrdinal", "topicStatusEnumOrdinal", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Every field must have appeared; for example {"topicId":"a","topicName":"b"} fails here
        // on topicStatusEnumOrdinal with a missing-property error.
        return SaveTopicData(
            topicId = topicId ?: throw Util.missingProperty("topicId", "topicId", reader),
            topicName = topicName ?: throw Util.missingProperty("topicName", "topicName", reader),
            topicStatusEnumOrdinal = topicStatusEnumOrdinal ?: throw Util.missingProperty("topicStatusEnumOrdinal", "topicStatusEnumOrdinal", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: SaveTopicData?) {
        // A null value is rejected rather than written as JSON null; wrapping the adapter with
        // nullSafe() allows null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("topicId")
        topicIdAdapter.toJson(writer, value.topicId)
        writer.name("topicName")
        topicIdAdapter.toJson(writer, value.topicName)
        writer.name("topicStatusEnumOrdinal")
        topicStatusEnumOrdinalAdapter.toJson(writer, value.topicStatusEnumOrdinal)
        writer.endObject()
    }

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("SaveTopicData").append(')')
    }
}
