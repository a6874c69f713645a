/*
 * Defines the parcelable data that the gallery composer passes around: a photo entry with an
 * optional crop rect and its upload data, plus the set of aspect ratios the crop can use. The
 * photo entry's parcel code is written by hand, so the write order in writeToParcel and the read
 * order in PhotoDataCreator must stay in step. The ratio types are parcelized objects or a data
 * class, so they are serialized automatically.
 */
package com.meltatra.longtunman.feature.galleryComposer.vm

import android.graphics.Rect
import android.os.Parcel
import android.os.Parcelable
import android.util.Size
import com.meltatra.longtunman.manager.PhotosUploader
import app.gallery.crop.divideByAspectRatio
import app.gallery.crop.multiplyByAspectRatio
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.parcelableCreator
import app.auth.flow.UploadStatus

class GalleryComposerVM {

    data class GalleryPhotoData(
            val id: String,
            val rect: Rect?,
            val photoUploadData: PhotosUploader.PhotoUploadData
    ) : Parcelable {

        /**
         * Returns a copy with the rect cleared. The crop info is changed only while the upload is
         * LOADING: it takes the new aspect ratio and its cropped photo is cleared. Other statuses
         * keep the upload data as is.
         */
        fun resetCroppedPhotoInfo(aspectRatio: Size): GalleryPhotoData {
            val newPhotoUploadData = if (photoUploadData.uploadStatus == UploadStatus.LOADING) {
                // If the photo has no crop info yet, a new one is made with the uncropped photo as
                // its original.
                val newCroppedPhotoInfo = photoUploadData.croppedPhotoInfo?.copy(
                                croppedAspectRatio = aspectRatio,
                                croppedPhoto = null
                            )
                        ?: PhotosUploader.CroppedPhotoInfo(
                                originalPhoto = photoUploadData.photo,
                                croppedAspectRatio = aspectRatio,
                                croppedPhoto = null
                        )

                photoUploadData.copy(
                        croppedPhotoInfo = newCroppedPhotoInfo
                )
            } else {
                photoUploadData
            }
            return copy(rect = null, photoUploadData = newPhotoUploadData)
        }

        override fun describeContents() = 0
        /**
         * The fields are written in the order id, rect, upload data. The upload data is written
         * inline without a class name, so it has to be read back through its creator directly
         * rather than with readParcelable.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeParcelable(rect, flags)
            photoUploadData.writeToParcel(dest, flags)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<GalleryPhotoData> = PhotoDataCreator()
        }

        class PhotoDataCreator : Parcelable.Creator<GalleryPhotoData> {

            /**
             * The id is read with a non-null assertion, so a parcel written with a null string
             * there throws here.
             */
            override fun createFromParcel(parcel: Parcel) = GalleryPhotoData(
                    id = parcel.readString()!!,
                    rect = parcel.readParcelable(GalleryPhotoData::class.java.classLoader),
                    photoUploadData = parcelableCreator<PhotosUploader.PhotoUploadData>().createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<out GalleryPhotoData?> = arrayOfNulls(size)
        }
    }

    /**
     * Each ratio is a width-by-height Size: three fixed presets plus FreeForm, which holds any
     * size.
     */
    sealed class RatioType(open val size: Size) : Parcelable {

        fun ratioHeight(width: Double) = size.multiplyByAspectRatio(width)
        fun ratioWidth(height: Double) = size.divideByAspectRatio(height)

        @Parcelize
        data object W16H9 : RatioType(Size(16, 9))

        @Parcelize
        data object W1H1 : RatioType(Size(1, 1))

        @Parcelize
        data object W4H5 : RatioType(Size(4, 5))

        /**
         * The size is overridden as a constructor property so that Parcelize writes it.
         */
        @Parcelize
        data class FreeForm(override val size: Size): RatioType(size)

        /**
         * For example, W16H9 gives 9 / 16 = 0.5625 and W4H5 gives 5 / 4 = 1.25. The division is in
         * Double, so a zero width gives Infinity, or NaN when the height is also zero.
         */
        val heightByWidthRatio get() = size.height.toDouble() / size.width

        companion object {
            /**
             * Portrait maps to 4:5 and landscape to 16:9.
             */
            fun getPortraitRatio(): W4H5 = W4H5
            fun getLandscapeRatio(): W16H9 = W16H9
        }
    }
}
