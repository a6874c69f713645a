/*
 * Keeps the post composer's ordered blocks in the inherited items list (author, optional cover,
 * topics, a type-specific header, then paragraphs, listings, quotes, separators, links and photo
 * carousels) and turns editor callbacks into edits on that list. Most edits follow one path: find
 * a block by id or by the focused block, then replace, insert or remove it, then call refresh.
 * refresh keeps a trailing text block, resubmits the list and pushes title, cover and body to the
 * flow view model. Photo uploads and link lookups run on the io scheduler and answer on the main
 * thread. They are tracked per block id, so replacing or deleting a block cancels its work. Blocks
 * inserted before the first load are queued and merged in by loadItems.
 */
package com.meltatra.longtunman.feature.composer.post.vm

import ak.locationIdOf
import ak.locationNameOf
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BulletSpan
import android.text.style.ForegroundColorSpan
import android.text.style.QuoteSpan
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.schema.ArticleStatus as ArticleSaveStatus
import app.schema.PageOfficialAccountTypeEnum as AuthorStatus
import app.schema.InvestSecurityArticleSentiment as StockSentiment
import app.schema.TopicStatusEnum as TopicStatus
import com.branotix.core.model.AuthorType
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.article.view.cache.content.ExternalLinkContent
import com.meltatra.longtunman.common.article.viewData.CtaCaptionEnum
import com.meltatra.longtunman.feature.composer.flow.activity.ComposerActivity
import com.meltatra.longtunman.feature.composer.flow.view.ComposerAccountItemView
import com.meltatra.longtunman.feature.composer.flow.view.ComposerAccountView
import com.meltatra.longtunman.feature.composer.post.adapter.DravaVikAdapter.ItemType
import com.meltatra.longtunman.feature.composer.post.util.CoverBlock
import com.meltatra.longtunman.feature.composer.post.util.PhotosBlock
import com.meltatra.longtunman.feature.menu.model.BaseMenuData
import com.meltatra.longtunman.feature.menu.model.MenuViewData
import com.meltatra.longtunman.feature.newComposer.base.viewModel.BaseComposerViewModel
import com.meltatra.longtunman.feature.topic.data.TopicData
import com.meltatra.longtunman.manager.PhotosUploader
import com.meltatra.longtunman.manager.data.ArticleDataManager
import app.article.teaser.QuoteFormatter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import jr.TopicItem
import app.config5.RemoteConfigRepository as ConfigProvider
import io.reactivex.disposables.Disposable
import app.composer.factory.ComposerItemFactory
import app.feed.dao.SyteVanItemContent as FeedItemData
import om.findItem
import pi.BlockMenuBottomSheet
import pm.ListItemModel as ComposerBlockItem
import qm.ComposerItemData
import rr.ComposerUtil
import rr.PhotosUploaderUtil
import app.composer.blocks.toBlock
import app.composer.blocks.toCoverBlock
import rr.toTitle
import format.formatNumber
import sr.ExternalLinkCreatorItem
import sr.ListingItem
import sr.ParagraphItem
import sr.PhotoCarouselItem
import sr.QuoteItem
import sr.TitleItem
import app.injection2.ApplicationHolder
import tr.AccountSelectionEvent
import tr.BlockMenuEvent
import tr.ComposerLoadedEvent
import tr.CtaCaptionEvent
import app.article.composer.CursorViewState as CursorPosition
import tr.EditCoverEvent
import tr.EditPhotosEvent
import tr.FocusChangeEvent
import tr.LinkClickEvent
import app.stat2.SinkManager
import app.photo.PhotoInfoUtils
import app.auth.flow.UploadStatus
import event.Event
import event.toEvent
import vm.BaseFeedViewModel
import app.analytics.ExternalAnalyticsUtil
import x5.splitByPattern
import context.ContextProvider
import ym.LocationManager
import java.util.Calendar

class BditDravaVikFragmentFragmentVM(
    private val composerUtil: ComposerUtil,
    private val factory: ComposerItemFactory,
    private val articleManager: ArticleDataManager,
    private val photosUploaderUtil: PhotosUploaderUtil,
    private val photosUploader: PhotosUploader,
    private val configProvider: ConfigProvider,
    private val contextProvider: ContextProvider,
    private val locationManager: LocationManager,
    sinkManager: SinkManager,
    externalAnalyticsUtil: ExternalAnalyticsUtil
) : BaseFeedViewModel(sinkManager, externalAnalyticsUtil), DravaVikItemListener {
    /**
     * LiveData channels the screen observes. All of them except focusChange are written with
     * setValue, which LiveData accepts only on the main thread.
     */
    override val accountSelection: MutableLiveData<AccountSelectionEvent> = MutableLiveData()
    override val ctaCaption: MutableLiveData<CtaCaptionEvent> = MutableLiveData()
    override val composerLoaded: MutableLiveData<ComposerLoadedEvent> = MutableLiveData()
    override val editPhotos: MutableLiveData<EditPhotosEvent> = MutableLiveData()
    override val editCover: MutableLiveData<Event<EditCoverEvent>> = MutableLiveData()
    override val blockMenu: MutableLiveData<BlockMenuEvent> = MutableLiveData()
    override val focusChange: MutableLiveData<FocusChangeEvent> = MutableLiveData()
    override val addTopic: MutableLiveData<Event<Boolean>> = MutableLiveData()
    override val showAddContent: MutableLiveData<Event<Boolean>> = MutableLiveData()
    override val linkClick: MutableLiveData<Event<LinkClickEvent>> = MutableLiveData()
    /**
     * Private writable source behind the read-only errorMessage below; it carries the external
     * link limit message.
     */
    private val errorMessageEvent: MutableLiveData<Event<String>> = MutableLiveData()
    val errorMessage: LiveData<Event<String>> = errorMessageEvent
    /**
     * Caret request as block id and offset. It is written only through setCursor and reset by
     * clearCursorPosition.
     */
    var cursorPosition: CursorPosition? = null
        private set
    /**
     * Set by onFocusChanged. insertIndex uses it as the anchor for new blocks, and loadItems uses
     * it to place queued ones.
     */
    var focusedBlockId: String? = null
    /**
     * Must be assigned before loadItems, refresh or any edit runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var flow: DravaVikFlowViewModel
    /**
     * Running upload or link lookup subscriptions, keyed by block id, so one block's work can be
     * cancelled without touching the rest.
     */
    private val uploadDisposables: HashMap<String, Disposable> = HashMap()
    private var scrollPosition: Int = 0
    /**
     * Blocks inserted before the first load finished; loadItems merges them into the new list and
     * clears this queue.
     */
    private val pendingItems: ArrayList<FeedItemData> = ArrayList()

    private fun hasBulletSpan(content: CharSequence): Boolean {
        // Checks the whole text range. Plain strings that are not Spanned carry no spans and give
        // false.
        val spans = (content as? Spanned)?.getSpans(0, content.length, BulletSpan::class.java)
        return spans != null && spans.isNotEmpty()
    }

    private fun hasQuoteSpan(content: CharSequence): Boolean {
        // Same check for QuoteSpan. Together with hasBulletSpan it decides whether a single part
        // must become a quote or listing block.
        val spans = (content as? Spanned)?.getSpans(0, content.length, QuoteSpan::class.java)
        return spans != null && spans.isNotEmpty()
    }

    private fun showCtaCaption(id: String, caption: CtaCaptionEnum?) {
        // Asks the screen for the call-to-action caption picker of a link block. Both the CTA
        // click and the caption click handlers route here when the id is known.
        ctaCaption.setValue(CtaCaptionEvent(blockId = id, caption = caption))
    }

    private fun showBlockMenu(id: String) {
        // Only link, separator and photo carousel blocks get a menu. Unknown ids, items with a
        // null view type and all other types return without posting an event.
        val block = findBlock(id) ?: return
        val itemType = block.viewType as ItemType? ?: return
        val menuType = when (itemType) {
            ItemType.EXTERNAL_LINK_LARGE, ItemType.EXTERNAL_LINK_SMALL -> BlockMenuBottomSheet.Data.Option.Type.LINK
            ItemType.SEPARATOR -> BlockMenuBottomSheet.Data.Option.Type.SEPARATOR
            ItemType.PHOTO_CAROUSEL -> BlockMenuBottomSheet.Data.Option.Type.PHOTO
            else -> null
        }
        if (menuType != null) {
            blockMenu.setValue(BlockMenuEvent(blockId = id, blockType = menuType))
        }
    }

    private fun refresh() {
        // Shared tail of every structural edit. The trailing paragraph is ensured first, so both
        // the submitted list and the synced article contain it. syncArticle(true) then hands
        // title, cover and body to flow with a state update.
        ensureTrailingParagraph()
        submitItems(smoothScroll = false)
        syncArticle(true)
    }

    private fun replaceBlock(replaceIndex: Int, replaceData: FeedItemData, cursorIndex: Int? = null) {
        // A negative index, which the index lookups return for a missing id, makes this a no-op. A
        // non-negative index must lie inside the list, or removeAt throws. Any upload or link
        // lookup registered under the old block's id is disposed first, so its callback cannot
        // overwrite the new block. When cursorIndex is given, the caret moves into the new block.
        if (replaceIndex >= 0) {
            val oldBlock = items.getOrNull(replaceIndex)
            if (oldBlock != null) {
                uploadDisposables.remove(oldBlock.id)?.dispose()
            }
            items.removeAt(replaceIndex)
            items.add(replaceIndex, replaceData)
            if (cursorIndex != null) {
                setCursor(replaceData, cursorIndex)
            }
        }
    }

    private fun canChangeIdentity(): Boolean {
        // Read from flow data on every call, so author blocks built later reflect the current
        // flag.
        return flow.data.flowData.canChangeIdentity
    }

    // The composer always ends with an editable paragraph or title
    private fun ensureTrailingParagraph() {
        // An empty list is left alone. Otherwise a non-text last block gets an empty paragraph
        // after it, because insertBlock adds at index + 1. The caret goes to offset 0 of the new
        // paragraph, except after photo carousels, listings, quotes and link creators, where
        // cursorPosition is left unchanged.
        val lastBlock = items.lastOrNull() ?: return
        when (lastBlock.viewType as ItemType) {
            ItemType.PARAGRAPH, ItemType.TITLE -> {}
            else -> {
                val cursorIndex = when (lastBlock.viewType as ItemType) {
                    ItemType.PHOTO_CAROUSEL,
                    ItemType.PARAGRAPH_BLOCK_LISTING,
                    ItemType.PARAGRAPH_BLOCK_QUOTE,
                    ItemType.EXTERNAL_LINK_CREATOR -> null
                    else -> 0
                }
                insertBlock(items.lastIndex, factory.createParagraph("", null), cursorIndex)
            }
        }
    }

    private fun shouldSplitContents(contents: List<CharSequence>): Boolean {
        // A single part splits only when it carries a quote or bullet span, so it can become a
        // quote or listing block. Two or more parts always split, and an empty list never does.
        // For example, ["a", marker, "b"] splits, while ["plain"] does not.
        if (contents.size == 1) {
            val content = contents.first()
            return hasQuoteSpan(content) || hasBulletSpan(content)
        }
        return contents.size > 1
    }

    private fun splitContent(content: CharSequence): MutableList<CharSequence> {
        // Text and spans are normalized and separators are marked through composerUtil. The result
        // is then split on the separator pattern, and each part matching the separator regex is
        // replaced by the marker string.
        val normalized = composerUtil.markSeparators(composerUtil.normalizeSpans(composerUtil.normalizeText(content)))
        val list = splitByPattern(normalized, ComposerUtil.separatorPattern()).map { part ->
            if (ComposerUtil.separatorRegex().matches(part)) "<<<<<SEPARATOR<<<<<" else part
        }.toMutableList()
        // A marker at either edge gets an empty part added beside it, so an edge separator always
        // has a text part on both sides: [marker, "x"] becomes ["", marker, "x"].
        if (list.firstOrNull() == "<<<<<SEPARATOR<<<<<") {
            list.add(0, "")
        }
        if (list.lastOrNull() == "<<<<<SEPARATOR<<<<<") {
            list.add("")
        }
        return list
    }

    private fun createBlocks(
        originalDaoId: String?,
        originalBlockId: String?,
        contents: List<CharSequence>,
        oldBlockIndex: Int
    ): MutableList<FeedItemData> {
        // Maps each part to exactly one block, keeping size and order. The checks run in this
        // order: quote span, bullet span, separator marker, then the part at oldBlockIndex. That
        // part keeps originalBlockId and originalDaoId, so the edited paragraph stays tied to its
        // saved block. Every other part becomes a new paragraph.
        return contents.mapIndexed { index, content ->
            if (hasQuoteSpan(content)) {
                val spanned = content as? Spanned
                val authorSpan = spanned?.getSpans(0, content.length, ForegroundColorSpan::class.java)
                    ?.firstOrNull { it.foregroundColor == QuoteFormatter.authorColor() }
                // The author part of a quote starts at its colored span
                val authorStart = if (spanned != null) {
                    // A negative start means no author span was found, and the start falls back to
                    // the text end, making the whole text the quote with an empty author. Example:
                    // the text 'Be kind', a newline, then 'Ann', with the colored span at 8. That
                    // gives quote 'Be kind' and author 'Ann' after trimming newlines.
                    spanned.getSpanStart(authorSpan).takeIf { it >= 0 } ?: content.length
                } else {
                    content.length
                }
                val quote = content.subSequence(0, authorStart).toString().trim('\n')
                val author = content.subSequence(authorStart, content.length).toString().trim('\n')
                factory.createQuote(quote, author, null)
            } else if (hasBulletSpan(content)) {
                // Each line of the part becomes one listing entry.
                factory.createListing("1", content.split("\n"), null)
            } else if (content == "<<<<<SEPARATOR<<<<<") {
                factory.createSeparator(null)
            } else if (index == oldBlockIndex) {
                factory.createParagraphFromOriginal(content.toString(), originalBlockId, originalDaoId)
            } else {
                factory.createParagraph(content.toString(), null)
            }
        }.toMutableList()
    }

    private fun uploadPhotos(blockId: String, photos: List<PhotosUploader.PhotoUploadData>, referenceId: String) {
        // Logs a start event, uploads on the io scheduler and handles results on the main thread.
        // Each emission is a list of per-photo states. The carousel is rebuilt from them only once
        // no photo is still LOADING, and only if the block still exists, so partial progress never
        // replaces the block. Errors and completion both refresh. Completion also logs a second
        // event with the same reference id and count.
        val bundle = Bundle()
        bundle.putString("referenceId", referenceId)
        bundle.putInt("fileCount", photos.size)
        analytics.logEvent("save_photo_album", bundle)
        val disposable = photosUploaderUtil.upload(photos, referenceId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ uploads ->
                if (uploads.none { it.uploadStatus == UploadStatus.LOADING }) {
                    val photoBlock = findPhotoBlock(blockId)
                    if (photoBlock != null) {
                        replaceBlock(indexOfBlock(blockId), ComposerItemFactory.withPhotos(photoBlock, uploads.toList()))
                        refresh()
                    }
                }
            }, {
                refresh()
            }, {
                val completedBundle = Bundle()
                completedBundle.putString("referenceId", referenceId)
                completedBundle.putInt("fileCount", photos.size)
                analytics.logEvent("save_photo_album_completed", completedBundle)
                refresh()
            })
        // Registered in two places. The shared container lets cancelAll stop it, and the map keyed
        // by block id lets replaceBlock and deleteBlock stop just this block's upload.
        disposables.add(disposable)
        uploadDisposables[blockId] = disposable
    }

    private fun toMenuData(topicData: List<TopicData>): List<BaseMenuData.RemovableMenuData> {
        // Turns selected topics into removable menu entries. Removed topics show the deleted label
        // instead of their name, and only published topics are marked available. A topic that is
        // not removed and has a null name throws at the !! below.
        return topicData.map { data ->
            val topicName = if (data.topicStatusEnum == TopicStatus.removed) {
                contextProvider.context.getString(R.string.community__deleted)
            } else {
                data.topicName
            }
            val isPublished = data.topicStatusEnum == TopicStatus.published
            BaseMenuData.RemovableMenuData(
                MenuViewData.NotSupportLocalizationData(data.topicId, topicName!!, null, isAvailable = isPublished)
            )
        }
    }

    // Matches on the item type's declaration order
    private fun removeBlock(block: FeedItemData) {
        // Depending on the type, the block is dropped from the list, replaced by a placeholder or
        // a fresh cover creator with the caret at 0, or kept as it is. Callers refresh afterwards.
        when ((block.viewType as ItemType).ordinal) {
            7 -> items.remove(block)
            6 -> replaceBlock(items.indexOf(block), factory.createPlaceholderBlock(), 0)
            8, 9, 10, 11, 12, 13, 14 -> items.remove(block)
            3 -> replaceBlock(items.indexOf(block), factory.createCoverCreator(), 0)
            else -> {}
        }
    }

    private fun findBlock(tag: String): FeedItemData? {
        // Returns only the first item with this id, or null.
        return items.firstOrNull { it.id == tag }
    }

    private fun findLinkCreatorBlock(tag: String): ComposerBlockItem? {
        // Null unless the id belongs to a link creator block. It is used to flag a failed lookup
        // on the creator that is still waiting.
        return items.firstOrNull {
            it.id == tag && it.viewType == ItemType.EXTERNAL_LINK_CREATOR
        } as? ComposerBlockItem
    }

    private fun setCursor(block: FeedItemData, cursorIndex: Int? = null) {
        // A null index puts the caret at offset 0 of the block.
        cursorPosition = CursorPosition(block.id, cursorIndex ?: 0)
    }

    private fun findParagraphBlock(tag: String): ComposerBlockItem? {
        // Id lookup limited to plain paragraphs, so onParagraphChanged ignores the ids of titles,
        // quotes and listings.
        return items.firstOrNull {
            it.id == tag && it.viewType == ItemType.PARAGRAPH
        } as? ComposerBlockItem
    }

    private fun paragraphBlockAt(index: Int): ComposerBlockItem? {
        // Null for an out-of-range index or a non-paragraph item, which limits onBackspaceAtStart
        // merges to paragraphs.
        return items.getOrNull(index)?.takeIf { it.viewType == ItemType.PARAGRAPH } as? ComposerBlockItem
    }

    private fun findPhotoBlock(tag: String): ComposerBlockItem? {
        // Matches both body photo carousels and the cover carousel, so one upload path serves
        // both.
        return items.firstOrNull {
            it.id == tag && (it.viewType == ItemType.PHOTO_CAROUSEL || it.viewType == ItemType.COVER_CAROUSEL)
        } as? ComposerBlockItem
    }

    private fun syncArticle(updateState: Boolean) {
        // Rebuilds the article from the whole list. Every item that toBlock can convert becomes a
        // body block, and the first title and first cover carousel are passed separately.
        // updateState is forwarded to flow: typing in a paragraph passes false, while structural
        // edits, validation and focus loss pass true.
        val blocks = items.mapNotNull { toBlock(it) }
        val title = items.firstOrNull { it.viewType == ItemType.TITLE }?.let { toTitle(it) }
        val cover = items.firstOrNull { it.viewType == ItemType.COVER_CAROUSEL }?.let { toCoverBlock(it) }
        flow.updateArticle(title, cover, blocks, updateState)
    }

    private fun refreshLocationBlock() {
        // With no author block, nothing happens, not even a refresh. A location is shown only when
        // flow data holds both an id and a name; a lone id or a lone name clears it.
        val authorIndex = items.indexOfFirst { it.viewType == ItemType.AUTHOR }.takeIf { it != -1 }
        if (authorIndex != null) {
            val author = findItem(items, ItemType.AUTHOR) as? ComposerBlockItem
            if (author != null) {
                val flowData = flow.data.flowData
                val locationId = flowData.locationId
                val locationName = flowData.locationName
                val location = if (locationId != null && locationName != null) {
                    ComposerAccountView.LocationInfo(locationId, locationName)
                } else {
                    null
                }
                items[authorIndex] = author.copy(
                    viewData = (author.viewData as ComposerAccountView.Data).copy(locationInfo = location)
                )
            }
            refresh()
        }
    }

    private fun isExternalLinkLimitExceeded(additionalBlockCount: Int = 0): Boolean {
        // Counts link creators plus both sizes of link blocks. additionalBlockCount tests a
        // planned insert. Example: with a limit of 3 and 3 links present, addExternalLink passes
        // 1, and 4 > 3 is rejected. validate passes 0, and 3 > 3 passes.
        val linkCount = items.count {
            it.isAnyOf(ItemType.EXTERNAL_LINK_CREATOR, ItemType.EXTERNAL_LINK_LARGE, ItemType.EXTERNAL_LINK_SMALL)
        }
        return linkCount + additionalBlockCount > configProvider.config.maxExternalLinkPerArticle
    }

    private fun indexOfBlock(tag: String): Int {
        // Gives -1 when the id is absent, which replaceBlock and insertBlock treat as a no-op.
        return items.indexOfFirst { it.id == tag }
    }

    private fun insertIndex(): Int {
        // Anchor for new blocks: the focused block, or else the last item when nothing is focused
        // or the focused id is gone. insertBlock adds after this index, so new blocks land just
        // below the focused block or at the end. On an empty list the result is -1 and nothing is
        // inserted.
        val index = items.indexOfFirst { it.id == focusedBlockId }
        return if (index < 0) items.lastIndex else index
    }

    private fun titleBlockAt(index: Int): ComposerBlockItem? {
        return items.getOrNull(index)?.takeIf { it.viewType == ItemType.TITLE } as? ComposerBlockItem
    }

    private fun insertBlock(index: Int, insertBlock: FeedItemData, cursorIndex: Int? = null) {
        // Before the first load completes, blocks are queued in pendingItems, and both index and
        // cursor are ignored. After the load, the block goes at index + 1, and a negative index
        // drops it.
        if (isLoaded) {
            if (index >= 0) {
                items.add(index + 1, insertBlock)
                if (cursorIndex != null) {
                    setCursor(insertBlock, cursorIndex)
                }
            }
        } else {
            pendingItems.add(insertBlock)
        }
    }

    override fun initialScrollPosition(): Int {
        // scrollPosition is private and never reassigned in this class, so this returns 0.
        return scrollPosition
    }

    override fun onCoverPhotosSelected(photoList: List<PhotosUploader.PhotoUploadData>) {
        // Replaces whichever cover block exists. A non-empty selection becomes a cover carousel
        // whose photos start uploading under a fresh reference id. An empty selection restores the
        // cover creator, which validate treats as a missing cover for articles.
        val coverIndex = items.indexOfFirst {
            it.viewType == ItemType.COVER_CREATOR || it.viewType == ItemType.COVER_CAROUSEL
        }
        if (photoList.isNotEmpty()) {
            val block = factory.createCoverCarousel(photoList)
            replaceBlock(coverIndex, block, 0)
            refresh()
            uploadPhotos(block.id, (block.viewData as PhotoCarouselItem.Data).photos, photosUploader.generateReferenceId())
        } else {
            replaceBlock(coverIndex, factory.createCoverCreator(), 0)
            refresh()
        }
    }

    override fun onAddContentClicked() {
        showAddContent.setValue(Event(true))
    }

    override fun addExternalLink() {
        // Rejects the insert when one more link would pass the configured maximum, and posts the
        // formatted limit message instead.
        if (isExternalLinkLimitExceeded(1)) {
            errorMessageEvent.setValue(
                Event(
                    contextProvider.context.getString(
                        R.string.create_post__external_link_limit_error,
                        configProvider.config.maxExternalLinkPerArticle.toString()
                    )
                )
            )
        } else {
            insertBlock(insertIndex(), factory.createExternalLinkCreator(), 0)
            refresh()
        }
    }

    override fun addPhotos(photoList: List<PhotosUploader.PhotoUploadData>) {
        // The block is inserted and shown before the upload starts. Its id keys the upload, so
        // later edits or deletion can cancel it.
        val block = factory.createPhotoCarousel(photoList, daoId = null)
        insertBlock(insertIndex(), block, 0)
        refresh()
        uploadPhotos(block.id, (block.viewData as PhotoCarouselItem.Data).photos, photosUploader.generateReferenceId())
    }

    override fun addSeparator() {
        // No cursor index is passed, so cursorPosition keeps its previous value.
        insertBlock(insertIndex(), factory.createSeparator(null))
        refresh()
    }

    override fun onExternalLinkCtaClicked(title: String?, id: String?, caption: CtaCaptionEnum?, url: String) {
        if (id != null) {
            showCtaCaption(id, caption)
        }
    }

    override fun onListingChanged(id: String, contents: List<String>) {
    }

    /**
     * Builds the initial list from the composer response in a fixed order: author, a cover
     * carousel or cover creator (articles only), the topic block, a type-specific header, then
     * body blocks. The header is the question for answers, the title for articles and stock info
     * for discussions. A non-article without saved blocks gets one empty paragraph to type into.
     */
    override fun loadItems() = flow.loadComposerData().map { response ->
        composerLoaded.setValue(ComposerLoadedEvent(true))
        val list = ArrayList<FeedItemData>()
        val dravaVikType = flow.data.flowData.dravaVikType
        list.add(
            factory.createAuthor(
                response.scheduledTime,
                response.account,
                canChangeIdentity(),
                response.location?.id,
                response.location?.name
            )
        )
        val isArticle = dravaVikType is ComposerActivity.DravaVikType.Article
        if (isArticle) {
            val cover = response.cover
            if (cover != null) {
                list.add(factory.createCoverCarousel(cover.photosSizeM))
            } else {
                list.add(factory.createCoverCreator())
            }
        }
        list.add(factory.createTopic(toMenuData(flow.data.flowData.topicSelectedList)))
        if (dravaVikType is ComposerActivity.DravaVikType.Answer) {
            val question = response.question
            if (question != null) {
                list.add(factory.createQuestion(question.text))
            }
        } else if (dravaVikType == ComposerActivity.DravaVikType.Article) {
            list.add(factory.createTitle(response.title ?: ""))
        } else if (dravaVikType is ComposerActivity.DravaVikType.Discussion) {
            // A null sentiment stays null; bearish and bullish map one to one onto the schema's
            // article sentiment.
            val sentiment = when (dravaVikType.sentiment) {
                null -> null
                BaseComposerViewModel.Sentiment.BEARISH -> StockSentiment.bearish
                BaseComposerViewModel.Sentiment.BULLISH -> StockSentiment.bullish
            }
            list.add(
                factory.createStockInfo(
                    dravaVikType.investId,
                    dravaVikType.symbol,
                    dravaVikType.country,
                    sentiment,
                    dravaVikType.previousClosePrice
                )
            )
        }
        if (!isArticle && response.blocks.isEmpty()) {
            list.add(factory.createParagraph(blockId = null))
        } else {
            list.addAll(response.blocks.map { factory.createFromBlock(it) })
        }
        // Only a new post (no articleId) puts the caret in its last paragraph; an edited article
        // keeps cursorPosition as it was.
        val lastParagraph = list.findLast { it.viewType == ItemType.PARAGRAPH }
        if (lastParagraph != null) {
            if (flow.data.flowData.articleId == null) {
                setCursor(lastParagraph)
            }
        }
        // Queued blocks go at the current focused index, else at the focused id inside the new
        // list, else just before the last new item. Each one is added at the same index, so they
        // end up in reverse queue order: queued [A, B] at index 3 gives B at 3 and A at 4.
        val pendingIndex = insertIndex().takeIf { it >= 0 }
            ?: list.indexOfFirst { it.id == focusedBlockId }.takeIf { it >= 0 }
            ?: (list.size - 1)
        for (item in pendingItems) {
            list.add(pendingIndex, item)
        }
        // Cleared so that a later load does not insert them again.
        pendingItems.clear()
        BaseFeedViewModel.LoadResult(list.toTypedArray(), false)
    }

    override fun onAccountClicked(selectedAccountId: String, selectedAccountType: AuthorType) {
        accountSelection.setValue(AccountSelectionEvent(accountId = selectedAccountId, accountType = selectedAccountType))
    }

    override fun fullText(): CharSequence {
        // Flattens the composer into one styled text. Header and media blocks add nothing, links
        // add their URL and separators add a dashed line. A title is followed by one newline and
        // every other contributing block by a blank line. A paragraph, title, listing or quote
        // with missing data still adds its line breaks, because text starts as an empty string
        // rather than null.
        val builder = SpannableStringBuilder()
        for (item in items) {
            var text: CharSequence? = ""
            when (item.viewType as ItemType) {
                ItemType.PARAGRAPH -> {
                    val data = (item as? ComposerBlockItem)?.viewData as ParagraphItem.Data?
                    val paragraphText = data?.text
                    if (paragraphText != null) {
                        text = paragraphText
                    }
                }
                ItemType.AUTHOR,
                ItemType.QUESTION,
                ItemType.COVER_CREATOR,
                ItemType.TOPIC,
                ItemType.STOCK_INFO,
                ItemType.EXTERNAL_LINK_CREATOR,
                ItemType.PHOTO_CAROUSEL,
                ItemType.COVER_CAROUSEL -> text = null
                ItemType.TITLE -> {
                    val data = (item as? ComposerBlockItem)?.viewData as TitleItem.Data?
                    val titleText = data?.text
                    if (titleText != null) {
                        text = titleText
                    }
                }
                ItemType.PARAGRAPH_BLOCK_LISTING -> {
                    val data = (item as? ComposerBlockItem)?.viewData as ListingItem.Data?
                    if (data != null) {
                        // Bullet spans are rebuilt per line, stepping past each newline. For lines
                        // 'a' and 'bc', the spans cover 0 to 1 and 2 to 4.
                        val lines = data.text.split("\n")
                        val spannable = SpannableString(data.text)
                        var start = 0
                        for (line in lines) {
                            val end = line.length + start
                            spannable.setSpan(BulletSpan(10), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                            start = end + 1
                        }
                        text = spannable
                    }
                }
                ItemType.PARAGRAPH_BLOCK_QUOTE -> {
                    val data = (item as? ComposerBlockItem)?.viewData as QuoteItem.Data?
                    if (data != null) {
                        val quoteText = QuoteFormatter.format(data.quote, data.author)
                        if (quoteText != null) {
                            text = quoteText
                        }
                    }
                }
                ItemType.EXTERNAL_LINK_LARGE, ItemType.EXTERNAL_LINK_SMALL -> {
                    val data = (item as? ComposerBlockItem)?.viewData as ExternalLinkContent.Data?
                    text = data?.linkDao?.url
                }
                ItemType.SEPARATOR -> text = "-----"
            }
            if (text != null) {
                builder.append(text)
                if (item.viewType == ItemType.TITLE) {
                    builder.append("\n")
                } else {
                    builder.append("\n\n")
                }
            }
        }
        return builder
    }

    override fun onTitleChanged(id: String, newValue: CharSequence, selection: Int) {
        // Acts only when the title contains a newline. The text before the first newline becomes a
        // new title block, and the text after it moves into the body right below.
        val newLineIndex = newValue.indexOf("\n")
        if (newLineIndex != -1) {
            val textBeforeNewLine = newValue.subSequence(0, newLineIndex)
            val textAfterNewLine = newValue.subSequence(newLineIndex + 1, newValue.length)
            val index = items.indexOfFirst { it.id == id }
            replaceBlock(index, factory.createTitle(textBeforeNewLine.toString()))
            val contents = splitContent(textAfterNewLine)
            if (shouldSplitContents(contents)) {
                // The first part that is neither blank nor a separator becomes the original
                // paragraph passed to createBlocks; with no such part, index 0 is used. Both
                // original ids are null because the text came from the title.
                val firstTextIndex = contents.indexOfFirst {
                    !it.isBlank() && it != "<<<<<SEPARATOR<<<<<"
                }.takeIf { it >= 0 } ?: 0
                val blocks = createBlocks(null, null, contents, firstTextIndex)
                items.addAll(index + 1, blocks)
                val lastBlock = blocks.lastOrNull()
                if (lastBlock != null) {
                    setCursor(lastBlock)
                }
            } else {
                // Without a split, the moved text joins the next block. A following paragraph gets
                // it prepended on its own line, with the caret at the end of the moved text:
                // 'World' into 'Body' gives 'World', a newline, 'Body', with the caret at 5.
                // Media, quote, listing, separator and link blocks, or no next block at all, get a
                // new paragraph in between. Other next types insert nothing.
                val nextIndex = index + 1
                val nextItem = items.getOrNull(nextIndex)
                when (nextItem?.viewType as ItemType?) {
                    null -> insertBlock(index, factory.createParagraph(textAfterNewLine.toString(), null), 0)
                    ItemType.PARAGRAPH -> {
                        val paragraph = (nextItem as? ComposerBlockItem)!!
                        val text = (paragraph.viewData as ParagraphItem.Data).text
                        val merged = paragraph.copy(
                            viewData = (paragraph.viewData as ParagraphItem.Data).copy(text = "$textAfterNewLine\n$text")
                        )
                        replaceBlock(nextIndex, merged)
                        setCursor(merged, textAfterNewLine.length)
                    }
                    ItemType.PARAGRAPH_BLOCK_LISTING,
                    ItemType.PARAGRAPH_BLOCK_QUOTE,
                    ItemType.EXTERNAL_LINK_CREATOR,
                    ItemType.EXTERNAL_LINK_LARGE,
                    ItemType.EXTERNAL_LINK_SMALL,
                    ItemType.SEPARATOR,
                    ItemType.PHOTO_CAROUSEL,
                    ItemType.COVER_CAROUSEL -> insertBlock(index, factory.createParagraph(textAfterNewLine.toString(), null), 0)
                    else -> {}
                }
            }
            refresh()
        }
    }

    fun updateAuthor(
        authorId: String,
        authorType: AuthorType,
        status: AuthorStatus?,
        calendar: Calendar?,
        authorName: String,
        info: PhotoInfo?,
    ) {
        // Writes the new author into flow data and resets the save status to published with no
        // scheduled time, so any schedule set earlier is dropped. The author block, if present, is
        // rebuilt with the new account and the current identity flag through updateItem, without a
        // refresh.
        flow.data.flowData.authorId = authorId
        flow.data.flowData.authorType = authorType
        flow.data.flowData.saveStatus = ArticleSaveStatus.published
        flow.data.flowData.schedulePublishedTime = null
        val author = items.firstOrNull { it.viewType == ItemType.AUTHOR } as? ComposerBlockItem
        if (author != null) {
            updateItem(
                author.copy(
                    viewData = (author.viewData as ComposerAccountView.Data).copy(
                        accountData = ComposerAccountItemView.Data(
                            ComposerAccountItemView.Account(authorId, authorType, authorName, info, status, calendar),
                            canChangeIdentity(),
                            "::NoStatTarget::"
                        )
                    )
                )
            )
        }
    }

    override fun onExternalLinkSubmitted(id: String, url: String) {
        // Looks up the submitted URL on the io scheduler and answers on the main thread. On
        // success, the block is replaced by a link block built from the result. On failure, the
        // creator, if still present, switches to its error state with the error message. The
        // subscription is keyed by block id, so deleting the creator cancels the lookup.
        val disposable = articleManager.loadArticleComments(url)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ dao ->
                replaceBlock(indexOfBlock(id), factory.createExternalLink(dao, null))
                refresh()
            }, { error ->
                val creator = findLinkCreatorBlock(id)
                if (creator != null) {
                    val index = indexOfBlock(id)
                    val data = creator.viewData as ExternalLinkCreatorItem.Data
                    replaceBlock(
                        index,
                        creator.copy(
                            viewData = data.copy(
                                status = ExternalLinkCreatorItem.Status.ERROR,
                                errorMessage = error.message
                            )
                        )
                    )
                    refresh()
                }
            })
        disposables.add(disposable)
        uploadDisposables[id] = disposable
    }

    override fun onPhotosEdited(id: String, photosBlock: PhotosBlock) {
        val index = items.indexOfFirst { it.id == id }
        // Photos that failed with ERROR_OTHERS go back to LOADING so the upload below retries
        // them; other states are kept. An edit that leaves no photos deletes the block instead of
        // replacing it. An unknown id, or a result that is not a ComposerBlockItem, does nothing.
        val photos = photosBlock.photosSizeM.map {
            it.copy(
                uploadStatus = if (it.uploadStatus == UploadStatus.ERROR_OTHERS) UploadStatus.LOADING else it.uploadStatus
            )
        }
        val block = factory.createFromBlock(photosBlock.copy(photosSizeM = photos)) as? ComposerBlockItem
        if (index >= 0 && block != null) {
            if ((block.viewData as PhotoCarouselItem.Data).photos.isEmpty()) {
                deleteBlock(id)
            } else {
                replaceBlock(index, block, 0)
            }
            refresh()
            uploadPhotos(
                block.id,
                (block.viewData as PhotoCarouselItem.Data).photos.toMutableList(),
                photosUploader.generateReferenceId()
            )
        }
    }

    override fun onLinkClicked(id: String?) {
        linkClick.setValue(LinkClickEvent(id).toEvent())
    }

    override fun onSeparatorMoreClicked(id: String) {
        showBlockMenu(id)
    }

    override fun onRemoveLinkCreatorClicked(id: String) {
        deleteBlock(id)
    }

    fun clearCursorPosition() {
        cursorPosition = null
    }

    override fun onExternalLinkMoreClicked(id: String?, externalLinkUrl: String) {
        if (id != null) {
            showBlockMenu(id)
        }
    }

    override fun onCaptionChanged(id: String, caption: String?) {
    }

    fun toPhotoUploadData(selectedPhotosUri: List<Uri>): List<PhotosUploader.PhotoUploadData> {
        // URIs whose image size cannot be read are skipped, so the result can be shorter than the
        // input. Each photo starts as LOADING with only its uri and size set.
        return selectedPhotosUri.mapNotNull { uri ->
            val size = PhotoInfoUtils.readImageSize(ApplicationHolder.application, uri) ?: return@mapNotNull null
            val info = PhotoInfo(null, uri, null, size.width, size.height)
            PhotosUploader.PhotoUploadData(info, UploadStatus.LOADING)
        }
    }

    override fun deleteBlock(id: String) {
        // The block's upload or link lookup is disposed before removal, so a late callback cannot
        // replace it. removeBlock decides per type whether the block is dropped, replaced or kept.
        // refresh runs even for unknown ids.
        uploadDisposables.remove(id)?.dispose()
        items.firstOrNull { it.id == id }?.let { block ->
            removeBlock(block)
        }
        refresh()
    }

    override fun onMenuLongClicked(menuId: String) {
    }

    override fun updateLocation(locationId: String?, isLocationLocal: Boolean?) {
        // Both the id and the local flag are needed to look a location up; otherwise the location
        // is cleared at once. A failed lookup is ignored and leaves flow data unchanged.
        if (locationId != null && isLocationLocal != null) {
            val disposable = locationManager.getLocation(locationId, isLocationLocal)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ location ->
                    flow.data.flowData.locationId = locationIdOf(location)
                    flow.data.flowData.locationName = locationNameOf(location)
                    refreshLocationBlock()
                }, { })
            disposables.add(disposable)
        } else {
            flow.data.flowData.locationId = null
            flow.data.flowData.locationName = null
            refreshLocationBlock()
        }
    }

    override fun cancelAll() {
        // Stops every subscription first, so no callback edits the list during teardown.
        // removeBlock runs over a copy of the list because it may remove from items while the loop
        // walks it.
        disposables.dispose()
        for (entry in uploadDisposables.entries) {
            entry.value.dispose()
        }
        uploadDisposables.clear()
        for (item in items.toList()) {
            removeBlock(item)
        }
        refresh()
    }

    override fun onPhotoMoreClicked(tag: String) {
        showBlockMenu(tag)
    }

    override fun onReset() {
        // Drops blocks queued before load, so a reset composer starts without them.
        pendingItems.clear()
    }

    override fun onBlockMoreClicked(id: String?) {
        if (id != null) {
            showBlockMenu(id)
        }
    }

    override fun updateCtaCaption(ctaDaoId: String, caption: CtaCaptionEnum?) {
        // Only link blocks match. The caption is written into the link data, which must be
        // non-null for the !! below. The item is updated through updateItem, without a refresh or
        // an article sync.
        val block = items.firstOrNull {
            it.id == ctaDaoId &&
                (it.viewType == ItemType.EXTERNAL_LINK_LARGE || it.viewType == ItemType.EXTERNAL_LINK_SMALL)
        } as? ComposerBlockItem
        if (block != null) {
            val data = block.viewData as ExternalLinkContent.Data
            updateItem(block.copy(viewData = data.copy(linkDao = data.linkDao!!.copy(caption = caption))))
        }
    }

    override fun onPhoneNumberClicked(tel: String) {
    }

    override fun onParagraphChanged(id: String, newValue: CharSequence, cursorIndex: Int): Boolean {
        // Returns false only when the edit was split and the paragraph was replaced by new blocks,
        // with the caret in the last of them. That includes a single part that became a quote or
        // listing. It returns true otherwise, including for unknown or non-paragraph ids. Plain
        // edits sync the article without a state update.
        val paragraph = findParagraphBlock(id)
        val index = indexOfBlock(id)
        if (paragraph != null && index >= 0) {
            val contents = splitContent(newValue)
            if (shouldSplitContents(contents)) {
                // The first non-separator part keeps the paragraph's ids. Because splitContent
                // pads a leading separator with an empty part, for [empty, marker, 'B'] that is
                // the empty part at 0.
                val firstTextIndex = contents.indexOfFirst { it != "<<<<<SEPARATOR<<<<<" }.takeIf { it >= 0 } ?: 0
                val blocks = createBlocks(paragraph.id, paragraph.originalBlockId, contents, firstTextIndex)
                items.removeAt(index)
                items.addAll(index, blocks)
                val lastBlock = blocks.lastOrNull()
                if (lastBlock != null) {
                    setCursor(lastBlock)
                }
                refresh()
                return false
            }
            syncArticle(false)
        }
        return true
    }

    override fun onFocusChanged(id: String, hasFocus: Boolean, view: View) {
        // Losing focus syncs the article with a state update. focusedBlockId is cleared only when
        // the block losing focus is still the recorded one, since another block may already have
        // gained focus. postValue is allowed from any thread and delivers the value later.
        if (hasFocus) {
            focusedBlockId = id
        } else {
            syncArticle(true)
            if (id == focusedBlockId) {
                focusedBlockId = null
            }
        }
        focusChange.postValue(FocusChangeEvent(focusedBlockId, view))
    }

    override fun onMenuClicked(menuId: String, menuName: String, statTarget: String) {
        // Only the add-topic menu id asks the screen to open topic selection; other ids are
        // ignored.
        if (menuId == "TAG_TOPIC_ADD") {
            addTopic.setValue(Event(true))
        }
    }

    override fun onStockClicked(stockId: String) {
    }

    fun updateTopics(topicData: List<TopicData>) {
        // Rewrites the topic block's entries from the given topics and refreshes. Without a topic
        // block, nothing changes and no refresh runs.
        val topicIndex = items.indexOfFirst { it.viewType == ItemType.TOPIC }.takeIf { it != -1 }
        if (topicIndex != null) {
            val topic = findItem(items, ItemType.TOPIC) as? ComposerBlockItem
            if (topic != null) {
                items[topicIndex] = topic.copy(
                    viewData = (topic.viewData as TopicItem.Data).copy(topics = toMenuData(topicData))
                )
            }
            refresh()
        }
    }

    override fun validate(context: Context): String? {
        // Syncs first, then returns the first error found, or null. The checks run in order:
        // article cover and title, the first-paragraph rule for answers and discussions, each
        // block's own validation in list order, total text length, then the link limit.
        syncArticle(true)
        val hasCoverCreator = items.any { it.viewType == ItemType.COVER_CREATOR }
        val dravaVikType = flow.data.flowData.dravaVikType
        if (dravaVikType == ComposerActivity.DravaVikType.Article) {
            // A remaining cover creator means no cover carousel was chosen, since choosing photos
            // replaces the creator.
            if (hasCoverCreator) {
                return context.getString(R.string.create_post__error_cover_photo_empty)
            }
            val titleBlock = items.firstOrNull { it.viewType == ItemType.TITLE } as? ComposerBlockItem
            val title = (titleBlock?.viewData as TitleItem.Data?)?.text
            if (title == null || title.isBlank()) {
                return context.getString(R.string.create_post__error_title_empty)
            }
        } else if (dravaVikType is ComposerActivity.DravaVikType.Answer ||
            dravaVikType is ComposerActivity.DravaVikType.Discussion
        ) {
            // With no paragraph the index is -1, so both lookups give null and the paragraph error
            // is returned.
            val paragraphIndex = items.indexOfFirst { it.viewType == ItemType.PARAGRAPH }
            val paragraph = items.getOrNull(paragraphIndex) as? ComposerBlockItem
            val previous = items.getOrNull(paragraphIndex - 1)
            // The first paragraph must directly follow the header blocks
            val followsHeader = previous?.isOneOf(
                ItemType.AUTHOR,
                ItemType.QUESTION,
                ItemType.TOPIC,
                ItemType.STOCK_INFO
            ) ?: false
            val text = (paragraph?.viewData as ParagraphItem.Data?)?.text
            if (text == null || text.isBlank() || !followsHeader) {
                return context.getString(R.string.create_post__paragraph_error)
            }
        }
        for (item in items) {
            val data = item.viewData as? ComposerItemData.Validatable
            if (data != null) {
                val error = data.validate(context)
                if (error != null) {
                    return error
                }
            }
        }
        // Only types flagged includeText count. Quotes count quote plus author, and carousels
        // count their caption. Example: a 10-character title, a 200-character paragraph and a
        // quote of 30 plus 5 total 245, which is checked against the configured articleText limit.
        var textLength = 0
        for (item in items.filter { (it.viewType as ItemType).includeText }) {
            val data = item.viewData
            textLength += when (data) {
                is TitleItem.Data -> data.text.length
                is ParagraphItem.Data -> data.text.length
                is ListingItem.Data -> data.text.length
                is QuoteItem.Data -> data.quote.length + (data.author?.length ?: 0)
                is PhotoCarouselItem.Data -> data.caption?.length ?: 0
                else -> 0
            }
        }
        if (textLength > configProvider.config.articleText) {
            return context.getString(
                R.string.create_post__article_limit_error,
                configProvider.config.articleText.formatNumber(),
                textLength.formatNumber()
            )
        }
        // No extra count is added, so reaching the maximum exactly still passes.
        if (isExternalLinkLimitExceeded()) {
            return contextProvider.context.getString(
                R.string.create_post__external_link_limit_error,
                configProvider.config.maxExternalLinkPerArticle.toString()
            )
        }
        return null
    }

    override fun onUrlClicked(url: String) {
    }

    override fun onBackspaceAtStart(id: String, newValue: String) {
        // Handles backspace at offset 0 of block id by looking at the block before it. For the
        // first block or an unknown id, getOrNull finds nothing and the method returns.
        val index = indexOfBlock(id)
        val previousIndex = index - 1
        val previous = items.getOrNull(previousIndex) ?: return
        when (previous.viewType as ItemType) {
            ItemType.PARAGRAPH -> {
                val previousParagraph = paragraphBlockAt(previousIndex)
                if (previousParagraph != null) {
                    // Merging into a non-blank paragraph joins the texts with a newline and puts
                    // the caret where the removed block's text starts: 'Hi' plus 'there' gives
                    // 'Hi', a newline, 'there', with the caret at 3. A blank previous paragraph is
                    // instead replaced by the current paragraph itself, with the caret at 0. If
                    // the current block is not a paragraph, nothing changes.
                    val prefix = if (!(previousParagraph.viewData as ParagraphItem.Data).text.isBlank()) {
                        (previousParagraph.viewData as ParagraphItem.Data).text + "\n"
                    } else {
                        ""
                    }
                    val merged = if ((previousParagraph.viewData as ParagraphItem.Data).text.isBlank()) {
                        paragraphBlockAt(index)
                    } else {
                        ComposerItemFactory.withText(previousParagraph, prefix + newValue)
                    }
                    if (merged != null) {
                        replaceBlock(previousIndex, merged, prefix.length)
                        // index still points at the current block, because replacing the previous
                        // item keeps the list length.
                        items.removeAt(index)
                        refresh()
                    }
                }
            }
            ItemType.AUTHOR,
            ItemType.QUESTION,
            ItemType.COVER_CREATOR,
            ItemType.TOPIC,
            ItemType.STOCK_INFO,
            ItemType.PARAGRAPH_BLOCK_LISTING,
            ItemType.PARAGRAPH_BLOCK_QUOTE,
            ItemType.EXTERNAL_LINK_CREATOR,
            ItemType.EXTERNAL_LINK_LARGE,
            ItemType.EXTERNAL_LINK_SMALL,
            ItemType.SEPARATOR,
            ItemType.PHOTO_CAROUSEL,
            ItemType.COVER_CAROUSEL -> {
                // After a non-paragraph block, only an empty current block is removed, and never
                // the last item, so the trailing text block survives.
                if (newValue.isEmpty() && index != items.size - 1) {
                    items.removeAt(index)
                    refresh()
                }
            }
            // After a title, the blocks are not merged; the caret only moves to the end of the
            // title.
            ItemType.TITLE -> {
                val title = titleBlockAt(previousIndex)
                if (title != null) {
                    setCursor(title, (title.viewData as TitleItem.Data).text.length)
                }
            }
        }
    }

    override fun onQuestionClicked(id: String) {
    }

    override fun onAuthorClicked(id: String) {
    }

    override fun onNewLineInserted(id: String, textAfterNewLine: String, textBeforeNewChar: String) {
        // The text after the new line is prepended on its own line to a following paragraph, with
        // the caret at 0. Otherwise it becomes a new paragraph right after block id, also with the
        // caret at 0.
        val index = items.indexOfFirst { it.id == id }
        val nextIndex = index + 1
        val nextItem = items.getOrNull(nextIndex)
        when (nextItem?.viewType as ItemType?) {
            ItemType.PARAGRAPH -> {
                val paragraph = (nextItem as? ComposerBlockItem)!!
                val text = (paragraph.viewData as ParagraphItem.Data).text
                replaceBlock(
                    nextIndex,
                    paragraph.copy(
                        viewData = (paragraph.viewData as ParagraphItem.Data).copy(text = "$textAfterNewLine\n$text")
                    ),
                    0
                )
            }
            else -> insertBlock(index, factory.createParagraph(textAfterNewLine, null), 0)
        }
        refresh()
    }

    override fun onRemoveSeparatorClicked(id: String) {
        deleteBlock(id)
    }

    override fun onExternalLinkCaptionClicked(id: String?, caption: CtaCaptionEnum?, url: String) {
        if (id != null) {
            showCtaCaption(id, caption)
        }
    }

    fun onResume() {
        // Reapplies the location stored in flow data to the author block and refreshes, if an
        // author block exists.
        refreshLocationBlock()
    }

    override fun onEditPhotosClicked(id: String) {
        // Only carousels open an editor. A body carousel sends its converted PhotosBlock, and the
        // cover carousel sends its photos wrapped in a CoverBlock. All other types and unknown ids
        // do nothing.
        val block = items.firstOrNull { it.id == id } as? ComposerBlockItem ?: return
        when (block.viewType as ItemType) {
            ItemType.PARAGRAPH,
            ItemType.AUTHOR,
            ItemType.QUESTION,
            ItemType.COVER_CREATOR,
            ItemType.TOPIC,
            ItemType.STOCK_INFO,
            ItemType.TITLE,
            ItemType.PARAGRAPH_BLOCK_LISTING,
            ItemType.PARAGRAPH_BLOCK_QUOTE,
            ItemType.EXTERNAL_LINK_CREATOR,
            ItemType.EXTERNAL_LINK_LARGE,
            ItemType.EXTERNAL_LINK_SMALL,
            ItemType.SEPARATOR -> {}
            ItemType.PHOTO_CAROUSEL -> {
                val photosBlock = toBlock(block) as? PhotosBlock
                if (photosBlock != null) {
                    editPhotos.setValue(EditPhotosEvent(blockId = id, photosBlock = photosBlock))
                }
            }
            ItemType.COVER_CAROUSEL -> {
                editCover.setValue(EditCoverEvent(id, CoverBlock((block.viewData as PhotoCarouselItem.Data).photos)).toEvent())
            }
        }
    }

    override fun onPhotoClicked(id: String) {
        // Tapping a photo behaves exactly like the edit action.
        onEditPhotosClicked(id)
    }

    override fun onAddParagraphClicked(id: String) {
        insertBlock(insertIndex(), factory.createParagraph("", null), 0)
        refresh()
    }

    override fun onQuoteChanged(id: String, text: String, speaker: String) {
    }

    override fun onMenuRemoved(menuId: String) {
        // Only the selected topic list in flow data changes.
        val topics = flow.data.flowData.topicSelectedList.toMutableList()
        topics.removeAll { it.topicId == menuId }
        flow.data.flowData.topicSelectedList = topics
    }

    override fun insertParagraphBefore(id: String) {
        // insertBlock adds after its index, so passing index - 1 puts the paragraph directly
        // before block id. With the block at 4, the paragraph lands at 4 and the block moves to 5.
        // For the first item or an unknown id, the index is negative and nothing is inserted.
        insertBlock(indexOfBlock(id) - 1, factory.createParagraph("", null))
        refresh()
    }

    override fun onRemoveExternalLinkClicked(id: String) {
        deleteBlock(id)
    }

    override fun onRemovePhotosClicked(id: String) {
        deleteBlock(id)
    }

    override fun addListing() {
        // A listing starts with one empty entry, and a quote with empty text and no author. Both
        // are placed after the focused block with the caret at 0.
        insertBlock(insertIndex(), factory.createListing("1", listOf(""), null), 0)
        refresh()
    }

    override fun addQuote() {
        insertBlock(insertIndex(), factory.createQuote("", null, null), 0)
        refresh()
    }
}
