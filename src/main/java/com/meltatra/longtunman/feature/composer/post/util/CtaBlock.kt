/*
 * Holds a call-to-action block made of a URL, a caption and an optional block id, and turns it
 * into a paragraph BlockInput that carries only the URL. It moves through a Parcel by writing the
 * URL, the caption and the block id in that order. The nested creator reads them back in the same
 * order.
 */
package com.meltatra.longtunman.feature.composer.post.util

import android.os.Parcel
import android.os.Parcelable

import com.meltatra.longtunman.common.article.viewData.CtaCaptionEnum
import com.squareup.moshi.JsonClass

import app.coroutine.context.Optional2
import app.schema.BlockInput
import app.schema.BlockInputMode

@JsonClass(generateAdapter = true)
data class CtaBlock(
    val ctaUrl: String,
    val ctaCaption: CtaCaptionEnum,
    override val blockId: String?,
) : Block() {

    override val shouldAutoSave = true

    /**
     * The caption is left out of the input, and ctaUrl "x" gives the content "CTA: x".
     */
    override fun toBlockInput(): BlockInput {
        return BlockInput(
            mode = Optional2.present(BlockInputMode.paragraph),
            content = Optional2.present("CTA: $ctaUrl"),
        )
    }

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        // The write order here must match the read order in CtaBlockCreator.createFromParcel, or
        // the fields come back shifted.
        with(parcel) {
            writeString(ctaUrl)
            ctaCaption.writeToParcel(this, flags)
            writeString(blockId)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CtaBlock> = CtaBlockCreator()
    }

    class CtaBlockCreator : Parcelable.Creator<CtaBlock> {
        /**
         * The `!!` holds on a round trip because ctaUrl is non-null when written, while blockId
         * may come back null.
         */
        override fun createFromParcel(parcel: Parcel): CtaBlock {
            return CtaBlock(
                parcel.readString()!!,
                CtaCaptionEnum.CREATOR.createFromParcel(parcel),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CtaBlock?> {
            return arrayOfNulls(size)
        }
    }
}
