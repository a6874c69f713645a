/*
 * Holds the list of photo upload data for a post cover and parcels it as a count followed by each
 * item's own parcel form. CoverBlockCreator reverses this, reading the count and then that many
 * items.
 */
package com.meltatra.longtunman.feature.composer.post.util

import android.os.Parcel
import android.os.Parcelable
import com.meltatra.longtunman.manager.PhotosUploader
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class CoverBlock(
    val photosSizeM: List<PhotosUploader.PhotoUploadData>
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size must come first because createFromParcel reads it to know how many items
        // follow, e.g. 2 and then two item records.
        parcel.writeInt(photosSizeM.size)
        photosSizeM.forEach { it.writeToParcel(parcel, flags) }
    }

    companion object {
        @JvmField
        val CREATOR = CoverBlockCreator()
    }

    class CoverBlockCreator : Parcelable.Creator<CoverBlock> {
        override fun createFromParcel(parcel: Parcel): CoverBlock {
            val size = parcel.readInt()
            return CoverBlock(
                photosSizeM = ArrayList<PhotosUploader.PhotoUploadData>(size).apply {
                    repeat(size) {
                        // Each item is read with the parcelize creator for PhotoUploadData, so it
                        // must match that type's writeToParcel layout.
                        add(
                            parcelableCreator<PhotosUploader.PhotoUploadData>().createFromParcel(parcel)
                        )
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<CoverBlock?> = arrayOfNulls(size)
    }
}
