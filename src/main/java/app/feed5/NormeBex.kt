/*
 * Builds the feed rows for a group of articles that share one origin, in this order: a header, the
 * origin's own share rows, then author, content and engagement rows for each article, and a
 * closing SHARE_GROUP_ALL row. createItems works only from data embedded in the group fragment.
 * loadSubItems starts background loads whose results either replace one article's content rows
 * through the listener, store fresh article info, or supply the origin's blocks at position 0.
 * Three maps are shared state: createItems fills blocksByContentId, loadArticle fills articlesById
 * and onReport fills messagesByContentId. The menu and suggestion lookups need the first two
 * filled, and they parse content ids back out of row ids of the form itemId||contentId||KIND.
 */
package app.feed5

import com.meltatra.longtunman.common.article.view.cache.ArticleAuthorView
import com.meltatra.longtunman.common.article.view.cache.content.EmptyNormeBexView
import com.meltatra.longtunman.common.suggestionDialog.SuggestionDialogLauncher
import com.meltatra.longtunman.feature.feed.feedFragment.adapter.FeedItemType
import com.meltatra.longtunman.manager.data.ArticleCommentRepository
import app.article.preview.buildFeedLayoutItems
import app.article.preview.buildArticleItems
import app.article.preview.buildScreenData
import app.article.preview.buildEngagementStat
import app.article.preview.buildSuggestionData
import app.article.preview.getArticleBody
import app.article.preview.getArticleId
import app.article.preview.getArticleModel
import app.article.preview.isAllowed
import app.article.preview.getAuthorId
import app.article.preview.createAuthorViewModel
import articleshare.buildShareItems
import articleshare.resolveOrigin
import app.feed.presenter.NormeBexFactory
import app.feature.contract.ReportListener
import app.feature.contract.SuggestionDialogProvider
import app.menu.ArticleMenu.ArticleMenuData
import app.feed.dao.FeedItem
import app.feed9.FeedWatcherSingleData
import app.feed9.FeedSingleDao
import app.feed.view.ShareGroupView
import app.feed.view.NorroVexView.NorroVexData
import app.feed.view.TextStatView
import app.account4.toAccountModel
import app.feed12.ArticleFragment
import app.feed12.ArticleCoverAndBlocksFragment
import app.feed12.ArticleFeedInfo
import app.feed12.FeedItemArticleShareGroupFragment
import app.feed12.FeedItemShareArticleFragment
import app.feed12.FeedItemArticleFeedItemNorroVexFragment as FeedItemShareFragment
import app.feed12.FeedItem as ShareGroupFeedItem
import app.schema.ArticleStatus
import app.article.block.ArticleShareBlockViewData
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Serves as a feed section, a provider of menu and suggestion data for its article rows, and a
 * report listener, all keyed by content id.
 */
class NormeBex(
        private val fragment: FeedItemArticleShareGroupFragment,
        private val articleManager: ArticleCommentRepository
) : FeedItemSection(),
        SuggestionDialogProvider,
        ReportListener {

    /**
     * Group id from the fragment; it prefixes every row id and is passed as feedId, so every row
     * built here belongs to this section.
     */
    private val feedId = fragment.id
    /**
     * The fragment's type name doubles as targetId, the target passed to the header and closing
     * rows.
     */
    private val label = fragment.typename
    private val isGroupedValue = true
    private var isHighlightedValue = false
    private val hasSeparatorValue = true
    /**
     * Fresh per-article info from loadArticle; when an entry exists, its status overrides the
     * status embedded in the fragment.
     */
    private var articlesById = HashMap<String, ArticleFeedInfo>()
    /**
     * Filled by createItems for each published, unreported article; createSuggestionDialog and
     * createRequest return null for ids not stored here.
     */
    private var blocksByContentId = HashMap<String, FeedItemShareArticleFragment>()
    // Reported content ids, shown as a message item instead of the article
    private var messagesByContentId = HashMap<String, String>()

    override fun createItems(): List<FeedItem> {
        val items = ArrayList<FeedItem>()
        // Without a resolvable origin the group renders nothing, not even the header.
        val origin = fragment.onFeedItemArticleShareGroup.origin.feedItemNorroVexFragment.resolveOrigin() ?: return items
        val originAuthors = ArrayList<NorroVexData.AccountData>()
        val contentItems = ArrayList<FeedItem>()
        // Positions are 1-based because position 0 is used by the origin's fallback blocks in
        // emitNormeBex; filterNotNull runs first, so null entries take no position.
        fragment.onFeedItemArticleShareGroup.articles.filterNotNull().forEachIndexed { _index, item ->
            val index = _index + 1
            val texting = item.feedItemShareArticleFragment.stat_target
            val data = item.feedItemShareArticleFragment.article.articleFragment
            val model = data.getArticleModel()
            val articleFeedInfo = articlesById[model.id]
            // Stored info wins, so a status change delivered through storeArticle takes effect on
            // the next createItems.
            val status = articleFeedInfo?.status ?: model.getArticleBody().status
            // An article in any other status produces no rows and adds no author to the header.
            if (status == ArticleStatus.published) {
                // A reported article becomes a single LESS row carrying the report message, and
                // its block is not stored on this pass.
                if (messagesByContentId[model.id] != null) {
                    contentItems += FeedSingleDao(
                            id = "$itemId||${model.id}||${FeedItemType.LESS}",
                            type = FeedItemType.LESS,
                            data = TextStatView.TextData(
                                    messagesByContentId[model.id] ?: "",
                                    statTarget = texting
                            ),
                            feedId = itemId
                    )
                } else {
                    // Stored before its rows are built, so menu and suggestion requests coming
                    // from these rows can find the fragment.
                    blocksByContentId[model.id] = item.feedItemShareArticleFragment
                    contentItems += FeedSingleDao(
                            id = "$itemId||${model.id}||ARTICLE_BLOCK_SHARE_AUTHOR",
                            type = FeedItemType.ARTICLE_BLOCK_SHARE_AUTHOR,
                            data = model.createAuthorViewModel(
                                    rootId = itemId,
                                    statTarget = texting,
                                    viewUi = ArticleAuthorView.ArticleViewUiData(
                                            showArticleOptionUI = true,
                                            showFollowUI = false
                                    )
                            ),
                            feedId = itemId
                    )
                    // compactMode is on only when the article has a title, and share blocks for
                    // results only when the body has an attachment.
                    model.getArticleBody().buildFeedLayoutItems(
                            feedId = itemId,
                            useShareBlocks = false,
                            containContinueOnMore = model.isAllowed(),
                            statTarget = texting,
                            reportPhoto = false,
                            compactMode = model.articleCoverAndBlocksFragment.title != null,
                            useShareBlocksForResult = model.getArticleBody().attachment != null
                    ).run {
                        // An empty layout becomes one ARTICLE_BLOCK_EMPTY row at this article's
                        // position, the same fallback that buildNormeBexItems uses.
                        if (isEmpty()) {
                            contentItems += FeedWatcherSingleData(
                                    id = "${itemId}||${model.id}||ARTICLE_BLOCK_EMPTY",
                                    type = FeedItemType.ARTICLE_BLOCK_EMPTY,
                                    data = EmptyNormeBexView.Data(statTarget = texting),
                                    feedId = itemId,
                                    position = index
                            )
                        } else {
                            contentItems += run {
                                // Only the ArticleShareBlockViewData entries of the layout are
                                // passed on; other layout item types are dropped.
                                NormeBexFactory.createShareItems(itemId, model.id, index, filterIsInstance<ArticleShareBlockViewData>(), false)
                            }
                        }
                    }
                    contentItems += FeedSingleDao(
                            id = "${itemId}||${model.id}||ARTICLE_SHARE_ENGAGEMENT",
                            type = FeedItemType.ARTICLE_SHARE_ENGAGEMENT,
                            data = data.buildEngagementStat(
                                    targetId = itemId,
                                    target = texting
                            ),
                            feedId = itemId
                    )
                    // Each rendered article adds its creator to the header's author list in
                    // article order, with a null name replaced by an empty string; the same
                    // creator can appear more than once.
                    data.getArticleModel().creator.accountFragment.toAccountModel().let {
                        originAuthors += NorroVexData.AccountData(
                                id = it.id,
                                type = it.type,
                                name = it.name ?: "",
                                photoInfo = it.photoProfileS
                        )
                    }
                }
            }
        }

        // The header takes the authors gathered above, so it has to be built after the article
        // loop.
        items += FeedSingleDao(
                id = "${itemId}||SHARE_GROUP_HEADER",
                type = FeedItemType.SHARE_GROUP_HEADER,
                data = NorroVexData(itemId, origin, originAuthors, targetId),
                feedId = itemId
        )
        items += fragment.onFeedItemArticleShareGroup.origin.feedItemNorroVexFragment.buildShareItems(itemId, false, fragment.onFeedItemArticleShareGroup.origin.feedItemNorroVexFragment.typename, 0)
        items += contentItems
        items += FeedSingleDao(
                id = "${itemId}||SHARE_GROUP_ALL",
                type = FeedItemType.SHARE_GROUP_ALL,
                data = ShareGroupView.ShareGroupData(
                        itemId,
                        origin,
                        targetId
                ),
                feedId = itemId
        )

        return items
    }

    /**
     * The id must contain at least one "||": for example "g1||a7||ARTICLE_BLOCK_SHARE_AUTHOR"
     * yields content id "a7". The method returns null unless createItems stored that block and
     * loadArticle has delivered its info.
     */
    override fun createSuggestionDialog(id: String): SuggestionDialogLauncher.AccountSummary? {
        val id = id.split("||")[1]
        val block = blocksByContentId[id] ?: return null
        val info = block.article?.articleFragment ?: return null
        return (articlesById[id] ?: return null).run { buildSuggestionData(info.getArticleModel()) }
    }

    /**
     * Uses the same two-map lookup as createSuggestionDialog, then builds the menu data with the
     * stored ArticleFeedInfo as receiver, from the block's stat target and article fragment.
     */
    override fun createRequest(id: String, isOwner: Boolean, isFollower: Boolean, isActive: Boolean): ArticleMenuData? {
        val id = id.split("||")[1]
        val block = blocksByContentId[id] ?: return null
        return (articlesById[id] ?: return null).run {
            val info = block.article.articleFragment
            buildScreenData(
                    itemId,
                    block.stat_target,
                    false,
                    null,
                    info,
                    ArticleMenuData.Screen(isOwner, isFollower, isActive),
                    null
            )
        }
    }

    /**
     * Only records the message; the LESS row appears on the next createItems, and the next
     * loadSubItems skips this article.
     */
    override fun onReport(feedId: String, contentId: String, message: String) {
        messagesByContentId[contentId] = message
    }

    override val itemId: String get() = feedId

    override val isGrouped: Boolean get() = isGroupedValue

    override val isHighlighted: Boolean get() = isHighlightedValue

    override val hasSeparator: Boolean get() = hasSeparatorValue

    override val targetId: String get() = label

    /**
     * For each unreported article it starts a blocks load and an info load with the same 1-based
     * position that createItems uses. It returns every started subscription for the caller to
     * dispose.
     */
    override fun loadSubItems(): List<Disposable> {
        val items = ArrayList<Disposable>()
        fragment.onFeedItemArticleShareGroup.articles.filterNotNull().forEachIndexed { _index, item ->
            val index = _index + 1
            val data = item.feedItemShareArticleFragment
            val info = data.article.articleFragment
            if (messagesByContentId[info.getArticleModel().id] == null) {
                items += subscribeNormeBex(info, index, data.stat_target)
                items += loadArticle(info.getArticleModel().id)
            }
        }
        run {
            // Only an origin of the article-share variant gets a fallback block load; any other
            // origin leaves the run block through return@run.
            val shareItem = fragment.onFeedItemArticleShareGroup.origin.feedItemNorroVexFragment as? FeedItemShareFragment ?: return@run
            items += loadFallbackBlock(shareItem.onFeedItemArticle.article, shareItem.stat_target)
        }

        return items
    }

    private fun subscribeNormeBex(fragment: ArticleFragment, position: Int, target: String?): Disposable {
        val id = fragment.getArticleModel().id
        // Results are observed on the Android main thread, so buildNormeBexItems and the listener
        // run there.
        return articleManager
                .deleteComment(null, id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    buildNormeBexItems(fragment, target, id, position, it)
                }, { ignoreBlockError(it) })
    }

    /**
     * Unlike createItems, compactMode is always false here, and a null target becomes an empty
     * string.
     */
    private fun buildNormeBexItems(fragment: ArticleFragment, target: String?, id: String, position: Int, feed: ArticleCoverAndBlocksFragment) {
        val coverItems = feed.articleBlocksFragment.buildFeedLayoutItems(
                feedId = itemId,
                useShareBlocks = false,
                containContinueOnMore = fragment.getArticleModel().isAllowed(),
                statTarget = target.orEmpty(),
                reportPhoto = false,
                compactMode = false,
                useShareBlocksForResult = fragment.getArticleModel().getArticleBody().attachment != null
        ).run {
            run {
                NormeBexFactory.createShareItems(itemId, id, position, filterIsInstance<ArticleShareBlockViewData>(), false)
            }
        }.ifEmpty {
            // When no share-block rows result, a single empty-block row at the same position is
            // emitted instead.
            mutableListOf(
                    FeedWatcherSingleData(
                            id = "${itemId}||$id||ARTICLE_BLOCK_EMPTY",
                            type = FeedItemType.ARTICLE_BLOCK_EMPTY,
                            data = EmptyNormeBexView.Data(statTarget = target.orEmpty()),
                            feedId = itemId,
                            position = position
                    )
            )
        }
        // Hands the rows for this article's position to the section's listener; nothing is sent
        // when no listener is set.
        listener?.onItemsLoaded(itemId, position, coverItems)
    }

    private fun ignoreBlockError(it: Throwable) {}

    /**
     * storeArticle keeps the result, and both createItems and the two lookups read it.
     */
    private fun loadArticle(id: String): Disposable {
        return articleManager
                .clearArticleComments(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    storeArticle(id, it)
                }, { ignoreArticleError(it) })
    }

    // Notifies the listener when the status of an already known article changes
    private fun storeArticle(id: String, feed: ArticleFeedInfo) {
        // Example: the first delivery finds no entry, so oldStatus is null and nothing is
        // signalled; a later delivery that changes published to another status calls onError with
        // the group id.
        val article = articlesById[id]
        val oldStatus = article?.status
        articlesById[id] = feed
        if (oldStatus != null && oldStatus != feed.status) {
            listener?.onError(itemId)
        }
    }

    private fun ignoreArticleError(it: Throwable) {}

    private fun loadFallbackBlock(shareItem: ShareGroupFeedItem.Article, target: String?): Disposable {
        return articleManager
                .deleteComment(null, shareItem.articleContentFragment.id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    emitNormeBex(target, it)
                }, { ignoreFeedError(it) })
    }

    /**
     * The origin's blocks always go to position 0, ahead of the 1-based article positions.
     */
    private fun emitNormeBex(target: String?, feed: ArticleCoverAndBlocksFragment) {
        val coverItems = feed.buildArticleItems(
                feedId = itemId,
                isPromoted = false,
                statTarget = target.orEmpty(),
                position = 0,
                isSponsored = false
        )
        listener?.onItemsLoaded(itemId, 0, coverItems)
    }

    private fun ignoreFeedError(it: Throwable) {}
}
