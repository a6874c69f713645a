/*
 * Builds the view holders for the filter option list. Each integer view type is mapped to a
 * FilterItemType by its enum position. Every type is wrapped in a FooterViewHolder: a padded
 * section header, a plain option row, an age range picker or a category picker. The corner radius
 * and spacing colour are passed up to DaoListManager.
 */
package search.filter

import android.view.ViewGroup
import app.adapter3.DaoListManager
import app.executor2.AppExecutors
import app.ui.grouped.FooterViewHolder
import app.ui.grouped.StatefulViewHolder
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.SectionHeaderView
import com.meltatra.longtunman.view.BaseOptionItemView
import search.filter.listener.FilterListener
import targeting.AgeRangeView
import targeting.CategoryView

class FilterOptionAdapter(
    appExecutors: AppExecutors,
    listener: FilterListener,
) : DaoListManager(
    appExecutors,
    listener,
    R.dimen.default_corner_radius_8,
    spacing = R.color.containerSecondary
) {
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): StatefulViewHolder {
        // viewType must be a valid ordinal from 0 to 3; any other value throws
        // IndexOutOfBoundsException. For example, 2 selects CUSTOM_AGE and builds an AgeRangeView.
        return when (FilterItemType.entries[viewType]) {
            FilterItemType.HEADER -> FooterViewHolder(rootView = SectionHeaderView(context = parent.context).apply {
                config = SectionHeaderView.Config(
                    paddingTopRes = R.dimen.default_spacing_6,
                )
            })

            FilterItemType.OPTION -> FooterViewHolder(rootView = BaseOptionItemView(context = parent.context))

            FilterItemType.CUSTOM_AGE -> FooterViewHolder(rootView = AgeRangeView(context = parent.context))

            FilterItemType.CUSTOM_CATEGORY -> FooterViewHolder(rootView = CategoryView(context = parent.context))
        }
    }

    /**
     * The order of these entries sets the integers used as view types, so reordering them changes
     * which view each type creates.
     */
    enum class FilterItemType {
        HEADER, OPTION, CUSTOM_AGE, CUSTOM_CATEGORY
    }
}
