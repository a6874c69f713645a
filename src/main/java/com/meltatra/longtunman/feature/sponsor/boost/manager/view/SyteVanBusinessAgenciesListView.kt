/*
 * Horizontal agencies list built on BaseHorizontalListView. Setting appExecutors creates a
 * BusinessAgenciesAdapter. setViewModel accepts only PagedAuthorList, and setupViewListener hands
 * the listener to the adapter. The init block sets the padding and item spacing and turns off
 * change animations.
 */
package com.meltatra.longtunman.feature.sponsor.boost.manager.view

import sytevan.BusinessAgenciesAdapter
import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.SimpleItemAnimator
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.list.horizontal.view.BaseHorizontalListView
import ui.SpacingItemDecoration
import app.executor2.AppExecutors
import app.listener.ViewListenerBinder
import app.sponsor.boost2.PagedAuthorList

class SyteVanBusinessAgenciesListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseHorizontalListView(context, attrs, defStyle), ViewListenerBinder<Any?> {

    var appExecutors: AppExecutors? = null
        set(value) {
            field = value
            // A null value keeps the current adapter. Each non-null value builds a fresh adapter,
            // which does not carry over a listener set on the previous one.
            if (value != null) {
                adapter = BusinessAgenciesAdapter(value)
            }
        }

    /**
     * Change animations are turned off so that item updates redraw in place without the default
     * cross-fade.
     */
    init {
        hListView.run {
            val itemSpacing = resources.getDimensionPixelSize(R.dimen.default_spacing_6)
            // Left padding only, so the gap appears before the first item.
            setPadding(itemSpacing, 0, 0, 0)

            // getDimension returns pixels despite the name.
            val itemSpaceDp = resources.getDimension(R.dimen.default_spacing_6)
            // Dividing by density turns the pixels into dp; for example, 12 px at density 2 gives
            // 6. 8 is used if the metrics are null.
            val itemSpace = context.resources.displayMetrics?.run { itemSpaceDp / density } ?: 8f
            addItemDecoration(SpacingItemDecoration(context, 0f, 0f, itemSpace, 0f))

            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }
    }

    /**
     * A view model of another type is ignored and the current one is kept.
     */
    fun setViewModel(vm: BaseHorizontalListView.HorizontalListViewModel?) {
        (vm as? PagedAuthorList)?.also { this.vm = it }
    }

    override fun setupViewListener(l: Any?) {

        // The cast throws for null or for any argument that is not an AgenciesListViewListener.
        setupViewListener(l as AgenciesListViewListener)

    }

    fun setupViewListener(l: AgenciesListViewListener) {
        // If appExecutors has not been set there is no BusinessAgenciesAdapter yet, and the
        // listener is dropped.
        when (val adapter = adapter) {
            is BusinessAgenciesAdapter -> adapter.setListener(l)
        }
    }

    interface AgenciesListViewListener: AgencyAuthorView.AgencyViewListener {

    }
}
