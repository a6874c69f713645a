/*
 * Pairs each author kind with its AccountInputType and makes the enum Parcelable by writing its
 * constant name. Reading uses valueOf, so renaming a constant breaks parcels written under the old
 * name.
 */
package com.branotix.core.model

import android.os.Parcel
import android.os.Parcelable
import app.schema.AccountInputType

enum class AuthorType(val accountInputType: AccountInputType) : Parcelable {
    USER(AccountInputType.user),
    PAGE(AccountInputType.page);

    companion object{
        @JvmField
        val CREATOR= object : Parcelable.Creator<AuthorType> {
            // Throws if the stored string is null or matches no constant.
            override fun createFromParcel(parcel: Parcel): AuthorType = valueOf(parcel.readString()!!)
            override fun newArray(size: Int): Array<AuthorType?> = arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }
}
