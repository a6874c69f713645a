/*
 * Shows the articles picked in a create-series flow as a list the user can reorder and trim. The
 * list is built from the flow's shared data, with nothing fetched. Rows and data.articlesList are
 * kept in step: reorder and remove edit both, and onResume rebuilds the rows from the data.
 * getData and listUpdateHelper must be assigned before the list is used.
 */
package com.meltatra.longtunman.feature.series.createSeries.articles.vm

import app.analytics.ExternalAnalyticsUtil
import androidx.lifecycle.SavedStateHandle
import app.config5.RemoteConfigRepository as AppConfigProvider
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.BaseLoadingView
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import com.meltatra.longtunman.feature.series.createSeries.common.activity.CreateSeriesActivity
import com.meltatra.longtunman.feature.series.createSeries.common.vm.CreateSeriesFlowViewModel
import context.ContextProvider
import co.solvilix.android.threeds.events.ErrorMessage
import io.reactivex.Single
import pm.ListItemModel
import listupdate.ListUpdateHelper
import app.base.BaseListViewModel
import seriesarticleitem.SeriesArticleItemView
import seriesarticleslist.CreateSeriesArticlesAdapter

class CreateSeriesArticlesViewModel(
    externalAnalyticsUtil: ExternalAnalyticsUtil,
    savedStateHandle: SavedStateHandle,
    private val contextProvider: ContextProvider,
    private val appConfigProvider: AppConfigProvider,
) : BaseListViewModel(savedStateHandle, externalAnalyticsUtil) {

    /**
     * Supplies the flow's shared data and is called on every read of data, so it must be set
     * before resume, reorder, remove or the limit check.
     */
    lateinit var getData: () -> CreateSeriesFlowViewModel.Data

    override lateinit var listUpdateHelper: ListUpdateHelper.Listener

    lateinit var activityListener: CreateSeriesActivity.Listener

    private val loadingItem = ListItemModel(
        id = "LOADING",
        type = CreateSeriesArticlesAdapter.ViewType.LOADING,
        data = BaseLoadingView.LoadingConfig(
            statTarget = "::NoStatTarget::",
        ),
    )

    private val emptyItem = ListItemModel(
        id = "EMPTY",
        type = CreateSeriesArticlesAdapter.ViewType.EMPTY,
        data = EmptyUITemplateView.EmptyTemplateConfig(
            R.drawable.img_100_solid_no_series,
            R.string.feed__empty_article,
            null,
            null,
            "::NoStatTarget::",
        ),
    )

    init {
        initialize()
    }

    /**
     * The first resume loads through the base class. Later resumes rebuild the rows from the data,
     * so article changes made elsewhere in the flow are picked up.
     */
    fun onResume() {
        if (!isLoaded()) {
            loadData()
            return
        }
        refreshItems()
    }

    /**
     * Replaces every row with one row per article id, or with the single empty row when there are
     * no articles, and then redraws the whole list.
     */
    private fun refreshItems() {
        listItems().clear()
        if (buildArticleItems().isNotEmpty()) {
            listItems().addAll(buildArticleItems())
        } else {
            listItems().add(getEmptyItem())
        }
        listUpdateHelper.notifyItemsChanged()
    }

    /**
     * Row ids are the article ids, so an id listed twice gives two rows with the same id.
     */
    private fun buildArticleItems(): List<ListItemModel> = data.articlesList.map { articleId ->
        val item = SeriesArticleItemView.Data(
            articleId = articleId,
            seriesId = data.seriesId,
            showDoExercises = false,
            exercisesId = null,
            statTarget = "::NoStatTarget::",
        )
        ListItemModel(
            id = item.articleId,
            type = CreateSeriesArticlesAdapter.ViewType.ARTICLE_ITEM,
            data = item,
        )
    }

    override fun getLoadingItem(): ListItemModel = loadingItem

    override fun getEmptyItem(): ListItemModel = emptyItem

    override fun loadItems(): Single<List<ListItemModel>> {
        // Items come from the flow's data; nothing is fetched.
        return Single.just(buildArticleItems())
    }

    /**
     * Writes the list's new article order back to the flow's data after an item is moved.
     */
    override fun reorderArticles(
        indexFrom: Int,
        indexTo: Int
    ) {
        super.reorderArticles(indexFrom, indexTo)
        // Reads the row order as it stands after the base call and keeps only article rows, so
        // loading or empty rows never enter the data. For example, rows b, c, a make articlesList
        // b, c, a.
        val reorderedItems = listItems().mapNotNull { listItemModel ->
            (listItemModel.data as? SeriesArticleItemView.Data)?.articleId
        }
        data.articlesList.clear()
        data.articlesList.addAll(reorderedItems)
        listUpdateHelper.moveItem(indexFrom, indexTo)
    }

    /**
     * Removes the article from the flow's data and from the list.
     */
    fun removeArticle(itemId: String) {
        // Only the first occurrence is removed. An id that is not in the data leaves both the data
        // and the rows untouched.
        val articleIndex = data.articlesList.indexOf(itemId)
        if (articleIndex >= 0) {
            data.articlesList.removeAt(articleIndex)
            val listItemIndex = listItems().indexOfFirst {
                it.id == itemId
            }
            if (listItemIndex >= 0) {
                listItems().removeAt(listItemIndex)
                listUpdateHelper.removeItem(listItemIndex)
            }
        }
    }

    /**
     * Not cached: each read calls getData, so it always returns the flow's current object.
     */
    private val data: CreateSeriesFlowViewModel.Data get() = getData()

    override fun onViewReady() {}

    /**
     * Returns a message once the article count reaches the configured limit, and null otherwise.
     * With a limit of 10, ten articles give the message and nine give null.
     */
    fun getArticleLimitMessage(): ErrorMessage? {
        val config = appConfigProvider.config()
        val articlePerSeries = data.articlesList.size
        return if (articlePerSeries >= config.articlePerSeriesLimit()) {
            ErrorMessage(
                description = contextProvider.context()
                    .getString(R.string.gqlerror__description_exceed_limit_article_per_series),
                title = contextProvider.context()
                    .getString(R.string.gqlerror__title_exceed_limit_article_per_series),
            )
        } else null
    }
}
