package item.list.ui

import android.view.ViewGroup
import app.accountcache.view.AccountCacheItemView
import app.adapter3.DaoListManager
import app.executor2.AppExecutors
import app.ui.grouped.FooterViewHolder
import app.ui.grouped.StatefulViewHolder
import selectaccount.AccountActionListener
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.BaseLoadingView
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView

/**
 * Dao List manager to display items by providing appropriate views for each item.
 */
class ItemListAdapter(
    appExecutors: AppExecutors,
    listener: AccountActionListener
) : DaoListManager(
        appExecutors, listener, R.dimen.default_corner_radius_8
) {

    /**
     * View types per item.
     */
    enum class ViewType {
        /**
         * Declaration order defines the int view type ids: LOADING is 0, ITEM 1, EMPTY 2.
         */
        LOADING,
        ITEM,
        EMPTY
    }

    /**
     * Creates a view holder for the given view type.
     *
     * @param parentView Parent viewgroup where the viewholder will be added.
     * @param viewType Index of the view type to be created.
     */
    override fun createItemViewHolder(parentView: ViewGroup, viewType: Int): StatefulViewHolder {

        val context = parentView.context
        // The int is used as an ordinal, so an id outside 0..2 throws IndexOutOfBoundsException.
        val viewTypeInList = ViewType.entries[viewType]
        return when (viewTypeInList) {

            // Every view type, including loading and empty, is wrapped in the same
            // FooterViewHolder.
            ViewType.ITEM -> {
                val itemView = AccountCacheItemView(context)

                FooterViewHolder(itemView)
            }

            ViewType.LOADING -> {
                val loadingView = BaseLoadingView(context)
                FooterViewHolder(loadingView)
            }

            ViewType.EMPTY -> {
                val emptyView = EmptyUITemplateView(context)
                FooterViewHolder(emptyView)
            }

        }
    }
}
