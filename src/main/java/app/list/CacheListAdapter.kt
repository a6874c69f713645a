/*
 * Builds the view holders for a list whose other behaviour comes from DaoListManager, which
 * receives the executors, the listener and a spacing dimension. Each integer view type maps to one
 * of four row views, and every branch wraps its view in a FooterViewHolder.
 */
package app.list

import android.view.ViewGroup
import account.view.AccountItemView2
import app.adapter3.DaoListManager
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.BaseLoadingView
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import com.meltatra.longtunman.view.user.AccountCacheView
import app.executor2.AppExecutors
import hidden.HiddenUserListener
import app.ui.grouped.FooterViewHolder
import app.ui.grouped.StatefulViewHolder

class CacheListAdapter(
    appExecutors: AppExecutors, listener: Any?
) : DaoListManager(appExecutors, listener, R.dimen.default_spacing_8) {

    /**
     * The entry order sets the integer view types: ITEM_FOLLOW is 0, ITEM 1, EMPTY 2 and LOADING
     * 3. Reordering the entries changes which view each number produces.
     */
    enum class ViewType {
        ITEM_FOLLOW,
        ITEM,
        EMPTY,
        LOADING
    }

    override fun createItemViewHolder(
        parent: ViewGroup, viewType: Int
    ): StatefulViewHolder {
        val context = parent.context

        // The int is used as an index into entries, so any value outside 0..3 throws
        // IndexOutOfBoundsException.
        return when (ViewType.entries[viewType]) {
            ViewType.ITEM_FOLLOW -> {
                val itemView = AccountCacheView(context).also { view ->
                    view.setTextSizeStyle(AccountCacheView.TextSizeStyle.MINI)
                    view.followStyle = AccountCacheView.FollowStyle.SECONDARY
                    view.setShouldCollectStat(false)
                }

                FooterViewHolder(itemView)
            }

            ViewType.ITEM -> {
                val itemView = AccountItemView2(context)
                FooterViewHolder(itemView)
            }

            ViewType.EMPTY -> {
                val itemView = EmptyUITemplateView(context)
                FooterViewHolder(itemView)
            }

            ViewType.LOADING -> {
                val itemView = BaseLoadingView(context)
                FooterViewHolder(itemView)
            }
        }
    }
}
