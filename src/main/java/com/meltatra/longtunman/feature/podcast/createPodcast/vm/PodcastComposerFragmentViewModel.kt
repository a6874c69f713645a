/*
 * Builds and edits the composer rows for a podcast post: the author with its location, the podcast
 * preview with its thumbnail status, topics, the title and optional content. All of this reads and
 * writes one shared flow-data object, so setPodcastFlowData must run before loading or any
 * handler. If an article id is present, loading first fetches the article and copies its title,
 * content, author, location, options, audio and topics into the flow data, and only then loads the
 * page. Without an article id, only the page is loaded. Edit handlers then change both the flow
 * data and the matching list rows, and errorMessage checks the flow data before saving.
 */
package com.meltatra.longtunman.feature.podcast.createPodcast.vm

import android.net.Uri
import apollo.cache.CachePolicy
import app.analytics.ExternalAnalyticsUtil
import app.account4.toAccountModel
import app.article.preview.getArticleModel
import app.article.preview.getFirstItemId
import app.article.preview.getFirstItemName
import app.article.preview.getArticleBody
import article.getAudioData
import app.feed.dao.DaoTreeUtils
import app.feed12.TopicShortFragment
import app.base.BaseListViewModel
import com.branotix.core.model.AuthorType
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.composer.flow.view.ComposerAccountItemView
import com.meltatra.longtunman.feature.composer.flow.view.ComposerAccountView
import com.meltatra.longtunman.feature.composer.post.util.ParagraphBlock
import com.meltatra.longtunman.feature.composer.post.util.TitleBlock
import com.meltatra.longtunman.feature.menu.model.BaseMenuData
import com.meltatra.longtunman.feature.menu.model.MenuViewData
import com.meltatra.longtunman.feature.podcast.createPodcast.flow.PodcastComposerFlowViewModel
import com.meltatra.longtunman.feature.topic.data.TopicData
import com.meltatra.longtunman.manager.PhotosUploader
import com.meltatra.longtunman.manager.data.ArticleDataManager as ArticleManager
import com.meltatra.longtunman.util.BditFileUtil
import app.feed.dao.GroupDao as ComposerGroupItem
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import pm.ListItemModel as ComposerItem
import app.photo.PhotoInfoUtils
import app.config5.RemoteConfigRepository as AppConfigProvider
import context.ContextProvider
import app.article.composer.CursorViewState as CursorPosition
import format.formatDuration
import format.formatNumber
import app.feed12.PageFragment
import app.schema.ArticleStatus as SaveStatus
import app.schema.TopicStatusEnum as TopicStatus
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.util.Calendar
import pm.ListItemModel
import app.analytics2.LocationRepository as LocationManager
import app.profile.mapping.ProfileMapper
import composer3.ComposerAdapter.ComposerItemType as PostItemType
import composerview.ContentView.Data as ContentItem
import composerview.PodcastCoverView.Data as ThumbnailItem
import app.auth.flow.UploadStatus as ThumbnailStatus
import app.stat2.SinkManager
import app.normebex.TitleInputView.Data as TitleItemData
import app.topic.menu2.TopicMenuView
import app.auth.flow.UploadStatus
import app.repository.AccountRepository as UserManager

/**
 * Row building happens in the createObservable hook, and the rows are changed through the
 * inherited getItems, updateItem, refresh and disposables.
 */
class PodcastComposerFragmentViewModel(private val contextProvider: ContextProvider,
                                       private val bditUserManager: UserManager,
                                       private val bditArticleManager: ArticleManager,
                                       private val photosUploader: PhotosUploader,
                                       private val configProvider: AppConfigProvider,
                                       private val locationManager: LocationManager,
                                       sinkManager: SinkManager,
                                       externalAnalyticsUtil: ExternalAnalyticsUtil) : BaseListViewModel(sinkManager,
        externalAnalyticsUtil) {

    /**
     * This must be assigned before setPodcastUri, which reads the audio duration through it;
     * nothing in this class assigns it.
     */
    lateinit var bditFileUtil: BditFileUtil


    /**
     * This is lateinit, so reading it before setPodcastFlowData throws.
     */
    private lateinit var podcastFlowData: PodcastComposerFlowViewModel.Data

    /**
     * It is never changed in this class, so getInitialCount returns 0.
     */
    private var pages: Int = 0

    /**
     * The caret target set when text moves from the title into the content, given as a row id and
     * an offset; it stays until clearCursor is called.
     */
    var cursor: CursorPosition? = null
        private set

    fun clearCursor() {
        cursor = null
    }


    override fun getInitialCount(): Int {
        return pages
    }


    /**
     * The object passed in is changed in place by loadAccount and the edit handlers, so the caller
     * sees those changes.
     */
    fun setPodcastFlowData(podcastFlowData: PodcastComposerFlowViewModel.Data) {
        this.podcastFlowData = podcastFlowData
    }

    /**
     * Nothing is cancelled here; the location and thumbnail subscriptions are kept in disposables
     * instead.
     */
    override fun cancelRequests() {

    }

    /**
     * Builds the rows in a fixed order: author, podcast preview, topics, title, and content only
     * when a content block exists.
     */
    override fun createObservable(): Single<LoadNextResult> {
        val authorId = podcastFlowData.flowData.authorId
        val authorType = podcastFlowData.flowData.authorType
        // Single.fromObservable expects exactly one emission from loadAccount; the pair holds the
        // schedule time (null for a new post) and the page.
        return Single.fromObservable(loadAccount(authorId, authorType, podcastFlowData.flowData.articleId)).map { (scheduleTime, page) ->
            val items = ArrayList<ComposerItem>()
            // This is read inside map, after loadAccount may have replaced authorId with the
            // edited article's creator; !! throws if it is still null.
            val accountAuthorId = podcastFlowData.flowData.authorId!!
            val accountItem = ComposerAccountItemView.Data(
                    ComposerAccountItemView.Account(page.id, AuthorType.PAGE, page.name ?: "", ProfileMapper.getPhotoLarge(page),
                            page.official_account?.type, page.verified_time),
                    false,
                    "::NoStatTarget::")
            val locationId = podcastFlowData.flowData.locationId
            // Location data exists only when both the id and the name are set; an id without a
            // name gives null.
            val locationData: ComposerAccountView.LocationInfo? = if (locationId != null) {
                podcastFlowData.flowData.locationName?.let { ComposerAccountView.LocationInfo(locationId, it) }
            } else {
                null
            }
            items.add(ListItemModel(id = accountAuthorId, type = PostItemType.AUTHOR,
                    data = ComposerAccountView.Data(scheduleTime, accountItem, locationData, true, "::NoStatTarget::")))

            val thumbnail = podcastFlowData.podcast?.thumbnail
            // No photo yet, photo still uploading (no id), or uploaded
            val thumbnailStatus = if (thumbnail == null) {
                null
            } else if (thumbnail.photoId == null) {
                ThumbnailStatus.LOADING
            } else {
                ThumbnailStatus.COMPLETE
            }
            // It uses the same id and type as the row rebuilt in updatePodcastPreview; a missing
            // podcast counts as a duration of 0 before formatting.
            items.add(ListItemModel(id = "PODCAST_PREVIEW", type = PostItemType.PODCAST_PREVIEW, data = ThumbnailItem(
                    thumbnail = podcastFlowData.podcast?.thumbnail,
                    duration = (podcastFlowData.podcast?.duration ?: 0L).formatDuration(),
                    thumbnailStatus = thumbnailStatus,
                    statTarget = "::NoStatTarget::")))

            // Removed topics show the deleted label, and only published topics are marked
            // available. A topic that is not removed but has a null name makes the !! below throw.
            val listOfTopic = podcastFlowData.flowData.topicSelectedList.map {
                val topicTitle = if (it.topicStatusEnum == TopicStatus.removed) {
                    contextProvider.getAppContext().getString(R.string.community__deleted)
                } else {
                    it.topicName
                }
                BaseMenuData.RemovableMenuData(MenuViewData.NotSupportLocalizationData(
                        it.topicId,
                        topicTitle!!,
                        null,
                        isAvailable = it.topicStatusEnum == TopicStatus.published))
            }
            // The topic limit is read from remote config each time the rows are built.
            items.add(ListItemModel(id = "TOPIC", type = PostItemType.TOPIC,
                    data = TopicMenuView.Data(listOfTopic, configProvider.getConfig().maxTopicPerContent)))
            items.add(titleItem(podcastFlowData.titleBlock.content))
            // A content row exists only if a content block exists, which happens after loading an
            // edited article or after text moves down from the title.
            podcastFlowData.contentBlock?.let {
                items.add(contentItem(it.content))
            }
            LoadNextResult(items.toTypedArray(), false)
        }
    }

    /**
     * For a new post (null articleId), authorId must be non-null and the page is paired with a
     * null time. For an edit, the article result is fetched network first, its fields are written
     * into podcastFlowData as a side effect, and then the creator's page is loaded and paired with
     * the article's published time.
     */
    private fun loadAccount(authorId: String?, authorType: AuthorType?,
                            articleId: String?): Observable<Pair<Calendar?, PageFragment>> {
        return if (articleId == null) {
            bditUserManager.getPage(authorId!!, false).map(AccountPairMapper)
        } else {
            // Only the first body block is read, and only if it is a paragraph; its block id is
            // kept, and setContent reuses it later.
            bditArticleManager.postReply(authorId, authorType, articleId, true, CachePolicy.NetworkFirst).flatMap { article ->
                val articleContent = article.articleFragment?.getArticleModel()
                // Fill the flow data from the article being edited
                articleContent?.let { getArticleBody(it) }?.allBlocks?.data?.firstOrNull()?.let { block ->
                    block.blockFragment.asParagraph()?.let { paragraph ->
                        podcastFlowData.contentBlock = ParagraphBlock(paragraph.content, block.blockFragment.id)
                    }
                }
                // The title is overwritten only when the article has one; otherwise the current
                // title block stays.
                articleContent?.articleCoverAndBlocksFragment?.title?.let {
                    podcastFlowData.titleBlock = TitleBlock(it)
                }
                // The author id and type come from the article's creator and replace the values
                // passed in; both become null if the creator is missing.
                podcastFlowData.flowData.authorId =
                        articleContent?.creator?.accountFragment?.toAccountModel()?.id
                podcastFlowData.flowData.authorType =
                        articleContent?.creator?.accountFragment?.toAccountModel()?.type
                podcastFlowData.flowData.categoryId = articleContent?.getFirstItemId()
                podcastFlowData.flowData.categoryName = articleContent?.getFirstItemName()
                podcastFlowData.flowData.locationId = articleContent?.location?.id
                podcastFlowData.flowData.locationName = articleContent?.location?.name
                // When a value is missing, the post defaults to being monetized with ads and to
                // allowing comments.
                podcastFlowData.flowData.isMonetizeWithAds =
                        articleContent?.is_monetize_ad ?: true
                podcastFlowData.flowData.canComment = articleContent?.articleCoverAndBlocksFragment?.options?.can_comment ?: true
                // The status is UNKNOWN__ when the body or its status is missing.
                podcastFlowData.flowData.saveStatus =
                        articleContent?.let { getArticleBody(it) }?.status ?: SaveStatus.UNKNOWN__
                // This is the same time that ArticleTimePairMapper puts on the author row.
                podcastFlowData.flowData.schedulePublishedTime =
                        articleContent?.published_time
                // The local audio Uri is null because the audio of an edited article already
                // exists on the server.
                val audio = articleContent?.let { getArticleBody(it) }?.getAudioData()
                // Duration defaults to 0 without audio. The audio's primary photo becomes the
                // thumbnail that the preview status and errorMessage check.
                podcastFlowData.podcast = PodcastComposerFlowViewModel.Podcast(
                        audio?.getFragmentId(),
                        audio?.getDurationMillis() ?: 0L,
                        audio?.getPrimaryPhoto(),
                        null)
                // Topics are replaced only when the list is present; entries that are not
                // TopicShortFragment are dropped.
                article.topicSelectedList?.filterIsInstance<TopicShortFragment>()?.let { topics ->
                    val selectedTopics = topics.map { TopicData(it.id, it.name, it.status) }
                    podcastFlowData.flowData.topicSelectedList = selectedTopics
                }
                // If the creator is missing, an empty id is passed instead of failing here.
                bditUserManager.getPage(
                        articleContent?.creator?.accountFragment?.toAccountModel()?.id ?: "",
                        false
                ).map(ArticleTimePairMapper(article))
            }
        }
    }

    /**
     * Only the first line break splits the text. For example, "Hi\nthere" sets the title to "Hi";
     * with existing content "old", the content becomes "there\nold" and the cursor goes to 5, just
     * before the old text. Without a break, only the title block changes; no row is updated and
     * nothing is refreshed.
     */
    fun onTitleChanged(id: String, newValue: CharSequence, position: Int) {
        val newLineIndex = newValue.indexOf("\n")
        if (newLineIndex != -1) {
            // A line break ends the title; the text after it moves to the top of the content
            val title = newValue.subSequence(0, newLineIndex).toString()
            updateItem(titleItem(title), false)
            podcastFlowData.titleBlock = podcastFlowData.titleBlock.copy(title)
            val textAfterNewLine = newValue.subSequence(newLineIndex + 1, newValue.length).toString()
            // The content row is found by its type; its id is always CONTENT.
            val existingItem = getItems().firstOrNull { it.itemTypeEnum == PostItemType.CONTENT }
            val existingContent = existingItem as? ComposerItem
            if (existingItem != null && existingContent != null) {
                // A content row whose data is not ContentItem makes this cast throw.
                val content = textAfterNewLine + "\n" + (existingContent.data as ContentItem).content
                updateItem(contentItem(content), false)
                setContent(content)
                // The cursor uses the old row's id, which matches the replacement row because
                // contentItem always uses CONTENT.
                setCursor(existingContent, textAfterNewLine.length)
            } else {
                val newItem = contentItem(textAfterNewLine)
                // With no content row yet, the new row is appended at the end of the list.
                getItems().add(newItem)
                setContent(textAfterNewLine)
                setCursor(newItem, textAfterNewLine.length)
            }
            refresh()
        } else {
            podcastFlowData.titleBlock = podcastFlowData.titleBlock.copy(newValue.toString())
        }
    }

    /**
     * This does the same merge as the split branch of onTitleChanged, but it leaves the title
     * alone and puts the cursor at the start of the content. For example, "abc" onto "old" gives
     * "abc\nold" with the cursor at 0.
     */
    fun moveTextToContent(id: String, textAfterNewLine: String) {
        val existingContent = getItems().firstOrNull { it.itemTypeEnum == PostItemType.CONTENT } as? ComposerItem
        if (existingContent != null) {
            val content = textAfterNewLine + "\n" + (existingContent.data as ContentItem).content
            updateItem(contentItem(content), false)
            setContent(content)
            setCursor(existingContent, 0)
            refresh()
        } else {
            val newItem = contentItem(textAfterNewLine)
            getItems().add(newItem)
            setContent(textAfterNewLine)
            setCursor(newItem, 0)
            refresh()
        }
    }

    /**
     * A null index puts the cursor at 0.
     */
    private fun setCursor(block: ComposerItem, cursorIndex: Int?) {
        cursor = CursorPosition(block.id, cursorIndex ?: 0)
    }

    /**
     * When both arguments are set, the location loads on the io scheduler and is applied on the
     * main thread. Errors are dropped, so the previous location stays. If either argument is null,
     * the location is cleared at once.
     */
    fun onLocationChanged(locationId: String?, isLocationLocal: Boolean?) {
        if (locationId != null && isLocationLocal != null) {
            val disposable = locationManager.loadLocation(
                locationId,
                isLocationLocal
            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ iw ->
                podcastFlowData.run {
                    // The flow data takes the id and name from the loaded location, not the id
                    // that was passed in.
                    flowData.locationId = iw.locationShortFragment.id
                    flowData.locationName = iw.locationShortFragment.name
                }
                setAuthor(iw.locationShortFragment.id, iw.locationShortFragment.name)
            }, ErrorIgnorer)
            disposables.add(disposable)
        } else {
            podcastFlowData.run {
                flowData.locationId = null
                flowData.locationName = null
            }
            setAuthor(null, null)
        }
    }

    /**
     * This changes only the author row's location; unlike onLocationChanged, it leaves
     * podcastFlowData as it is.
     */
    fun setAuthorData(locationId: String?, LocationName: String?) {
        setAuthor(locationId, LocationName)
    }

    /**
     * Replaces the author row with a copy that carries the new location, or no location if the id
     * or the name is null. It returns without refreshing if no author row exists.
     */
    private fun setAuthor(locationId: String?, LocationName: String?) {
        val items = getItems()
        val determineAuthorIndex =
                items.indexOfFirst { s -> s.itemTypeEnum === PostItemType.AUTHOR }
        if (determineAuthorIndex == -1) {
            return
        }
        (DaoTreeUtils.findDaoByType(items, PostItemType.AUTHOR) as? ListItemModel)?.let {
            //Found the item
            val locationData: ComposerAccountView.LocationInfo? = if (locationId != null && LocationName != null) {
                ComposerAccountView.LocationInfo(locationId = locationId, locationName = LocationName)
            } else {
                null
            }
            val copyWith = it.copy(data = (it.data as ComposerAccountView.Data).copy(locationInfo = locationData))
            // The index comes from a search of the same items list, so the copy takes the place of
            // the original author row.
            items[determineAuthorIndex] = copyWith
        }
        // This refresh runs even when the row found is not a ListItemModel and nothing was
        // replaced.
        refresh()
    }

    /**
     * Returns with no change if the image size cannot be read. The new thumbnail has no photo id,
     * so the preview shows LOADING and errorMessage reports uploading until the upload finishes.
     */
    fun setThumbnail(thumbnailUri: Uri) {
        val photoSize = PhotoInfoUtils.readImageSize(contextProvider.getAppContext(), thumbnailUri) ?: return
        podcastFlowData.podcast?.thumbnail = PhotoInfo(null, thumbnailUri, null, photoSize.width, photoSize.height)
        updatePodcastPreview(ThumbnailStatus.LOADING)
        // This requires a podcast to be set first: with podcast null, the assignment above is
        // skipped and this !! throws.
        uploadThumbnail(podcastFlowData.podcast?.thumbnail!!)
    }

    /**
     * Starts a new podcast from a local audio Uri with no audio id and no thumbnail, so any
     * earlier thumbnail is dropped; the duration is read through bditFileUtil.
     */
    fun setPodcastUri(uri: Uri) {
        podcastFlowData.run {
            podcast = PodcastComposerFlowViewModel.Podcast(
                    null,
                    bditFileUtil.getAudioInfo(contextProvider.getContext(), uri).duration,
                    null,
                    uri
            )
        }
    }

    /**
     * The current block id is kept, so an edited article's paragraph id survives text changes; for
     * a new post it stays null.
     */
    fun setContent(content: String) {
        podcastFlowData.apply {
            contentBlock = ParagraphBlock(content, contentBlock?.blockId)
        }
    }

    /**
     * Rebuilds the preview row from the current podcast data with the given status.
     */
    private fun updatePodcastPreview(status: ThumbnailStatus) {
        podcastFlowData.run {
            val thumbnail = podcast?.thumbnail
            val duration = (podcast?.duration ?: 0L).formatDuration()
            updateItem(ListItemModel(id = "PODCAST_PREVIEW", type = PostItemType.PODCAST_PREVIEW, data = ThumbnailItem(thumbnail = thumbnail, duration = duration, thumbnailStatus = status, statTarget = "::NoStatTarget::")))

        }
    }

    /**
     * Uploads the single image on the io scheduler to the provider's queue. On success, the first
     * returned photo replaces the thumbnail, or null if the result is empty, and the status
     * becomes COMPLETE. On failure, the local thumbnail without an id stays and the status becomes
     * ERROR_OTHERS.
     */
    private fun uploadThumbnail(image: PhotoInfo) {
        val queue = photosUploader.getProviderName()
        val upload = photosUploader.upload(arrayOf(image).map { PhotosUploader.PhotoUploadData(it, UploadStatus.LOADING) },
                queue,
                null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        val disposable = upload.subscribe({ uploaded: Array<PhotosUploader.PhotoUploadData> ->
            podcastFlowData.podcast?.thumbnail = uploaded.firstOrNull()?.photo
            updatePodcastPreview(ThumbnailStatus.COMPLETE)
        }, {
            updatePodcastPreview(ThumbnailStatus.ERROR_OTHERS)
        })
        disposables.add(disposable)
    }

    /**
     * The topic data may be the first TOPIC row itself or, for a group row, its first child with
     * topic data. If neither exists, the method returns quietly. Titles and availability follow
     * the rules in createObservable, and flowData.topicSelectedList is not changed here.
     */
    fun setTopics(topicData: List<TopicData>) {
        getItems().find { item -> item.itemTypeEnum == PostItemType.TOPIC }?.let { item ->
            // The topic list is either the item itself or a child of a group item
            val topicItem: ListItemModel? = if (item is ListItemModel) {
                item.takeIf { it.data is TopicMenuView.Data }
            } else {
                (item as? ComposerGroupItem)?.items
                        ?.firstOrNull { (it as? ListItemModel)?.data is TopicMenuView.Data } as? ListItemModel
            }
            if (topicItem == null) {
                return
            }
            val topicListData = topicItem.data as TopicMenuView.Data
            val listOfTopic = topicData.map {
                //check if topic is removed
                val isRemoved = it.topicStatusEnum == TopicStatus.removed
                val topicTitle = if (isRemoved) contextProvider.getAppContext().getString(R.string.community__deleted) else it.topicName
                BaseMenuData.RemovableMenuData(MenuViewData.NotSupportLocalizationData(
                        it.topicId,
                        topicTitle!!,
                        null,
                        isAvailable = it.topicStatusEnum == TopicStatus.published))
            }
            // The copy keeps the topic limit that is already in the row's data.
            this.updateItem(topicItem.copy(data = topicListData.copy(topics = listOfTopic)))
        }
    }

    /**
     * The id is always CONTENT, which is what the cursor and the content lookups rely on.
     */
    private fun contentItem(content: String): ListItemModel {
        return ListItemModel(id = "CONTENT",type = PostItemType.CONTENT,data = ContentItem(
                content = content,
                statTarget = "::NoStatTarget::")

        )
    }

    /**
     * The maximum length is read from remote config on each call; the row and field ids are fixed.
     */
    private fun titleItem(title: String): ListItemModel {
        return ListItemModel(id = "TITLE",type = PostItemType.TITLE,data = TitleItemData(
                id = "TITLE_ID",
                text = title,
                maxTextLength = configProvider.getConfig().configValidationMaxTextArticleTitle,
                hint = R.string.article__podcast_detail_hint,
                statTarget = "::NoStatTarget::")

        )
    }


    /**
     * Returns the message for the first check that fails, in this order: no thumbnail, thumbnail
     * without a photo id, blank title, content longer than blockInputText. It returns null when
     * every check passes. For example, with a limit of 500 and 620 characters, the limit message
     * shows 500 and 620 formatted.
     */
    fun errorMessage(): String? {
        return with(podcastFlowData) {
            if (podcast?.thumbnail == null) {
                contextProvider.getAppContext().getString(R.string.create_post__podcast_error_message_no_photo)
            } else if (podcast?.thumbnail?.photoId == null) {
                contextProvider.getAppContext().getString(R.string.create_post__podcast_error_message_uploading_photo)
            } else if (titleBlock.content.isBlank()) {
                contextProvider.getAppContext().getString(R.string.create_post__error_title_empty)
            } else if ((contentBlock?.content?.length
                            ?: 0) > configProvider.getConfig().blockInputText) {
                // This branch runs only when the length was over the limit, and a missing block
                // counts as 0, so contentBlock is non-null here.
                contextProvider.getAppContext().getString(R.string.create_post__podcast_limit_error,
                        configProvider.getConfig().blockInputText.formatNumber(),
                        podcastFlowData.contentBlock!!.content.length.formatNumber())
            } else null
        }
    }

}
