/*
 * Reads and writes PhotoUploadData as JSON with the keys photo, uploadStatus, uploadReferenceId
 * and croppedPhotoInfo. photo and uploadStatus are required. The other two are optional and are
 * tracked in a bit mask while reading. When both optional keys are present, the plain constructor
 * is called; otherwise the adapter uses Kotlin's default-argument constructor, which it finds once
 * by reflection and caches. Writing emits all four keys in a fixed order.
 */
package com.meltatra.longtunman.manager

import com.branotix.util.photo.PhotoInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import app.auth.flow.UploadStatus

class PhotosUploader_PhotoUploadDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<PhotosUploader.PhotoUploadData>() {

    @Volatile
    private var constructorRef: Constructor<PhotosUploader.PhotoUploadData>? = null

    /**
     * This order gives the selectName results 0 to 3 that fromJson matches on.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "photo",
            "uploadStatus",
            "uploadReferenceId",
            "croppedPhotoInfo"
        )

    private val photoAdapter: JsonAdapter<PhotoInfo> =
        moshi.adapter(PhotoInfo::class.java, emptySet(), "photo")

    private val uploadStatusAdapter: JsonAdapter<UploadStatus> =
        moshi.adapter(UploadStatus::class.java, emptySet(), "uploadStatus")

    /**
     * Nullable because uploadReferenceId may be an explicit JSON null.
     */
    private val uploadReferenceIdAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "uploadReferenceId")

    private val croppedPhotoInfoAdapter: JsonAdapter<PhotosUploader.CroppedPhotoInfo?> =
        moshi.adapter(PhotosUploader.CroppedPhotoInfo::class.java, emptySet(), "croppedPhotoInfo")

    override fun toString(): String {
        return buildString(52) {
            append("GeneratedJsonAdapter(").append("PhotosUploader.PhotoUploadData").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): PhotosUploader.PhotoUploadData {
        // Bits cleared here mark the optional fields present in the JSON
        var mask0 = -1
        var photo: PhotoInfo? = null
        var uploadStatus: UploadStatus? = null
        var uploadReferenceId: String? = null
        var croppedPhotoInfo: PhotosUploader.CroppedPhotoInfo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // An explicit null fails at once; a missing key fails after the object has been
                // read, with missingProperty.
                0 -> photo = this.photoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("photo", "photo", reader)
                1 ->
                    uploadStatus = this.uploadStatusAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("uploadStatus", "uploadStatus", reader)
                2 -> {
                    uploadReferenceId = this.uploadReferenceIdAdapter.fromJson(reader)
                    // Bit 2 (value 4) matches uploadReferenceId's position as the third
                    // constructor parameter. Clearing it marks the value as given, even when the
                    // JSON held null.
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    croppedPhotoInfo = this.croppedPhotoInfoAdapter.fromJson(reader)
                    // Bit 3 (value 8) does the same for croppedPhotoInfo, the fourth parameter.
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    // Unknown keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both optional keys were read: -1 with bits 4 and 8 cleared is -13, so the plain
        // constructor gets every value. If only uploadReferenceId was read, the mask is -5 and the
        // path below runs.
        if (mask0 == -13) {
            return PhotosUploader.PhotoUploadData(
                photo = photo ?: throw Util.missingProperty("photo", "photo", reader),
                uploadStatus = uploadStatus ?: throw Util.missingProperty(
                    "uploadStatus",
                    "uploadStatus",
                    reader
                ),
                uploadReferenceId = uploadReferenceId,
                croppedPhotoInfo = croppedPhotoInfo
            )
        }
        // Some optional fields are absent: use the synthetic constructor so their defaults apply
        val localConstructor: Constructor<PhotosUploader.PhotoUploadData> =
            this.constructorRef ?: PhotosUploader.PhotoUploadData::class.java.getDeclaredConstructor(
                PhotoInfo::class.java,
                UploadStatus::class.java,
                String::class.java,
                PhotosUploader.CroppedPhotoInfo::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Passes the four properties, then the mask whose set bits choose defaults, then null for
        // the marker. With mask -5, for example, bit 8 is still set, so croppedPhotoInfo takes its
        // default of null.
        return localConstructor.newInstance(
            photo ?: throw Util.missingProperty("photo", "photo", reader),
            uploadStatus ?: throw Util.missingProperty(
                "uploadStatus",
                "uploadStatus",
                reader
            ),
            uploadReferenceId,
            croppedPhotoInfo,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: PhotosUploader.PhotoUploadData?) {
        // Writing a null value throws; a nullSafe wrapper is needed to write nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in constructor order, matching the reader's options table.
        writer.beginObject()
        writer.name("photo")
        this.photoAdapter.toJson(writer, value_.photo)
        writer.name("uploadStatus")
        this.uploadStatusAdapter.toJson(writer, value_.uploadStatus)
        writer.name("uploadReferenceId")
        this.uploadReferenceIdAdapter.toJson(writer, value_.uploadReferenceId)
        writer.name("croppedPhotoInfo")
        this.croppedPhotoInfoAdapter.toJson(writer, value_.croppedPhotoInfo)
        writer.endObject()
    }
}
