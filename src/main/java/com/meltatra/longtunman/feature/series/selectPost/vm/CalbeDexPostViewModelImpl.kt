/*
 * Lists a series page's candidate articles for selection, fetched page by page from
 * BditSeriesManager with a cursor and shown as teasers with an add button. loadContent reads the
 * current filter, the optional scheduled date and nextCursor. On the main thread it then stores
 * the returned cursor and maps each item. resetState clears the cursor so that loading starts
 * again at the first page. Menu and date selection change the filter state and reload, while
 * article taps are published through navigationEvents. pageId and selectedArticleIdList are
 * lateinit and must be assigned before the first load.
 */
package com.meltatra.longtunman.feature.series.selectPost.vm

import androidx.lifecycle.MutableLiveData
import app.schema.ArticleStatus
import df0.DateFormatters
import i60.SeriesListItemTypes
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import k60.SelectPostListener
import l60.ArticleTeaserData
import li.FeedScreenListener
import m60.ArticleNavigationEvent
import app.feed.dao.SyteVanItemContent as FeedItemData
import pm.ListItemModel
import app.share.options.ArticleMapper
import app.stat2.SinkManager
import vm.BaseFeedViewModel
import app.analytics.ExternalAnalyticsUtil
import context.ContextProvider
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.TextItemView
import com.meltatra.longtunman.common.base.view.BaseLoadingView
import com.meltatra.longtunman.feature.bookmark.view.ArticlePreviewView
import com.meltatra.longtunman.feature.series.selectPost.vm.CalbeDexPostViewModel.ArticleFilter
import com.meltatra.longtunman.manager.data.BditSeriesManager
import java.util.Calendar

/**
 * View model interact with [BditSeriesManager] to fetch articles to series page.
 */
class CalbeDexPostViewModelImpl(
  private val seriesManager: BditSeriesManager,
  private val contextProvider: ContextProvider,
  sinkManager: SinkManager,
  externalAnalyticsUtil: ExternalAnalyticsUtil,
) : BaseFeedViewModel(sinkManager, externalAnalyticsUtil), CalbeDexPostViewModel, SelectPostListener {

  private var pageOffset = 0
  /**
   * These are the IDs already in the series; teasers for them get the add button disabled.
   */
  lateinit var selectedArticleIdList: Array<String>
  lateinit var pageId: String
  override var scheduledDate: Calendar? = null

  /**
   * Holds the cursor from the last response; null requests the first page.
   */
  private var nextCursor: String? = null

  private val pageSize = 20
  override var articleFilter: ArticleFilter = ArticleFilter.PUBLISHED
  private val loadingItem = ListItemModel(
    id = "LOADING",
    type = SeriesListItemTypes.Kind.LOADING,
    data = BaseLoadingView.LoadingData(),
  )
  private val emptyItem = ListItemModel(
    id = "EMPTY",
    type = SeriesListItemTypes.Kind.EMPTY,
    data = TextItemView.Data(contextProvider.context.getString(R.string.series__select_post_empty)),
  )
  private val navigationEvents = MutableLiveData<ArticleNavigationEvent>()

  override fun loadContent(): Single<Result> {
    // The date is sent only under the published filter, formatted as an ISO string. For example,
    // if a date is picked and the filter is on another status, scheduledFor is null and the date
    // is ignored but kept.
    return seriesManager.getArticles(
      seriesPageId = pageId,
      articleStatus = articleFilter.articleStatus,
      nextCursor = nextCursor,
      scheduledFor = scheduledDate
        ?.takeIf { articleFilter.articleStatus == ArticleStatus.published }
        ?.let { DateFormatters.Iso.instance.format(it) },
      limit = getPageSize(),
    )
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .map {
        // This runs on the main thread after observeOn, so the cursor for the next page is stored
        // before the result reaches the list.
        nextCursor = it.nextCursor
        val articleItems = ArrayList<FeedItemData>()

        it.items.forEach { item ->
          val article = item.article
          val previewData = ArticleMapper.toPreviewData(
            article = article,
            viewTag = "::NoStatTarget::",
            seriesId = null,
            options = ArticlePreviewView.Options(
              hasKebabMenu = item.status == ArticleStatus.published,
              isClickable = true,
              showSeriesBadge = false,
            ),
          )

          val articleId = item.articleId
          val articleKind = SeriesListItemTypes.Kind.ARTICLE_TEASER
          // Articles already in the series or excluded by the server cannot be added again.
          val isArticleSelected = selectedArticleIdList.any { articleId -> articleId == item.articleId } || item.isExcluded
          val articleTeaserData = ArticleTeaserData.Item(
            isAddButtonEnabled = !isArticleSelected,
            articlePreview = previewData,
            statTarget = previewData.statTarget,
          )
          articleItems.add(ListItemModel(articleId, articleKind, articleTeaserData))
        }

        // hasMore is passed on from the server response unchanged.
        Result(articleItems.toTypedArray(), hasMore = it.hasMore)
      }
  }

  protected fun getPageSize(): Int {
    return pageSize
  }

  override fun getPageOffset(): Int {
    return pageOffset
  }

  override fun getLoadingItem(): ListItemModel {
    return loadingItem
  }

  override fun getEmptyItem(): ListItemModel {
    return emptyItem
  }

  override fun resetState() {
    nextCursor = null
  }

  override fun onRetry() {}

  override fun onMenuSelected(listener: FeedScreenListener?, menuId: String) {
    // A menu ID that matches no filter is ignored, with no logging and no reload.
    val screenName = ArticleFilter.entries.find { it.id == menuId }
    screenName?.let {
      listener?.logScreen(it.screenName)
      articleFilter = screenName
      reload()
    }
  }

  override fun onArticleSelected(articleId: String, viewTag: String?) {
    // setValue must be called on the main thread, as LiveData requires.
    navigationEvents.setValue(ArticleNavigationEvent(articleId = articleId))
  }

  override fun onArticleViewed(articleId: String, viewTag: String) {
  }

  override fun onAuthorClicked(authorId: String) {
  }

  /**
   * Null clears the date filter. In either case the list reloads using the new state.
   */
  override fun onDateSelected(calendar: Calendar?) {
    scheduledDate = calendar
    reload()
  }

  fun getNavigationEvents(): MutableLiveData<ArticleNavigationEvent> = navigationEvents
}
