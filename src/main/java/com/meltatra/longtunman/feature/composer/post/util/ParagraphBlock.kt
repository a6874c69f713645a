/*
 * Holds one plain paragraph of a composed post. It turns the paragraph into the BlockInput used by
 * the GraphQL schema, checks its length against a limit supplied by the caller, and writes it into
 * and out of an Android Parcel.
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
data class ParagraphBlock(
    val content: String,
    override val blockId: String?,
) : Block() {
    /**
     * Whitespace counts toward the length, so content made only of spaces still auto-saves even
     * though toBlockInput returns null for it.
     */
    override val shouldAutoSave: Boolean = content.length > 0

    private fun isTextExceedLimit(maxTextLength: Int) = content.length > maxTextLength

    override fun toBlockInput() =
        if (content.trim().isEmpty()) {
            null
        } else {
            // blockId is sent only when it is non-null; the mode and the untrimmed content are
            // always present.
            BlockInput(Optional.presentIfNotNull(blockId), Optional.present(BlockInputMode.paragraph),
                Optional.present(content))
        }

    /**
     * Returns a localized message that includes the formatted limit and the actual length, for
     * example a limit of 1000 and 1200 characters, or returns null when the content fits.
     */
    fun validateData(context: Context, maxTextLength: Int): String? {
        if (isTextExceedLimit(maxTextLength)) {
            return context.getString(R.string.create_post__paragraph_limit_error,
                maxTextLength.formatNumber(), content.length.formatNumber())
        }
        return null
    }

    override fun describeContents() = 0
    /**
     * The write order must match the read order in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(content)
        dest.writeString(blockId)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParagraphBlock> = ParagraphBlockCreator()
    }

    class ParagraphBlockCreator : Parcelable.Creator<ParagraphBlock> {
        override fun newArray(size: Int): Array<ParagraphBlock?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): ParagraphBlock {
            // The non-null assertion makes a parcel whose first string is null throw here.
            return ParagraphBlock(parcel.readString()!!, parcel.readString())
        }
    }
}
