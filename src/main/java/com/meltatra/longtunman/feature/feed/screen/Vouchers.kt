/*
 * A singleton FeedScreen built with an empty string that writes the int 1 when parcelled; its
 * creator consumes that int and returns the shared Vouchers object, and newArray gives an array of
 * nulls of the requested size.
 */
package com.meltatra.longtunman.feature.feed.screen

import android.os.Parcel
import android.os.Parcelable

object Vouchers : FeedScreen("") {
    // Parcelable CREATOR ---------
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    class VouchersCreator : Parcelable.Creator<Vouchers> {
        override fun createFromParcel(parcel: Parcel): Vouchers {
            parcel.readInt()
            return Vouchers
        }

        override fun newArray(size: Int): Array<Vouchers?> {
            return arrayOfNulls(size)
        }

    }

    @JvmField
    val CREATOR: Parcelable.Creator<Vouchers> = VouchersCreator()
}
