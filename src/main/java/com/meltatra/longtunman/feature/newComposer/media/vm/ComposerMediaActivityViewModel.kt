/*
 * Carries a media post from picking the file to the saved article. initialize records the media
 * type, then either asks the activity for a file through mediaTypeFlow or starts loading the
 * article being edited. The picked file's metadata, its thumbnail upload, the title and the
 * paragraph are all kept in the SavedStateHandle, so they survive a recreated process. loadScreen
 * moves the steps from the form through category to options, and on the options step it launches
 * submit. loadDraft saves a new article or updates the edited one; on success it puts the media
 * and the saved article on mediaDataFlow.
 */
package com.meltatra.longtunman.feature.newComposer.media.vm

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.account4.toAccountModel
import app.analytics2.LocationRepository
import app.auth.flow.UploadStatus
import app.business.data.PageRepository
import app.config5.RemoteConfigRepository
import app.dravavik.BaseComposerActivity
import app.error.toErrorInfo
import app.feed12.ArticleFragment
import app.feed12.PageFragment
import app.graphql4.GraphqlClient
import app.lifecycle.enumState
import app.lifecycle.parcelableState
import app.schema.ArticleStatus
import app.schema.ArticleType
import com.branotix.core.model.AuthorType
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.composer.flow.viewModel.ComposerFlowViewModel
import com.meltatra.longtunman.feature.composer.post.util.ParagraphBlock
import com.meltatra.longtunman.feature.composer.post.util.TitleBlock
import com.meltatra.longtunman.feature.newComposer.base.viewModel.BaseComposerViewModel
import com.meltatra.longtunman.manager.PhotosUploader
import com.meltatra.longtunman.manager.data.ArticleDataManager
import composer.ComposerNavigation.ComposerState
import context.ContextProvider
import dravavik.options.PostOptionsFragment
import event.Event
import event.toEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import locationprepare.LocationPrepareRepository
import user.session.UserSessionRepository

/**
 * The media composer's own view model, shared by ComposerMediaActivity and its steps (the podcast
 * or video form, category, options, topics): the picked audio or video, its thumbnail, title and
 * description, saved as an audio or video article. Once the article is saved, mediaDataFlow hands
 * the media and the saved article to the activity, which uploads the file.
 */
class ComposerMediaActivityViewModel(
    private val articleManager: ArticleDataManager,
    private val photosUploader: PhotosUploader,
    private val contextProvider: ContextProvider,
    private val pageRepository: PageRepository,
    configProvider: RemoteConfigRepository,
    savedStateHandle: SavedStateHandle,
    currentUserAgencyRepository: UserSessionRepository,
    locationPrepareRepository: LocationPrepareRepository,
    locationRepository: LocationRepository,
) : BaseComposerViewModel(
    savedStateHandle,
    configProvider,
    locationPrepareRepository,
    currentUserAgencyRepository,
    locationRepository,
    pageRepository
) {
    /**
     * The type decides which picker is requested, the form's title and, for a new post, whether it
     * is saved as ArticleType.audio or ArticleType.video.
     */
    enum class MediaType { PODCAST, VIDEO }

    /**
     * This is Parcelable so it can be passed in to the screen: Create carries the author for a new
     * post, and Edit carries the id of the article to load.
     */
    sealed class InitData : Parcelable {
        abstract val mediaType: MediaType

        @Parcelize
        data class Create(val authorInfo: AuthorInfo, override val mediaType: MediaType) : InitData()

        @Parcelize
        data class Edit(val articleId: String, override val mediaType: MediaType) : InitData()
    }

    /**
     * CREATE, CATEGORY and OPTION are the main sequence that loadScreen advances through;
     * CATEGORY_EDIT and TOPICS_SUMMARY are opened with a null first argument to navigateToScreen.
     */
    enum class Screen : BaseComposerActivity.ComposerState {
        CREATE,
        CATEGORY,
        OPTION,
        CATEGORY_EDIT,
        TOPICS_SUMMARY
    }

    /** A picked thumbnail: its photo (with the server's photoId once uploaded) and its upload state. */
    @Parcelize
    data class Thumbnail(val thumbnail: PhotoInfo?, val status: UploadStatus) : Parcelable

    /**
     * The duration comes from METADATA_KEY_DURATION, which is in milliseconds, and is 0 when the
     * value can't be read.
     */
    sealed class Media : Parcelable {
        abstract val uri: Uri?
        abstract val duration: Long
        /**
         * This stays null until a thumbnail is picked, and picking a new file starts again with no
         * thumbnail.
         */
        abstract val thumbnail: Thumbnail?

        @Parcelize
        data class Podcast(
            override val uri: Uri?,
            override val duration: Long,
            override val thumbnail: Thumbnail? = null,
        ) : Media()

        /**
         * Width and height come from the file's metadata and are 0 when it doesn't report them.
         */
        @Parcelize
        data class Video(
            override val uri: Uri?,
            val width: Int,
            val height: Int,
            override val duration: Long,
            override val thumbnail: Thumbnail? = null,
        ) : Media()
    }

    /**
     * These four values are backed by the SavedStateHandle, so their keys must stay stable.
     * mediaCache is null until a file is read, and the title starts as an empty TitleBlock.
     */
    private val mediaTypeState = savedStateHandle.enumState(MEDIA_TYPE_CACHE_ID, MediaType.PODCAST)
    private val mediaCache = savedStateHandle.parcelableState<Media?>(MEDIA_CACHE_ID, null)
    private val titleBlockCache = savedStateHandle.parcelableState(TITLE_BLOCK_CACHE_ID, TitleBlock(""))
    private val paragraphBlockCache = savedStateHandle.parcelableState<ParagraphBlock?>(PARAGRAPH_BLOCK_CACHE_ID, null)

    /**
     * This is null until initialize asks the activity to open a picker for a new post.
     */
    private val pickState = MutableStateFlow<Event<MediaType>?>(null)
    /**
     * This is null until a save succeeds while media is held.
     */
    private val mediaDataState = MutableStateFlow<Event<Pair<Media, ArticleFragment>>?>(null)

    /** One event per picker the activity is to open. */
    val mediaTypeFlow: StateFlow<Event<MediaType>?> = pickState.asStateFlow()

    /** One event per saved article that has a picked media file to upload. */
    val mediaDataFlow: StateFlow<Event<Pair<Media, ArticleFragment>>?> = mediaDataState.asStateFlow()

    /** The page the post is made as, or null when the author is the user. */
    private val pageFlow: StateFlow<PageFragment?> = getAuthorInfoFlow().map { info ->
        if (info?.type != AuthorType.PAGE) return@map null
        // A failed page load gives null, the same result as a post whose author is the user. With
        // SharingStarted.Lazily the lookup starts only when something first collects the flow.
        when (val result = pageRepository.loadPageDetails(info.id, false)) {
            is GraphqlClient.Result.Failure -> null
            is GraphqlClient.Result.Success -> result.response
        }
    }.stateIn(viewModelScope, SharingStarted.Lazily, null)

    fun getStateFlow(): StateFlow<PageFragment?> = pageFlow

    fun getMediaFlow(): StateFlow<Media?> = mediaCache.flow

    fun getMediaType2(): MediaType = mediaTypeState.value

    fun getTitleBlock(): TitleBlock = titleBlockCache.value

    fun setTitleBlock(titleBlock: TitleBlock) {
        titleBlockCache.value = titleBlock
    }

    fun getParagraphBlock(): ParagraphBlock? = paragraphBlockCache.value

    fun setParagraphBlock(paragraphBlock: ParagraphBlock?) {
        paragraphBlockCache.value = paragraphBlock
    }

    /**
     * A new post asks the activity for its media first; an edit loads the saved article. Both then
     * show the form.
     */
    fun initialize(initData: InitData) {
        // The type is set even for an edit, so the title and the picker follow the article's kind.
        mediaTypeState.value = initData.mediaType
        when (initData) {
            is InitData.Create -> {
                setAuthorInfo(initData.authorInfo)
                // The author is fixed in both cases: a new post keeps the author it was given, and
                // an edit keeps the article's creator.
                setCanChangeIdentity(false)
                pickState.value = initData.mediaType.toEvent()
            }
            is InitData.Edit -> loadEdit(initData.articleId)
        }
        // This runs right after the branch, while an edit's article is still loading in its
        // coroutine, so the form appears first and its title fills in when the article arrives.
        navigateToScreen(Screen.CREATE)
    }

    private fun loadEdit(articleId: String) = viewModelScope.launch {
        setArticleId(articleId)
        setCanChangeIdentity(false)
        // Both flags are passed as true; a failure is reported through setError, and the form
        // keeps whatever it already holds.
        when (val result = articleManager.getArticle(null, null, articleId, true, true)) {
            is GraphqlClient.Result.Failure -> setError(result.error)
            is GraphqlClient.Result.Success -> {
                // If the article has no content, the load stops without setting the title or the
                // author.
                val content = result.response.articleFragment?.articleContentFragment ?: return@launch
                // A missing title becomes an empty title block. Media is not restored from the
                // article, so mediaCache holds only a file picked during this edit.
                titleBlockCache.value = TitleBlock(content.articleCoverAndBlocksFragment.title ?: "")
                content.creator.accountFragment.toAccountModel().let { setAuthorInfo(AuthorInfo(it.id, it.type)) }
                setShowMonetize(content.is_monetize_ad)
            }
        }
    }

    fun onPodcastSelected(context: Context, uri: Uri) {
        // The retriever is released in finally, whether the read succeeds or throws.
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(context, uri)
            // A file whose metadata can't be read still becomes a podcast, with a duration of 0.
            // An unreadable uri makes setDataSource throw, which is reported through setError and
            // leaves the previous media in place.
            mediaCache.value = Media.Podcast(uri, retriever.longValue(MediaMetadataRetriever.METADATA_KEY_DURATION))
        } catch (e: RuntimeException) {
            setError(e.toErrorInfo())
        } finally {
            retriever.release()
        }
    }

    fun onVideoSelected(context: Context, uri: Uri) {
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(context, uri)
            // The new Video replaces any earlier media, thumbnail included. Metadata strings are
            // read as Long and narrowed with toInt.
            mediaCache.value = Media.Video(
                uri,
                retriever.longValue(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH).toInt(),
                retriever.longValue(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT).toInt(),
                retriever.longValue(MediaMetadataRetriever.METADATA_KEY_DURATION)
            )
        } catch (e: RuntimeException) {
            setError(e.toErrorInfo())
        } finally {
            retriever.release()
        }
    }

    /**
     * The string "12345" gives 12345L, while a missing value or a non-numeric one gives 0.
     */
    private fun MediaMetadataRetriever.longValue(key: Int): Long = extractMetadata(key)?.toLongOrNull() ?: 0L

    /** Uploads the picked thumbnail; the media shows it as loading until the server gives its photoId. */
    fun onThumbnailSelected(context: Context, thumbnail: Uri) {
        // The local photo starts with no server id and with width and height of 0.
        val photo = PhotoInfo(null, thumbnail, null, 0, 0)
        // The loading state shows at once. If no media has been picked yet, setThumbnail keeps
        // null and the thumbnail is dropped.
        setThumbnail(Thumbnail(photo, UploadStatus.LOADING))
        viewModelScope.launch {
            val uploaded = photosUploader.uploadPhotosSuspend(
                listOf(PhotosUploader.PhotoUploadData(photo, UploadStatus.LOADING)),
                photosUploader.getProviderName(),
                null
            ).first()
            // One photo is sent, so first() is its result. The uploaded photo, which carries the
            // server's id, is used only when the status is COMPLETE; otherwise the local photo
            // stays with the returned status.
            setThumbnail(Thumbnail(uploaded.photo.takeIf { uploaded.uploadStatus == UploadStatus.COMPLETE } ?: photo, uploaded.uploadStatus))
        }
    }

    private fun setThumbnail(thumbnail: Thumbnail) {
        // copy keeps the media's other fields and replaces only the thumbnail.
        mediaCache.value = when (val media = mediaCache.value) {
            is Media.Podcast -> media.copy(thumbnail = thumbnail)
            is Media.Video -> media.copy(thumbnail = thumbnail)
            null -> null
        }
    }

    override fun loadScreen(screen: ComposerState?) {
        // The cast throws a ClassCastException for a ComposerState that is not a Screen.
        when (screen as Screen?) {
            // If a category is already set, the category step is skipped; with none set, the user
            // goes to CATEGORY first.
            Screen.CREATE -> navigateToScreen(if (getCategoryId2() != null) Screen.OPTION else Screen.CATEGORY)
            Screen.CATEGORY -> navigateToScreen(Screen.OPTION, Screen.CATEGORY)
            // The options step is the last one, so moving past it launches submit in the view
            // model's scope.
            Screen.OPTION -> viewModelScope.launch { submit() }
            Screen.CATEGORY_EDIT -> navigateToScreen(null, Screen.CATEGORY_EDIT)
            Screen.TOPICS_SUMMARY -> navigateToScreen(null, Screen.TOPICS_SUMMARY)
            null -> {}
        }
    }

    override fun getScreenTitle(
        articleId: String?,
        screen: ComposerState?,
        saveOption: PostOptionsFragment.SaveOption?,
    ): String {
        val context = contextProvider.getContext()
        return when (screen as Screen?) {
            Screen.CREATE -> context.getString(
                when (mediaTypeState.value) {
                    // A non-null articleId means an edit, which selects the edit title for either
                    // media type.
                    MediaType.PODCAST -> if (articleId != null) R.string.create_post__podcast_title_edit else R.string.create_post__podcast_title_create
                    MediaType.VIDEO -> if (articleId != null) R.string.create_post__video_title_edit else R.string.create_post__video_title_create
                }
            )
            Screen.CATEGORY, Screen.CATEGORY_EDIT -> context.getString(R.string.create_post__category_title)
            Screen.OPTION -> context.getString(R.string.create_post__option_title)
            Screen.TOPICS_SUMMARY -> context.getString(R.string.community_summary__title)
            null -> ""
        }
    }

    override fun createAction(
        articleId: String?,
        screen: ComposerState?,
        saveOption: PostOptionsFragment.SaveOption?,
    ): ComposerAction {
        val context = contextProvider.getContext()
        return when (screen as Screen?) {
            Screen.CREATE -> ComposerAction.Button(context.getString(R.string.all__next), "nav:next")
            Screen.OPTION -> ComposerAction.Button(
                context.getString(
                    when {
                        // An edit always shows save, whatever the save option. Otherwise a draft,
                        // a scheduled post and a post each get their own label, with post as the
                        // default.
                        articleId != null -> R.string.all__save
                        saveOption == PostOptionsFragment.SaveOption.DRAFT -> R.string.create_post__option_draft
                        saveOption == PostOptionsFragment.SaveOption.SCHEDULE -> R.string.create_post__article_submit_schedule
                        else -> R.string.create_post__article_submit_post
                    }
                ),
                "nav:save"
            )
            else -> ComposerAction.None
        }
    }

    /**
     * Saves a new post as an audio or video article, or an edited one's text; a saved post with picked media goes to the
     * activity to upload.
     */
    override suspend fun loadDraft(): GraphqlClient.Result<ComposerFlowViewModel.ArticleSaveResponseData> {
        val currentArticleId = article
        // The "CATEGORY_NONE_ID" entry counts as no category, so category X gives [X] and that
        // entry or null gives an empty list.
        val categories = getCategoryFlow().value
            ?.takeIf { it.id != "CATEGORY_NONE_ID" }
            ?.let { listOf(it.id) }
            ?: emptyList()
        // A non-null id updates the existing article, and a null id creates a new one through
        // saveArticleDraft. Both paths dereference authorInfo with !!, so an author must have been
        // set by initialize or by a completed edit load.
        val result = if (currentArticleId != null) articleManager.publishArticleDraft(
            currentArticleId,
            titleBlockCache.value.content,
            listOfNotNull(paragraphBlockCache.value?.toBlockInput()),
            isCanComment,
            isMonetizeShown,
            categories,
            authorInfo!!.id,
            authorInfo!!.type,
            topicSelectedList.map { it.topicId },
            getSeriesData()?.seriesId
        ) else articleManager.saveArticleDraft(
            null,
            when (getSaveOption()) {
                // The save option maps straight to the article status, and a publish time is sent
                // only for SCHEDULE.
                PostOptionsFragment.SaveOption.POST -> ArticleStatus.published
                PostOptionsFragment.SaveOption.DRAFT -> ArticleStatus.draft
                PostOptionsFragment.SaveOption.SCHEDULE -> ArticleStatus.scheduled
            },
            if (getSaveOption() == PostOptionsFragment.SaveOption.SCHEDULE) getPublishTime() else null,
            titleBlockCache.value.content,
            listOfNotNull(paragraphBlockCache.value?.toBlockInput()),
            isCanComment,
            isMonetizeShown,
            categories,
            authorInfo!!.id,
            topicSelectedList.map { it.topicId },
            getSeriesData()?.seriesId,
            when (mediaTypeState.value) {
                // Only a new article is given a type; the update call takes none, so an edit keeps
                // its original kind.
                MediaType.PODCAST -> ArticleType.audio
                MediaType.VIDEO -> ArticleType.video
            }
        )
        // A failure is returned unchanged. On success the response is wrapped with a flag that is
        // true when an existing article was updated.
        return when (result) {
            is GraphqlClient.Result.Failure -> result
            is GraphqlClient.Result.Success -> {
                // The upload event is sent only when media is held, so an edit where no new file
                // was picked saves its text and emits nothing.
                mediaCache.value?.let { mediaDataState.value = Pair(it, result.response).toEvent() }
                GraphqlClient.Result.Success(
                    result.source,
                    ComposerFlowViewModel.ArticleSaveResponseData(result.response, currentArticleId != null)
                )
            }
        }
    }

    private companion object {
        const val MEDIA_TYPE_CACHE_ID = "MEDIA_TYPE_CACHE_ID"
        const val MEDIA_CACHE_ID = "MEDIA_CACHE_ID"
        const val TITLE_BLOCK_CACHE_ID = "TITLE_BLOCK_CACHE_ID"
        const val PARAGRAPH_BLOCK_CACHE_ID = "PARAGRAPH_BLOCK_CACHE_ID"
    }
}
