/*
 * Holds the editable state of an article, answer or discussion composer in flows and turns that
 * state into the rows a composer list displays. The header rows (author, topics, cover, question
 * or stock info) come from the author, type, topic and cover flows. The full list adds the title
 * row and one row per entry of `blocks`. Most editing methods rewrite `blocks` through
 * replaceBlocks, which also sets the cursor target in validationState and schedules a debounced
 * UpdateData event. Typed or pasted text is cut into paragraphs, quotes, listings and separators
 * by splitTextToContents and createBlocksFromContents. No rows are emitted until setAuthor
 * supplies an author.
 */
package com.meltatra.longtunman.feature.newComposer.article.vm

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BulletSpan
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.viewModelScope
import ay.ComposerArticleCreateFactory
import c3.BuildConfig
import app.schema.InvestSecurityArticleSentiment as StockSentiment
import app.schema.TopicStatusEnum as TopicStatus
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.article.model.ExternalLinkDao
import com.meltatra.longtunman.common.article.view.cache.content.ArticleStockInfoView
import com.meltatra.longtunman.common.article.viewData.CtaCaptionEnum
import com.meltatra.longtunman.feature.composer.flow.view.ComposerAccountView
import com.meltatra.longtunman.feature.composer.post.util.Block
import com.meltatra.longtunman.feature.composer.post.util.CoverBlock
import com.meltatra.longtunman.feature.composer.post.util.ExternalLinkBlock
import com.meltatra.longtunman.feature.composer.post.util.ParagraphBlock
import com.meltatra.longtunman.feature.composer.post.util.ParagraphBlockListing
import com.meltatra.longtunman.feature.composer.post.util.ParagraphBlockQuote
import com.meltatra.longtunman.feature.composer.post.util.PhotosBlock
import com.meltatra.longtunman.feature.composer.post.util.SeparatorBlock
import com.meltatra.longtunman.feature.composer.post.util.TitleBlock
import com.meltatra.longtunman.feature.menu.model.BaseMenuData
import com.meltatra.longtunman.feature.menu.model.MenuViewData
import com.meltatra.longtunman.feature.newComposer.base.viewModel.BaseComposerViewModel
import com.meltatra.longtunman.feature.topic.data.TopicData
import com.meltatra.longtunman.manager.PhotosUploader
import com.meltatra.longtunman.manager.data.ArticleDataManager
import app.article.teaser.QuoteFormatter
import app.graphql4.GraphqlClient
import app.topic.list.TopicListView
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.config5.RemoteConfigRepository as AppConfigProvider
import app.question.QuestionDataSource
import app.question.QuestionRepository
import apollo.cache.CachePolicy
import app.error.ErrorInfo
import app.error.toErrorInfo
import pm.ListItemModel
import rr.ComposerUtil
import format.formatNumber
import sr.CoverCarouselView
import sr.CoverCreatorView
import sr.ExternalLinkCreateView
import sr.QuestionView
import app.normebex.StockInfoView
import sr.TitleView
import app.article.composer.CursorViewState as CursorPosition
import app.stat2.SinkManager
import app.auth.flow.UploadStatus
import validation.ValidationState
import validation.ValidationStateFactory
import app.base.ListLoaderViewModel
import vm.ComposerViewEvent
import text.regex.splitByRegex
import context.ContextProvider
import composer.list.ComposerListAdapter

/**
 * Builds its list from local flows instead of paged loading. The ListLoaderViewModel paging hooks
 * further down are stubs that report no more items.
 */
class ComposerArticleCreateFragmentViewModel(
    private val articleManager: ArticleDataManager,
    private val composerUtil: ComposerUtil,
    private val composerArticleCreateFactory: ComposerArticleCreateFactory,
    private val questionManager: QuestionRepository,
    private val contextProvider: ContextProvider,
    private val configProvider: AppConfigProvider,
    private val photosUploader: PhotosUploader,
    sinkManager: SinkManager
) : ListLoaderViewModel(sinkManager) {

    /**
     * Cursor target for the view. It is also an input of `items`, so setting a new state rebuilds
     * the list even though the combine lambda ignores the value itself.
     */
    private val validationState = MutableStateFlow<ValidationState?>(null)
    /**
     * Chooses which header rows are built and which validation rules apply. It starts as Article.
     */
    private val composerType = MutableStateFlow<BaseComposerViewModel.DravaVikType>(BaseComposerViewModel.DravaVikType.Article)
    private val authorData = MutableStateFlow<ComposerAccountView.AccountData?>(null)
    private val topics = MutableStateFlow<List<TopicData>>(listOf())
    private val coverBlock = MutableStateFlow<CoverBlock?>(null)
    private val titleBlock = MutableStateFlow(TitleBlock(""))
    private val titleState = titleBlock.asStateFlow()
    /**
     * Ordered body of the composer. Each BlockItem id is the key that every lookup, replacement
     * and removal below uses.
     */
    private val blocks = MutableStateFlow<List<BlockItem>>(listOf())
    /**
     * Id of the focused item, as reported by setSelectedItem. It is null when nothing is focused,
     * and "TITLE" stands for the title row. indexOfBlock uses it as its default.
     */
    private var currentId: String? = null
    /**
     * Pending debounced UpdateData send. It is replaced on every call to emitUpdateDataWithDelay.
     */
    private var job: Job? = null

    /**
     * Header rows. filterNotNull holds back all output until an author is set.
     * WhileSubscribed(5000) keeps the combine running for 5 seconds after the last collector
     * leaves.
     */
    private val listItems = combine(
        authorData.filterNotNull(),
        composerType,
        topics,
        coverBlock
    ) { author, type, topicList, cover ->
        val itemList = mutableListOf<ListItemModel>().apply {
            // The author row always comes first, whatever the composer type.
            add(
                ListItemModel(
                    "AUTHOR",
                    ComposerListAdapter.ItemType.AUTHOR,
                    author
                )
            )
            when (type) {
                is BaseComposerViewModel.DravaVikType.Answer -> {
                    // For answers the question is fetched cache-first each time any of the four
                    // inputs emits. On failure an error is shown and the topic and question rows
                    // are left out, so only the author row remains.
                    mapQuestionResult(
                        questionManager.fetchQuestion(
                            type.questionId,
                            false,
                            false,
                            CachePolicy.CacheFirst
                        )
                    ).let { result ->
                        when (result) {
                            is GraphqlClient.Result.Failure -> showError(result.error.toDisplayError())
                            is GraphqlClient.Result.Success -> {
                                add(createTopicItem(topicList))
                                add(
                                    ListItemModel(
                                        "QUESTION",
                                        ComposerListAdapter.ItemType.QUESTION,
                                        QuestionView.Data(
                                            result.response
                                        )
                                    )
                                )
                            }
                        }
                    }
                }
                is BaseComposerViewModel.DravaVikType.Discussion -> {
                    // For discussions the topic row is followed by a stock info row built from the
                    // type's fields. A null sentiment passes through as null.
                    add(createTopicItem(topicList))
                    add(
                        ListItemModel(
                            "STOCK_INFO",
                            ComposerListAdapter.ItemType.STOCK_INFO,
                            StockInfoView.Data(
                                ArticleStockInfoView.Data(
                                    type.investId,
                                    type.symbol,
                                    type.country,
                                    when (type.sentiment) {
                                        BaseComposerViewModel.Sentiment.BEARISH -> StockSentiment.bearish
                                        BaseComposerViewModel.Sentiment.BULLISH -> StockSentiment.bullish
                                        null -> null
                                    },
                                    type.previousClosePrice,
                                    statTarget = "::NoStatTarget::"
                                )
                            )
                        )
                    )
                }
                // An article shows a cover carousel once the cover has at least one photo. A null
                // or empty cover shows the cover creator row instead. The topic row follows in
                // both cases.
                BaseComposerViewModel.DravaVikType.Article -> {
                    add(
                        if (cover != null && cover.photosSizeM.isNotEmpty()) {
                            ListItemModel(
                                "COVER_CAROUSEL",
                                ComposerListAdapter.ItemType.COVER_CAROUSEL,
                                CoverCarouselView.Data(
                                    "COVER_CAROUSEL",
                                    "::NoStatTarget::",
                                    null,
                                    null,
                                    false,
                                    cover.photosSizeM,
                                    0
                                )
                            )
                        } else {
                            ListItemModel(
                                "COVER_CREATOR",
                                ComposerListAdapter.ItemType.COVER_CREATOR,
                                CoverCreatorView.Data()
                            )
                        }
                    )
                    add(createTopicItem(topicList))
                }
            }
        }

        itemList
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        listOf()
    )

    /**
     * Full list: header rows, the title row for articles only, then one row per block. blocks and
     * titleBlock are read through .value rather than combined, so a change made only through
     * replaceItem or the title setter does not rebuild the list by itself.
     */
    private val items = combine(
        listItems,
        composerType,
        validationState
    ) { headerItems, type, _ ->
        mutableListOf<ListItemModel>().apply {
            addAll(headerItems)
            if (type == BaseComposerViewModel.DravaVikType.Article) {
                add(
                    ListItemModel(
                        "TITLE",
                        ComposerListAdapter.ItemType.TITLE,
                        TitleView.Data(
                            "TITLE",
                            titleBlock.value.content,
                            configProvider.config.configValidationMaxTextArticleTitle,
                            R.string.article__title_hint
                        )
                    )
                )
            }
            // The factory maps each BlockItem to its row model. The row order matches the block
            // order.
            addAll(blocks.value.map { composerArticleCreateFactory.toListItem(it) })
        }
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        listOf()
    )

    // Converts the loaded question into its title text
    private fun mapQuestionResult(result: GraphqlClient.Result<*>): GraphqlClient.Result<String> {
        // A failure keeps its source and error. A success is narrowed to the question title, or
        // turned into a failure when that cannot be done.
        return when (result) {
            is GraphqlClient.Result.Failure -> GraphqlClient.Result.Failure(result.source, result.error)
            is GraphqlClient.Result.Success -> {
                try {
                    // A response that is not a QuestionResult throws here and is caught below. A
                    // null title becomes a Failure whose ErrorInfo text names the source and the
                    // attempted conversion types.
                    when (val plainText = (result.response as QuestionDataSource.QuestionResult).questionFragment.questionTeaserFragment.title) {
                        null -> {
                            val metadata =
                                "Conversion Error\nsource:\t${result.source}\nfromType:\t${QuestionDataSource.QuestionResult::class.java}\ntoType:\t${String::class.java}"
                            GraphqlClient.Result.Failure(result.source, ErrorInfo(metadata))
                        }
                        else -> GraphqlClient.Result.Success(result.source, plainText)
                    }
                } catch (error: Throwable) {
                    // In staging builds the caught error is also rethrown on the main looper, so
                    // it surfaces there. A Failure is still returned to the caller in every build.
                    if (BuildConfig.IS_STAGING) {
                        val handler = Handler(Looper.getMainLooper())
                        handler.post { throw error }
                    }

                    GraphqlClient.Result.Failure(result.source, error.toErrorInfo())
                }
            }
        }
    }

    /**
     * Every topic becomes a removable menu entry, marked available only when its status is
     * published. The per-content topic maximum comes from remote config.
     */
    private fun createTopicItem(topicList: List<TopicData>): ListItemModel {
        return ListItemModel(
            "TOPIC",
            ComposerListAdapter.ItemType.TOPIC,
            TopicListView.Data(
                topicList.map {
                    BaseMenuData.RemovableMenuData(
                        MenuViewData.NotSupportLocalizationData(
                            it.topicId,
                            it.topicName,
                            null,
                            isAvailable = it.topicStatusEnum == TopicStatus.published
                        )
                    )
                },
                configProvider.config.maxTopicPerContent
            )
        )
    }

    /**
     * Debounce: each call cancels the pending send, so a burst sends a single UpdateData built
     * from the state at the moment it fires. For example, calls at 0, 100 and 250 ms produce one
     * event at about 550 ms.
     */
    private fun emitUpdateDataWithDelay() {
        job?.cancel()
        job = viewModelScope.launch {
            delay(300)
            sendEvent(buildUpdateDataEvent())
        }
    }

    // Moves the cursor to the end of the last paragraph, or to the title when there is none
    private fun updateValidationState() {
        // Only paragraph, quote and listing blocks count. Photos, separators and links are
        // skipped, so the cursor lands in text.
        val lastParagraph = blocks.value.indexOfLast {
            when (it.block) {
                is ParagraphBlock -> true
                is ParagraphBlockQuote -> true
                is ParagraphBlockListing -> true
                else -> false
            }
        }

        if (lastParagraph > -1) {
            // For a listing the offset is the length of its lines joined with newlines. For
            // example, ["ab", "cde"] becomes "ab\ncde", giving offset 6.
            val item = blocks.value.getOrNull(lastParagraph)
            setValidationStateWith(
                CursorPosition(
                    blocks.value[lastParagraph].id,
                    when (val block = item?.block) {
                        is ExternalLinkBlock -> 0
                        is ParagraphBlock -> block.content.length
                        is ParagraphBlockListing -> block.contents.joinToString("\n").length
                        is ParagraphBlockQuote -> block.content.length
                        is PhotosBlock,
                        is SeparatorBlock,
                        null -> 0
                    }
                )
            )
        } else {
            // With no text block left, the cursor goes to the end of the title, using the title
            // row's id "TITLE".
            setValidationStateWith(
                CursorPosition("TITLE", titleBlock.value.content.length)
            )
        }
    }

    /**
     * An empty list gives false. A single piece counts only when it is a quote or a listing,
     * because it then needs a block type other than a plain paragraph. Two or more pieces always
     * count.
     */
    private fun hasMultipleContents(contents: List<CharSequence>): Boolean {
        return if (contents.size == 1) {
            composerUtil.isQuote(contents.first()) || composerUtil.isListing(contents.first())
        } else {
            contents.size > 1
        }
    }

    /**
     * The text is sanitized, normalized and formatted by ComposerUtil, then split on
     * paragraphSplitRegex. Each piece that matches separatorRegex is replaced by the
     * "<<<<<SEPARATOR<<<<<" marker.
     */
    private fun splitTextToContents(content: CharSequence): MutableList<CharSequence> {
        return composerUtil.sanitize(content).let {
            composerUtil.normalize(it)
        }.let {
            composerUtil.format(it).splitByRegex(ComposerUtil.paragraphSplitRegex)
        }.map {
            if (ComposerUtil.separatorRegex.matches(it)) "<<<<<SEPARATOR<<<<<" else it
        }.toMutableList().apply {
            // An empty piece is added before a leading separator and after a trailing one, so
            // every separator has a text piece on each side. For example, [marker] becomes ["",
            // marker, ""], which hasMultipleContents then treats as several pieces.
            if (firstOrNull() == "<<<<<SEPARATOR<<<<<") {
                add(0, "")
            }
            if (lastOrNull() == "<<<<<SEPARATOR<<<<<") {
                add("")
            }
        }
    }

    /**
     * Uploads in the background and writes the returned upload data back into the Photos block
     * with this id. It keeps the caption and blockId of the block as it is when the upload
     * returns.
     */
    private fun uploadPhotos(id: String, photos: List<PhotosUploader.PhotoUploadData>) {
        viewModelScope.launch {
            photosUploader.upload(
                photos,
                photosUploader.uploaderId,
                null
            ).also {
                // While any photo still reports LOADING, the block is left unchanged.
                if (it.any { uploadData -> uploadData.uploadStatus == UploadStatus.LOADING }) {
                    return@launch
                }
            }.let { uploadPhotos ->
                blocks.value.firstOrNull {
                    it.id == id
                }.let {
                    it as? BlockItem.Photos
                }?.also { photosItem ->
                    composerArticleCreateFactory.createPhotos(
                        uploadPhotos,
                        photosItem.block.photoCaption,
                        photosItem.block.blockId,
                        id
                    ).also {
                        // A null position makes replaceBlocks clear the cursor state.
                        replaceBlocks(id, null, 1, listOf(it))
                    }
                }
            }
        }
    }

    /**
     * Swaps one entry in place, keeping its index. It neither touches the cursor state nor
     * schedules an UpdateData event. An unknown id is ignored.
     */
    private fun replaceItem(id: String, item: BlockItem) {
        val index = blocks.value.indexOfFirst { it.id == id }
        if (index > -1) {
            blocks.update {
                it.toMutableList().apply {
                    this[index] = item
                }
            }
        }
    }

    /**
     * Central list edit. With an id, it removes up to removeCount entries starting at that block,
     * inserts `list` there, then applies originalPosition or clears the cursor. With a null id, it
     * appends `list`, ignores removeCount, and then applies originalPosition or falls back to
     * updateValidationState.
     */
    private fun replaceBlocks(
        id: String?,
        originalPosition: CursorPosition?,
        removeCount: Int,
        list: List<BlockItem>
    ) {
        if (id != null) {
            val index = blocks.value.indexOfFirst { it.id == id }
            // An id that is no longer present leaves the blocks untouched but still clears the
            // cursor state.
            if (index > -1) {
                blocks.update {
                    it.toMutableList().apply {
                        // Each removal shifts the next entry into `index`, so the same index is
                        // removed repeatedly. The range check stops early near the end. For
                        // example, [A, B, C] with id B and removeCount 2 becomes [A], then `list`
                        // is inserted at 1.
                        for (i in 1..removeCount) {
                            if (index in 0..(this.size - 1)) {
                                this.removeAt(index)
                            }
                        }

                        // With removeCount 0 this inserts `list` before the block with the given
                        // id. The insert-after-focus helpers depend on that.
                        addAll(index, list)
                    }
                }

                if (originalPosition != null) {
                    setValidationStateWith(originalPosition)
                } else {
                    clearValidationState()
                }
            } else {
                clearValidationState()
            }
        } else {
            blocks.update {
                it.toMutableList().apply {
                    addAll(list)
                }
            }

            if (originalPosition != null) {
                setValidationStateWith(originalPosition)
            } else {
                updateValidationState()
            }
        }

        // Runs on every path, including a missing id, so each structural change ends with a
        // pending UpdateData event.
        emitUpdateDataWithDelay()
    }

    private fun setValidationStateWith(position: CursorPosition) {
        validationState.update { ValidationStateFactory.create(position) }
    }

    private fun clearValidationState() {
        validationState.update { ValidationState(null) }
    }

    // Counts external links, including ones still being created
    private fun exceedsBlockLimit(additionalBlockCount: Int = 0): Boolean {
        // The extra count lets addExternalLinkItem test the block it is about to add. The limit is
        // exceeded only when the sum is strictly greater. With a maximum of 3, two existing links
        // plus one gives 3 and is allowed, while three plus one gives 4 and is refused.
        val currentBlockCount = blocks.value.count { blockItem ->
            blockItem is BlockItem.ExternalLink || blockItem is BlockItem.ExternalLinkCreate
        }

        return (currentBlockCount + additionalBlockCount) > configProvider.config.maxExternalLinkPerArticle
    }

    /**
     * The view observes this combined list rather than anything loaded through fetchItems.
     */
    override fun getItemsFlow(): StateFlow<List<ListItemModel>> = items

    override fun releaseResources() {
    }

    /**
     * Everything is already held locally, so paging reports nothing further to load.
     */
    override fun hasMoreItems(): Boolean = false

    override suspend fun fetchItems(): Any? = null

    fun currentValidationState(): ValidationState? = validationState.value

    /**
     * Replaces all composer content for the given type. It empties the current blocks, converts
     * each incoming Block with the factory (dropping blocks the factory returns null for) and
     * appends the result.
     */
    fun setComposerContent(
        composerType: BaseComposerViewModel.DravaVikType,
        title: TitleBlock,
        blocks: List<Block>
    ) {
        this.composerType.update { composerType }
        titleBlock.update { title }

        val removeCount = this.blocks.value.size
        // Dropping the full size empties the list, so the null-id replaceBlocks below appends to
        // an empty list.
        this.blocks.update { it.drop(removeCount) }

        val list = if (blocks.isNotEmpty()) {
            mutableListOf<BlockItem>().apply {
                blocks.forEach { block ->
                    composerArticleCreateFactory.fromBlock(block)?.also {
                        add(it)
                    }
                }

                // The check looks at the last incoming Block, not the converted list. An empty
                // paragraph is appended whenever that Block is not a paragraph, listing or quote,
                // so the body ends in editable text.
                if ((blocks.last() is ParagraphBlock).not()
                    && (blocks.last() is ParagraphBlockListing).not()
                    && (blocks.last() is ParagraphBlockQuote).not()
                ) {
                    composerArticleCreateFactory.createParagraph(null, null, null).also {
                        add(it)
                    }
                }
            }
        } else {
            // With no incoming blocks, an article starts with an empty body. Answers and
            // discussions start with one empty paragraph.
            when (composerType) {
                BaseComposerViewModel.DravaVikType.Article -> emptyList()
                is BaseComposerViewModel.DravaVikType.Answer,
                is BaseComposerViewModel.DravaVikType.Discussion -> composerArticleCreateFactory.createParagraph().let {
                    listOf(it)
                }
            }
        }

        // A null id appends, and with no position given the cursor goes through
        // updateValidationState: the end of the last text block, or the end of the title.
        replaceBlocks(id = null, removeCount = removeCount, originalPosition = null, list = list)
    }

    /**
     * Inserts an empty paragraph directly before the block with this id and places the cursor at
     * its start. An unknown id does nothing.
     */
    fun addEmptyParagraphBefore(id: String) {
        val index = blocks.value.indexOfFirst { it.id == id }
        if (index > -1) {
            composerArticleCreateFactory.createParagraph(null, null).also {
                replaceBlocks(
                    id = id,
                    removeCount = 0,
                    originalPosition = CursorPosition(it.id, 0),
                    list = listOf(it)
                )
            }
        }
    }

    /**
     * Clears the title and replaces every block with one new empty paragraph, with the cursor at
     * its start. With no blocks, the first id is null, so the paragraph is simply appended.
     */
    fun resetTitleAndAddBlock() {
        val block = composerArticleCreateFactory.createParagraph()

        titleBlock.update {
            it.copy(
                content = ""
            )
        }

        replaceBlocks(
            id = blocks.value.firstOrNull()?.id,
            originalPosition = CursorPosition(block.id, 0),
            removeCount = blocks.value.size,
            list = listOf(block)
        )
    }

    /**
     * Keeps the listing's prefix, blockId and id and swaps only the lines. Any other block type is
     * ignored. replaceItem moves no cursor and sends no event.
     */
    fun updateListingContents(id: String, contents: List<String>) {
        blocks.value.firstOrNull {
            it.id == id
        }.let {
            it as? BlockItem.ParagraphListing
        }?.also {
            replaceItem(
                id,
                composerArticleCreateFactory.createListing(
                    it.block.prefix,
                    contents,
                    it.block.blockId,
                    id
                )
            )
        }
    }

    /**
     * A newline typed or pasted into the title moves everything after the first newline into the
     * body.
     */
    fun onTitleChanged(id: String, newValue: CharSequence, cursorIndex: Int) {
        val newLineIndex = newValue.indexOf("\n")
        if (newLineIndex != -1) {
            val firstLine = newValue.subSequence(0, newLineIndex)
            val remainingContent = newValue.subSequence(newLineIndex + 1, newValue.length)
            titleBlock.update {
                it.copy(
                    content = firstLine.toString()
                )
            }

            // Picks the first piece that is neither blank nor a separator. Since no original ids
            // are passed here, that index only decides which piece is trimmed.
            splitTextToContents(remainingContent).also {
                val oldBlockIndex = it.indexOfFirst { content ->
                    content.isNotBlank() && content != "<<<<<SEPARATOR<<<<<"
                }
                when {
                    // With several pieces, the new blocks go in front of the first existing block,
                    // or are appended when there is none. The cursor goes to the last new block,
                    // at an offset equal to the last piece's length.
                    hasMultipleContents(it) -> createBlocksFromContents(
                        null,
                        null,
                        it,
                        if (oldBlockIndex < 0) 0 else oldBlockIndex
                    ).also { items ->
                        replaceBlocks(
                            id = blocks.value.firstOrNull()?.id,
                            originalPosition = items.lastOrNull()?.id?.let { lastItemId ->
                                CursorPosition(lastItemId, it.lastOrNull()?.length ?: 0)
                            },
                            removeCount = 0,
                            list = items
                        )
                    }
                    else -> {
                        // With a single piece and a Paragraph first, the moved text is prepended
                        // to it, keeping that paragraph's ids. For example, title "Hello\nWorld"
                        // with first paragraph " foo " gives title "Hello" and paragraph
                        // "World\nfoo", with the cursor at 0.
                        blocks.value.firstOrNull().let { block ->
                            when (block) {
                                is BlockItem.Paragraph -> replaceBlocks(
                                    id = block.id,
                                    originalPosition = CursorPosition(block.id, 0),
                                    removeCount = 1,
                                    list = listOf(
                                        composerArticleCreateFactory.createParagraph(
                                            content = "${remainingContent}\n${block.block.content.trim()}",
                                            blockId = block.block.blockId,
                                            originalDaoId = block.id
                                        )
                                    )
                                )

                                is BlockItem.ParagraphListing,
                                is BlockItem.ParagraphQuote,
                                is BlockItem.Photos,
                                is BlockItem.Separator,
                                is BlockItem.ExternalLinkCreate,
                                is BlockItem.ExternalLink,
                                null -> composerArticleCreateFactory.createParagraph(remainingContent.toString())
                                    .also {
                                        // With any other first block, a new paragraph holding the
                                        // moved text is inserted before it, or appended when the
                                        // body is empty. The cursor goes to its start.
                                        replaceBlocks(
                                            id = block?.id,
                                            originalPosition = CursorPosition(
                                                it.id,
                                                0
                                            ),
                                            removeCount = 0,
                                            list = listOf(it)
                                        )
                                    }
                            }
                        }
                    }
                }
            }
        } else {
            // With no newline only the title changes. The cursor state is left as it is and just
            // the debounced update is scheduled.
            titleBlock.update {
                it.copy(
                    content = newValue.toString()
                )
            }
            emitUpdateDataWithDelay()
        }
    }

    /**
     * Maps pieces to blocks in order. Quote and listing checks come first, then the separator
     * marker. Only the piece at oldBlockIndex that reaches the paragraph branch keeps the original
     * blockId and id. Every other piece gets new ids.
     */
    private fun createBlocksFromContents(
        originalDaoId: String?,
        originalBlockId: String?,
        contents: List<CharSequence>,
        oldBlockIndex: Int
    ): MutableList<BlockItem> {
        return contents.mapIndexed { index, content ->
            when {
                composerUtil.isQuote(content) -> {
                    // The speaker starts at the highlighted span
                    val spanned = content as? Spanned
                    val speakerSpan = spanned?.getSpans(
                        0,
                        content.length,
                        ForegroundColorSpan::class.java
                    )?.firstOrNull {
                        it.foregroundColor == QuoteFormatter.highlightColor()
                    }
                    // A negative span start, or a piece that is not Spanned, puts the split at the
                    // end. The whole piece then becomes quote text and the speaker is empty.
                    val spanStart = spanned?.getSpanStart(speakerSpan)?.takeIf { it >= 0 } ?: content.length

                    val quoteText = content.subSequence(0, spanStart).toString().trim('\n')
                    val speaker = content.subSequence(spanStart, content.length).toString().trim('\n')

                    composerArticleCreateFactory.createQuote(quoteText, speaker, null)
                }
                composerUtil.isListing(content) -> {
                    // A listing piece becomes one line per newline, using prefix "1".
                    composerArticleCreateFactory.createListing("1", content.split("\n"), null)
                }
                content == "<<<<<SEPARATOR<<<<<" -> {
                    composerArticleCreateFactory.createSeparator(null)
                }
                // This piece is trimmed and inherits the original ids. The remaining paragraph
                // pieces keep their text untrimmed.
                index == oldBlockIndex -> composerArticleCreateFactory.createParagraph(
                    content.trim().toString(),
                    originalBlockId,
                    originalDaoId
                )
                else -> composerArticleCreateFactory.createParagraph(content.toString(), null)
            }
        }.toMutableList()
    }

    // Returns the position right after the given block
    private fun indexOfBlock(blockId: String? = currentId): Int {
        // "TITLE" maps to 0, the first block. A found id maps to the next index. A null or unknown
        // id maps to the last index, or to 0 when the body is empty. Callers look up the block at
        // that index and insert before it. Focus on A in [A, B, C] gives index 1, so the insert
        // lands before B. Focus on C gives 3, which finds no block, so the insert is appended.
        return when (blockId) {
            "TITLE" -> 0
            else -> blocks.value.indexOfFirst {
                it.id == blockId
            }.let {
                if (it > -1) {
                    it + 1
                } else {
                    blocks.value.lastIndex.let { lastIndex ->
                        if (lastIndex > -1) {
                            lastIndex
                        } else {
                            0
                        }
                    }
                }
            }
        }
    }

    /**
     * Inserts an empty one-line listing at the focus position and places the cursor at its start.
     */
    fun addListingAfterFocus() {
        composerArticleCreateFactory.createListing("1", listOf(""), null).also {
            val focusedBlock = blocks.value.getOrNull(indexOfBlock())
            replaceBlocks(
                id = focusedBlock?.id,
                originalPosition = CursorPosition(it.id, 0),
                removeCount = 0,
                list = listOf(it)
            )
        }
    }

    /**
     * Inserts an empty quote with an empty speaker at the focus position and places the cursor at
     * its start.
     */
    fun addQuoteAfterFocus() {
        composerArticleCreateFactory.createQuote("", "", null).also {
            val focusedBlock = blocks.value.getOrNull(indexOfBlock())
            replaceBlocks(
                id = focusedBlock?.id,
                originalPosition = CursorPosition(it.id, 0),
                removeCount = 0,
                list = listOf(it)
            )
        }
    }

    /**
     * Adds a WAITING link placeholder followed by an empty paragraph at the focus position,
     * provided one more link fits under the limit. The cursor goes to the placeholder. Otherwise a
     * snackbar event carries the configured maximum.
     */
    fun addExternalLinkItem() {
        if (exceedsBlockLimit(1).not()) {
            val focusedBlock = blocks.value.getOrNull(indexOfBlock())
            val waitingBlock = composerArticleCreateFactory.createLinkPlaceholder(null, ExternalLinkCreateView.State.WAITING)
            val emptyBlock = composerArticleCreateFactory.createParagraph()
            replaceBlocks(
                id = focusedBlock?.id,
                originalPosition = CursorPosition(waitingBlock.id, 0),
                removeCount = 0,
                list = listOf(waitingBlock, emptyBlock)
            )
        } else {
            viewModelScope.launch {
                sendEvent(
                    ViewEvent.ShowErrorSnackBar(
                        contextProvider.context.getString(
                            R.string.create_post__external_link_limit_error,
                            configProvider.config.maxExternalLinkPerArticle.toString()
                        )
                    )
                )
            }
        }
    }

    /**
     * Inserts the photos block and an empty paragraph at the focus position, then starts uploading
     * under the new block's id. The cursor is cleared when the blocks are inserted before another
     * block. When they are appended, the cursor moves to the last text block.
     */
    fun addPhotos(photoList: List<PhotosUploader.PhotoUploadData>) {
        val focusedBlock = blocks.value.getOrNull(indexOfBlock())
        val block = composerArticleCreateFactory.createPhotos(photoList, null, null)
        val emptyBlock = composerArticleCreateFactory.createParagraph()

        replaceBlocks(
            id = focusedBlock?.id,
            originalPosition = null,
            removeCount = 0,
            list = listOf(block, emptyBlock)
        )

        uploadPhotos(block.id, photoList)
    }

    /**
     * Inserts a separator followed by an empty paragraph at the focus position and puts the cursor
     * in that paragraph, so typing can continue below the line.
     */
    fun addSeparatorAndParagraph() {
        val focusedBlock = blocks.value.getOrNull(indexOfBlock())
        val separatorBlock = composerArticleCreateFactory.createSeparator(null)
        val emptyBlock = composerArticleCreateFactory.createParagraph()
        replaceBlocks(
            id = focusedBlock?.id,
            originalPosition = CursorPosition(emptyBlock.id, 0),
            removeCount = 0,
            list = listOf(separatorBlock, emptyBlock)
        )
    }

    /**
     * True only when the id belongs to a block holding a PhotosBlock.
     */
    fun isPhotoItem(id: String): Boolean {
        return blocks.value.any { it.id == id && it.block is PhotosBlock }
    }

    /**
     * Splits the title at a new line: the text before it stays in the title and the text after it
     * moves to the start of the body.
     */
    fun onNewLine(textAfterNewLine: String, textBeforeNewChar: String) {
        titleBlock.update {
            it.copy(
                content = textBeforeNewChar
            )
        }

        val firstBlock = blocks.value.firstOrNull()
        when (firstBlock) {
            is BlockItem.Paragraph -> {
                // Non-blank moved text is merged into the first paragraph, with blank parts
                // dropped and the rest joined by a newline. For example, "there" and "body" become
                // "there\nbody". The paragraph keeps its ids.
                if (textAfterNewLine.isNotBlank()) {
                    val newContent =
                        listOf(textAfterNewLine, firstBlock.block.content).filter { it.isNotBlank() }
                            .joinToString("\n")
                    composerArticleCreateFactory.createParagraph(
                        content = newContent,
                        blockId = firstBlock.block.blockId,
                        originalDaoId = firstBlock.id
                    ).also {
                        replaceBlocks(
                            id = firstBlock.id,
                            originalPosition = CursorPosition(firstBlock.id, 0),
                            removeCount = 1,
                            list = listOf(it)
                        )
                    }
                } else {
                    // Blank moved text changes no block. The cursor just moves to the start of the
                    // first paragraph, and no update event is scheduled.
                    setValidationStateWith(CursorPosition(firstBlock.id, 0))
                }
            }
            else -> {
                // When the body does not start with a paragraph, a new one holding the moved text
                // is inserted before the first block, or appended when the body is empty.
                composerArticleCreateFactory.createParagraph(textAfterNewLine, null, null).also { block ->
                    replaceBlocks(
                        id = firstBlock?.id,
                        originalPosition = CursorPosition(block.id, 0),
                        removeCount = 0,
                        list = listOf(block)
                    )
                }
            }
        }
    }

    /**
     * Keeps the photos, blockId and id and changes only the caption. A non-photo id is ignored.
     * replaceItem moves no cursor and sends no event.
     */
    fun updatePhotoCaption(id: String, caption: String?) {
        blocks.value.firstOrNull {
            it.id == id
        }.let {
            it as? BlockItem.Photos
        }?.also {
            composerArticleCreateFactory.createPhotos(
                it.block.photosSizeM,
                caption,
                it.block.blockId,
                id
            ).also { photoItem ->
                replaceItem(id, photoItem)
            }
        }
    }

    /**
     * "COVER_CAROUSEL" is the id given to the cover row in listItems, so it opens the cover
     * editor. Any other id sends EditPhoto only when it names a Photos block.
     */
    fun onEditPhotos(id: String) {
        if (id == "COVER_CAROUSEL") {
            viewModelScope.launch {
                sendEvent(
                    ViewEvent.EditCover
                )
            }
        } else {
            blocks.value.firstOrNull {
                it.id == id
            }.let {
                it as? BlockItem.Photos
            }?.also {
                viewModelScope.launch {
                    sendEvent(
                        ViewEvent.EditPhoto(id, it.block)
                    )
                }
            }
        }
    }

    /**
     * Gaining focus records the id. Losing focus schedules an update and clears currentId only
     * when it still holds this id. A late focus loss therefore does not erase the focus another
     * item has just gained.
     */
    fun setSelectedItem(id: String, hasFocus: Boolean) {
        if (hasFocus) {
            currentId = id
        } else {
            emitUpdateDataWithDelay()

            if (id == currentId) {
                currentId = null
            }
        }
    }

    /**
     * Replaces the block with the given photos and caption under the same id, clearing the cursor,
     * then uploads the photos again so statuses and URLs are written back.
     */
    fun updatePhotos(id: String, photosBlock: PhotosBlock) {
        replaceBlocks(
            id = id,
            originalPosition = null,
            removeCount = 1,
            list = listOf(
                composerArticleCreateFactory.createPhotos(
                    photosBlock.photosSizeM,
                    photosBlock.photoCaption,
                    photosBlock.blockId,
                    id
                )
            )
        )
        uploadPhotos(id, photosBlock.photosSizeM)
    }

    /**
     * Returns false when the text was split into several blocks, and true otherwise, including
     * when the id is unknown.
     */
    fun onTextChanged(id: String, newValue: CharSequence, cursorIndex: Int): Boolean {
        val index = blocks.value.indexOfFirst { it.id == id }
        if (index > -1) {
            blocks.value.getOrNull(index)?.also { blockItem ->
                splitTextToContents(newValue).also { contents ->
                    if (hasMultipleContents(contents)) {
                        // The first piece that is not a separator keeps the edited block's blockId
                        // and id.
                        val oldBlockIndex = contents.indexOfFirst {
                            it != "<<<<<SEPARATOR<<<<<"
                        }

                        createBlocksFromContents(
                            originalDaoId = blockItem.id,
                            originalBlockId = blockItem.block?.blockId,
                            contents = contents,
                            oldBlockIndex = if (oldBlockIndex < 0) 0 else oldBlockIndex
                        ).also { items ->
                            if (contents.first().lastIndex >= cursorIndex) {
                                replaceBlocks(
                                    id = blockItem.id,
                                    originalPosition = CursorPosition(
                                        items.first().id,
                                        contents.first().length
                                    ),
                                    removeCount = 1,
                                    list = items
                                )
                            } else {
                                replaceBlocks(
                                    id = id,
                                    originalPosition = CursorPosition(items.last().id, 0),
                                    removeCount = 1,
                                    list = items
                                )
                            }
                        }

                        return false
                    } else {
                        // A single piece turns the block into a Paragraph holding the unsplit
                        // text, whatever type it had, keeping its blockId and id. No cursor change
                        // or event follows.
                        replaceItem(
                            id = id,
                            item = composerArticleCreateFactory.createParagraph(
                                content = newValue.toString(),
                                blockId = blockItem.block?.blockId,
                                originalDaoId = blockItem.id
                            )
                        )
                    }
                }
            }
        }

        return true
    }

    /**
     * The first non-null author lets the header list, and so the whole list, start emitting.
     */
    fun setAuthor(authorData: ComposerAccountView.AccountData) {
        this.authorData.update { authorData }
    }

    /**
     * Handles an edit to the start of a block, deciding from the block before it whether to merge
     * or remove.
     */
    fun onItemTextChanged(id: String, newValue: String) {
        val index = blocks.value.indexOfFirst { it.id == id }
        val previousItem = blocks.value.getOrNull(index - 1)

        // The previous paragraph absorbs this block: both trimmed texts are joined by a newline
        // with blanks dropped, and removeCount 2 removes both entries before the merged paragraph
        // is inserted. For example, "foo" and "bar" give "foo\nbar" with the cursor at 4. The
        // cursor offset uses the untrimmed previous length.
        if (previousItem is BlockItem.Paragraph) {
            listOf(previousItem.block.content.trim(), newValue.trim()).filter { it.isNotBlank() }
                .joinToString("\n").also {
                    replaceBlocks(
                        id = previousItem.id,
                        originalPosition = CursorPosition(
                            previousItem.id,
                            previousItem.block.content.length + 1
                        ),
                        removeCount = 2,
                        list = listOf(
                            composerArticleCreateFactory.createParagraph(
                                content = it,
                                blockId = previousItem.block.blockId,
                                originalDaoId = previousItem.id
                            )
                        )
                    )
                }
        } else if (previousItem is BlockItem.ParagraphListing) {
            // After a listing, only an emptied block is removed. The cursor moves to the end of
            // the listing content.
            if (newValue.isBlank()) {
                replaceBlocks(
                    id = id,
                    originalPosition = CursorPosition(
                        previousItem.id,
                        previousItem.block.content.length
                    ),
                    removeCount = 1,
                    list = emptyList()
                )
            }
        } else if (previousItem is BlockItem.ParagraphQuote) {
            // After a quote, an emptied block is removed and the cursor goes to the quote length
            // plus the speaker length.
            if (newValue.isBlank()) {
                replaceBlocks(
                    id = id,
                    originalPosition = CursorPosition(
                        previousItem.id,
                        previousItem.block.content.length + (previousItem.block.speaker?.length ?: 0)
                    ),
                    removeCount = 1,
                    list = emptyList()
                )
            }
        } else if (previousItem is BlockItem.ExternalLink || previousItem is BlockItem.ExternalLinkCreate || previousItem is BlockItem.Photos || previousItem is BlockItem.Separator) {
            // After a link, photos or separator, an emptied block is removed unless it is the last
            // block, which stays as the trailing text field.
            val lastId = blocks.value.lastOrNull()?.id
            if (newValue.isBlank() && id != lastId) {
                replaceBlocks(id = id, originalPosition = null, removeCount = 1, list = emptyList())
            }
        } else if (previousItem == null) {
            // With nothing before it, a first paragraph is kept. Any other first block, or an
            // unknown id, goes through removeItem.
            when (blocks.value.getOrNull(index)) {
                is BlockItem.Paragraph -> {
                }
                is BlockItem.ExternalLink,
                is BlockItem.ExternalLinkCreate,
                is BlockItem.ParagraphListing,
                is BlockItem.ParagraphQuote,
                is BlockItem.Photos,
                is BlockItem.Separator,
                null -> removeItem(id)
            }
        }
    }

    /**
     * Rebuilds the listing with the new prefix, keeping its lines and ids. Non-listing ids are
     * ignored.
     */
    fun updatePrefix(id: String, prefix: String) {
        blocks.value.firstOrNull {
            it.id == id
        }.let {
            it as? BlockItem.ParagraphListing
        }?.also {
            replaceBlocks(
                id = id,
                originalPosition = null,
                removeCount = 1,
                list = listOf(
                    composerArticleCreateFactory.createListing(
                        prefix,
                        it.block.contents,
                        it.block.blockId,
                        id
                    )
                )
            )
            clearValidationState()
        }
    }

    fun setCover(block: CoverBlock?) {
        coverBlock.update { block }
    }

    /**
     * Only ExternalLink blocks are changed: the link data is copied with the new CTA caption,
     * keeping blockId and id.
     */
    fun updateCta(ctaDaoId: String, cce: CtaCaptionEnum?) {
        val index = blocks.value.indexOfFirst {
            it.id == ctaDaoId
        }

        if (index > -1) {
            blocks.value.getOrNull(index).let {
                it as? BlockItem.ExternalLink
            }?.also {
                replaceBlocks(
                    id = it.id,
                    originalPosition = null,
                    removeCount = 1,
                    list = listOf(
                        composerArticleCreateFactory.createExternalLink(
                            it.block.externalLinkDao.copy(
                                ctaCaption = cce
                            ),
                            it.block.blockId,
                            it.id
                        )
                    )
                )
            }
        }
    }

    fun setTopics(topics: List<TopicData>) {
        this.topics.update { topics }
    }

    /**
     * Returns the first error message found, or null when the content can be sent. The
     * type-specific checks run first, then each block's own validation, then the total length,
     * then the link count.
     */
    fun getValidationError(context: Context): String? {
        val config = configProvider.config

        when (composerType.value) {
            // An article needs a cover with at least one photo, every cover photo COMPLETE, and a
            // non-blank title within the configured maximum.
            BaseComposerViewModel.DravaVikType.Article -> {
                if (coverBlock.value?.photosSizeM.isNullOrEmpty()) {
                    return context.getString(R.string.create_post__error_cover_photo_empty)
                }

                val photos = coverBlock.value?.photosSizeM
                    ?: return context.getString(R.string.create_post__photo_album_error_uploading)

                if (photos.any { it.uploadStatus != UploadStatus.COMPLETE }) {
                    return context.getString(R.string.create_post__photo_album_error_uploading)
                }

                if (titleBlock.value.content.isBlank()) {
                    return context.getString(R.string.create_post__error_title_empty)
                }

                titleBlock.value.validateData(
                    context,
                    config.configValidationMaxTextArticleTitle
                )?.also {
                    return it
                }
            }
            is BaseComposerViewModel.DravaVikType.Answer,
            is BaseComposerViewModel.DravaVikType.Discussion -> {
                // Answers and discussions need the first block to be a paragraph with non-blank
                // text. Any other first block fails here.
                val rawParagraph = blocks.value.firstOrNull()
                val paragraph = rawParagraph as? BlockItem.Paragraph

                if (paragraph?.block?.content.isNullOrBlank()) {
                    return context.getString(R.string.create_post__paragraph_error)
                }
            }
        }

        // The total counts the title, the content of text blocks and photo captions. Links and
        // separators add nothing. For example, title 10, paragraph 100 and caption 5 give 115.
        var totalLength = titleBlock.value.content.length

        blocks.value.forEach {
            when (it) {
                is BlockItem.Paragraph -> {
                    it.block.validateData(context, config.blockInputText)?.also { error -> return error }

                    totalLength += it.block.content.length
                }
                is BlockItem.ParagraphListing -> {
                    it.block.validateData(context, config.blockInputText)?.also { error -> return error }

                    totalLength += it.block.content.length
                }
                is BlockItem.ParagraphQuote -> {
                    it.block.validateData(context, config.blockInputText)?.also { error -> return error }

                    totalLength += it.block.content.length
                }
                is BlockItem.Photos -> {
                    it.block.validateData(context, config.blockInputText)?.also { error -> return error }

                    totalLength += it.block.photoCaption?.length ?: 0
                }
                is BlockItem.ExternalLinkCreate -> {
                    // A link still in placeholder form, whether waiting, pending or failed, blocks
                    // sending at once.
                    return context.getString(R.string.create_post__link_url_error_uploading)
                }
                is BlockItem.ExternalLink,
                is BlockItem.Separator -> {
                }
            }
        }

        if (totalLength > configProvider.config.articleText) {
            return contextProvider.context.getString(
                R.string.create_post__article_limit_error,
                configProvider.config.articleText.formatNumber(),
                totalLength.formatNumber()
            )
        }

        // No extra count is passed here, so only the links already present are compared with the
        // maximum.
        if (exceedsBlockLimit()) {
            return contextProvider.context.getString(
                R.string.create_post__external_link_limit_error,
                configProvider.config.maxExternalLinkPerArticle.toString()
            )
        }
        return null
    }

    /**
     * indexOfBlock(id) gives the block that follows id, and the empty paragraph is inserted before
     * it. For the last block this finds nothing, so the paragraph is appended. The cursor goes to
     * the new paragraph.
     */
    fun addEmptyParagraphAfter(id: String) {
        val nextBlock = blocks.value.getOrNull(indexOfBlock(id))
        val emptyBlock = composerArticleCreateFactory.createParagraph()
        replaceBlocks(
            id = nextBlock?.id,
            originalPosition = CursorPosition(emptyBlock.id, 0),
            removeCount = 0,
            list = listOf(emptyBlock)
        )
    }

    /**
     * Keeps the existing blockId when the id is found. replaceItem ignores an id that is absent.
     */
    fun updateQuote(id: String, text: String, speaker: String) {
        blocks.value.firstOrNull { it.id == id }.let {
            it?.block?.blockId
        }.also {
            replaceItem(
                id,
                composerArticleCreateFactory.createQuote(
                    text,
                    speaker,
                    it,
                    id
                )
            )
        }
    }

    /**
     * The cover row id sends a DeleteCover event instead of editing blocks. Any other id removes
     * one block and clears the cursor.
     */
    fun removeItem(id: String) {
        if (id == "COVER_CAROUSEL") {
            viewModelScope.launch {
                sendEvent(ViewEvent.DeleteCover)
            }
        } else {
            replaceBlocks(id = id, originalPosition = null, removeCount = 1, list = emptyList())
        }
    }

    /**
     * Builds a single text: the title and a newline, then each block's text followed by a blank
     * line. Photos and link placeholders add nothing. A link adds its URL and a separator adds
     * dashes.
     */
    fun buildPlainText(): CharSequence {
        val spannableString = SpannableStringBuilder()

        spannableString.append(titleBlock.value.content)
        spannableString.append("\n")

        blocks.value.forEach { blockItem ->
            when (blockItem) {
                is BlockItem.ExternalLink -> blockItem.block.externalLinkDao.url
                is BlockItem.ExternalLinkCreate -> null
                is BlockItem.Paragraph -> blockItem.block.content
                is BlockItem.ParagraphListing -> {
                    // Lines are joined with newlines and each line gets a bullet span (gap width
                    // 10) over its own range. For ["ab", "c"] the text is "ab\nc" with spans [0,
                    // 2) and [3, 4); the + 1 skips the newline.
                    var startIndex = 0
                    blockItem.block.contents.let {
                        it.joinToString("\n").let { string ->
                            SpannableString(string)
                        }.also { ss ->
                            it.forEach { string ->
                                val targetIndex = startIndex + string.length
                                val span = BulletSpan(
                                    10,
                                )
                                ss.setSpan(
                                    span,
                                    startIndex,
                                    targetIndex,
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                )
                                startIndex = targetIndex + 1
                            }
                        }
                    }
                }
                is BlockItem.ParagraphQuote -> {
                    QuoteFormatter.format(
                        blockItem.block.content,
                        blockItem.block.speaker
                    )
                }
                is BlockItem.Photos -> null
                is BlockItem.Separator -> "-----"
            }?.also {
                spannableString.append(it)
                spannableString.append("\n\n")
            }
        }

        return spannableString
    }

    /**
     * Marks the block PENDING with the URL, waits for awaitComments on the URL, then replaces the
     * block under the same id. A failure gives an ERROR placeholder with the message. A success
     * gives an ExternalLink built from the response. If the block is removed meanwhile,
     * replaceBlocks finds no index and leaves the list unchanged.
     */
    fun createExternalLink(id: String, url: String) {
        viewModelScope.launch {
            replaceBlocks(
                id = id,
                originalPosition = null,
                removeCount = 1,
                list = listOf(
                    composerArticleCreateFactory.createLinkPlaceholder(
                        url,
                        ExternalLinkCreateView.State.PENDING,
                        id
                    )
                )
            )

            val result = articleManager.awaitComments(url)
            when (result) {
                is GraphqlClient.Result.Failure -> replaceBlocks(
                    id = id,
                    originalPosition = null,
                    removeCount = 1,
                    list = listOf(
                        composerArticleCreateFactory.createLinkPlaceholder(
                            url,
                            ExternalLinkCreateView.State.ERROR,
                            id,
                            result.error.message
                        )
                    )
                )
                is GraphqlClient.Result.Success -> replaceBlocks(
                    id = id,
                    originalPosition = null,
                    removeCount = 1,
                    list = listOf(
                        composerArticleCreateFactory.createExternalLink(
                            result.response as ExternalLinkDao,
                            null,
                            id
                        )
                    )
                )
            }
        }
    }

    /**
     * Link placeholders carry no Block, so mapNotNull leaves them out of the data sent.
     */
    fun buildUpdateDataEvent(): ViewEvent.UpdateData {
        return ViewEvent.UpdateData(
            titleBlock.value,
            blocks.value.mapNotNull { it.block }
        )
    }

    /**
     * One-shot events sent to the view.
     */
    sealed class ViewEvent : ComposerViewEvent() {
        data object DeleteCover : ViewEvent()
        data object EditCover : ViewEvent()
        data class EditPhoto(val id: String, val photosBlock: PhotosBlock) : ViewEvent()
        data class ShowErrorSnackBar(val error: String) : ViewEvent()
        data class UpdateData(val title: TitleBlock, val blocks: List<Block>) : ViewEvent()
    }

    /**
     * Pairs a list id with its Block. The id drives every lookup in this class, and block is null
     * only for a link that is still being created.
     */
    sealed class BlockItem(open val id: String, open val block: Block?) {
        data class Paragraph(override val id: String, override val block: ParagraphBlock) :
            BlockItem(id, block)

        data class ParagraphListing(
            override val id: String,
            override val block: ParagraphBlockListing
        ) :
            BlockItem(id, block)

        data class ParagraphQuote(
            override val id: String,
            override val block: ParagraphBlockQuote
        ) :
            BlockItem(id, block)

        data class ExternalLink(
            override val id: String,
            override val block: ExternalLinkBlock
        ) :
            BlockItem(id, block)

        /**
         * Placeholder for a link being added: state tracks waiting, pending or error. url and
         * error stay null until they are known.
         */
        data class ExternalLinkCreate(
            override val id: String,
            val state: ExternalLinkCreateView.State,
            val url: String?,
            val error: String?
        ) :
            BlockItem(id, null)

        data class Photos(override val id: String, override val block: PhotosBlock) :
            BlockItem(id, block)

        data class Separator(override val id: String, override val block: SeparatorBlock) :
            BlockItem(id, block)
    }
}
