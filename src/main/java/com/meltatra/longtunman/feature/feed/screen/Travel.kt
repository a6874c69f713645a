package com.meltatra.longtunman.feature.feed.screen

import android.os.Parcel
import android.os.Parcelable

/**
 * FeedScreen สำหรับ Feed หมวดท่องเที่ยว
 */
object Travel : FeedScreen("travel") {

    @JvmField
    val CREATOR: Parcelable.Creator<Travel> = object : Parcelable.Creator<Travel> {

        override fun createFromParcel(parcel: Parcel): Travel {
            // Travel ไม่มี field เพิ่ม ดังนั้นแค่อ่าน marker ที่ writeToParcel เขียนไว้
            parcel.readInt()
            // Returning the singleton keeps a single Travel instance across parcel round trips, so
            // identity checks against Travel still hold.
            return Travel
        }

        override fun newArray(size: Int): Array<Travel?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // เขียนค่าคงที่เพื่อให้ readInt() ฝั่ง CREATOR อ่านได้
        out.writeInt(1)
    }
}
