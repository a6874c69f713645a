/*
 * Loads voucher units with a single GraphQL query and turns them into items for the horizontal
 * voucher strip. fetchNextPage starts the query. Its result replaces all items, reports the
 * voucher count to the count listener and sets hasMore to false. Hiding the strip disposes the
 * running query and clears the loading flag so a later fetch can start again.
 */
package com.meltatra.longtunman.common.feed.view.voucher

import com.apollographql.apollo3.api.Optional
import com.meltatra.longtunman.common.list.horizontal.view.BaseHorizontalListView
import com.meltatra.longtunman.feature.reservation.view.VoucherPhotoPreviewPhotoView
import com.meltatra.longtunman.feature.reservation.view.VoucherPhotoPreviewTypeView
import com.meltatra.longtunman.feature.reservation.view.VoucherPhotoPreviewUnitStatusView
import pm.ListItemModel as ComposerItem
import app.graphql3.VoucherUnitsFeedQuery
import app.injection2.ApplicationHolder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import app.stat2.SinkManager
import app.voucher.getFirstPhoto
import app.voucher.getVoucherState

class VoucherFeedViewModel(private val sinkManager: SinkManager) :
  BaseHorizontalListView.HorizontalListViewModel() {
  private var loading = false
  private var hasError = false
  private var hasMore = true
  /**
   * Holds the running query so onVisibilityChanged can dispose it, and each load overwrites it.
   */
  private var disposable: Disposable? = null
  private var countListener: ItemCountListener? = null

  private fun loadVouchers() {
    // Set before subscribing so isLoading reports true while the query runs.
    setLoading(true)
    val appConfig = ApplicationHolder.getApplication().photoSizeUtil
    disposable = ApplicationHolder.getApplication().graphqlClient.observeQuery(
      VoucherUnitsFeedQuery(
        Optional.Absent,
        Optional.Absent,
        Optional.present(7),
        appConfig.badgeSize,
        appConfig.carouselSize
      )
    ).subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({ response ->
        val voucherUnits = response.data?.voucher_units ?: return@subscribe
        setLoading(false)
        // After the first response canLoadMore returns false, so this query is treated as the only
        // page.
        setHasMore(false)
        val range = voucherUnits.range
        // Counts vouchers only, so the see-more item added below is not included.
        countListener?.onCountChanged(range.data.size)
        val vouchers = range.data.map {
          // Each voucher becomes an item keyed by its voucher id, carrying photo, business type
          // and redeem-state previews.
          ComposerItem(
            it.voucher.id,
            VoucherAdapter.ViewType.VOUCHER,
            VoucherShortcutView.Data(it.voucher.id,
              it.code,
              VoucherPhotoPreviewPhotoView.Data(it.voucher.voucherPropertiesFragment.getFirstPhoto(), "::NoStatTarget::"),
              VoucherPhotoPreviewTypeView.Data(
                it.voucher.voucherPropertiesFragment.properties.business_type, "::NoStatTarget::"
              ),
              VoucherPhotoPreviewUnitStatusView.Data(
                getVoucherState(it.redeemed_time, it.status), "::NoStatTarget::"
              ),
              "::NoStatTarget::"

            )
          )
        }

        // Example: three vouchers with a non-null range.before give four items with see-more last,
        // while the count listener received 3.
        val items = buildList<ComposerItem> {
          addAll(vouchers)
          if (range.before != null)
            add(
              ComposerItem(
                "SEE_MORE",
                VoucherAdapter.ViewType.SEE_MORE,
                ShortcutView.Data()
              )
            )
        }
        // Replaces the whole list rather than appending to it.
        mutableItems.value = items
        if (pendingScroll == BaseHorizontalListView.HorizontalListViewModel.PendingScrollData(0, 0))
          postScroll(pendingScroll)
      }, {
        // On error only the loading flag is cleared, and hasMore keeps its value.
        setLoading(false)
      })
  }

  override fun isLoading() = loading
  /**
   * Returns the flag that setRefreshEnabled sets.
   */
  override fun isEnded() = hasError
  override fun canLoadMore() = hasMore
  /**
   * Items are published through mutableItems instead, so this always returns an empty list.
   */
  override fun getPageItems(): List<ComposerItem> = emptyList()
  override fun fetchNextPage() {
    loadVouchers()
  }

  override fun onVisibilityChanged(isVisible: Boolean) {
    if (!isVisible) {
      // Disposing stops further emissions, and clearing loading lets the next fetchNextPage start
      // a new query.
      disposable?.dispose()
      disposable = null
      setLoading(false)
    }
  }

  override fun setRefreshEnabled(enable: Boolean) {
    hasError = enable
  }

  override fun getStatCollector() = sinkManager
  fun setLoading(loading: Boolean) {
    this.loading = loading
  }

  fun setHasMore(hasMore: Boolean) {
    this.hasMore = hasMore
  }

  fun setCountListener(countListener: ItemCountListener) {
    this.countListener = countListener
  }

  /**
   * As a fun interface, a lambda can be passed straight to setCountListener.
   */
  fun interface ItemCountListener {
    /**
     * Call when item count changed.
     */
    fun onCountChanged(itemCount: Int)
  }

}
