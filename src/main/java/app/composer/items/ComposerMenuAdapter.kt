/*
 * Supplies view holders for a list run by DaoListManager, which receives the executors, the item
 * listener and a spacing dimension. View type 0 builds a BusinessView and view type 1 builds an
 * ActionView, each wrapped in a FooterViewHolder.
 */
package app.composer.items

import android.view.ViewGroup
import app.adapter3.DaoListManager
import app.business.view.ActionView
import app.business.view.BusinessView
import app.executor2.AppExecutors
import app.ui.grouped.FooterViewHolder
import app.ui.grouped.StatefulViewHolder
import business.create.ItemListener
import com.meltatra.longtunman.R

class ComposerMenuAdapter(
    appExecutors: AppExecutors,
    listener: ItemListener?
) : DaoListManager(appExecutors, listener, R.dimen.default_spacing_8) {

    enum class ViewType { ITEM, CREATE }

    override fun createItemViewHolder(
            parent: ViewGroup,
            viewType: Int,
    ): StatefulViewHolder {

        val context = parent.context
        // Any other view type integer throws IndexOutOfBoundsException.
        return when (ViewType.entries[viewType]) {
            ViewType.ITEM -> {
                FooterViewHolder(BusinessView(context))
            }
            ViewType.CREATE -> {
                FooterViewHolder(ActionView(context))
            }
        }
    }
}
