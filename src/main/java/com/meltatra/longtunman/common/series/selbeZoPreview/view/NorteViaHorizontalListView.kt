/*
 * Sets up the recycler inherited from BaseHorizontalListView as a horizontal strip of series
 * items, padded at the start, and wires its adapter and listener. Each non-null setAppExecutors
 * call replaces the adapter with a new SeriesItemAdapter. setupViewListener gives the listener to
 * the recycler and to whatever SeriesItemAdapter is present at that moment, so an adapter created
 * later does not get it. setViewModel assigns the inherited vm and ignores null.
 */
package com.meltatra.longtunman.common.series.selbeZoPreview.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.list.horizontal.view.BaseHorizontalListView
import com.meltatra.longtunman.common.recyclerView.HorizontalRecyclerView
import ui.SpacingItemDecoration
import app.executor2.AppExecutors
import com.meltatra.longtunman.common.list.horizontal.view.BaseHorizontalListView.HorizontalListViewModel as HorizontalListVM
import app.listener.ViewListenerBinder
import app.series.SeriesItemAdapter
import app.series.view.SeriesItemListener

class NorteViaHorizontalListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseHorizontalListView(context, attrs, defStyleAttr), ViewListenerBinder<NorteViaHorizontalListView.Listener> {


    /**
     * Extends HorizontalRecyclerView.Listener, so one object gets the recycler's touch-up and
     * cancel callbacks as well as the series item events.
     */
    interface Listener : HorizontalRecyclerView.Listener, SeriesItemListener {
    }

    private var appExecutors: AppExecutors? = null

    init {
        hListView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val padding = resources.getDimensionPixelSize(R.dimen.default_spacing_6)
        // The pixel padding is divided by density, giving dp for the decoration. For example, 24px
        // at density 2.0 gives 12. The fallback 12f applies only when displayMetrics is null.
        val spacing = context.resources.displayMetrics?.let { padding / it.density } ?: 12f

        // Only the start edge gets padding. The spacing between items comes from the decoration.
        hListView.setPadding(padding, 0, 0, 0)
        hListView.addItemDecoration(SpacingItemDecoration(context, 0f, 0f, spacing, 0f))

        // turn off item change animation
        (hListView.itemAnimator as? SimpleItemAnimator)?.setSupportsChangeAnimations(false)
    }


    fun setViewModel(viewModel: BaseHorizontalListView.HorizontalListViewModel?) {
        when (viewModel) {
            // Returning early on null keeps the model already shown instead of clearing it.
            null -> {
                return
            }
            else -> {
                if (viewModel is HorizontalListVM)
                    vm = viewModel
            }
        }
    }

    override fun setupViewListener(listener: Listener) {
        hListView.setupListener(listener)
        (adapter as? SeriesItemAdapter)?.apply {
            setListener(listener)
        }
    }

    fun setAppExecutors(appExecutors: AppExecutors?) {
        this.appExecutors = appExecutors
        // A null argument keeps the current adapter. Any other value replaces it, and the new
        // adapter has no listener until setupViewListener runs again.
        appExecutors?.let { adapter = SeriesItemAdapter(it) }
    }

    fun getAppExecutors(): AppExecutors? {
        return appExecutors
    }
}
