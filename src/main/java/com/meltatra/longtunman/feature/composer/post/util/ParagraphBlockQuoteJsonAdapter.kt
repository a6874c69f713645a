/*
 * Reads and writes ParagraphBlockQuote as a JSON object with the keys content, speaker and
 * blockId. fromJson matches each key against options, collects the values into locals and builds
 * the object after endObject. writeValue emits the keys in the same fixed order, and toJson only
 * delegates to it.
 */
package com.meltatra.longtunman.feature.composer.post.util

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ParagraphBlockQuoteJsonAdapter(moshi: Moshi) : JsonAdapter<ParagraphBlockQuote>() {
    /**
     * selectName returns indexes in this order, so the 0, 1 and 2 branches in fromJson must stay
     * aligned with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("content", "speaker", "blockId")

    private val contentAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "content")
    /**
     * Also used for blockId, since both are nullable strings.
     */
    private val speakerAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "speaker")

    override fun toJson(writer: JsonWriter, value: ParagraphBlockQuote?) {
        writeValue(writer, value = value)
    }

    override fun fromJson(reader: JsonReader): ParagraphBlockQuote {
        reader.beginObject()

        var content: String? = null
        var speaker: String? = null
        var blockId: String? = null

        while (reader.hasNext()) {
            val index = reader.selectName(options)
            // Unknown names return -1 and are skipped with their values; a repeated key overwrites
            // the earlier value.
            when (index) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for content throws here, while a missing content key
                // throws missingProperty after the loop.
                0 -> content = contentAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("content", "content", reader)
                1 -> speaker = speakerAdapter.fromJson(reader)
                2 -> blockId = speakerAdapter.fromJson(reader)
            }
        }

        reader.endObject()
        return ParagraphBlockQuote(
            content = content ?: throw Util.missingProperty("content", "content", reader),
            speaker = speaker,
            blockId = blockId,
        )
    }

    /**
     * Null is rejected with an exception rather than written as JSON null.
     */
    fun writeValue(writer: JsonWriter, value: ParagraphBlockQuote?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("content")
        contentAdapter.toJson(writer, value.content)
        writer.name("speaker")
        speakerAdapter.toJson(writer, value.speaker)
        writer.name("blockId")
        speakerAdapter.toJson(writer, value.blockId)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 41 equals the result's length: 21 for "GeneratedJsonAdapter(", 19 for the
        // class name and 1 for ")".
        return buildString(41) {
            append("GeneratedJsonAdapter(")
            append("ParagraphBlockQuote")
            append(')')
        }
    }
}
