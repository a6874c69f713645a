package app.article.preview

import app.account4.toAccountShort
import android.net.Uri
import app.article.block.NormeBexExternalLargeViewData
import app.article.block.NormeBexExternalSmallViewData
import app.article.block.NormeBexParagraphViewData
import app.article.block.NormeBexPhotosViewData
import app.article.block.NormeBexQuoteViewData
import app.article.block.NormeBexReadMoreViewData
import app.article.block.NormeBexSeeMoreViewData
import app.article.block.NormeBexSeparatorViewData
import app.article.block.NormeBexViewData
import app.article.block.ArticleShareBlockExternalLargeViewData
import app.article.block.ArticleShareBlockExternalSmallViewData
import app.article.block.ArticleShareBlockParagraphViewData
import app.article.block.ArticleShareBlockPhotosViewData
import app.article.block.ArticleShareBlockQuoteViewData
import app.article.block.ArticleShareBlockReadMoreViewData
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.common.article.view.cache.content.NormeBexAudioView
import com.meltatra.longtunman.common.article.view.cache.content.NormeBexMoreView
import com.meltatra.longtunman.common.article.view.cache.content.NormeBexReadMoreView
import com.meltatra.longtunman.common.article.view.cache.content.NormeBexVideoView
import com.meltatra.longtunman.common.article.view.cache.content.FeedNormeBexPhotoCarouselView
import com.meltatra.longtunman.common.article.view.cache.content.carousel.NormeBexPhotoCarouselView
import com.meltatra.longtunman.common.feed.view.billboard.FeedBillboardPhotoView
import com.meltatra.longtunman.common.sponsor.view.FeedCoverSponsorCTAView
import app.feed12.ArticleAttachmentFragment
import app.feed12.ArticleBlocksFragment
import app.article.block2.hasContent
import app.article.block2.isMediaBlock
import mapper.toMediaData
import app.article.block2.toViewItem
import app.articlemeta.ArticleDetails
import app.articlemeta.ArticleSnapshot
import app.reading.ReadingState
import app.article.teaser.TeaserBlockMapper

/**
 * Mapping functions that convert [ArticleBlocksFragment] into view data for the article UI.
 */
// ── Article items ────────────────────────────────────────────────────────────

fun ArticleBlocksFragment.buildArticleItems(
    feedId: String,
    statReadingOn: Boolean,
    reportPhoto: Boolean,
    statTarget: String,
    showSeeMore: Boolean,
    showReadMore: Boolean = false,
    compactMode: Boolean,
    useShareBlocks: Boolean,
): List<Any> = mutableListOf<Any>().apply {
    // Compact mode tightens every limit: 3 paragraphs, 3 quote lines and 1 quote continuation,
    // against 4, 6 and 2 otherwise.
    val config = if (compactMode) {
        TeaserBlockMapper.BlockConfig(maxParagraphs = 3, maxQuoteLines = 3, maxQuoteContinue = 1)
    } else {
        TeaserBlockMapper.BlockConfig(maxParagraphs = 4, maxQuoteLines = 6, maxQuoteContinue = 2)
    }
    // nonInteract is true only when the article has no origin, no video and no audio attachment.
    val articleBlocks = TeaserBlockMapper.toBlocks(
        feedId, id, statTarget, statReadingOn, reportPhoto,
        nonInteract = origin == null && videoData == null && audioData == null,
        getSortedVisibleBlocks().map { it.blockFragment },
        false,
        config,
        containRef = { containsReference ->
            when {
                // The sizes differ when a block is dropped by the selectable or content filter, or
                // when totalCount counts blocks not present in items; in that case the article is
                // partly shown and continue-reading wins over every other state. The visible list
                // is rebuilt on each call of this lambda.
                getSortedVisibleBlocks().size != allBlocks.totalCount -> ReadingState.CONTINUE_READING
                !showSeeMore && containsReference -> ReadingState.NONE
                else -> ReadingState.SEE_MORE
            }
        },
        containContinueOrNone = showReadMore,
    )
    if (articleBlocks.isNotEmpty()) {
        addAll(articleBlocks)
    }
    // The fallbacks apply only when the mapper produced nothing. Read-more takes priority when the
    // article has blocks; see-more needs showSeeMore. With no blocks and showSeeMore false, the
    // list stays empty.
    if (isEmpty() && allBlocks.totalCount > 0) {
        add(NormeBexReadMoreViewData(NormeBexReadMoreView.Data(id, statTarget)))
    } else if (isEmpty() && showSeeMore) {
        add(
            NormeBexSeeMoreViewData(
                NormeBexMoreView.ArticleRefData(feedId, id, statTarget),
            ),
        )
    }
}

// ── Visible blocks ───────────────────────────────────────────────────────────

fun ArticleBlocksFragment.buildVisibleBlocks(
    feedId: String,
    isExpandable: Boolean,
    statTarget: String,
    feedDisplay: ReadingState,
    limitParagraphs: Boolean,
    limitMedia: Boolean,
    hideMedia: Boolean,
): List<NormeBexViewData> = mutableListOf<NormeBexViewData>().apply {
    val blocks = getSortedVisibleBlocks().map { data ->
        data.blockFragment.toViewItem(
            feedId, statTarget, id,
            origin != null, isExpandable,
            videoData, audioData, false,
            feedId == null, feedId == null, limitParagraphs, limitMedia, hideMedia,
        )
    }
    // onEach changes the block objects themselves, so the feed display set here carries into the
    // full list added below. Inactive blocks are still added, without a feed display set.
    blocks.filter(NormeBexViewData::isActive).onEach { blockVD ->
        (blockVD as? NormeBexParagraphViewData)?.also { p ->
            p.viewData.content.content.setFeedDisplay(feedDisplay)
        } ?: (blockVD as? NormeBexQuoteViewData)?.also { q ->
            q.viewData.content.body.setFeedDisplay(feedDisplay)
        }
    }
    addAll(blocks)
}

// ── Promoted blocks ──────────────────────────────────────────────────────────

fun ArticleBlocksFragment.buildPromotedBlocks(
    feedId: String,
    isExpandable: Boolean,
    statTarget: String,
    feedDisplay: ReadingState,
    limitParagraphs: Boolean,
    limitMedia: Boolean,
    hideMedia: Boolean,
): List<NormeBexViewData> = mutableListOf<NormeBexViewData>().apply {
    // Promoted blocks skip the selectable filter and the media-last ordering used for visible
    // blocks, and always pass true for both flags that the visible path derives from feedId.
    val blocks =
        getPromotedBlocks().map { data ->
            data.blockFragment.toViewItem(
                feedId, statTarget, id,
                origin != null, isExpandable,
                videoData, audioData, false,
                true, true, limitParagraphs, limitMedia, hideMedia,
            )
        }
    blocks.filter(NormeBexViewData::isActive).onEach { blockVD ->
        (blockVD as? NormeBexParagraphViewData)?.also { p ->
            p.viewData.content.content.setFeedDisplay(feedDisplay)
        } ?: (blockVD as? NormeBexQuoteViewData)?.also { q ->
            q.viewData.content.body.setFeedDisplay(feedDisplay)
        }
    }
    addAll(blocks)
}

// ── Share items ──────────────────────────────────────────────────────────────

fun ArticleBlocksFragment.buildFeedLayoutItems(
    feedId: String,
    useShareBlocks: Boolean,
    containContinueOnMore: Boolean,
    statTarget: String,
    reportPhoto: Boolean,
    compactMode: Boolean,
    useShareBlocksForResult: Boolean,
): List<Any> = mutableListOf<Any>().apply {
    // Same limits as the article layout, so both layouts cut a teaser at the same point.
    val config = if (compactMode) {
        TeaserBlockMapper.BlockConfig(maxParagraphs = 3, maxQuoteLines = 3, maxQuoteContinue = 1)
    } else {
        TeaserBlockMapper.BlockConfig(maxParagraphs = 4, maxQuoteLines = 6, maxQuoteContinue = 2)
    }

    val articleBlocks = TeaserBlockMapper.toBlocks(
        feedId, id, statTarget, useShareBlocks, containContinueOnMore,
        nonInteract = origin == null && videoData == null && audioData == null,
        getSortedVisibleBlocks().map { it.blockFragment },
        true,
        config,
        containRef = { containsReference ->
            if (getSortedVisibleBlocks().size == allBlocks.totalCount && containsReference) {
                ReadingState.NONE
            } else {
                ReadingState.CONTINUE_READING
            }
        },
        containContinueOrNone = reportPhoto,
    )

    // The when has no else branch, so it compiles only while it covers every block view-data type;
    // a new type must be mapped here before this builds. isLastBlock compares against the index in
    // articleBlocks before nulls are dropped, so a trailing separator or read-more block leaves no
    // paragraph or quote marked as last.
    val blocksShare = articleBlocks.mapIndexedNotNull { i, b ->
        val share = when (b) {
            is NormeBexParagraphViewData -> ArticleShareBlockParagraphViewData(
                viewData = b,
                isLastBlock = i == articleBlocks.lastIndex,
            )
            is NormeBexExternalLargeViewData -> ArticleShareBlockExternalLargeViewData(b)
            is NormeBexExternalSmallViewData -> ArticleShareBlockExternalSmallViewData(b)
            is NormeBexPhotosViewData -> ArticleShareBlockPhotosViewData(b)
            is NormeBexQuoteViewData -> ArticleShareBlockQuoteViewData(
                viewData = b,
                isLastBlock = i == articleBlocks.lastIndex,
            )
            is NormeBexReadMoreViewData -> null
            is NormeBexSeeMoreViewData -> null
            is NormeBexSeparatorViewData -> null
        }
        share
    }
    addAll(blocksShare)

    // Unlike the article layout, there is no see-more fallback here; an article with zero blocks
    // yields an empty list.
    if (isEmpty() && allBlocks.totalCount > 0) {
        add(ArticleShareBlockReadMoreViewData(NormeBexReadMoreView.Data(id, statTarget)))
    }
}

// ── Promoted blocks (unsorted) ───────────────────────────────────────────────

fun ArticleBlocksFragment.getPromotedBlocks(): List<ArticleBlocksFragment.Data> =
    allBlocks.items.filter { hasContent(it.blockFragment) }.toMutableList()

// ── Sorted visible blocks ────────────────────────────────────────────────────

// Media blocks are moved to the end of the list.
fun ArticleBlocksFragment.getSortedVisibleBlocks(): List<ArticleBlocksFragment.Data> =
    allBlocks.items.filter { it.blockFragment.isSelectable() && hasContent(it.blockFragment) }
        .toMutableList()
        .let { list ->
            val media = list.filter { isMediaBlock(it.blockFragment) }
            // Moves media blocks to the end while keeping the relative order of both groups, e.g.
            // [P1, M1, P2, M2] becomes [P1, P2, M1, M2].
            list.removeAll(media)
            list.addAll(media)
            list
        }

// ── Media block ──────────────────────────────────────────────────────────────

fun ArticleBlocksFragment.getMediaData() =
    allBlocks.items.firstOrNull { isMediaBlock(it.blockFragment) }?.blockFragment?.toMediaData()

// ── Cover photo ──────────────────────────────────────────────────────────────

fun ArticleBlocksFragment.getCoverPhotoInfo(): PhotoInfo? = teaser.photo?.let { p ->
    PhotoInfo(
        photoId = p.id,
        photoUri = Uri.parse(p.sizeM.fragment.src),
        photoPixelateString = p.pixelate,
        photoW = p.sizeM.fragment.width,
        photoH = p.sizeM.fragment.height,
    )
}

// ── Audio ────────────────────────────────────────────────────────────────────

val ArticleBlocksFragment.audioData: ArticleSnapshot?
    get() = attachment?.articleAttachmentFragment?.audio?.audio?.audioFragment?.let {
        // This is a getter with no backing field, so every read walks the attachment chain again
        // and builds a new snapshot.
        ArticleSnapshot(id, it)
    }

// ── Audio view data ──────────────────────────────────────────────────────────

fun ArticleBlocksFragment.createAudioViewState(
    statTarget: String,
    callToAction: FeedCoverSponsorCTAView.CoverData? = null,
): NormeBexAudioView.Data? = audioData?.let { audio ->
    NormeBexAudioView.Data(
        id = id,
        accountId = audio.fragmentId,
        filename = audio.description,
        duration = audio.durationMillis,
        creatorName = creator.account.toAccountShort().name.orEmpty(),
        headline = teaser.text.orEmpty(),
        cover = audio.primaryPhoto,
        background = audio.secondaryPhoto,
        progress = audio.timeoutMillis,
        callToAction = callToAction,
        statTarget = statTarget,
    )
}

// ── Photo carousel ───────────────────────────────────────────────────────────

fun ArticleBlocksFragment.getCarouselContent(): ArticleAttachmentFragment.Covers? =
    attachment?.articleAttachmentFragment?.covers?.covers

/**
 * Returns null when the attachment has no covers. Every photo is marked COMPLETE and the carousel
 * starts collapsed with no header.
 */
fun ArticleBlocksFragment.createPhotoCarouselState(
    feedInteract: Boolean,
    callToAction: FeedCoverSponsorCTAView.CoverData? = null,
    statTarget: String,
): FeedNormeBexPhotoCarouselView.PhotoCarouselData? = getCarouselContent()?.let { c ->
    FeedNormeBexPhotoCarouselView.PhotoCarouselData(
        id = id,
        isFeed = feedInteract,
        isExpanded = false,
        header = null,
        data = NormeBexPhotoCarouselView.Data(
            photos = c.range.items.map { e ->
                NormeBexPhotoCarouselView.Data.PhotoData(
                    photo = FeedBillboardPhotoView.PhotoData(
                        photo = e.sizeM.fragment.let {
                            // Mirrors toPhotoInfo for carousel items: the medium-size rendition
                            // supplies the URI and dimensions.
                            PhotoInfo(
                                photoId = e.id,
                                photoUri = Uri.parse(it.src),
                                photoPixelateString = e.pixelate,
                                photoW = it.width,
                                photoH = it.height,
                            )
                        },
                        statTarget = statTarget,
                    ),
                    status = NormeBexPhotoCarouselView.Data.PhotoData.Status.COMPLETE,
                )
            },
            callToAction = callToAction,
            statTarget = statTarget,
        ),
        statTarget = statTarget,
    )
}

// ── Video view data ──────────────────────────────────────────────────────────

fun ArticleBlocksFragment.createVideoViewState(
    statTarget: String,
    callToAction: FeedCoverSponsorCTAView.CoverData? = null,
): NormeBexVideoView.VideoData? = videoData?.let { video ->
    NormeBexVideoView.VideoData(
        id = id,
        shareUrl = share?.url,
        filename = video.description,
        duration = video.totalCount,
        started = video.count,
        timeout = video.durationMillis,
        data = video.photo,
        callToAction = callToAction,
        statTarget = statTarget,
    )
}

/**
 * Uses the medium-size rendition; Uri.parse does not validate the source string, so a malformed
 * src still yields a Uri.
 */
fun ArticleBlocksFragment.Photo.toPhotoInfo() = PhotoInfo(
    photoId = id,
    photoUri = Uri.parse(sizeM.fragment.src),
    photoPixelateString = pixelate,
    photoW = sizeM.fragment.width,
    photoH = sizeM.fragment.height,
)

// ── Video ────────────────────────────────────────────────────────────────────

val ArticleBlocksFragment.videoData: ArticleDetails?
    get() = attachment?.articleAttachmentFragment?.video?.video?.videoFragment
        ?.let { ArticleDetails(it) }
