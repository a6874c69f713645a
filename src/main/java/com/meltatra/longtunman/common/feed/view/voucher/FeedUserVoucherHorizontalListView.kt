/*
 * Sets up a horizontal voucher strip whose card height comes from the screen scale. It routes the
 * adapter, view tags, listener and view model into the base horizontal list. The adapter is
 * created only when appExecutors is set, and viewTag and setupViewListener reach it only if it is
 * already a VoucherAdapter, so appExecutors must be assigned before either of them.
 */
package com.meltatra.longtunman.common.feed.view.voucher

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.list.horizontal.view.BaseHorizontalListView
import com.meltatra.longtunman.common.recyclerView.HorizontalRecyclerView
import app.executor2.AppExecutors
import format.dpToPx
import app.injection2.ApplicationHolder
import app.listener.ViewListenerBinder
import ui.SpacingItemDecoration
import kotlin.math.ceil
import kotlin.math.min
import kotlin.math.roundToInt

class FeedUserVoucherHorizontalListView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseHorizontalListView(context, attrs, defStyleAttr),
  ViewListenerBinder<FeedUserVoucherHorizontalListView.FeedUserVoucherListener> {
  var appExecutors: AppExecutors? = null
    set(value) {
      field = value
      // Each non-null assignment replaces the adapter with a new VoucherAdapter, and null leaves
      // the current adapter in place.
      value?.let { adapter = VoucherAdapter(it) }
    }
  var viewTag: ViewTag = ViewTag()
    set(value) {
      field = value
      (adapter as? VoucherAdapter)
        ?.setViewTag(VoucherAdapter.ViewTag(value.more, value.read))
    }

  init {
    initLayout()
  }

  private fun initLayout() {
    // The scale is capped at 600 before it is converted to pixels.
    val maxWidth = min(600, ApplicationHolder.getApplication().screenManager.getScale().toInt())
    // Subtracts four margins (ceil of 3.5) and divides the rest by 3.5. For example, an 800 px
    // width and a 16 px margin give (800 - 64) / 3.5 = 210.3, rounded to 210.
    val height = (maxWidth.dpToPx(context) - context.resources.getDimension(
      R.dimen.more_v2_menu_margin_left
    ) * ceil(
      3.5
    )) / 3.5
    val memberVoucherCardHeight = height.roundToInt()
    hListView.layoutParams.height = memberVoucherCardHeight
    hListView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    val padding = resources.getDimensionPixelSize(R.dimen.feed_item_padding)
    val spacing = resources.getDimensionPixelSize(R.dimen.default_spacing_6)
    val displayMetrics = context.resources.displayMetrics
    // The decoration takes a density-independent value, so pixels are divided by density. For
    // example, 18 px at density 3 gives 6, and 12 is used when display metrics are missing.
    val spacingInDp = if (displayMetrics != null) spacing / displayMetrics.density else 12f
    // Only the left side is padded, so the last card can scroll flush to the right edge.
    hListView.setPadding(padding, 0, 0, 0)
    hListView.addItemDecoration(SpacingItemDecoration(context, 0f, 0f, spacingInDp, 0f))
    (hListView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
  }

  fun bindViewModel(vm: BaseHorizontalListView.HorizontalListViewModel) {
    // Any other view model is ignored and the current one is kept.
    if (vm is VoucherFeedViewModel)
      this.vm = vm
  }

  override fun setupViewListener(l: FeedUserVoucherListener) {
    hListView.setupListener(l)
    (adapter as? VoucherAdapter)?.setupViewListener(l)
  }

  /**
   * These default tags apply until a caller sets its own.
   */
  data class ViewTag(
    val more: String = "default_FeedUserVoucherHorizontalListView:more",
    val read: String = "default_FeedUserVoucherHorizontalListView:read"
  )

  interface FeedUserVoucherListener : HorizontalRecyclerView.Listener, VoucherFeedListener
}
