/*
 * Loads the signed-in user's pages in cursor-driven pages and shows them under a fixed add-page
 * header row, with loading and empty rows supplied to the base list. loadPage asks
 * currentUserProvider for pageSize items after nextCursor, records the returned cursor and user id
 * on the main thread, and maps each edge to a page row. After the first successful load it
 * subscribes to the provider's current-id stream, and an id different from the recorded one
 * triggers refresh(). resetPaging clears the cursor, id and loaded flag, and cancelSubscription
 * drops the id subscription.
 */
package com.meltatra.longtunman.feature.pageList.vm

import app.analytics.ExternalAnalyticsUtil
import com.branotix.core.authentication.CurrentUserProvider
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.BaseLoadingView
import com.meltatra.longtunman.common.base.view.EmptyMessageView
import app.feed.dao.SyteVanItemContent as FeedItemData
import graphql.PageEdge
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import pm.ListItemModel
import pageitem.AddPageItemView
import pageitem.PageItemView
import app.graphql.adapter.PageListAdapter
import app.article.preview.toPhotoInfo
import context.ContextProvider
import app.stat2.SinkManager
import app.base.BaseListViewModel

class PageListVM(
  contextProvider: ContextProvider,
  private val currentUserProvider: CurrentUserProvider,
  sinkManager: SinkManager,
  externalAnalyticsUtil: ExternalAnalyticsUtil,
) : BaseListViewModel(sinkManager, externalAnalyticsUtil) {

  /**
   * A getter, so a new one-row header list is built on each access.
   */
  override val headerItems: List<FeedItemData>
    get() =
      listOf(
        ListItemModel(
          id = "ADD_PAGE",
          type = PageListAdapter.ViewType.ADD_PAGE,
          data = AddPageItemView.Data("::NoStatTarget::"),
        )
      )

  override val loadingItem: ListItemModel =
    ListItemModel(id = "LOADING", type = PageListAdapter.ViewType.LOADING, BaseLoadingView.LoadingData("::NoStatTarget::"))

  /**
   * The message string is looked up once, when the view model is built.
   */
  private val emptyState =
    ListItemModel(
      id = "EMPTY",
      type = PageListAdapter.ViewType.EMPTY,
      data =
        EmptyMessageView.Data(
          contextProvider.getContext().getString(R.string.feed__user_your_page_empty),
          "::NoStatTarget::",
        ),
    )

  override val emptyItem: FeedItemData
    get() = emptyState

  /**
   * The number of pages requested per call to getPages.
   */
  protected var pageSize: Int = 10

  private var disposable: Disposable? = null
  private var nextCursor: String? = null
  private var currentId: Long? = null
  private var pageIndex: Int = 0
  private var hasLoaded: Boolean = false

  fun cancelSubscription() {
    disposable?.dispose()
    disposable = null
  }

  // Reloads the list when the provider reports an id other than the one from the last response.
  fun subscribeCurrentUser() {
    // Cases: not loaded with no subscription returns, a live subscription returns, and a disposed
    // subscription or loaded-without-subscription goes on to subscribe.
    if (!hasLoaded || disposable != null) {
      val current = disposable
      if (current == null || !current.isDisposed) {
        return
      }
    }
    disposable =
      currentUserProvider
        .observeCurrentId()
        .observeOn(
          AndroidSchedulers.mainThread(),
        )
        .subscribe(
          { authId ->
            val lastId = currentId
            // A null id means no response has recorded one yet, so any emitted id triggers a
            // reload unless a load is already running.
            if ((lastId == null || lastId != authId.toLong()) && !isLoading()) {
              refresh()
            }
          },
          // Errors from the id stream are ignored.
          { },
        )
  }

  override fun currentPageIndex(): Int = pageIndex

  override fun resetPaging() {
    nextCursor = null
    currentId = null
    hasLoaded = false
  }

  override fun loadPage(): Single<BaseListViewModel.PageResult> =
    currentUserProvider
      .getPages(pageSize, nextCursor)
      .observeOn(AndroidSchedulers.mainThread())
      .map { response ->
        nextCursor = response.nextCursor
        currentId = response.currentId
        hasLoaded = true
        // Called after hasLoaded is set, so the first load passes the guard, and later loads
        // return early while the subscription is live.
        subscribeCurrentUser()
        val items = toPageItems(response.items)
        // The hasNext flag from the response decides whether the base list asks for another page.
        val page = BaseListViewModel.PageResult(items.toTypedArray(), response.hasNext)
        return@map page
      }

  private fun toPageItems(pageList: List<PageEdge>): List<FeedItemData> =
    pageList.map { page ->
      val user = page.node
      // Missing names or descriptions become empty strings and a null follower count becomes 0, so
      // the row data never holds these nulls.
      ListItemModel(
        id = user.id,
        type = PageListAdapter.ViewType.ITEM,
        data =
          PageItemView.Data(
            user.id,
            user.profilePicture?.photo,
            user.createdAt,
            user.name.orEmpty(),
            user.description.orEmpty(),
            user.toPhotoInfo(),
            page.followerCount ?: 0,
            "::NoStatTarget::",
          ),
      )
    }
}
