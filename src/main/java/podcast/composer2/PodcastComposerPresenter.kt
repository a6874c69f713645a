/*
 * Drives a podcast composer screen. It turns a shared flow-data object into a list of editor rows
 * (author header, podcast preview, topics, title and an optional content paragraph) and keeps both
 * in step as the user edits. Loading starts in createObservable: for a new post it fetches the
 * author page; for an existing article it loads the article, copies its fields into the flow data
 * and then fetches the author page. buildComposerItems then lays out the rows. setPodcastFlowData
 * must run before loading or any edit handler, and bditFileUtil must be assigned before an audio
 * file is picked.
 */
package podcast.composer2

import app.account4.toAccountModel
import app.analytics.EventTracker
import android.net.Uri
import article.getAudioData
import article.getBlocksFragment
import app.comment.mapper.getCreatedAt
import app.article.preview.getFirstItemId
import app.article.preview.getFirstItemName
import app.article.preview.isAllowed
import app.article.preview.isFavorite
import article.toArticle
import app.normebex.TitleInputView.TitleInputData
import app.base.BaseListViewModel
import app.base.BaseListViewModel.LoadNextResult
import cache.FetchPolicy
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
import com.meltatra.longtunman.manager.data.ArticleDataManager
import com.meltatra.longtunman.manager.data.ArticleDataSource
import com.meltatra.longtunman.util.BditFileUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import pm.ListItemModel as ComposerItem
import composerlist.PodcastComposerAdapter.ViewType
import composerview.ContentItem.ContentData
import composerview.PodcastPreviewItem
import composerview.PodcastPreviewItem.PodcastPreviewData
import app.config5.RemoteConfigRepository
import context.ContextProvider
import cursor.PendingCursor
import app.feed.dao.DaoTreeUtils
import app.feed.dao.FeedItem
import app.feed.dao.GroupDao
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Single
import format.formatDuration
import format.formatNumber
import app.feed12.LocationFragment
import app.feed12.PageFragment
import app.photo.ImageMetadataReader
import app.injection2.ApplicationHolder
import app.analytics2.LocationRepository
import place.placeId
import place.placeName
import app.profile.mapping.ProfileMapper
import app.repository.AccountRepository
import app.schema.ArticleStatus
import app.schema.TopicStatusEnum
import app.stat2.SinkManager
import app.topic.menu2.TopicMenuView.TopicMenuData
import app.auth.flow.UploadStatus
import java.util.Calendar

/**
 * Title length, content length and topic-count limits are read from configProvider each time a row
 * is built or the podcast is validated.
 */
class PodcastComposerPresenter(
    private val contextProvider: ContextProvider,
    private val bditUserManager: AccountRepository,
    private val bditArticleManager: ArticleDataManager,
    private val photosUploader: PhotosUploader,
    private val configProvider: RemoteConfigRepository,
    private val locationManager: LocationRepository,
    sinkManager: SinkManager,
    externalAnalyticsUtil: EventTracker
) : BaseListViewModel(sinkManager, externalAnalyticsUtil) {

    /**
     * Must be assigned from outside before onPodcastAudioPicked, which uses it to measure the
     * audio duration; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var bditFileUtil: BditFileUtil

    /**
     * Shared, mutable state for the whole composer flow. This class writes title, content,
     * location, topics, podcast and author fields into it, so any other holder of the same object
     * sees those changes. Every method that reads it throws if setPodcastFlowData has not run
     * first.
     */
    private lateinit var podcastFlowData: PodcastComposerFlowViewModel.Data

    override fun getInitialCount(): Int =
        cursorOffset

    private var cursorOffset = 0
    /**
     * Cursor placement requested by the last title split; it is kept until clearCursor, and null
     * means no pending move.
     */
    private var cursorState: PendingCursor? = null

    override fun cancelRequests() {
        // no-op
    }

    /**
     * Always uses the id TITLE, so every rebuilt title row carries the same id as the one already
     * in the list.
     */
    private fun buildTitleItem(title: String): ComposerItem =
        ComposerItem(
            id = "TITLE",
            type = ViewType.TITLE,
            data = TitleInputData(
                inputId = "TITLE_ID",
                text = title,
                maxCount = configProvider.getConfig().titleMaxLength,
                hintRes = R.string.article__podcast_detail_hint,
                numStatTarget = "::NoStatTarget::"
            )
        )

    /**
     * Always uses the id CONTENT; callers build a fresh row with the full new text rather than
     * copying the old one.
     */
    private fun buildContentItem(content: String): ComposerItem =
        ComposerItem(
            id = "CONTENT",
            type = ViewType.CONTENT,
            data = ContentData(
                content = content,
                numStatTarget = "::NoStatTarget::"
            )
        )

    /**
     * Lays out the rows in a fixed order: author, podcast preview, topics, title, then content
     * only when the flow data has a content block. The pair carries the posted time and the author
     * page that fills the header. The posted time is null for a new post and the article's
     * creation time when editing.
     */
    private fun buildComposerItems(pair: Pair<Calendar?, PageFragment>): LoadNextResult {
        val (calendar, account4) = pair
        // authorId must be non-null here or the !! throws; in the edit path it comes from the
        // article's author account. Location info is attached only when both location id and name
        // are set.
        val items =
            arrayListOf<FeedItem>(
                ComposerItem(
                    id = podcastFlowData.flowData.authorId!!,
                    type = ViewType.AUTHOR,
                    data = ComposerAccountView.ViewData(
                        accountInfo = ComposerAccountItemView.ItemData(
                            account = ComposerAccountItemView.Account2(
                                id = account4.id,
                                type = AuthorType.PAGE,
                                name = account4.name ?: "",
                                photoUrl = ProfileMapper.getPhotoLarge(account4),
                                officialAccountType = account4.officialAccount?.type,
                                verifiedTime = account4.verifiedTime
                            ),
                            bookmarked = false,
                            numStatTarget = "::NoStatTarget::"
                        ),
                        postedTime = calendar,
                        locationInfo = podcastFlowData.flowData.locationId?.let { id ->
                            podcastFlowData.flowData.locationName?.let { name ->
                                ComposerAccountView.LocationInfo(id, name)
                            }
                        },
                        allowEdit = true,
                        numStatTarget = "::NoStatTarget::"
                    )
                ),
            )
        // Plain let, not ?.let, so the preview row is always added, even with no podcast or
        // thumbnail. No thumbnail gives UNINIT. A locally picked photo whose photoId is still null
        // gives LOADING. A photo with an id gives SUCCESS. A missing duration is formatted as 0.
        podcastFlowData.podcast?.thumbnail.let { thumbnail ->
            items.add(
                ComposerItem(
                    id = "PODCAST_PREVIEW",
                    type = ViewType.PODCAST_PREVIEW,
                    data = PodcastPreviewData(
                        thumbnail = podcastFlowData.podcast?.thumbnail,
                        duration = (podcastFlowData.podcast?.duration ?: 0L).formatDuration(),
                        thumbnailStatus = when {
                            thumbnail == null -> PodcastPreviewItem.ThumbnailStatus.UNINIT
                            thumbnail.photoId == null -> PodcastPreviewItem.ThumbnailStatus.LOADING
                            else -> PodcastPreviewItem.ThumbnailStatus.SUCCESS
                        },
                        numStatTarget = "::NoStatTarget::"
                    )
                )
            )
        }
        // Each selected topic becomes a removable menu entry. Removed topics show the localized
        // deleted label, and only published ones are active. A non-removed topic with a null name
        // makes the !! throw.
        items.add(
            ComposerItem(
                id = "TOPIC",
                type = ViewType.TOPIC,
                data = TopicMenuData(
                    topics = podcastFlowData.flowData.topicSelectedList.map { topic ->
                        BaseMenuData.RemovableMenuData(
                            MenuViewData.NotSupportLocalizationData(
                                topic.topicId,
                                (if (topic.topicStatusEnum == TopicStatusEnum.removed) contextProvider.localizedContext()
                                    .getString(R.string.community__deleted) else topic.topicName)!!,
                                null,
                                isActive = topic.topicStatusEnum == TopicStatusEnum.published
                            )
                        )
                    },
                    maxTopicCount = configProvider.getConfig().maxTopicCount
                )
            )
        )
        // The title comes from the flow data's title block, which fillFlowFromArticle may already
        // have replaced with the article's cover title.
        items.add(
            buildTitleItem(podcastFlowData.titleBlock.content)
        )
        podcastFlowData.contentBlock?.let { contentBlock ->
            items.add(
                buildContentItem(contentBlock.content)
            )
        }
        // All rows are returned together in a single result.
        return LoadNextResult(items.toTypedArray(), false)
    }

    /**
     * Chooses the load path from articleId. When it is null, only the author page is fetched and
     * the posted time is null. Otherwise the article is fetched network-first, and
     * fillFlowFromArticle copies it into the flow data before fetching its author page.
     */
    private fun observeAuthor(
        authorId: String?,
        authorType: AuthorType?,
        articleId: String?
    ): Observable<Pair<Calendar?, PageFragment>> {
        return if (articleId == null) {
            // authorId must be set for a new podcast, or the !! throws before any request starts.
            bditUserManager.getPage(authorId!!, false).map { Pair<Calendar?, PageFragment>(null, it) }
        } else {
            bditArticleManager.postReply(authorId, authorType, articleId, true, FetchPolicy.NetworkFirst)
                .flatMap { fillFlowFromArticle(it) }
        }
    }

    /**
     * Copies an existing article into the flow data as a side effect of the load chain, then
     * returns the author page paired with the article's creation time. Missing fields mostly
     * become null. monetizeWithAds and canComment fall back to true, and saveStatus falls back to
     * UNKNOWN__.
     */
    private fun fillFlowFromArticle(article: ArticleDataSource.ArticleData): ObservableSource<Pair<Calendar?, PageFragment>> {
        // Only the first block is read, and only if it is a paragraph; its block id is kept so
        // later edits through updateContentBlock reuse it.
        article.articleFragment?.toArticle()?.getBlocksFragment()?.allBlocks?.edges?.firstOrNull()?.let { edge ->
            edge.node.paragraph?.let { paragraph ->
                podcastFlowData.contentBlock = ParagraphBlock(
                    content = paragraph.text,
                    blockId = edge.node.id
                )
            }
        }
        // The existing title block is kept when the article has no cover title.
        article.articleFragment?.toArticle()?.cover?.title?.let { title ->
            podcastFlowData.titleBlock = TitleBlock(
                content = title
            )
        }
        podcastFlowData.flowData.authorId =
            article.articleFragment?.toArticle()?.author?.account?.toAccountModel()?.id
        podcastFlowData.flowData.authorType =
            article.articleFragment?.toArticle()?.author?.account?.toAccountModel()?.type
        podcastFlowData.flowData.categoryId = article.articleFragment?.toArticle()?.getFirstItemId()
        podcastFlowData.flowData.categoryName = article.articleFragment?.toArticle()?.getFirstItemName()
        podcastFlowData.flowData.locationId = article.articleFragment?.toArticle()?.location?.locationId
        podcastFlowData.flowData.locationName = article.articleFragment?.toArticle()?.location?.locationName
        podcastFlowData.flowData.monetizeWithAds =
            article.articleFragment?.toArticle()?.isFavorite() ?: true
        podcastFlowData.flowData.canComment =
            article.articleFragment?.toArticle()?.isAllowed() ?: true
        podcastFlowData.flowData.saveStatus =
            article.articleFragment?.toArticle()?.getBlocksFragment()?.saveStatus ?: ArticleStatus.UNKNOWN__
        podcastFlowData.flowData.schedulePublishedTime =
            article.articleFragment?.toArticle()?.getCreatedAt()
        // The podcast is rebuilt from the article's audio data with no local uri. Its thumbnail is
        // the audio's primary photo, so the preview status depends on whether that photo has a
        // photoId.
        podcastFlowData.podcast = PodcastComposerFlowViewModel.Podcast(
            id = article.articleFragment?.toArticle()?.getBlocksFragment()?.getAudioData()?.snapshotId,
            duration = article.articleFragment?.toArticle()?.getBlocksFragment()?.getAudioData()?.durationMillis ?: 0L,
            thumbnail = article.articleFragment?.toArticle()?.getBlocksFragment()?.getAudioData()?.primaryPhoto,
            uri = null
        )
        // Topics are replaced only when the article has a topic list; a null list leaves the
        // current selection.
        article.topicList?.map { topic ->
            TopicData(
                topicId = topic.id,
                topicName = topic.name,
                topicStatusEnum = topic.topicStatus
            )
        }?.let { list ->
            podcastFlowData.flowData.topicSelectedList = list
        }
        // An author without an id is looked up with an empty page id.
        return bditUserManager.getPage(
            pageId = article.articleFragment?.toArticle()?.author?.account?.toAccountModel()?.id ?: "",
            forceRefresh = false
        ).map { Pair(article.articleFragment?.toArticle()?.getCreatedAt(), it) }
    }

    /**
     * Stores the looked-up place in the flow data and mirrors it into the author row.
     */
    private fun updateContentBlockFromLocation(sw: LocationFragment) {
        podcastFlowData.flowData.locationId = sw.placeId()
        podcastFlowData.flowData.locationName = sw.placeName()
        updateAuthorLocation(locationId = sw.placeId(), locationName = sw.placeName())
    }

    /**
     * A null index places the cursor at offset 0 of the given row, which is identified by its id.
     */
    private fun setCursorBlock(block: FeedItem, cursorIndex: Int?) {
        cursorState = PendingCursor(
            itemId = block.id,
            position = cursorIndex ?: 0
        )
    }

    /**
     * Rewrites the author row's location, showing it only when both id and name are non-null.
     */
    private fun updateAuthorLocation(locationId: String?, locationName: String?) {
        // indexOfFirst returns -1 when there is no author row; mapping that to null skips the
        // whole update, including refreshList.
        val index = items.indexOfFirst { it.viewType == ViewType.AUTHOR }.takeIf { it != -1 }
        index?.let {
            (DaoTreeUtils.findDaoByType(items, ViewType.AUTHOR) as? ComposerItem)?.also { item ->
                items[index] = item.copy(
                    data = (item.data as ComposerAccountView.ViewData).copy(
                        locationInfo = if (locationId != null && locationName != null)
                            ComposerAccountView.LocationInfo(
                                locationId = locationId,
                                locationName = locationName
                            ) else null
                    )
                )
            }
            // Runs whenever an author row exists, even if the lookup did not yield a ComposerItem
            // and the row was left unchanged.
            refreshList()
        }
    }

    /**
     * Rebuilds the preview row from the current thumbnail and duration with the given status. The
     * id PODCAST_PREVIEW matches the row built in buildComposerItems.
     */
    private fun updateThumbnailStatus(status: PodcastPreviewItem.ThumbnailStatus) {
        replaceItem(ComposerItem(
            id = "PODCAST_PREVIEW",
            type = ViewType.PODCAST_PREVIEW,
            data = PodcastPreviewData(
                thumbnail = podcastFlowData.podcast?.thumbnail,
                duration = (podcastFlowData.podcast?.duration ?: 0L).formatDuration(),
                thumbnailStatus = status,
                numStatTarget = "::NoStatTarget::"
            )
        ))
    }

    /**
     * Uploads the single picked photo with an initial LOADING status. The upload runs on the io
     * scheduler, and the result is delivered on the main thread where the row is changed. The
     * subscription is tracked in the inherited disposables.
     */
    private fun uploadThumbnail(thumbnail: PhotoInfo) {
        val provider = photosUploader.getProviderName()
        photosUploader.upload(
            arrayOf(thumbnail).map { PhotosUploader.PhotoUploadData(it, UploadStatus.LOADING) },
            provider,
            null
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ::applyUploadedThumbnail,
                ::markThumbnailFailed
            ).also {
                disposables.add(it)
            }
    }

    /**
     * Takes the first returned photo as the thumbnail. An empty array sets the thumbnail to null,
     * which validatePodcast then reports as no photo.
     */
    private fun applyUploadedThumbnail(it: Array<PhotosUploader.PhotoUploadData>) {
        podcastFlowData.podcast?.thumbnail = it.firstOrNull()?.photo
        updateThumbnailStatus(PodcastPreviewItem.ThumbnailStatus.SUCCESS)
    }

    /**
     * The error itself is dropped. The local thumbnail keeps its null photoId, so validatePodcast
     * keeps returning the uploading message.
     */
    private fun markThumbnailFailed(e: Throwable) {
        updateThumbnailStatus(PodcastPreviewItem.ThumbnailStatus.FAIL)
    }

    /**
     * Must be called before createObservable or any edit handler, since all of them read the
     * lateinit field.
     */
    fun setPodcastFlowData(podcastFlowData: PodcastComposerFlowViewModel.Data) {
        this.podcastFlowData = podcastFlowData
    }

    /**
     * Single.fromObservable takes the author observable's one emission; RxJava signals an error if
     * it completes empty or emits more than once. The map runs after the article path has already
     * filled the flow data.
     */
    override fun createObservable(): Single<LoadNextResult> {
        return Single.fromObservable(
            observeAuthor(
                authorId = podcastFlowData.flowData.authorId,
                authorType = podcastFlowData.flowData.authorType,
                articleId = podcastFlowData.flowData.articleId
            )
        )
            .map {
                buildComposerItems(
                    pair = it
                )
            }
    }

    /**
     * Drops the pending cursor so it is not applied again.
     */
    fun clearCursor() {
        cursorState = null
    }

    /**
     * Returns the cursor recorded by the last title split, or null.
     */
    fun getCursorState(): PendingCursor? = cursorState

    /**
     * Keeps the existing blockId so an edited article paragraph stays tied to its block; for a new
     * podcast the id stays null.
     */
    fun updateContentBlock(content: String) {
        podcastFlowData.contentBlock = ParagraphBlock(
            content = content,
            blockId = podcastFlowData.contentBlock?.blockId
        )
    }

    /**
     * Changes only the author row; the flow data keeps its previous location.
     */
    fun updateLocation(locationId: String?, locationName: String?) {
        updateAuthorLocation(
            locationId = locationId,
            locationName = locationName
        )
    }

    /**
     * Both values are needed to look the place up. If either is null the location is cleared, so
     * an id with a null isLocationLocal also clears it. Lookup errors are ignored, leaving the old
     * location in place.
     */
    fun onLocationSelected(locationId: String?, isLocationLocal: Boolean?) {
        if (locationId != null && isLocationLocal != null) {
            locationManager.getLocation(locationId, isLocationLocal).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { updateContentBlockFromLocation(it) },
                    { }
                ).also {
                    disposables.add(it)
                }
            return
        }
        podcastFlowData.flowData.locationId = null
        podcastFlowData.flowData.locationName = null
        updateAuthorLocation(null, null)
    }

    /**
     * Nothing happens if the image size cannot be read. The photo starts with a null photoId, so
     * the preview shows LOADING and validatePodcast reports an upload in progress. A podcast must
     * already exist, or the thumbnail stays unset and the !! on the upload call throws.
     */
    fun onThumbnailPicked(thumbnailUri: Uri) {
        ImageMetadataReader.readImageSize(ApplicationHolder.application, thumbnailUri)?.let { metadata ->
            podcastFlowData.podcast?.thumbnail = PhotoInfo(
                photoId = null,
                photoUri = thumbnailUri,
                photoPixelateString = null,
                photoW = metadata.width,
                photoH = metadata.height
            )
            updateThumbnailStatus(status = PodcastPreviewItem.ThumbnailStatus.LOADING)
            uploadThumbnail(podcastFlowData.podcast?.thumbnail!!)
        }
    }

    /**
     * Starts a new podcast from a local audio file. Any previous server id and thumbnail are
     * dropped, and the duration is measured through bditFileUtil.
     */
    fun onPodcastAudioPicked(uri: Uri) {
        podcastFlowData.podcast = PodcastComposerFlowViewModel.Podcast(
            id = null,
            duration = bditFileUtil.getFileInfo(contextProvider.getContext(), uri).duration,
            thumbnail = null,
            uri = uri
        )
    }

    /**
     * Replaces the topic row's entries using the same labelling rules as buildComposerItems.
     * Returns without change when no topic row is found. The flow data's topic selection is not
     * updated here.
     */
    fun updateTopics(topicData: List<TopicData>) {
        val topicItem = items.firstOrNull { it.viewType == ViewType.TOPIC } ?: return
        // The topic item is either listed directly or nested inside a group item.
        val item = when (topicItem) {
            is ComposerItem -> topicItem.takeIf { it.data is TopicMenuData }
            is GroupDao -> topicItem.children.firstOrNull {
                (it as? ComposerItem)?.data is TopicMenuData
            } as? ComposerItem
            else -> null
        } ?: return
        replaceItem(
            item.copy(
                data = (item.data as TopicMenuData).copy(
                    topics = topicData.map { topic ->
                        BaseMenuData.RemovableMenuData(
                            MenuViewData.NotSupportLocalizationData(
                                topic.topicId,
                                (if (topic.topicStatusEnum == TopicStatusEnum.removed) contextProvider.localizedContext()
                                    .getString(R.string.community__deleted) else topic.topicName)!!,
                                null,
                                isActive = topic.topicStatusEnum == TopicStatusEnum.published
                            )
                        )
                    }
                )
            )
        )
    }

    /**
     * Returns the first failing check as a localized message, or null when every check passes. The
     * checks run in order: photo present, photo uploaded, title not blank, content within the
     * limit. For example, a photo picked but not yet uploaded yields the uploading message even if
     * the title is also empty.
     */
    fun validatePodcast(): String? =
        when {
            podcastFlowData.podcast?.thumbnail == null -> {
                contextProvider.localizedContext().getString(R.string.create_post__podcast_error_message_no_photo)
            }
            podcastFlowData.podcast?.thumbnail?.photoId == null -> {
                contextProvider.localizedContext()
                    .getString(R.string.create_post__podcast_error_message_uploading_photo)
            }
            podcastFlowData.titleBlock.content.isBlank() -> {
                contextProvider.localizedContext().getString(R.string.create_post__error_title_empty)
            }
            (podcastFlowData.contentBlock?.content ?: "").length > configProvider.getConfig()
                .contentMaxLength -> {
                // With a limit of 2000 and content of 2100 characters, the message receives both
                // numbers through formatNumber, limit first.
                contextProvider.localizedContext()
                    .getString(
                        R.string.create_post__podcast_limit_error,
                        configProvider.getConfig().contentMaxLength.formatNumber(),
                        podcastFlowData.contentBlock!!.content.length.formatNumber()
                    )
            }
            else -> null
        }

    /**
     * Moves text typed after a newline at the end of the title into the content. With
     * textAfterNewLine "abc" and content "xyz", the content becomes "abc\nxyz". The cursor goes to
     * offset 0 of the content row.
     */
    fun onTitleNewLine(id: String, textAfterNewLine: String) {
        val oldContentBlock = items.firstOrNull { it.viewType == ViewType.CONTENT }
        oldContentBlock?.asComposerItem()?.let {
            val newContent = "$textAfterNewLine\n${(it.data as ContentData).content}"
            // The row is updated without notifying, so the single refreshList below covers the
            // row, flow data and cursor changes together.
            updateItem(
                item = buildContentItem(newContent),
                withNotify = false
            )
            updateContentBlock(
                content = newContent
            )
            setCursorBlock(it, 0)
            refreshList()
            return
        }
        // With no content row yet, a new one is appended at the end of the list.
        val newContentBlock = buildContentItem(textAfterNewLine)
        items.add(newContentBlock)
        updateContentBlock(
            content = textAfterNewLine
        )
        setCursorBlock(newContentBlock, 0)
        refreshList()
    }

    // Text after the first line break of the title is moved into the content block.
    fun onTitleChanged(id: String, newValue: CharSequence, cursorIndex: Int) {
        // Splits only at the first line break: "Hello\nWorld\nMore" keeps "Hello" as the title and
        // moves "World\nMore" to the content.
        val headerSplitter = newValue.indexOf("\n").takeIf { it != -1 }
        headerSplitter?.let {
            val header = newValue.subSequence(0, headerSplitter).toString()
            updateItem(
                item = buildTitleItem(header),
                withNotify = false
            )
            podcastFlowData.titleBlock = podcastFlowData.titleBlock.copy(content = header)
            val content = newValue.subSequence(headerSplitter + 1, newValue.length).toString()
            val oldContentBlock =
                items.firstOrNull { it.viewType == ViewType.CONTENT }
            oldContentBlock?.asComposerItem()?.let {
                // Moved text "World" and existing content "xyz" give "World\nxyz". The cursor
                // lands at offset 5, right after the moved text.
                val newContent = "$content\n${(it.data as ContentData).content}"
                updateItem(
                    item = buildContentItem(newContent),
                    withNotify = false
                )
                updateContentBlock(
                    content = newContent
                )
                setCursorBlock(oldContentBlock, content.length)
            } ?: run {
                // With no content row yet, a new one holding only the moved text is appended.
                val newContentBlock = buildContentItem(content)
                items.add(newContentBlock)
                updateContentBlock(
                    content = content
                )
                setCursorBlock(newContentBlock, content.length)
            }
            refreshList()
        } ?: run {
            // With no line break only the flow data changes; the title row in the list is left as
            // it is.
            podcastFlowData.titleBlock = podcastFlowData.titleBlock.copy(content = newValue.toString())
        }
    }
}
