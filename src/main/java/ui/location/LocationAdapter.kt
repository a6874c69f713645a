/*
 * Builds the view holders for a location list of reviews, a rating summary, an empty state and a
 * current-user placeholder, on top of DaoListManager. The constructor passes DaoListManager the
 * executors, the listener, a corner radius and a container colour. Each view is wrapped in a
 * FooterViewHolder.
 */
package ui.location

import android.view.ViewGroup
import app.executor2.AppExecutors
import app.adapter3.DaoListManager
import app.ui.CompositeViewListener
import app.ui.grouped.FooterViewHolder
import app.ui.grouped.StatefulViewHolder
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import location.ui.ProfileStarView
import location.ui.RatingSummaryView
import location.ui.ReviewItemView

class LocationAdapter : DaoListManager {

    enum class ViewType {
        LOCATION_REVIEW,
        LOCATION_RATING_MEAN,
        LOCATION_EMPTY,
        LOCATION_CURRENT_USER_PLACEHOLDER,
    }

    constructor(appExecutors: AppExecutors, compositeViewListener: CompositeViewListener) :
            super(appExecutors, compositeViewListener, R.dimen.default_corner_radius_8,
                R.color.containerSecondary)

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): StatefulViewHolder {
        val context = parent.context

        // viewType is read as a ViewType ordinal, so items must report ViewType.ordinal; for
        // example 2 gives LOCATION_EMPTY, and a value outside 0..3 throws
        // IndexOutOfBoundsException.
        val viewHolder = when (ViewType.entries[viewType]) {
            ViewType.LOCATION_REVIEW -> FooterViewHolder(ReviewItemView(context))
            ViewType.LOCATION_RATING_MEAN -> FooterViewHolder(RatingSummaryView(context))
            ViewType.LOCATION_EMPTY -> FooterViewHolder(EmptyUITemplateView(context))
            ViewType.LOCATION_CURRENT_USER_PLACEHOLDER -> FooterViewHolder(ProfileStarView(context))
        }
        return viewHolder
    }
}
