/*
 * Extension functions on ArticleFragment read the article's content, its permission flags (auth)
 * and its stat sets, and assemble the view data that the feed's article cards draw.
 * buildShareItems takes the widest path: it adds an author row, then the share blocks from
 * NormeBexFactory, then an engagement-stat row from buildEngagementStat. That row nests a boost
 * block, an author reach block and an optional engagement view, all over one EngagementTarget.
 * buildPreviewItem and buildPreviewView map the same fragment onto the two preview shapes, and the
 * ArticleFeedStats object forwards to some of these extensions with the fragment passed
 * explicitly. No state is kept between calls; each call reads the fragment afresh.
 */
package app.article.preview

import com.meltatra.longtunman.common.article.view.cache.ArticleAuthorReachView
import com.meltatra.longtunman.common.article.view.cache.ArticleAuthorView
import com.meltatra.longtunman.common.article.view.cache.ArticleBoostView
import com.meltatra.longtunman.common.article.view.cache.ArticlePreviewItemView
import com.meltatra.longtunman.common.article.view.cache.content.FeedEngagementStatView
import com.meltatra.longtunman.common.feed.view.EngagementTarget
import com.meltatra.longtunman.common.feed.view.FeedEngagementView
import com.meltatra.longtunman.feature.bookmark.view.ArticlePreviewView
import com.meltatra.longtunman.feature.feed.feedFragment.adapter.FeedItemType
import app.account4.toAccountModel
import app.account4.toAccountShort
import app.feed.presenter.NormeBexFactory
import app.feed9.FeedSingleDao
import app.feed12.ArticleBlocksFragment
import app.feed12.ArticleContentFragment
import app.feed12.ArticleFragment
import app.feed12.ArticleInvestShortFragment
import app.invest.summary.InvestInfo2
import app.article.block.NormeBexViewData
import app.article.block.ArticleShareBlockViewData
import app.reading.ReadingState
import reach.QualifiedReach
import app.schema.ArticleStatus
import app.schema.ArticleType
import app.schema.BookmarkAction
import app.schema.ReactionActionEnum
import java.util.Calendar

fun ArticleFragment.getArticleModel(): ArticleContentFragment = articleContentFragment

fun ArticleFragment.getArticleDetail(): ArticleBlocksFragment =
    getArticleModel().getArticleDetail()

/**
 * Returns the viewer's reaction action on the article, or null when the reaction or its fragment
 * is missing; the engagement builders pass it as _reactionAction.
 */
fun ArticleFragment.getArticleOwner(): ReactionActionEnum? = reaction?.reactionFragment?.action

fun ArticleFragment.getArticleId(): String = getArticleModel().id

fun ArticleFragment.getAuthorLabel(): String? = getArticleDetail().teaser.title

fun ArticleFragment.getArticleSource(): ArticleType = getArticleModel().type

fun ArticleFragment.getUpdatedAt(): Calendar = updated_time

/**
 * Returns the teaser's reaction count, which the engagement builders pass as _reactionCount.
 */
fun ArticleFragment.getDurationSeconds(): Int = articleTeaserReactionFragment.reactions.count

/**
 * A null qualify_extend counts as zero, so the star shows as extended only when the count is
 * strictly positive.
 */
fun ArticleFragment.hasReachCount(): Boolean = (options.qualify_extend ?: 0) > 0

/**
 * Returns the article's bookmark_count, used as _bookmarkCount in the engagement view.
 */
fun ArticleFragment.getShareCount(): Int = getArticleModel().bookmark_count

fun ArticleFragment.getArticleFormat(): BookmarkAction = getArticleModel().getBookmarkAction()

fun ArticleFragment.getAverageScore(): Double? = qualified_gauge

fun ArticleFragment.getPreviewMedia(): ArticleInvestShortFragment? =
    getArticleModel().articleCoverAndBlocksFragment.articleBlocksFragment.invest?.articleInvestShortFragment

/**
 * This is the only auth getter that defaults to true when auth is null, so canEngage stays on
 * without permission data; every other auth getter below falls back to false.
 */
fun ArticleFragment.isStatVisible(): Boolean = auth?.can_engage ?: true

fun ArticleFragment.isCommentVisible(): Boolean = auth?.can_edit ?: false

fun ArticleFragment.isLikeEnabled(): Boolean = auth?.can_diamond ?: false

fun ArticleFragment.isSaveEnabled(): Boolean = auth?.can_feedback ?: false

fun ArticleFragment.isBookmarkable(): Boolean = auth?.can_pin ?: false

fun ArticleFragment.isShareEnabled(): Boolean = auth?.can_delete ?: false

fun ArticleFragment.isReactionEnabled(): Boolean = auth?.can_boost ?: false

fun ArticleFragment.isBoosted(): Boolean = auth?.can_analyze ?: false

/**
 * The three allStat getters feed the author reach row and the share count; each gives null when
 * allStat is null, and getStatCount reads the nested click.share value.
 */
fun ArticleFragment.getReactionCount(): Int? = allStat?.reach

fun ArticleFragment.getFollowerCount(): Int? = allStat?.impression

fun ArticleFragment.getStatCount(): Int? = allStat?.click?.share

/**
 * Organic reach and impression become the organic set of the boost data; both are null when
 * organicStat is null.
 */
fun ArticleFragment.getMaxCount() = organicStat?.reach

fun ArticleFragment.getMinCount() = organicStat?.impression

/**
 * Sponsor reach and impression become the sponsor set of the boost data, null when sponsorStat is
 * null.
 */
fun ArticleFragment.getBoostImpressions(): Int? = sponsorStat?.reach

fun ArticleFragment.getBoostViews(): Int? = sponsorStat?.impression

/**
 * Builds the engagement buttons' data: the target is the article id typed ARTICLE, the identity is
 * the reacting creator's short account, and the counts come from the getters above. When any link
 * from reaction to accountShortFragment is null, identityId and identityType are both null.
 * canComment comes from the content's isAllowed, not from auth.
 */
fun ArticleFragment.buildEngagementView(targetId: String?, target: String): FeedEngagementView.Data {
    val articleContent = getArticleModel()
    val accountData = reaction?.reactionFragment?.creator?.accountShortFragment?.toAccountShort()
    val targetData =
        EngagementTarget(articleContent.id, EngagementTarget.EngagementTargetType.ARTICLE, articleContent.getNorroVex())
    // A missing share count is shown as 0 rather than hidden.
    return FeedEngagementView.Data(
        feedId = targetId,
        target = targetData,
        identityId = accountData?.id,
        identityType = accountData?.type,
        shareUrl = articleContent.getArticleDetail().share?.url,
        canEngage = isStatVisible(),
        canDiamond = isLikeEnabled(),
        canComment = articleContent.isAllowed(),
        _reactionAction = getArticleOwner(),
        _reactionCount = getDurationSeconds(),
        _commentCount = comments.count_total,
        _shareCount = getStatCount() ?: 0,
        _diamondCount = diamonds,
        _bookmarkCount = getShareCount(),
        _bookmarkAction = getArticleFormat(),
        statTarget = target,
    )
}


/**
 * Builds the stats row: a boost block pairing organic and sponsor stats, the author reach block,
 * and the engagement view. With withEngagement false, engagementData is null and the row carries
 * only stats. canBoost reads auth.can_boost and canAnalyze reads auth.can_analyze, both false
 * without auth.
 */
fun ArticleFragment.buildEngagementStat(
    targetId: String?,
    target: String,
    withEngagement: Boolean = true
    ): FeedEngagementStatView.Data {
    val articleContent = getArticleModel()
    val articleId = articleContent.id
    val accountData = reaction?.reactionFragment?.creator?.accountShortFragment?.toAccountShort()
    // The boost block's pageId is the article creator's account id, which can differ from the
    // reacting identity used for identityId below.
    val userId = articleContent.creator.accountFragment.toAccountModel().id
    // The organic and sponsor sets each carry a reach and an impression count. The sponsor
    // set below keeps the same order.
    val organicData = FeedEngagementStatView.ArticleStatData(
        reach = getMaxCount(),
        impression = getMinCount(),
    )
    val sponsorData = FeedEngagementStatView.ArticleStatData(
        reach = getBoostImpressions(),
        impression = getBoostViews(),
    )
    // BoostData ties both stat sets to the creator id and the article id, and carries the caller's
    // target as statTarget.
    val boostData = ArticleBoostView.BoostData(
        pageId = userId,
        articleId = articleId,
        organicStat = organicData,
        sponsorStat = sponsorData,
        statTarget = target,
    )
    val targetData =
        EngagementTarget(articleId, EngagementTarget.EngagementTargetType.ARTICLE, articleContent.getNorroVex())
    // Built field for field like buildEngagementView, but separately, so a change to one must be
    // copied to the other to keep the two rows alike.
    val feedEngage = if (withEngagement) FeedEngagementView.Data(
        feedId = targetId,
        target = targetData,
        identityId = accountData?.id,
        identityType = accountData?.type,
        shareUrl = articleContent.getArticleDetail().share?.url,
        canEngage = isStatVisible(),
        canDiamond = isLikeEnabled(),
        canComment = articleContent.isAllowed(),
        _reactionAction = getArticleOwner(),
        _reactionCount = getDurationSeconds(),
        _commentCount = comments.count_total,
        _shareCount = getStatCount() ?: 0,
        _diamondCount = diamonds,
        _bookmarkCount = getShareCount(),
        _bookmarkAction = getArticleFormat(),
        statTarget = target,
    ) else null
    // The reach row reads from allStat: its reach count goes into reach and its impression count
    // into impression. The targetData built above also serves as its target.
    val engageData = FeedEngagementStatView.Data(
        canBoost = isReactionEnabled(),
        canAnalyze = isBoosted(),
        boostData = boostData,
        authorReachData = ArticleAuthorReachView.ReachData(
            target = targetData,
            allStat = FeedEngagementStatView.ArticleStatData(
                reach = getReactionCount(),
                impression = getFollowerCount(),
            ),
            qualifiedDao = QualifiedReach(
                qualifying = qualifying,
                statAvailable = hasReachCount(),
                updatedDate = articleContent.qualified_time,
                averageScore = getAverageScore(),
            ),
            statTarget = target,
        ),
        engagementData = feedEngage,
        feedId = targetId,
        statTarget = target,
    )
    // In the reach block, statAvailable is true only for a positive qualify_extend, while
    // updatedDate (qualified_time) and averageScore may each be null. targetId is the feedId of
    // both the row and its engagement view.
    return engageData
}

/**
 * Returns the share card's rows in display order: author row, share blocks, engagement-stat row.
 * Row ids join targetId, articleId and the row type with "||", e.g. feed f1 and article a9 give
 * "f1||a9||ARTICLE_BLOCK_SHARE_AUTHOR", so the same article in two feeds gets distinct ids.
 */
@Suppress("LongParameterList")
fun ArticleFragment.buildShareItems(
    targetId: String,
    showHeader: Boolean,
    target: String,
    position: Int,
): List<Any> {
    val feedItems = mutableListOf<Any>()
    val articleId = getArticleModel().id
    // The author row turns on both the follow control and the article options menu.
    val authorData = getArticleModel().createAuthorViewModel(
        rootId = targetId,
        statTarget = target,

        viewUi = ArticleAuthorView.ArticleViewUiData(showFollowUI = true, showArticleOptionUI = true)
    )

    feedItems += FeedSingleDao(
        id = "$targetId||$articleId||ARTICLE_BLOCK_SHARE_AUTHOR",
        type = FeedItemType.ARTICLE_BLOCK_SHARE_AUTHOR,
        data = authorData,
        feedId = targetId,
    )

    // Only layout items of type ArticleShareBlockViewData reach the factory; any other items built
    // here are dropped. Compact mode applies when the cover has a title, share blocks for the
    // result when there is an attachment, and the continue-on-more link when isAllowed holds.
    // position is passed on as the factory's cursorPos.
    feedItems.addAll(
        NormeBexFactory.createShareItems(
            feedId = targetId,
            articleId = articleId,
            cursorPos = position,
            contentViewData = getArticleDetail().buildFeedLayoutItems(
                feedId = targetId,
                useShareBlocks = showHeader,
                containContinueOnMore = getArticleModel().isAllowed(),
                statTarget = target,
                reportPhoto = false,
                compactMode = getArticleModel().articleCoverAndBlocksFragment.title != null,
                useShareBlocksForResult = getArticleDetail().attachment != null,
            ).filterIsInstance<ArticleShareBlockViewData>(),
            shouldShowShareBy = false,
        )
    )

    // withEngagement keeps its default true, so this row includes the engagement buttons as well
    // as the stats.
    val engageStat = buildEngagementStat(
        targetId = targetId,
        target = target,
    )
    feedItems += FeedSingleDao(
        id = "$targetId||$articleId||ARTICLE_SHARE_ENGAGEMENT",
        type = FeedItemType.ARTICLE_SHARE_ENGAGEMENT,
        data = engageStat,
        feedId = targetId,
    )

    return feedItems
}

/**
 * Maps the fragment onto the preview item: author fields from the creator's account model, article
 * fields from the content and its teaser. Audio is set only when the whole attachment chain
 * reaches an audio fragment, otherwise null. isAnswer is true when the cover fragment carries a
 * question.
 */
fun ArticleFragment.buildPreviewItem(statTarget: String, isSponsoring: Boolean): ArticlePreviewItemView.Data {
    val articleModel = getArticleModel()
    val articleDetail = articleModel.getArticleDetail()
    val audioData = articleDetail.attachment
        ?.articleAttachmentFragment?.audio
        ?.audio?.audioFragment
    // A teaser without a photo leaves teaserPhotoM null, and a null teaser title becomes an empty
    // string.
    val photoInfo = articleDetail.teaser.photo?.toPhotoInfo()
    val authorModel = articleModel.creator.accountFragment.toAccountModel()
    val articleAuthor = ArticlePreviewItemView.Author(
        id = authorModel.id,
        type = authorModel.type,
        pageOfficialAccount = authorModel.pageOfficialAccount,
        accountVerifiedTime = authorModel.verifiedTime,
        profilePhotoM = authorModel.photoProfileM,
        profilePhotoS = authorModel.photoProfileS,
        name = authorModel.name.orEmpty(),
    )
    val articleData = ArticlePreviewItemView.Article(
        id = articleModel.id,
        type = articleModel.type,
        teaserTitle = articleDetail.teaser.title.orEmpty(),
        teaserPhotoM = photoInfo,
        qualifiedTime = articleModel.qualified_time,
        createdTime = articleModel.published_time,
        categoryName = articleModel.getFirstItemName(),
        audio = audioData?.let {
            // Audio seconds become milliseconds: 90 s is stored as 90000 ms. A missing value
            // gives 0. The product is formed as Int before toLong, so it stays
            // exact only up to 2,147,483 seconds.
            ArticlePreviewItemView.Article.Audio(
                id = audioData.id,
                lastTimeSec = ((audioData.last_played_sec ?: 0) * 1000).toLong(),
                duration = ((audioData.duration ?: 0) * 1000).toLong(),
            )
        },
        isAnswer = articleModel.articleCoverAndBlocksFragment.question != null,
        invest = getPreviewMedia(),
    )
    // The arguments are positional, so their order must match the Data constructor: author,
    // article, sponsoring flag, stat target.
    val previewData = ArticlePreviewItemView.Data(
        articleAuthor,
        articleData,
        isSponsoring,
        statTarget,
    )
    return previewData
}

/**
 * Builds the bookmark-list preview. Unlike buildPreviewItem it reads no audio: expectedAudioId is
 * null and lastTime and duration are zero. updatedTime and seriesId are always null.
 */
fun ArticleFragment.buildPreviewView(): ArticlePreviewView.ArticleData {
    val articleModel = getArticleModel()
    // articleUpdated depends only on the article having a qualified time. canAnalyze follows
    // auth.canAnalyze and is false when auth is null. Every view built here carries the same fixed
    // statTarget.
    val articleBody = articleModel.getArticleDetail()
    val author = articleModel.creator.accountFragment.toAccountModel()
    // sourceId is the question's short id when the article answers a question and null otherwise;
    // isQuestion makes the same check on question.
    val previewData = ArticlePreviewView.ArticleData(
        articleId = articleModel.id,
        contentType = articleModel.type,
        authorId = author.id,
        sourceId = articleModel.articleCoverAndBlocksFragment.question?.questionShortFragment?.id,
        isQuestion = articleModel.articleCoverAndBlocksFragment.question != null,
        invest = getPreviewMedia(),
        articleStatus = articleBody.status,
        coverCaption = articleBody.teaser.title,
        coverPhoto = articleBody.teaser.photo?.toPhotoInfo(),
        createdTime = when (articleBody.status) {
            // A draft shows its last update time, taken from the fragment's updated_time.
            ArticleStatus.draft -> {
                getUpdatedAt()
            }
            // Scheduled and published articles both show the publish time.
            ArticleStatus.scheduled -> {
                articleModel.published_time
            }
            ArticleStatus.published -> {
                articleModel.published_time
            }
            // Each remaining status, UNKNOWN__ among them, leaves createdTime null.
            ArticleStatus.prototype,
            ArticleStatus.removed,
            ArticleStatus.orphan,
            ArticleStatus.quarantined,
            ArticleStatus.qualified,
            ArticleStatus.UNKNOWN__ -> {
                null
            }
        },
        updatedTime = null,
        firstCategoryName = articleModel.getFirstItemName(),
        creatorName = author.name.orEmpty(),
        creatorAvatarPhoto = author.photoProfileS,
        articleUpdated = articleModel.qualified_time != null,
        // Follow, share and the bottom menu all shown: the view's defaults.
        viewUIData = ArticlePreviewView.ViewUIData(),
        expectedAudioId = null,
        lastTime = 0L,
        duration = 0L,
        seriesId = null,
        canAnalyze = auth?.can_analyze ?: false,
        statTarget = "::NoStatTarget::",
    )

    return previewData
}

/**
 * The same calls for callers that name the file: ArticleFeedStats.buildEngagementStat(...).
 */
object ArticleFeedStats {
    /**
     * Forwards to the extension with withEngagement defaulting to true, the same default the
     * extension has.
     */
    fun buildEngagementStat(receiver: ArticleFragment, targetId: String?, target: String, withEngagement: Boolean = true): FeedEngagementStatView.Data =
        receiver.buildEngagementStat(targetId, target, withEngagement)

    /** The article's engagement row as the feed's FEED_ENGAGEMENT row shows it: the stats with the engagement buttons. */
    fun buildEngagementView(receiver: ArticleFragment, targetId: String?, target: String): FeedEngagementStatView.Data =
        receiver.buildEngagementStat(targetId, target)

    fun buildPreviewItem(receiver: ArticleFragment, statTarget: String, isSponsoring: Boolean): ArticlePreviewItemView.Data =
        receiver.buildPreviewItem(statTarget, isSponsoring)

    fun getArticleDetail(receiver: ArticleFragment): ArticleBlocksFragment =
        receiver.getArticleDetail()

    fun getArticleId(receiver: ArticleFragment): String =
        receiver.getArticleId()

    fun getArticleModel(receiver: ArticleFragment): ArticleContentFragment =
        receiver.getArticleModel()

    fun getPreviewMedia(receiver: ArticleFragment): ArticleInvestShortFragment? =
        receiver.getPreviewMedia()

    /**
     * Returns the fragment's updated_time, which buildPreviewView shows as the created time of
     * drafts.
     */
    fun getUpdatedAt(receiver: ArticleFragment): Calendar =
        receiver.getUpdatedAt()
}

/**
 * The collapsed card's blocks: the visible blocks cut to the teaser limits, without the media
 * blocks when the card already shows a cover or an attachment above them.
 */
fun ArticleBlocksFragment.buildPreviewBlocks(
    feedId: String,
    isExpandable: Boolean,
    limitParagraphs: Boolean,
    statTarget: String,
    showTopic: Boolean,
    hasCover: Boolean,
    hasAttachment: Boolean,
): List<NormeBexViewData> = buildVisibleBlocks(
    feedId, isExpandable, statTarget, ReadingState.SEE_MORE, limitParagraphs,
    limitMedia = true, hideMedia = hasCover || hasAttachment,
)

/**
 * The security's kind and country for the feed card's invest cover. The article's short invest
 * fragment carries no prices, ratios or market, so those stay empty.
 */
fun ArticleInvestShortFragment.InvestSecurity.toSecurityInfo(): InvestInfo2 = when (this) {
    is ArticleInvestShortFragment.InvestSecurityStock ->
        InvestInfo2.StockInfo(null, onInvestSecurityStock.country, null, false, null, null, null, null)
    is ArticleInvestShortFragment.InvestSecurityETF ->
        InvestInfo2.EtfInfo(null, onInvestSecurityETF.country, null, null, null, null, null)
    else -> InvestInfo2.UnknownInfo
}
