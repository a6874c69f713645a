/*
 * Converts feed blocks of type Block2 into view data for an article's block list, and answers a
 * few questions about those blocks. toViewItem picks a branch by the block's concrete fragment
 * type and builds one view-data object per block. Every branch sets readingProgress to 0, and any
 * type it does not handle becomes a separator. isMediaBlock and hasContent classify blocks, and
 * toPhotoEntry pulls a single leading photo for a carousel entry. No function keeps state, so they
 * can be called in any order and any number of times on the same block.
 */
package app.article.block2

import android.net.Uri
import app.article.block.NormeBexExternalLargeViewData
import app.article.block.NormeBexExternalSmallViewData
import app.article.block.NormeBexParagraphViewData
import app.article.block.NormeBexPhotosViewData
import app.article.block.NormeBexQuoteViewData
import app.article.block.NormeBexSeparatorViewData
import app.article.block.NormeBexViewData
import com.meltatra.longtunman.common.feed.view.multiColumn.PhotoCarouselContent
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
 * The caller's flags pass through under other names rather than being read here. hasIndicator
 * becomes showPosition and isRunnable becomes showCaption for photos. isPreview becomes
 * guardViewHeight for external links, and hasSpecialEffectText becomes isPreviewMode for paragraph
 * and listing blocks. isShared, imageInfoToProduct and articleSnapshot are used only in the
 * paragraph and listing branches; imageInfoToProduct and articleSnapshot are only checked for
 * null.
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
    // The when is the return value, so every branch must yield a NormeBexViewData. The separator
    // branch uses the fixed "::NoStatTarget::" instead of the caller's statTarget, as the fallback
    // branch does.
    return when (val block = this) {
        is BlockSeparatorBlockFragment -> NormeBexSeparatorViewData(
            NormeBexSeparatorView.Data(
                feedId = feedId,
                readingProgress = 0,
                statTarget = "::NoStatTarget::"
            )
        )

        is BlockExternalLinkFragment -> {
            // The photo display mode is read first because it chooses between the small and large
            // wrappers. Both wrappers receive the same externalData built below.
            val display = block.onBlockExternalLink.externalLink.externalLinkFragment.photo_display
            val externalData = NormeBexExternalLinkBaseView.Data(
                articleId = articleId,
                externalLink = ExternalLinkDao.fromData(
                    CtaCaptionEnum.fromCta(block.onBlockExternalLink.cta),
                    block.onBlockExternalLink.externalLink.externalLinkFragment
                ),
                isSponsoring = isSponsor,
                guardViewHeight = isPreview,
                feedId = feedId,
                readingProgress = 0,
                statTarget = statTarget,
            )
            // This when is the branch's result, so it must cover every PhotoDisplay constant. A
            // new constant in that enum needs a branch here.
            when (display) {
                PhotoDisplay.small -> {
                    NormeBexExternalSmallViewData(externalData)
                }

                // UNKNOWN__ is grouped with large, so any display value the client does not
                // recognise renders as a large external link.
                PhotoDisplay.large, PhotoDisplay.UNKNOWN__ -> {
                    // Use default behaviour
                    NormeBexExternalLargeViewData(externalData)
                }
            }
        }

        is BlockListingBlockFragment -> {
            // Listing lines are joined with newlines. For example, ["a", "b"] becomes "a\nb", and
            // an empty list gives an empty string. This unformatted text is stored as originalText
            // and given to the link data, while the view shows the prefixed spannedString.
            val content = block.onBlockListing.contents.joinToString(separator = "\n")
            // The application context is used here, not a view's context.
            val spannedString = TextTruncator.formatWithPrefix(
                context = ApplicationHolder.application,
                prefix = block.onBlockListing.prefix,
                text = content,
                type = TextTruncator.TruncationType.BlockListing,
            )
            // filterNotNull drops null reaction actions. reactionCount is taken as sent, so it can
            // differ from the size of the filtered list.
            val blockData = BlockParagraphView.BlockParagraphData(
                blockId = block.id,
                originalText = content,
                textData = SpannableTextView.Data(
                    spannedString,
                    feedDisplay = ReadingState.NONE,
                    linkTransformationMethodData = LinkifyTransformationMethod.Data(content),
                    statTarget = statTarget,
                ),
                teaserReactionsData = TeaserReactionsView.Data(
                    reactionCount = block.onBlockListing.teaserReactions.teaserReactionFragment.count,
                    reactionTeasers = block.onBlockListing.teaserReactions.teaserReactionFragment.actions.filterNotNull()
                ),
                teaserCommentData = BlockParagraphView.BlockParagraphData.TeaserCommentData(
                    articleId = articleId,
                    commentCount = block.onBlockListing.comments.countTotal
                ),
                statTarget = statTarget,
            )
            // hasBorder is true only when the block is not shared and both imageInfoToProduct and
            // articleSnapshot are null. For example, isShared = false with a non-null
            // articleSnapshot gives no border. paragraphType follows isShared alone.
            val paragraphData = NormeBexParagraphViewData(
                viewData = NormeBexView.BlockViewData(
                    feedData = NormeBexView.BlockViewData.FeedData(feedId),
                    articleData = NormeBexView.BlockViewData.ArticleData(articleId),
                    blockData = blockData,
                    blockOptionDialogData = NormeBexView.BlockViewData.BlockOptionDialogData(
                        canComment = isCommentable
                    ),
                    isPreviewMode = hasSpecialEffectText,
                    statTarget = statTarget,
                    feedId = feedId,
                    readingProgress = 0,
                ),
                hasBorder = !isShared && imageInfoToProduct == null && articleSnapshot == null,
                paragraphType = if (isShared) {
                    NormeBexParagraphViewData.ParagraphType.ShareParagraph
                } else {
                    NormeBexParagraphViewData.ParagraphType.Paragraph
                }
            )
            paragraphData
        }

        is BlockParagraphBlockFragment -> {
            // This builds the same data as the listing branch, but displayText is the raw
            // paragraph content with no prefix formatting. asParagraph() is called again for each
            // field.
            val blockData = BlockParagraphView.BlockParagraphData(
                blockId = block.id,
                originalText = block.asParagraph().content,
                textData = SpannableTextView.Data(
                    displayText = block.asParagraph().content,
                    feedDisplay = ReadingState.NONE,
                    linkTransformationMethodData = LinkifyTransformationMethod.Data(block.asParagraph().content),
                    statTarget = statTarget,
                ),
                teaserReactionsData = TeaserReactionsView.Data(
                    reactionCount = block.asParagraph().teaserReactions.teaserReactionFragment.count,
                    reactionTeasers = block.asParagraph().teaserReactions.teaserReactionFragment.actions.filterNotNull(),
                ),
                teaserCommentData = BlockParagraphView.BlockParagraphData.TeaserCommentData(
                    articleId = articleId,
                    commentCount = block.asParagraph().comments.countTotal
                ),
                statTarget = statTarget,
            )
            // The border and paragraph-type rules match the listing branch, so a change to one
            // branch needs the same change in the other.
            val paragraphData = NormeBexParagraphViewData(
                viewData = NormeBexView.BlockViewData(
                    feedData = NormeBexView.BlockViewData.FeedData(feedId),
                    articleData = NormeBexView.BlockViewData.ArticleData(articleId),
                    blockData = blockData,
                    blockOptionDialogData = NormeBexView.BlockViewData.BlockOptionDialogData(
                        canComment = isCommentable
                    ),
                    isPreviewMode = hasSpecialEffectText,
                    statTarget = statTarget,
                    feedId = feedId,
                    readingProgress = 0,
                ),
                hasBorder = !isShared && imageInfoToProduct == null && articleSnapshot == null,
                paragraphType = if (isShared) {
                    NormeBexParagraphViewData.ParagraphType.ShareParagraph
                } else {
                    NormeBexParagraphViewData.ParagraphType.Paragraph
                }
            )
            paragraphData
        }

        is BlockPhotosBlockFragment -> {
            // Each photo uses its sizeM rendition and is marked COMPLETE. An empty photo list
            // gives a carousel with no entries rather than a null. sponsorCTAData is always null
            // here.
            val photoCarouselData = FeedNormeBexPhotoCarouselView.Data(
                articleId = articleId,
                showPosition = hasIndicator,
                showCaption = isRunnable,
                caption = block.onBlockPhotos.caption,
                photoCarouselData = NormeBexPhotoCarouselView.Data(
                    photoDataList = block.onBlockPhotos.photos.range.data.map {
                        NormeBexPhotoCarouselView.Data.PhotoData(
                            FeedBillboardPhotoView.Data(
                                teaserPhoto = PhotoInfo(
                                    photoId = it.id,
                                    photoPixelateString = it.pixelate,
                                    photoUri = Uri.parse(it.sizeM.photoFragment.src),
                                    photoW = it.sizeM.photoFragment.width,
                                    photoH = it.sizeM.photoFragment.height,
                                ),
                                statTarget = statTarget,
                            ),
                            NormeBexPhotoCarouselView.Data.PhotoData.Status.COMPLETE
                        )
                    },
                    sponsorCTAData = null,
                    statTarget = statTarget,
                ),
                feedId = feedId,
                readingProgress = 0,
                statTarget = statTarget,
            )
            NormeBexPhotosViewData(photoCarouselData)
        }

        is BlockQuoteBlockFragment -> {
            // The quote type is always ShareQuote, whatever the value of isShared.
            val quoteType = NormeBexQuoteViewData.QuoteType.ShareQuote
            // Unlike paragraphs, quotes pass no link transformation data. The speaker and the
            // isSpeakerSingleLine flag are passed through unchanged.
            val blockQuoteData = NormeBexQuoteView.Data(
                feedData = NormeBexQuoteView.Data.FeedData(feedId),
                articleData = NormeBexQuoteView.Data.ArticleData(articleId),
                blockData = NormeBexQuoteView.Data.BlockData(
                    blockId = block.id,
                    readingProgress = 0,
                    speaker = block.onBlockQuote.speaker,
                    isSpeakerSingleLine = isSpeakerSingleLine,
                    textData = SpannableTextView.Data(
                        displayText = block.onBlockQuote.content,
                        feedDisplay = ReadingState.NONE,
                        linkTransformationMethodData = null,
                        statTarget = statTarget,
                    ),
                    originalText = block.onBlockQuote.content,
                    teaserCommentData = BlockParagraphView.BlockParagraphData.TeaserCommentData(
                        articleId = articleId,
                        commentCount = block.onBlockQuote.comments.countTotal
                    ),
                    teaserReactionsData = TeaserReactionsView.Data(
                        reactionCount = block.onBlockQuote.teaserReactions.teaserReactionFragment.count,
                        reactionTeasers = block.onBlockQuote.teaserReactions.teaserReactionFragment.actions.filterNotNull()
                    ),
                ),
                blockOptionDialogData = NormeBexQuoteView.Data.BlockOptionDialogData(
                    canComment = isCommentable
                ),
                statTarget = statTarget,
                feedId = feedId,
                readingProgress = 0,
            )
            NormeBexQuoteViewData(blockQuoteData, quoteType)
        }

        else -> {
            // Any other block type, OtherBlockFragment included, falls back to a separator with
            // the fixed stat target. So the caller gets a view item for every block and never a
            // null.
            NormeBexSeparatorViewData(
                NormeBexSeparatorView.Data(
                    feedId = feedId,
                    readingProgress = 0,
                    statTarget = "::NoStatTarget::",
                )
            )
        }
    }
}

/**
 * Returns true only for photo and external-link blocks. The explicit false list and the else
 * branch give the same answer, so block types added later count as non-media.
 */
fun Block2.isMediaBlock(): Boolean {
    return when (val block = this) {
        is BlockPhotosBlockFragment, is BlockExternalLinkFragment -> true

        is BlockParagraphBlockFragment, is BlockListingBlockFragment, is BlockQuoteBlockFragment, is BlockSeparatorBlockFragment, is OtherBlockFragment -> false
        else -> false
    }
}

/**
 * Only the three text-bearing types can return false, when their text is blank. External links,
 * photos, separators and any other type always return true. As a result, an unknown block passes
 * this check and is then rendered by toViewItem as a separator.
 */
fun Block2.hasContent(): Boolean {
    return when (val block = this) {
        is BlockExternalLinkFragment -> true
        is BlockListingBlockFragment -> {
            // Listing contents are joined with no separator before the blank check. For example,
            // ["", "  "] joins to "  ", which is blank, so the result is false. An empty list also
            // gives false.
            @Suppress("RedundantIf")
            if (block.onBlockListing.contents.joinToString("").isNotBlank()) {
                true
            } else {
                false
            }
        }

        is BlockParagraphBlockFragment -> {
            // Whitespace-only paragraph content counts as no content.
            @Suppress("RedundantIf")
            if (block.asParagraph().content.isNotBlank()) {
                true
            } else {
                false
            }
        }

        is BlockPhotosBlockFragment -> true
        is BlockQuoteBlockFragment -> {
            // The quote's speaker is not checked; only the quote text decides the result.
            @Suppress("RedundantIf")
            if (block.onBlockQuote.content.isNotBlank()) {
                true
            } else {
                false
            }
        }

        is BlockSeparatorBlockFragment -> true
        else -> true
    }
}

/**
 * Returns a carousel entry only for photo and external-link blocks; every other type gives null.
 */
fun Block2.toPhotoEntry(): PhotoCarouselContent? {
    return when (val block = this) {
        is BlockPhotosBlockFragment -> {
            // Only the first photo is used, and an empty photo list returns null early.
            val image =
                block.onBlockPhotos.photos.range.data.firstOrNull() ?: return null
            // photoCount comes from photos.count, not from the size of the loaded list. For
            // example, a range holding 3 photos with a count of 10 reports 10.
            PhotoCarouselContent(
                photo = PhotoInfo(
                    photoId = image.id,
                    photoPixelateString = image.pixelate,
                    photoUri = Uri.parse(image.sizeM.photoFragment.src),
                    photoW = image.sizeM.photoFragment.width,
                    photoH = image.sizeM.photoFragment.height,
                ),
                photoCount = block.onBlockPhotos.photos.count,
            )
        }

        is BlockExternalLinkFragment -> {
            // The link's photo is read with no null check, and the entry always reports exactly
            // one photo.
            val link = block.onBlockExternalLink.externalLink.externalLinkFragment.photo
            PhotoCarouselContent(
                photo = PhotoInfo(
                    photoId = link.id,
                    photoPixelateString = link.pixelate,
                    photoUri = Uri.parse(link.sizeM.photoFragment.src),
                    photoW = link.sizeM.photoFragment.width,
                    photoH = link.sizeM.photoFragment.height,
                ),
                photoCount = 1,
            )
        }

        is BlockParagraphBlockFragment, is BlockListingBlockFragment, is BlockQuoteBlockFragment, is BlockSeparatorBlockFragment, is OtherBlockFragment -> null
        else -> null
    }
}
