/*
 * Holds the state of a podcast or video composer screen: author, media, topics, title, paragraph
 * content, and a text-count validation result, each in its own `MutableStateFlow`. `itemsFlow`
 * combines author, media, topics and count into the ordered rows the list shows, and it reads
 * title and content as they are at that moment. So a change to title or content only shows up in
 * the list once one of the combined flows emits, usually `countState` being set in the same call.
 * No rows appear until both author and media are non-null. `validateMedia` checks the current
 * state before posting and returns a localized error message, or null when the post is valid.
 */
package com.meltatra.longtunman.feature.newComposer.media.vm

import androidx.lifecycle.viewModelScope
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.composer.flow.view.ComposerAccountView
import com.meltatra.longtunman.feature.composer.post.util.ParagraphBlock
import com.meltatra.longtunman.feature.composer.post.util.TitleBlock
import com.meltatra.longtunman.feature.menu.model.BaseMenuData
import com.meltatra.longtunman.feature.menu.model.MenuViewData
import com.meltatra.longtunman.feature.newComposer.media.vm.ComposerMediaActivityViewModel.Media
import com.meltatra.longtunman.feature.newComposer.media.vm.ComposerMediaActivityViewModel.MediaType
import com.meltatra.longtunman.feature.topic.data.TopicData
import app.schema.TopicStatusEnum as TopicStatus
import composeritem.ItemType
import topiclist.TopicListData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import app.config5.RemoteConfigRepository as AppConfigProvider
import videopreview.VideoPreviewModel
import pm.ListItemModel
import format.formatCount
import format.formatDuration
import titleinput.TitleItemData
import textcount.TextCount
import mediaitem.ContentItem
import mediaitem.ThumbnailState
import app.stat2.SinkManager
import validation.ValidationState
import validation.ValidationStateFactory
import app.base.ListLoaderViewModel
import context.ContextProvider

class ComposerMediaFragmentViewModel(
    private val contextProvider: ContextProvider,
    private val configProvider: AppConfigProvider,
    sinkManager: SinkManager
) : ListLoaderViewModel(sinkManager) {
    /**
     * Paging is off, because every row is built from local state rather than fetched.
     */
    override fun hasMoreItems(): Boolean = false
    /**
     * Holds the result for whichever text, title or content, was measured last. `countFlow`
     * exposes only its current value, not a stream.
     */
    private val countState = MutableStateFlow<ValidationState?>(null)
    val countFlow: ValidationState?
        get() = countState.value

    private val authorState = MutableStateFlow<ComposerAccountView.AuthorData?>(null)
    private val topicsState = MutableStateFlow<List<TopicData>>(emptyList())
    private val mediaState = MutableStateFlow<Media?>(null)
    val mediaFlow = mediaState.asStateFlow()

    private val titleState = MutableStateFlow(TitleBlock(""))
    val titleFlow = titleState.asStateFlow()

    private val contentState = MutableStateFlow<ParagraphBlock?>(null)
    val contentFlow: StateFlow<ParagraphBlock?> = contentState.asStateFlow()

    /**
     * `combine` waits until every source has emitted, and `filterNotNull` drops null author or
     * media. Rows come out in this order: author, an optional media preview, topics, title, then
     * content if there is any.
     */
    private val itemsFlow = combine(
        authorState.filterNotNull(),
        mediaState.filterNotNull(),
        topicsState,
        countState
    ) { author: ComposerAccountView.AuthorData, media: Media, topics: List<TopicData>, count: ValidationState? ->
        buildList {
            add(
                ListItemModel(
                    id = "AUTHOR",
                    type = ItemType.ItemTypeValue.AUTHOR,
                    data = author,
                )
            )

            // A podcast with no thumbnail yet gets null data and status `UNINIT`.
            if (media is Media.Podcast) {
                add(
                    ListItemModel(
                        id = "PODCAST_PREVIEW",
                        type = ItemType.ItemTypeValue.PODCAST_PREVIEW,
                        data = ThumbnailState.ThumbnailItem(
                            data = media.thumbnail?.thumbnail,
                            duration = media.duration.formatDuration(),
                            status = media.thumbnail?.status ?: ThumbnailState.ThumbnailStatus.UNINIT,
                            statTarget = "::NoStatTarget::"
                        )
                    )
                )
            } else if (media is Media.Video) {
                // A video row carries the media uri and its size as well as the duration and
                // thumbnail state.
                add(
                    ListItemModel(
                        id = "VIDEO_PREVIEW",
                        type = ItemType.ItemTypeValue.VIDEO_PREVIEW,
                        data = VideoPreviewModel.VideoPreviewData(
                            media.uri,
                            media.width,
                            media.height,
                            duration = media.duration.formatDuration(),
                            thumbnail = media.thumbnail?.thumbnail,
                            status = media?.thumbnail?.status ?: ThumbnailState.ThumbnailStatus.UNINIT,
                            statTarget = "::NoStatTarget::"
                        )
                    )
                )
            }
            // A removed topic is titled with the localized "deleted" string instead of its name.
            // Only published topics are marked available, and the row limit comes from remote
            // config.
            add(
                ListItemModel(
                    id = "TOPIC",
                    type = ItemType.ItemTypeValue.TOPIC,
                    data = TopicListData.TopicListItem(
                        items = topics.map { topic ->
                            BaseMenuData.RemovableMenuData(
                                defaultMenuData = MenuViewData.NotSupportLocalizationData(
                                    id = topic.topicId,
                                    title =
                                    (if (topic.topicStatusEnum == TopicStatus.removed) contextProvider.context()
                                        .getString(R.string.community__deleted)
                                    else topic.topicName)!!,
                                    null,
                                    isAvailable = topic.topicStatusEnum == TopicStatus.published
                                )
                            )
                        },
                        maxItemSize = configProvider.config.maxTopicPerContent
                    )
                )
            )

            // Reads the title as it is now, because `titleState` is not one of the combined
            // sources.
            add(buildTitleItem(titleState.value.content))

            // The content row is added only when a paragraph exists, with content set, at build
            // time.
            contentState.value?.content?.let {
                add(buildContentItem(it))
            }
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = listOf()
    )

    override fun getItemsFlow() = itemsFlow

    override suspend fun fetchItems(): Nothing? {
        return null
    }

    override fun releaseResources() {
    }

    /**
     * The count measures the content when a paragraph is given, and otherwise the title. For
     * example, title "Hi" with null content gives a `TITLE` count of 2.
     */
    fun updateTitleAndContent(titleBlock: TitleBlock, content: ParagraphBlock?) {
        titleState.value = titleBlock
        contentState.value = content
        if (content != null) {
            countState.value = ValidationStateFactory.fromTextCount(
                countResult = TextCount(
                    type = "CONTENT",
                    count = content.content.length
                )
            )
        } else {
            countState.value = ValidationStateFactory.fromTextCount(
                countResult = TextCount(
                    type = "TITLE",
                    count = titleBlock.content.length
                )
            )
        }
    }

    /**
     * Splits text at an inserted newline. The part before it becomes the title, and the part after
     * it is put in front of any existing paragraph with a newline between them. With no paragraph
     * yet, a new block is made from the part after the newline.
     */
    fun onNewLineInserted(textBeforeNewChar: String, textAfterNewLine: String) {
        val title = titleState.value.copy(content = textBeforeNewChar)
        titleState.value = title

        // For example, existing content "world" and `textAfterNewLine` "Hello" give
        // "Hello\nworld".
        val paragraph = contentState.value?.copy(
            content = "$textAfterNewLine\n${contentState.value?.content}"
        ) ?: ParagraphBlock(content = textAfterNewLine, null)
        contentState.value = paragraph
        countState.value = ValidationStateFactory.fromTextCount(
            countResult = TextCount(
                type = "CONTENT",
                count = 0
            )
        )
    }

    fun onTextChanged(newValue: CharSequence) {
        // Only the first newline splits the text. Everything after it, including any later
        // newlines, moves into the content.
        val newLineIndex = newValue.indexOf("\n")
        if (newLineIndex != -1) {
            // For example, "Ab\ncd" gives the title "Ab", and "cd" is put in front of the content.
            val text = newValue.subSequence(startIndex = 0, endIndex = newLineIndex).toString()
            val name = titleState.value.copy(content = text)
            titleState.value = name
            val content = newValue.subSequence(newLineIndex + 1, newValue.length).toString()
            val paragraph = contentState.value?.copy(content = "$content\n${contentState.value?.content}") ?: ParagraphBlock(content = content, null)
            contentState.value = paragraph
            // The count covers only the text moved here, not the whole paragraph after it is
            // joined.
            countState.value = ValidationStateFactory.fromTextCount(
                countResult = TextCount(
                    type = "CONTENT",
                    count = content.length
                )
            )
        } else {
            // With no newline, only the title changes, and `countState` is untouched, so this
            // alone does not rebuild `itemsFlow`.
            val name = titleState.value.copy(content = newValue.toString())
            titleState.value = name
        }
    }

    fun setAuthorData(authorData: ComposerAccountView.AuthorData) {
        authorState.value = authorData
    }

    /**
     * This only replaces the text of a paragraph that already exists. With no paragraph, the state
     * stays null and the text is dropped.
     */
    fun updateContent(content: String) {
        val paragraph =
            contentState.value?.copy(content = content)
        contentState.value = paragraph
    }

    fun setMedia(newMedia: Media?) {
        // Setting null makes `filterNotNull` skip it, so `itemsFlow` keeps the last list it built.
        mediaState.value = newMedia
    }

    fun setTopics(topics: List<TopicData>) {
        topicsState.value = topics
    }

    /**
     * The `when` covers both media types with no `else`, so adding a `MediaType` value requires a
     * branch here.
     */
    fun validateMedia(mediaType: MediaType): String? {
        return when (mediaType) {
            MediaType.PODCAST -> validatePodcast()
            MediaType.VIDEO -> validateVideo()
        }
    }

    /**
     * The first failing check wins, in this order: no thumbnail chosen, thumbnail not yet uploaded
     * (null `photoId`), blank title, then content longer than `blockInputText`.
     */
    private fun validatePodcast(): String? {
        return when {
            mediaState.value?.thumbnail?.thumbnail == null -> contextProvider.context()
                .getString(R.string.create_post__podcast_error_message_no_photo)

            mediaState.value?.thumbnail?.thumbnail?.photoId == null -> contextProvider
                .context()
                .getString(R.string.create_post__podcast_error_message_uploading_photo)

            titleState.value.content.isBlank() -> contextProvider
                .context()
                .getString(R.string.create_post__error_title_empty)

            (contentState.value?.content?.length ?: 0) > configProvider.config.blockInputText -> {
                // The message gets the configured limit and the current length, both formatted by
                // `formatCount`. Missing content counts as length 0, so it never reaches this
                // branch.
                contextProvider.context().getString(
                    R.string.create_post__podcast_limit_error,
                    configProvider.config.blockInputText.formatCount(),
                    contentState.value?.content?.length?.formatCount()
                )
            }

            else -> null
        }
    }

    /**
     * For video, a thumbnail is optional. It fails only when one was chosen but has no `photoId`
     * yet, and then the title and length checks follow as for podcasts.
     */
    private fun validateVideo(): String? {
        return when {
            mediaState.value?.thumbnail?.thumbnail != null && mediaState.value?.thumbnail?.thumbnail?.photoId == null -> contextProvider
                .context()
                .getString(R.string.create_post__video_error_message_uploading_photo)

            titleState.value.content.isBlank() -> contextProvider
                .context()
                .getString(R.string.create_post__error_title_empty)

            (contentState.value?.content?.length ?: 0) > configProvider.config.blockInputText -> {
                contextProvider.context().getString(
                    R.string.create_post__video_limit_error,
                    configProvider.config.blockInputText.formatCount(),
                    contentState.value?.content?.length?.formatCount()
                )
            }

            else -> null
        }
    }

    /**
     * Uses the fixed id "CONTENT", so at most one content row is expected in the list.
     */
    private fun buildContentItem(content: String): ListItemModel {
        return ListItemModel(
            id = "CONTENT",
            type = ItemType.ItemTypeValue.CONTENT,
            data = ContentItem.ContentItemData(
                content = content,
                statTarget = "::NoStatTarget::"
            )
        )
    }

    /**
     * The title input gets its length cap from the article-title limit in remote config.
     */
    private fun buildTitleItem(title: String): ListItemModel {
        return ListItemModel(
            id = "TITLE",
            type = ItemType.ItemTypeValue.TITLE,
            data = TitleItemData.TitleInput(
                id = "TITLE",
                value = title,
                maxLength = configProvider.config.configValidationMaxTextArticleTitle,
                hint = R.string.article__podcast_detail_hint,
                statTarget = "::NoStatTarget::"
            )
        )
    }
}
