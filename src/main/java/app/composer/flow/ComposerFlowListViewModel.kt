/*
 * Builds and edits the item list of a video post composer, backed by a shared
 * BelvoVioFlowViewModel.Data that setVideoFlowData must supply before anything else runs. Loading
 * a new post fetches only the author's page. Loading an existing article first copies its title,
 * first paragraph, video, topics, location and options into that data, then fetches the creator's
 * page. buildState turns the result into author, video preview, topic, title and content items.
 * Edits to text, location, topics and the thumbnail update both the shared data and the matching
 * list item, with location lookups and thumbnail uploads run on the io scheduler and applied on
 * the main thread.
 */
package app.composer.flow

import android.net.Uri
import app.account4.toAccountModel
import app.analytics.EventTracker
import app.analytics2.LocationRepository
import app.article.composer.CursorViewState
import app.article.preview.ArticleFeedStats
import app.article.preview.getArticleBody
import app.article.preview.getFirstItemId
import app.article.preview.getFirstItemName
import app.article.preview.isAllowed
import app.article.preview.isFavorite
import app.normebex.TitleInputView
import app.auth.flow.UploadStatus
import app.base.BaseListViewModel
import app.composer.adapter.ComposerItemAdapter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import pm.ListItemModel as ComposerItem
import app.config5.RemoteConfigRepository
import context.ContextProvider
import app.cover.PhotoCoverView
import app.cover.TextInputView
import app.feed.dao.DaoTreeUtils
import app.feed.dao.FeedItem
import app.feed.dao.GroupDao
import app.feed12.LocationFragment
import app.feed12.PageFragment
import app.feed12.TopicShortFragment
import app.photo.PhotoInfoUtils
import app.injection2.ApplicationHolder
import app.location.LocationMapper
import app.profile.mapping.ProfileMapper
import app.repository.AccountRepository
import app.schema.ArticleStatus
import app.schema.TopicStatusEnum
import app.stat2.SinkManager
import app.topic.menu2.TopicMenuView
import app.upload.MediaUploader.LoadStatus as UploadState
import com.branotix.core.model.AuthorType
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.composer.flow.view.ComposerAccountItemView
import com.meltatra.longtunman.feature.composer.flow.view.ComposerAccountView
import com.meltatra.longtunman.feature.composer.post.util.ParagraphBlock
import com.meltatra.longtunman.feature.composer.post.util.TitleBlock
import com.meltatra.longtunman.feature.menu.model.BaseMenuData
import com.meltatra.longtunman.feature.menu.model.MenuViewData
import com.meltatra.longtunman.feature.topic.data.TopicData
import com.meltatra.longtunman.feature.video.createVideo.flow.BelvoVioFlowViewModel
import com.meltatra.longtunman.manager.PhotosUploader
import com.meltatra.longtunman.manager.data.ArticleCommentRepository
import com.meltatra.longtunman.manager.data.ArticleDataManager
import com.meltatra.longtunman.util.BditFileUtil
import apollo.cache.CachePolicy
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import format.formatDuration
import format.formatNumber
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * Keeps two kinds of state in step: the shared flow data, which the load path and validateDraft
 * read, and the displayed items, which are rebuilt as copies and swapped in rather than changed in
 * place.
 */
class ComposerFlowListViewModel(
    private val contextProvider: ContextProvider,
    private val bditUserManager: AccountRepository,
    private val bditArticleManager: ArticleDataManager,
    private val photosUploader: PhotosUploader,
    private val bditFileUtil: BditFileUtil,
    private val configProvider: RemoteConfigRepository,
    private val locationManager: LocationRepository,
    sinkManager: SinkManager,
    externalAnalyticsUtil: EventTracker
) : BaseListViewModel(sinkManager, externalAnalyticsUtil) {

    private var maxLength = 0
    /**
     * Caret position the view should apply after text is split or merged; set by setCursor, read
     * through getCursor and reset with clearCursor.
     */
    private var cursor: CursorViewState? = null
    /**
     * Supplied by setVideoFlowData; any method that reads it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var videoFlowData: BelvoVioFlowViewModel.Data

    override fun cancelRequests() {
    }

    /**
     * Reads the author and article ids from the flow data, turns the load stream into a Single
     * that expects exactly one emitted pair, and maps that pair through buildState.
     */
    override fun createObservable(): Single<LoadNextResult> {
        val authorId = videoFlowData.flowData.authorId
        val authorType = videoFlowData.flowData.authorType
        val articleId = videoFlowData.flowData.articleId
        return Single.fromObservable(loadAccountFlow(authorId, authorType, articleId)).map {
            buildState(it)
        }
    }

    /**
     * Puts the given text in front of the existing content, joined by a line break, or creates the
     * content item if none exists. Either way the shared paragraph is updated and the caret goes
     * to position 0 of the content. Example: content "xyz" and text "abc" give "abc\nxyz".
     */
    fun onContentChanged(id: String, textAfterNewLine: String) {
        val contentItem = getItems().firstOrNull {
            it.itemTypeEnum == ComposerItemAdapter.ItemType.CONTENT
        }
        val composerItem = contentItem as? ComposerItem
        if (composerItem != null) {
            val newItemData = textAfterNewLine + "\n" + ((composerItem.data as TextInputView.Data).content)
            updateItem(createContentItem(newItemData), false)
            setContentText(newItemData)
            setCursor(composerItem, 0)
        } else {
            val newItem = createContentItem(textAfterNewLine)
            getItems().add(newItem)
            setContentText(textAfterNewLine)
            setCursor(newItem, 0)
        }
        refresh()
    }

    /**
     * Handles title edits. Without a line break, the text is only stored in the flow data. With
     * one, the part before the first break stays as the title and the rest is moved in front of
     * the content.
     */
    fun onTextChanged(id: String, newValue: CharSequence, cursorIndex: Int) {
        var splitIndex = newValue.indexOf("\n")
        if (splitIndex != -1) {
            // A line break in the title moves the text after it into the content block
            val titleText = newValue.subSequence(0, splitIndex).toString()
            updateItem(createTitleItem(titleText), false)
            videoFlowData.titleBlock = videoFlowData.titleBlock.copy(content = titleText)

            // Example: title field "Trip\nDay one" with content "More" leaves the title "Trip" and
            // the content "Day one\nMore", with the caret at 7, the end of the moved text. Only
            // the first break splits; later breaks stay in the moved text.
            val remainText = newValue.subSequence(splitIndex + 1, newValue.length).toString()

            val contentItem = getItems().firstOrNull {
                it.itemTypeEnum == ComposerItemAdapter.ItemType.CONTENT
            }
            val composerItem = contentItem as? ComposerItem
            if (contentItem != null && composerItem != null) {
                val newItemData = remainText + "\n" + ((composerItem.data as TextInputView.Data).content)
                updateItem(createContentItem(newItemData), false)
                setContentText(newItemData)
                setCursor(contentItem, remainText.length)
            } else {
                val newItem = createContentItem(remainText)
                getItems().add(newItem)
                setContentText(remainText)
                setCursor(newItem, remainText.length)
            }
            refresh()
        } else {
            videoFlowData.titleBlock = videoFlowData.titleBlock.copy(content = newValue.toString())
        }
    }

    fun getCursor(): CursorViewState? {
        return cursor
    }

    fun clearCursor() {
        cursor = null
    }

    /**
     * Rebuilds the preview item with the thumbnail now held in the flow data and the given status;
     * does nothing when there is no preview item.
     */
    private fun updateVideoPreviewStatus(status: UploadState) {
        val videoPreviewItem = getItems().firstOrNull {
            it.itemTypeEnum == ComposerItemAdapter.ItemType.VIDEO_PREVIEW
        } as? ComposerItem
        videoPreviewItem?.let {
            val currentCoverData = videoPreviewItem.data as PhotoCoverView.Data
            val newCover = videoFlowData.video?.thumbnail
            updateItem(videoPreviewItem.copy(data = currentCoverData.copy(
                    thumbnail = newCover, status = status
            )))
        }
    }

    /**
     * Sets or clears the location on the author item. A location is shown only when both id and
     * name are present; otherwise it is removed. The item is replaced at its own index, and the
     * list refreshes whenever an author item exists.
     */
    private fun updateAuthorLocation(locationId: String?, locationName: String?) {
        val itemIndex = getItems().indexOfFirst { it.itemTypeEnum == ComposerItemAdapter.ItemType.AUTHOR }
        if (itemIndex != -1) {
            val authorItem = DaoTreeUtils.findDaoByType(
                    getItems(),
                    ComposerItemAdapter.ItemType.AUTHOR
            ) as? ComposerItem
            if (authorItem != null) {
                val info = if (locationId != null && locationName != null) {
                    ComposerAccountView.LocationInfo(locationId, locationName)
                } else {
                    null
                }
                val data = authorItem.data as ComposerAccountView.Data
                getItems()[itemIndex] = authorItem.copy(data = data.copy(locationInfo = info))
            }
            refresh()
        }
    }

    /**
     * A missing id or missing locality flag clears the location at once. Otherwise the location is
     * looked up on the io scheduler and applied on the main thread, and a failed lookup leaves the
     * current location unchanged.
     */
    fun onLocationChanged(locationId: String?, isLocationLocal: Boolean?) {
        if (locationId == null || isLocationLocal == null) {
            videoFlowData.flowData.locationId = null
            videoFlowData.flowData.locationName = null
            updateAuthorLocation(null, null)
        } else {
            val disposable = locationManager.loadLocation(locationId, isLocationLocal)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        onLocationSelected(location = it)
                    }, {
                        ignoreError(it)
                    })
            // Kept in disposables so the lookup is disposed together with the other subscriptions.
            disposables.add(disposable)
        }
    }

    /**
     * Stores the loaded id and name in the flow data and shows them on the author item.
     */
    private fun onLocationSelected(location: LocationFragment) {
        videoFlowData.flowData.locationId = location.locationShortFragment.id
        videoFlowData.flowData.locationName = location.locationShortFragment.name
        updateAuthorLocation(location.locationShortFragment.id, location.locationShortFragment.name)
    }

    private fun ignoreError(throwable: Throwable) = Unit

    /**
     * A null article id means a new post: only the author's page is loaded, the date is null, and
     * authorId must be non-null. Otherwise the article is fetched network first, and its creator's
     * page is loaded after it.
     */
    private fun loadAccountFlow(
        authorId: String?,
        authorType: AuthorType?,
        articleId: String?
    ): Observable<Pair<Calendar?, PageFragment>> {
        if (articleId == null) {
            return bditUserManager.getPage(authorId!!, false)
                    .map {
                        Pair(null, it)
                    }
        } else {
            return bditArticleManager.postReply(
                    authorId, authorType, articleId,
                    true, CachePolicy.NetworkFirst
            ).flatMap { applyArticleToFlow(it) }
        }
    }

    /**
     * Copies an existing article into the flow data before the page load, so that buildState sees
     * the article's values.
     */
    private fun applyArticleToFlow(article: ArticleCommentRepository.ArticleData): Observable<Pair<Calendar?, PageFragment>> {
        val articleFragment = article.articleFragment?.let { ArticleFeedStats.getArticleModel(it) }

        // Only the first block is taken, and only when it is a paragraph; otherwise the content
        // block keeps its prior value.
        val firstBlock = articleFragment?.let { getArticleBody(it) }
                ?.allBlocks?.data?.firstOrNull()?.blockFragment
        val paragraph = firstBlock?.asParagraph()
        if (firstBlock != null && paragraph != null) {
            videoFlowData.contentBlock = ParagraphBlock(
                content = paragraph.content,
                blockId = firstBlock.id
            )
        }

        val articleCoverAndBlocksFragment = articleFragment?.articleCoverAndBlocksFragment
        // The title is replaced only when the article has one.
        articleCoverAndBlocksFragment?.title?.let {
            videoFlowData.titleBlock = TitleBlock(it)
        }

        val creator = articleFragment?.creator?.accountFragment?.toAccountModel()
        videoFlowData.flowData.authorId = creator?.id
        videoFlowData.flowData.authorType = creator?.type
        videoFlowData.flowData.categoryId = articleFragment?.let { getFirstItemId(it) }
        videoFlowData.flowData.categoryName = articleFragment?.let { getFirstItemName(it) }
        videoFlowData.flowData.locationId = articleFragment?.location?.id
        videoFlowData.flowData.locationName = articleFragment?.location?.name
        // Missing values fall back to defaults: ads on, comments allowed and an unknown save
        // status.
        videoFlowData.flowData.isMonetizeWithAds = articleFragment?.is_monetize_ad ?: true
        videoFlowData.flowData.canComment = articleFragment?.articleCoverAndBlocksFragment?.options?.can_comment ?: true
        videoFlowData.flowData.saveStatus = articleFragment?.let { getArticleBody(it) }?.status
                ?: ArticleStatus.UNKNOWN__
        videoFlowData.flowData.schedulePublishedTime = articleFragment?.published_time

        val videoData = articleFragment?.let { getArticleBody(it) }?.attachment?.articleAttachmentFragment?.video?.video?.videoFragment
        // Duration arrives in seconds and is stored in milliseconds, so 90 becomes 90000; a
        // missing video gives zero size and duration. The thumbnail keeps its photo id, so
        // buildState treats it as already uploaded.
        videoFlowData.video = BelvoVioFlowViewModel.Video(
                id = videoData?.id,
                duration = TimeUnit.SECONDS.toMillis(videoData?.duration?.toLong() ?: 0L),
                height = videoData?.height ?: 0,
                width = videoData?.width ?: 0,
                thumbnail = videoData?.thumbnail?.let {
                    PhotoInfo(it.id, Uri.parse(it.sizeM.photoFragment.src), it.pixelate, it.sizeM.photoFragment.width, it.sizeM.photoFragment.height)
                },
                uri = null
        )

        // Topics are replaced only when the article carries a list, and entries of other types are
        // dropped by filterIsInstance.
        article.topicSelectedList?.filterIsInstance<TopicShortFragment>()?.map {
            TopicData(it.id, it.name, it.status)
        }?.let {
            videoFlowData.flowData.topicSelectedList = it
        }
        // Without a creator, the page is requested with an empty id.
        return bditUserManager.getPage(creator?.id ?: "", false).map {
            createAccountPair(article, it)
        }
    }

    /**
     * Pairs the article's published time with the loaded page; buildState shows that time on the
     * author item.
     */
    private fun createAccountPair(
        article: ArticleCommentRepository.ArticleData,
        page: PageFragment
    ): Pair<Calendar?, PageFragment> {
        val createdAt = article.articleFragment?.let { ArticleFeedStats.getArticleModel(it) }
                ?.published_time
        return Pair(createdAt, page)
    }

    /**
     * Builds the list in a fixed order: author, video preview, topic menu, title, and a content
     * item only when a content block exists. The author item is keyed by authorId, which must be
     * set by now.
     */
    private fun buildState(data: Pair<Calendar?, PageFragment>): LoadNextResult {
        val createdAt = data.first
        val page = data.second

        val result = ArrayList<FeedItem>()

        val lastKey = videoFlowData.flowData.authorId!!
        val accountData = createAccount(page)
        val accountInfo = ComposerAccountItemView.Data(
            accountData,
            canChangeIdentity = false,
            statTarget = "::NoStatTarget::"
        )
        val locationInfo = videoFlowData.flowData.locationId?.let {
            videoFlowData.flowData.locationName?.let { locationName ->
                ComposerAccountView.LocationInfo(
                        locationId = it,
                        locationName = locationName
                )
            }
        }
        result.add(
            ComposerItem(
                lastKey, ComposerItemAdapter.ItemType.AUTHOR,
                ComposerAccountView.Data(createdAt,
                    accountInfo, locationInfo, true, "::NoStatTarget::")
            )
        )

        // A thumbnail without a photo id has not been uploaded yet
        val coverPhoto = videoFlowData.video?.thumbnail
        // A thumbnail with no photo id starts uploading here and shows LOADING; otherwise the
        // preview starts as UNINIT.
        val coverPhotoStatus: UploadState
        if (coverPhoto != null && coverPhoto.photoId == null) {
            coverPhotoStatus = UploadState.LOADING
            uploadThumbnail(coverPhoto)
        } else {
            coverPhotoStatus = UploadState.UNINIT
        }

        val video = videoFlowData.video
        result.add(ComposerItem("VIDEO_PREVIEW", ComposerItemAdapter.ItemType.VIDEO_PREVIEW, PhotoCoverView.Data(
                statTarget = "::NoStatTarget::",
                uri = video?.uri,
                width = video?.width ?: 0,
                height = video?.height ?: 0,
                duration = (video?.duration ?: 0).formatDuration(),
                thumbnail = video?.thumbnail,
                status = coverPhotoStatus
        )))

        // Removed topics are titled with the deleted label, and only published topics are marked
        // available; updateTopics maps topics the same way.
        val topicDataList = videoFlowData.flowData.topicSelectedList
        val topicList = ArrayList<BaseMenuData>(topicDataList.size)
        topicDataList.forEach { data ->
            val title = if (data.topicStatusEnum == TopicStatusEnum.removed) {
                contextProvider.getResourceContext().getString(R.string.community__deleted)
            } else {
                data.topicName
            }
            topicList.add(BaseMenuData.RemovableMenuData(
                    defaultMenuData = MenuViewData.NotSupportLocalizationData(
                        id = data.topicId,
                        title = title!!,
                        null,
                        isAvailable = data.topicStatusEnum == TopicStatusEnum.published
                    )
            ))
        }

        // The menu also carries the remote limit on topics per post.
        val topicMenuData = TopicMenuView.Data(topicList,
                configProvider.getConfig().maxTopicPerContent)
        result.add(ComposerItem("TOPIC", ComposerItemAdapter.ItemType.TOPIC, topicMenuData))
        result.add(createTitleItem(videoFlowData.titleBlock.content))

        // The content comes from the loaded article or from earlier edits. A new post with no
        // paragraph gets no content item until text is moved into it.
        videoFlowData.contentBlock?.let {
            result.add(createContentItem(it.content))
        }
        return LoadNextResult(result.toTypedArray(), false)
    }

    /**
     * Always builds a PAGE account; a missing name becomes an empty string.
     */
    private fun createAccount(fragment: PageFragment): ComposerAccountItemView.Account {
        return ComposerAccountItemView.Account(
                fragment.id,
                AuthorType.PAGE,
                fragment.name ?: "",
                ProfileMapper.getPhotoLarge(fragment),
                fragment.official_account?.type,
                fragment.verified_time
        )
    }

    /**
     * A null position is stored as 0.
     */
    private fun setCursor(it: FeedItem, cursor: Int?) {
        this.cursor = CursorViewState(it.id, cursor ?: 0)
    }

    /**
     * Every content item gets the id "CONTENT" and every title item the id "TITLE", so a rebuilt
     * item carries the same id as the one it replaces.
     */
    private fun createContentItem(text: String): ComposerItem {
        val data = TextInputView.Data(content = text, "::NoStatTarget::")
        return ComposerItem("CONTENT", ComposerItemAdapter.ItemType.CONTENT, data)
    }

    /**
     * The title length limit is read from remote config each time an item is built.
     */
    private fun createTitleItem(titleText: String): ComposerItem {
        val data = TitleInputView.Data(
                id = "TITLE_ID",
                text = titleText,
                maxTextLength = configProvider.getConfig().configValidationMaxTextArticleTitle,
                hint = R.string.article__video_detail_hint,
                "::NoStatTarget::")
        return ComposerItem("TITLE", ComposerItemAdapter.ItemType.TITLE, data)
    }

    override fun getInitialCount(): Int {
        return maxLength
    }

    /**
     * Keeps the block id of the current paragraph, so an edited paragraph of an existing article
     * stays tied to its block; a new paragraph has a null id.
     */
    fun setContentText(content: String) {
        videoFlowData.contentBlock = ParagraphBlock(
                content = content,
                blockId = videoFlowData.contentBlock?.blockId
        )
    }

    fun setLocation(locationId: String?, locationName: String?) {
        updateAuthorLocation(locationId, locationName)
    }

    /**
     * The topic entry may be a plain item or a group; for a group, the first child carrying topic
     * menu data is used. No topic entry at all, or a plain item without such data, leaves the list
     * unchanged. Only the topic list is replaced, and the limit is kept.
     */
    fun updateTopics(topicData: List<TopicData>) {
        val topicItem = getItems().firstOrNull { it.itemTypeEnum == ComposerItemAdapter.ItemType.TOPIC }
            ?: return
        var flatItemDao = topicItem as? ComposerItem
        if (flatItemDao == null) {
            val group = topicItem as? GroupDao
            flatItemDao = group?.items?.firstOrNull {
                it is ComposerItem && it.data is TopicMenuView.Data
            } as? ComposerItem
        } else if (flatItemDao.data !is TopicMenuView.Data) {
            return
        }
        flatItemDao?.let {
            val data = flatItemDao.data as TopicMenuView.Data
            val list = topicData.map {
                val title = if (it.topicStatusEnum == TopicStatusEnum.removed) {
                    contextProvider.getResourceContext().getString(R.string.community__deleted)
                } else {
                    it.topicName
                }
                BaseMenuData.RemovableMenuData(
                        defaultMenuData = MenuViewData.NotSupportLocalizationData(
                                id = it.topicId,
                                title = title!!,
                                null,
                                isAvailable = it.topicStatusEnum == TopicStatusEnum.published
                        )
                )
            }
            val copy = flatItemDao.copy(data = data.copy(topics = list))
            updateItem(copy)
        }
    }

    /**
     * Reads the picked image's size, and changes nothing if the size can't be read. The new
     * thumbnail has no photo id until the upload returns, so validateDraft reports it as still
     * uploading. Expects a video to be set.
     */
    fun onThumbnailPicked(thumbnailUri: Uri) {
        val size = PhotoInfoUtils.readImageSize(ApplicationHolder.getApplication(),
                thumbnailUri)
        if (size == null) {
            return
        }
        videoFlowData.video?.thumbnail = PhotoInfo(null, thumbnailUri, null, size.width, size.height)
        // Shows the new local thumbnail as loading before the upload starts.
        updateVideoPreviewStatus(UploadState.LOADING)
        uploadThumbnail(videoFlowData.video?.thumbnail!!)
    }

    /**
     * Uploads a one-photo list with the uploader's provider; success and failure are both handled
     * on the main thread.
     */
    private fun uploadThumbnail(thumbnail: PhotoInfo) {
        val provider = photosUploader.getProviderName()
        val list = ArrayList<PhotosUploader.PhotoUploadData>(1)
        list.add(
                PhotosUploader.PhotoUploadData(
                        photo = thumbnail, uploadStatus = UploadStatus.LOADING
                )
        )
        val disposable = photosUploader.upload(list, provider, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    onThumbnailUploaded(photos = it)
                }, {
                    onThumbnailUploadFailed(error = it)
                })
        disposables.add(disposable)
    }

    /**
     * The first returned photo replaces the local thumbnail, giving it a photo id and letting
     * validateDraft pass that check.
     */
    private fun onThumbnailUploaded(photos: Array<PhotosUploader.PhotoUploadData>) {
        videoFlowData.video?.thumbnail = photos.first().photo
        updateVideoPreviewStatus(UploadState.SUCCESS)
    }

    /**
     * The thumbnail stays without a photo id, so validateDraft keeps reporting it as uploading
     * until a newly picked thumbnail uploads.
     */
    private fun onThumbnailUploadFailed(error: Throwable) {
        updateVideoPreviewStatus(UploadState.FAIL)
    }

    fun setVideoFlowData(videoFlowData: BelvoVioFlowViewModel.Data) {
        this.videoFlowData = videoFlowData
    }

    /**
     * Starts a fresh video with no id and no thumbnail; width and height come from the caller, and
     * the duration from reading the file.
     */
    fun setVideoInfo(uri: Uri, width: Int, height: Int) {
        val videoInfo = bditFileUtil.getVideoInfo(contextProvider.getContext(), uri)
        videoFlowData.video = BelvoVioFlowViewModel.Video(
                thumbnail = null,
                height = height,
                width = width,
                uri = uri,
                duration = videoInfo.duration,
                id = null
        )
    }

    /**
     * Returns the first problem as a message, or null when the draft may go on. Checks run in
     * order: thumbnail still uploading, title blank after trimming, content longer than the remote
     * limit. Example: a limit of 500 with 620 characters of content gives the limit message with
     * both numbers formatted.
     */
    fun validateDraft(): String? {
        val video = videoFlowData.video
        if (video?.thumbnail != null && video.thumbnail!!.photoId == null) {
            return contextProvider.getResourceContext().getString(
                            R.string.create_post__video_error_message_uploading_photo
            )
        }
        if (videoFlowData.titleBlock.content.trim().isEmpty()) {
            return contextProvider.getResourceContext()
                    .getString(R.string.create_post__error_title_empty)
        }
        if ((videoFlowData.contentBlock?.content?.length ?: 0) >
                configProvider.getConfig().blockInputText) {
            val length = contextProvider.getResourceContext().getString(
                    R.string.create_post__video_limit_error,
                    formatNumber(configProvider.getConfig().blockInputText),
                    formatNumber(videoFlowData.contentBlock!!.content.length)
            )
            return length
        }
        return null
    }
}
