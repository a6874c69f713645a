/*
 * Builds the search screen's list as groups (trending, recent searches, suggested people, keyword
 * preview) and keeps it in step with typing. The first load goes through createSource: the
 * home-search call feeds loadSearchContent, which assembles the groups, and buildPageResult
 * replaces the whole list. While the user types, onKeywordChanged swaps the trending and preview
 * groups, and searchByKeyword fetches matches into the preview. The last keyword, the last matches
 * and the full trending list are kept in fields, so groups can be rebuilt without reloading. Each
 * direct edit of getItems() is followed by postValueInternal to publish it.
 */
package app.search5

import app.analytics.EventTracker
import app.base.PagingViewModel
import app.error.ErrorMapper
import app.feed.dao.SyteVanItemContent
import app.feed.dao.GroupDao
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import pm.ListItemModel as ComposerItem
import pm.ListGroupModel as MenuSection
import app.feed12.SearchItem
import com.meltatra.longtunman.view.user.AccountCacheView
import app.paging.RangeResult
import app.repository.AccountRepository
import app.repository.SearchRepository as HomeSearchRepository
import app.search.adapter.SearchAdapter.ViewType
import app.search7.SearchRepository
import app.stat2.SinkManager
import app.view.mapper.AccountCacheViewMapper
import app.view.mapper.AccountViewMapper
import com.meltatra.longtunman.R
import melnoren.StatsItemView
import melnoren.RecentSearchItemView
import melnoren.SearchPreviewAccountView
import melnoren.SearchPreviewForView
import melnoren.SearchPreviewHeaderView
import melnoren.SearchPreviewAccountCacheView
import melnoren.RecentSearchSeeMoreView
import melnoren.MelnoRenBaseView
import melnoren.MelnoRenItemView
import melnoren.MelnoRenSeeLessView
import melnoren.MelnoRenSeeMoreView

class SearchViewModel (
  private val userManager:AccountRepository,
  private val searchManager:SearchRepository,
  sinkManager:SinkManager,
  externalAnalyticsUtil:EventTracker
):PagingViewModel(sinkManager, externalAnalyticsUtil) {
  /**
   * Last value given to onKeywordChanged; loadSearchContent and searchByKeyword both read it to
   * decide whether a preview applies.
   */
  private var currentKeyword:String?=null
  /**
   * Holds only keyword-search subscriptions, so they can be cancelled apart from the base class's
   * ones.
   */
  private var searchDisposable:CompositeDisposable=CompositeDisposable()
  /**
   * Set by saveRecentSearch so that the next onViewResumed reloads the page.
   */
  private var reloadPending:Boolean=false
  /**
   * Matches from the latest search, re-shown at once when the keyword changes, before a new search
   * returns.
   */
  private var searchResults:List<SearchItem>?=null
  private var defaultPageSize:Int=0
  protected override fun getPageSize(): Int = defaultPageSize
  /**
   * Full, untruncated trending list, kept so that collapseTrending, expandTrending and
   * restoreTrendingPreview can rebuild the group.
   */
  private var trendingSearches:List<String>?=null
  protected override fun createSource():Single<PagingViewModel.LoadNextResult> {
    return userManager.loadHomeSearch(null, null, null).observeOn(AndroidSchedulers.mainThread())
    .flatMap {
      // The cast narrows the loaded range to the recent-searches payload that loadSearchContent
      // reads.
      this@SearchViewModel.loadSearchContent(it as RangeResult<HomeSearchRepository.RecentSearches>)
    }
    .map {
      // Runs last, after the groups (and any preview search) are ready.
      this@SearchViewModel.buildPageResult(it)
    }
  }

  private fun appendSearchPreview(keyword:String, arrayList:ArrayList<SyteVanItemContent>,
      res:RangeResult<SearchItem>):ArrayList<SyteVanItemContent> {
    val list2 = ArrayList<SyteVanItemContent>()
    list2.add(buildSearchPreviewGroup(res.result, keyword))
    // Puts the preview group at the top, ahead of recent and suggested groups.
    arrayList.addAll(0, list2)
    return arrayList
  }

  private fun buildPageResult(listResult:ArrayList<SyteVanItemContent>):PagingViewModel.LoadNextResult {
    // Emptying the list first makes each load replace the whole screen; the result always reports
    // no further pages.
    this.getItems().clear()
    return PagingViewModel.LoadNextResult(listResult.toTypedArray(), false)
  }

  /**
   * Returns null for an empty list, so no lone header is shown.
   */
  private fun buildRecentSearchesGroup(recentSearchesList:List<String>):MenuSection? {
    val list = if (recentSearchesList.isEmpty()) {
      null
    }
    else {
      val arrayList = ArrayList<ComposerItem>()
      arrayList.add(
          ComposerItem(
          "RECENT_SEARCH_HEADER",
          ViewType.RECENT_SEARCH_HEADER,
          StatsItemView.Data("::NoStatTarget::")
      )
      )
      // The row id is the search text itself. Only the last row gets the feed padding; for ["a",
      // "b"], a gets the between-block margin and b the padding.
      arrayList.addAll(recentSearchesList.mapIndexed { index, searchText ->
        ComposerItem(
            searchText,
            ViewType.RECENT_SEARCH_ITEM,
            RecentSearchItemView.Data(
                searchText,
                RecentSearchItemView.ViewUI(
                    if (index == recentSearchesList.lastIndex) R.dimen.feed_item_padding
                    else R.dimen.feed_item_margin_between_block
                ),
                "::NoStatTarget::"
            )
        )
      })
      MenuSection("GROUP_ID_RECENT_SEARCHES", arrayList)
    }
    return list
  }

  /**
   * Always returns a group, even for no matches, because the trailing "search preview for" row is
   * always added.
   */
  private fun buildSearchPreviewGroup(list:List<SearchItem>, keyword:String):MenuSection {
    val arrayList = ArrayList<ComposerItem>()
    // Matches the mapper turns into null are dropped; the first-row margin follows the index in
    // the input list, so if item 0 is dropped, no row gets it.
    arrayList.addAll(list.mapIndexedNotNull { index, item ->
      AccountViewMapper.toAccountViewModel(
          item,
          SearchPreviewAccountView.ViewUI(
              if (index == 0) R.dimen.feed_item_margin_between_block else R.dimen.default_spacing_0
          ),
          true
      )?.let {
        // Falls back to the account's id when the match has no id of its own.
        ComposerItem(item.id ?: it.accountData.account.id, ViewType.SEARCH_PREVIEW, it)
      }
    })
    arrayList.add(
        ComposerItem("SEARCH_PREVIEW_FOR", ViewType.SEARCH_PREVIEW_FOR,
            SearchPreviewForView.Data(keyword, "::NoStatTarget::")))
    return MenuSection("GROUP_ID_SEARCH_PREVIEW", arrayList)
  }

  private fun buildSuggestedPeopleGroup(suggestedPeopleList:List<HomeSearchRepository.AuthorResult>,
      hasMore:Boolean):MenuSection? {
    // Null for no suggestions; otherwise a header, one row per suggestion, and a see-more row when
    // hasMore is set.
    val group = if (suggestedPeopleList.isEmpty()) {
      null
    }
    else {
      val arrayList = ArrayList<ComposerItem>()
      arrayList.add(
          ComposerItem("SUGGEST_HEADER", ViewType.SUGGEST_HEADER,
              SearchPreviewHeaderView.Data("::NoStatTarget::"))
      )
      for (item in suggestedPeopleList) {
        val value = toAccountCacheView(item)
        if (value != null) {
          arrayList.add(ComposerItem(
              value.account.id,
              ViewType.SUGGEST_ITEM,
              SearchPreviewAccountCacheView.Data(
                  value,
                  SearchPreviewAccountCacheView.ViewUI(
                      if (hasMore) R.dimen.default_spacing_0 else R.dimen.feed_item_margin_between_block
                  ),
                  item.statTarget ?: "::NoStatTarget::"
              )
          )
          )
        }
      }
      if (hasMore) {
        arrayList.add(
            ComposerItem(
            "SUGGEST_SEE_MORE",
            ViewType.SUGGEST_SEE_MORE,
            RecentSearchSeeMoreView.Data("::NoStatTarget::")
        )
        )
      }
      MenuSection("GROUP_ID_SUGGESTED_PEOPLE", arrayList)
    }
    return group
  }

  /**
   * A suggested account as the row's account data, from what the suggestion carries: shown with its
   * details, without the follow or sponsor parts.
   */
  private fun toAccountCacheView(item:HomeSearchRepository.AuthorResult):AccountCacheView.Data {
    // A missing statTarget becomes "::NoStatTarget::", as with the other rows here.
    return AccountCacheView.Data(
        AccountCacheView.Account(item.accountId, item.accountType, item.accountName, item.accountAlias,
            item.accountFollower, item.accountPhotoS, item.pageOfficialAccount, item.accountVerifiedTime),
        item.accountStarPostCount,
        item.accountFollowAction,
        null,
        item.canFollow,
        AccountCacheView.ViewUIData(showSponsorUI = false, showFollowUI = false, showOptions = false),
        item.statTarget ?: "::NoStatTarget::"
    )
  }

  /**
   * Null for an empty list. Otherwise builds the header, the shown entries and either a see-more
   * (preview) or see-less (full) row.
   */
  private fun buildTrendingSearchesGroup(trendingSearchesList:List<String>,
      isPreview:Boolean):GroupDao? {
    val group = if (trendingSearchesList.isEmpty()) {
      null
    }
    else {
      val arrayList = ArrayList<ComposerItem>()
      arrayList.add(
          ComposerItem(
              "TRENDING_SEARCH_HEADER",
              ViewType.TRENDING_SEARCH_HEADER,
              MelnoRenBaseView.Data("::NoStatTarget::")
      )
      )
      // The preview shows at most three trending searches
      val collection = trendingSearchesList.subList(
          0,
          Math.min(trendingSearchesList.size, if (isPreview) 3  else trendingSearchesList.size)
      )
      // Entries without melnoRen are dropped. With 5 entries, the preview shows up to 3 plus
      // see-more, and the full view shows up to 5 plus see-less.
      arrayList.addAll(collection.mapNotNull { item ->
        item.let {
          ComposerItem(item, ViewType.TRENDING_SEARCH_ITEM,
              MelnoRenItemView.Data(it, "::NoStatTarget::"))
        }
      })
      if (isPreview) {
        arrayList.add(ComposerItem(
            "TRENDING_SEARCH_SEE_MORE",
            ViewType.TRENDING_SEARCH_SEE_MORE,
            MelnoRenSeeMoreView.Data("::NoStatTarget::")
        )
        )
      }
      else {
        arrayList.add(ComposerItem(
            "TRENDING_SEARCH_SEE_LESS",
            ViewType.TRENDING_SEARCH_SEE_LESS,
            MelnoRenSeeLessView.Data("::NoStatTarget::")
        )
        )
      }
      // Stores the full list, not the truncated one, so the next expand can show every entry; an
      // empty list leaves the previous value in place.
      trendingSearches = trendingSearchesList
      MenuSection("GROUP_ID_TRENDING_SEARCHES", arrayList)
    }
    return group
  }

  /**
   * Errors from keyword searches are dropped without notice.
   */
  private fun ignoreRecentError(err:Throwable):Unit {
    return
  }

  /**
   * Errors from saving a keyword are dropped without notice.
   */
  private fun ignoreSuggestError(err:Throwable):Unit {
    return
  }

  /**
   * Reads only the first element of the range, so the result must hold at least one. Final order
   * is recent then suggested, headed either by the keyword preview or, with no keyword, by the
   * trending group.
   */
  private fun loadSearchContent(result:RangeResult<HomeSearchRepository.RecentSearches>):SingleSource<ArrayList<SyteVanItemContent>> {
    val arrayList = ArrayList<SyteVanItemContent>()
    // Built even when a keyword is set, which also stores the trending list for later.
    val groupTrendingSearches = buildTrendingSearchesGroup(result.result[0].trendingSearchesList, true)
    val groupRecentSearch = buildRecentSearchesGroup(result.result[0].recentSearchesList)
    val groupSuggestedSearch =
        buildSuggestedPeopleGroup(
            result.result[0].suggestedPeopleList,
            result.result[0].suggestedPeopleHasMore)
    if (groupRecentSearch != null) {
      arrayList.add(groupRecentSearch)
    }
    if (groupSuggestedSearch != null) {
      arrayList.add(groupSuggestedSearch)
    }
    val keyword = currentKeyword?.takeIf { it.length > 0 }
    if (keyword != null) {
      // A non-empty keyword gets a search, and the trending group is left out in favour of the
      // preview.
      return searchManager.searchQuestions(keyword).map {
        appendSearchPreview(keyword, arrayList, it)
      }
    }
    if (groupTrendingSearches != null) {
      arrayList.add(0, groupTrendingSearches)
    }
    return Single.just(arrayList)
  }

  private fun onRemoveComplete() {
    return
  }

  private fun onSaveComplete() {
    return
  }

  /**
   * Puts the trending preview back at the top from the stored list when the keyword is cleared;
   * nothing happens if no trending list was ever loaded.
   */
  private fun restoreTrendingPreview():Unit {
    val list = trendingSearches
    if (list != null) {
      val group = buildTrendingSearchesGroup(list, true)
      if (group != null) {
        getItems().add(0, group)
      }
    }
    return
  }

  private fun clearSearchPreview():Unit {
    getItems().removeAll { it.id == "GROUP_ID_SEARCH_PREVIEW" }
  }

  private fun removeTrendingGroup():Unit {
    getItems().removeAll { it.id == "GROUP_ID_TRENDING_SEARCHES" }
  }

  fun collapseTrending():Unit {
    // true selects the three-entry preview with see-more.
    updateTrendingSection(true)
  }

  fun expandTrending():Unit {
    // false selects the full list with see-less.
    updateTrendingSection(false)
  }

  private fun getSearchDisposables():CompositeDisposable {
    // A disposed CompositeDisposable disposes anything added later, so a fresh one replaces it
    // before reuse.
    return if (searchDisposable.isDisposed()) {
      searchDisposable = CompositeDisposable(
          )
      searchDisposable
    }
    else {
      searchDisposable
    }
  }

  private fun handleRemoveError(th:Throwable):Unit {
    // Unlike save and search errors, failures to remove a keyword reach the error handler.
    return handleError(ErrorMapper.toErrorInfo(th))
  }

  fun onViewResumed():Unit {
    // The first resume starts the initial load; later resumes reload only when a save has flagged
    // it.
    if (!isStarted()) {
      loadNextPage()
      return
    }
    if (reloadPending) {
      reloadPending = false
      reloadContent()
    }
  }

  override fun onCleared():Unit {
    super.onCleared()
    // Cancels any keyword search still in flight.
    getSearchDisposables().dispose()
  }

  fun onKeywordChanged(keyword:String):Unit {
    currentKeyword = keyword
    // Cancels a pending search so a late result for an old keyword cannot land.
    getSearchDisposables().dispose()
    if (keyword.length == 0) {
      clearSearchPreview()
      restoreTrendingPreview()
    }
    else {
      removeTrendingGroup()
      // Shows the previous matches right away; before any search, the preview holds only its
      // "search preview for" row.
      val list = searchResults ?: emptyList<SearchItem>()
      showSearchPreview(list, keyword)
    }
    postValueInternal()
  }

  protected override fun onReset():Unit {
    return
  }

  fun reloadContent():Unit {
    // Resets paging flags so that loadNextPage runs again; buildPageResult then replaces all
    // items.
    clearFailed()
    onReset()
    canLoad = true
    hasMore = false
    loadNextPage()
  }

  fun removeRecentSearch(searchText:String):Unit {
    // Does nothing when no recent-searches group is on screen.
    val index = getItems().indexOfFirst {
      it.id == "GROUP_ID_RECENT_SEARCHES"
    }
    if (index == -1) {
      return
    }
    val item = getItems().get(index)
    val item2 = item.filterBy {
      isRecentSearchMatching(searchText, it)
    }
    // The group is dropped when filterBy gives null or no recent-search rows remain, so a bare
    // header is never left.
    if (item2 == null) {
      getItems().removeAt(index)
    }
    else if (!item2.hasContentKey(ViewType.RECENT_SEARCH_ITEM)) {
      getItems().removeAt(index)
    }
    else {
      getItems().set(index, item2)
    }
    // The screen is updated before the server call returns.
    postValueInternal()
    userManager.removeSearchKeyword(searchText).subscribeOn(Schedulers.io()).subscribe( {
      onRemoveComplete()
    }, {
      handleRemoveError(it)
    } )
    return
  }

  fun saveRecentSearch(searchText:String):Unit {
    // Flags a reload even for blank text, which itself is never saved.
    reloadPending = true
    if (!searchText.isBlank()) {
      userManager.saveSearchKeyword(searchText).subscribeOn(Schedulers.io()).subscribe( {
        onSaveComplete()
      }, {
        ignoreSuggestError(it)
      } )
    }
  }

  fun searchByKeyword(keyword:String):Unit {
    if (keyword.length > 0) {
      getSearchDisposables().dispose()
      val disposable = searchManager.searchQuestions(keyword).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe( {
        // Results that come back after the keyword has changed are discarded.
        if (currentKeyword == keyword) {
          getDisposables().clear()
          showSearchPreview(it.result, keyword)
        }
      }, {
        ignoreRecentError(it)
      } )
      // The container was disposed at the start of this call, so getSearchDisposables hands back a fresh
      // one for the new subscription.
      getSearchDisposables().add(disposable)
    }
  }

  private fun isRecentSearchMatching(str:String, childDao:SyteVanItemContent):Boolean {
    // Only recent-search rows can match; the header and other rows never do.
    if (childDao.groupKey == ViewType.RECENT_SEARCH_ITEM) {
      val data = (childDao as? app.feed.dao.FeedItem)?.viewData as? RecentSearchItemView.Data
      if (data?.searchText == str) {
        return true
      }
    }
    return false
  }

  private fun showSearchPreview(list:List<SearchItem>, keyword:String) {
    val index = getItems().indexOfFirst {
      it.id == "GROUP_ID_SEARCH_PREVIEW"
    }
    // Cached for onKeywordChanged, which re-shows these matches as the user keeps typing.
    searchResults = list
    // Replaces an existing preview in place; otherwise inserts it at the top.
    if (index != -1) {
      getItems().set(index, buildSearchPreviewGroup(list, keyword))
    }
    else {
      getItems().add(0, buildSearchPreviewGroup(list, keyword))
    }
    postValueInternal()
  }

  private fun updateTrendingSection(isPreview:Boolean):Unit {
    val list = trendingSearches
    if (list != null) {
      val index = getItems().indexOfFirst {
        it.id == "GROUP_ID_TRENDING_SEARCHES"
      }
      // No change while the trending group is off screen, such as while a keyword is entered.
      if (index != -1) {
        val group = buildTrendingSearchesGroup(list, isPreview)
        if (group != null) {
          getItems().set(index, group)
        }
        postValueInternal()
      }
    }
  }
}
