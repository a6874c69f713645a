/*
 * Converts ParagraphBlock to and from a JSON object with Moshi. toJson always writes content and
 * then blockId, and a null blockId goes through the nullable adapter. fromJson reads the two keys
 * in any order, skips any others, and builds the block after the object ends. So content is
 * required and blockId is optional.
 */
package com.meltatra.longtunman.feature.composer.post.util

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ParagraphBlockJsonAdapter(moshi: Moshi) : JsonAdapter<ParagraphBlock>() {
    /**
     * A name's position in this list is the index selectName returns and the index the when in
     * fromJson switches on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("content", "blockId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "content")

    /**
     * Requested for the same String type as stringAdapter; the separate field gives the nullable
     * blockId its own type and property name.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "blockId")

    override fun toJson(writer: JsonWriter, value: ParagraphBlock?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content")
        stringAdapter.toJson(writer, value.content)
        writer.name("blockId")
        nullableStringAdapter.toJson(writer, value.blockId)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ParagraphBlock {
        reader.beginObject()
        var content: String? = null
        var blockId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Rejects an explicit null content; a key that is missing is rejected after
                    // the loop by missingProperty, so both errors name the property.
                    content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
                        "content", reader)
                }
                1 -> {
                    blockId = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // A repeated key keeps its last value, because each branch overwrites the local variable.
        return ParagraphBlock(
                content = content ?: throw Util.missingProperty("content", "content", reader),
                blockId = blockId
        )
    }

    override fun toString(): String {
        return StringBuilder(36).append("GeneratedJsonAdapter(").append("ParagraphBlock")
                .append(')').toString()
    }
}
