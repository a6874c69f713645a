/*
 * Builds view holders for a location list on top of DaoListManager, configured with a
 * corner-radius dimen and the containerSecondary colour. createItemViewHolder turns the integer
 * view type into a ViewType by ordinal and wraps the matching view in a FooterViewHolder.
 */
package my

import android.view.ViewGroup
import app.adapter3.DaoListManager
import app.executor2.AppExecutors
import app.location.view2.LocationCreateView
import app.location.view2.LocationProfileView
import app.location.view2.LocationRequestView
import app.location.view2.LocationTitleView
import app.ui.grouped.FooterViewHolder
import app.ui.grouped.StatefulViewHolder
import app.ui.listeners.TemplateViewListener
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView

class LocationListAdapter(
    appExecutors: AppExecutors,
    listener: TemplateViewListener?
) : DaoListManager(
    appExecutors, listener,
    R.dimen.default_corner_radius_8, R.color.containerSecondary,
) {
    /**
     * Each constant's ordinal is its integer view type, so reordering the constants changes which
     * view a given type number builds.
     */
    enum class ViewType {
        HEADER,
        EMPTY,
        CREATE_LOCATION,
        LOCATION_NEARBY,
        LOCATION_TAG
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): StatefulViewHolder {
        val context = parent.context
        // A viewType outside 0..4 throws IndexOutOfBoundsException from entries. For example, 2
        // selects CREATE_LOCATION and builds a LocationCreateView.
        return when (ViewType.entries[viewType]) {
            ViewType.EMPTY -> FooterViewHolder(EmptyUITemplateView(context))
            ViewType.HEADER -> FooterViewHolder(LocationTitleView(context))
            ViewType.CREATE_LOCATION -> FooterViewHolder(LocationCreateView(context))
            ViewType.LOCATION_NEARBY -> FooterViewHolder(LocationRequestView(context))
            ViewType.LOCATION_TAG -> FooterViewHolder(LocationProfileView(context))
        }
    }
}
