/*
 * Lists the search modes, each paired with a screen-name string, and makes them Parcelable by
 * writing the constant's name and restoring it with valueOf.
 */
package com.meltatra.longtunman.feature.search.all.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Search modes, one per search screen.
 * Each mode carries its screen name.
 * */
enum class SearchMode(val screenName: String): Parcelable {
    TOP("search:top"),
    LATEST("search:latest"),
    USER("search:user"),
    RESERVE("search:reserve"),
    QUESTION("search:question"),
    TOPIC("search:topic"),
    LOCATION("search:location"),
    INVEST("search:invest");

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR: Parcelable.Creator<SearchMode> {
        /**
         * Reads back the name written by writeToParcel; a null string fails at the !! and an
         * unknown name makes valueOf throw, with no fallback mode.
         */
        override fun createFromParcel(parcel: Parcel): SearchMode =
            valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<SearchMode?> =
            arrayOfNulls(size)
    }
}
