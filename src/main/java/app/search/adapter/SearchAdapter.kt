/*
 * Builds the row views for a search screen's list and scrolls that list to the top when rows are
 * inserted. createItemViewHolder reads the integer view type as a ViewType entry by its position
 * in the enum and creates the matching view. It sets a ViewTag on most of these views and wraps
 * every one in a FooterViewHolder. onAttached stores the RecyclerView and registers
 * scrollListener, which reads that stored reference, and detachScrollListener unregisters it.
 */
package app.search.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter3.DaoListManager
import app.executor2.AppExecutors
import app.search.presenter.AccountCacheViewBridge
import app.ui.grouped.FooterViewHolder
import app.ui.grouped.StatefulViewHolder
import com.meltatra.longtunman.common.base.view.SeparatorView
import com.meltatra.longtunman.view.user.AccountCacheView
import melnoren.RecentSearchItemView
import melnoren.RecentSearchSeeMoreView
import melnoren.SearchPreviewAccountCacheView
import melnoren.SearchPreviewAccountView
import melnoren.SearchPreviewForView
import melnoren.SearchPreviewHeaderView
import melnoren.StatsItemView
import melnoren.MelnoRenBaseView
import melnoren.MelnoRenItemView
import melnoren.MelnoRenSeeLessView
import melnoren.MelnoRenSeeMoreView

class SearchAdapter(
  appExecutors: AppExecutors,
  bridge: AccountCacheViewBridge) : DaoListManager(appExecutors, bridge) {

  /**
   * Null until onAttached runs, and nothing here clears it, so it keeps the last attached list
   * even after detachScrollListener.
   */
  private var recyclerView: RecyclerView? = null

  override fun createItemViewHolder(parent: ViewGroup, viewType: Int): StatefulViewHolder {
    val inflateContext = parent.context

    // viewType is read as a ViewType ordinal, so it must lie in 0..11 or entries[] throws; for
    // example, 3 gives TRENDING_SEARCH_ITEM. Reordering the enum changes which view each number
    // yields, and a new entry needs its own branch here because this when is used as an
    // expression.
    return when (ViewType.entries[viewType]) {

      ViewType.SEARCH_PREVIEW -> {
        SearchPreviewAccountView(inflateContext).apply {
          viewTag = SearchPreviewAccountView
              .ViewTag("account:account_profile:profile", "account:account_profile:follow")
        }.run { FooterViewHolder(this) }
      }

      ViewType.SEARCH_PREVIEW_FOR -> {
        SearchPreviewForView(inflateContext).apply {
          viewTag = SearchPreviewForView
              .ViewTag("search:search_preview:keyword")
        }.run { FooterViewHolder(this) }
      }

      ViewType.TRENDING_SEARCH_HEADER -> {
        // The return inside run leaves createItemViewHolder directly, with the same kind of holder
        // the other branches produce; this view gets no viewTag.
        MelnoRenBaseView(inflateContext).run { return FooterViewHolder(this) }
      }

      ViewType.TRENDING_SEARCH_ITEM -> {
        MelnoRenItemView(inflateContext).apply {
          viewTag = MelnoRenItemView.ViewTag("search:trending:keyword")
        }.let { FooterViewHolder(it) }
      }

      ViewType.TRENDING_SEARCH_SEE_MORE -> {
        MelnoRenSeeMoreView(inflateContext).apply {
          viewTag = MelnoRenSeeMoreView.ViewTag("search:trending:button:see_more")
        }.let { FooterViewHolder(it) }
      }

      ViewType.TRENDING_SEARCH_SEE_LESS -> {
        MelnoRenSeeLessView(inflateContext).apply {
          viewTag = MelnoRenSeeLessView.ViewTag("search:trending:button:see_less")
        }.let { FooterViewHolder(it) }
      }

      ViewType.RECENT_SEARCH_HEADER -> {
        // Like SUGGEST_HEADER and SEPARATOR, this header is wrapped without a viewTag.
        StatsItemView(inflateContext).let { FooterViewHolder(it) }
      }

      ViewType.RECENT_SEARCH_ITEM -> {
        RecentSearchItemView(inflateContext).apply {
          viewTag = RecentSearchItemView.ViewTag(
              "search:recent:keyword", "search:recent:icon:delete")
        }.let { FooterViewHolder(it) }
      }

      ViewType.SUGGEST_HEADER -> {
        SearchPreviewHeaderView(inflateContext).let { FooterViewHolder(it) }
      }

      ViewType.SUGGEST_ITEM -> {
        SearchPreviewAccountCacheView(inflateContext).apply {
          // This view takes the base AccountCacheView.ViewTag, with the same two strings that
          // SEARCH_PREVIEW uses.
          viewTag = AccountCacheView.ViewTag("account:account_profile:profile", "account:account_profile:follow")
        }.let { FooterViewHolder(it) }
      }

      ViewType.SUGGEST_SEE_MORE -> {
        RecentSearchSeeMoreView(inflateContext).apply {
          viewTag =
              RecentSearchSeeMoreView.ViewTag("account:account_profile:button:see_all")
        }.let { FooterViewHolder(it) }

      }

      ViewType.SEPARATOR -> {
        SeparatorView(inflateContext).let { FooterViewHolder(it) }
      }
    }
  }

  override fun onAttached(recyclerView: RecyclerView) {
    // super.onAttached runs outside the try, so its exceptions still propagate; only the store and
    // the registration below are guarded.
    super.onAttached(recyclerView)
    try {
      this.recyclerView = recyclerView
      // Any exception from registering is swallowed; if registering fails, recyclerView stays set
      // but inserts no longer scroll the list.
      registerObserver(scrollListener)
    } catch (ignored: Exception) {
    }
  }

  fun detachScrollListener() {
    try {
      // Any exception from unregistering is ignored, and recyclerView is left as it is.
      unregisterObserver(scrollListener)
    } catch (ignored: Exception) {
    }
  }

  // Brings the attached list back to its first position whenever the adapter reports a range change.
  private val scrollListener = object : RecyclerView.AdapterDataObserver() {
    // Only insertions scroll the list; changes, removals and moves reach the base observer's empty
    // handlers and leave the position alone. When no list is attached, the null check skips the
    // scroll.
    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
      super.onItemRangeInserted(positionStart, itemCount)
      recyclerView?.scrollToPosition(0)
    }
  }

  /**
   * Each entry's ordinal is also the adapter's integer view type, so the twelve entries cover
   * 0..11.
   */
  enum class ViewType {
    SEARCH_PREVIEW, SEARCH_PREVIEW_FOR,
    TRENDING_SEARCH_HEADER, TRENDING_SEARCH_ITEM, TRENDING_SEARCH_SEE_MORE, TRENDING_SEARCH_SEE_LESS,
    RECENT_SEARCH_HEADER, RECENT_SEARCH_ITEM,
    SUGGEST_HEADER, SUGGEST_ITEM, SUGGEST_SEE_MORE,
    SEPARATOR
  }
}
