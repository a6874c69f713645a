/*
 * Error details that can cross Android process and component boundaries as a Parcelable.
 * writeToParcel and ParcelCreator must keep the same field order and encoding.
 */
package com.branotix.core.error

import android.os.Parcel
import android.os.Parcelable
import app.error.ErrorType

data class  ParcelableErrorInfo(
    val message: String = "Unknown error",
    val title: String? = null,
    val type: ErrorType,
    val isFatal: Boolean,
    val isShowAlert: Boolean
): Parcelable {
    /**
     * Order is message, title, type name, then the two flags as 1 or 0; createFromParcel reads in
     * exactly this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(message)
        writeString(title)
        writeString(type.name)
        writeInt(if (isFatal) 1 else 0)
        writeInt(if (isShowAlert) 1 else 0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParcelableErrorInfo> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<ParcelableErrorInfo> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            // ErrorType.valueOf throws IllegalArgumentException if the written name matches no
            // constant.
            ParcelableErrorInfo(
                readString()!!,
                readString(),
                ErrorType.valueOf(readString()!!),
                readInt() != 0,
                readInt() != 0
            )
        }

        /**
         * Slots stay null until filled.
         */
        override fun newArray(size: Int): Array<ParcelableErrorInfo?> = arrayOfNulls(size)
    }
}
