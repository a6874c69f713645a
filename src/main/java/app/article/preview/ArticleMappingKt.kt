/*
 * Maps a fetched article fragment into the row models a feed list renders, and into the text
 * segments a text-to-speech player reads aloud. The extension properties flatten nested fragment
 * paths, and the create* helpers build per-view data from them. buildArticleEntries and
 * buildShareEntries each emit an author row, then media, stock info, title, question and
 * content-block rows, with ids of the form "parent||articleId||TYPE". buildSpeechItems turns the
 * author line, title and text blocks into ReadTextInfo entries, removes URLs, and attaches play
 * marks by relative position. Nothing is cached, so every call reads the fragment again.
 */
package app.article.preview

import android.content.Context
import android.util.Patterns
import app.account4.toAccountModel
import app.calvatro.ArticleQuestionShareView
import app.calvatro.NormeBexAudioView2
import app.calvatro.ArticleShareVideoView
import app.feed.presenter.NormeBexFactory
import app.article.block.ArticleShareBlockViewData
import app.article.block.NormeBexViewData
import app.feed.view.FeedArticleTopicAuthorView
import app.feed9.FeedSingleDao
import app.feed9.FeedWatcherSingleData
import app.feed12.ArticleBlocksFragment
import app.feed12.ArticleContentFragment
import app.feed12.ArticleInvestShortFragment
import app.feed12.BlockExternalLinkFragment
import app.feed12.BlockListingBlockFragment
import app.feed12.BlockParagraphBlockFragment
import app.feed12.BlockPhotosBlockFragment
import app.feed12.BlockQuoteBlockFragment
import app.feed12.BlockSeparatorBlockFragment
import app.feed12.OtherBlockFragment
import app.feed12.TopicAuthorFragment
import app.injection2.ApplicationHolder
import app.invest.summary.getSymbol
import app.invest.summary.toPreviousClosePrice
import localization.LocaleManager
import app.schema.ArticleType
import app.schema.BookmarkAction
import app.schema.InvestSecurityArticleSentiment
import app.text.isOne
import app.feed.question.toTopicData
import article.tts.PlayMark
import article.tts.TtsPlayer.ArticleData.ReadTextInfo
import com.branotix.core.share.NorroVex
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.article.view.cache.ArticleAuthorView
import com.meltatra.longtunman.common.article.view.cache.content.ArticleQuestionView
import com.meltatra.longtunman.common.article.view.cache.content.ArticleStockInfoView
import com.meltatra.longtunman.common.article.view.cache.content.ArticleTitleView
import com.meltatra.longtunman.feature.feed.feedFragment.adapter.FeedItemType
import java.util.Calendar
import kotlin.math.ceil
import timeformat.relativeTimeAgo

/**
 * The article's cover and content blocks; most media, invest and attachment lookups below go
 * through this property.
 */
internal val ArticleContentFragment.articleBody: ArticleBlocksFragment
    get() = articleCoverAndBlocksFragment.articleBlocksFragment

internal val ArticleContentFragment.articleId: String
    get() = id

internal val ArticleContentFragment.readStatus: ArticleType
    get() = type

internal val ArticleContentFragment.repostSource: BookmarkAction?
    get() = bookmark?.action

internal val ArticleContentFragment.isAllowed: Boolean
    get() = articleCoverAndBlocksFragment.options.can_comment

/**
 * Only the first category is used; an empty category list gives null rather than an error.
 */
internal val ArticleContentFragment.firstItemId: String?
    get() = categories.range.data.firstOrNull()?.articleCategoryFragment?.id

/**
 * Feeds the author row's category label and the spoken author line, where null becomes an empty
 * string.
 */
internal val ArticleContentFragment.firstItemName: String?
    get() = categories.range.data.firstOrNull()?.articleCategoryFragment?.name

internal val ArticleContentFragment.sourceInfo: ArticleInvestShortFragment?
    get() = articleBody.invest?.articleInvestShortFragment

/**
 * Reads the is_monetize_ad flag directly.
 */
internal val ArticleContentFragment.isFavorite: Boolean
    get() = is_monetize_ad

internal val ArticleContentFragment.publishedTimeValue: Calendar?
    get() = published_time

internal val ArticleContentFragment.qualifiedTimeValue: Calendar?
    get() = qualified_time

/**
 * Non-null when the block fragment carries a share origin; unreadUnshared uses this to tell shared
 * articles apart.
 */
internal val ArticleContentFragment.norroVex: NorroVex?
    get() = NorroVex.CREATOR.fromSharedFragment(articleBody)

/**
 * True only for ArticleType.read with no share origin. It feeds canRead in the title options.
 */
internal val ArticleContentFragment.unreadUnshared: Boolean
    get() = readStatus == ArticleType.read && norroVex == null

internal val ArticleContentFragment.coverPhoto: PhotoInfo?
    get() = articleCoverAndBlocksFragment.articleBlocksFragment.getCoverPhotoInfo()

/**
 * Builds the topic-plus-author header data; a null viewUi falls back to a default ViewUIData, and
 * a missing creator name becomes an empty string.
 */
internal fun ArticleContentFragment.createTopicShareModel(
    rootId: String?,
    statTarget: String,
    topicFragment: TopicAuthorFragment,
    viewUi: FeedArticleTopicAuthorView.ViewUIData?
): FeedArticleTopicAuthorView.FeedData {
    val topicData = topicFragment.toTopicData()
    // The creator's account model is rebuilt for each field read; location is mapped only when
    // present.
    val articleData = FeedArticleTopicAuthorView.ArticleData(
        articleId,
        creator.accountFragment.toAccountModel().id,
        creator.accountFragment.toAccountModel().photoProfileS,
        creator.accountFragment.toAccountModel().type,
        creator.accountFragment.toAccountModel().name ?: "",
        published_time,
        qualified_time,
        location?.let { FeedArticleTopicAuthorView.LocationInfo(it.id, it.name) }
    )
    return FeedArticleTopicAuthorView.FeedData(
        rootId,
        viewUi ?: FeedArticleTopicAuthorView.ViewUIData(),
        topicData,
        articleData,
        statTarget
    )
}

/**
 * Builds the author header data for both entry builders; callers there turn off the follow and
 * option UI.
 */
internal fun ArticleContentFragment.createAuthorViewModel(
    rootId: String?,
    statTarget: String,
    viewUi: ArticleAuthorView.ArticleViewUiData?
): ArticleAuthorView.ArticleData {
    return ArticleAuthorView.ArticleData(
        rootId,
        viewUi ?: ArticleAuthorView.ArticleViewUiData(),
        ArticleAuthorView.ArticleInfo(
            articleId,
            creator.accountFragment.toAccountModel().id,
            creator.accountFragment.toAccountModel().type,
            creator.accountFragment.toAccountModel().name,
            creator.accountFragment.toAccountModel().photoProfileS,
            creator.accountFragment.toAccountModel().canFollow,
            creator.accountFragment.toAccountModel().followAction,
            creator.accountFragment.toAccountModel().verifiedTime,
            publishedTimeValue,
            qualifiedTimeValue,
            firstItemName,
            articleCoverAndBlocksFragment.question != null,
            location?.let { ArticleAuthorView.LocationInfo(it.id, it.name) },
            sourceInfo,
            creator.accountFragment.toAccountModel().pageOfficialAccount
        ),
        statTarget
    )
}

/**
 * Returns null when the article has no title, and both entry builders then skip the title row; the
 * trailing 0 is passed as is.
 */
internal fun ArticleContentFragment.createTitleViewModel(
    feedId: String,
    isInvestShow: Boolean,
    isUserArticle: Boolean,
    statTarget: String
): ArticleTitleView.Data? {
    return articleCoverAndBlocksFragment.title?.let { title ->
        ArticleTitleView.Data(
            articleId,
            isInvestShow,
            title,
            ArticleTitleView.Data.BlockOptionDialogData(canRead = unreadUnshared),
            isUserArticle,
            statTarget,
            feedId,
            0
        )
    }
}

/**
 * Share layout: one author row keyed under feedId, followed by the rows from
 * buildMediaShareEntries.
 */
internal fun ArticleContentFragment.buildShareEntries(
    feedId: String,
    getHasSmp: Boolean,
    statTarget: String,
    depth: Int,
    isUserArticle: Boolean
): List<Any> {
    val items = mutableListOf<Any>()
    val parentId = "$feedId||$articleId||ARTICLE_BLOCK_SHARE_AUTHOR"
    val parentViewType = FeedItemType.ARTICLE_BLOCK_SHARE_AUTHOR
    // showFollowUI and showArticleOptionUI are both off, so the embedded author header shows no
    // follow or option controls.
    val parentViewModel = createAuthorViewModel(
        rootId = feedId,
        statTarget = statTarget,
        viewUi = ArticleAuthorView.ArticleViewUiData(showFollowUI = false, showArticleOptionUI = false)
    )
    items += FeedSingleDao(parentId, parentViewType, parentViewModel, feedId)
    // The child rows receive feedId, not the author row's id, as their parent. For feedId "f" and
    // article "a", the video row's id is "f||a||ARTICLE_BLOCK_SHARE_VIDEO" and its parent is "f".
    val blockItems = buildMediaShareEntries(feedId, getHasSmp, statTarget, depth, isUserArticle)
    items.addAll(blockItems)
    return items
}

/**
 * Rows are emitted in this order: video, audio, cover carousel, stock info, title, question,
 * content blocks. Each optional row is added only when its builder returns non-null.
 */
private fun ArticleContentFragment.buildMediaShareEntries(
    parentId: String,
    getHasSmp: Boolean,
    statTarget: String,
    depth: Int,
    isUserArticle: Boolean
): List<Any> {
    val items = mutableListOf<Any>()

    articleBody.createVideoViewState(statTarget)?.let {
        items += FeedWatcherSingleData(
            "$parentId||$articleId||ARTICLE_BLOCK_SHARE_VIDEO",
            FeedItemType.ARTICLE_BLOCK_SHARE_VIDEO,
            ArticleShareVideoView.NormeBexVideoData(it, it.statTarget),
            parentId,
            depth
        )
    }

    articleBody.createAudioViewState(statTarget)?.let {
        items += FeedWatcherSingleData(
            "$parentId||$articleId||ARTICLE_BLOCK_SHARE_AUDIO",
            FeedItemType.ARTICLE_BLOCK_SHARE_AUDIO,
            NormeBexAudioView2.Data(it, it.statTarget),
            parentId,
            depth
        )
    }

    articleBody.createPhotoCarouselState(false, statTarget = statTarget)?.let {
        items += FeedWatcherSingleData(
            "$parentId||$articleId||ARTICLE_BLOCK_SHARE_COVER_CAROUSEL",
            FeedItemType.ARTICLE_BLOCK_SHARE_COVER_CAROUSEL,
            it,
            parentId,
            depth
        )
    }

    // The question row is built here but appended after the title, because the title's row type
    // depends on whether a question exists.
    val questionItem = articleCoverAndBlocksFragment.question?.questionShortFragment?.let { question ->
        FeedWatcherSingleData(
            "$parentId||$articleId||ARTICLE_SHARE_QUESTION",
            FeedItemType.ARTICLE_SHARE_QUESTION,
            ArticleQuestionShareView.ArticleQuestionData(
                ArticleQuestionView.QuestionData(
                    question.id,
                    question.title,
                    question.status,
                    statTarget,
                    parentId,
                    0
                ),
                statTarget
            ),
            parentId,
            depth
        )
    }

    // Only items of type ArticleShareBlockViewData from the feed layout become share rows; the
    // final true is passed to createShareItems as is.
    val blockItems = NormeBexFactory.createShareItems(
        parentId,
        articleId,
        depth,
        articleBody.buildFeedLayoutItems(
            parentId,
            getHasSmp,
            isAllowed,
            statTarget,
            isUserArticle,
            articleCoverAndBlocksFragment.title != null,
            articleBody.attachment != null
        ).filterIsInstance<ArticleShareBlockViewData>(),
        true
    )

    createStockInfoModel(statTarget)?.let {
        items += FeedWatcherSingleData(
            "$parentId||$articleId||ARTICLE_BLOCK_SHARE_STOCK_INFO",
            FeedItemType.ARTICLE_BLOCK_SHARE_STOCK_INFO,
            it,
            parentId,
            depth
        )
    }

    // The title row id uses the chosen type's name, so a bottom title gets the id suffix
    // ARTICLE_BLOCK_SHARE_TITLE_BOTTOM.
    createTitleViewModel(feedId = parentId, false, isUserArticle = isUserArticle, statTarget = statTarget)?.let {
        // The title is the last entry when neither a question nor content blocks follow it
        val titleType = if (questionItem == null && blockItems.isEmpty()) {
            FeedItemType.ARTICLE_BLOCK_SHARE_TITLE_BOTTOM
        } else {
            FeedItemType.ARTICLE_BLOCK_SHARE_TITLE
        }
        items += FeedWatcherSingleData(
            "$parentId||$articleId||${titleType.name}",
            titleType,
            it,
            parentId,
            depth
        )
    }

    if (questionItem != null) {
        items += questionItem
    }
    items.addAll(blockItems)
    return items
}

/**
 * Full-article layout: an author row keyed "feedId||articleId||ARTICLE_AUTHOR", then the rows from
 * buildNormeBexEntries, again parented to feedId.
 */
internal fun ArticleContentFragment.buildArticleEntries(
    feedId: String,
    getHasSmp: Boolean,
    statTarget: String,
    depth: Int,
    isUserArticle: Boolean
): List<Any> {
    val items = mutableListOf<Any>()
    val parentId = "$feedId||$articleId||ARTICLE_AUTHOR"
    val parentViewType = FeedItemType.ARTICLE_AUTHOR
    val parentViewModel = createAuthorViewModel(
        rootId = feedId,
        statTarget = statTarget,
        viewUi = ArticleAuthorView.ArticleViewUiData(showFollowUI = false, showArticleOptionUI = false)
    )
    items += FeedSingleDao(parentId, parentViewType, parentViewModel, feedId)
    // hasTitle is computed once here and passed on, so the block builder knows whether a title row
    // precedes it.
    val articleFeedEntries = buildNormeBexEntries(
        feedId, getHasSmp,
        statTarget, depth, isUserArticle, articleCoverAndBlocksFragment.title != null
    )
    items.addAll(articleFeedEntries)
    return items
}

/**
 * Rows are emitted in this order: video, audio, photo carousel, stock info, title, question,
 * content blocks. Unlike the share variant, the title row type is fixed and the question row is
 * added in place.
 */
private fun ArticleContentFragment.buildNormeBexEntries(
    parentId: String,
    getHasSmp: Boolean,
    statTarget: String,
    depth: Int,
    isUserArticle: Boolean,
    hasTitle: Boolean
): List<Any> {
    val items = mutableListOf<Any>()

    articleBody.createVideoViewState(statTarget)?.let {
        items += FeedWatcherSingleData(
            "$parentId||$articleId||ARTICLE_BLOCK_VIDEO",
            FeedItemType.ARTICLE_BLOCK_VIDEO,
            it,
            parentId,
            depth
        )
    }

    articleBody.createAudioViewState(statTarget)?.let {
        items += FeedWatcherSingleData(
            "$parentId||$articleId||ARTICLE_BLOCK_AUDIO",
            FeedItemType.ARTICLE_BLOCK_AUDIO,
            it,
            parentId,
            depth
        )
    }

    articleBody.createPhotoCarouselState(false, statTarget = statTarget)?.let {
        items += FeedWatcherSingleData(
            "$parentId||$articleId||ARTICLE_BLOCK_PHOTO_CAROUSEL",
            FeedItemType.ARTICLE_BLOCK_PHOTO_CAROUSEL,
            it,
            parentId,
            depth
        )
    }

    createStockInfoModel(statTarget)?.let {
        items += FeedWatcherSingleData(
            "$parentId||$articleId||ARTICLE_STOCK_INFO",
            FeedItemType.ARTICLE_STOCK_INFO,
            it,
            parentId,
            depth
        )
    }

    createTitleViewModel(feedId = parentId, false, isUserArticle = isUserArticle, statTarget = statTarget)?.let {
        items += FeedWatcherSingleData(
            "$parentId||$articleId||ARTICLE_TITLE",
            FeedItemType.ARTICLE_TITLE,
            it,
            parentId,
            depth
        )
    }

    val articleQuestion = articleCoverAndBlocksFragment.question?.questionShortFragment
    if (articleQuestion != null) {
        items += FeedWatcherSingleData(
            "$parentId||$articleId||ARTICLE_QUESTION",
            FeedItemType.ARTICLE_QUESTION,
            ArticleQuestionView.QuestionData(
                articleQuestion.id,
                articleQuestion.title,
                articleQuestion.status,
                statTarget,
                parentId,
                0
            ),
            parentId,
            depth
        )
    }

    // The two false literals are passed as given to buildArticleItems; of its output, only
    // NormeBexViewData items become rows.
    val blockItems = articleBody.buildArticleItems(
        parentId,
        getHasSmp,
        false,
        statTarget,
        false,
        isUserArticle,
        hasTitle,
        articleBody.attachment != null
    )
    val articleFeedEntries = NormeBexFactory.createContentItems(parentId, depth, blockItems.filterIsInstance<NormeBexViewData>())
    items.addAll(articleFeedEntries)
    return items
}

/**
 * Produces the spoken sequence: one author entry, an optional title entry, then one entry per
 * promoted text block. Stat actions from blockStatActionList are attached only to block entries.
 */
internal fun ArticleContentFragment.buildSpeechItems(
    context: Context,
    blockStatActionList: List<PlayMark>
): List<ReadTextInfo> {
    val speechItems = mutableListOf<ReadTextInfo>()
    // Every string below is resolved through a context localized to LocaleManager.thaiLocale, not
    // through the caller's locale.
    val i18NContext =
        ApplicationHolder.getApplication().languageManager.localizeContext(context, LocaleManager.thaiLocale)
    // Null when there is no published time, and it is passed that way into the author template.
    val createdAtText = publishedTimeValue?.relativeTimeAgo(i18NContext)
    val authorName = creator.accountFragment.toAccountModel().name
    val categoryName = firstItemName ?: ""
    // Only bullish and bearish add a phrase; an unknown or missing sentiment gives an empty
    // string.
    val sentimentText = when (articleBody.invest?.articleInvestShortFragment?.investSentiment) {
        InvestSecurityArticleSentiment.bullish -> i18NContext.getString(R.string.speech_article__sentiment_bullish)
        InvestSecurityArticleSentiment.bearish -> i18NContext.getString(R.string.speech_article__sentiment_bearish)
        InvestSecurityArticleSentiment.UNKNOWN__, null -> ""
    }
    speechItems += ReadTextInfo(
        id = "AUTHOR_ID",
        text = i18NContext.getString(
            R.string.speech_article__block_type_author,
            authorName,
            sentimentText,
            createdAtText,
            categoryName
        ),
        actions = emptyList()
    )
    // URLs are removed from the title, and a title that is left blank after that is not spoken.
    articleCoverAndBlocksFragment.title
        ?.let { Patterns.WEB_URL.matcher(it).replaceAll("").takeIf { title -> title.isNotBlank() } }
        ?.let { speechItems += ReadTextInfo(id = "TITLE_BLOCK_ID", text = it, actions = emptyList()) }

    // Listing, paragraph and quote blocks yield text; photo, link, separator and any other blocks
    // are dropped by mapNotNull. Each kept entry uses the block's own id and has its URLs removed,
    // and an entry left blank is dropped.
    val textSpeechItems = articleBody.getPromotedBlocks().mapNotNull {
        when (val b = it.blockFragment) {
            is BlockListingBlockFragment -> b.onBlockListing.contents.mapIndexed { index, str ->
                if (b.onBlockListing.prefix.isOne()) "${index.inc()}\t$str" else str
            }.joinToString("\n")
            is BlockParagraphBlockFragment -> b.asParagraph().content
            is BlockQuoteBlockFragment -> b.onBlockQuote.speaker?.let { author ->
                i18NContext.getString(
                    R.string.speech_article__block_type_quote,
                    b.onBlockQuote.content,
                    author
                ) ?: b.onBlockQuote.content
            } ?: b.onBlockQuote.content
            is BlockPhotosBlockFragment, is BlockExternalLinkFragment,
            is BlockSeparatorBlockFragment, is OtherBlockFragment -> null
            else -> null
        }?.let { content ->
            Patterns.WEB_URL.matcher(content).replaceAll("").takeIf { c -> c.isNotBlank() }
        }?.let { content -> ReadTextInfo(id = it.blockFragment.id, text = content, actions = emptyList()) }
    }.toMutableList()
    // When no block produced text, all play marks are ignored, which also avoids indexing into an
    // empty list.
    if (textSpeechItems.isNotEmpty()) {
        // Attach each stat action to the block found at its relative position
        blockStatActionList.forEach {
            val sizeIndex = textSpeechItems.size
            // Maps percent to a block: for 4 blocks, percent 0.3 gives ceil(1.2)-1 = 1 and percent
            // 1.0 gives 3. The index stays in range only when percent is greater than 0 and at
            // most 1.
            val index = ceil(it.percent * sizeIndex).toInt() - 1
            val blockInfo = textSpeechItems[index]
            val blockAction = blockInfo.actions.toMutableList()
            blockAction.add(it.statAction)
            // ReadTextInfo is replaced through copy with the extended action list, so several
            // marks that land on the same block add up in order.
            textSpeechItems[index] = blockInfo.copy(actions = blockAction)
        }
    }
    speechItems.addAll(textSpeechItems)
    return speechItems
}

/**
 * Returns null unless the invest fragment has a security. Stock id and symbol come from that
 * security, country comes from getLinkedCampaignId, and sentiment and previous close come from
 * invest.
 */
internal fun ArticleContentFragment.createStockInfoModel(statTarget: String): ArticleStockInfoView.Data? {
    return articleBody.invest?.articleInvestShortFragment?.investSecurity?.let {
        ArticleStockInfoView.Data(
            stockId = it.id,
            symbol = it.symbol,
            country = articleBody.invest?.articleInvestShortFragment?.getLinkedCampaignId(),
            investSentiment = invest?.invest_sentiment,
            previousClosePrice = invest?.investFinancialsFragment?.toPreviousClosePrice(),
            statTarget = statTarget
        )
    }
}
