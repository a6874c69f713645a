/*
 * Holds a list block of a composed post: a prefix plus one string per item. The items are joined
 * into a single text for length checks and turned into a listing BlockInput for the schema. The
 * block is written to and read from an Android Parcel in the order prefix, contents, blockId.
 */
package com.meltatra.longtunman.feature.composer.post.util

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.apollographql.apollo3.api.Optional
import com.meltatra.longtunman.R
import com.squareup.moshi.JsonClass
import format.formatNumber
import app.schema.BlockInput
import app.schema.BlockInputMode

@JsonClass(generateAdapter = true)
data class ParagraphBlockListing(
    val prefix: String,
    val contents: List<String>,
    override val blockId: String?,
) : Block() {
    override val shouldAutoSave: Boolean = contents.isNotEmpty()

    /**
     * Allows at most 99 items, so a 100th item triggers the listing error.
     */
    private fun isListExceedLimit() = contents.size > 99

    /**
     * Measures the joined text, so the newline separators count: ["ab","cd"] becomes "ab\ncd" with
     * length 5.
     */
    private fun isTextExceedLimit(maxTextLength: Int) = content.length > maxTextLength

    override fun toBlockInput() =
        if (contents.isEmpty()) {
            null
        } else {
            BlockInput(Optional.presentIfNotNull(blockId), Optional.present(BlockInputMode.listing),
                contents = Optional.present(contents),
                prefix = Optional.present(prefix))
        }

    val content: String
        get() = contents.joinToString(separator = "\n")

    /**
     * The text limit is checked first, so a block over both limits reports only the length error.
     */
    fun validateData(context: Context, maxTextLength: Int): String? {
        if (isTextExceedLimit(maxTextLength)) {
            return context.getString(R.string.create_post__paragraph_limit_error,
                maxTextLength.formatNumber(), content.length.formatNumber())
        }
        if (isListExceedLimit()) {
            return context.getString(R.string.create_post__listing_limit_error)
        }
        return null
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(prefix)
        dest.writeStringList(this.contents)
        dest.writeString(blockId)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParagraphBlockListing> = ParagraphBlockListingCreator()
    }

    class ParagraphBlockListingCreator : Parcelable.Creator<ParagraphBlockListing> {
        override fun newArray(size: Int): Array<ParagraphBlockListing?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): ParagraphBlockListing {
            // Reads in the same order that writeToParcel writes; a null prefix or list throws on
            // the assertions.
            return ParagraphBlockListing(parcel.readString()!!, parcel.createStringArrayList()!!,
                parcel.readString())
        }
    }
}
