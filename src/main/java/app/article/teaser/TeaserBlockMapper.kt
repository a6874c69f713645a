/*
 * Turns a list of feed blocks into an array of teaser view data and keeps the text short. toBlocks
 * walks the blocks in order. Paragraph, listing and quote blocks share one line budget and one
 * entry limit from BlockConfig, and the application's TextTruncator cuts them to fit.
 * External-link and photo blocks are added whenever they appear, and separator or other blocks
 * produce nothing. After the walk, the onReadingState callback learns whether all text was shown
 * in full and picks a state. appendSuffix, helped by trimToFit, then adds the matching suffix to
 * the last active text block, and every active text block gets that state as feedDisplay.
 */
package app.article.teaser

import android.graphics.Typeface
import android.net.Uri
import android.text.style.StyleSpan
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.article.model.ExternalLinkDao
import com.meltatra.longtunman.common.article.view.cache.content.NormeBexExternalLinkBaseView
import com.meltatra.longtunman.common.article.view.cache.content.NormeBexQuoteView
import com.meltatra.longtunman.common.article.view.cache.content.NormeBexView
import com.meltatra.longtunman.common.article.view.cache.content.BlockParagraphView
import com.meltatra.longtunman.common.article.view.cache.content.FeedNormeBexPhotoCarouselView
import com.meltatra.longtunman.common.article.view.cache.content.carousel.NormeBexPhotoCarouselView
import com.meltatra.longtunman.common.article.view.normal.SpannableTextView
import com.meltatra.longtunman.common.article.viewData.CtaCaptionEnum
import com.meltatra.longtunman.common.base.view.IndexHolder
import com.meltatra.longtunman.view.reaction.TeaserReactionsView
import app.article.block.NormeBexExternalLargeViewData
import app.article.block.NormeBexExternalSmallViewData
import app.article.block.NormeBexParagraphViewData
import app.article.block.NormeBexPhotosViewData
import app.article.block.NormeBexQuoteViewData
import app.article.block.NormeBexViewData
import app.feed.util.LinkifyTransformationMethod
import app.feed.util.TextTruncator
import app.feed12.BlockExternalLinkFragment
import app.feed12.BlockListingBlockFragment
import app.feed12.BlockParagraphBlockFragment
import app.feed12.BlockPhotosBlockFragment
import app.feed12.BlockQuoteBlockFragment
import app.feed12.BlockSeparatorBlockFragment
import app.feed12.Block2
import app.feed12.OtherBlockFragment
import app.injection2.ApplicationHolder
import app.reading.ReadingState
import app.schema.PhotoDisplay
import app.schema.ReactionActionEnum
import kotlin.math.ceil
import kotlin.math.min

/**
 * Maps teaser blocks to article block view data.
 */
class TeaserBlockMapper private constructor() {
    /**
     * maxLineDisplayPerBlock caps the lines of a single text block, and maxLineDisplay caps the
     * lines summed over all text blocks. maxBlockDisplay is compared with the number of entries
     * already collected, of any kind; once that number is reached, further text blocks are
     * skipped.
     */
    data class BlockConfig(
        val maxLineDisplayPerBlock: Int,
        val maxLineDisplay: Int,
        val maxBlockDisplay: Int
    )

    companion object {
        /**
         * Only CONTINUE_READING and SEE_MORE get a suffix: the read-more or see-more string, with
         * spans from the matching create function. Any other state returns text unchanged. Before
         * the suffix is added, trimToFit shortens the text with centerAlign set to true.
         */
        private fun appendSuffix(
            textTruncator: TextTruncator,
            readingState: ReadingState,
            text: CharSequence,
            truncationType: TextTruncator.TruncationType
        ) = when (readingState) {
            ReadingState.CONTINUE_READING -> {
                val readMore =
                    ApplicationHolder.application.getString(R.string.all__dot_read_more)
                textTruncator.appendSuffix(
                    text = trimToFit(text, readMore, true, truncationType),
                    textToAppend = readMore
                ) { createReadMoreSpans() }
            }
            ReadingState.SEE_MORE -> {
                val seeMore =
                    ApplicationHolder.application.getString(R.string.all__dot_see_more)
                textTruncator.appendSuffix(
                    text = trimToFit(text, seeMore, true, truncationType),
                    textToAppend = seeMore
                ) { createSeeMoreSpans() }
            }
            else -> text
        }

        /**
         * Both span lists hold the same two entries, an IndexHolder for R.color.textPrimary and a
         * bold StyleSpan. A new list with new span objects is built on every call.
         */
        private fun createReadMoreSpans() = listOf(
            IndexHolder(R.color.textPrimary),
            StyleSpan(Typeface.BOLD)
        )

        private fun createSeeMoreSpans() = listOf(
            IndexHolder(R.color.textPrimary),
            StyleSpan(Typeface.BOLD)
        )

        // Drops trailing characters when the suffix would push the last line onto a new one
        private fun trimToFit(
            text: CharSequence,
            suffix: String,
            centerAlign: Boolean,
            truncationType: TextTruncator.TruncationType
        ) = with(ApplicationHolder.application.textUtil) {
            // Only the text after the last newline is measured, since the suffix goes at the end;
            // text without a newline is measured whole.
            val lastLine = text.split("\n").last()
            val measureText = lastLine + suffix
            // measureTextLineCount is the line count of the last line alone, and reserveText is
            // the count once the suffix is added. A larger reserveText means the suffix would wrap
            // onto a new line.
            val measureTextLineCount = measureLines(lastLine, centerAlign, truncationType)
            val reserveText = measureLines(measureText, centerAlign, truncationType)
            if (reserveText > measureTextLineCount) {
                // The number of characters to drop is the trimmed length of last line plus suffix,
                // modulo the line width; ceil of an already whole value changes nothing. Example:
                // if lineWidth gives 30 and a 25-character last line takes a 10-character suffix,
                // 35 % 30 = 5, so five characters are cut from the end of the whole text.
                val modSuffix =
                    ceil((measureText.trim().length % lineWidth(centerAlign, truncationType)).toFloat()).toInt()
                // min keeps the cut within the text, so a short text can become empty but the
                // range never goes negative.
                text.subSequence(0, text.length - min(modSuffix, text.length))
            } else {
                text
            }
        }

        /**
         * Builds the teaser's view data from teaserBlockList in list order. isShare picks the
         * Share variants of the truncation, paragraph and quote types. onReadingState receives
         * showAll once after the walk, and its answer decides both the suffix and feedDisplay. A
         * null callback or a null answer leaves every text block at ReadingState.NONE with no
         * suffix.
         */
        fun toBlocks(
            feedId: String,
            articleId: String,
            statTarget: String,
            sponsoring: Boolean,
            canComment: Boolean,
            hasBorder: Boolean,
            teaserBlockList: List<Block2>,

            isShare: Boolean,

            blockConfig: BlockConfig,

            onReadingState: ((Boolean)->ReadingState?)?,

            previewMode: Boolean
        ): Array<NormeBexViewData> {
            // Collects the results. Its size, which includes link and photo entries, is checked
            // against maxBlockDisplay before each text block.
            val blockViewData = mutableListOf<NormeBexViewData>()
            val textTruncator = ApplicationHolder.application.textUtil
            // true while every text block has been shown in full
            var showAll = true
            // Running total of lines granted to text blocks, compared against maxLineDisplay.
            var lineCount = 0
            // Set once a block needed more lines than maxLineDisplayPerBlock; after that, no
            // further text block is added.
            var reachedLimit = false

            teaserBlockList.forEach { block ->
                if (block is BlockParagraphBlockFragment || block is BlockListingBlockFragment || block is BlockQuoteBlockFragment) {
                    // speaker is only assigned for listing blocks, from the listing prefix; it
                    // stays null for paragraphs and quotes.
                    var speaker: String? = null

                    var fullText: String = ""
                    var paragraph: String
                    // fullLines holds the block's total comment count and is passed on as
                    // commentCount, not as a line count.
                    var fullLines = 0
                    var teaserCount = 0
                    // filterNotNull drops null reaction actions before they reach the view data.
                    var teaserList = listOf<ReactionActionEnum>()
                    var maxLines: Int
                    var truncationType = TextTruncator.TruncationType.Paragraph

                    // Exactly one of these three checks matches. Each one fills the fields from
                    // its own fragment and picks its truncation type by isShare.
                    if (block is BlockParagraphBlockFragment) {
                        fullText = block.asParagraph().content
                        fullLines = block.asParagraph().comments.countTotal
                        teaserCount = block.asParagraph().teaserReactions.teaserReactionFragment.count
                        teaserList = block.asParagraph().teaserReactions.teaserReactionFragment.actions.filterNotNull()
                        truncationType = if(isShare) TextTruncator.TruncationType.ShareParagraph else TextTruncator.TruncationType.Paragraph
                    }
                    if (block is BlockListingBlockFragment) {
                        speaker = block.onBlockListing.prefix

                        // Listing entries are joined with newlines, so each entry starts its own
                        // line when the text is measured and truncated.
                        fullText = block.onBlockListing.contents.joinToString("\n")

                        fullLines = block.onBlockListing.comments.countTotal

                        teaserCount = block.onBlockListing.teaserReactions.teaserReactionFragment.count
                        teaserList = block.onBlockListing.teaserReactions.teaserReactionFragment.actions.filterNotNull()

                        truncationType = if(isShare) TextTruncator.TruncationType.ShareBlockListing else TextTruncator.TruncationType.BlockListing
                    }
                    if (block is BlockQuoteBlockFragment) {
                        fullText = block.onBlockQuote.content
                        fullLines = block.onBlockQuote.comments.countTotal

                        teaserCount = block.onBlockQuote.teaserReactions.teaserReactionFragment.count
                        teaserList = block.onBlockQuote.teaserReactions.teaserReactionFragment.actions.filterNotNull()

                        truncationType = if(isShare) TextTruncator.TruncationType.ShareQuote else TextTruncator.TruncationType.Quote
                    }

                    // A text block is added only while all three limits hold. Otherwise the else
                    // branch sets showAll to false, because this block's text is not shown.
                    if (blockViewData.size < blockConfig.maxBlockDisplay
                        && lineCount < blockConfig.maxLineDisplay
                        && !reachedLimit
                    ) {
                        val maxLineDisplayPerBlock = blockConfig.maxLineDisplayPerBlock

                        // Lines are measured with centerAlign true and the block's truncation
                        // type, the same settings that truncate uses below.
                        val textLineCount = textTruncator.measureLines(
                            text = fullText,
                            centerAlign = true,
                            truncationType = truncationType
                        )
                        // maxLines is the smaller of the lines left in the budget and the lines
                        // this text needs. Example: maxLineDisplay 10, lineCount 7 and a 5-line
                        // text give min(3, 5) = 3.
                        maxLines = min(blockConfig.maxLineDisplay - lineCount, textLineCount)

                        // There are three cases. If more than maxLineDisplayPerBlock lines are
                        // needed, the text is cut to that cap and later text blocks are stopped.
                        // If the text fits entirely, it is kept whole. Otherwise it is cut to the
                        // remaining budget. With maxLineDisplayPerBlock 6, the 3-line example
                        // above lands in the third case, while an 8-line text at lineCount 0 lands
                        // in the first.
                        paragraph =
                            if (maxLines > maxLineDisplayPerBlock) {
                                reachedLimit = true
                                showAll = false
                                textTruncator.truncate(
                                    text = fullText,
                                    maxLines = maxLineDisplayPerBlock,
                                    centerAlign = true,
                                    truncationType = truncationType
                                ).toString()
                            } else if (maxLines == textLineCount) {
                                // The whole text fits within the budget, so showAll keeps its
                                // value.
                                fullText
                            } else {
                                // Only part of the text fits in the remaining budget, so the
                                // teaser no longer shows everything.
                                showAll = false
                                textTruncator.truncate(
                                    text = fullText,
                                    maxLines = maxLines,
                                    centerAlign = true,
                                    truncationType = truncationType
                                ).toString()
                            }

                        // Both branches display paragraph, the possibly truncated text, but they
                        // build different view data types.
                        when (block) {
                            is BlockQuoteBlockFragment -> {
                                // Inside this with block, unqualified names resolve on
                                // onBlockQuote first. So this.speaker and content are the quote's
                                // own speaker and full content, not the local speaker, which is
                                // null for quotes.
                                blockViewData += with(block.onBlockQuote) {
                                    val quoteType = if(isShare) NormeBexQuoteViewData.QuoteType.ShareQuote else NormeBexQuoteViewData.QuoteType.Quote
                                    // Quote view data starts with ReadingState.NONE and no linkify
                                    // data; the reading state and suffix are applied after the
                                    // loop.
                                    NormeBexQuoteViewData(
                                        viewData = NormeBexQuoteView.Data(
                                            feedData = feedId?.let { feedId ->
                                                NormeBexQuoteView.Data.FeedData(
                                                    feedId = feedId
                                                )
                                            },
                                            articleData = NormeBexQuoteView.Data.ArticleData(
                                                articleId = articleId
                                            ),
                                            blockData = NormeBexQuoteView.Data.BlockData(
                                                blockId = block.id,
                                                speaker = this.speaker,
                                                isSpeakerSingleLine = true,
                                                textData = SpannableTextView.Data(
                                                    paragraph,
                                                    ReadingState.NONE,
                                                    null,
                                                    statTarget = statTarget
                                                ),
                                                originalText = content,
                                                teaserCommentData = BlockParagraphView.BlockParagraphData.TeaserCommentData(
                                                    articleId = articleId,
                                                    commentCount = fullLines
                                                ),
                                                teaserReactionsData = TeaserReactionsView.Data(
                                                    reactionCount = teaserCount,
                                                    reactionTeasers = teaserList
                                                )
                                            ),
                                            blockOptionDialogData = NormeBexQuoteView.Data.BlockOptionDialogData(
                                                canComment = canComment
                                            ),
                                            statTarget = statTarget,
                                            feedId = feedId,
                                            readingProgress = 0
                                        ),
                                        quoteType = quoteType
                                    )
                                }
                            }

                            is BlockParagraphBlockFragment,
                            is BlockListingBlockFragment -> {
                                // The else branch is never taken, since this branch only admits
                                // paragraph and listing blocks; it only completes the when
                                // expression.
                                val paragraphType = when (block) {
                                    is BlockParagraphBlockFragment -> if (isShare) NormeBexParagraphViewData.ParagraphType.ShareParagraph else NormeBexParagraphViewData.ParagraphType.Paragraph
                                    is BlockListingBlockFragment -> if (isShare) NormeBexParagraphViewData.ParagraphType.ShareBlockListing else NormeBexParagraphViewData.ParagraphType.BlockListing
                                    else -> NormeBexParagraphViewData.ParagraphType.Paragraph
                                }
                                // The shown text is the truncated paragraph, while originalText
                                // and LinkifyTransformationMethod.Data receive the full text.
                                blockViewData += NormeBexParagraphViewData(
                                    viewData = with(block) {
                                        NormeBexView.BlockViewData(
                                            feedData = NormeBexView.BlockViewData.FeedData(feedId),
                                            articleData = NormeBexView.BlockViewData.ArticleData(articleId),
                                            blockData = BlockParagraphView.BlockParagraphData(
                                                blockId = id,
                                                originalText = fullText.toString(),
                                                textData = SpannableTextView.Data(
                                                    speaker?.let {
                                                        // Only listing blocks can have a non-null speaker,
                                                        // so the truncation type here is already
                                                        // BlockListing or ShareBlockListing and passes
                                                        // through unchanged. Paragraphs, and listings with a
                                                        // null prefix, use paragraph as it is.
                                                        ApplicationHolder.application.textUtil.applyPrefix(
                                                            prefix = it,
                                                            text = paragraph,
                                                            truncationType = if (truncationType == TextTruncator.TruncationType.BlockListing) TextTruncator.TruncationType.BlockListing else TextTruncator.TruncationType.ShareBlockListing
                                                        )
                                                    } ?: paragraph,
                                                    ReadingState.NONE,
                                                    LinkifyTransformationMethod.Data(fullText.toString()),
                                                    statTarget = statTarget
                                                ),
                                                teaserCommentData =
                                                BlockParagraphView.BlockParagraphData.TeaserCommentData(
                                                    articleId = articleId,
                                                    commentCount = fullLines
                                                ),
                                                teaserReactionsData = TeaserReactionsView.Data(
                                                    reactionCount = teaserCount,
                                                    reactionTeasers = teaserList
                                                ),
                                                statTarget = statTarget
                                            ),
                                            blockOptionDialogData = NormeBexView.BlockViewData.BlockOptionDialogData(
                                                canComment = canComment
                                            ),
                                            isPreviewMode = previewMode,
                                            statTarget = statTarget,
                                            feedId = feedId,
                                            readingProgress = 0
                                        )
                                    },
                                    hasBorder = hasBorder,
                                    paragraphType = paragraphType
                                )
                            }
                        }
                        // The budget grows by maxLines, not by the lines actually shown. Example:
                        // an 8-line text cut to 6 lines at lineCount 0 adds 8.
                        lineCount += maxLines
                    } else {
                        // A text block refused by the limits means the teaser does not show
                        // everything.
                        showAll = false
                    }
                }

                // External links skip the line and entry limits and are added whenever they
                // appear, though they still count toward maxBlockDisplay for later text blocks.
                if (block is BlockExternalLinkFragment) {
                    with(block) {
                        // The link model combines the CTA caption mapped by CtaCaptionEnum.fromCta
                        // with the link fragment's data.
                        val externalLink =
                            ExternalLinkDao.fromData(
                                cce = CtaCaptionEnum.fromCta(onBlockExternalLink.cta),
                                data = onBlockExternalLink.externalLink.externalLinkFragment
                            )

                        val externalLinkData = NormeBexExternalLinkBaseView.Data(
                            articleId = articleId,
                            externalLink = externalLink,
                            isSponsoring = sponsoring,
                            guardViewHeight = true,
                            statTarget = statTarget
                        )
                        // photo_display picks the layout: small gives the small view data, while
                        // large and UNKNOWN__ both use the large one.
                        blockViewData += when (onBlockExternalLink.externalLink.externalLinkFragment.photo_display) {
                            PhotoDisplay.small ->
                                NormeBexExternalSmallViewData(externalLinkData)

                            PhotoDisplay.large,
                            PhotoDisplay.UNKNOWN__ -> NormeBexExternalLargeViewData(
                                externalLinkData
                            )
                        }
                    }
                }

                // Photo blocks are also added outside the limits. Each photo becomes a carousel
                // entry built from its id, sizeM source, width and height and its pixelate flag,
                // with status COMPLETE.
                if (block is BlockPhotosBlockFragment) {
                    with(block) {
                        blockViewData += NormeBexPhotosViewData(
                            viewData = FeedNormeBexPhotoCarouselView.Data(
                                articleId = articleId,
                                showPosition = feedId == null,
                                showCaption = feedId == null,
                                caption = this.onBlockPhotos.caption,
                                photoCarouselData = NormeBexPhotoCarouselView.Data(
                                    photoDataList = this.onBlockPhotos.photos.range.data.map { photo ->
                                        NormeBexPhotoCarouselView.Data.PhotoData(
                                            photo = com.meltatra.longtunman.common.feed.view.billboard.FeedBillboardPhotoView.Data(
                                                teaserPhoto = PhotoInfo(
                                                    photo.id,
                                                    Uri.parse(photo.sizeM.photoFragment.src),
                                                    photo.pixelate,
                                                    photo.sizeM.photoFragment.width,
                                                    photo.sizeM.photoFragment.height
                                                ),
                                                statTarget = statTarget
                                            ),
                                            status = NormeBexPhotoCarouselView.Data.PhotoData.Status.COMPLETE
                                        )
                                    },
                                    sponsorCTAData = null,
                                    statTarget = statTarget
                                ),
                                statTarget = statTarget
                            )
                        )
                    }
                }

                // Separator and other block types add nothing to the result.
                if (block is BlockSeparatorBlockFragment || block is OtherBlockFragment) {
                    // hidden
                }
            }

            // Stays NONE unless the callback is called and returns a state.
            var readingState: ReadingState = ReadingState.NONE
            // The reading state is requested only when at least one entry is active. indexOfLast
            // returns -1 otherwise, which takeIf turns into null.
            blockViewData.indexOfLast { block -> block.isActive() }
                .takeIf { it >= 0 }
                ?.also { lastTeaserBlockViewDataIndex ->
                    onReadingState?.invoke(showAll)
                        ?.also { state ->
                            readingState = state
                            // Only a paragraph or quote entry gets the suffix. If the last active
                            // entry is a link or photo, the state is still recorded but no text
                            // changes.
                            when (val block = blockViewData[lastTeaserBlockViewDataIndex]) {
                                is NormeBexParagraphViewData -> {
                                    // The suffix goes onto the displayText built in the loop,
                                    // which may be truncated or carry a prefix. The truncation
                                    // type comes from the paragraph type's textConfig.
                                    val text =
                                        block.getViewData().blockData.textData.displayText
                                    val appendReadingState =
                                        appendSuffix(
                                            textTruncator = textTruncator,
                                            readingState = state,
                                            text = text,
                                            truncationType = block.getParagraphType().textConfig
                                        )

                                    // displayText is replaced in place on the existing view data
                                    // object; no new entry is built.
                                    block.getViewData().blockData.textData.apply {
                                        this.displayText = appendReadingState
                                    }
                                }

                                is NormeBexQuoteViewData -> {
                                    // Same as the paragraph case, with the truncation type taken
                                    // from the quote type's textConfig.
                                    val text =
                                        block.getViewData().blockData.textData.displayText

                                    val appendReadingState =
                                        appendSuffix(
                                            textTruncator = textTruncator,
                                            readingState = state,
                                            text = text,
                                            truncationType = block.getQuoteType().textConfig
                                        )
                                    block.getViewData().blockData.textData.apply {
                                        this.displayText = appendReadingState
                                    }
                                }
                                else -> {}
                            }
                        }
                }

            // Every active paragraph and quote entry, not just the last, gets the chosen reading
            // state as feedDisplay; other entries are left as they are.
            blockViewData.filter { block -> block.isActive() }
                .forEach { block ->
                    when (block) {
                        is NormeBexParagraphViewData -> {
                            block.apply {
                                getViewData().blockData.textData.feedDisplay = readingState
                            }
                        }

                        is NormeBexQuoteViewData -> {
                            block.apply {
                                getViewData().blockData.textData.feedDisplay = readingState
                            }
                        }

                        else ->{}
                    }
                }


            // The array keeps the order of teaserBlockList, minus skipped text blocks and blocks
            // that produce nothing.
            return blockViewData.toTypedArray()
        }
    }
}
