/*
 * Supplies the feed rows for one article content section, choosing share-style or article-style
 * builders by loadAll. createItems builds the first rows synchronously from the fragment passed
 * in. loadSubItems then starts a repository request keyed by the fragment id. When that request
 * emits on the main thread, applyContent rebuilds the rows from the returned cover-and-blocks
 * fragment and hands them to the listener. The same id serves as item id and token, so later rows
 * address the same section.
 */
package app.feed5

import app.article.preview.buildArticleEntries
import app.article.preview.buildArticleItems
import app.article.preview.buildShareEntries
import app.article.preview.buildShareItems
import app.feature.contract.TokenProvider
import app.feed.dao.FeedItem
import app.feed12.ArticleContentFragment
import app.feed12.ArticleCoverAndBlocksFragment
import com.meltatra.longtunman.manager.data.ArticleCommentRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

class ArticleContentItem internal constructor(
        private val articleContentFragment: ArticleContentFragment,
        private val articleManager: ArticleCommentRepository,
        private val loadAll: Boolean
) : FeedItemSection(), TokenProvider {

    override fun getToken(): String = articleContentFragment.id

    override val itemId: String = articleContentFragment.id

    override val targetId: String = articleContentFragment.stat_target

    override val isHighlighted: Boolean = false

    override val hasSeparator: Boolean = true

    /**
     * A section that loads everything is not grouped, and one with loadAll false is grouped.
     */
    override val isGrouped: Boolean = loadAll.not()

    /**
     * Initial rows are built from the fragment passed in, before any fetch. Every builder call
     * gets position 0 and is built as neither sponsored nor the user's own.
     */
    override fun createItems(): MutableList<FeedItem> {
        return mutableListOf<FeedItem>().apply {
            addAll(when (loadAll) {
                true -> {
                    // filterIsInstance drops any builder output that is not a FeedItem, so the
                    // section can hold fewer rows than the builder returned.
                    articleContentFragment.buildShareEntries(
                            feedId = itemId,
                            getHasSmp = false,
                            statTarget = targetId ,
                            depth = 0,
                            isUserArticle = false
                    ).filterIsInstance<FeedItem>()
                }
                false -> {
                    articleContentFragment.buildArticleEntries(
                            feedId = itemId,
                            getHasSmp = false,
                            statTarget = targetId ,
                            depth = 0,
                            isUserArticle = false
                    ).filterIsInstance<FeedItem>()
                }
            })
        }
    }

    override fun loadSubItems(): List<Disposable> {
        // The caller owns the returned Disposable. If it is disposed before the request emits,
        // applyContent never runs.
        return listOf(articleManager.deleteComment(field = null, commentId = articleContentFragment.id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({applyContent(it)}, {ignoreError(it)}))
    }

    private fun applyContent(fragment: ArticleCoverAndBlocksFragment){
        val items = when (loadAll) {
            true -> {
                fragment.buildShareItems(
                        feedId = itemId,
                        isPromoted = false,
                        statTarget = targetId ,
                        position = 0,
                        isSponsored = false
                )
            }
            false -> {
                fragment.buildArticleItems(
                        feedId = itemId,
                        isPromoted = false,
                        statTarget = targetId ,
                        position = 0,
                        isSponsored = false
                )
            }
        }
        // Reports the rebuilt rows at index 0 under this section's id. With no listener attached,
        // the rows are built and then dropped.
        listener?.onItemsLoaded(itemId, 0, items)
    }

    /**
     * Errors are discarded, so a failed request leaves the rows from createItems in place.
     */
    private fun ignoreError(error : Throwable) {
    }

}
