/*
 * A singleton FeedScreen built with an empty string whose Parcelable methods write the int 1 and,
 * on read, consume that int and return the same object, so unparcelling keeps a single instance.
 */
package com.meltatra.longtunman.feature.feed.screen

import android.os.Parcel
import android.os.Parcelable

object StockDetail : FeedScreen("") {

    // Parcelable CREATOR ---------
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    class StockDetailCreator : Parcelable.Creator<StockDetail> {
        override fun createFromParcel(parcel: Parcel): StockDetail {
            // The int is read only to advance the parcel past what writeToParcel wrote; its value
            // is not checked.
            parcel.readInt()
            return StockDetail
        }

        override fun newArray(size: Int): Array<StockDetail?> {
            return arrayOfNulls(size)
        }

    }

    @JvmField
    val CREATOR: Parcelable.Creator<StockDetail> = StockDetailCreator()

}
