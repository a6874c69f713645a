/*
 * Describes one dialog button: its text, position, style, analytics name and optional click tag.
 * It implements Parcelable by hand, writing and reading the fields in a fixed order.
 */
package com.meltatra.longtunman.feature.bditDialog.model

import android.os.Parcel
import android.os.Parcelable

/**
 * For data class
 *
 * ie.
 * <code>val myMenuItem = DialogMenuItem("create button", btnOrdinal = 0, btnType = DialogMenuItem.ButtonType.PRIMARY, analyticsName = "analytics", viewClickTag = null)</code>
 *
 */
data class DialogMenuItem(
    val btnText: String,
    val btnOrdinal: Int,
    val btnType: ButtonType,
    val analyticsName: String,
    val viewClickTag: String?,
) : Parcelable {
    enum class ButtonType {
        PRIMARY,
        SECONDARY,
        TRANSPARENT,
    }

    // region implement Parcelable
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.also {
            it.writeString(btnText)
            it.writeInt(btnOrdinal)
            // The type is stored by name, so valueOf throws IllegalArgumentException if that
            // constant is renamed or removed between write and read.
            it.writeString(btnType.name)
            it.writeString(analyticsName)
            it.writeString(viewClickTag)
        }
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that the Parcelable framework
     * looks up.
     */
    companion object CREATOR: Parcelable.Creator<DialogMenuItem> {
        /**
         * Reads must follow the exact order of writeToParcel; the !! reads throw if a null string
         * comes back, while viewClickTag stays nullable.
         */
        override fun createFromParcel(source: Parcel): DialogMenuItem = DialogMenuItem(
            source.readString()!!,
            source.readInt(),
            ButtonType.valueOf(source.readString()!!),
            source.readString()!!,
            source.readString(),
        )

        override fun newArray(size: Int): Array<DialogMenuItem?> = arrayOfNulls(size)
    }
    // endregion
}
