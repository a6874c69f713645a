/*
 * Models a quoted paragraph in the post composer: quote text, an optional speaker and an optional
 * block id. The three fields move through the Parcel write and CREATOR, and through a Moshi JSON
 * adapter. toBlockInput turns a non-blank quote into a BlockInput. validateData runs apart from
 * that conversion and returns a localized error message or null.
 */
package com.meltatra.longtunman.feature.composer.post.util

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import app.schema.BlockInput
import app.schema.BlockInputMode
import com.meltatra.longtunman.R
import com.squareup.moshi.JsonClass
import format.formatNumber
import app.coroutine.context.y0_2

@JsonClass(generateAdapter = true)
data class ParagraphBlockQuote(
    val content: String,
    val speaker: String?,
    override val blockId: String?
) : Block(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes content, speaker and blockId in this order, and CREATOR reads them back in the same
     * order, so both must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(content)
            writeString(speaker)
            writeString(blockId)
        }
    }

    /**
     * Computed once at construction. For example, content "  " with speaker "Ann" still autosaves,
     * while both blank does not.
     */
    override val shouldAutoSave: Boolean =
        content.isNotBlank() || (speaker != null && speaker.isNotBlank())

    private fun isSpeakerTextExceedLimit(maxTextLength: Int): Boolean {
        return (speaker?.length ?: 0) > maxTextLength
    }

    /**
     * True only for blank content with a non-empty speaker, so when both are empty validateData
     * reports no error.
     */
    private fun isTextEmpty(): Boolean {
        return content.isBlank() && ((speaker?.length ?: 0) > 0)
    }

    private fun isTextExceedLimit(maxTextLength: Int): Boolean {
        return content.length > maxTextLength
    }

    /**
     * Blank content returns null even when a speaker is set; otherwise the speaker is sent as
     * prefix.
     */
    override fun toBlockInput(): BlockInput? {
        if (content.isBlank()) return null

        return BlockInput(
            id = y0_2.a.c(blockId),
            mode = y0_2.a.b(BlockInputMode.quote),
            content = y0_2.a.b(content),
            prefix = y0_2.a.c(speaker)
        )
    }

    /**
     * The first matching check wins. For example, with limit 100 and 120-character content, it
     * returns the content-limit message with 100 and 120, even if the speaker is also too long.
     */
    fun validateData(context: Context, maxTextLength: Int): String? {
        return when {
            isTextEmpty() -> {
                context.getString(R.string.create_post__error_block_quote_empty_content)
            }
            isTextExceedLimit(maxTextLength) -> {
                context.getString(
                    R.string.create_post__quote_content_limit_error,
                    maxTextLength.formatNumber(),
                    content.length.formatNumber()
                )
            }
            isSpeakerTextExceedLimit(maxTextLength) -> {
                context.getString(
                    R.string.create_post__quote_speaker_limit_error,
                    maxTextLength.formatNumber(),
                    speaker?.let { it.length.formatNumber() }
                )
            }
            else -> null
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ParagraphBlockQuote> {
            // The non-null assertion throws if the parcel holds null in the content slot.
            override fun createFromParcel(parcel: Parcel) =
                ParagraphBlockQuote(
                    content = parcel.readString()!!,
                    speaker = parcel.readString(),
                    blockId = parcel.readString(),
                )

            override fun newArray(size: Int) = arrayOfNulls<ParagraphBlockQuote?>(size)
        }
    }
}
