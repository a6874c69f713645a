/*
 * Holds a photo's optional id, required Uri, optional pixelate string and pixel size, serialisable
 * as JSON via Moshi and as an Android Parcelable; size and ratio are recomputed on each access.
 */
package com.branotix.util.photo

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.util.Size
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PhotoInfo(
        val photoId: String?,
        val photoUri: Uri,
        val photoPixelateString: String?,
        val photoW: Int,
        val photoH: Int
) : Parcelable {

    /**
     * Height over width as doubles: 300 wide and 600 high gives 2.0, while a zero width gives
     * Infinity or NaN, not an exception.
     */
    val heightWidthRatio: Double
        get() = photoH.toDouble() / photoW.toDouble()


    val size: Size
        get() = Size(photoW, photoH)

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order must match the positional reads in createFromParcel below.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(photoId)
        dest.writeParcelable(photoUri, flags)
        dest.writeString(photoPixelateString)
        dest.writeInt(photoW)
        dest.writeInt(photoH)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PhotoInfo> = object : Parcelable.Creator<PhotoInfo> {
            override fun createFromParcel(source: Parcel): PhotoInfo {
                return PhotoInfo(source.readString(), source.readParcelable<Uri>(PhotoInfo::class.java.classLoader)!!, source.readString(), source.readInt(), source.readInt())
            }

            override fun newArray(size: Int): Array<PhotoInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
