/*
 * Pairs a previous close price with the Calendar of its financial data update and passes both
 * through a Parcel by hand.
 */
package com.meltatra.longtunman.feature.composer.post.util

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.util.Calendar

/**
 * @property financialsUpdatedTime 更新时间
 */
@JsonClass(generateAdapter = true)
data class PreviousClosePrice(
    val financialsUpdatedTime: Calendar,
    val previousClose: Double,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Calendar is written as a Serializable before the double, and createFromParcel reads them
     * in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeSerializable(financialsUpdatedTime)
            writeDouble(previousClose)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PreviousClosePrice> {
            // The cast back to Calendar throws if the serialized value read first is not a
            // Calendar.
            override fun createFromParcel(parcel: Parcel) =
                PreviousClosePrice(
                    financialsUpdatedTime = parcel.readSerializable() as Calendar,
                    previousClose = parcel.readDouble(),
                )

            override fun newArray(size: Int) = arrayOfNulls<PreviousClosePrice?>(size)
        }
    }
}
