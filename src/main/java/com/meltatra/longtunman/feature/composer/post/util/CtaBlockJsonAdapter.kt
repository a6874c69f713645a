/*
 * Reads and writes CtaBlock as a JSON object with the keys ctaUrl, ctaCaption and blockId.
 * fromJson walks the object's names, matches each against the options table, and keeps the last
 * value seen for each key. It rejects an explicit null for ctaUrl or ctaCaption while reading, and
 * rejects a missing one after the loop. blockId may be absent or null. toJson writes all three
 * keys in a fixed order through the same per-field adapters.
 */
package com.meltatra.longtunman.feature.composer.post.util

import com.meltatra.longtunman.common.article.viewData.CtaCaptionEnum
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CtaBlockJsonAdapter(moshi: Moshi) : JsonAdapter<CtaBlock>() {

    /**
     * The indices 0, 1 and 2 that selectName returns follow this list's order, and the branches in
     * fromJson depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "ctaUrl",
        "ctaCaption",
        "blockId",
    )

    private val ctaUrlAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "ctaUrl")

    private val ctaCaptionAdapter: JsonAdapter<CtaCaptionEnum> =
        moshi.adapter(CtaCaptionEnum::class.java, emptySet(), "ctaCaption")

    /**
     * Built from the String adapter but typed as nullable, so a JSON null for blockId reads as
     * null instead of throwing.
     */
    private val blockIdAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "blockId")

    /**
     * The capacity of 30 is exactly the length of "GeneratedJsonAdapter(CtaBlock)".
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("CtaBlock").append(')')
    }

    override fun fromJson(reader: JsonReader): CtaBlock {
        // Each field starts as null, so after the loop a null means the key never appeared, or for
        // blockId that it was null.
        var ctaUrl: String? = null
        var ctaCaption: CtaCaptionEnum? = null
        var blockId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null throws unexpectedNull here, while an absent key falls through
                // to missingProperty after the loop.
                0 -> ctaUrl = ctaUrlAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "ctaUrl",
                    "ctaUrl",
                    reader
                )
                1 -> ctaCaption = ctaCaptionAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "ctaCaption",
                    "ctaCaption",
                    reader
                )
                2 -> blockId = blockIdAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Duplicate keys overwrite, so {"ctaUrl":"a","ctaUrl":"b"} yields ctaUrl "b".
        return CtaBlock(
            ctaUrl = ctaUrl ?: throw Util.missingProperty("ctaUrl", "ctaUrl", reader),
            ctaCaption = ctaCaption ?: throw Util.missingProperty("ctaCaption", "ctaCaption", reader),
            blockId = blockId,
        )
    }

    override fun toJson(writer: JsonWriter, value_: CtaBlock?) {
        // A null block is refused here, and callers that need null support must wrap the adapter
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("ctaUrl")
        ctaUrlAdapter.toJson(writer, value_.ctaUrl)
        writer.name("ctaCaption")
        ctaCaptionAdapter.toJson(writer, value_.ctaCaption)
        writer.name("blockId")
        blockIdAdapter.toJson(writer, value_.blockId)
        writer.endObject()
    }
}
