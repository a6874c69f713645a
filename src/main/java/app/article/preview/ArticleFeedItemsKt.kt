package app.article.preview

import app.calvatro.NormeBexAudioView2.NormeBexAudioData
import app.calvatro.ArticleQuestionShareView.ArticleQuestionData
import app.calvatro.ArticleShareVideoView.NormeBexVideoData
import app.feed.presenter.NormeBexFactory
import app.feed12.ArticleCoverAndBlocksFragment
import app.feed9.FeedWatcherSingleData
import app.invest.summary.toPreviousClosePrice
import app.schema.ArticleType
import com.meltatra.longtunman.common.article.view.cache.content.ArticleQuestionView.QuestionData
import com.meltatra.longtunman.common.article.view.cache.content.ArticleStockInfoView.StockInfoData
import com.meltatra.longtunman.common.article.view.cache.content.ArticleTitleView.Data
import com.meltatra.longtunman.common.article.view.cache.content.ArticleTitleView.Data.BlockOptionDialogData
import com.meltatra.longtunman.feature.feed.feedFragment.adapter.FeedItemType.*

fun ArticleCoverAndBlocksFragment.buildArticleItems(
    feedId: String,
    isPromoted: Boolean,
    statTarget: String,
    position: Int,
    isSponsored: Boolean
): List<FeedWatcherSingleData> {
    // Items share one id scheme, "feedId||articleId||TYPE", so each singleton type appears at most
    // once per article in a feed. Cover media come first, then title, stock info, question and
    // body blocks.
    val items = mutableListOf<FeedWatcherSingleData>()

    // Each media item is added only when its builder returns non-null. An article with no video,
    // audio or carousel adds nothing here.
    articleBlocksFragment.buildVideoData(statTarget)?.let {
        items.add(
            FeedWatcherSingleData(
                id = "$feedId||$id||${ARTICLE_BLOCK_VIDEO.name}",
                type = ARTICLE_BLOCK_VIDEO,
                data = it,
                feedId = feedId,
                position = position
            )
        )
    }
    articleBlocksFragment.buildAudioData(statTarget)?.let {
        items.add(
            FeedWatcherSingleData(
                id = "$feedId||$id||${ARTICLE_BLOCK_AUDIO.name}",
                type = ARTICLE_BLOCK_AUDIO,
                data = it,
                feedId = feedId,
                position = position
            )
        )
    }
    articleBlocksFragment.buildCarouselData(false, statTarget = statTarget)?.let {
        items.add(
            FeedWatcherSingleData(
                id = "$feedId||$id||${ARTICLE_BLOCK_PHOTO_CAROUSEL.name}",
                type = ARTICLE_BLOCK_PHOTO_CAROUSEL,
                data = it,
                feedId = feedId,
                position = position
            )
        )
    }

    // Built early but appended after the title and stock info, so the question sits between them
    // and the body blocks.
    val question = question?.questionShortFragment?.let {
        FeedWatcherSingleData(
            id = "$feedId||$id||${ARTICLE_QUESTION.name}",
            type = ARTICLE_QUESTION,
            data = QuestionData(it.id, it.title, it.status, statTarget, feedId, 0),
            feedId = feedId,
            position = position
        )
    }

    // Every body block gets the same feedId and position as the cover items, so they all belong to
    // one feed entry.
    val article = NormeBexFactory.createArticleBlocks(
        feedId = feedId,
        position = position,
        blocks = articleBlocksFragment.buildNormeBexItems(
            feedId,
            isPromoted,
            false,
            statTarget,
            false,
            isSponsored,
            title != null,
            articleBlocksFragment.attachment != null
        )
    )

    // Title items are built with isPromoted false whatever the caller passes in.
    buildTitle(feedId, false, isSponsored, statTarget)?.let {
        items.add(
            FeedWatcherSingleData(
                id = "$feedId||$id||${ARTICLE_TITLE.name}",
                type = ARTICLE_TITLE,
                data = it,
                feedId = feedId,
                position = position
            )
        )
    }
    // Absent unless the article carries an invest security (see buildStockInfo).
    buildStockInfo(statTarget)?.let {
        items.add(
            FeedWatcherSingleData(
                id = "$feedId||$id||${ARTICLE_STOCK_INFO.name}",
                type = ARTICLE_STOCK_INFO,
                data = it,
                feedId = feedId,
                position = position
            )
        )
    }
    question?.let { items.add(it) }
    items.addAll(article)
    return items
}

/**
 * Returns null when the article has no invest security. previousClosePrice stays null when
 * financials are missing, and the item is still shown.
 */
fun ArticleCoverAndBlocksFragment.buildStockInfo(statTarget: String): StockInfoData? {
    val articleInvestShortFragment = articleBlocksFragment.invest?.articleInvestShortFragment
    val security = articleInvestShortFragment?.investSecurity ?: return null
    return StockInfoData(
        id = security.id,
        symbol = security.symbol,
        linkedCampaignId = articleInvestShortFragment.getLinkedCampaignId(),
        sentiment = articleInvestShortFragment.investSentiment,
        previousClosePrice = articleBlocksFragment.invest?.articleInvestFinancialsFragment?.toPreviousClosePrice(),
        statTarget = statTarget
    )
}

/**
 * True only for a "read" article that has no origin.
 */
fun ArticleCoverAndBlocksFragment.isReadOnlyArticle() =
    type == ArticleType.read && articleBlocksFragment.origin == null

fun ArticleCoverAndBlocksFragment.buildShareItems(
    feedId: String,
    isPromoted: Boolean,
    statTarget: String,
    position: Int,
    isSponsored: Boolean
): List<FeedWatcherSingleData> {
    val items = mutableListOf<FeedWatcherSingleData>()

    // Reuses the feed video data, wrapped in the share type with that data's own statTarget.
    articleBlocksFragment.buildVideoData(statTarget)?.let {
        items.add(
            FeedWatcherSingleData(
                id = "$feedId||$id||${ARTICLE_BLOCK_SHARE_VIDEO.name}",
                type = ARTICLE_BLOCK_SHARE_VIDEO,
                data = NormeBexVideoData(it, it.statTarget),
                feedId = feedId,
                position = position
            )
        )
    }
    // Same wrapping as video, for audio.
    articleBlocksFragment.buildAudioData(statTarget)?.let {
        items.add(
            FeedWatcherSingleData(
                id = "$feedId||$id||${ARTICLE_BLOCK_SHARE_AUDIO.name}",
                type = ARTICLE_BLOCK_SHARE_AUDIO,
                data = NormeBexAudioData(it, it.statTarget),
                feedId = feedId,
                position = position
            )
        )
    }
    articleBlocksFragment.buildCarouselData(false, statTarget = statTarget)?.let {
        items.add(
            FeedWatcherSingleData(
                id = "$feedId||$id||${ARTICLE_BLOCK_SHARE_COVER_CAROUSEL.name}",
                type = ARTICLE_BLOCK_SHARE_COVER_CAROUSEL,
                data = it,
                feedId = feedId,
                position = position
            )
        )
    }

    // Question and body blocks must exist before the title is added, because the title's type
    // depends on whether they are empty.
    val question = question?.questionShortFragment?.let {
        FeedWatcherSingleData(
            id = "$feedId||$id||${ARTICLE_SHARE_QUESTION.name}",
            type = ARTICLE_SHARE_QUESTION,
            data = ArticleQuestionData(QuestionData(it.id, it.title, it.status, statTarget, feedId, 0), statTarget),
            feedId = feedId,
            position = position
        )
    }
    // createShareBlocks gets the post id and may merge a lone block into one
    // (enableSingleMergeBlock). Whether this is empty decides the title variant below.
    val article = NormeBexFactory.createShareBlocks(
        feedId = feedId,
        postId = id,
        position = position,
        blocks = articleBlocksFragment.buildFeedLayoutItems(
            feedId = feedId,
            isPromoted = isPromoted,
            loggedIn = options.isAllowed,
            statTarget = statTarget,
            isSponsored = isSponsored,
            includeRelatedSecurity = title != null,
            includeCredit = articleBlocksFragment.attachment != null
        ),
        enableSingleMergeBlock = true
    )

    // Unlike the feed version, stock info comes before the title here.
    buildStockInfo(statTarget)?.let {
        items.add(
            FeedWatcherSingleData(
                id = "$feedId||$id||${ARTICLE_BLOCK_SHARE_STOCK_INFO.name}",
                type = ARTICLE_BLOCK_SHARE_STOCK_INFO,
                data = it,
                feedId = feedId,
                position = position
            )
        )
    }
    buildTitle(feedId, false, isSponsored, statTarget)?.let {
        // The title is the last item when no question or blocks follow it
        val itemShareType = if (question == null && article.isEmpty()) {
            ARTICLE_BLOCK_SHARE_TITLE_BOTTOM
        } else {
            ARTICLE_BLOCK_SHARE_TITLE
        }
        items.add(
            FeedWatcherSingleData(
                id = "$feedId||$id||${itemShareType.name}",
                type = itemShareType,
                data = it,
                feedId = feedId,
                position = position
            )
        )
    }
    question?.let { items.add(it) }
    items.addAll(article)
    return items
}

/**
 * Returns null when the article has no title, and callers then add no title item.
 */
fun ArticleCoverAndBlocksFragment.buildTitle(
    feedId: String,
    isPromoted: Boolean,
    isSponsored: Boolean,
    statTarget: String
) = title?.let {
    Data(
        id,
        isPromoted,
        it,
        BlockOptionDialogData(isReadOnlyArticle()),
        isSponsored,
        statTarget,
        feedId,
        0
    )
}
