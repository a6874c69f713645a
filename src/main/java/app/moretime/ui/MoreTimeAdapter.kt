/*
 * Creates the view holders for a list adapter built on DaoListManager. The base receives the
 * executors, the optional extra data, a corner-radius resource and a container colour resource.
 * createItemViewHolder turns the integer view type into a ViewType by its position and builds a
 * new view for that type. It wraps every view in a FooterViewHolder.
 */
package app.moretime.ui

import android.content.Context
import android.view.ViewGroup
import app.subscription.ItemView
import app.subscription.SubscriptionView
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import com.meltatra.longtunman.common.base.view.SectionHeaderView
import app.moretime.data.ExtraData
import app.ui.grouped.FooterViewHolder
import app.ui.grouped.StatefulViewHolder
import app.adapter3.DaoListManager
import app.executor2.AppExecutors

class MoreTimeAdapter(
    appExecutors: AppExecutors,
    extraData: ExtraData?
) : DaoListManager(
    appExecutors, extraData, R.dimen.default_corner_radius_8, R.color.containerSecondary
) {

    /**
     * The position of each entry is the integer view type it stands for, so reordering or
     * inserting entries changes which view a given int produces.
     */
    enum class ViewType {
        MORE_TIME_FOR_STAR_MENU,
        MORE_TIME_FOR_STAR_HEADER,
        STARTIME_SUBSCRIPTION_ITEM,
        EMPTY
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): StatefulViewHolder {
        val context: Context = parent.context
        // The lookup is by position, so 1 gives MORE_TIME_FOR_STAR_HEADER. Any int outside 0 to 3
        // throws IndexOutOfBoundsException.
        return when (ViewType.entries[viewType]) {
            ViewType.MORE_TIME_FOR_STAR_MENU -> {
                FooterViewHolder(ItemView(context))
            }

            ViewType.MORE_TIME_FOR_STAR_HEADER -> {
                val headerView = SectionHeaderView(context)
                // The config is set before the view is wrapped, so every header gets the
                // default_spacing_12 start padding.
                val config = SectionHeaderView.Config(paddingStartRes = R.dimen.default_spacing_12)
                headerView.config = config
                FooterViewHolder(headerView)
            }

            ViewType.STARTIME_SUBSCRIPTION_ITEM -> {
                FooterViewHolder(
                    SubscriptionView(context)
                )
            }

            ViewType.EMPTY -> {
                FooterViewHolder(EmptyUITemplateView(context))
            }
        }
    }
}
