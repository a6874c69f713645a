/*
 * Shows the article ids of a series being built as a reorderable list. The ids live in the data
 * that the getData lambda returns. Callers must assign getData and listUpdateHelper before any
 * refresh, removal or move. Every rebuild derives items from those ids, and removals and drags
 * write changes back into the same mutable list. On resume, the first call goes through
 * ensureLoaded; later calls rebuild from the current ids.
 */
package app.series.articles

import androidx.lifecycle.SavedStateHandle

import app.analytics.EventTracker
import app.article.list.ArticleAdapter
import app.bookmark.ui.BookmarkArticleView
import pm.ListItemModel as ComposerItem
import app.config5.RemoteConfigRepository
import context.ContextProvider
import app.drag.DraggableListBase
import app.error.ErrorInfo

import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.BaseLoadingView
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import com.meltatra.longtunman.feature.series.createSeries.common.activity.CreateSeriesActivity
import com.meltatra.longtunman.feature.series.createSeries.common.vm.CreateSeriesFlowViewModel

import io.reactivex.rxjava3.core.Single

import pagedlist.PagedViewModel
import app.feed.dao.FeedItem

class SeriesArticlesViewModel(
    externalAnalyticsUtil: EventTracker,
    savedStateHandle: SavedStateHandle,
    private val contextProvider: ContextProvider,
    private val appConfigProvider: RemoteConfigRepository
) : DraggableListBase(savedStateHandle, externalAnalyticsUtil) {

    lateinit var activity: CreateSeriesActivity.Mode
    lateinit var listUpdateHelper: PagedViewModel.ListCallbacks
    /**
     * Reading this before listUpdateHelper is assigned throws
     * UninitializedPropertyAccessException.
     */
    override val view: PagedViewModel.ListCallbacks get() = listUpdateHelper
    lateinit var getData: () -> CreateSeriesFlowViewModel.Data

    /**
     * Served as defaultItem, the placeholder row while the list is loading.
     */
    private val loadingItem =
        ComposerItem(
            "LOADING",
            ArticleAdapter.ArticleViewType.LOADING,
            BaseLoadingView.LoadingData("::NoStatTarget::")
        )

    override val emptyItem =
        ComposerItem(
            "EMPTY",
            ArticleAdapter.ArticleViewType.EMPTY,
            EmptyUITemplateView.EmptyUIData(
                emptyDrawableResId = R.drawable.ic_empty_favorite,
                titleResId = R.string.feed__empty_article,
                descriptionResId = null, emptyButtonTextResId = null, statTarget = "::NoStatTarget::"
            )
        )

    /**
     * Runs inside the constructor, before the lateinit properties can be set, so anything reached
     * from onListReset here must not read getData or listUpdateHelper.
     */
    init {
        onListReset()
    }

    /**
     * Each id becomes an ARTICLE_ITEM row with no preloaded article data. For example, ids [a, b]
     * give two rows with ids a and b. An empty id list gives an empty result.
     */
    private fun buildArticleItems(): ArrayList<ComposerItem> {
        return arrayListOf<ComposerItem>().apply {
            // getSeriesData invokes the getData lambda, so the series id is fetched again for
            // every article.
            getSeriesData().articlesList.forEach { articleId ->
                val data =
                    BookmarkArticleView.Data(
                        articleId = articleId,
                        seriesId = getSeriesData().seriesId,
                        showAuthorPhoto = false, articleData = null,
                        statTarget = "::NoStatTarget::"
                    )
                // The row id is the article id, which is what lets removeArticle find the
                // displayed row.
                this.add(ComposerItem(data.articleId, ArticleAdapter.ArticleViewType.ARTICLE_ITEM, data))
            }
        }
    }

    private fun getSeriesData(): CreateSeriesFlowViewModel.Data {
        return getData()
    }

    private fun refreshItems() {
        getItems().clear()
        // The items are built twice, once for the emptiness test and once for the copy. If there
        // are no ids, the single emptyItem row is shown instead.
        if (buildArticleItems().isNotEmpty()) {
            getItems().addAll(buildArticleItems())
        } else {
            getItems().add(emptyItem)
        }
        listUpdateHelper.onDataChanged()
    }

    /**
     * Removes only the first occurrence of the id, from the stored ids and from the displayed
     * rows. An id that is not stored changes nothing, even if a row with that id is shown.
     */
    fun removeArticle(itemId: String) {
        val index = getSeriesData().articlesList.indexOf(itemId)
        if (index >= 0) {
            getSeriesData().articlesList.removeAt(index)
            getItems().indexOfFirst { it.id == itemId }
                .takeIf { it >= 0 }
                ?.let {
                    getItems().removeAt(it)
                    listUpdateHelper.removeItem(it)
                }
        }
    }

    override val defaultItem: ComposerItem
        get() = loadingItem

    override fun clearView() = Unit

    /**
     * Returns an error once the count reaches the configured limit. With a limit of 10, ten
     * articles give the error and nine give null.
     */
    fun checkArticleLimit(): ErrorInfo? {
        val config = appConfigProvider.getConfig()
        if (getSeriesData().articlesList.size >= config.articleText) {
            return contextProvider.context.run {
                ErrorInfo(
                    getString(R.string.gqlerror__description_exceed_limit_article_per_series),
                    getString(R.string.gqlerror__title_exceed_limit_article_per_series)
                )
            }
        }
        return null
    }

    fun onResume() {
        return if (isInitialized().not()) {
            ensureLoaded()
        } else {
            refreshItems()
        }
    }

    /**
     * Wraps rows already built from the current ids, so nothing is fetched here.
     */
    override fun getSource(): Single<List<FeedItem>> {
        return Single.just(buildArticleItems())
    }

    /**
     * After the base class moves the row, the id list is rebuilt in displayed order. Rows without
     * article data, such as loading or empty rows, are skipped.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        super.onItemMove(fromPosition, toPosition)
        val mapData =
            getItems().mapNotNull { (it.viewData as? BookmarkArticleView.Data)?.articleId }
        getSeriesData().articlesList.clear()
        getSeriesData().articlesList.addAll(mapData)
        listUpdateHelper.onRangeChanged(fromPosition, toPosition)
    }
}
