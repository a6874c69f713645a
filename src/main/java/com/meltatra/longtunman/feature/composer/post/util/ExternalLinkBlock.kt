/*
 * A Block for an external link that pairs an ExternalLinkDao with an optional block id. It is
 * always marked for auto-save and maps to a BlockInput in external_link mode. It parcels the dao
 * first and the id second.
 */
package com.meltatra.longtunman.feature.composer.post.util

import android.os.Parcel
import android.os.Parcelable
import com.meltatra.longtunman.common.article.model.ExternalLinkDao
import com.meltatra.longtunman.common.article.viewData.CtaCaptionEnum
import com.squareup.moshi.JsonClass
import app.coroutine.context.y0_2
import app.schema.BlockInput
import app.schema.BlockInputMode

@JsonClass(generateAdapter = true)
data class ExternalLinkBlock(
    val externalLinkDao: ExternalLinkDao,
    override val blockId: String?,
) : Block(){
    override val shouldAutoSave: Boolean = true

    /**
     * blockId and the cta go through c, while the mode and link id go through b. The cta is null
     * when the dao has none; otherwise CtaCaptionEnum.toCta converts it.
     */
    override fun toBlockInput(): BlockInput {
        return BlockInput(
            id = y0_2.a.c(blockId),
            mode = y0_2.a.b(BlockInputMode.external_link),
            externalLink = y0_2.a.b(externalLinkDao.externalLinkId),
            cta = y0_2.a.c(externalLinkDao.cta?.let {
                CtaCaptionEnum.toCta(it)
            })
        )
    }

    override fun describeContents(): Int = 0

    /**
     * The write order must match ExternalLinkBlockCreator: dao first, then id.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        externalLinkDao.writeToParcel(parcel, flags)
        parcel.writeString(blockId)
    }

    companion object {
        @JvmField
        val CREATOR = ExternalLinkBlockCreator()
    }

    class ExternalLinkBlockCreator : Parcelable.Creator<ExternalLinkBlock> {
        /**
         * blockId is read without !!, so a null id survives the round trip as null.
         */
        override fun createFromParcel(parcel: Parcel): ExternalLinkBlock = ExternalLinkBlock(
            externalLinkDao = ExternalLinkDao.CREATOR.createFromParcel(parcel),
            blockId = parcel.readString()
        )

        override fun newArray(size: Int): Array<ExternalLinkBlock?> = arrayOfNulls(size)
    }
}
