/*
 * Moshi adapter mapping PhotoInfo to and from a JSON object keyed by its five property names.
 * Writing emits each field in order through shared adapters; reading matches keys by index against
 * a prebuilt options table and builds the PhotoInfo after the closing brace.
 */
package com.branotix.util.photo

import android.net.Uri
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PhotoInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PhotoInfo>() {
    /**
     * Index order here is the contract for the when branches in fromJson: 0 is photoId through 4
     * for photoH.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("photoId", "photoUri", "photoPixelateString",
            "photoW", "photoH")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "photoId")

    private val uriAdapter: JsonAdapter<Uri> = moshi.adapter<Uri>(Uri::class.java, emptySet(), "photoUri")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "photoW")

    override fun toJson(writer: JsonWriter, value: PhotoInfo?) {
        writeJson(writer, value)
    }

    fun writeJson(writer: JsonWriter, value: PhotoInfo?) {
        // Null is rejected rather than written as JSON null; callers needing null must wrap the
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("photoId")
        this.stringAdapter.toJson(writer, value.photoId)
        writer.name("photoUri")
        this.uriAdapter.toJson(writer, value.photoUri)
        writer.name("photoPixelateString")
        this.stringAdapter.toJson(writer, value.photoPixelateString)
        writer.name("photoW")
        this.intAdapter.toJson(writer, value.photoW)
        writer.name("photoH")
        this.intAdapter.toJson(writer, value.photoH)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PhotoInfo)"
    }

    override fun fromJson(reader: JsonReader): PhotoInfo {
        reader.beginObject()
        var photoId: String? = null
        var photoUri: Uri? = null
        var photoPixelateString: String? = null
        var photoW: Int? = null
        var photoH: Int? = null
        while (reader.hasNext()) {
            // Returns the key's index in options, or -1 for any key not listed, whose name and
            // value are then skipped so unknown fields are tolerated.
            val i = reader.selectName(options);
            when (i) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A key seen twice simply overwrites the earlier value; photoId and
                // photoPixelateString accept JSON null.
                0 -> photoId = stringAdapter.fromJson(reader)
                1 -> photoUri = uriAdapter.fromJson(reader) ?: throw Util.unexpectedNull("photoUri", "photoUri", reader)
                2 -> photoPixelateString = stringAdapter.fromJson(reader)
                3 -> photoW = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("photoW", "photoW", reader)
                4 -> photoH = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("photoH", "photoH", reader)
            }
        }
        reader.endObject()
        // Required fields fail two ways: present but null throws unexpectedNull above, absent
        // throws missingProperty here; an object lacking photoH fails only after endObject.
        return PhotoInfo(photoId, photoUri ?: throw Util.missingProperty("photoUri", "photoUri", reader),
                photoPixelateString, photoW ?: throw Util.missingProperty("photoW", "photoW", reader), photoH ?: throw Util.missingProperty("photoH", "photoH", reader))
    }

}
