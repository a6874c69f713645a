/*
 * Reads and writes a CoverBlock as a JSON object with a single photosSizeM array. Each element of
 * the list is handled by the list adapter Moshi supplies for PhotoUploadData.
 */
package com.meltatra.longtunman.feature.composer.post.util

import com.meltatra.longtunman.manager.PhotosUploader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CoverBlockJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CoverBlock>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of("photosSizeM")

    /**
     * Types.newParameterizedType builds List<PhotoUploadData> at runtime, because List::class.java
     * alone loses the element type to erasure.
     */
    private val photosSizeMAdapter: JsonAdapter<List<PhotosUploader.PhotoUploadData>> =
            moshi.adapter<List<PhotosUploader.PhotoUploadData>>(Types.newParameterizedType(List::class.java,
            PhotosUploader.PhotoUploadData::class.java), emptySet(), "photosSizeM")

    override fun fromJson(reader: JsonReader): CoverBlock {
        var photosSizeM: List<PhotosUploader.PhotoUploadData>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null array throws, while an empty array [] is accepted and yields an
                // empty list.
                0 ->
                    photosSizeM = photosSizeMAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("photosSizeM", "photosSizeM", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown names are dropped along with their values.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If photosSizeM never appeared in the object, construction fails with a missing-property
        // error.
        return CoverBlock(
                photosSizeM = photosSizeM ?: throw Util.missingProperty("photosSizeM", "photosSizeM",
                reader)
        )
    }

    /**
     * Null input throws at once; callers that need null output must wrap the adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: CoverBlock?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("photosSizeM")
        photosSizeMAdapter.toJson(writer, value_.photosSizeM)
        writer.endObject()
    }

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("CoverBlock").append(')')
    }
}
