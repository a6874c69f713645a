/*
 * Horizontal list for location affiliates that sets up a left-padded, horizontally scrolling
 * recycler and accepts only LocationAffiliateViewModel instances. Setting appExecutors creates a
 * fresh adapter, and setupViewListener hands the listener to both the recycler and that adapter,
 * so executors must be set first or the adapter never sees the listener.
 */
package com.meltatra.longtunman.common.feed.view.locationAffiliate

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.list.horizontal.view.BaseHorizontalListView
import com.meltatra.longtunman.common.recyclerView.HorizontalRecyclerView
import app.executor2.AppExecutors
import ui.SpacingItemDecoration

class LocationAffiliateHorizontalListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseHorizontalListView(context, attrs, defStyleAttr) {

    init {
        hListView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        val padding = resources.getDimensionPixelSize(R.dimen.default_spacing_6)
        val displayMetrics = context.resources.displayMetrics
        // Converts the pixel padding back to density-independent units, e.g. 18 px on a density-3
        // screen gives 6; without display metrics it falls back to 12.
        val right = if (displayMetrics != null) padding / displayMetrics.density else 12.0f
        // Only the left edge is padded; the right gap comes from the item decoration.
        hListView.setPadding(padding, 0, 0, 0)
        hListView.addItemDecoration(
            SpacingItemDecoration(
                context,
                0.0f,
                0.0f,
                right,
                0.0f
            )
        )
        (hListView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
    }

    fun setViewModel(vm: BaseHorizontalListView.HorizontalListViewModel?) {
        // Null or other view model types are ignored and the previous vm stays in place.
        if (vm == null || vm !is LocationAffiliateViewModel) {
            return
        }

        this.vm = vm
    }

    fun setupViewListener(listViewListener: LocationAffiliateListViewListener) {
        hListView.setupListener(listViewListener)
        (adapter as? LocationAffiliateAdapter)?.setListener(listViewListener)
    }

    var appExecutors: AppExecutors? = null
        set(value) {
            field = value
            // A null value keeps the current adapter; each non-null value replaces it, dropping
            // the old adapter's listener.
            if (value != null) {
                adapter = LocationAffiliateAdapter(value)
            }
        }

    interface LocationAffiliateListViewListener :
        HorizontalRecyclerView.Listener,
        LocationAffiliateView2.AffiliateListener
}
