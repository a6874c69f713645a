/*
 * Supplies view holders for an account list built on DaoListManager, mapping each view type index
 * to an account row, a loading row or an empty placeholder, each wrapped in a FooterViewHolder.
 * The list manager receives the executors, the parent id provider and a corner radius resource.
 */
package app.accountlist

import android.view.ViewGroup
import com.meltatra.longtunman.view.user.AccountCacheView.ActionListener as ParentIdProvider
import app.adapter3.DaoListManager
import app.executor2.AppExecutors
import app.ui.grouped.FooterViewHolder
import app.ui.grouped.StatefulViewHolder
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.BaseLoadingView
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import com.meltatra.longtunman.view.user.AccountCacheView

class AccountCacheAdapter(
    appExecutors: AppExecutors,
    parentIdProvider: ParentIdProvider
) : DaoListManager(appExecutors, parentIdProvider, R.dimen.default_corner_radius_8) {
    /**
     * Declaration order matters: viewType integers are ordinals of these constants, so reordering
     * them changes which holder each type gets.
     */
    enum class ItemType {
        ITEM, EMPTY, ITEM_LOADING
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): StatefulViewHolder {
        val context = parent.context
        // An index outside the entries range throws IndexOutOfBoundsException.
        return when (ItemType.entries[viewType]) {
            ItemType.ITEM ->
                FooterViewHolder(AccountCacheView(context).apply {
                    setTextSizeStyle(AccountCacheView.TextSizeStyle.MINI)
                    followStyle = AccountCacheView.FollowStyle.SECONDARY
                    viewTag = AccountCacheView.ViewTag(
                        profile = "account:account_profile:profile",
                        follow = "account:account_profile:follow"
                    )
                })
            ItemType.ITEM_LOADING -> FooterViewHolder(BaseLoadingView(context))
            ItemType.EMPTY -> FooterViewHolder(EmptyUITemplateView(context))
        }
    }
}
