/*
 * List adapter built on DaoListManager with the default_spacing_8 dimension. It turns each view
 * type number into one of three views, each wrapped in a FooterViewHolder. Account rows get a
 * compact, non-tracking configuration, while loading and empty rows use their plain template
 * views.
 */
package cacheview

import app.account2.AccountEmptyListener
import app.adapter3.DaoListManager
import android.view.ViewGroup
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.BaseLoadingView
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import com.meltatra.longtunman.view.user.AccountCacheView
import app.executor2.AppExecutors
import app.ui.grouped.FooterViewHolder
import app.ui.grouped.StatefulViewHolder

class CacheItemAdapter(appExecutors: AppExecutors, viewListener: AccountEmptyListener) : DaoListManager(appExecutors, viewListener, R.dimen.default_spacing_8) {
    public override fun createItemViewHolder(parent: ViewGroup, viewType: Int): StatefulViewHolder {
        val context = parent.context
        // viewType indexes ItemType.entries, so it must be 0 (ACCOUNT), 1 (EMPTY) or 2 (LOADING).
        // Any other value throws IndexOutOfBoundsException.
        return when (ItemType.entries[viewType]) {
            CacheItemAdapter.ItemType.ACCOUNT -> {
                // Account rows use the MINI text size and the SECONDARY follow style, with stat
                // collection turned off.
                val accountCacheView: AccountCacheView = AccountCacheView(context)
                accountCacheView.setTextSizeStyle(AccountCacheView.TextSizeStyle.MINI)
                accountCacheView.followStyle = AccountCacheView.FollowStyle.SECONDARY
                accountCacheView.setShouldCollectStat(false)
                FooterViewHolder(accountCacheView)
            }

            CacheItemAdapter.ItemType.LOADING -> FooterViewHolder(BaseLoadingView(context))
            CacheItemAdapter.ItemType.EMPTY -> FooterViewHolder(EmptyUITemplateView(context))
        }
    }

    /**
     * Declaration order fixes the ordinals used as view types. Reordering these entries changes
     * which view each type number builds.
     */
    enum class ItemType {
        ACCOUNT,
        EMPTY,
        LOADING
    }
}
