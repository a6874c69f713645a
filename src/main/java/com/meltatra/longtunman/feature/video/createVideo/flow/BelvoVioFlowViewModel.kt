/*
 * Holds the state of a video-article composer flow and saves it through ArticleDataManager.
 * onArticleDataReady seeds Data with flow settings, an empty title and no paragraph or video; its
 * block and video fields are vars, so they can be filled in later. requestSaveFlow creates a new
 * video article when no article id exists, and otherwise creates the thumbnail and then publishes
 * the draft. onArticleIdSet uploads the Video's uri against the flow's article id. Video and Data
 * are written to and read from Parcels in a fixed field order, so both sides must change together.
 */
package com.meltatra.longtunman.feature.video.createVideo.flow

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle

import app.analytics.AnalyticsLogger
import app.auth.flow.ErrorDispatcher
import app.base2.BaseActivity
import app.business.data.BusinessRepository
import app.config5.RemoteConfigRepository
import app.feed12.ArticleFragment

import com.branotix.core.authentication.CurrentUserProvider
import com.branotix.core.model.AuthorType
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.feature.composer.flow.activity.ComposerActivity
import com.meltatra.longtunman.feature.composer.flow.model.DravaVikFlowData
import com.meltatra.longtunman.feature.composer.flow.viewModel.ComposerFlowViewModel
import com.meltatra.longtunman.feature.composer.post.util.Category
import com.meltatra.longtunman.feature.composer.post.util.ParagraphBlock
import com.meltatra.longtunman.feature.composer.post.util.TitleBlock
import com.meltatra.longtunman.feature.service.upload.UploadCoordinator
import com.meltatra.longtunman.feature.topic.data.TopicData
import com.meltatra.longtunman.manager.data.ArticleDataManager

import io.reactivex.rxjava3.core.Single

import context.ContextProvider

import app.schema.ArticleStatus
import app.schema.BlockInput

import app.composer.autosave.ComposerBlocksAutoSavedData
import app.composer.autosave.ComposerBlocksSavedData

/**
 * Every method casts the inherited data to Data, so data must already hold a Data (as
 * onArticleDataReady sets) before they run; otherwise the cast throws.
 */
class BelvoVioFlowViewModel(
        savedStateHandle: SavedStateHandle,
        bditErrorDialog: ErrorDispatcher,
        externalAnalyticsUtil: AnalyticsLogger,
        businessUtil: BusinessRepository,
        configProvider: RemoteConfigRepository,
        contextProvider: ContextProvider,
        currentUserProvider: CurrentUserProvider,
        private val bditArticleManager: ArticleDataManager,
        private val uploadClient: UploadCoordinator,
) : ComposerFlowViewModel(
        savedStateHandle,
        externalAnalyticsUtil,
        bditErrorDialog,
        businessUtil,
        configProvider,
        currentUserProvider,
        contextProvider,
) {
    /**
     * Describes a picked video; thumbnail is the only var, so it can be replaced after the Video
     * is built.
     */
    data class Video(val id: String?,
                     val duration: Long,
                     val height: Int,
                     val width: Int,
                     var thumbnail: PhotoInfo?,
                     val uri: Uri?
    ) : Parcelable {
        /**
         * Reads fields in exactly the order writeToParcel writes them: id, duration, height,
         * width, thumbnail, uri. Reordering either side restores wrong values.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readParcelable(Video::class.java.classLoader),
                parcel.readParcelable(Video::class.java.classLoader)
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeLong(duration)
            parcel.writeInt(height)
            parcel.writeInt(width)
            parcel.writeParcelable(thumbnail, flags)
            parcel.writeParcelable(uri, flags)
        }

        /**
         * Zero means the parcelled contents include no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion CREATOR gives Java a static CREATOR field, which the Android
         * Parcelable runtime looks up.
         */
        companion object CREATOR : Parcelable.Creator<Video> {
            override fun createFromParcel(parcel: Parcel): Video {
                return Video(parcel)
            }

            override fun newArray(size: Int): Array<Video?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Flow state that survives recreation via Parcelable; contentBlock and video are optional and
     * are parcelled behind a presence flag.
     */
    data class Data(override val flowData: DravaVikFlowData, var titleBlock: TitleBlock, var contentBlock: ParagraphBlock?, var video : Video?) : Parcelable, ComposerFlowViewModel.DravaVikFlowDataProtocol {
        /**
         * Both save hooks return null and shouldSave returns false, so this flow supplies no
         * saved-block data to the composer.
         */
        override fun getAutoSaveData(): ComposerBlocksAutoSavedData? =
            null
        override fun getSaveData(): ComposerBlocksSavedData? =
            null

        override fun shouldSave(): Boolean {
            return false
        }

        /**
         * Mirrors writeToParcel: flow data, then title, then for each optional block an int flag
         * (0 means absent) followed by the block when present. Example: a null contentBlock and a
         * set video are written as 0, then 1, then the Video fields.
         */
        constructor(parcel: Parcel) : this(
                DravaVikFlowData.CREATOR.createFromParcel(parcel),
                TitleBlock.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ParagraphBlock.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Video.CREATOR.createFromParcel(parcel)
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            flowData.writeToParcel(parcel, flags)
            titleBlock.writeToParcel(parcel, flags)
            // Copying to a local val lets Kotlin smart-cast the mutable property to non-null.
            val contentBlock = contentBlock
            if (contentBlock != null) {
                parcel.writeInt(1)
                contentBlock.writeToParcel(parcel, flags)
            } else {
                parcel.writeInt(0)
            }
            val video = video
            if (video != null) {
                parcel.writeInt(1)
                video.writeToParcel(parcel, flags)
            } else {
                parcel.writeInt(0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                return Data(parcel)
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }
    }



    /**
     * Builds fresh flow data from the composer's defaults: category id and name come from
     * defaultCategory when it is given, the status starts as published, and a null topic array
     * becomes an empty list. It then replaces data with an empty title and no content or video.
     */
    override fun onArticleDataReady(authorId: String?,
                                    authorType: AuthorType?,
                                    articleId: String?,
                                    dravaVikType: ComposerActivity.DravaVikType,
                                    defaultTopicList: Array<TopicData>?,
                                    canChangeIdentity: Boolean,
                                    defaultCategory: Category?) {
        val flowData = DravaVikFlowData(
                authorId,
                authorType,
                null,
                null,
                articleId,
                defaultCategory?.categoryId,
                defaultCategory?.categoryName,
                null,
                true,
                true,
                ArticleStatus.published,
                null,
                dravaVikType,
                canChangeIdentity,
                defaultTopicList?.toList() ?: emptyList(),
        )

        val data = Data(flowData, TitleBlock(""), null, null)
        this.data = data
    }

    /**
     * Does nothing unless a Video with a uri is present. Otherwise it uploads that uri under the
     * flow's article id (the !! assertion throws if it is unset), passes the author id as pageId,
     * and adds the thumbnail's photo id and URI string when a thumbnail exists.
     */
    override fun onArticleIdSet() {
        (data as Data).video?.let { videoInfo ->
            videoInfo.uri?.let { uri ->
                this.uploadClient.uploadVideo(
                        articleId = this.data.flowData.articleId!!,
                        uri = uri,
                        pageId = this.data.flowData.authorId,
                        creatorId = null,
                        thumbnailPhotoId = videoInfo.thumbnail?.photoId,
                        thumbnailUrl = videoInfo.thumbnail?.photoUri?.toString()
                )
            }
        }
    }

    /**
     * Branches on the article id. With none, it creates a new video article and maps the result to
     * a response built with false. With an id, it creates the video thumbnail and then publishes
     * through saveVideoArticle, which yields a response built with true. Both paths require
     * authorId; the second also needs a video with an id and a thumbnail, or the !! assertions
     * throw.
     */
    override fun requestSaveFlow(activity: BaseActivity): Single<ComposerFlowViewModel.ArticleSaveResponseData> {
        // At most one content block: the paragraph, when one is set.
        val contentBlocks = listOfNotNull(
                (data as Data).contentBlock?.toBlockInput()
        )

        // Example: a null categoryId or "CATEGORY_NONE_ID" gives an empty list, and any other id
        // gives a one-item list.
        val categories = listOfNotNull(
                (data as Data).flowData.categoryId
        ).filter { it != "CATEGORY_NONE_ID" }

        val articleId = (data as Data).flowData.articleId
        if (articleId == null) {
            // In this branch articleId is always null.
            return bditArticleManager.createVideoArticle(
                    seriesId = (data as Data).flowData.addedToSeries?.seriesId,
                    status = (data as Data).flowData.saveStatus,
                    calendar = (data as Data).flowData.schedulePublishedTime,
                    title = (data as Data).titleBlock.content,
                    blocksList = contentBlocks,
                    commentEnabled = (data as Data).flowData.canComment,
                    adsEnabled = (data as Data).flowData.isMonetizeWithAds,
                    categories = categories,
                    identityId = (data as Data).flowData.authorId!!,
                    topics = (data as Data).flowData.topicSelectedList.map { it.topicId },
                    articleId = articleId
            ).map { toDraftResult(it!!) }
        } else {
            // An existing article gets its video thumbnail first, then is published
            return bditArticleManager.createVideoThumbnail((data as Data).flowData.authorId!!,(data as Data).video?.id!!, (data as Data).video?.thumbnail!!)
                    .flatMap { saveVideoArticle(this,articleId, contentBlocks, categories, it)  }
        }
    }

    /**
     * Reads every field from model's Data at call time, so edits made before the thumbnail Single
     * emits are included. Requires authorId and authorType, or the assertions throw.
     */
    private fun saveVideoArticle(model: BelvoVioFlowViewModel, articleId: String, contentBlocks: List<BlockInput>, categories: List<String>, it: String): Single<ComposerFlowViewModel.ArticleSaveResponseData> {
        return model.bditArticleManager.publishDraftArticle(
                articleId = articleId,
                title = (model.data as Data).titleBlock.content,
                blocksList = contentBlocks,
                commentEnabled = (model.data as Data).flowData.canComment,
                adsEnabled = (model.data as Data).flowData.isMonetizeWithAds,
                categories = categories,
                identityId = (model.data as Data).flowData.authorId!!,
                identityType = (model.data as Data).flowData.authorType!!,
                topics = (model.data as Data).flowData.topicSelectedList.map { it.topicId },
                seriesId = (model.data as Data).flowData.addedToSeries?.seriesId
        ).map { toPublishedResult(it!!) }
    }

    /**
     * Differs from toDraftResult only in the boolean passed to ArticleSaveResponseData: true here
     * and false there.
     */
    private fun toPublishedResult(it: ArticleFragment): ComposerFlowViewModel.ArticleSaveResponseData {
        return ComposerFlowViewModel.ArticleSaveResponseData(it, true)
    }

    private fun toDraftResult(it: ArticleFragment): ComposerFlowViewModel.ArticleSaveResponseData {
        return ComposerFlowViewModel.ArticleSaveResponseData(it, false)
    }
}
