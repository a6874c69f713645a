/*
 * Loads investor-relation article previews for one stock and publishes them to the horizontal
 * list's items, followed by a see-more card. fetchNextPage runs a GraphQL query on the io
 * scheduler and handles the result on the main thread. A response that reaches page data clears
 * loading and disables loading, so canLoadMore reports false afterwards. Hiding the list disposes
 * the pending request and clears loading. An error only clears loading, so another fetch stays
 * allowed. The flags enabled, loading and endScroll answer the base class's paging checks.
 */
package com.meltatra.longtunman.common.feed.view.invest

import app.article.preview.ArticleMappers
import com.meltatra.longtunman.common.list.horizontal.view.BaseHorizontalListView
import com.meltatra.longtunman.feature.bookmark.view.ArticlePreviewView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import pm.ListItemModel as ComposerItem
import app.graphql3.InvestSecurityPageArticlesQuery
import app.injection2.ApplicationHolder
import photos.toPhoto
import app.stat2.SinkManager

class StockInvestorRelationViewModel(
    private val stockId: String,
    private val sinkManager: SinkManager,
) : BaseHorizontalListView.HorizontalListViewModel() {
    /**
     * Starts true, is set false after the first load that reaches page data, and is returned by
     * canLoadMore.
     */
    private var enabled = true
    private var loading = false
    private var endScroll = false

    private var disposable: Disposable? = null

    override fun getStatCollector(): SinkManager = sinkManager

    override fun canLoadMore(): Boolean = enabled

    override fun isEnded(): Boolean = endScroll

    override fun isLoading(): Boolean = loading

    /**
     * Always empty; loaded items are published through mutableItems instead.
     */
    override fun getPageItems(): List<ComposerItem> = emptyList()

    override fun fetchNextPage() {
        loadRelations()
    }

    override fun setRefreshEnabled(value: Boolean) {
        endScroll = value
    }

    override fun onVisibilityChanged(visible: Boolean) {
        if (!visible) {
            // After dispose neither subscribe callback runs, so loading must be cleared here or
            // isLoading would stay true.
            disposable?.dispose()
            disposable = null
            setLoading(value = false)
        }
    }

    fun setEnabled(value: Boolean) {
        enabled = value
    }

    fun setLoading(value: Boolean) {
        loading = value
    }

    private fun loadRelations() {
        // Loading is set before subscribing, so isLoading is already true while the query is in
        // flight.
        setLoading(value = true)

        val query =
            InvestSecurityPageArticlesQuery(
                stockId = stockId,
                limit = n4.y0_2.a.b(3),
                sizeProfilePhotoS = ApplicationHolder.getApplication().photoSizeUtil.badgeSize,
                sizeProfilePhotoM = ApplicationHolder.getApplication().photoSizeUtil.posterSize,
                sizePostTeaserM = ApplicationHolder.getApplication().photoSizeUtil.avatarSize,
                sizePhotoM = ApplicationHolder.getApplication().photoSizeUtil.carouselSize,
            )
        disposable =
            ApplicationHolder
                .getApplication()
                .graphqlClient
                .observeQuery(query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response -> onRelationsLoaded(response = response) },
                    { error -> onLoadError(error = error) },
                )
    }

    private fun onRelationsLoaded(response: n4.e_2<*>) {
        (response.c as InvestSecurityPageArticlesQuery.Data?)?.invest_security?.page?.let { page ->
            setLoading(value = false)
            setEnabled(value = false)

            val items =
                page.articles.range.data
                    .map { data ->
                        val previewFragment = data.articlePreviewFragment

                        ComposerItem(
                            id = previewFragment.id,
                            type = FeedStockAdapter.ViewType.POST,
                            data =
                                FeedStockPageArticlePreviewView.Data(
                                    articleData =
                                        ArticleMappers.toPreviewItem(
                                            previewFragment,
                                            previewFragment.stat_target,
                                            null,
                                            ArticlePreviewView.ViewUIData(showOption = false),
                                        ),
                                    statTarget = previewFragment.stat_target,
                                ),
                        )
                    }.toMutableList()

            // See more
            items.add(
                ComposerItem(
                    id = "SEE_MORE_PAGE_ARTICLE",
                    type = FeedStockAdapter.ViewType.SEE_MORE,
                    data =
                        FeedStockPageArticleSeeMoreView.Data(
                            pageId = page.pageOnAccountFragment.id,
                            pageName = page.pageOnAccountFragment.name.orEmpty(),
                            pagePhoto = page.pageOnAccountFragment.toPhoto(),
                            statTarget = page.pageOnAccountFragment.stat_target,
                        ),
                ),
            )

            // The whole list is assigned at once, so posts and the see-more card appear together.
            // Example: three articles give four items, the three POST entries in response order
            // and then the card with id SEE_MORE_PAGE_ARTICLE.
            mutableItems.value = items

            if (pendingScroll == PendingScrollData(0, 0)) {
                postScroll(pendingScroll)
            }
        }
    }

    private fun onLoadError(error: Throwable) {
        // Only loading is cleared. enabled stays true, so canLoadMore still allows another fetch.
        setLoading(value = false)
    }
}
