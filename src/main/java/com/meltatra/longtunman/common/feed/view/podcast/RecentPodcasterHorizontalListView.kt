/*
 * Horizontal row of recent podcasters. init lays out hListView horizontally, adds left padding and
 * one spacing decoration, and turns off change animations. Assigning appExecutors creates the
 * RecentPodcasterAdapter, so it should happen before setupViewListener. A listener set earlier
 * reaches hListView only, not the adapter or its items.
 */
package com.meltatra.longtunman.common.feed.view.podcast

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.listener.ViewListenerBinder
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.list.horizontal.view.BaseHorizontalListView
import com.meltatra.longtunman.common.recyclerView.HorizontalRecyclerView
import app.executor2.AppExecutors
import ui.SpacingItemDecoration

class RecentPodcasterHorizontalListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseHorizontalListView(context, attrs, defStyleAttr), ViewListenerBinder<Any?> {

    /**
     * Each non-null assignment builds a fresh adapter and drops any listener given to the old one.
     * Assigning null keeps the current adapter.
     */
    var appExecutors: AppExecutors? = null
        set(value) {
            field = value
            value?.let {
                adapter = RecentPodcasterAdapter(it)
            }
        }

    init {
        hListView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        val spacingLeft = resources.getDimensionPixelSize(R.dimen.default_spacing_6)
        // The decoration takes its spacing in dp
        val displayMetrics = context.resources.displayMetrics
        // Converts pixels to dp, for example 18 px at density 3.0 gives 6 dp. If displayMetrics is
        // null, 12 dp is used instead.
        val spacingRightDp = if (displayMetrics != null) spacingLeft / displayMetrics.density else 12f
        // Padding is applied once on the left of the list, while the decoration spacing is applied
        // per item.
        hListView.setPadding(spacingLeft, 0, 0, 0)
        // The converted dp value is the only non-zero spacing passed to the decoration.
        hListView.addItemDecoration(
            SpacingItemDecoration(
                context,
                0f,
                0f,
                spacingRightDp,
                0f
            )
        )

        val itemAnimator = hListView.itemAnimator
        // With change animations off, an item updated in place is redrawn without the cross-fade.
        if (itemAnimator is SimpleItemAnimator) {
            itemAnimator.setSupportsChangeAnimations(false)
        }
    }

    /**
     * Only a RecentPodcasterViewModel is accepted. null or any other model leaves vm unchanged
     * without error.
     */
    fun bindViewModel(viewModel: BaseHorizontalListView.HorizontalListViewModel?) {
        if (viewModel is RecentPodcasterViewModel) {
            vm = viewModel
        }
    }

    override fun setupViewListener(listener: Any?) {
        // Non-null Listener instances go to the typed overload; null or other types throw on the
        // cast.
        setupViewListener(listener as Listener)
    }

    /**
     * The same listener goes to both the recycler view and the adapter. The adapter part is
     * skipped until appExecutors has created it.
     */
    fun setupViewListener(listener: Listener) {
        hListView.setupListener(listener)
        (adapter as? RecentPodcasterAdapter)?.setEventListener(listener)
    }

    /**
     * Joining both interfaces lets one object handle list-level and item-level events.
     */
    interface Listener :
        HorizontalRecyclerView.Listener,
        PodcastItemView.PodcastListener
}
