/*
 * Builds the expanded content section of one article: createItems supplies its share items, and
 * its content blocks arrive later. loadSubItems starts two subscriptions. One loads the article
 * blocks and passes the built items to the listener through onItemsLoaded. The other keeps the
 * latest ArticleFeedInfo for the menu, suggestions and the status check. Share items appear only
 * while the status is published, taken from the loaded article when present and otherwise from the
 * article body.
 */
package app.feed5

import app.article.preview.buildFeedLayoutItems
import app.article.preview.buildScreenData
import app.article.preview.buildShareItems
import app.article.preview.buildSuggestionData
import app.article.preview.getArticleBody
import app.article.preview.getArticleId
import app.article.preview.getArticleModel
import app.article.preview.isFreeRead
import app.feature.contract.SuggestionDialogProvider
import app.feature.contract.TokenProvider
import app.feed.presenter.NormeBexFactory
import app.feed12.ArticleCoverAndBlocksFragment
import app.feed12.ArticleFeedInfo
import app.feed12.ArticleFragment
import app.feed.dao.SyteVanItemContent as FeedItemData
import app.feed9.FeedWatcherSingleData
import app.menu.ArticleMenu
import app.schema.ArticleStatus
import com.meltatra.longtunman.common.article.view.cache.content.EmptyNormeBexView.EmptyBlockData
import com.meltatra.longtunman.common.suggestionDialog.SuggestionDialogLauncher
import com.meltatra.longtunman.feature.feed.feedFragment.adapter.FeedItemType
import com.meltatra.longtunman.manager.data.ArticleCommentRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

class FeedNormeBex(
    private val articleFragment: ArticleFragment,
    private val articleManager: ArticleCommentRepository
) : FeedItemSection(),
    TokenProvider,
    SuggestionDialogProvider {

    //region Private fields
    private var article: ArticleFeedInfo? = null
    private var loaded = false

    /**
     * The id is computed the same way as itemId and is passed on to loadBlocks, so the factory
     * receives the id that was requested.
     */
    private fun subscribeBlocks(): Disposable {
        val id = articleFragment.getArticleModel().getArticleId()

        return articleManager.loadArticleBlocks(null, id)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { loadBlocks(id, it) },
                { ignoreError(it) }
            )
    }

    /**
     * The layout items depend on the free-read flag of the model and on whether the body has a
     * cover attachment.
     */
    private fun loadBlocks(id: String, fragment: ArticleCoverAndBlocksFragment) {
        // Create layout data
        val list = buildFeedLayoutItems(
            fragment.articleBlocksFragment,
            itemId,
            false,
            articleFragment.getArticleModel().isFreeRead(),
            articleName,
            false,
            false,
            getArticleBody(articleFragment.articleContentFragment).coverAttachment != null
        )

        // Add no items label
        val items = NormeBexFactory.createItems(itemId, id, 0, list, false).ifEmpty {
            // When the factory returns nothing, a single empty-block placeholder is sent instead,
            // so onItemsLoaded always receives at least one item.
            mutableListOf(
                FeedWatcherSingleData(
                    "$itemId||${FeedItemType.ARTICLE_BLOCK_EMPTY}",
                    FeedItemType.ARTICLE_BLOCK_EMPTY,
                    EmptyBlockData("::NoStatTarget::"),
                    itemId,
                    0
                )
            )
        }

        // Notify callback
        listener?.onItemsLoaded(itemId, 0, items)
    }

    /**
     * The first arrival only stores the article. A later status different from the stored one
     * reports onError for this section.
     */
    private fun handleArticle(article: ArticleFeedInfo) {
        // Notify the listener when the article status changes
        val current = this.article?.status
        this.article = article
        if (current != null && current != article.status) {
            listener?.onError(itemId)
        }
    }

    private fun ignoreError(error: Throwable) {
        // Ignore error
    }

    /**
     * Delivers ArticleFeedInfo on the main thread. Errors are ignored, so the last loaded article
     * stays in use.
     */
    private fun subscribeArticle(): Disposable = articleManager
        .loadArticleComments(articleFragment.getArticleModel().id)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            { handleArticle(it) },
            { ignoreError(it) }
        )
    //endregion

    //region SuggestionListener
    override fun createSuggestionDialog(id: String): SuggestionDialogLauncher.AccountSummary? {
        // Null until the article subscription has emitted.
        return article?.buildSuggestionData(articleFragment.getArticleModel())
    }
    //endregion

    override fun createRequest(
        id: String,
        share: Boolean,
        copy: Boolean,
        report: Boolean
    ): ArticleMenu.MenuData? {
        // articleName is passed as the second argument and the sponsor is null. The result is null
        // before the first article arrives.
        return article?.buildScreenData(
            itemId,
            articleName,
            false,
            null,
            articleFragment,
            ArticleMenu.MenuData.Options(share, copy, report),
            null
        )
    }

    //region TokenProvider
    override fun getToken() = articleFragment.getArticleModel().id
    //endregion

    //region Fields
    override val itemId = articleFragment.getArticleModel().getArticleId()
    private val articleName = articleFragment.getArticleModel().articleName
    override val hasSeparator = true
    override val isGrouped = true
    override val isHighlighted: Boolean
        get() = loaded
    //endregion

    //region Override functions
    override fun createItems(): List<FeedItemData> {
        // Starts empty, so an article that is not published yields an empty list.
        val many = mutableListOf<FeedItemData>()

        val status = article?.status ?: getArticleBody(articleFragment.getArticleModel()).status
        if (status == ArticleStatus.published) {
            // Create share items
            many.addAll(buildShareItems(articleFragment, itemId, false, articleName, 0))
        }

        return many
    }

    /**
     * Blocks and article info load independently; the caller owns both Disposables.
     */
    override fun loadSubItems(): List<Disposable> = listOf(
        subscribeBlocks(),
        subscribeArticle()
    )
    //endregion
}
