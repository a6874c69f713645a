/*
 * Converts PhotosBlock to and from a JSON object keyed photosSizeM, photoCaption and blockId.
 * fromJson gathers the values by option index and builds the block after endObject. writeValue,
 * reached through toJson, writes the same keys in the same order. photosSizeM is the only required
 * field.
 */
package com.meltatra.longtunman.feature.composer.post.util

import com.meltatra.longtunman.manager.PhotosUploader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PhotosBlockJsonAdapter(moshi: Moshi) : JsonAdapter<PhotosBlock>() {
    private val options: JsonReader.Options = JsonReader.Options.of("photosSizeM", "photoCaption", "blockId")

    /**
     * Types.newParameterizedType builds List<PhotoUploadData>, so Moshi resolves an adapter for
     * the element type rather than a raw List.
     */
    private val photosSizeMAdapter: JsonAdapter<List<PhotosUploader.PhotoUploadData>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                PhotosUploader.PhotoUploadData::class.java,
            ),
            emptySet(),
            "photosSizeM",
        )
    /**
     * Shared by blockId, since both are nullable strings.
     */
    private val photoCaptionAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "photoCaption")

    override fun toJson(writer: JsonWriter, value: PhotosBlock?) {
        writeValue(writer, value = value)
    }

    override fun fromJson(reader: JsonReader): PhotosBlock {
        reader.beginObject()

        var photosSizeM: List<PhotosUploader.PhotoUploadData>? = null
        var photoCaption: String? = null
        var blockId: String? = null

        while (reader.hasNext()) {
            val index = reader.selectName(options)
            // Indexes follow the options order; -1 means an unknown name, which is skipped along
            // with its value, and a repeated key overwrites the earlier one.
            when (index) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null throws unexpectedNull here, and an absent key throws missingProperty
                // when the block is built; an empty array is accepted.
                0 -> photosSizeM = photosSizeMAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("photosSizeM", "photosSizeM", reader)
                1 -> photoCaption = photoCaptionAdapter.fromJson(reader)
                2 -> blockId = photoCaptionAdapter.fromJson(reader)
            }
        }

        reader.endObject()
        return PhotosBlock(
            photosSizeM = photosSizeM ?: throw Util.missingProperty("photosSizeM", "photosSizeM", reader),
            photoCaption = photoCaption,
            blockId = blockId,
        )
    }

    /**
     * A null block throws, so only non-null values are written.
     */
    fun writeValue(writer: JsonWriter, value: PhotosBlock?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("photosSizeM")
        photosSizeMAdapter.toJson(writer, value.photosSizeM)
        writer.name("photoCaption")
        photoCaptionAdapter.toJson(writer, value.photoCaption)
        writer.name("blockId")
        photoCaptionAdapter.toJson(writer, value.blockId)
        writer.endObject()
    }

    override fun toString(): String {
        // 33 is the exact result length: 21 for the prefix, 11 for "PhotosBlock" and 1 for ")".
        return buildString(33) {
            append("GeneratedJsonAdapter(")
            append("PhotosBlock")
            append(')')
        }
    }
}
