/*
 * Presents a paged list of a series page's articles, fetched from BditSeriesManager and filtered
 * by publishStatus and, for published articles, by the month of selectedDate. Each response
 * becomes teaser rows, and articles whose ids are in selectedArticleIdList are marked not
 * selectable. Changing the status or the date calls refresh() to reload. A teaser click is sent to
 * observers as an OpenReadingViewState. pageId and selectedArticleIdList must be set before the
 * first load.
 */
package app.series3

import androidx.lifecycle.MutableLiveData

import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.BaseLoadingView
import com.meltatra.longtunman.common.base.view.TextItemView
import com.meltatra.longtunman.feature.bookmark.view.ArticlePreviewView
import com.meltatra.longtunman.manager.data.BditSeriesManager

import app.analytics.EventTracker
import app.article.preview.ArticleMappers
import app.base.BaseListViewModel
import app.base.ErrorDialog
import app.feed.adapter3.ContentListAdapter
import app.feed.util.DateFormatHelper
import app.article2.ArticlePreviewContainer
import app.schema.ArticleStatus
import app.share.account2.ShareAccountListener
import app.stat2.SinkManager
import app.screen.BaseActivity
import context.ContextProvider
import pm.ListItemModel as ComposerItem
import app.feed.dao.SyteVanItemContent as ListItem
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers as UiScheduler

import java.util.Calendar

class SeriesPostPresenter(
    private val seriesManager: BditSeriesManager,
    private val contextProvider: ContextProvider,
    sinkManager: SinkManager,
    externalAnalyticsUtil: EventTracker
) : BaseListViewModel(sinkManager, externalAnalyticsUtil), EpisodeScheduleView,
    ShareAccountListener {

    private val loadingState =
        ComposerItem("LOADING", ContentListAdapter.ViewType.LOADING, BaseLoadingView.LoadingData())
    private val emptyState =
        ComposerItem(
            "EMPTY", ContentListAdapter.ViewType.EMPTY,
            TextItemView.Data(contextProvider.context.getString(R.string.series__select_post_empty))
        )
    /**
     * Both rows are built once, at construction, so the empty text is read from resources only
     * then.
     */
    override fun getTemplateItem(): ComposerItem =
        loadingState
    override fun getDefaultItem(): ComposerItem =
        emptyState


    /**
     * Gets a fresh OpenReadingViewState on each teaser click and is exposed through
     * getViewStateEvents.
     */
    private val viewStateEvents = MutableLiveData<OpenReadingViewState>()


    override fun getInitialCount() = 0

    /**
     * This is lateinit, so mapping a page before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var selectedArticleIdList: Array<String>

    /**
     * Stores response.beforeId as the cursor for the next request. It then maps each entry's
     * source article to an ARTICLE_TEASER row keyed by its preview article id and passes hasMore
     * through unchanged.
     */
    private fun buildPageState(presenter: SeriesPostPresenter, response: BditSeriesManager.ArticlesPageResponse): ErrorDialog.LoadNextResult {
        presenter.nextCursor = response.beforeId

        return ErrorDialog.LoadNextResult(response.data.map { item ->
            val article = item.source
            // The category is shown only for published articles, the creator name always and the
            // option button never.
            val isPublished = article.status == ArticleStatus.published
            val viewUIData = ArticlePreviewView.ViewUIData(
                showCategory = isPublished,
                showCreatorName = true,
                showOption = false
            )

            val previewItem = ArticleMappers.toPreviewItem(
                receiver = article,
                statTarget = "::NoStatTarget::",
                seriesId = null,
                viewUIData = viewUIData
            )

            val targetId = previewItem.articleId
            val itemViewType = ContentListAdapter.ViewType.ARTICLE_TEASER
            // This is a linear scan per article, so a page of 20 checked against 5 selected ids
            // costs up to 100 comparisons.
            val articleIdMatch = presenter.selectedArticleIdList.firstOrNull { it == article.id }
            // Articles that are already selected cannot be picked again
            val containerData = ArticlePreviewContainer.ArticleData(
                isSelectable = articleIdMatch == null,
                previewData = previewItem,
                statTarget = previewItem.statTarget
            )

            ComposerItem(targetId, itemViewType, containerData)
        }.toTypedArray<ListItem>(), response.hasMore)
    }

    override var publishStatus: EpisodeScheduleView.PublishStatus = EpisodeScheduleView.PublishStatus.PUBLISHED
    /**
     * createObservable reads this on every load, so it must be assigned before the first refresh.
     */
    lateinit var pageId: String

    var selectedDate: Calendar? = null
    override fun getScheduleDate() = selectedDate

    /**
     * A null cursor requests the first page. It is replaced by each response's beforeId and
     * cleared by cancelRequests.
     */
    private var nextCursor: String? = null
    protected val pageSize = 20

    /**
     * Storing the date alone would not reload the list; refresh() makes the new filter take
     * effect.
     */
    override fun setScheduleDate(date: Calendar?) {
        selectedDate = date
        refresh()
    }


    override fun onAccountSelected(authorId: String) {
    }

    override fun onOptionClicked(articleId: String, viewTag: String) {
    }

    override fun createObservable(): Single<ErrorDialog.LoadNextResult> {
        val status = publishStatus.articleStatus
        // The date filter applies only to published status. For example, PUBLISHED with a March
        // date sends that month's start, while any other status or a null date sends null.
        val refDate = getScheduleDate()?.run {
            if (publishStatus.articleStatus == ArticleStatus.published) this else null
        }?.run {
            DateFormatHelper.getInstance().formatMonthStart(this)
        }
        return seriesManager
            .fetchArticlesPage(pageId, status, nextCursor, refDate, pageSize)
            .subscribeOn(Schedulers.io())
            .observeOn(UiScheduler.mainThread())
            .map { buildPageState(this, it) }
    }

    override fun cancelRequests() {
        // Clearing the cursor makes the next load start again from the first page.
        nextCursor = null
    }

    override fun onAnimationEnd() {

    }

    override fun onPostSelected(activity: BaseActivity?, menuId: String) {
        // A menu id that matches no status changes nothing. A match sets the screen name (when an
        // activity is given), switches the status and reloads.
        EpisodeScheduleView.PublishStatus.entries.firstOrNull { p -> p.id == menuId }?.let {
            activity?.setScreenName(it.screenName)
            publishStatus = it
            refresh()
        }
    }

    override fun onTeaserClicked(daoId: String, articleId: String, seriesId: String?) {
        viewStateEvents.setValue(OpenReadingViewState(articleId = articleId))
    }

    fun getViewStateEvents() = viewStateEvents
}
