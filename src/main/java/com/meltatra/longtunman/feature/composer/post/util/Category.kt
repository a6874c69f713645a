/*
 * Holds a category id and name, written to a Parcel as two strings in that order and rebuilt by
 * CategoryCreator reading them back in the same order.
 */
package com.meltatra.longtunman.feature.composer.post.util

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Category(
    val categoryId: String,
    val categoryName: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(categoryId)
        parcel.writeString(categoryName)
    }

    companion object {
        @JvmField
        val CREATOR = CategoryCreator()
    }

    class CategoryCreator : Parcelable.Creator<Category> {
        /**
         * Both reads use !!, so a parcel holding a null string here throws instead of building a
         * Category.
         */
        override fun createFromParcel(parcel: Parcel): Category = Category(
            categoryId = parcel.readString()!!,
            categoryName = parcel.readString()!!
        )

        override fun newArray(size: Int): Array<Category?> = arrayOfNulls(size)
    }
}
