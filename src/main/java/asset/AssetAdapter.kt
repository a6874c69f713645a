/*
 * Adapter with a single ASSET row type, which shows a FilterView inside a FooterViewHolder. It
 * passes a corner radius and containerPrimary to DaoListManager but overrides backgroundColor with
 * its own field.
 */
package asset

import android.view.ViewGroup
import app.adapter3.DaoListManager
import app.executor2.AppExecutors
import app.listeners.ViewListener
import app.ui.grouped.FooterViewHolder
import app.ui.grouped.StatefulViewHolder
import com.meltatra.longtunman.R
import invest.filter.FilterView

class AssetAdapter(appExecutors: AppExecutors, listener: ViewListener?) :
    DaoListManager(appExecutors, listener, R.dimen.default_corner_radius_8, R.color.containerPrimary) {

    enum class ViewType {
        ASSET
    }

    /**
     * Backing store for the overridden backgroundColor, which starts as containerSecondary.
     */
    private var backgroundColor2: Int = R.color.containerSecondary

    override var backgroundColor: Int
        get() = backgroundColor2
        set(value) {
            backgroundColor2 = value
        }

    override fun createItemViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): StatefulViewHolder {
        // The int viewType indexes ViewType, so only 0 is valid and any other value throws.
        return when (ViewType.values()[viewType]) {
            ViewType.ASSET -> FooterViewHolder(FilterView(parent.context))
        }
    }
}
