/*
 * Adapter that creates one of three row views, chosen by the integer view type, and binds each
 * row's item to its holder. Each item's viewType is read as an index into ItemType.values(). When
 * a FollowContract is supplied, it is attached once per created holder, and only to views that
 * implement ViewListenerBinder.
 */
package ui.account.list

import app.adapter3.DaoItemAdapter
import android.view.ViewGroup
import com.meltatra.longtunman.common.base.view.BaseLoadingView
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import com.meltatra.longtunman.view.user.AccountCacheView
import app.executor2.AppExecutors
import app.account.follow.FollowContract
import app.ui.grouped.GroupContainerViewHolder
import app.ui.grouped.GroupedContainerViewHolder
import app.listener.ViewListenerBinder

class AccountListAdapter(
    appExecutors: AppExecutors,
    private val listener: FollowContract?
) : DaoItemAdapter(appExecutors) {

    override fun onBindViewHolder(holder: GroupedContainerViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun getItemViewType(position: Int): Int {
        // The returned value has to be a valid ItemType ordinal, because onCreateViewHolder uses
        // it as an array index.
        return getItem(position).viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupedContainerViewHolder {
        val context = parent.context

        // The ordinals are EMPTY=0, ACCOUNT_ITEM=1 and LOADING=2. A value outside that range
        // throws ArrayIndexOutOfBoundsException.
        val holder = when (ItemType.values()[viewType]) {
            ItemType.ACCOUNT_ITEM -> {
                // Account rows use the mini text size and the secondary follow style, and carry
                // separate tags for the profile and follow actions.
                val itemView = AccountCacheView(context).apply {
                    setTextSizeStyle(AccountCacheView.TextSizeStyle.MINI)
                    followStyle = AccountCacheView.FollowStyle.SECONDARY
                    viewTag = AccountCacheView.ViewTag("account:account_profile:profile", "account:account_profile:follow")
                }
                GroupContainerViewHolder(itemView)
            }
            ItemType.LOADING -> {
                val itemView = BaseLoadingView(context)
                GroupContainerViewHolder(itemView)
            }
            ItemType.EMPTY -> {
                val itemView = EmptyUITemplateView(context)
                GroupContainerViewHolder(itemView)
            }
        }
        // The listener is attached at creation time rather than in onBindViewHolder, so reused
        // holders keep it. Views that do not implement ViewListenerBinder are left without a
        // listener.
        if (listener != null) {
            holder.itemView.let {
                if (it is ViewListenerBinder<*>) {
                    @Suppress("UNCHECKED_CAST")
                    (it as ViewListenerBinder<Any>).setupViewListener(listener)
                } else null
            }
        }
        return holder
    }

    /**
     * Reordering these entries changes which integer selects each view.
     */
    internal enum class ItemType {
        EMPTY,
        ACCOUNT_ITEM,
        LOADING
    }

}
