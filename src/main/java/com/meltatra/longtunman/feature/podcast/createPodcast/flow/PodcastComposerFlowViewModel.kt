/*
 * Keeps the state for composing a podcast article and saves it through ArticleDataManager.
 * onArticleDataReady replaces the shared data with a fresh Data: an empty title, no content block,
 * no podcast, and the given author, article id, category and topics. requestSaveFlow reads that
 * data and takes one of two paths. If an article id is already set, it creates an audio article
 * with a thumbnail and then updates the existing article. Otherwise it creates a new audio
 * article. onArticleIdSet starts the podcast upload once an article id exists. Every method casts
 * data to Data, so onArticleDataReady must run before any of them.
 */
package com.meltatra.longtunman.feature.podcast.createPodcast.flow

import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import app.analytics.AnalyticsLogger
import app.auth.flow.ErrorDispatcher
import app.base2.BaseActivity
import app.business.data.BusinessRepository
import app.composer.autosave.ComposerBlocksAutoSavedData
import app.composer.autosave.ComposerBlocksSavedData
import app.config5.RemoteConfigRepository
import context.ContextProvider
import io.reactivex.rxjava3.core.Single
import app.schema.ArticleStatus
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
import kotlinx.parcelize.Parcelize

/**
 * Only the article manager and upload coordinator are kept as fields here; the other dependencies
 * are passed on to ComposerFlowViewModel.
 */
class PodcastComposerFlowViewModel(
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
     * Each `!!` in both branches throws NullPointerException when its value is missing, for
     * example the author id, the podcast, its id or its thumbnail photo id in the update branch.
     * The response flag is true in the update branch and false in the create branch.
     */
    override fun requestSaveFlow(activity: BaseActivity): Single<ComposerFlowViewModel.ArticleSaveResponseData> {
        // Yields at most one block: the content block's input when a content block exists, and an
        // empty list otherwise.
        val blocks = (data as Data).contentBlock?.toBlockInput()?.let { listOf(it) } ?: emptyList()

        val categoryList: List<String> =
            (data as Data).flowData.categoryId?.let {
                // The sentinel id means no category. So "CATEGORY_NONE_ID" gives [], "abc" gives
                // ["abc"], and a null category id also gives [].
                val categoryId = if (it == "CATEGORY_NONE_ID") null else it
                categoryId?.let { listOf(it) } ?: emptyList()
            } ?: emptyList()

        (data as Data).flowData.articleId?.let {
            // Update branch: `it` is the existing article id, used by updateArticle after the
            // thumbnail call succeeds. The inner `it` in the topic map shadows it only inside that
            // lambda.
            return bditArticleManager
                .createAudioArticleWithThumbnail(
                    (data as Data).flowData.authorId!!,
                    (data as Data).podcast?.id!!,
                    (data as Data).podcast?.thumbnail?.photoId!!,
                ).flatMap { uri ->
                    bditArticleManager
                        .updateArticle(
                            it,
                            (data as Data).titleBlock.content, null,
                            blocks,
                            (data as Data).flowData.canComment,
                            (data as Data).flowData.isMonetizeWithAds,
                            categoryList,
                            (data as Data).flowData.authorId!!,
                            (data as Data).flowData.authorType!!,
                            (data as Data).flowData.topicSelectedList.map { it.topicId },
                            (data as Data).flowData.addedToSeries?.seriesId, null,
                        ).map { article ->
                            ComposerFlowViewModel.ArticleSaveResponseData(article!!, true)
                        }
                }
        }

        // Create branch: used when no article id exists yet, so the save status and schedule time
        // come from the flow data.
        return bditArticleManager
            .createAudioArticle(
                null,
                (data as Data).flowData.saveStatus,
                (data as Data).flowData.schedulePublishedTime,
                (data as Data).titleBlock.content,
                blocks,
                (data as Data).flowData.canComment,
                (data as Data).flowData.isMonetizeWithAds,
                categoryList,
                (data as Data).flowData.authorId!!,
                (data as Data).flowData.topicSelectedList.map { it.topicId },
                (data as Data).flowData.addedToSeries?.seriesId,
            ).map { article ->
                // Persist Podcast URI Permission Grant
                (data as Data).podcast?.uri?.let { uri ->
                    activity.contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }

                ComposerFlowViewModel.ArticleSaveResponseData(article!!, false)
            }
    }

    /**
     * Discards any earlier title, content and podcast. Both flags are set to true and the status
     * to published. A null default topic array becomes an empty list, and a null default category
     * leaves the category id and name null.
     */
    override fun onArticleDataReady(
        authorId: String?,
        authorType: AuthorType?,
        articleId: String?,
        dravaVikType: ComposerActivity.DravaVikType,
        defaultTopicList: Array<TopicData>?,
        canChangeIdentity: Boolean,
        defaultCategory: Category?,
    ) {
        data = (
            Data(
                DravaVikFlowData(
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
                ),
                titleBlock = TitleBlock(""),
                contentBlock = null,
                podcast = null,
            )
        )
    }

    /**
     * The upload starts only when a podcast URI is set. The article id, thumbnail photo id and
     * thumbnail photo URI must then be non-null, or `!!` throws.
     */
    override fun onArticleIdSet() {
        (data as Data).podcast?.uri?.let { uri ->
            uploadClient
                .uploadPodcast(
                    (data as Data).flowData.articleId!!,
                    uri,
                    (data as Data).flowData.authorId,
                    null,
                    (data as Data).podcast?.thumbnail?.photoId!!,
                    (data as Data).podcast?.thumbnail?.photoUri!!.toString(),
                )
        }
    }

    @Parcelize
    data class Data(
        override val flowData: DravaVikFlowData,
        var titleBlock: TitleBlock,
        var contentBlock: ParagraphBlock?,
        var podcast: Podcast?,
    ) : Parcelable,
        ComposerFlowViewModel.DravaVikFlowDataProtocol {
        override fun getAutoSaveData(): ComposerBlocksAutoSavedData? =
            null
        override fun getSaveData(): ComposerBlocksSavedData? =
            null

        override fun shouldSave() = false
    }

    /**
     * The chosen podcast media. Its id and thumbnail photo id feed the thumbnail article call, and
     * its uri is used for the persisted read permission and the upload. This file never reads
     * duration.
     */
    @Parcelize
    data class Podcast(
        val id: String?,
        val duration: Long,
        var thumbnail: PhotoInfo?,
        val uri: Uri?,
    ) : Parcelable
}
