package com.meltatra.longtunman.feature.podcast.createPodcast.vm

import android.net.Uri
import app.analytics.ExternalAnalyticsUtil
import app.currentContext
import articleutil.getArticleFragment
import articleutil.getCategoryId
import app.series.mapper.getCategoryName
import articleutil.getPodcastFragment
import articleutil.getPodcastInfo
import articleutil.getSchedulePublishedTime
import app.comment.mapper.isCommentable
import articleutil.isMonetizeWithAds
import authorutil.toAuthor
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
import com.meltatra.longtunman.manager.data.ArticleManager
import com.meltatra.longtunman.util.BditFileUtil
import composer.ComposerGroupItem
import pm.ListItemModel as ComposerItem
import composer.findItem
import app.config5.RemoteConfigRepository as AppConfigProvider
import context.ContextProvider
import cursor.CursorPosition
import format.formatDuration
import format.formatNumber
import app.feed12.PageFragment
import graphql.SaveStatus
import app.schema.TopicStatusEnum as TopicStatus
import ih0.i_2
import ih0.m_2
import java.util.Calendar
import pm.ListItemModel
import location.LocationManager
import locationutil.getLocationId
import locationutil.getLocationName
import app.article.preview.toPhotoInfo
import photo.PhotoSizeReader
import post.PostComposerItem.PostItemType
import postview.ContentView.ContentItem
import postview.PodcastPreview.ThumbnailItem
import postview.PodcastPreview.ThumbnailStatus
import app.stat2.SinkManager
import title.TitleView.TitleItemData
import app.topic.menu2.TopicMenuView
import app.auth.flow.UploadStatus
import user.UserManager
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedBaseViewModel

/**
 * Builds the podcast composer list from podcastFlowData: author, podcast preview, topics, title
 * and, when present, content, in that order.
 */
class PodcastComposerFragmentViewModel(private val contextProvider: ContextProvider,
                                       private val bditUserManager: UserManager,
                                       private val bditArticleManager: ArticleManager,
                                       private val photosUploader: PhotosUploader,
                                       private val configProvider: AppConfigProvider,
                                       private val locationManager: LocationManager,
                                       sinkManager: SinkManager,
                                       externalAnalyticsUtil: ExternalAnalyticsUtil) : FeedBaseViewModel(sinkManager,
        externalAnalyticsUtil) {

    /**
     * Must be assigned before setPodcastUri is called; it reads the audio duration.
     */
    lateinit var bditFileUtil: BditFileUtil


    /**
     * Must be set through setPodcastFlowData before loadItems or any other method runs, or the
     * lateinit access throws.
     */
    private lateinit var podcastFlowData: PodcastComposerFlowViewModel.Data

    private var pages: Int = 0

    /**
     * Block and offset where focus should go after the title or content is split; the view can
     * drop it with clearCursor.
     */
    var cursor: CursorPosition? = null
        private set

    fun clearCursor() {
        cursor = null
    }


    override fun getPages(): Int {
        return pages
    }


    fun setPodcastFlowData(podcastFlowData: PodcastComposerFlowViewModel.Data) {
        this.podcastFlowData = podcastFlowData
    }

    override fun onInit() {

    }

    override fun loadItems(): m_2<FeedBaseViewModel.ItemsResult> {
        val authorId = podcastFlowData.flowData.authorId
        val authorType = podcastFlowData.flowData.authorType
        return m_2.fromObservable(loadAccount(authorId, authorType, podcastFlowData.flowData.articleId)).map { (scheduleTime, page) ->
            val items = ArrayList<ComposerItem>()
            // authorId must be non-null here. In edit mode loadAccount has already replaced it
            // with the article's author id.
            val accountAuthorId = podcastFlowData.flowData.authorId!!
            val accountItem = ComposerAccountItemView.Data(
                    ComposerAccountItemView.Account(page.id, AuthorType.PAGE, page.name ?: "", page.toPhotoInfo(),
                            page.verification?.type, page.createdAt),
                    false,
                    "::NoStatTarget::")
            val locationId = podcastFlowData.flowData.locationId
            // A location is shown only when both its id and its name are known.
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
                ThumbnailStatus.UNINIT
            } else if (thumbnail.photoId == null) {
                ThumbnailStatus.LOADING
            } else {
                ThumbnailStatus.SUCCESS
            }
            items.add(ListItemModel(id = "PODCAST_PREVIEW", type = PostItemType.PODCAST_PREVIEW, data = ThumbnailItem(
                    uploadData = podcastFlowData.podcast?.thumbnail,
                    duration = (podcastFlowData.podcast?.duration ?: 0L).formatDuration(),
                    status = thumbnailStatus,
                    target = "::NoStatTarget::")))

            // Removed topics keep their place but show the localized deleted label. Only published
            // topics are marked selected. Topics that are not removed must have a name, or the !!
            // below throws.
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
            items.add(ListItemModel(id = "TOPIC", type = PostItemType.TOPIC,
                    data = TopicMenuView.Data(listOfTopic, configProvider.get().getMaxTopicCount())))
            // The title item is always added, even when empty. The content item is added only when
            // contentBlock exists.
            items.add(titleItem(podcastFlowData.titleBlock.content))
            podcastFlowData.contentBlock?.let {
                items.add(contentItem(it.content))
            }
            FeedBaseViewModel.ItemsResult(items.toTypedArray(), false)
        }
    }

    /**
     * With no articleId this is a new post: it loads the author's page with no schedule time.
     * Otherwise it fetches the article network-first and copies its fields into podcastFlowData as
     * a side effect. It then loads the article author's page, paired with the scheduled publish
     * time.
     */
    private fun loadAccount(authorId: String?, authorType: AuthorType?,
                            articleId: String?): i_2<Pair<Calendar?, PageFragment>> {
        return if (articleId == null) {
            // A new post needs authorId; a null value throws here.
            bditUserManager.getPage(authorId!!, false).map(AccountPairMapper)
        } else {
            bditArticleManager.getArticle(authorId, authorType, articleId, true, p2.h_2.NetworkFirst).flatMap { article ->
                // Fill the flow data from the article being edited
                article.node?.getArticleFragment()?.getPodcastFragment()?.content?.blocks?.firstOrNull()?.let { block ->
                    block.blockFragment.paragraph?.let { paragraph ->
                        podcastFlowData.contentBlock = ParagraphBlock(paragraph.text, block.blockFragment.id)
                    }
                }
                article.node?.getArticleFragment()?.header?.title?.let {
                    podcastFlowData.titleBlock = TitleBlock(it)
                }
                podcastFlowData.flowData.authorId =
                        article.node?.getArticleFragment()?.author?.authorFragment?.toAuthor()?.id
                podcastFlowData.flowData.authorType =
                        article.node?.getArticleFragment()?.author?.authorFragment?.toAuthor()?.type
                podcastFlowData.flowData.categoryId = article.node?.getArticleFragment()?.getCategoryId()
                podcastFlowData.flowData.categoryName = article.node?.getArticleFragment()?.getCategoryName()
                podcastFlowData.flowData.locationId = article.node?.getArticleFragment()?.location?.locationId
                podcastFlowData.flowData.locationName = article.node?.getArticleFragment()?.location?.locationName
                // Ads and comments default to enabled when the article does not say.
                podcastFlowData.flowData.monetizeWithAds =
                        article.node?.getArticleFragment()?.isMonetizeWithAds() ?: true
                podcastFlowData.flowData.canComment = article.node?.getArticleFragment()?.isCommentable() ?: true
                podcastFlowData.flowData.saveStatus =
                        article.node?.getArticleFragment()?.getPodcastFragment()?.saveStatus ?: SaveStatus.UNKNOWN__
                podcastFlowData.flowData.schedulePublishedTime =
                        article.node?.getArticleFragment()?.getSchedulePublishedTime()
                // The local audio Uri is null because the audio of an edited article already
                // exists as audioUrl.
                podcastFlowData.podcast = PodcastComposerFlowViewModel.Podcast(
                        article.node?.getArticleFragment()?.getPodcastFragment()?.getPodcastInfo()?.audioUrl,
                        article.node?.getArticleFragment()?.getPodcastFragment()?.getPodcastInfo()?.duration ?: 0L,
                        article.node?.getArticleFragment()?.getPodcastFragment()?.getPodcastInfo()?.thumbnail,
                        null)
                // The topic selection is replaced only when the article carries a topic list;
                // otherwise the previous selection stays.
                article.topics?.let { topics ->
                    val selectedTopics = topics.map { TopicData(it.id, it.name, it.status) }
                    podcastFlowData.flowData.topicSelectedList = selectedTopics
                }
                bditUserManager.getPage(
                        article.node?.getArticleFragment()?.author?.authorFragment?.toAuthor()?.id ?: "",
                        false
                ).map(ArticleTimePairMapper(article))
            }
        }
    }

    /**
     * Only the first line break splits the title; later breaks stay in the moved text. Example:
     * "Hi\nthere" with content "Body" gives title "Hi", content "there\nBody" and the cursor at
     * offset 5. With no content item, a new one holding "there" is appended instead.
     */
    fun onTitleChanged(id: String, newValue: CharSequence, position: Int) {
        val newLineIndex = newValue.indexOf("\n")
        if (newLineIndex != -1) {
            // A line break ends the title; the text after it moves to the top of the content
            val title = newValue.subSequence(0, newLineIndex).toString()
            replaceItem(titleItem(title), false)
            podcastFlowData.titleBlock = podcastFlowData.titleBlock.copy(title)
            val textAfterNewLine = newValue.subSequence(newLineIndex + 1, newValue.length).toString()
            val existingItem = getItems().firstOrNull { it.type == PostItemType.CONTENT }
            val existingContent = existingItem?.toListItem()
            if (existingItem != null && existingContent != null) {
                val content = textAfterNewLine + "\n" + (existingContent.data as ContentItem).body
                replaceItem(contentItem(content), false)
                setContent(content)
                setCursor(existingItem, textAfterNewLine.length)
            } else {
                val newItem = contentItem(textAfterNewLine)
                getItems().add(newItem)
                setContent(textAfterNewLine)
                setCursor(newItem, textAfterNewLine.length)
            }
            // One refresh after the title, content and cursor have all been updated.
            refresh()
        } else {
            podcastFlowData.titleBlock = podcastFlowData.titleBlock.copy(newValue.toString())
        }
    }

    /**
     * Same merge as a title split, but the cursor goes to the start of the content.
     */
    fun moveTextToContent(id: String, textAfterNewLine: String) {
        val existingContent = getItems().firstOrNull { it.type == PostItemType.CONTENT }?.toListItem()
        if (existingContent != null) {
            val content = textAfterNewLine + "\n" + (existingContent.data as ContentItem).body
            replaceItem(contentItem(content), false)
            setContent(content)
            setCursor(existingContent, 0)
            refresh()
        } else {
            val newItem = contentItem(textAfterNewLine)
            getItems().add(newItem)
            setCursor(newItem, 0)
            refresh()
        }
    }

    private fun setCursor(block: ComposerItem, cursorIndex: Int?) {
        // A null index puts the cursor at the start of the block.
        cursor = CursorPosition(block.id, cursorIndex ?: 0)
    }

    /**
     * With both values present, the location is looked up asynchronously. Failures are ignored, so
     * the previous location stays. When either value is null, the location is cleared at once.
     */
    fun onLocationChanged(locationId: String?, isLocationLocal: Boolean?) {
        if (locationId != null && isLocationLocal != null) {
            val disposable = locationManager.getLocation(
                locationId,
                isLocationLocal
            ).subscribeOn(di0.a_2.b()).observeOn(kh0.a_2.a()).subscribe({ iw ->
                podcastFlowData.run {
                    flowData.locationId = iw.getLocationId()
                    flowData.locationName = iw.getLocationName()
                }
                setAuthor(iw.getLocationId(), iw.getLocationName())
            }, ErrorIgnorer)
            getDisposables().add(disposable)
        } else {
            podcastFlowData.run {
                flowData.locationId = null
                flowData.locationName = null
            }
            setAuthor(null, null)
        }
    }

    fun setAuthorData(locationId: String?, LocationName: String?) {
        setAuthor(locationId, LocationName)
    }

    /**
     * Does nothing, not even a refresh, when the list has no author item. Partial location data
     * (id without name, or name without id) clears the shown location.
     */
    private fun setAuthor(locationId: String?, LocationName: String?) {
        val items = getItems()
        val determineAuthorIndex =
                items.indexOfFirst { s -> s.type === PostItemType.AUTHOR }
        if (determineAuthorIndex == -1) {
            return
        }
        (items.findItem(PostItemType.AUTHOR) as? ListItemModel)?.let {
            //Found the item
            val locationData: ComposerAccountView.LocationInfo? = if (locationId != null && LocationName != null) {
                ComposerAccountView.LocationInfo(locationId = locationId, locationName = LocationName)
            } else {
                null
            }
            val copyWith = it.copy(data = (it.data as ComposerAccountView.Data).copy(locationInfo = locationData))
            items[determineAuthorIndex] = copyWith
        }
        refresh()
    }

    fun setThumbnail(thumbnailUri: Uri) {
        // If the image size cannot be read, nothing changes and no upload starts.
        val photoSize = PhotoSizeReader.read(currentContext(), thumbnailUri) ?: return
        // The new PhotoInfo has no photoId. Until the upload finishes, the preview shows LOADING
        // and errorMessage reports that the photo is still uploading. podcast must be non-null, or
        // the !! below throws.
        podcastFlowData.podcast?.thumbnail = PhotoInfo(null, thumbnailUri, null, photoSize.width, photoSize.height)
        updatePodcastPreview(ThumbnailStatus.LOADING)
        uploadThumbnail(podcastFlowData.podcast?.thumbnail!!)
    }

    /**
     * Replaces the whole podcast, so any previous thumbnail and audioUrl are dropped. The duration
     * is read from the chosen file.
     */
    fun setPodcastUri(uri: Uri) {
        podcastFlowData.run {
            podcast = PodcastComposerFlowViewModel.Podcast(
                    null,
                    bditFileUtil.getMediaInfo(contextProvider.getContext(), uri).duration,
                    null,
                    uri
            )
        }
    }

    fun setContent(content: String) {
        podcastFlowData.apply {
            // Keeps the existing blockId so an edited article updates the same paragraph block.
            contentBlock = ParagraphBlock(content, contentBlock?.blockId)
        }
    }

    private fun updatePodcastPreview(status: ThumbnailStatus) {
        podcastFlowData.run {
            val thumbnail = podcast?.thumbnail
            val duration = (podcast?.duration ?: 0L).formatDuration()
            updateItem(ListItemModel(id = "PODCAST_PREVIEW", type = PostItemType.PODCAST_PREVIEW, data = ThumbnailItem(uploadData = thumbnail, duration = duration, status = status, target = "::NoStatTarget::")))

        }
    }

    /**
     * On failure the thumbnail keeps its null photoId, so errorMessage still reports the upload as
     * pending.
     */
    private fun uploadThumbnail(image: PhotoInfo) {
        val queue = photosUploader.createUploadId()
        val upload = photosUploader.upload(arrayOf(image).map { PhotosUploader.PhotoUploadData(it, UploadStatus.LOADING) },
                queue,
                null)
                .subscribeOn(aj0.a_2.b())
                .observeOn(hi0.a_2.a())
        val disposable = upload.subscribe({ uploaded: Array<PhotosUploader.PhotoUploadData> ->
            podcastFlowData.podcast?.thumbnail = uploaded.firstOrNull()?.photo
            updatePodcastPreview(ThumbnailStatus.SUCCESS)
        }, {
            updatePodcastPreview(ThumbnailStatus.FAIL)
        })
        getDisposables().add(disposable)
    }

    /**
     * The topic item may sit at the top level or inside a group. If neither holds TopicListData,
     * nothing changes. Only the menu items are replaced; the max count stays.
     */
    fun setTopics(topicData: List<TopicData>) {
        getItems().find { item -> item.type == PostItemType.TOPIC }?.let { item ->
            // The topic list is either the item itself or a child of a group item
            val topicItem: ListItemModel? = if (item is ListItemModel) {
                item.takeIf { it.data is TopicMenuView.Data }
            } else {
                (item as? ComposerGroupItem)?.children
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
            this.updateItem(topicItem.copy(data = topicListData.copy(topics = listOfTopic)))
        }
    }

    private fun contentItem(content: String): ListItemModel {
        return ListItemModel(id = "CONTENT",type = PostItemType.CONTENT,data = ContentItem(
                body = content,
                target = "::NoStatTarget::")

        )
    }

    private fun titleItem(title: String): ListItemModel {
        return ListItemModel(id = "TITLE",type = PostItemType.TITLE,data = TitleItemData(
                itemId = "TITLE_ID",
                title = title,
                enableLink = configProvider.get().isLinkEnabled(),
                hint = R.string.article__podcast_detail_hint,
                target = "::NoStatTarget::")

        )
    }


    /**
     * Returns the first failing check, or null when the podcast can be saved. The checks run in
     * order: no photo, photo uploading, blank title, content over limit. A missing content block
     * counts as length 0. Example: a limit of 3000 with 3200 characters yields the limit message
     * with both numbers.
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
                            ?: 0) > configProvider.get().getPodcastContentLimit()) {
                contextProvider.getAppContext().getString(R.string.create_post__podcast_limit_error,
                        configProvider.get().getPodcastContentLimit().formatNumber(),
                        podcastFlowData.contentBlock!!.content.length.formatNumber())
            } else null
        }
    }

}
