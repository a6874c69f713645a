/*
 * Reads and writes an ExternalLinkBlock as a JSON object with an externalLinkDao object and an
 * optional blockId string. The dao is required and must not be null. blockId may be absent or
 * null, and both cases give a null id. shouldAutoSave is never written, because it is a fixed
 * property rather than a constructor value.
 */
package com.meltatra.longtunman.feature.composer.post.util

import com.meltatra.longtunman.common.article.model.ExternalLinkDao
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ExternalLinkBlockJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ExternalLinkBlock>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of("externalLinkDao", "blockId")

    private val externalLinkDaoAdapter: JsonAdapter<ExternalLinkDao> =
            moshi.adapter<ExternalLinkDao>(ExternalLinkDao::class.java, emptySet(), "externalLinkDao")

    /**
     * Typed String? so that a JSON null passes through instead of throwing, unlike the dao
     * adapter.
     */
    private val blockIdAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "blockId")

    override fun fromJson(reader: JsonReader): ExternalLinkBlock {
        var externalLinkDao: ExternalLinkDao? = null
        var blockId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    externalLinkDao = externalLinkDaoAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("externalLinkDao", "externalLinkDao", reader)
                // There is no null check here, so {"blockId": null} stores null.
                1 ->
                    blockId = blockIdAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only a missing dao fails here; a missing blockId simply stays null.
        return ExternalLinkBlock(
                externalLinkDao = externalLinkDao ?: throw Util.missingProperty("externalLinkDao",
                "externalLinkDao", reader),
                blockId = blockId
        )
    }

    /**
     * Null input throws; the dao is written before the id, matching the options order.
     */
    override fun toJson(writer: JsonWriter, value_: ExternalLinkBlock?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("externalLinkDao")
        externalLinkDaoAdapter.toJson(writer, value_.externalLinkDao)
        writer.name("blockId")
        blockIdAdapter.toJson(writer, value_.blockId)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ExternalLinkBlock").append(')')
    }
}
