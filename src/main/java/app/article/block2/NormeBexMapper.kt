package app.article.block2

import android.net.Uri
import app.article.block.NormeBexExternalLargeViewData
import app.article.block.NormeBexExternalSmallViewData
import app.article.block.NormeBexParagraphViewData
import app.article.block.NormeBexPhotosViewData
import app.article.block.NormeBexQuoteViewData
import app.article.block.NormeBexSeparatorViewData
import app.article.block.NormeBexViewData
import app.share.options.ArticleMapper
import app.articlemeta.ArticleDetails
import app.articlemeta.ArticleSnapshot
import app.feed.util.LinkifyTransformationMethod
import app.feed.util.TextTruncator
import app.feed12.Block2
import app.feed12.BlockExternalLinkFragment
import app.feed12.BlockListingBlockFragment
import app.feed12.BlockParagraphBlockFragment
import app.feed12.BlockPhotosBlockFragment
import app.feed12.BlockQuoteBlockFragment
import app.feed12.BlockSeparatorBlockFragment
import app.feed12.OtherBlockFragment
import app.injection2.ApplicationHolder
import app.reading.ReadingState
import app.schema.PhotoDisplay
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.common.article.model.ExternalLinkDao
import com.meltatra.longtunman.common.article.view.cache.content.NormeBexExternalLinkBaseView
import com.meltatra.longtunman.common.article.view.cache.content.NormeBexQuoteView
import com.meltatra.longtunman.common.article.view.cache.content.NormeBexSeparatorView
import com.meltatra.longtunman.common.article.view.cache.content.NormeBexView
import com.meltatra.longtunman.common.article.view.cache.content.BlockParagraphView
import com.meltatra.longtunman.common.article.view.cache.content.FeedNormeBexPhotoCarouselView
import com.meltatra.longtunman.common.article.view.cache.content.carousel.NormeBexPhotoCarouselView
import com.meltatra.longtunman.common.article.view.normal.SpannableTextView
import com.meltatra.longtunman.common.article.viewData.CtaCaptionEnum
import com.meltatra.longtunman.common.feed.view.billboard.FeedBillboardPhotoView
import com.meltatra.longtunman.view.reaction.TeaserReactionsView

/**
 * Turns one Block2 into the view data for its block type. Every branch sets position to 0, and the
 * when has no else branch, so a new Block2 subtype will not compile until it gets a branch here.
 */
fun Block2.toViewItem(
    feedId: String,
    statTarget: String,
    articleId: String,
    isShared: Boolean,
    isSponsor: Boolean,
    imageInfoToProduct: ArticleDetails?,
    articleSnapshot: ArticleSnapshot?,
    isPreview: Boolean,
    hasIndicator : Boolean,
    isRunnable: Boolean,
    isCommentable: Boolean,
    isSpeakerSingleLine: Boolean,
    hasSpecialEffectText: Boolean,
): NormeBexViewData {
    // Separator and unrecognised (Other) blocks both become a separator. Both pass the fixed
    // "::NoStatTarget::" string, not the caller's statTarget.
    return when (val block = this) {
        is BlockSeparatorBlockFragment -> NormeBexSeparatorViewData(
            NormeBexSeparatorView.SeparatorData(
                feedId = feedId,
                position = 0,
                statTarget = "::NoStatTarget::"
            )
        )

        is BlockExternalLinkFragment -> {
            val display = block.onBlockExternalLink.externalLink.link.display
            val externalData = NormeBexExternalLinkBaseView.ExternalLinkData(
                articleId = articleId,
                externalLinkDao = ExternalLinkDao.create(
                    CtaCaptionEnum.create(block.onBlockExternalLink.caption),
                    block.onBlockExternalLink.externalLink.link
                ),
                isSponsor = isSponsor,
                isPreview = isPreview,
                feedId = feedId,
                position = 0,
                statTarget = statTarget,
            )
            // Only an explicit small display gets the small layout. Large, and any display value
            // this client does not recognise (UNKNOWN__), fall back to the large layout.
            when (display) {
                PhotoDisplay.small -> {
                    NormeBexExternalSmallViewData(externalData)
                }

                PhotoDisplay.large, PhotoDisplay.UNKNOWN__ -> {
                    // Use default behaviour
                    NormeBexExternalLargeViewData(externalData)
                }
            }
        }

        is BlockListingBlockFragment -> {
            // Listing items are joined one per line, so ["a", "b"] becomes "a\nb".
            val content = block.onBlockListing.contents.joinToString(separator = "\n")
            // The prefix is applied only to the spanned text shown on screen. The text and
            // originalTextData below get the joined content without the prefix.
            val spannedString = TextTruncator.formatWithPrefix(
                context = ApplicationHolder.application.context,
                prefix = block.onBlockListing.prefix,
                text = content,
                type = TextTruncator.TruncationType.BlockListing,
            )
            val blockData = BlockParagraphView.BlockParagraphData(
                id = block.id,
                text = content,
                spannableData = SpannableTextView.Data(
                    spannedString,
                    readState = ReadingState.NONE,
                    originalTextData = LinkifyTransformationMethod.Data(content),
                    statTarget = statTarget,
                ),
                reactionData = TeaserReactionsView.ReactionData(
                    count = block.onBlockListing.teaserReactions.summary.count,
                    teasers = block.onBlockListing.teaserReactions.summary.teasers.toList()
                ),
                teaserCommentData = BlockParagraphView.BlockParagraphData.TeaserCommentData(
                    articleId = articleId,
                    count = block.onBlockListing.comments.count
                ),
                statTarget = statTarget,
            )
            // The top margin appears only when the block is not shared and neither
            // imageInfoToProduct nor articleSnapshot is set. Shared blocks also use the
            // ShareParagraph type.
            val paragraphData = NormeBexParagraphViewData(
                data = NormeBexView.BlockViewData(
                    feedData = NormeBexView.BlockViewData.FeedData(feedId),
                    articleData = NormeBexView.BlockViewData.ArticleData(articleId),
                    blockData = blockData,
                    blockOptionDialogData = NormeBexView.BlockViewData.BlockOptionDialogData(
                        isCommentable = isCommentable
                    ),
                    hasSpecialEffectText = hasSpecialEffectText,
                    statTarget = statTarget,
                    feedId = feedId,
                    position = 0,
                ),
                shouldShowTopMargin = !isShared && imageInfoToProduct == null && articleSnapshot == null,
                type = if (isShared) {
                    NormeBexParagraphViewData.ParagraphType.ShareParagraph
                } else {
                    NormeBexParagraphViewData.ParagraphType.Paragraph
                }
            )
            paragraphData
        }

        is BlockParagraphBlockFragment -> {
            // The paragraph text goes into the spannable as is. Unlike listings, no prefix
            // formatting is applied.
            val blockData = BlockParagraphView.BlockParagraphData(
                id = block.id,
                text = block.asParagraph().text,
                spannableData = SpannableTextView.Data(
                    spannableString = block.asParagraph().text,
                    readState = ReadingState.NONE,
                    originalTextData = LinkifyTransformationMethod.Data(block.asParagraph().text),
                    statTarget = statTarget,
                ),
                reactionData = TeaserReactionsView.ReactionData(
                    count = block.asParagraph().teaserReactions.summary.count,
                    teasers = block.asParagraph().teaserReactions.summary.teasers.toList(),
                ),
                teaserCommentData = BlockParagraphView.BlockParagraphData.TeaserCommentData(
                    articleId = articleId,
                    count = block.asParagraph().comments.count
                ),
                statTarget = statTarget,
            )
            val paragraphData = NormeBexParagraphViewData(
                data = NormeBexView.BlockViewData(
                    feedData = NormeBexView.BlockViewData.FeedData(feedId),
                    articleData = NormeBexView.BlockViewData.ArticleData(articleId),
                    blockData = blockData,
                    blockOptionDialogData = NormeBexView.BlockViewData.BlockOptionDialogData(
                        isCommentable = isCommentable
                    ),
                    hasSpecialEffectText = hasSpecialEffectText,
                    statTarget = statTarget,
                    feedId = feedId,
                    position = 0,
                ),
                shouldShowTopMargin = !isShared && imageInfoToProduct == null && articleSnapshot == null,
                type = if (isShared) {
                    NormeBexParagraphViewData.ParagraphType.ShareParagraph
                } else {
                    NormeBexParagraphViewData.ParagraphType.Paragraph
                }
            )
            paragraphData
        }

        is BlockPhotosBlockFragment -> {
            // Every image is built from its sizeM variant and marked COMPLETE up front. The
            // carousel gets no slot.
            val photoCarouselData = FeedNormeBexPhotoCarouselView.PhotoCarouselData(
                articleId = articleId,
                isDisplayedIndicator = hasIndicator,
                isRunnable = isRunnable,
                prefix = block.onBlockPhotos.prefix,
                data = NormeBexPhotoCarouselView.Data(
                    photos = block.onBlockPhotos.photos.images.items.map {
                        NormeBexPhotoCarouselView.Data.PhotoData(
                            FeedBillboardPhotoView.PhotoData(
                                info = PhotoInfo(
                                    photoId = it.id,
                                    photoPixelateString = it.pixelate,
                                    photoUri = Uri.parse(it.sizeM.photo.src),
                                    photoW = it.sizeM.photo.width,
                                    photoH = it.sizeM.photo.height,
                                ),
                                statTarget = statTarget,
                            ),
                            NormeBexPhotoCarouselView.Data.PhotoData.Status.COMPLETE
                        )
                    },
                    slot = null,
                    statTarget = statTarget,
                ),
                feedId = feedId,
                position = 0,
                statTarget = statTarget,
            )
            NormeBexPhotosViewData(photoCarouselData)
        }

        is BlockQuoteBlockFragment -> {
            // Quotes always use ShareQuote, whether or not isShared is set.
            val quoteType = NormeBexQuoteViewData.QuoteType.ShareQuote
            val blockQuoteData = NormeBexQuoteView.Data(
                feedData = NormeBexQuoteView.Data.FeedData(feedId),
                articleData = NormeBexQuoteView.Data.ArticleData(articleId),
                blockData = NormeBexQuoteView.Data.BlockData(
                    id = block.id,
                    position = 0,
                    speaker = block.quote.speaker,
                    isSpeakerSingleLine = isSpeakerSingleLine,
                    spannableData = SpannableTextView.Data(
                        spannableString = block.quote.content,
                        readState = ReadingState.NONE,
                        originalTextData = null,
                        statTarget = statTarget,
                    ),
                    statText = block.quote.content,
                    teaserCommentData = BlockParagraphView.BlockParagraphData.TeaserCommentData(
                        articleId = articleId,
                        count = block.quote.comments.count
                    ),
                    reactionData = TeaserReactionsView.ReactionData(
                        count = block.quote.teaserReactions.summary.count,
                        teasers = block.quote.teaserReactions.summary.teasers.toList()
                    ),
                ),
                blockOptionDialogData = NormeBexQuoteView.Data.BlockOptionDialogData(
                    isCommentable = isCommentable
                ),
                statTarget = statTarget,
                feedId = feedId,
                position = 0,
            )
            NormeBexQuoteViewData(blockQuoteData, quoteType)
        }

        is OtherBlockFragment -> {
            NormeBexSeparatorViewData(
                NormeBexSeparatorView.SeparatorData(
                    feedId = feedId,
                    position = 0,
                    statTarget = "::NoStatTarget::",
                )
            )
        }
    }
}

/**
 * Only photo and external-link blocks count as media. Every other block type returns false.
 */
fun Block2.isMediaBlock(): Boolean {
    return when (val block = this) {
        is BlockPhotosBlockFragment, is BlockExternalLinkFragment -> true

        is BlockParagraphBlockFragment, is BlockListingBlockFragment, is BlockQuoteBlockFragment, is BlockSeparatorBlockFragment, is OtherBlockFragment -> false
    }
}

/**
 * Returns false only for a listing, paragraph or quote whose text is empty or whitespace. Every
 * other block type always counts as having content.
 */
fun Block2.hasContent(): Boolean {
    return when (val block = this) {
        is BlockExternalLinkFragment -> true
        is BlockListingBlockFragment -> {
            // The explicit true/false branches are kept, so the redundant-if warning is
            // suppressed.
            @Suppress("RedundantIf")
            if (block.onBlockListing.contents.joinToString("").isNotBlank()) {
                true
            } else {
                false
            }
        }

        is BlockParagraphBlockFragment -> {
            @Suppress("RedundantIf")
            if (block.asParagraph().text.isNotBlank()) {
                true
            } else {
                false
            }
        }

        is BlockPhotosBlockFragment -> true
        is BlockQuoteBlockFragment -> {
            @Suppress("RedundantIf")
            if (block.quote.content.isNotBlank()) {
                true
            } else {
                false
            }
        }

        is BlockSeparatorBlockFragment -> true
        is OtherBlockFragment -> true
    }
}

/**
 * Builds the single photo entry for a block, or returns null for block types without a photo.
 */
fun Block2.toPhotoEntry(): ArticleMapper? {
    return when (val block = this) {
        is BlockPhotosBlockFragment -> {
            // Only the first image is used. A photos block with no images returns null, not an
            // entry.
            val image =
                block.onBlockPhotos.photos.images.items.firstOrNull() ?: return null
            // numOfElements comes from the block's photos.index value, not from the size of the
            // items list.
            ArticleMapper(
                photoInfo = PhotoInfo(
                    photoId = image.id,
                    photoPixelateString = image.pixelate,
                    photoUri = Uri.parse(image.sizeM.photo.src),
                    photoW = image.sizeM.photo.width,
                    photoH = image.sizeM.photo.height,
                ),
                numOfElements = block.onBlockPhotos.photos.index,
            )
        }

        is BlockExternalLinkFragment -> {
            // An external link always yields exactly one photo entry, taken from the link's own
            // photo at sizeM.
            val link = block.onBlockExternalLink.externalLink.link.photo
            ArticleMapper(
                photoInfo = PhotoInfo(
                    photoId = link.id,
                    photoPixelateString = link.pixelate,
                    photoUri = Uri.parse(link.sizeM.photo.src),
                    photoW = link.sizeM.photo.width,
                    photoH = link.sizeM.photo.height,
                ),
                numOfElements = 1,
            )
        }

        is BlockParagraphBlockFragment, is BlockListingBlockFragment, is BlockQuoteBlockFragment, is BlockSeparatorBlockFragment, is OtherBlockFragment -> null
    }
}
