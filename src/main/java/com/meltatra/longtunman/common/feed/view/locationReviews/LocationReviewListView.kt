/*
 * Horizontal list of review items. Its adapter is built from the AppExecutors assigned to it, and
 * its callbacks are handed down to that adapter. Assigning a non-null appExecutors replaces the
 * adapter with a new ReviewAdapter that has no listener, so setupViewListener must be called after
 * appExecutors is set.
 */
package com.meltatra.longtunman.common.feed.view.locationReviews

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.SimpleItemAnimator
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.list.horizontal.view.BaseHorizontalListView
import app.executor2.AppExecutors
import ui.SpacingItemDecoration
import app.listener.ViewListenerBinder

class LocationReviewListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseHorizontalListView(context, attrs, defStyleAttr), ViewListenerBinder<LocationReviewListView.ReviewListener> {
    var appExecutors: AppExecutors? = null
        set(value) {
            field = value
            // Assigning null keeps whatever adapter was already in place.
            value?.let { adapter = ReviewAdapter(it) }
        }

    init {
        hListView.run {
            val margin = resources.getDimensionPixelSize(R.dimen.default_spacing_6)
            setPadding(margin, 0, 0, 0)

            // Spacing converted from pixels to dp, with a fallback when no display metrics exist
            val marginEnd = resources.getDimension(R.dimen.default_spacing_6)
            // For example, 48 px at density 3.0 gives 16 dp for the end spacing. The fallback
            // applies only when the display metrics or their density are null.
            val s = context.resources.displayMetrics?.density?.let { marginEnd / it } ?: 12F

            addItemDecoration(SpacingItemDecoration(context, 0F, 0F, s, 0F))
            (itemAnimator as? SimpleItemAnimator)?.run { supportsChangeAnimations = false }
        }
    }

    /**
     * Any view model that is not a LocationReviewsViewModel is ignored, and vm keeps its previous
     * value.
     */
    fun bindViewModel(viewModel: BaseHorizontalListView.HorizontalListViewModel?) {
        (viewModel as? LocationReviewsViewModel)?.let { vm = it }
    }

    /**
     * Reaches only the current adapter; an adapter created later by the appExecutors setter does
     * not get this listener.
     */
    override fun setupViewListener(listener: ReviewListener) {
        (adapter as? ReviewAdapter)?.setupViewListener(listener)
    }

    interface ReviewListener : ReviewItemView.ReviewItemListener, LocationSummaryView.LocationSummaryListener, LocationReviewCardView.LocationReviewListener
}
