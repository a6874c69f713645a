/*
 * Holds a composer draft's flow data, title, cover and blocks. It turns them into a manual save
 * record or an autosave record, and carries them across a Parcel. Both record builders return null
 * when the flow data has no author id. Both also stamp the current time and map the selected
 * topics to saved topic data. The autosave record adds save status, article id, schedule time,
 * answer question id and, for discussion drafts, invest data. writeToParcel and CREATOR must stay
 * in step, using the same order: flow data, title, a 0/1 cover marker followed by the cover, then
 * a block count followed by each block.
 */
package com.meltatra.longtunman.feature.composer.post.vm

import android.os.Parcel
import android.os.Parcelable
import app.composer.autosave.ComposerBlocksAutoSavedData
import app.composer.autosave.ComposerBlocksSavedData
import com.meltatra.longtunman.feature.composer.flow.activity.ComposerActivity
import com.meltatra.longtunman.feature.composer.flow.model.DravaVikFlowData
import com.meltatra.longtunman.feature.composer.flow.viewModel.ComposerFlowViewModel
import com.meltatra.longtunman.feature.composer.post.util.Block
import com.meltatra.longtunman.feature.composer.post.util.Category
import com.meltatra.longtunman.feature.composer.post.util.CoverBlock
import com.meltatra.longtunman.feature.composer.post.util.InvestData
import java.util.ArrayList
import java.util.Calendar

data class DravaVikFlowViewModelData(
    override val flowData: DravaVikFlowData,
    val title: String?,
    val coverBlock: CoverBlock?,
    val blocks: List<Block>
) : Parcelable, ComposerFlowViewModel.DravaVikFlowDataProtocol {

    override fun getSaveData(): ComposerBlocksSavedData? {
        val authorId = flowData.authorId ?: return null
        return ComposerBlocksSavedData(
            creatorId = authorId,
            lastTimeSaved = Calendar.getInstance(),
            title = title,
            coverBlock = coverBlock,
            blocks = blocks,
            topics = flowData.topicSelectedList.map { it.toSaveTopicData() },
            locationId = flowData.locationId,
            canComment = flowData.canComment,
            category = if (flowData.categoryId != null && flowData.categoryName != null) {
                // A category is built only when both the id and the name are set; for example, an
                // id with a null name gives a null category rather than a partial one.
                Category(flowData.categoryId!!, flowData.categoryName!!)
            } else {
                null
            }
        )
    }

    override fun getAutoSaveData(): ComposerBlocksAutoSavedData? {
        val authorId = flowData.authorId ?: return null
        return ComposerBlocksAutoSavedData(
            dummyId = "DummyIdForComposerAutoSave",
            saveStatus = flowData.saveStatus,
            creatorId = authorId,
            articleId = flowData.articleId,
            lastTimeSaved = Calendar.getInstance(),
            title = title,
            coverBlock = coverBlock,
            blocks = blocks,
            topics = flowData.topicSelectedList.map { it.toSaveTopicData() },
            appVersionName = "43.0.5",
            publishedTime = flowData.schedulePublishedTime?.timeInMillis,
            questionId = (flowData.dravaVikType as? ComposerActivity.DravaVikType.Answer)?.questionId,
            canChangeIdentity = flowData.canChangeIdentity,
            isMonetizeWithAds = flowData.isMonetizeWithAds,
            canComment = flowData.canComment,
            locationId = flowData.locationId,
            category = if (flowData.categoryId != null && flowData.categoryName != null) {
                Category(flowData.categoryId!!, flowData.categoryName!!)
            } else {
                null
            },
            investData = when (val composerType = flowData.dravaVikType) {
                is ComposerActivity.DravaVikType.Discussion ->
                    InvestData(
                        investId = composerType.investId,
                        sentiment = composerType.sentiment,
                        symbol = composerType.symbol,
                        country = composerType.country,
                        previousClosePrice = composerType.previousClosePrice
                    )
                else -> null
            }
        )
    }

    /**
     * True when any block is flagged for autosave, or when there is a non-blank title, a location
     * or a cover. For example, a blank title, no location, no cover and no flagged blocks gives
     * false.
     */
    override fun shouldSave(): Boolean {
        return blocks.any {
            it.shouldAutoSave
        } || !(title.isNullOrBlank() && flowData.locationId == null && coverBlock == null)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        flowData.writeToParcel(parcel, flags)
        parcel.writeString(title)
        if (coverBlock == null) {
            // The 0/1 marker lets createFromParcel tell a missing cover apart from a written one
            // before it reads any cover fields.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            coverBlock.writeToParcel(parcel, flags)
        }
        // The count goes first so the reader knows how many readParcelable calls to make and can
        // size its list up front.
        parcel.writeInt(blocks.size)
        blocks.forEach {
            parcel.writeParcelable(it, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DravaVikFlowViewModelData> = object : Parcelable.Creator<DravaVikFlowViewModelData> {
            override fun createFromParcel(parcel: Parcel): DravaVikFlowViewModelData {
                val flowData = DravaVikFlowData.CREATOR.createFromParcel(parcel)
                val title = parcel.readString()

                val coverBlock = if (parcel.readInt() == 0) {
                    null
                } else {
                    CoverBlock.CREATOR.createFromParcel(parcel)
                }

                val blocksSize = parcel.readInt()
                val blocks = ArrayList<Block>(blocksSize)
                repeat(blocksSize) {
                    // This class's loader resolves the concrete Block types, and a null entry
                    // fails at the non-null assertion instead of entering the list.
                    val parcelableBlock = parcel.readParcelable<Block>(DravaVikFlowViewModelData::class.java.classLoader)
                    blocks.add(parcelableBlock!!)
                }

                return DravaVikFlowViewModelData(flowData, title, coverBlock, blocks)
            }

            override fun newArray(size: Int): Array<DravaVikFlowViewModelData?> = arrayOfNulls(size)
        }
    }
}
