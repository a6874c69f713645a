/*
 * Backs the screen for composing or editing a video post by turning shared flow state into an
 * ordered list of composer rows: author with optional location, video preview, topics, title and
 * optional body text. initVideoFlowData must run before any other call, because every method reads
 * the lateinit flow data. createItemsRequest first loads either the author alone for a new post or
 * the saved article plus its author for an edit, writing the loaded fields into the flow data, and
 * only then builds the rows from it. Edit callbacks then keep the flow data and the rows in step.
 * Thumbnail uploads and location lookups run on the io scheduler and apply their results on the
 * main thread.
 */
package com.meltatra.longtunman.feature.video.createVideo.vm

import android.net.Uri
import app.analytics.ExternalAnalyticsUtil as ExternalAnalyticsUtil2
import apitype.SaveStatus
import app.schema.TopicStatusEnum as TopicStatus
import app.AppContext
import articleutil.ArticleParser
import articleutil.ArticleUtil
import articleutil.VideoUtil
import author.AuthorMapper
import apollo.cache.CachePolicy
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
import com.meltatra.longtunman.manager.data.ArticleDataManager as ArticleManager
import com.meltatra.longtunman.util.BditFileUtil
import composerblock.ContentModel
import composerblock.VideoPreviewModel
import composer3.ComposerAdapter.ComposerItemType
import app.config5.RemoteConfigRepository as AppConfigProvider
import context.ContextProvider
import cursor.TextCount
import app.feed.dao.SyteVanItemContent as FeedItemData
import feed.FeedItemUtil
import feed.ListContainer
import format.StringFormatter
import fragment.PageAuthor
import io.reactivex.Observable
import io.reactivex.Single
import imagesize.ImageSizeUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import pm.ListItemModel
import location.LocationManager
import locationutil.LocationUtil
import pageprofile.PageMapper
import app.stat2.SinkManager
import titleitem.TitleItemData
import topiclist.TopicListData
import app.auth.flow.UploadStatus
import user.UserManager
import videopreview.VideoThumbnailView.ThumbnailStatus
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedBaseViewModel

/**
 * Holds no post state of its own apart from the pending cursor; title, body, video, topics and
 * location live in the flow data, and the row list inherited from FeedBaseViewModel mirrors them.
 */
class BelvoVioFragmentViewModel(
    private val contextProvider: ContextProvider,
    private val bditUserManager: UserManager,
    private val bditArticleManager: ArticleManager,
    private val photosUploader: PhotosUploader,
    private val bditFileUtil: BditFileUtil,
    private val configProvider: AppConfigProvider,
    private val locationManager: LocationManager,
    sinkManager: SinkManager,
    externalAnalyticsUtil: ExternalAnalyticsUtil2
) : FeedBaseViewModel(sinkManager, externalAnalyticsUtil) {

    /**
     * Returned by getOffset and never changed here, so it stays 0.
     */
    private var offset: Int = 0
    /**
     * Set by initVideoFlowData; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var videoFlowData: BelvoVioFlowViewModel.Data
    /**
     * Cursor position the view should apply after a title or body split, read from outside and
     * cleared via clearPendingCursor once it has been used.
     */
    var pendingCursor: TextCount? = null
        private set

    /**
     * The rows are rebuilt from the flow data on each load, so there is nothing extra to reset.
     */
    override fun onClearItems() {
        // no op
    }

    override fun getOffset(): Int {
        return offset
    }

    fun clearPendingCursor() {
        this.pendingCursor = null
    }

    /**
     * Must be called before createItemsRequest or any edit callback.
     */
    fun initVideoFlowData(videoFlowData: BelvoVioFlowViewModel.Data) {
        this.videoFlowData = videoFlowData
    }

    /**
     * Expects fetchAuthorArticle to emit one author pair; the map runs after that fetch has
     * written any article fields into videoFlowData, so the rows show the loaded article when
     * editing.
     */
    override fun createItemsRequest(): Single<FeedBaseViewModel.Result> {
        return Single.fromObservable(
            fetchAuthorArticle(
                authorId = videoFlowData.flowData.authorId,
                authorType = videoFlowData.flowData.authorType,
                articleId = videoFlowData.flowData.articleId
            )
        )
            .map { (saveStartDate, authorResponse) ->
                val items = mutableListOf<FeedItemData>()

                // The row id reads authorId at mapping time, which for an edit is the id set from
                // the parsed article; a null id throws here.
                items.add(
                    ListItemModel(
                        videoFlowData.flowData.authorId!!,
                        ComposerItemType.AUTHOR,
                        ComposerAccountView.AccountData(
                            saveStartDate,
                            ComposerAccountItemView.AccountItemData(
                                ComposerAccountItemView.AccountInfo(
                                    authorResponse.id,
                                    AuthorType.PAGE,
                                    authorResponse.name ?: "",
                                    PageMapper.toPhotoInfo(authorResponse),
                                    authorResponse.avatar?.avatar,
                                    authorResponse.scheduleTime
                                ),
                                false,
                                "::NoStatTarget::"
                            ),
                            if (videoFlowData.flowData.locationId != null && videoFlowData.flowData.locationName != null) {
                                // Location is shown only when both id and name are present; either
                                // one missing drops the location chip.
                                ComposerAccountView.LocationData(
                                    videoFlowData.flowData.locationId!!,
                                    videoFlowData.flowData.locationName!!
                                )
                            } else {
                                // Null here means no location row data, not an empty location.
                                null
                            },
                            true,
                            "::NoStatTarget::"
                        )
                    )
                )

                // a picked thumbnail that has no photo id yet still has to be uploaded
                var thumbnailStatus = ThumbnailStatus.UNINIT
                // A thumbnail that already has a photo id keeps UNINIT, while one without an id
                // starts an upload as a side effect each time this request runs.
                videoFlowData.video?.thumbnail?.let {
                    if (it.photoId == null) {
                        uploadThumbnail(it)
                        thumbnailStatus = ThumbnailStatus.LOADING
                    }
                }
                // Missing video fields fall back to 0 width, height and duration, so the preview
                // still gets a row.
                items.add(
                    ListItemModel(
                        "VIDEO_PREVIEW",
                        ComposerItemType.VIDEO_PREVIEW,
                        VideoPreviewModel.VideoPreviewData(
                            videoFlowData.video?.uri,
                            videoFlowData.video?.width ?: 0,
                            videoFlowData.video?.height ?: 0,
                            StringFormatter.formatDuration(videoFlowData.video?.duration ?: 0L),
                            videoFlowData.video?.thumbnail,
                            thumbnailStatus,
                            "::NoStatTarget::"
                        )
                    )
                )

                // Topics come from the selected list in flow data; the row also carries the
                // configured maximum topic count.
                items.add(
                    ListItemModel(
                        "TOPIC",
                        ComposerItemType.TOPIC,
                        TopicListData.TopicListItem(
                            videoFlowData.flowData.topicSelectedList.map {
                                // Removed topics show the localized "deleted" label, and only
                                // published ones count as available; a null name on a non-removed
                                // topic throws at the !!.
                                BaseMenuData.RemovableMenuData(
                                    MenuViewData.NotSupportLocalizationData(
                                        it.topicId,
                                        (if (it.topicStatusEnum == TopicStatus.removed) {
                                            contextProvider.get().getString(R.string.community__deleted)
                                        } else {
                                            it.topicName
                                        })!!,
                                        null,
                                        isAvailable = it.topicStatusEnum == TopicStatus.published
                                    )
                                )
                            },
                            configProvider.getConfig().getTopicMaxCount()
                        )
                    )
                )

                // The title row is always added, while the body row is added only when a content
                // block exists.
                items.add(createTitleItem(videoFlowData.titleBlock.content))
                videoFlowData.contentBlock?.let { items.add(createContentItem(it.content)) }
                FeedBaseViewModel.Result(items.toTypedArray(), false)
            }
    }

    /**
     * Returns the first failing check as a user message, or null when the post can be submitted.
     * The order matters: a thumbnail still uploading wins over an empty title, which wins over
     * overlong body text.
     */
    fun validate(): String? {
        return when {
            // A thumbnail without a photo id means the upload has not finished or has failed, so
            // either case blocks submission.
            videoFlowData.video?.thumbnail != null && videoFlowData.video?.thumbnail?.photoId == null ->
                contextProvider.get()
                    .getString(R.string.create_post__video_error_message_uploading_photo)
            // Whitespace-only titles count as empty because of the trim.
            videoFlowData.titleBlock.content.trim().isEmpty() ->
                contextProvider.get()
                    .getString(R.string.create_post__error_title_empty)
            (videoFlowData.contentBlock?.content?.length
                ?: 0) > configProvider.getConfig().getContentMaxLength() ->
                contextProvider.get()
                    .getString(
                        R.string.create_post__video_limit_error,
                        StringFormatter.formatCount(
                            configProvider.getConfig().getContentMaxLength()
                        ),
                        StringFormatter.formatCount(
                            videoFlowData.contentBlock!!.content.length
                        )
                    )
            else -> null
        }
    }

    /**
     * Moves the text that follows an Enter in the title to the start of the body. For example,
     * body "world" plus "hello" gives "hello\nworld", and the cursor goes to index 0 of the body
     * row.
     */
    fun onTextAfterNewLine(id: String, textAfterNewLine: String) {
        val item = items.firstOrNull { it.type == ComposerItemType.CONTENT }?.asListItem()

        // The replacement row is rebuilt under the same fixed id "CONTENT" and written to the flow
        // data as well.
        if (item != null) {
            val content = "$textAfterNewLine\n${(item.data as ContentModel.ContentData).text}"
            updateItem(createContentItem(content), false)
            updateContentBlock(content)
            setPendingCursor(item, 0)
            refreshItems()
        } else {
            // With no body row yet, the new one is appended after the existing rows.
            val contentItem =
                createContentItem(textAfterNewLine)

            items.add(contentItem)
            updateContentBlock(textAfterNewLine)
            setPendingCursor(contentItem, 0)
            refreshItems()
        }
    }

    /**
     * Called as the title changes. If the new value contains a newline, the part before the first
     * newline stays as the title and the rest moves to the front of the body. For example,
     * "Trip\nday one" with body "notes" gives title "Trip", body "day one\nnotes" and the cursor
     * at 7, the end of the moved text.
     */
    fun onTextChanged(id: String, newValue: CharSequence, removeIndex: Int) {
        val index = newValue.indexOf("\n")
        if (index != -1) {
            val title = newValue.subSequence(0, index).toString()
            updateItem(createTitleItem(title), false)
            videoFlowData.setTitleBlock(videoFlowData.titleBlock.copy(title))

            val contentString = newValue.subSequence(index + 1, newValue.length).toString()

            val item = items.firstOrNull { it.type == ComposerItemType.CONTENT }
            val listItem = item?.asListItem()

            // Both checks are needed because the first row of type CONTENT may not convert to a
            // list item.
            if (item != null && listItem != null) {
                val content = "$contentString\n${(listItem.data as ContentModel.ContentData).text}"
                updateItem(createContentItem(content), false)
                updateContentBlock(content)
                setPendingCursor(item, contentString.length)
            } else {
                // With no body row, the moved text becomes the whole body, with no trailing
                // newline.
                val contentItem =
                    createContentItem(contentString)

                items.add(contentItem)
                updateContentBlock(contentString)
                setPendingCursor(contentItem, contentString.length)
            }
            refreshItems()
        } else {
            // Without a newline, only the flow data changes and the title row is left as the view
            // already shows it, with no refresh.
            videoFlowData.setTitleBlock(videoFlowData.titleBlock.copy(newValue.toString()))
        }
    }

    /**
     * A location is looked up only when both id and the local flag are given; anything else clears
     * the location in the flow data and in the author row.
     */
    fun onLocationChanged(locationId: String?, isLocationLocal: Boolean?) {
        if (locationId != null && isLocationLocal != null) {
            // Errors are dropped by the empty handler, so a failed lookup leaves the previous
            // location in place.
            val disposable = locationManager.fetchLocation(locationId, isLocationLocal)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ location ->
                    videoFlowData.flowData.setLocationId(LocationUtil.getId(location))
                    videoFlowData.flowData.setLocationName(LocationUtil.getName(location))
                    updateAuthorLocation(
                        id = LocationUtil.getId(location),
                        name = LocationUtil.getName(location)
                    )
                }, {})
            // Kept in disposables so an unfinished lookup is disposed together with the view
            // model.
            disposables.add(disposable)
        } else {
            videoFlowData.flowData.setLocationId(null)
            videoFlowData.flowData.setLocationName(null)
            updateAuthorLocation(
                id = null,
                name = null
            )
        }
    }

    /**
     * Keeps the existing block id, so editing an article's body updates its original paragraph,
     * while a new body gets a null id.
     */
    fun updateContentBlock(content: String) {
        videoFlowData.setContentBlock(
            ParagraphBlock(
                content = content,
                blockId = videoFlowData.contentBlock?.blockId
            )
        )
    }

    /**
     * Changes only the author row, not the location stored in flow data, unlike onLocationChanged.
     */
    fun updateLocation(id: String?, name: String?) {
        updateAuthorLocation(id, name)
    }

    /**
     * Replaces the menus in the topic row with the given topics, using the same label and
     * availability rules as createItemsRequest; the selected list in flow data is not touched.
     */
    fun updateTopicItems(topicData: List<TopicData>) {
        items.firstOrNull { it.type == ComposerItemType.TOPIC }?.let { item ->
            val topicItem = if (item is ListItemModel) {
                item.takeIf { it.data is TopicListData.TopicListItem }
            } else {
                (item as? ListContainer)?.children
                    ?.firstOrNull { (it as? ListItemModel)?.data is TopicListData.TopicListItem } as? ListItemModel
            }
            topicItem?.let {
                val topicList = it.data as TopicListData.TopicListItem
                val menus = topicData.map { topic ->
                    BaseMenuData.RemovableMenuData(
                        MenuViewData.NotSupportLocalizationData(
                            topic.topicId,
                            (if (topic.topicStatusEnum == TopicStatus.removed) {
                                contextProvider.get().getString(R.string.community__deleted)
                            } else {
                                topic.topicName
                            })!!,
                            null,
                            isAvailable = topic.topicStatusEnum == TopicStatus.published
                        )
                    )
                }
                // Only the removable menus change; the max count and other fields of the row are
                // kept by copy.
                replaceItem(it.copy(data = topicList.copy(removableMenus = menus)))
            }
        }
    }

    /**
     * Sets a newly picked image as the thumbnail, marks the preview as loading and uploads it. An
     * image whose size cannot be read is ignored.
     */
    fun updateThumbnail(thumbnailUri: Uri) {
        val size = ImageSizeUtil.getSize(AppContext.get(), thumbnailUri)

        if (size != null) {
            // The photo id is null until the upload succeeds, which keeps validate blocking in the
            // meantime.
            videoFlowData.video?.setThumbnail(
                PhotoInfo(
                    null,
                    thumbnailUri,
                    null,
                    size.width,
                    size.height
                )
            )
            updateThumbnailState(ThumbnailStatus.LOADING)
            // This relies on a video already being set, since setThumbnail is skipped otherwise.
            uploadThumbnail(videoFlowData.video?.thumbnail!!)
        }
    }

    /**
     * Records a local video with no server id or thumbnail; the duration is read from the file,
     * while width and height come from the caller.
     */
    fun setVideoSource(uri: Uri, width: Int, height: Int) {
        val duration = bditFileUtil.getVideoInfo(contextProvider.getContext(), uri).duration
        videoFlowData.setVideo(
            BelvoVioFlowViewModel.Video(
                null,
                duration,
                height,
                width,
                null,
                uri
            )
        )
    }

    /**
     * Uploads a single photo. On success the returned photo, which carries the server id, becomes
     * the thumbnail and the preview shows SUCCESS. On failure the preview shows FAIL, and the id
     * stays null so validate keeps reporting the upload.
     */
    private fun uploadThumbnail(photoInfo: PhotoInfo) {
        val uploadToken = photosUploader.getUploadToken()

        val uploads = arrayOf(photoInfo)

        val uploadDisposable = photosUploader.upload(
            uploads.map { PhotosUploader.PhotoUploadData(it, UploadStatus.LOADING) },
            uploadToken,
            null
        )
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ photos ->
                videoFlowData.video?.setThumbnail(photos.first().photo)
                updateThumbnailState(ThumbnailStatus.SUCCESS)
            }, {
                updateThumbnailState(ThumbnailStatus.FAIL)
            })
        // Tracked so an upload still running is disposed together with the view model.
        disposables.add(uploadDisposable)
    }

    /**
     * Emits the scheduled time paired with the author to show. A new post (no article id) fetches
     * the given author with a null time, and a null authorId then throws. An edit fetches the
     * article network-first, copies its fields into videoFlowData, then fetches the article's
     * author.
     */
    private fun fetchAuthorArticle(
        authorId: String?,
        authorType: AuthorType?,
        articleId: String?
    ): Observable<Pair<Calendar?, PageAuthor>> {
        return if (articleId == null) {
            // The false flag is passed through unchanged, the same way as in the edit path.
            bditUserManager.fetchUser(authorId!!, false)
                .map { Pair<Calendar?, PageAuthor>(null, it) }
        } else {
            // Each field below parses the record again and falls back through null-safe calls, so
            // a missing part leaves that field null or at its default.
            bditArticleManager.getArticle(authorId, authorType, articleId, true, CachePolicy.NetworkFirst)
                .flatMap { article ->
                    article.record?.let { record -> ArticleParser.parse(record) }?.let { content -> ArticleUtil.videoContent(content) }?.textBlocks?.blocks?.firstOrNull()?.block?.let { block ->
                        block.paragraph?.let { paragraph ->
                            videoFlowData.setContentBlock(ParagraphBlock(paragraph.text, block.id))
                        }
                    }
                    // The title is replaced only when the parsed article has one; otherwise the
                    // existing title block stays.
                    article.record?.let { record -> ArticleParser.parse(record) }?.titleData?.title?.let { title ->
                        videoFlowData.setTitleBlock(
                            TitleBlock(title)
                        )
                    }
                    // The author id and type stored here are read later by createItemsRequest's
                    // author row.
                    videoFlowData.flowData.setAuthorId(article.record?.let { record -> ArticleParser.parse(record) }?.author?.authorData?.let { ref -> AuthorMapper.toInfo(ref) }?.id)
                    videoFlowData.flowData.setAuthorType(article.record?.let { record -> ArticleParser.parse(record) }?.author?.authorData?.let { ref -> AuthorMapper.toInfo(ref) }?.type)
                    videoFlowData.flowData.setCategoryId(article.record?.let { record -> ArticleParser.parse(record) }?.let { content -> ArticleUtil.categoryId(content) })
                    videoFlowData.flowData.setCategoryName(article.record?.let { record -> ArticleParser.parse(record) }?.let { content -> ArticleUtil.categoryName(content) })
                    videoFlowData.flowData.setLocationId(article.record?.let { record -> ArticleParser.parse(record) }?.location?.id)
                    videoFlowData.flowData.setLocationName(article.record?.let { record -> ArticleParser.parse(record) }?.location?.name)
                    // Monetization and comments default to true when the article does not say.
                    videoFlowData.flowData.setMonetizeWithAds(article.record?.let { record -> ArticleParser.parse(record) }?.let { content -> ArticleUtil.monetized(content) } ?: true)
                    videoFlowData.flowData.setCanComment(article.record?.let { record -> ArticleParser.parse(record) }?.let { content -> ArticleUtil.commentEnabled(content) } ?: true)
                    // An unreadable save status becomes UNKNOWN__.
                    videoFlowData.flowData.setSaveStatus(article.record?.let { record -> ArticleParser.parse(record) }?.let { content -> ArticleUtil.videoContent(content) }?.saveStatus ?: SaveStatus.UNKNOWN__)
                    videoFlowData.flowData.setSchedulePublishedTime(article.record?.let { record -> ArticleParser.parse(record) }?.let { content -> ArticleUtil.scheduledAt(content) })
                    // The loaded video has a server id and thumbnail but no local uri, the
                    // opposite of setVideoSource.
                    videoFlowData.setVideo(
                        BelvoVioFlowViewModel.Video(
                            article.record?.let { record -> ArticleParser.parse(record) }?.let { content -> ArticleUtil.videoContent(content) }?.let { video -> VideoUtil.videoInfo(video) }?.videoId,
                            article.record?.let { record -> ArticleParser.parse(record) }?.let { content -> ArticleUtil.videoContent(content) }?.let { video -> VideoUtil.videoInfo(video) }?.duration ?: 0L,
                            article.record?.let { record -> ArticleParser.parse(record) }?.let { content -> ArticleUtil.videoContent(content) }?.let { video -> VideoUtil.videoInfo(video) }?.height ?: 0,
                            article.record?.let { record -> ArticleParser.parse(record) }?.let { content -> ArticleUtil.videoContent(content) }?.let { video -> VideoUtil.videoInfo(video) }?.width ?: 0,
                            article.record?.let { record -> ArticleParser.parse(record) }?.let { content -> ArticleUtil.videoContent(content) }?.let { video -> VideoUtil.videoInfo(video) }?.thumbnail,
                            null
                        )
                    )
                    // The topic selection is replaced only when the article carries a topic list.
                    article.topics?.map { v -> TopicData(v.id, v.name, v.status) }?.let { topicData ->
                        videoFlowData.flowData.setTopicSelectedList(
                            topicData
                        )
                    }

                    // If no author can be parsed, an empty id is passed to fetchUser.
                    bditUserManager.fetchUser(article.record?.let { record -> ArticleParser.parse(record) }?.author?.authorData?.let { ref -> AuthorMapper.toInfo(ref) }?.id ?: "", false)
                        .map { user ->
                            Pair(article.record?.let { record -> ArticleParser.parse(record) }?.let { content -> ArticleUtil.scheduledAt(content) }, user)
                        }
                }
        }
    }

    /**
     * A null index puts the cursor at 0.
     */
    private fun setPendingCursor(block: FeedItemData, cursorIndex: Int?) {
        pendingCursor = TextCount(block.id, cursorIndex ?: 0)
    }

    /**
     * Uses the fixed row id "TITLE" so later updates can target the same row; the length limit
     * comes from remote config on each build.
     */
    private fun createTitleItem(title: String): ListItemModel {
        return ListItemModel("TITLE", ComposerItemType.TITLE, TitleItemData.TitleInput(
            "TITLE_ID",
            title,
            configProvider.getConfig().getTitleMaxLength(),
            R.string.article__video_detail_hint,
            "::NoStatTarget::"
        ))
    }

    /**
     * Uses the fixed row id "CONTENT", so the body row built by the edit callbacks replaces the
     * existing one.
     */
    private fun createContentItem(content: String): ListItemModel {
        return ListItemModel("CONTENT", ComposerItemType.CONTENT, ContentModel.ContentData(
            content,
            "::NoStatTarget::"
        ))
    }

    /**
     * Takes the current thumbnail from flow data together with the new state, so after an upload
     * the preview shows the uploaded photo. If there is no preview row yet, only the flow data
     * keeps the result.
     */
    private fun updateThumbnailState(state: ThumbnailStatus) {
        (items.firstOrNull { it.type == ComposerItemType.VIDEO_PREVIEW } as? ListItemModel)?.let {
            replaceItem(
                it.copy(data = (it.data as VideoPreviewModel.VideoPreviewData).copy(
                    thumbnail = videoFlowData.video?.thumbnail,
                    state = state
                )),
            )
        }
    }

    /**
     * Rewrites only the location inside the author row. If there is no author row, nothing changes
     * and no refresh happens.
     */
    private fun updateAuthorLocation(id: String?, name: String?) {
        val index = items.indexOfFirst { it.type == ComposerItemType.AUTHOR }

        // The index locates the slot, while FeedItemUtil.find supplies the row to copy. A
        // non-ListItemModel row is left as it is, but the list is still refreshed.
        if (index != -1) {
            FeedItemUtil.find(items, ComposerItemType.AUTHOR)?.let {
                if (it is ListItemModel) {
                    it.copy(
                        data = (it.data as ComposerAccountView.AccountData).copy(
                            location = if (id != null && name != null) {
                                ComposerAccountView.LocationData(id, name)
                            } else {
                                null
                            }
                        )
                    )
                } else {
                    null
                }
            }?.let { items[index] = it }

            refreshItems()
        }
    }

}
