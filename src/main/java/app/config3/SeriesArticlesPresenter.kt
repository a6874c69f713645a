/*
 * Drives a paged list of a page's published articles, optionally limited to one month, and reports
 * which article the user picks. Setting date or a new author id clears the current article and
 * empty rows, resets the cursor and asks the base paging view model for the next page.
 * createSource fetches each page on an io thread, and mapResponse then runs on the main thread: it
 * stores the response cursor for the following request and turns the articles into teaser rows
 * grouped under one list entry. Selecting an article publishes an OpenReadingViewState on
 * resultLiveData2.
 */
package app.config3

import androidx.lifecycle.MutableLiveData
import app.analytics.EventTracker
import app.article.preview.ArticleMappers
import app.base.PagingViewModel
import app.feed.util.DateFormatHelper
import app.schema.ArticleStatus
import app.stat2.SinkManager
import context.ContextProvider
import article.teaser.ui.ArticleTeaserAdapter
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.BaseLoadingView
import com.meltatra.longtunman.common.base.view.TextItemView
import com.meltatra.longtunman.feature.bookmark.view.ArticlePreviewView
import com.meltatra.longtunman.manager.data.BditSeriesManager
import pm.ListItemModel as ComposerItem
import pm.ListGroupModel as HiddenGroup
import java.util.Calendar
import app.feed.dao.SyteVanItemContent as ListItem
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import article.teaser.ui.ArticleTeaserAdapter.ViewType
import seriesarticles.SeriesArticlesListener

class SeriesArticlesPresenter(
    private val seriesManager: BditSeriesManager,
    private val contextProvider: ContextProvider,
    sinkManager: SinkManager,
    externalAnalyticsUtil: EventTracker
) : PagingViewModel(sinkManager, externalAnalyticsUtil), SeriesArticlesListener {

    /**
     * The same value is sent as the request limit in createSource.
     */
    override fun getPageSize() = 20
    private var selectedDate: Calendar? = null
    /**
     * Holds beforeId from the last response; null means start from the first page, and onReset
     * puts it back to null.
     */
    private var cursor: String? = null

    /**
     * Returned by getBaseRequest.
     */
    private val loadingState = ComposerItem(
        id = "LOADING",
        type = ViewType.LOADING,
        data = BaseLoadingView.LoadingData()
    )
    /**
     * Returned by getPlaceholderItem, with the same text as the EMPTY row built in mapResponse.
     */
    private val emptyState = ComposerItem(
        id = "EMPTY",
        type = ViewType.EMPTY,
        data = TextItemView.Data(
            contextProvider.context.getString(R.string.series__select_post_empty)
        )
    )

    private val resultLiveData = MutableLiveData<OpenReadingViewState>()
    val resultLiveData2: MutableLiveData<OpenReadingViewState>
        get() = resultLiveData

    override fun getDefaultSpacing() = R.dimen.default_spacing_0

    /**
     * Assigning a value, including null to drop the month filter, reloads the list at once.
     */
    var date: Calendar?
        get() = selectedDate
        set(value) {
            selectedDate = value
            loadArticles()
        }

    /**
     * Must be assigned before the first page is requested, because createSource reads it.
     */
    lateinit var pageId: String

    override fun getBaseRequest() = loadingState

    override fun getPlaceholderItem() = emptyState

    override fun onReset() {
        cursor = null
    }

    override fun createSource(): Single<LoadNextResult> {
        return seriesManager
                .fetchArticlesPage(
                        pageId,
                        ArticleStatus.published,
                        cursor,
                        date?.let { DateFormatHelper.getInstance().formatMonthStart(it) },
                        getPageSize()
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { mapResponse(it) }
    }

    private fun mapResponse(response: BditSeriesManager.ArticlesPageResponse): LoadNextResult {
        // The cursor is stored before the rows are built, so the next createSource continues after
        // this page.
        cursor = response.beforeId

        val items = mutableListOf<ListItem>()

        if (response.data.isNotEmpty()) {
            // Each article becomes a teaser row whose id is its article id.
            val articleItems = response.data.map { article ->
                val previewItem = ArticleMappers.toPreviewItem(
                        receiver = article.source,
                        statTarget = "::NoStatTarget::",
                        seriesId = null,
                        viewUIData = ArticlePreviewView.ViewUIData(
                        )
                )
                ComposerItem(
                        id = previewItem.articleId,
                        type = ViewType.ARTICLE_TEASER,
                        data = ArticleTeaserAdapter.ArticleData(
                                isVerified = article.isVerified,
                                articleData = previewItem,
                                statTarget = previewItem.statTarget
                        )
                )
            }
            // All teasers of one page go into a single group entry.
            items.add(
                    HiddenGroup(
                            id = "GROUP_ID_ARTICLE_LIST",
                            items = articleItems
                    )
            )
        }

        // Add an EMPTY item when neither the current list nor the new page has any article
        val previousPageHasItems = this.items.any { it.hasContentKey(ViewType.ARTICLE_TEASER) }
        // For example, after a reload that returns no articles, items holds no teaser, so an EMPTY
        // row is added; a later empty page that follows teasers adds nothing.
        if (items.isEmpty() && !previousPageHasItems) {
            items.add(
                ComposerItem(
                    id = "EMPTY",
                    type = ViewType.EMPTY,
                    data = TextItemView.Data(
                        contextProvider.context.getString(R.string.series__select_post_empty)
                    )
                )
            )
        }

        // Whether another page exists comes from the response's hasMore.
        return LoadNextResult(
                items.toTypedArray(),
                response.hasMore
        )
    }

    /**
     * Clear the list of articles to load again from a new [pageId] (or the same [pageId] if it was not
     * given)
     */
    private fun loadArticles(pageId: String? = null) {
        // Without an argument the current pageId is kept.
        pageId?.let { this.pageId = it }

        // Clears the failure state, the cursor and the previous EMPTY and teaser rows, then
        // publishes the trimmed list before the new first page is requested; rows of other types
        // stay in the list.
        clearFailed()
        onReset()
        hasMore = true
        canLoad = false
        items.removeAll { it.isVisibleItem }
        getStateLiveData2().value = ViewState(items, null, false)

        loadNextPage()
    }

    /**
     * True for EMPTY and teaser rows, which are the rows a reload removes.
     */
    private val ListItem.isVisibleItem: Boolean
        get() = this.hasContentKey(ViewType.EMPTY) || this.hasContentKey(ViewType.ARTICLE_TEASER)

    override fun onDetach() {
        // do nothing
    }

    override fun onAuthorChanged(authorId: String) {
        // Reloads only when the author differs from the current page, and the author id becomes
        // the new pageId.
        if (pageId != authorId) loadArticles(pageId = authorId)
    }

    override fun onArticleViewed(articleId: String, viewTag: String) {
    }

    override fun onArticleSelected(daoId: String, articleId: String, seriesId: String) {
        // isHandle keeps its default of false.
        resultLiveData2.value = OpenReadingViewState(
                articleId = articleId,
                pageId = pageId)
    }

}
