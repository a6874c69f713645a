/*
 * Reads and writes CroppedPhotoInfo as a JSON object with the keys originalPhoto,
 * croppedAspectRatio and croppedPhoto, handing each value to an adapter taken from the Moshi
 * instance. Reading matches keys through a prebuilt options table and skips unknown keys. Required
 * fields are checked only after the whole object has been read. Writing emits the three keys in a
 * fixed order.
 */
package com.meltatra.longtunman.manager

import android.util.Size
import com.branotix.util.photo.PhotoInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PhotosUploader_CroppedPhotoInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<PhotosUploader.CroppedPhotoInfo>() {

    /**
     * The key order here fixes the indexes 0, 1 and 2 that selectName returns in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("originalPhoto", "croppedAspectRatio", "croppedPhoto")

    /**
     * The name argument is used only in the error message if Moshi finds no adapter for the type.
     */
    private val originalPhotoAdapter: JsonAdapter<PhotoInfo> =
        moshi.adapter(PhotoInfo::class.java, emptySet(), "originalPhoto")

    /**
     * android.util.Size is a platform class, so this lookup works only if an adapter for it is
     * registered on the given Moshi.
     */
    private val croppedAspectRatioAdapter: JsonAdapter<Size> =
        moshi.adapter(Size::class.java, emptySet(), "croppedAspectRatio")

    private val croppedPhotoAdapter: JsonAdapter<PhotoInfo> =
        moshi.adapter(PhotoInfo::class.java, emptySet(), "croppedPhoto")

    override fun toString(): String {
        return buildString(53) {
            append("GeneratedJsonAdapter(").append("PhotosUploader.CroppedPhotoInfo").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): PhotosUploader.CroppedPhotoInfo {
        var originalPhoto: PhotoInfo? = null
        var croppedAspectRatio: Size? = null
        var croppedPhoto: PhotoInfo? = null
        reader.beginObject()
        // If a key appears twice, the last value read is kept.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // An explicit JSON null for a required field fails at once with unexpectedNull. A
                // missing key is caught only after endObject, by missingProperty.
                0 ->
                    originalPhoto = originalPhotoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "originalPhoto",
                            "originalPhoto",
                            reader
                        )
                1 ->
                    croppedAspectRatio = croppedAspectRatioAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "croppedAspectRatio",
                            "croppedAspectRatio",
                            reader
                        )
                // A null or absent croppedPhoto both leave the property null.
                2 -> croppedPhoto = croppedPhotoAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields in stored
                    // JSON do not break reading.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PhotosUploader.CroppedPhotoInfo(
            originalPhoto = originalPhoto ?: throw Util.missingProperty(
                "originalPhoto",
                "originalPhoto",
                reader
            ),
            croppedAspectRatio = croppedAspectRatio ?: throw Util.missingProperty(
                "croppedAspectRatio",
                "croppedAspectRatio",
                reader
            ),
            croppedPhoto = croppedPhoto
        )
    }

    override fun toJson(writer: JsonWriter, value_: PhotosUploader.CroppedPhotoInfo?) {
        // A null value throws instead of being written; the message points to nullSafe for
        // nullable use.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in constructor order, the same order as the reader's options.
        writer.beginObject()
        writer.name("originalPhoto")
        this.originalPhotoAdapter.toJson(writer, value_.originalPhoto)
        writer.name("croppedAspectRatio")
        this.croppedAspectRatioAdapter.toJson(writer, value_.croppedAspectRatio)
        writer.name("croppedPhoto")
        this.croppedPhotoAdapter.toJson(writer, value_.croppedPhoto)
        writer.endObject()
    }
}
