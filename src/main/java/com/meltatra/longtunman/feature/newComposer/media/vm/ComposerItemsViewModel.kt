/*
 * Builds the rows of a media post composer (author, podcast or video preview, topics, title and
 * optional body text) and checks the draft before it is sent. Setters write private
 * MutableStateFlows, and `items` combines author, media, topics and the cursor state into one
 * list. Title and content are read by value inside that combine, so their edits reach the list
 * only when one of the combined flows changes, such as the cursor update made by `setBlocks`,
 * `onNewLine` or a title line break. `validationError` reads the same state to return the first
 * error message, or null when the draft passes.
 */
package com.meltatra.longtunman.feature.newComposer.media.vm

import androidx.lifecycle.viewModelScope
import app.base.ListLoaderViewModel
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.composer.flow.view.ComposerAccountView
import com.meltatra.longtunman.feature.composer.post.util.ParagraphBlock
import com.meltatra.longtunman.feature.composer.post.util.TitleBlock
import com.meltatra.longtunman.feature.menu.model.BaseMenuData
import com.meltatra.longtunman.feature.menu.model.MenuViewData
import com.meltatra.longtunman.feature.topic.data.TopicData
import composer3.ComposerAdapter
import app.config5.RemoteConfigRepository
import app.cover.PhotoCoverView
import app.upload.MediaUploader
import app.article.composer.CursorViewState
import format.formatDuration
import format.formatNumber
import pm.ListItemModel as ComposerItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import composerview.PodcastCoverView as PodcastPreview
import composerview.ContentView as TextPreview
import context.ContextProvider
import app.resource2.Resource
import app.paging.Resources2
import app.schema.TopicStatusEnum
import app.stat2.SinkManager
import app.normebex.TitleInputView
import app.topic.menu2.TopicMenuView

/**
 * The loader hooks below are stubs, because rows come from local state rather than from paging.
 */
class ComposerItemsViewModel(
    private val contextProvider: ContextProvider,
    private val configProvider: RemoteConfigRepository,
    sinkManager: SinkManager
) : ListLoaderViewModel(sinkManager) {
    /**
     * Holds where the cursor should go next. The combine ignores its value, so each new value acts
     * only as a trigger to rebuild the rows.
     */
    private var resourceState: MutableStateFlow<Resources2<CursorViewState>?> = MutableStateFlow(null)
    private val authorState: MutableStateFlow<ComposerAccountView.Data?> = MutableStateFlow(null)
    private val topicsState: MutableStateFlow<List<TopicData>> = MutableStateFlow(emptyList())
    /**
     * Null means no media has been set, and no rows are built until media is set.
     */
    private val mediaState: MutableStateFlow<ComposerMediaActivityViewModel.Media?> =
        MutableStateFlow(null)
    val mediaFlow = mediaState.asStateFlow()
    /**
     * Starts with an empty title, so the title row always has a non-null string.
     */
    private val titleState = MutableStateFlow(TitleBlock(""))
    val titleFlow = titleState.asStateFlow()
    private val contentState = MutableStateFlow<ParagraphBlock?>(null)
    val contentFlow = contentState.asStateFlow()
    /**
     * False because the whole list is built in one pass by `items`, with nothing further to page
     * in.
     */
    override fun hasMoreItems(): Boolean {
        return false
    }

    override suspend fun fetchItems(): Any? {
        return null
    }

    override fun releaseResources() {
    }

    /**
     * `filterNotNull` keeps the list at its initial empty value until both `setAuthor` and
     * `setMedia` have supplied non-null values. `WhileSubscribed(5000)` keeps the combine running
     * for five seconds after the last collector leaves. Row order is fixed: author, media, topics,
     * title, then content only when a content block exists.
     */
    private val items: StateFlow<List<ComposerItem>> =
    combine(
        authorState.filterNotNull(),
        mediaState.filterNotNull(),
        topicsState, resourceState
    ) { author, media, topics, _ ->
        mutableListOf<ComposerItem>().apply {
            //Account section
            add(
                ComposerItem(
                    id = "AUTHOR",
                    type = ComposerAdapter.ComposerItemType.AUTHOR,
                    data = author,
                )
            )

            //Media section
            add(
                when (media) {
                    is ComposerMediaActivityViewModel.Media.Podcast -> {
                        // The podcast thumbnail is optional, so its image and status pass through
                        // as null when none is set. The duration is formatted to text here.
                        ComposerItem(
                            id = "PODCAST_PREVIEW",
                            type = ComposerAdapter.ComposerItemType.PODCAST_PREVIEW,
                            data = PodcastPreview.Data(
                                thumbnail = media.thumbnail?.thumbnail,
                                duration = media.duration.formatDuration(),
                                thumbnailStatus = media.thumbnail?.status,
                                statTarget = "::NoStatTarget::"
                            )
                        )
                    }
                    is ComposerMediaActivityViewModel.Media.Video -> {
                        // The video row keeps the raw uri and size for the cover, and maps the
                        // thumbnail status through `LoadStatus.of`, which also receives null when
                        // there is no thumbnail.
                        ComposerItem(
                            id = "VIDEO_PREVIEW",
                            type = ComposerAdapter.ComposerItemType.VIDEO_PREVIEW,
                            data = PhotoCoverView.Data(
                                uri = media.uri,
                                width = media.width,
                                height = media.height,
                                duration = media.duration.formatDuration(),
                                thumbnail = media.thumbnail?.thumbnail,
                                status = MediaUploader.LoadStatus.of(media.thumbnail?.status),
                                statTarget = "::NoStatTarget::"
                            )
                        )
                    }
                }
            )

            //Topics section
            add(
                ComposerItem(
                    id = "TOPIC",
                    type = ComposerAdapter.ComposerItemType.TOPIC,
                    data = TopicMenuView.Data(
                        topics = topics.map { topic ->
                            BaseMenuData.RemovableMenuData(
                                defaultMenuData = MenuViewData.NotSupportLocalizationData(
                                    id = topic.topicId,
                                    title = (if (topic.topicStatusEnum == TopicStatusEnum.removed) {
                                        // Removed topics show the localized deleted label instead
                                        // of their name. For any other status, `topicName` must be
                                        // non-null or `!!` throws. Only published topics are
                                        // marked active.
                                        contextProvider.context.getString(R.string.community__deleted)
                                    } else {
                                        topic.topicName
                                    })!!,
                                    null,
                                    isActive = topic.topicStatusEnum == TopicStatusEnum.published
                                )
                            )
                        },
                        maxTopic = configProvider.config.maxTopicPerContent
                    )
                )
            )

            //Title section
            add(createTitleItem(title = titleState.value.content))

            //Content section
            contentState.value?.content?.let { content ->
                add(createContentItem(content = content))
            }
        }.toList()
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = listOf()
    )

    /**
     * Hands the shared StateFlow to the base class, so every collector sees the same rows.
     */
    override fun getItemsFlow(): StateFlow<List<ComposerItem>> {
        return items
    }

    /**
     * The title's maximum length comes from remote config and is read each time the row is built.
     */
    private fun createTitleItem(title: String): ComposerItem {
        return ComposerItem(
            id = "TITLE",
            type = ComposerAdapter.ComposerItemType.TITLE,
            data = TitleInputView.Data(
                id = "TITLE",
                text = title,
                maxTextLength = configProvider.config.configValidationMaxTextArticleTitle,
                hint = R.string.article__podcast_detail_hint,
                statTarget = "::NoStatTarget::"
            )
        )
    }

    /**
     * Only called when a content block exists, so the list has no empty content row.
     */
    private fun createContentItem(content: String): ComposerItem {
        return ComposerItem(
            id = "CONTENT",
            type = ComposerAdapter.ComposerItemType.CONTENT,
            data = TextPreview.Data(content = content, statTarget = "::NoStatTarget::")
        )
    }

    /**
     * Lets the screen read the latest cursor target directly, without collecting the flow.
     */
    val resource: Resources2<CursorViewState>?
        get() {
            return resourceState.value
        }

    /**
     * A podcast needs a cover photo. The checks run in order and the first failure wins. If a
     * thumbnail is set but has no `photoId`, the uploading message is returned even when the title
     * is also blank.
     */
    private fun podcastValidationError(): String? {
        if (mediaState.value?.thumbnail?.thumbnail == null) {
            //Return invalid
            return contextProvider.context.getString(R.string.create_post__podcast_error_message_no_photo)
        }
        // A null `photoId` is treated as the upload still being in progress.
        if (mediaState.value?.thumbnail?.thumbnail?.photoId == null) {
            //Photo not uploaded yet
            //Return invalid
            return contextProvider.context.getString(R.string.create_post__podcast_error_message_uploading_photo)
        } else if (titleState.value.content.isBlank()) {
            //Title is empty
            return contextProvider.context.getString(R.string.create_post__error_title_empty)
        } else if ((contentState.value?.content?.length ?: 0) > configProvider.config.blockInputText) {
            //Custom message
            return contextProvider.context.getString(
                R.string.create_post__podcast_limit_error,
                formatNumber(
                    configProvider.config.blockInputText
                ),
                contentState.value?.content?.let { formatNumber(it.length) })
        }
        return null
    }

    /**
     * A video cover is optional, so it is an error only when a thumbnail exists but has no
     * `photoId`. Example: a 1200-character body with a `blockInputText` of 1000 gives the limit
     * message with both formatted numbers.
     */
    private fun videoValidationError(): String? {
        if (mediaState.value?.thumbnail?.thumbnail != null &&
            mediaState.value?.thumbnail?.thumbnail?.photoId == null
        ) {
            //Photo not uploaded yet
            //Return invalid
            return contextProvider.context.getString(R.string.create_post__video_error_message_uploading_photo)
        } else if (titleState.value.content.isBlank()) {
            //Title is empty
            return contextProvider.context.getString(R.string.create_post__error_title_empty)
        } else if ((contentState.value?.content?.length ?: 0) > configProvider.config.blockInputText) {
            //return invalid
            return contextProvider.context.getString(
                R.string.create_post__video_limit_error,
                formatNumber(
                    configProvider.config.blockInputText
                ),
                contentState.value?.content?.let { formatNumber(it.length) })
        }
        return null
    }

    /**
     * Replaces both blocks, then places the cursor at the end of the content if there is any,
     * otherwise at the end of the title. Example: title "Hi" with null content gives
     * `CursorViewState("TITLE", 2)`.
     */
    fun setBlocks(titleBlock: TitleBlock, contentBlock: ParagraphBlock?) {
        titleState.value = titleBlock
        contentState.value = contentBlock
        // The new value is recomputed on each pass, and the loop repeats until `compareAndSet`
        // stores it against an unchanged old value.
        do {
            val oldValue = resourceState.value
            val newValue = contentBlock?.let {
                Resources2.of(
                    CursorViewState(
                        id = "CONTENT",
                        cursorIndex = it.content.length
                    )
                )
            } ?: Resources2.of(CursorViewState("TITLE", titleBlock.content.length))
        } while (!resourceState.compareAndSet(oldValue, newValue))
    }

    /**
     * Splits at a typed line break. The title keeps the text before it, and the text after it is
     * put in front of the existing content with "\n". Example: "A" into content "B" gives "A\nB".
     * With no content block, a new one holds just the text after the break. The cursor goes to
     * index 0 of the content.
     */
    fun onNewLine(textBeforeNewChar: String, textAfterNewLine: String) {
        titleState.value = titleState.value.copy(textBeforeNewChar)
        contentState.value =
            contentState.value?.copy(textAfterNewLine + "\n" + contentState.value?.content)
                ?: ParagraphBlock(textAfterNewLine, null)
        do {
            val oldValue = resourceState.value
            val newValue = Resources2.of(CursorViewState(id = "CONTENT", cursorIndex = 0))
        } while (!resourceState.compareAndSet(oldValue, newValue))

    }

    /**
     * Only the first line break splits the text, so any later breaks stay inside the moved text.
     */
    fun onTextChanged(newValue: CharSequence) {
        // A line break in the title moves the text after it to the start of the content
        newValue.indexOf("\n").let {
            if (it != -1) {
                val textBeforeNewLine = newValue.subSequence(0, it).toString()
                titleState.value = titleState.value.copy(textBeforeNewLine)

                // Example: "Hello\nWorld" with content "X" gives title "Hello", content "World\nX"
                // and the cursor at index 5 of the content, which is the end of the moved text.
                val textAfterNewLine = newValue.subSequence(it + 1, newValue.length).toString()
                contentState.value =
                    contentState.value?.copy(textAfterNewLine + "\n" + contentState.value?.content)
                        ?: ParagraphBlock(textAfterNewLine, null)
                do {
                    val oldValue = resourceState.value
                    val newValue = Resources2.of(
                        CursorViewState(
                            id = "CONTENT",
                            cursorIndex = textAfterNewLine.length
                        )
                    )
                } while (!resourceState.compareAndSet(oldValue, newValue))
            } else {
                // Without a line break only the title changes, and the cursor and the list are
                // left as they are.
                titleState.value = titleState.value.copy(newValue.toString())
            }

        }
    }

    /**
     * Stores the author, and a non-null author unblocks the row list. The loop ends once
     * `compareAndSet` succeeds against the value it just read.
     */
    fun setAuthor(authorData: ComposerAccountView.Data) {
        do {
            val oldValue = authorState.value
        } while (!authorState.compareAndSet(oldValue, authorData))

    }

    /**
     * Does nothing while no content block exists, because the safe call leaves null in place. It
     * does not trigger a list rebuild.
     */
    fun setContent(content: String) {
        contentState.value = contentState.value?.copy(content)
    }

    /**
     * A null value is dropped by `filterNotNull`, so the list keeps the rows it built last.
     */
    fun setMedia(media: ComposerMediaActivityViewModel.Media?) {
        do {
            val oldValue = mediaState.value
        } while (!mediaState.compareAndSet(oldValue, media))

    }

    /**
     * Topics are not filtered, so any new list, including an empty one, rebuilds the topic row.
     */
    fun setTopics(topics: List<TopicData>) {
        do {
            val oldValue = topicsState.value
        } while (!topicsState.compareAndSet(oldValue, topics))

    }

    /**
     * The caller picks the media type. It is not derived from `mediaState`, and each branch
     * returns its first failing check.
     */
    fun validationError(mediaType: ComposerMediaActivityViewModel.MediaType): String? {
        return when (mediaType) {
            ComposerMediaActivityViewModel.MediaType.PODCAST -> podcastValidationError()
            ComposerMediaActivityViewModel.MediaType.VIDEO -> videoValidationError()
        }

    }
}
