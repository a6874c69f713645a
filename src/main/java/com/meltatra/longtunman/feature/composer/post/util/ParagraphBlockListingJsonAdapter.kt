/*
 * Converts ParagraphBlockListing to and from a JSON object with Moshi. Adapters for String,
 * List<String> and nullable String are resolved once at construction. toJson writes prefix,
 * contents and blockId in that order. fromJson accepts keys in any order, skips unknown ones, and
 * builds the block after the closing brace. prefix and contents must both be present and non-null,
 * while blockId may be absent or null.
 */
package com.meltatra.longtunman.feature.composer.post.util

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ParagraphBlockListingJsonAdapter(moshi: Moshi) :
    JsonAdapter<ParagraphBlockListing>() {
    /**
     * The order of this list fixes the indices 0 to 2 used by the when in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("prefix", "contents", "blockId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "prefix")

    /**
     * Types.newParameterizedType builds the List<String> type, so Moshi returns an adapter that
     * knows the element type instead of one for a raw List.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "contents")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "blockId")

    override fun toJson(writer: JsonWriter, value: ParagraphBlockListing?) {
        if (value == null) {
            // Rejecting null here lets the writes below read value's fields directly.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("prefix")
        stringAdapter.toJson(writer, value.prefix)
        writer.name("contents")
        listOfStringAdapter.toJson(writer, value.contents)
        writer.name("blockId")
        nullableStringAdapter.toJson(writer, value.blockId)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ParagraphBlockListing {
        reader.beginObject()
        var prefix: String? = null
        var contents: List<String>? = null
        var blockId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    prefix = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prefix",
                        "prefix", reader)
                }
                1 -> {
                    // An explicit null list fails here; an empty array is accepted and gives an
                    // empty contents list.
                    contents = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contents",
                        "contents", reader)
                }
                2 -> {
                    blockId = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // A missing prefix or contents throws after the loop; for example
        // {"prefix":"-","contents":["a"]} yields a block whose blockId is null.
        return ParagraphBlockListing(
                prefix = prefix ?: throw Util.missingProperty("prefix", "prefix", reader),
                contents = contents ?: throw Util.missingProperty("contents", "contents", reader),
                blockId = blockId
        )
    }

    override fun toString(): String {
        return StringBuilder(43).append("GeneratedJsonAdapter(")
                .append("ParagraphBlockListing").append(')').toString()
    }
}
