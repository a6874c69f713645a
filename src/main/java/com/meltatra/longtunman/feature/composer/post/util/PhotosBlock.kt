/*
 * Holds a photo-album block: uploaded photo data, an optional caption and an optional block id. It
 * is parceled by hand, element by element, and becomes a BlockInput listing photo ids once the
 * list is non-empty. validateData rejects the block while any photo is not yet COMPLETE and then
 * checks caption length.
 */
package com.meltatra.longtunman.feature.composer.post.util

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import app.auth.flow.UploadStatus
import app.schema.BlockInput
import app.schema.BlockInputMode
import com.meltatra.longtunman.R
import com.meltatra.longtunman.manager.PhotosUploader
import com.squareup.moshi.JsonClass
import format.formatNumber
import kotlinx.parcelize.parcelableCreator
import app.coroutine.context.y0_2

@JsonClass(generateAdapter = true)
data class PhotosBlock(
    val photosSizeM: List<PhotosUploader.PhotoUploadData>,
    val photoCaption: String?,
    override val blockId: String?
) : Block(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the list size first so CREATOR knows how many elements to read, then each element,
     * then the caption and blockId.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(photosSizeM.size)
            photosSizeM.forEach {
                it.writeToParcel(this, flags)
            }
            writeString(photoCaption)
            writeString(blockId)
        }
    }

    /**
     * Always true, even for an empty photo list.
     */
    override val shouldAutoSave: Boolean = true

    private fun isCaptionExceedLimit(maxCaptionTextLength: Int): Boolean {
        return (photoCaption?.length ?: 0) > maxCaptionTextLength
    }

    /**
     * all returns true for an empty list, so an empty block passes this check.
     */
    private fun isUploadComplete(): Boolean {
        return photosSizeM.all {
            it.uploadStatus == UploadStatus.COMPLETE
        }
    }

    /**
     * Photos with a null photoId are dropped. For example, three photos where one has no id send
     * two ids. The caption goes into content.
     */
    override fun toBlockInput(): BlockInput? {
        if (photosSizeM.isEmpty()) return null

        return BlockInput(
            id = y0_2.a.c(blockId),
            mode = y0_2.a.b(BlockInputMode.photos),
            photos = y0_2.a.b(photosSizeM.mapNotNull { it.photo.photoId }),
            content = y0_2.a.c(photoCaption),
        )
    }

    /**
     * Upload state is checked before caption length, so an oversized caption is reported only
     * after every photo is COMPLETE.
     */
    fun validateData(context: Context, maxCaptionTextLength: Int): String? {
        return when {
            !isUploadComplete() -> {
                context.getString(R.string.create_post__photo_album_error_uploading)
            }
            isCaptionExceedLimit(maxCaptionTextLength) -> {
                context.getString(
                    R.string.create_post__caption_photo_limit_error,
                    maxCaptionTextLength.formatNumber(),
                    photoCaption?.let { it.length.formatNumber() }
                )
            }
            else -> null
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PhotosBlock> {
            // Elements are read with the parcelize creator, while writeToParcel uses each
            // element's own writeToParcel, so the two must agree on the field layout.
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                val count = readInt()
                PhotosBlock(
                    photosSizeM = ArrayList<PhotosUploader.PhotoUploadData>(
                        count
                    ).apply {
                        // Adds exactly count elements, in written order, to a list pre-sized to
                        // count.
                        repeat(count) {
                            add(
                                parcelableCreator<PhotosUploader.PhotoUploadData>()
                                    .createFromParcel(this@with)
                            )
                        }
                    },
                    photoCaption = readString(),
                    blockId = readString(),
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<PhotosBlock?>(size)
        }
    }
}
