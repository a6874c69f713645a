/*
 * Keeps its own copy of the refresh flag, updated on each setRefreshing call, so nested scrolling
 * reads as disabled whenever no refresh is running.
 */
package com.meltatra.longtunman.common.swipeRefresh

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class BditSwipeRefreshLayout @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : SwipeRefreshLayout(context, attrs) {

  /**
   * Starts false, so nested scrolling stays off until setRefreshing(true) is called.
   */
  private var refreshing = false

  override fun setRefreshing(refreshing: Boolean) {
    this.refreshing = refreshing
    super.setRefreshing(refreshing)
  }

  // Nested scrolling is only passed on while a refresh is running
  override fun isNestedScrollingEnabled(): Boolean {
    return if (refreshing) {
      super.isNestedScrollingEnabled()
    } else false
  }
}
