/*
 * Holds the investment details attached to a post and parcels them field by field in declaration
 * order. Each nullable object field is preceded by an int flag, 0 for null and 1 for present.
 * InvestDataCreator reads that flag before it decides whether to read the object.
 */
package com.meltatra.longtunman.feature.composer.post.util

import android.os.Parcel
import android.os.Parcelable
import com.meltatra.longtunman.feature.newComposer.base.viewModel.BaseComposerViewModel
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class InvestData(
    val investId: String,
    val sentiment: BaseComposerViewModel.Sentiment?,
    val symbol: String,
    val country: String?,
    val previousClosePrice: PreviousClosePrice?,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * run makes the Parcel the receiver, so this inside the also blocks refers to the parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(investId)
        if (sentiment == null) writeInt(0)
        else writeInt(1).also { sentiment.writeToParcel(this, flags) }
        writeString(symbol)
        writeString(country)
        if (previousClosePrice == null) writeInt(0)
        else writeInt(1).also { previousClosePrice.writeToParcel(this, flags) }
        // The trailing Unit gives the run expression the Unit type that writeToParcel must return.
        Unit
    }

    companion object {

        @JvmField
        val CREATOR = InvestDataCreator()
    }

    class InvestDataCreator : Parcelable.Creator<InvestData> {

        /**
         * Reads must follow the write order exactly. For example, with no sentiment the parcel
         * holds investId, 0, symbol, country and then the price flag. investId and symbol use !!,
         * so a null string in either throws.
         */
        override fun createFromParcel(parcel: Parcel): InvestData = InvestData(
            investId = parcel.readString()!!,
            sentiment = if (parcel.readInt() != 0) parcelableCreator<BaseComposerViewModel.Sentiment>().createFromParcel(parcel)
            else null,
            symbol = parcel.readString()!!,
            country = parcel.readString(),
            previousClosePrice = if (parcel.readInt() != 0) PreviousClosePrice.CREATOR.createFromParcel(parcel)
            else null
        )

        override fun newArray(size: Int): Array<InvestData?> = arrayOfNulls(size)
    }
}
