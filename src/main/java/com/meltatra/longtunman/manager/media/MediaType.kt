/*
 * Parcels the two media kinds by writing the constant's name and rebuilding it with valueOf on
 * read, so both ends must agree on the constant names.
 */
package com.meltatra.longtunman.manager.media

import android.os.Parcel
import android.os.Parcelable

enum class MediaType () : Parcelable {
    AUDIO, VIDEO;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    class MediaTypeCreator() : Parcelable.Creator<MediaType> {
        override fun createFromParcel(parcel: Parcel): MediaType {
            // A null string fails at the !! check, and a name that matches no constant makes
            // valueOf throw, so a parcel written with another set of names cannot be read.
            return MediaType.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<MediaType?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = MediaTypeCreator()

    }

}
