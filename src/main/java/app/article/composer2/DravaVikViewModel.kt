/*
 * Holds the editable state of a post composer (title, cover, topics, author, composer type and an
 * ordered list of content blocks) and turns it into the rows shown by ComposerAdapter. Editor
 * callbacks such as onTextChanged, onParagraphChanged and mergeWithPrevious split or merge text
 * into blocks. Most structural changes go through replaceBlocks, which edits the list, sets or
 * clears the cursor target in resourceState and schedules a debounced save. contentState builds
 * the header rows from author, type, topics and cover, and items adds the title row and one row
 * per block. Saves, snackbar errors and cover or photo edit requests leave as ComposerAction
 * events through sendRequest, and validateBeforePublish checks the whole draft against the remote
 * config limits.
 */
package app.article.composer2

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BulletSpan
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.viewModelScope
import app.base.ActionEvent
import app.base.ListLoaderViewModel
import app.composer.blocks.BulletQuoteFormatter
import app.stat2.SinkManager
import com.meltatra.longtunman.R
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
import com.meltatra.longtunman.feature.composer.post.util.CtaBlock
import com.meltatra.longtunman.feature.composer.post.util.SeparatorBlock
import com.meltatra.longtunman.feature.composer.post.util.TitleBlock
import com.meltatra.longtunman.feature.menu.model.BaseMenuData
import com.meltatra.longtunman.feature.menu.model.MenuViewData
import com.meltatra.longtunman.feature.newComposer.base.viewModel.BaseComposerViewModel.DravaVikType
import com.meltatra.longtunman.feature.newComposer.base.viewModel.BaseComposerViewModel.Sentiment
import com.meltatra.longtunman.feature.topic.data.TopicData
import com.meltatra.longtunman.manager.PhotosUploader
import com.meltatra.longtunman.manager.data.ArticleCommentRepository
import app.normebex.CoverBlockView
import app.normebex.ExternalLinkView
import app.normebex.PhotoBlockView
import app.normebex.QuestionBlockView
import app.normebex.StockInfoView
import app.normebex.TitleInputView
import app.paging.Resources2 as Resource
import app.paging.Resources2
import app.article.composer.CursorViewState
import apollo.cache.CachePolicy
import text.regex.splitByRegex
import app.auth.flow.UploadStatus
import app.article.teaser.QuoteFormatter
import context.ContextProvider
import app.injection2.AppConfig
import app.schema.InvestSecurityArticleSentiment
import app.schema.TopicStatusEnum
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.meltatra.longtunman.feature.composer.post.adapter.DravaVikAdapter as ComposerAdapter
import app.graphql4.GraphqlClient
import app.composer.ComposerBlockMapper
import app.config5.RemoteConfigRepository
import app.topic.menu2.TopicMenuView
import pm.ListItemModel as ComposerItem
import app.question.QuestionDataSource
import app.question.QuestionRepository
import app.error.ErrorInfo
import app.error.ErrorMapper
import format.formatNumber

/**
 * Extends ListLoaderViewModel but loads nothing itself: fetchItems returns null and hasMoreItems
 * is false, so the displayed list comes only from items through getItemsFlow.
 */
class DravaVikViewModel(
    private val articleManager: ArticleCommentRepository,
    private val composerUtil: BulletQuoteFormatter,
    private val composerArticleCreateFactory: ComposerBlockMapper,
    private val questionManager: QuestionRepository,
    private val contextProvider: ContextProvider,
    private val configProvider: RemoteConfigRepository,
    private val photosUploader: PhotosUploader,
    sinkManager: SinkManager,
) : ListLoaderViewModel(sinkManager) {
    /**
     * Pairs an id with the Block it shows, and every lookup, replace and cursor target uses that
     * id. Only ExternalLinkCreate carries no Block, so createUpdateData leaves it out of a save
     * and validateBeforePublish rejects a draft that still holds one.
     */
    sealed class ComposerBlock(private val initialId: String, open val block: Block?) {
        abstract val id: String

        data class ExternalLink(override val id: String, override val block: ExternalLinkBlock) : ComposerBlock(id, block)
        /**
         * Link row that is still being entered or resolved; its state, url and error come from the
         * createStateBlock calls in addExternalLinkBlock and createExternalLink.
         */
        data class ExternalLinkCreate(override val id: String, val state: ExternalLinkView.LinkState, val url: String?, val error: String?) : ComposerBlock(id, null)
        data class Paragraph(override val id: String, override val block: ParagraphBlock) : ComposerBlock(id, block)
        data class ParagraphListing(override val id: String, override val block: ParagraphBlockListing) : ComposerBlock(id, block)
        data class ParagraphQuote(override val id: String, override val block: ParagraphBlockQuote) : ComposerBlock(id, block)
        data class Photos(override val id: String, override val block: PhotosBlock) : ComposerBlock(id, block)
        data class Separator(override val id: String, override val block: SeparatorBlock) : ComposerBlock(id, block)
    }

    /**
     * Current cursor target, null until the first cursor update. items combines it only as a
     * refresh trigger, and currentResource exposes it to callers.
     */
    private val resourceState = MutableStateFlow<Resource<CursorViewState>?>(null)
    private val composerType = MutableStateFlow<DravaVikType>(DravaVikType.Article)
    /**
     * Stays null until setAuthorData; contentState filters out nulls, so no rows are built before
     * an author is set.
     */
    private val authorData: MutableStateFlow<ComposerAccountView.Data?> = MutableStateFlow(null)

    private val topics = MutableStateFlow<List<TopicData>>(emptyList())
    private val coverBlock = MutableStateFlow<CoverBlock?>(null)
    private val titleBlock = MutableStateFlow<TitleBlock>(TitleBlock(""))
    /**
     * Events handed to sendRequest. UpdateData carries the draft for saving, and the others ask
     * for a cover edit, a photo edit, a cover removal or an error snackbar.
     */
    sealed class ComposerAction : ActionEvent() {
        data object DeleteCover : ComposerAction()
        data object EditCover : ComposerAction()
        data class EditPhoto(val id: String, val photosBlock: PhotosBlock) : ComposerAction()
        data class UpdateData(val title: TitleBlock, val blocks: List<Block>) : ComposerAction()
        data class ShowErrorSnackBar(val error: String) : ComposerAction()
    }

    private val titleFlow = titleBlock.asStateFlow()

    /**
     * Pending debounced save; each scheduleSave call cancels it and replaces it.
     */
    private var saveJob: Job? = null
    /**
     * Id of the block that last reported focus, possibly "TITLE". indexOfBlock uses it as the
     * default anchor for inserts, and onFocusChanged clears it.
     */
    private var focusedBlockId: String? = null

    /**
     * Turns topics into removable menu entries; an entry is marked available only when its status
     * is published, and the row also carries the configured per-content topic maximum.
     */
    private fun createTopicItem(topics: List<TopicData>): ComposerItem {
        val menuItems = topics.map { data ->
            BaseMenuData.RemovableMenuData(
                MenuViewData.NotSupportLocalizationData(
                    data.topicId,
                    data.topicName,
                    null,
                    isAvailable = data.topicStatusEnum == TopicStatusEnum.published,
                )
            )
        }
        return ComposerItem(
            "TOPIC",
            ComposerAdapter.ItemType.TOPIC,
            TopicMenuView.Data(menuItems, configProvider.config.maxTopicPerContent),
        )
    }

    // Saves the current draft shortly after the last change
    private fun scheduleSave() {
        // Cancelling the previous job makes this a debounce: three edits 100 ms apart produce one
        // UpdateData, sent 300 ms after the third. The data is built when the delay ends, so it
        // holds the latest title and blocks.
        saveJob?.cancel()
        saveJob = viewModelScope.launch {
            delay(300)
            sendRequest(createUpdateData())
        }
    }

    /**
     * Ordered content blocks below the title. Each change copies the list before editing it, so
     * the StateFlow always receives a new value.
     */
    private val blocks = MutableStateFlow<List<ComposerBlock>>(emptyList())

    /**
     * Header rows rebuilt whenever the author, type, topics or cover change. The sharing stays
     * active for 5 s after the last collector leaves and starts as an empty list.
     */
    private val contentState: StateFlow<List<ComposerItem>> = combine(
        authorData.filterNotNull(),
        composerType,
        topics,
        coverBlock,
    ) { author, type, topicList, cover ->
        buildList {
            // The author row always comes first, whatever the composer type.
            add(ComposerItem("AUTHOR", ComposerAdapter.ItemType.AUTHOR, author))
            when (type) {
                is DravaVikType.Answer -> {
                    // The question is fetched inside the combine transform, so for an Answer
                    // composer every emission of any of the four inputs asks for it again, with
                    // CachePolicy.CacheFirst.
                    val response = questionManager.fetchQuestion(type.questionId, false, false, CachePolicy.CacheFirst)
                    val questionResult: GraphqlClient.Result<String> = when (response) {
                        is GraphqlClient.Result.Failure -> GraphqlClient.Result.Failure(response.source, response.error)
                        is GraphqlClient.Result.Success -> try {
                            // A null title becomes a Failure with a conversion message rather than
                            // an empty question row.
                            val title = response.response.questionFragment.questionTeaserFragment.title
                            if (title != null) {
                                GraphqlClient.Result.Success(response.source, title)
                            } else {
                                GraphqlClient.Result.Failure(
                                    response.source,
                                    ErrorInfo("Conversion Error\nsource:\t${response.source}\nfromType:\t${QuestionDataSource.QuestionResult::class.java}\ntoType:\t${String::class.java}"),
                                )
                            }
                        } catch (e: Throwable) {
                            // In debug builds the exception is also rethrown on the main thread
                            // through a posted Handler, where it is uncaught; in all builds it is
                            // mapped to an ErrorInfo Failure.
                            if (AppConfig.isDebug) {
                                Handler(Looper.getMainLooper()).post { throw e }
                            }
                            GraphqlClient.Result.Failure(response.source, ErrorMapper.fromThrowable(e))
                        }
                    }
                    // On failure the error goes to sendResult and neither the topic row nor the
                    // question row is added, which leaves only the author row.
                    when (questionResult) {
                        is GraphqlClient.Result.Failure -> sendResult(questionResult.error)
                        is GraphqlClient.Result.Success -> {
                            add(createTopicItem(topicList))
                            add(
                                ComposerItem(
                                    "QUESTION",
                                    ComposerAdapter.ItemType.QUESTION,
                                    QuestionBlockView.Data(questionResult.response),
                                )
                            )
                        }
                    }
                }
                DravaVikType.Article -> {
                    // A cover with at least one photo is shown as a carousel with the id
                    // "COVER_CAROUSEL", which editPhotos and removeBlock recognise. A null or
                    // empty cover shows the cover creator instead.
                    if (cover != null && cover.photosSizeM.isNotEmpty()) {
                        add(
                            ComposerItem(
                                "COVER_CAROUSEL",
                                ComposerAdapter.ItemType.COVER_CAROUSEL,
                                PhotoBlockView.Data(
                                    "COVER_CAROUSEL",
                                    "::NoStatTarget::",
                                    null,
                                    null,
                                    false,
                                    cover.photosSizeM,
                                    0,
                                )
                            )
                        )
                    } else {
                        add(
                            ComposerItem(
                                "COVER_CREATOR",
                                ComposerAdapter.ItemType.COVER_CREATOR,
                                CoverBlockView.Data()
                            )
                        )
                    }
                    add(createTopicItem(topicList))
                }
                is DravaVikType.Discussion -> {
                    add(createTopicItem(topicList))
                    // Maps the composer sentiment onto the schema enum; no sentiment yields null
                    // in the stock info row.
                    val sentiment = when (type.sentiment) {
                        Sentiment.BEARISH -> InvestSecurityArticleSentiment.bearish
                        Sentiment.BULLISH -> InvestSecurityArticleSentiment.bullish
                        null -> null
                    }
                    add(
                        ComposerItem(
                            "STOCK_INFO",
                            ComposerAdapter.ItemType.STOCK_INFO,
                            StockInfoView.Data(
                                ArticleStockInfoView.Data(
                                    type.investId,
                                    type.symbol,
                                    type.country,
                                    sentiment,
                                    type.previousClosePrice,
                                    statTarget = "::NoStatTarget::"
                                )
                            )
                        )
                    )
                }
            }
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = emptyList()
    )

    /**
     * Full row list: header rows, then the title row for articles, then one display row per block.
     */
    val items: StateFlow<List<ComposerItem>> = combine(
        contentState,
        composerType,
        resourceState,
    ) { contentItems, type, _ ->
        buildList {
            addAll(contentItems)
            when (type) {
                // Only the Article type has an editable title row; its text and maximum length
                // come from titleBlock and the remote config.
                DravaVikType.Article -> add(
                    ComposerItem(
                        "TITLE",
                        ComposerAdapter.ItemType.TITLE,
                        TitleInputView.Data(
                            "TITLE",
                            titleBlock.value.content,
                            configProvider.config.configValidationMaxTextArticleTitle,
                            R.string.article__title_hint,
                        )
                    )
                )
                is DravaVikType.Answer, is DravaVikType.Discussion -> Unit
            }
            // blocks and titleBlock are read by value and are not combined, so a change to them
            // appears only when contentState, composerType or resourceState next emits.
            // replaceBlocks always ends by updating resourceState, but replaceBlock does not.
            addAll(blocks.value.map { composerArticleCreateFactory.toDisplayItem(it) })
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = emptyList()
    )

    fun updateListingContents(
        id: String,
        contents: List<String>,
    ) {
        // Acts only on listing blocks and keeps their prefix, blockId and id. Any other block
        // type, or an unknown id, is ignored. It goes through replaceBlock, so it neither moves
        // the cursor nor schedules a save.
        when (val composerBlock = blocks.value.find { it.id == id }) {
            is ComposerBlock.ParagraphListing -> {
                replaceBlock(
                    id,
                    composerArticleCreateFactory.createParagraphListingBlock(
                        composerBlock.block.prefix,
                        contents,
                        composerBlock.block.blockId,
                        id,
                    )
                )
            }
            else -> {}
        }
    }

    /**
     * Handles edits in the title field. A line break moves everything after the first break into
     * the body, and any text without a break simply becomes the title.
     */
    fun onTextChanged(
        id: String,
        newValue: CharSequence,
        cursorIndex: Int,
    ) {
        // Check for line break in newValue
        val lineBreakIndex = newValue.indexOf("\n")
        // Example: "Hello\nWorld" sets the title to "Hello", and "World" is then split and placed
        // at the top of the body.
        if (lineBreakIndex != -1) {
            // First line is title
            val titleText = newValue.subSequence(0, lineBreakIndex)
            val restOfText = newValue.subSequence(lineBreakIndex + 1, newValue.length)
            titleBlock.update { it.copy(content = titleText.toString()) }
            val contents = splitIntoParagraphs(restOfText)

            // Several chunks, or a single chunk with bullet or quote spans, become separate
            // blocks. A single plain chunk is merged with the first paragraph instead.
            if (hasMultiBlockContent(contents)) {
                // The first chunk that is neither blank nor a separator is the one buildBlocks
                // trims; the ids passed with it are null, so every new block gets fresh ids.
                val focusIndex = contents.indexOfFirst { it.isNotBlank() && it != "<<<<<SEPARATOR<<<<<" }.takeIf { it >= 0 } ?: 0

                val newBlocks = buildBlocks(null, null, contents, focusIndex)
                // The new blocks go in front of the current first block; the range of 0 removes
                // nothing. The cursor lands at the end of the last new block.
                val removeIndex = blocks.value.firstOrNull()?.id
                val cursorViewState = newBlocks.lastOrNull()?.let { composerBlock ->
                    CursorViewState(composerBlock.id, contents.lastOrNull()?.length ?: 0)
                }
                replaceBlocks(removeIndex, cursorViewState, 0, newBlocks)
            } else {
                when (val firstItem = blocks.value.firstOrNull()) {
                    is ComposerBlock.Paragraph -> {
                        val focusBlockId = firstItem.id
                        val cursorViewState = CursorViewState(firstItem.id, 0)
                        // Prepend the rest of the text to the first paragraph
                        val updateContent = firstItem.block.content.trim()
                        // The moved text goes before the first paragraph's trimmed content, joined
                        // by a newline. The paragraph keeps its blockId and id, and the cursor
                        // goes to its start.
                        replaceBlocks(focusBlockId, cursorViewState, 1, listOf(composerArticleCreateFactory.createParagraphBlock(restOfText.toString() + "\n" + updateContent, firstItem.block.blockId, firstItem.id)))
                    }
                    else -> {
                        // When the first block is not a paragraph, a new one is inserted in front
                        // of it. An empty list gets the paragraph appended instead.
                        val newBlock = composerArticleCreateFactory.createParagraphBlock(restOfText.toString())
                        val focusBlockId = firstItem?.id
                        val cursorViewState = CursorViewState(newBlock.id, 0)
                        replaceBlocks(focusBlockId, cursorViewState, 0, listOf(newBlock))
                    }
                }
            }
        } else {
            // This path does not go through replaceBlocks, so the save is scheduled here.
            titleBlock.update { it.copy(content = newValue.toString()) }
            scheduleSave()
        }
    }

    /**
     * Maps each chunk to a block by checking quote spans first, then bullet spans, then the
     * separator marker, then plain text. Only the chunk at oldBlockIndex keeps originalBlockId and
     * originalDaoId, and only that chunk's text is trimmed.
     */
    private fun buildBlocks(originalDaoId: String?, originalBlockId: String?, contents: List<CharSequence>, oldBlockIndex: Int): List<ComposerBlock> {
        return contents.mapIndexed { index, content ->
            if (composerUtil.hasQuoteSpans(content)) {
                val spanned = content as? Spanned
                val quoteColorSpan = spanned?.getSpans(0, content.length, ForegroundColorSpan::class.java)?.firstOrNull {
                    it.foregroundColor == QuoteFormatter.getQuoteColor()
                }
                // The quote split point is the start of the first span coloured with the quote
                // colour. Text before it becomes the quote text and text after it the second part,
                // both with surrounding newlines trimmed. A missing span, or unspanned text, puts
                // the whole chunk in the first part.
                val qi = if (spanned != null) {
                    spanned.getSpanStart(quoteColorSpan).takeIf { it >= 0 } ?: content.length
                } else {
                    content.length
                }
                composerArticleCreateFactory.createParagraphQuoteBlock(
                    content.subSequence(0, qi).toString().trim('\n'),
                    content.subSequence(qi, content.length).toString().trim('\n'),
                    null,
                )
            } else if (composerUtil.hasBulletSpans(content)) {
                // Bulleted text becomes a listing with prefix "1", one entry per line.
                composerArticleCreateFactory.createParagraphListingBlock("1", content.split("\n"), null)
            } else if (content == "<<<<<SEPARATOR<<<<<") {
                composerArticleCreateFactory.createSeparatorBlock(null)
            } else if (index == oldBlockIndex) {
                composerArticleCreateFactory.createParagraphBlock(content.trim().toString(), originalBlockId, originalDaoId)
            } else {
                composerArticleCreateFactory.createParagraphBlock(content.toString(), null)
            }
        }.toMutableList()
    }

    // Position right after the given block, used as the insertion point for new blocks
    private fun indexOfBlock(blockId: String? = focusedBlockId): Int {
        // The title row comes before all blocks, so inserting after it means position 0.
        if (blockId == "TITLE") {
            return 0
        }
        // A known block gives the position just after it. Example: focus on the block at index 2
        // returns 3, so callers insert in front of the block now at 3, which places the new block
        // right after the focused one.
        val index = blocks.value.indexOfFirst { it.id == blockId }.takeIf { it > -1 }
        if (index != null) {
            return index + 1
        }
        // With no match, including no focus at all, this returns the last index, so inserts go in
        // front of the last block. An empty list returns 0.
        return blocks.value.lastIndex.takeIf { it > -1 } ?: 0
    }

    /**
     * Swaps one block in place. An unknown id changes nothing, and neither the cursor nor a save
     * is touched.
     */
    private fun replaceBlock(id: String, composerBlock: ComposerBlock) {
        val targetIndex = blocks.value.indexOfFirst { it.id == id }
        if (targetIndex > -1) {
            blocks.update { list ->
                list.toMutableList().apply {
                    set(targetIndex, composerBlock)
                }
            }
        }
    }

    /**
     * Central edit step. With a known id, it removes up to replaceRange blocks starting at that
     * block, then inserts the new blocks at the same index. An unknown id only clears the cursor.
     * A null id appends the new blocks and ignores replaceRange.
     */
    private fun replaceBlocks(id: String?, cursorViewState: CursorViewState?, replaceRange: Int, newComposerBlocks: List<ComposerBlock>) {
        id?.let { blockId ->
            val targetIndex = blocks.value.indexOfFirst { it.id == blockId }
            if (targetIndex > -1) {
                blocks.update { list ->
                    list.toMutableList().apply {
                        // Each removal shifts the next block into targetIndex, so repeating
                        // removeAt takes consecutive blocks. The range check stops at the end of
                        // the list, so an oversized range only empties the tail.
                        repeat(replaceRange) {
                            if (targetIndex in indices) {
                                removeAt(targetIndex)
                            }
                        }
                        addAll(targetIndex, newComposerBlocks)
                    }
                }
                // setCursor returns Unit, so clearCursor runs only when no cursor state was given.
                cursorViewState?.let(::setCursor) ?: clearCursor()
            } else {
                clearCursor()
            }
        } ?: run {
            // After appending without a given cursor, the cursor goes to the end of the last text
            // block, or to the title.
            blocks.update { list ->
                list.toMutableList().apply {
                    addAll(newComposerBlocks)
                }
            }
            (cursorViewState?.let(::setCursor) ?: updateCursorPosition())
        }
        // Every path, including the unknown-id path that changes nothing, schedules a save.
        scheduleSave()
    }

    private fun setCursor(cursorViewState: CursorViewState) {
        resourceState.update {
            Resources2.of(cursorViewState)
        }
    }

    private fun clearCursor() {
        resourceState.update {
            Resource(null)
        }
    }

    /**
     * Puts the cursor at the end of the last paragraph, listing or quote block. Without one, it
     * goes to the end of the title under the id "TITLE".
     */
    private fun updateCursorPosition() {
        val cursorIndex = blocks.value.indexOfLast {
            it.block is ParagraphBlock || it.block is ParagraphBlockListing || it.block is ParagraphBlockQuote
        }.takeIf { it > -1 }
        if (cursorIndex != null) {
            // A listing is measured as its lines joined by newlines: ["ab", "cde"] gives
            // "ab\ncde", offset 6. Non-text blocks give 0, but the search above already limits the
            // result to text blocks.
            val count = when (val block = blocks.value.getOrNull(cursorIndex)?.block) {
                is ExternalLinkBlock -> 0
                is ParagraphBlock -> block.content.length
                is ParagraphBlockListing -> block.contents.joinToString("\n").length
                is ParagraphBlockQuote -> block.content.length
                is PhotosBlock, is SeparatorBlock, is CtaBlock, null -> 0
            }
            resourceState.update {
                Resources2.of(CursorViewState(blocks.value[cursorIndex].id, count))
            }
        } else {
            resourceState.update {
                Resources2.of(CursorViewState("TITLE", titleBlock.value.content.length))
            }
        }
    }

    /**
     * A single chunk counts as multi-block only if it holds bullet or quote spans. An empty list
     * gives false.
     */
    private fun hasMultiBlockContent(contents: List<CharSequence>): Boolean {
        return if (contents.size == 1) {
            val content = contents.first()
            composerUtil.hasBulletSpans(content) || composerUtil.hasQuoteSpans(content)
        } else contents.size > 1
    }

    /**
     * Normalises separators, bullets and quotes in that order before splitting on blank lines. Any
     * part matching the separator-line pattern is replaced by the separator marker.
     */
    private fun splitIntoParagraphs(content: CharSequence): List<CharSequence> {
        val normalized = composerUtil.normalizeSeparators(content)
        val wrapped = composerUtil.normalizeBullets(normalized)
        val quoted = composerUtil.normalizeQuotes(wrapped)

        val parts = quoted.splitByRegex(BulletQuoteFormatter.getBlankLinesRegex())
        val result = parts.map { if (BulletQuoteFormatter.getSeparatorLineRegex().matches(it)) "<<<<<SEPARATOR<<<<<" else it }.toMutableList()
        // Pad a leading or trailing separator with an empty entry
        if (result.firstOrNull() == "<<<<<SEPARATOR<<<<<") {
            // Example: ["<<<<<SEPARATOR<<<<<", "text"] becomes ["", "<<<<<SEPARATOR<<<<<",
            // "text"], so buildBlocks emits an empty paragraph before the separator.
            result.add(0, "")
        }
        if (result.lastOrNull() == "<<<<<SEPARATOR<<<<<") {
            result.add("")
        }
        return result
    }

    /**
     * Uploads in a coroutine and, when finished, rebuilds the photos block from the upload
     * results, keeping its caption, blockId and id.
     */
    private fun uploadPhotosFor(
        blockId: String,
        items: List<PhotosUploader.PhotoUploadData>
    ) {
        viewModelScope.launch {
            val uploaded = photosUploader.uploadPhotosSuspend(
                items,
                photosUploader.providerName,
                null
            )
            // Results still marked LOADING leave the block unchanged.
            if (uploaded.any { it.uploadStatus == UploadStatus.LOADING }) {
                return@launch
            }
            // Stops if the block was removed, or no longer holds photos, while the upload ran. The
            // replace passes no cursor, so it clears the cursor.
            val current = blocks.value.firstOrNull { it.id == blockId } as? ComposerBlock.Photos
                ?: return@launch
            replaceBlocks(
                blockId,
                null,
                1,
                listOf(
                    composerArticleCreateFactory.createPhotosBlock(
                        uploaded,
                        current.block.photoCaption,
                        current.block.blockId,
                        blockId
                    )
                )
            )
        }
    }

    fun setAuthorData(authorData: ComposerAccountView.Data) {
        this.authorData.update {
            authorData
        }
    }

    fun setCoverBlock(coverBlock: CoverBlock?) {
        this.coverBlock.update { coverBlock }
    }

    fun setTopics(topics: List<TopicData>) {
        this.topics.update { topics }
    }

    /**
     * Resets type and title, converts the stored blocks, and drops any that toComposerBlock maps
     * to null.
     */
    fun loadContent(composerType: DravaVikType, title: TitleBlock, blocks: List<Block>) {
        this.composerType.update { composerType }
        titleBlock.update { title }
        val size = this.blocks.value.size
        val newBlocks = if (blocks.isNotEmpty()) {
            buildList {
                addAll(blocks.mapNotNull { composerArticleCreateFactory.toComposerBlock(it) })
                val lastBlock = blocks.lastOrNull()
                // The check looks at the last input Block. If it is not paragraph, listing or
                // quote text, an empty paragraph is appended so there is a text block to type into
                // at the end.
                if (lastBlock !is ParagraphBlock && lastBlock !is ParagraphBlockListing && lastBlock !is ParagraphBlockQuote) {
                    add(composerArticleCreateFactory.createParagraphBlock(null, null, null))
                }
            }
        } else {
            // An empty article starts with no blocks; answers and discussions start with one empty
            // paragraph, which validateBeforePublish later requires to be filled.
            when (composerType) {
                DravaVikType.Article -> emptyList()
                is DravaVikType.Answer, is DravaVikType.Discussion -> listOf(composerArticleCreateFactory.createParagraphBlock())
            }
        }
        // With a null id, replaceBlocks appends newBlocks after any blocks already held and
        // ignores the size argument. The cursor then moves to the last text block or the title.
        replaceBlocks(null, null, size, newBlocks)
    }

    fun insertEmptyParagraphAfter(id: String) {
        // An unknown id returns without change. Otherwise the new empty paragraph is inserted at
        // that block's position, with the cursor at its start.
        blocks.value.firstOrNull { it.id == id } ?: return
        val newBlock = composerArticleCreateFactory.createParagraphBlock(null, null)
        replaceBlocks(id, CursorViewState(newBlock.id, 0), 0, listOf(newBlock))
    }

    fun insertListingAfterFocus() {
        // An empty listing with prefix "1" and one blank line.
        val newBlock = composerArticleCreateFactory.createParagraphListingBlock("1", listOf(""), null)
        // Anchors on the block after the focused one, so the new block lands right after the
        // focus. When that position is past the end, the null id appends it.
        val focusBlockId = blocks.value.getOrNull(indexOfBlock())?.id
        replaceBlocks(focusBlockId, CursorViewState(newBlock.id, 0), 0, listOf(newBlock))
    }

    fun insertPlaceholderAfterFocus() {
        val newBlock = composerArticleCreateFactory.createParagraphQuoteBlock("", "", null)
        val focusBlockId = blocks.value.getOrNull(indexOfBlock())?.id
        replaceBlocks(focusBlockId, CursorViewState(newBlock.id, 0), 0, listOf(newBlock))
    }

    fun insertSeparatorAfterFocus() {
        val focusBlockId = blocks.value.getOrNull(indexOfBlock())?.id
        val newBlock = composerArticleCreateFactory.createSeparatorBlock(null)
        val paragraph = composerArticleCreateFactory.createParagraphBlock()
        // A paragraph follows the separator so typing can continue below it, and the cursor is
        // placed there.
        replaceBlocks(focusBlockId, CursorViewState(paragraph.id, 0), 0, listOf(newBlock, paragraph))
    }

    fun addExternalLinkBlock() {
        // Adding one more link must stay within the limit. Example: a maximum of 3 with 3 links,
        // finished or pending, gives 3 + 1 > 3, so the snackbar is shown.
        if (!exceedsExternalLinkLimit(1)) {
            val focusBlockId = blocks.value.getOrNull(indexOfBlock())?.id
            // A WAITING link row is followed by an empty paragraph, and the cursor goes to the
            // link row.
            val newBlock = composerArticleCreateFactory.createStateBlock(null, ExternalLinkView.LinkState.WAITING)
            val paragraph = composerArticleCreateFactory.createParagraphBlock()
            replaceBlocks(focusBlockId, CursorViewState(newBlock.id, 0), 0, listOf(newBlock, paragraph))
            return
        }
        viewModelScope.launch {
            val error = contextProvider.getContext().getString(
                R.string.create_post__external_link_limit_error,
                configProvider.config.maxExternalLinkPerArticle.toString(),
            )
            sendRequest(ComposerAction.ShowErrorSnackBar(error))
        }
    }

    fun addPhotos(photoList: List<PhotosUploader.PhotoUploadData>) {
        val focusBlockId = blocks.value.getOrNull(indexOfBlock())?.id
        val block = composerArticleCreateFactory.createPhotosBlock(photoList, null, null)
        val paragraph = composerArticleCreateFactory.createParagraphBlock()
        // No cursor is given: if the anchor block is found, the cursor is cleared; if the blocks
        // were appended, it moves to the last text block. The upload starts after the block is in
        // the list, so uploadPhotosFor can find it by id.
        replaceBlocks(focusBlockId, null, 0, listOf(block, paragraph))
        uploadPhotosFor(block.id, photoList)
    }

    fun isPhotosBlock(id: String): Boolean {
        return blocks.value.any { it.id == id && it.block is PhotosBlock }
    }

    /**
     * Called with the title text split at a new line break: the part before becomes the title, and
     * the part after moves into the body.
     */
    fun onTitleLineBreak(textAfterNewLine: String, textBeforeNewChar: String) {
        titleBlock.update { it.copy(content = textBeforeNewChar) }
        when (val firstItem = blocks.value.firstOrNull()) {
            is ComposerBlock.Paragraph -> {
                // Non-blank moved text is placed in front of the first paragraph's content, joined
                // by a newline. Blank parts are dropped, so an empty paragraph takes just the
                // moved text.
                if (textAfterNewLine.isNotBlank()) {
                    val content = listOf(textAfterNewLine, firstItem.block.content)
                        .filter { it.isNotBlank() }
                        .joinToString("\n")
                    replaceBlocks(
                        firstItem.id,
                        CursorViewState(firstItem.id, 0),
                        1,
                        listOf(composerArticleCreateFactory.createParagraphBlock(content, firstItem.block.blockId, firstItem.id))
                    )
                    return
                }
                // With nothing to move, focus only jumps to the start of the first paragraph. No
                // save is scheduled here.
                setCursor(CursorViewState(firstItem.id, 0))
            }
            else -> {
                // Without a leading paragraph, a new one holding the moved text (even blank text)
                // is inserted in front of the first block, or appended to an empty list.
                val newBlock = composerArticleCreateFactory.createParagraphBlock(textAfterNewLine, null, null)
                replaceBlocks(firstItem?.id, CursorViewState(newBlock.id, 0), 0, listOf(newBlock))
            }
        }
    }

    /**
     * Rebuilds the photos block with the new caption, keeping its photos, blockId and id. Other
     * block types are ignored. No save is scheduled here, so the caption is saved by a later
     * scheduleSave, for example on focus loss.
     */
    fun updatePhotoCaption(id: String, text: String?) {
        val photos = blocks.value.find { it.id == id } as? ComposerBlock.Photos
        if (photos != null) {
            replaceBlock(
                id,
                composerArticleCreateFactory.createPhotosBlock(photos.block.photosSizeM, text, photos.block.blockId, id)
            )
        }
    }

    fun editPhotos(id: String) {
        // "COVER_CAROUSEL" is the id of the cover carousel row built in contentState, so it asks
        // for a cover edit instead of a block edit.
        if (id == "COVER_CAROUSEL") {
            viewModelScope.launch {
                sendRequest(ComposerAction.EditCover)
            }
            return
        }
        val photos = blocks.value.find { it.id == id } as? ComposerBlock.Photos
        if (photos != null) {
            viewModelScope.launch {
                sendRequest(ComposerAction.EditPhoto(id, photos.block))
            }
        }
    }

    /**
     * Losing focus triggers a save.
     */
    fun onFocusChanged(id: String, isFocus: Boolean) {
        if (isFocus) {
            focusedBlockId = id
        } else {
            scheduleSave()
            // The id is cleared only if it is still the recorded one. If the new field's focus
            // gain arrives before the old field's loss, the new focus is kept.
            if (id == focusedBlockId) {
                focusedBlockId = null
            }
        }
    }

    /**
     * Handles edits inside a body paragraph. Returns false when the text was split into several
     * blocks, and true otherwise, including for an unknown id.
     */
    fun onParagraphChanged(id: String, newValue: CharSequence, cursorIndex: Int): Boolean {
        val index = blocks.value.indexOfFirst { it.id == id }.takeIf { it > -1 }
        if (index != null) {
            val composerBlock = blocks.value.getOrNull(index) ?: return true
            val contents = splitIntoParagraphs(newValue)
            if (hasMultiBlockContent(contents)) {
                // The first chunk that is not a separator keeps the edited block's blockId and id.
                val focusIndex = contents.indexOfFirst { it != "<<<<<SEPARATOR<<<<<" }.takeIf { it >= 0 } ?: 0
                val newBlocks = buildBlocks(composerBlock.id, composerBlock.block?.blockId, contents, focusIndex)
                // If the cursor is within the first chunk, it goes to the end of the first new
                // block; otherwise it goes to the start of the last one. Example: a first chunk of
                // length 5 with cursorIndex 3 gives 4 >= 3, so offset 5 in the first block;
                // cursorIndex 8 moves it to the last block.
                if (contents.first().lastIndex >= cursorIndex) {
                    replaceBlocks(composerBlock.id, CursorViewState(newBlocks.first().id, contents.first().length), 1, newBlocks)
                } else {
                    replaceBlocks(id, CursorViewState(newBlocks.last().id, 0), 1, newBlocks)
                }
                return false
            }
            // Single plain text is stored as a plain paragraph with the same ids, whatever type
            // the block had. replaceBlock leaves the cursor and the save alone.
            replaceBlock(
                id,
                composerArticleCreateFactory.createParagraphBlock(newValue.toString(), composerBlock.block?.blockId, composerBlock.id)
            )
        }
        return true
    }

    /**
     * Replaces the block with the edited photos while keeping its id, then uploads those photos
     * again; the upload result replaces the block once none are still loading.
     */
    fun replacePhotosBlock(id: String, photosBlock: PhotosBlock) {
        replaceBlocks(
            id,
            null,
            1,
            listOf(composerArticleCreateFactory.createPhotosBlock(photosBlock.photosSizeM, photosBlock.photoCaption, photosBlock.blockId, id))
        )
        uploadPhotosFor(id, photosBlock.photosSizeM)
    }

    fun mergeWithPrevious(id: String, newValue: String) {
        val index = blocks.value.indexOfFirst { it.id == id }
        when (val previous = blocks.value.getOrNull(index - 1)) {
            is ComposerBlock.Paragraph -> {
                // Joins the trimmed texts with a newline and replaces both blocks with one.
                // Example: previous "abc" and new "de" give "abc\nde", with the cursor at 3 + 1 =
                // 4, the start of the moved text, measured on the untrimmed previous content.
                val content = listOf(previous.block.content.trim(), newValue.trim())
                    .filter { it.isNotBlank() }
                    .joinToString("\n")
                replaceBlocks(
                    previous.id,
                    CursorViewState(previous.id, previous.block.content.length + 1),
                    2,
                    listOf(composerArticleCreateFactory.createParagraphBlock(content, previous.block.blockId, previous.id))
                )
            }
            is ComposerBlock.ParagraphListing -> {
                // A listing or quote absorbs nothing. Only a blank current block is removed, and
                // the cursor goes to the end of the previous block; for a quote that end also
                // counts the speaker length.
                if (newValue.isBlank()) {
                    replaceBlocks(id, CursorViewState(previous.id, previous.block.content.length), 1, emptyList())
                }
            }
            is ComposerBlock.ParagraphQuote -> {
                if (newValue.isBlank()) {
                    replaceBlocks(
                        id,
                        CursorViewState(previous.id, previous.block.content.length + (previous.block.speaker?.length ?: 0)),
                        1,
                        emptyList()
                    )
                }
            }
            is ComposerBlock.ExternalLink, is ComposerBlock.ExternalLinkCreate, is ComposerBlock.Photos, is ComposerBlock.Separator -> {
                // After a link, photo or separator block, a blank current block is removed unless
                // it is the last block, which keeps a text block at the end.
                val lastBlockId = blocks.value.lastOrNull()?.id
                if (newValue.isBlank() && id != lastBlockId) {
                    replaceBlocks(id, null, 1, emptyList())
                }
            }
            // There is no previous block (first block or unknown id). A paragraph stays, and
            // anything else is removed through removeBlock.
            null -> {
                when (blocks.value.getOrNull(index)) {
                    is ComposerBlock.Paragraph -> Unit
                    else -> removeBlock(id)
                }
            }
        }
    }

    fun removeBlock(id: String) {
        // The cover carousel is not in blocks, so its removal is requested as DeleteCover.
        if (id == "COVER_CAROUSEL") {
            viewModelScope.launch {
                sendRequest(ComposerAction.DeleteCover)
            }
            return
        }
        replaceBlocks(id, null, 1, emptyList())
    }

    /**
     * Each step replaces the block with this id: first with a PENDING row, then with an ERROR row
     * holding the error message, or with a finished link built from the response. If the block is
     * removed while awaiting, the later replace finds nothing and only clears the cursor.
     */
    fun createExternalLink(
        id: String,
        url: String
    ) {
        viewModelScope.launch {
            val externalLinkCreateBlockItem = composerArticleCreateFactory.createStateBlock(url, ExternalLinkView.LinkState.PENDING, id)
            replaceBlocks(id, null, 1, listOf(externalLinkCreateBlockItem))
            when (val result = articleManager.awaitComments(url)) {
                is GraphqlClient.Result.Failure -> {
                    val stateBlock = composerArticleCreateFactory.createStateBlock(
                        url,
                        ExternalLinkView.LinkState.ERROR,
                        id,
                        result.error.message,
                    )
                    replaceBlocks(id, null, 1, listOf(stateBlock))
                }
                is GraphqlClient.Result.Success -> {
                    val block = composerArticleCreateFactory.createExternalLinkBlock(result.response, null, id)
                    replaceBlocks(id, null, 1, listOf(block))
                }
            }
        }
    }

    /**
     * Builds a spanned copy of the draft: the title and a newline, then each block's text followed
     * by a blank line. Pending links and photo blocks add nothing, and a separator is written as
     * "-----".
     */
    fun getSelectedText(): CharSequence {
        val stringBuilder = SpannableStringBuilder()
        stringBuilder.append(titleBlock.value.content)
        stringBuilder.append("\n")
        blocks.value.forEach { item ->
            when (item) {
                is ComposerBlock.ExternalLink -> item.block.externalLinkDao.url
                is ComposerBlock.ExternalLinkCreate -> null
                is ComposerBlock.Paragraph -> item.block.content
                is ComposerBlock.ParagraphListing -> {
                    val content = item.block.contents.joinToString("\n")
                    SpannableString(content).apply {
                        var cursor = 0
                        // One BulletSpan per line; the position advances past the line and its
                        // joining newline. Example: ["ab", "cde"] gets spans [0,2) and [3,6).
                        item.block.contents.forEach { paragraph ->
                            val next = cursor + paragraph.length
                            setSpan(BulletSpan(10), cursor, next, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                            cursor = next + 1
                        }
                    }
                }
                is ComposerBlock.ParagraphQuote -> QuoteFormatter.buildQuoteSpan(
                    item.block.content,
                    item.block.speaker,
                )
                is ComposerBlock.Photos -> {
                    null
                }
                is ComposerBlock.Separator -> {
                    "-----"
                }
            }?.let {
                stringBuilder.append(it)
                stringBuilder.append("\n\n")
            }
        }
        return stringBuilder
    }

    /**
     * Clears the title and replaces every block with one empty paragraph. The range equals the
     * list size starting at the first block. With no blocks, the null id appends the paragraph.
     */
    fun createBlankParagraph() {
        val newBlock = composerArticleCreateFactory.createParagraphBlock()
        titleBlock.update { it.copy(content = "") }
        val focusBlockId = blocks.value.firstOrNull()?.id
        replaceBlocks(focusBlockId, CursorViewState(newBlock.id, 0), blocks.value.size, listOf(newBlock))
    }

    override fun getItemsFlow(): Flow<List<Any>> = items

    override fun hasMoreItems() = false

    /**
     * Snapshot used for saving; blocks with no Block (pending links) are left out.
     */
    fun createUpdateData(): ComposerAction.UpdateData {
        return ComposerAction.UpdateData(
            titleBlock.value,
            blocks.value.mapNotNull { it.block }
        )
    }

    fun currentResource(): Resource<CursorViewState>? = resourceState.value

    override suspend fun fetchItems(): Nothing? = null

    override fun releaseResources() {

    }

    /**
     * Keeps the existing blockId. For an unknown id, blockId is null and replaceBlock ignores the
     * new block.
     */
    fun updateQuoteBlock(id: String, text: String, speaker: String) {
        val blockId = blocks.value.find { it.id == id }?.block?.blockId
        val newBlock = composerArticleCreateFactory.createParagraphQuoteBlock(text, speaker, blockId, id)
        replaceBlock(id, newBlock)
    }

    /**
     * Rebuilds the listing with the new prefix and the same lines and ids; non-listing blocks are
     * ignored.
     */
    fun updateListingPrefix(id: String, prefix: String) {
        val cBlock = blocks.value.find { it.id == id }
        if (cBlock is ComposerBlock.ParagraphListing) {
            replaceBlocks(id, null, 1, listOf(composerArticleCreateFactory.createParagraphListingBlock(prefix, cBlock.block.contents, cBlock.block.blockId, id)))
            clearCursor()
        }
    }

    /**
     * Only finished external link blocks take a call-to-action caption; it is set on a copy of
     * their link data.
     */
    fun updateCtaCaption(ctaDaoId: String, cta: CtaCaptionEnum?) {
        val index = blocks.value.indexOfFirst { it.id == ctaDaoId }
        if (index > -1) {
            when (val cBlock = blocks.value.getOrNull(index)) {
                is ComposerBlock.ExternalLink -> {
                    replaceBlocks(cBlock.id, null, 1, listOf(
                        composerArticleCreateFactory.createExternalLinkBlock(cBlock.block.externalLinkDao.copy(cta = cta), cBlock.block.blockId, cBlock.id)
                    ))
                }
                else -> null
            }
        }
    }

    /**
     * Returns the first error message found, or null when the draft can be published.
     * Type-specific checks run first, then per-block checks, then the total length and link count.
     */
    fun validateBeforePublish(context: Context): String? {
        val config = configProvider.config
        when (composerType.value) {
            DravaVikType.Article -> {
                // Cover photo and title
                val items = coverBlock.value?.photosSizeM
                if (items.isNullOrEmpty()) {
                    return context.getString(R.string.create_post__error_cover_photo_empty)
                }
                // Every cover photo must have COMPLETE upload status; a photo still uploading or
                // failed blocks publishing.
                if (coverBlock.value?.photosSizeM?.all { it.uploadStatus == UploadStatus.COMPLETE } != true) {
                    return context.getString(R.string.create_post__photo_album_error_uploading)
                }
                if (titleBlock.value.content.isBlank()) {
                    return context.getString(R.string.create_post__error_title_empty)
                }
                val error = titleBlock.value.validateData(context, config.configValidationMaxTextArticleTitle)
                if (error != null) return error
            }
            is DravaVikType.Answer, is DravaVikType.Discussion -> {
                // Answers and discussions need a non-blank plain paragraph as their first block.
                val content = (blocks.value.firstOrNull() as? ComposerBlock.Paragraph)?.block?.content
                if (content == null || content.isBlank()) {
                    return context.getString(R.string.create_post__paragraph_error)
                }
            }
        }
        // The total counts the title, text blocks and photo captions. Example: a 10-character
        // title, a 100-character paragraph and a 5-character caption give 115.
        var totalLength = titleBlock.value.content.length
        blocks.value.forEach { cBlock ->
            when (cBlock) {
                is ComposerBlock.Paragraph -> {
                    val error = cBlock.block.validateData(context, config.maxMeldeTraPerArticle)
                    if (error != null) return error
                    totalLength += cBlock.block.content.length
                }
                is ComposerBlock.ParagraphListing -> {
                    val error = cBlock.block.validateData(context, config.maxMeldeTraPerArticle)
                    if (error != null) return error
                    totalLength += cBlock.block.content.length
                }
                is ComposerBlock.ParagraphQuote -> {
                    val error = cBlock.block.validateData(context, config.maxMeldeTraPerArticle)
                    if (error != null) return error
                    totalLength += cBlock.block.content.length
                }
                is ComposerBlock.Photos -> {
                    val error = cBlock.block.validateData(context, config.maxMeldeTraPerArticle)
                    if (error != null) return error
                    totalLength += cBlock.block.photoCaption?.length ?: 0
                }
                is ComposerBlock.ExternalLinkCreate -> {
                    // A link row that is still pending or in error stops publishing regardless of
                    // other content.
                    return context.getString(R.string.create_post__link_url_error_uploading)
                }
                is ComposerBlock.ExternalLink, is ComposerBlock.Separator -> Unit
            }
        }
        // Both numbers are formatted for the message. A total equal to the maximum still passes.
        if (totalLength > configProvider.config.maxArticlePerSeries) {
            return contextProvider.getContext().getString(
                R.string.create_post__article_limit_error,
                configProvider.config.maxArticlePerSeries.formatNumber(),
                totalLength.formatNumber(),
            )
        }
        if (exceedsExternalLinkLimit()) {
            return contextProvider.getContext().getString(
                R.string.create_post__external_link_limit_error,
                configProvider.config.maxExternalLinkPerArticle.toString(),
            )
        }
        return null
    }

    /**
     * indexOfBlock gives the position after the block with this id. A new empty paragraph goes in
     * front of the block found there, or is appended when that position is past the end, and the
     * cursor moves to it.
     */
    fun deleteBlock(id: String) {
        val index = indexOfBlock(id)
        val currentBlock = blocks.value.getOrNull(index)
        val updatedBlock = composerArticleCreateFactory.createParagraphBlock()
        replaceBlocks(currentBlock?.id, CursorViewState(updatedBlock.id, 0), 0, listOf(updatedBlock))
    }

    /**
     * Counts finished and pending link blocks alike, plus additionalBlockCount. Only a count
     * strictly above the configured maximum is over the limit.
     */
    private fun exceedsExternalLinkLimit(additionalBlockCount: Int = 0): Boolean {
        val currentCount = blocks.value.count {
            when (it) {
                is ComposerBlock.ExternalLink -> true
                is ComposerBlock.ExternalLinkCreate -> true
                else -> false
            }
        }
        return currentCount + additionalBlockCount > configProvider.config.maxExternalLinkPerArticle
    }

}
