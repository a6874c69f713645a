/*
 * Builds the feed rows for one article entry and keeps them current after they are first shown.
 * createItems picks a row set from the article status and local flags: a reported-message row, a
 * hidden-author row, a hidden-sponsor banner, or the full article. The full article is made of
 * author, optional stock info, cover media, title, question, body blocks, origin-share rows and
 * engagement. loadSubItems starts Rx streams whose main-thread emissions replace the stored
 * article or origin fragment and push the rebuilt section through listener.onItemsLoaded, or call
 * listener.onError(itemId) when status or author hide action changes. The interface callbacks only
 * change private state, which the next build reads, and subclasses supply feedConfig, feedEntry,
 * feedId and the display flags.
 */
package app.feed5

import app.account4.toAccountModel
import articleshare.buildShareItems
import app.article.block.NormeBexExternalLargeViewData
import app.article.block.NormeBexExternalSmallViewData
import app.article.block.NormeBexParagraphViewData
import app.article.block.NormeBexPhotosViewData
import app.article.block.NormeBexQuoteViewData
import app.article.block.NormeBexReadMoreViewData
import app.article.block.NormeBexSeeMoreViewData
import app.article.block.NormeBexSeparatorViewData
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.article.view.cache.ArticleAuthorView
import com.meltatra.longtunman.common.article.view.cache.content.ArticleQuestionView
import com.meltatra.longtunman.common.article.view.cache.content.ArticleStockInfoView
import com.meltatra.longtunman.common.article.view.cache.content.ArticleTitleView
import com.meltatra.longtunman.common.article.view.cache.content.EmptyNormeBexView
import com.meltatra.longtunman.common.feed.view.ad.FeedAdViewData
import com.meltatra.longtunman.common.sponsor.view.FeedCoverSponsorCTAView
import com.meltatra.longtunman.common.suggestionDialog.SuggestionDialogLauncher
import com.meltatra.longtunman.feature.feed.feedFragment.adapter.FeedItemType
import com.meltatra.longtunman.manager.data.ArticleCommentRepository
import app.feature.contract.AdAttachListener
import app.feature.contract.CompletionListener
import app.feature.contract.EditRequestFactory
import app.feature.contract.ItemsListener
import app.feature.contract.LoadingListener
import app.feature.contract.MessageListener
import app.feature.contract.ReadinessChecker
import app.feature.contract.ReportListener
import app.feature.contract.StatusListener
import app.feature.contract.SuggestionDialogProvider
import app.feature.contract.TokenProvider
import app.feature.contract.ToggleListener
import app.feed.dao.FeedItem
import app.feed9.FeedSingleDao
import app.feed9.FeedWatcherSingleData
import app.feed.view.HiddenUserView
import app.feed.view.SponsorBannerView
import app.feed.view.TextStatView
import app.feed12.ArticleBlocksFragment
import app.feed12.ArticleCoverAndBlocksFragment
import app.feed12.ArticleFeedInfo
import app.feed12.ArticleFragment
import app.graphql.selections.FeedItemFragment
import app.feed12.FeedItemArticleFeedItemNorroVexFragment as FeedItemShareFragment
import app.graphql3.ArticleCoverAndBlocksQuery
import app.menu.ArticleMenu
import app.feed.presenter.NormeBexFactory
import app.article.preview.ArticleFeedStats
import app.article.preview.buildShareItems as buildContentItems
import app.article.preview.buildPreviewBlocks
import app.article.preview.buildScreenData
import app.article.preview.buildSuggestionData
import app.article.preview.buildVisibleBlocks
import app.article.preview.createAudioViewState
import app.article.preview.createAuthorViewModel
import app.article.preview.createPhotoCarouselState
import app.article.preview.createVideoViewState
import app.article.preview.getArticleBody
import app.article.preview.getLinkedCampaignId
import app.article.preview.isAllowed
import app.article.preview.isReadOnlyArticle
import app.reading.ReadingState
import app.schema.ArticleStatus
import app.schema.HideAction
import app.schema.SponsorItemUnit
import app.invest.summary.toPreviousClosePrice
import app.topic.menu.BaseTopicMenu
import app.menu.view.TopicButtonView
import app.brarenix.ViewData
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Every interface callback below only updates private fields. Its effect appears at the next
 * createItems or section rebuild, except where the callback itself calls the listener.
 */
abstract class ArticleFeedModel(private val articleManager: ArticleCommentRepository) :
    FeedItemSection(),
    TokenProvider,
    StatusListener,
    ReadinessChecker,
    SuggestionDialogProvider,
    ReportListener,
    MessageListener,
    EditRequestFactory,
    AdAttachListener,
    CompletionListener,
    ToggleListener,
    LoadingListener {
    /**
     * Latest ArticleFeedInfo from subscribeAuthor, null until the first emission. While it is set,
     * its status and hide action are read in preference to the values in feedConfig.
     */
    private var article: ArticleFeedInfo? = null
    private var sponsorCta: FeedCoverSponsorCTAView.CoverData? = null

    /**
     * Set only by onReport and never cleared here. Once true, createItems shows only the message
     * row and loadSubItems starts no streams.
     */
    private var messageShown = false
    private var message: String? = null
    /**
     * Three states: null means not computed yet. isHiddenCached fills it lazily, and onToggle
     * overwrites it directly.
     */
    private var hiddenCache: Boolean? = null
    /**
     * Flipped by showMessage. It chooses full blocks over preview blocks in buildBlocks, and only
     * when it is true are the topic list and the content ad footer added.
     */
    private var expanded = false
    private var sponsored = false
    /**
     * When true, the content ad footer is left out of expanded articles. onFinished sets it, and
     * collapsing resets it to false.
     */
    private var contentMonetized = false
    /**
     * Must be true for buildMonetizedMedia to add the media ad row. setLoading(false) sets it to
     * true, and onFinished sets it to the inverse of the result it receives.
     */
    private var mediaMonetized = false
    /**
     * Ad view data stored by onAdAttached, one field per section. While a field is null,
     * buildMonetizedItem shows a loading placeholder in its place.
     */
    private var contentMonetizedData: FeedAdViewData? = null
    private var mediaMonetizedData: FeedAdViewData? = null
    /**
     * True after setLoading(true) while the media ad flag is still false. The isHeaderFirst setter
     * clears it and finishes the loading.
     */
    private var awaitingVisibility = false

    /**
     * Current cover-and-blocks fragment. The first buildItems2 seeds it from feedConfig, and
     * stream emissions replace it later. It is also the value that equal emissions are compared
     * with.
     */
    private var articleItem: ArticleCoverAndBlocksFragment? = null
    /**
     * Fragment of the shared origin article. It is set by buildOriginItems and by the origin
     * stream, and an emission equal to it is skipped.
     */
    private var originArticle: ArticleCoverAndBlocksFragment? = null

    /**
     * Rebuilds only the ARTICLE_CONTENT section (ordinal 0) from the given fragment and hands it
     * to the listener. The other rows stay as they are.
     */
    private fun notifyContentChanged(fragment: ArticleCoverAndBlocksFragment) {
        listener?.onItemsLoaded(itemId, ArticleSection.ARTICLE_CONTENT.ordinal, buildArticleItems(fragment))
    }

    /**
     * Streams article data for token. Each value is cast to ArticleCoverAndBlocksQuery.Data and
     * reduced to its cover-and-blocks fragment. The filter drops a fragment equal to articleItem,
     * so an unchanged article does not re-render.
     */
    private fun subscribeArticleUpdates(): Disposable {
        return articleManager.findCommentById(null, token)
            .observeOn(AndroidSchedulers.mainThread())
            .map { (it.c as ArticleCoverAndBlocksQuery.Data?)?.article?.articleCoverAndBlocksFragment }
            .filter { it != null && !isCurrentArticle(it) }
            .subscribe({ applyArticle(it) }, { ignoreArticleError(it) })
    }

    /**
     * Uses equals, so a fresh object with equal content counts as current.
     */
    private fun isCurrentArticle(fragment: ArticleCoverAndBlocksFragment): Boolean {
        return articleItem == fragment
    }

    /**
     * Stores the fragment before notifying, so this rebuild and any later full build use the same
     * fragment.
     */
    private fun applyArticle(fragment: ArticleCoverAndBlocksFragment?) {
        if (fragment != null) {
            articleItem = fragment
            notifyContentChanged(fragment)
        }
    }

    /**
     * The error is dropped. In Rx the error still ends the stream, so no further updates arrive,
     * and the rows already shown remain.
     */
    private fun ignoreArticleError(e: Throwable) {
        // No Action
    }

    /**
     * Streams ArticleFeedInfo updates for token. Each one goes to applyArticleUpdate on the main
     * thread.
     */
    private fun subscribeAuthor(): Disposable {
        return articleManager.clearArticleComments(token)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ applyArticleUpdate(it) }, { ignoreAuthorError(it) })
    }

    /**
     * Reads the old status and hide action before replacing article, because the comparison needs
     * both. The first emission (old status null) is only stored. Later, published to removed calls
     * onError(itemId); the same status and the same hide action return silently. Two null hide
     * actions count as equal. hiddenCache is not reset here.
     */
    private fun applyArticleUpdate(article: ArticleFeedInfo) {
        val status = this.article?.status
        val hideAction =
            this.article?.creator?.accountFragment?.toAccountModel()?.hideAction
        this.article = article
        if (status != null) {
            if (status == article.status) {
                val newHideAction = article.creator?.accountFragment?.toAccountModel()?.hideAction
                if (hideAction == newHideAction) {
                    return
                }
            }
            listener?.onError(itemId)
        }
    }

    private fun ignoreAuthorError(e: Throwable) {
        // No Action
    }

    /**
     * Streams the origin article by the id of the shared article's content fragment. An emission
     * equal to originArticle is skipped, and errors end the stream quietly.
     */
    private fun subscribeStock(share: FeedItemShareFragment): Disposable {
        return articleManager.deleteComment(null, share.onFeedItemArticle.article.articleContentFragment.id)
            .observeOn(AndroidSchedulers.mainThread())
            .filter {
               !isOriginArticle(it)
            }.subscribe({
                applyOriginItems(it)
            }, { ignoreError(it) })
    }

    private fun isOriginArticle(coverFragment: ArticleCoverAndBlocksFragment): Boolean {
        return originArticle == coverFragment
    }

    /**
     * Renders the origin fragment into the ARTICLE_ORIGIN_CONTENT section (ordinal 1), replacing
     * the rows from buildOriginItems. The !! assumes that every emission that reaches this call is
     * non-null.
     */
    private fun applyOriginItems(fragment: ArticleCoverAndBlocksFragment?) {
        originArticle = fragment
        val section = ArticleSection.ARTICLE_ORIGIN_CONTENT
        val items = fragment!!.buildContentItems(itemId, sponsorId != null, feedId, section.ordinal, false)
        listener?.onItemsLoaded(itemId, section.ordinal, items)
    }

    private fun ignoreError(e: Throwable) {
        // No Action
    }

    /**
     * Placeholder row for an article whose author is hidden. It reads the creator from feedConfig,
     * not from the streamed article, and a null account name becomes an empty string.
     */
    private fun buildHiddenAccount(): FeedSingleDao {
        val model = ArticleFeedStats.getArticleModel(feedConfig)
        val account = model.creator.accountFragment.toAccountModel()
        return FeedItemType.ACCOUNT_HIDDEN.wrapItem(
            HiddenUserView.HiddenUserData(
                feedId = itemId,
                accountId = account.id,
                accountType = account.type,
                accountName = account.name ?: "",
                statTarget = "::NoStatTarget::"
            )
        )
    }

    /**
     * Full row order is author, stock info if any, article content, origin-share rows, then
     * engagement. articleItem is seeded only when it is null, so a rebuild after an emission keeps
     * the newer fragment.
     */
    private fun buildItems2(): List<FeedItem> {
        val data = ArrayList<FeedItem>()
        if (articleItem == null) {
            articleItem = feedConfig.articleContentFragment.articleCoverAndBlocksFragment
        }
        val author = buildAuthor()
        val stock = buildStockInfo(ArticleFeedStats.getArticleDetail(feedConfig))
        val articleItems = buildArticleItems(articleItem!!)
        val shareItems = buildOriginItems()
        val engagement = buildEngagement()
        data += author
        stock?.let { data += it }
        data += articleItems
        data += shareItems
        data += engagement
        return data
    }

    /**
     * Open, so subclasses can replace the author row. The sponsor UI is shown whenever a sponsorId
     * is present.
     */
    protected open fun buildAuthor(): FeedItem {
        return FeedItemType.ARTICLE_AUTHOR.wrapItem(
            ArticleFeedStats.getArticleModel(
                feedConfig
            ).createAuthorViewModel(
                itemId, target, ArticleAuthorView.ArticleViewUiData(
                    showSponsorUI = sponsorId != null,
                    showPartnership = showsAuthorFollow,
                    showPreviewUI = showsAuthorBadge
                )
            )
        )
    }

    /**
     * Adds rows only when feedEntry is non-null. Only share entries record originArticle for the
     * later duplicate check, but any other entry type still gets rows from buildShareItems at the
     * origin section position.
     */
    private fun buildOriginItems(): List<FeedItem> {
        val data = ArrayList<FeedItem>()
        val origin = feedEntry
        if (origin != null) {
            (feedEntry as? FeedItemShareFragment)?.let {
                originArticle = it.onFeedItemArticle.article.articleContentFragment.articleCoverAndBlocksFragment
            }
            val internalShareData = origin.buildShareItems(
                feedId = itemId,
                includeItems = sponsorId != null,
                statTarget = feedId,
                position = ArticleSection.ARTICLE_ORIGIN_CONTENT.ordinal
            )
            data.addAll(internalShareData)
        }
        return data
    }

    /**
     * Needs both the short invest fragment and its security, otherwise it returns null. For
     * example, block id "b1" gets the key "b1||ARTICLE_STOCK_INFO". Unlike the block rows, this
     * row carries no section position.
     */
    private fun buildStockInfo(block: ArticleBlocksFragment): FeedItem? {
        val stockInfo = block.invest?.articleInvestShortFragment
        val securityInfo = stockInfo?.investSecurity
        if (stockInfo != null && securityInfo != null) {
            val key = "${block.id}||ARTICLE_STOCK_INFO"
            val stockData = ArticleStockInfoView.Data(
                securityInfo.id,
                securityInfo.symbol,
                stockInfo.getLinkedCampaignId(),
                stockInfo.investSentiment,
                block.invest?.investFinancialsFragment?.toPreviousClosePrice(),
                ArticleStockInfoView.ViewUIData(isStockPriceVisible),
                target
            )
            return FeedSingleDao(key, FeedItemType.ARTICLE_STOCK_INFO, stockData, itemId)
        }
        return null
    }

    /**
     * Returns null for an untitled article. A title also marks the body as having a cover through
     * hasCover in buildArticleItems.
     */
    private fun buildTitle(fragment: ArticleCoverAndBlocksFragment): FeedWatcherSingleData? {
        return fragment.title?.let {
            FeedItemType.ARTICLE_TITLE.wrapBlock(
                ArticleTitleView.Data(
                    fragment.id,
                    false,
                    it,
                    ArticleTitleView.Data.BlockOptionDialogData(fragment.isReadOnlyArticle()),
                    false,
                    target,
                    itemId,
                    0
                ),
                ArticleSection.ARTICLE_CONTENT.ordinal
            )
        }
    }

    /**
     * Shown only when the subclass enables hasQuestion and the fragment actually carries a
     * question.
     */
    private fun buildQuestion(fragment: ArticleCoverAndBlocksFragment): FeedItem? {
        if (hasQuestion) {
            val question = fragment.question?.questionShortFragment
            if (question != null) {
                return FeedItemType.ARTICLE_QUESTION.wrapBlock(
                    ArticleQuestionView.QuestionData(
                        question.id,
                        question.title,
                        question.status,
                        target,
                        itemId,
                        0
                    ),
                    ArticleSection.ARTICLE_CONTENT.ordinal
                )
            }
        }
        return null
    }

    /**
     * This and the two media builders below each return null when their create function yields no
     * state. All three pass getSponsorCta, so a subclass override reaches every media block.
     */
    private fun buildVideoBlock(block: ArticleBlocksFragment): FeedWatcherSingleData? {
        return block.createVideoViewState(target, getSponsorCta())?.let {
            FeedItemType.ARTICLE_BLOCK_VIDEO.wrapBlock(it, ArticleSection.ARTICLE_CONTENT.ordinal)
        }
    }

    private fun buildAudioBlock(block: ArticleBlocksFragment): FeedWatcherSingleData? {
        return block.createAudioViewState(target, getSponsorCta())?.let {
            FeedItemType.ARTICLE_BLOCK_AUDIO.wrapBlock(it, ArticleSection.ARTICLE_CONTENT.ordinal)
        }
    }

    private fun buildCarouselBlock(block: ArticleBlocksFragment): FeedWatcherSingleData? {
        return block.createPhotoCarouselState(false, getSponsorCta(), target)?.let {
            FeedItemType.ARTICLE_BLOCK_COVER_CAROUSEL.wrapBlock(it, ArticleSection.ARTICLE_CONTENT.ordinal)
        }
    }

    /**
     * For example, itemId "42" gives the key "MEDIA_MONETIZED_SECTION_ID||42", which is the exact
     * string onAdAttached matches for media ads.
     */
    private fun buildMonetizedMedia(fragment: ArticleCoverAndBlocksFragment): FeedItem? {
        return if (mediaMonetized && fragment.is_monetize_ad) {
            buildMonetizedItem(
                "MEDIA_MONETIZED_SECTION_ID||$itemId",
                mediaMonetizedData,
                SponsorItemUnit.play_attach, ArticleSection.ARTICLE_CONTENT.ordinal
            )
        } else null
    }

    /**
     * Uses the attached ad data if there is any. Otherwise it builds a loading placeholder whose
     * source carries key as monetizedSectionId, so the ad that arrives later can be routed back by
     * that key. A null sponsorSection gives a row without a position, although both calls here
     * pass one.
     */
    private fun buildMonetizedItem(
        key: String,
        adData: FeedAdViewData?,
        sponsorUnit: SponsorItemUnit,
        sponsorSection: Int?
    ): FeedItem {
        val model = ArticleFeedStats.getArticleModel(feedConfig)
        val viewData = adData ?: FeedAdViewData.LoadingViewData(
            source = FeedAdViewData.AdSource.ArticleSource(
                feedId = itemId,
                monetizedSectionId = key,
                sourceId = model.id,
                sourceUnit = sponsorUnit
            ),
            viewUIData = FeedAdViewData.ViewUIData(
                R.dimen.default_spacing_6,
                R.dimen.default_spacing_6,
                R.dimen.feed_item_margin_between_block,
                R.dimen.feed_item_margin_between_block
            )
        )
        val type = FeedItemType.ARTICLE_BLOCK_MONETIZED_ARTICLE
        return if (sponsorSection != null) {
            FeedWatcherSingleData(
                "$itemId||ARTICLE_BLOCK_MONETIZED_ARTICLE||$key", type, viewData, itemId, sponsorSection
            )
        } else
            FeedSingleDao(
                "$itemId||ARTICLE_BLOCK_MONETIZED_ARTICLE||$key", type, viewData, itemId
            )

    }

    /**
     * The !! depends on the guard in createItems, which reaches this only when sponsorId is
     * non-null.
     */
    private fun buildSponsorHidden(): FeedItem {

        return FeedItemType.SPONSOR_HIDDEN.wrapItem(
            SponsorBannerView.Data(
                itemId,
                sponsorId!!,
                token,
                SponsorBannerView.Data.BannerType.SPONSOR,
                feedId
            )
        )
    }

    /**
     * Maps each topic in the article's range to a menu entry. The row id is "$itemId||TOPIC_LIST",
     * so there is at most one per item.
     */
    private fun buildTopicList(): FeedItem {
        val range = ArticleFeedStats.getArticleModel(feedConfig).topics.range
        val topics = range.data.map {
            BaseTopicMenu.TopicMenuData(
                id = it.topicMenuFragment.id,
                name = it.topicMenuFragment.name,
                status = it.topicMenuFragment.status,
                statTarget = target
            )
        }
        return FeedWatcherSingleData(
            id = "$itemId||TOPIC_LIST",
            type = FeedItemType.TOPIC_LIST,
            data = TopicButtonView.TopicArticleData(
                feedId = itemId,
                articleId = token,
                before = range.before,
                topics = topics,
                lastUpdatedTime = ArticleFeedStats.getUpdatedAt(feedConfig),
                isRootViewClickable = true,
                statTarget = target
            ),
            feedId = itemId,
            position = ArticleSection.ARTICLE_CONTENT.ordinal
        )

    }


    /**
     * Content order is video, audio, gallery, media ad, title, question, then body. Missing
     * optional parts are skipped without changing the order of the rest.
     */
    private fun buildArticleItems(fragment: ArticleCoverAndBlocksFragment): List<FeedItem> {

        val data = ArrayList<FeedItem>()
        val video = buildVideoBlock(fragment.articleBlocksFragment)
        val audio = buildAudioBlock(fragment.articleBlocksFragment)
        val gallery = buildCarouselBlock(fragment.articleBlocksFragment)
        val media = buildMonetizedMedia(fragment)
        val title = buildTitle(fragment)
        val question = buildQuestion(fragment)
        val body = buildBlocks(
            fragment.articleBlocksFragment,
            hasCover = fragment.title != null
        )
        video?.let { data += it }
        audio?.let { data += it }
        gallery?.let {
            data += it
        }
        media?.let { data += it }
        title?.let { data += it }
        question?.let { data += it }
        data += body
        return data
    }

    /**
     * The topic list is shown only when topics exist and the feedConfig fragment, not the block
     * passed in, has no question. Expanded mode uses the full block list; otherwise the preview
     * builder is used.
     */
    private fun buildBlocks(
        block: ArticleBlocksFragment,
        hasCover: Boolean
    ): List<FeedItem> {
        val data = ArrayList<FeedItem>()
        val model = ArticleFeedStats.getArticleModel(feedConfig)
        val showTopic = model.topics.range.data.isNotEmpty() &&
            feedConfig.articleContentFragment.articleCoverAndBlocksFragment.question == null
        val viewData = if (expanded) {
            block.buildVisibleBlocks(itemId, sponsorId != null, feedId, actionState, model.isAllowed, true, false)
        } else {
            block.buildPreviewBlocks(
                itemId, sponsorId != null, model.isAllowed, feedId, showTopic,
                hasCover = hasCover, hasAttachment = block.attachment != null
            )
        }
        // The first active block decides the reading state shown for this article
        val activeBlock = viewData.firstOrNull { it.isActive() }
        if (activeBlock != null) {
            // The when has no else branch, so it must cover every block view type. A new type
            // needs a branch here. Only paragraph, quote and see-more change actionState; the
            // other types keep the previous value.
            val readingState = when (activeBlock) {
                is NormeBexParagraphViewData -> activeBlock.getViewData().blockData.textData.feedDisplay
                is NormeBexQuoteViewData -> activeBlock.getViewData().blockData.textData.feedDisplay
                is NormeBexSeeMoreViewData -> ReadingState.SEE_MORE
                is NormeBexExternalLargeViewData,
                is NormeBexExternalSmallViewData,
                is NormeBexPhotosViewData,
                is NormeBexReadMoreViewData,
                is NormeBexSeparatorViewData -> null
            }
            if (readingState != null) {
                actionState = readingState
            }
        }
        data += NormeBexFactory.createContentItems(itemId, ArticleSection.ARTICLE_CONTENT.ordinal, viewData)
        // The footer is filled only in expanded mode. The content ad is added only while
        // contentMonetized is false and the article allows monetized ads.
        val footer = ArrayList<FeedItem>()
        if (expanded) {
            if (showTopic) {
                footer += buildTopicList()
            }
            if (!contentMonetized && model.is_monetize_ad) footer += buildMonetizedItem(
                    "CONTENT_MONETIZED_SECTION_ID",
                    contentMonetizedData,
                    SponsorItemUnit.pop_attach,
                    ArticleSection.ARTICLE_CONTENT.ordinal
                )
        }
        // Footer items go right after the last paragraph, or first when there is none
        val index = data.indexOfLast { (it.itemTypeEnum as? FeedItemType)?.isParagraph == true }.run {
            // For example, rows [paragraph, paragraph, photo] give a last paragraph index of 1, so
            // the footer goes in at 2. With no paragraph the index is -1 and the footer goes in at
            // 0.
            if (this >= 0) plus(1) else 0
        }
        data.addAll(index, footer)
        // When there are neither blocks nor footer rows, a single empty-block row keeps the
        // section from being blank.
        return if (data.isNotEmpty()) data else {
            FeedWatcherSingleData(
                    id = "$itemId||ARTICLE_BLOCK_EMPTY",
                    type = FeedItemType.ARTICLE_BLOCK_EMPTY,
                    data = EmptyNormeBexView.Data(feedId),
                    feedId = itemId,
                    position = ArticleSection.ARTICLE_CONTENT.ordinal
                 ).run {
                listOf(this)
            }
        }
    }

    /**
     * Engagement row built from feedConfig, so streamed article updates do not change it.
     */
    private fun buildEngagement(): FeedItem {
        return FeedItemType.FEED_ENGAGEMENT.wrapItem(
                ArticleFeedStats.buildEngagementView(feedConfig, itemId, target)
            )
    }

    /**
     * Row for a reported article. A null message is shown as an empty string.
     */
    private fun buildLessItem(): FeedItem {
        return FeedItemType.LESS.wrapItem(
                TextStatView.TextData(
                    text = this.message ?: "",
                    statTarget = feedId
                )
            )
    }

    /**
     * The id is itemId plus the enum name, for example "42||ARTICLE_AUTHOR". Each type can
     * therefore appear only once per item without ids colliding.
     */
    private fun FeedItemType.wrapItem(viewData: ViewData): FeedSingleDao {
        return FeedSingleDao("$itemId||$this", this, viewData, itemId)
    }

    /**
     * Same id scheme as wrapItem, with the section position added.
     */
    private fun FeedItemType.wrapBlock(viewData: ViewData, section: Int): FeedWatcherSingleData {
        return FeedWatcherSingleData("$itemId||$this", this, viewData, itemId, section)
    }

    /**
     * True when the streamed article is removed, or when its author's hide action is hide. Before
     * the first emission both checks see null, so it returns false.
     */
    fun isRemovedOrHidden(): Boolean {
        if (article?.status != ArticleStatus.removed) {
            val hideAction = article?.creator?.accountFragment?.toAccountModel()?.hideAction
            if (hideAction != HideAction.hide) {
                return false
            }
        }
        return true
    }

    /**
     * Takes the status from the streamed article, falling back to feedConfig. Any status other
     * than published yields an empty list. Otherwise the priority is message row, then hidden
     * author, then hidden sponsor, then the full article.
     */
    override fun createItems(): List<FeedItem> {
        val data = ArrayList<FeedItem>()
        val status = article?.status
            ?: ArticleFeedStats.getArticleModel(feedConfig).getArticleBody().status
        if (status == ArticleStatus.published) {
            if (messageShown) {
                data += buildLessItem()
            } else if (isHiddenCached() == true) {
                data += buildHiddenAccount()
            } else if (sponsored && sponsorId != null) {
                data += buildSponsorHidden()
            } else {
                data += buildItems2()
            }
        }
        return data
    }

    /**
     * After onReport no subscriptions are made. Share entries add a third subscription, for the
     * origin article.
     */
    override fun loadSubItems(): List<Disposable> {
        // Each Disposable is returned to the caller to dispose of.
        val data = ArrayList<Disposable>()
        if (!messageShown) {
            data += subscribeArticleUpdates()
            (feedEntry as? FeedItemShareFragment)?.let { data += subscribeStock(it) }
            data += subscribeAuthor()
        }
        return data
    }

    /**
     * Returns null until subscribeAuthor has stored an article.
     */
    override fun createSuggestionDialog(id: String): SuggestionDialogLauncher.AccountSummary? {
        return article?.buildSuggestionData(
                articleContentFragment = ArticleFeedStats.getArticleModel(feedConfig)
            )
    }

    /**
     * Returns null until an article has been streamed in, so no menu data exists before that.
     */
    override fun createRequest(
        id: String,
        me: Boolean,
        blocked: Boolean,
        hidden: Boolean
    ): ArticleMenu.ArticleMenuData? {
        // The menu's isPinnedPost: only PinnedPostSection is ready (true), so only the pinned post offers Unpin.
        return article?.buildScreenData(
                itemId,
                feedId,
                isReady(),
                sponsorId,
                feedConfig,
                ArticleMenu.ArticleMenuData.Screen(me, blocked, hidden),
                engagementStyle
            )
    }

    /**
     * Computed once and then reused. It prefers the streamed article's hide action and falls back
     * to feedConfig when that chain is null. After the first call it is non-null, unless code
     * outside this class resets it.
     */
    protected fun isHiddenCached(): Boolean? {
        if (hiddenCache == null) {
            val hideAction =
                article?.creator?.accountFragment?.toAccountModel()?.hideAction
                    ?: ArticleFeedStats.getArticleModel(feedConfig).creator.accountFragment.toAccountModel().hideAction
            hiddenCache = hideAction == HideAction.hide
        }
        return hiddenCache
    }

    /**
     * Returns the reading state that the most recent buildBlocks recorded.
     */
    override fun createEditRequest(feedId: String, articleId: String): ReadingState {
        return actionState
    }

    /**
     * The token is the article content id. The article and author streams and the sponsor banner
     * all use it.
     */
    override fun getToken(): String = feedConfig.articleContentFragment.id

    /**
     * Acts as an expand toggle. Collapsing clears the content ad state, so the next expand starts
     * with a fresh placeholder. Before the first build articleItem is null and nothing is
     * re-rendered.
     */
    override fun showMessage(feedId: String, articleId: String) {
        expanded = !expanded
        if (!expanded) {
            contentMonetized = false
            contentMonetizedData = null
        }
        articleItem?.let { notifyContentChanged(it) }
    }

    /**
     * Only stores state; the next createItems shows the message row and loadSubItems
     * returns none.
     */
    override fun onReport(feedId: String, contentId: String, message: String) {
        messageShown = true
        this.message = message
    }

    /**
     * Events for other sponsor ids are ignored. No rebuild is triggered here, so the change shows
     * at the next createItems.
     */
    override fun onStatusChanged(isSponsored: Boolean, sponsorId: String) {
        if (sponsorId == this.sponsorId) {
            sponsored = isSponsored
        }
    }

    open fun getSponsorCta(): FeedCoverSponsorCTAView.CoverData? {
        return sponsorCta
    }

    /**
     * Routes ad data by section id: the content key is a constant, while the media key includes
     * itemId as built in buildMonetizedMedia.
     */
    override fun onAdAttached(viewData: FeedAdViewData) {
        val sectionId = viewData.source.monetizedSectionId
        if (sectionId == "CONTENT_MONETIZED_SECTION_ID") {
            contentMonetizedData = viewData
            return
        }
        if (sectionId == "MEDIA_MONETIZED_SECTION_ID||$itemId") {
            mediaMonetizedData = viewData
        }
    }

    /**
     * Matches against the stored ad data, so nothing happens if no ad was attached for that
     * section. A finished media ad with monetized true clears mediaMonetized and drops its data,
     * which removes the media row from later builds.
     */
    override fun onFinished(monetized: Boolean, monetizedSectionId: String) {
        if (contentMonetizedData?.source?.monetizedSectionId == monetizedSectionId) {
            this@ArticleFeedModel.contentMonetized = monetized
        } else if (mediaMonetizedData?.source?.monetizedSectionId == monetizedSectionId) {
            this@ArticleFeedModel.mediaMonetized = !monetized
            mediaMonetizedData = null
        }
    }

    /**
     * Any entry with a sponsorId counts as highlighted, whether or not it is currently sponsored.
     */
    override val isHighlighted: Boolean get() = sponsorId != null

    override fun onToggle(value: Boolean) {
        hiddenCache = value
    }

    /**
     * Ignored once mediaMonetized is true. For example, setLoading(true) sets awaitingVisibility;
     * a later setLoading(false) sets mediaMonetized to true and calls listener.onError(itemId).
     */
    override fun setLoading(loading: Boolean) {
        if (!mediaMonetized) {
            awaitingVisibility = loading
            if (!loading) {
                mediaMonetized = true
                listener?.onError(itemId)
            }
        }
    }

    /**
     * The getter delegates to super. The setter only completes a pending load when the header
     * becomes first, and it does not store the value.
     */
    override var isHeaderFirst: Boolean
        get() = super.isHeaderFirst
        set(headerFirst) {
            if (awaitingVisibility && headerFirst) {
                awaitingVisibility = false
                setLoading(false)
            }
        }

    /**
     * allowsRefresh is always true, so every entry reports a separator.
     */
    override val hasSeparator: Boolean get() = allowsRefresh

    override val isGrouped: Boolean get() = allowsDrag

    /**
     * Final, so a subclass cannot change it. target is an alias of it used throughout the row
     * builders.
     */
    final override val targetId: String
        get() = feedId
    protected val target: String get() = targetId

    /**
     * Open so a subclass can hide the stock price. The base value is always true.
     */
    open val isStockPriceVisible: Boolean get() = showsStockPrice

    /**
     * Subclass inputs that the row builders read. feedConfig is the fallback source of article
     * data until the streams deliver updates.
     */
    abstract val showsAuthorFollow: Boolean
    abstract val showsAuthorBadge: Boolean
    abstract val feedConfig: ArticleFragment
    abstract val feedEntry: app.feed12.FeedItem?
    abstract val hasQuestion: Boolean
    abstract val feedId: String
    abstract val engagementStyle: ArticleMenu.ArticleMenuData.Topic?
    open val sponsorId: String? get() = null

    /**
     * The ordinals are used as section positions: 0 for content and 1 for origin. Reordering these
     * constants changes where rows are placed.
     */
    enum class ArticleSection {
        ARTICLE_CONTENT,
        ARTICLE_ORIGIN_CONTENT
    }

    /**
     * Starts as NONE and is updated by buildBlocks from the first active block. createEditRequest
     * returns it.
     */
    private var actionState: ReadingState = ReadingState.NONE

    private val allowsDrag: Boolean
        get() = true
    private val allowsRefresh: Boolean
        get() = true
    private val showsStockPrice: Boolean
        get() = true
}
