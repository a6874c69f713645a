package app.homemenu

import android.view.ViewGroup
import app.adapter3.DaoListManager
import app.executor2.AppExecutors
import app.ui.grouped.FooterViewHolder
import app.ui.grouped.StatefulViewHolder
import com.meltatra.longtunman.common.base.view.BaseLoadingView
import com.meltatra.longtunman.common.feed.view.homeMenus.view.FeedHomeMenuItemView
import com.meltatra.longtunman.common.feed.view.homeMenus.view.HomeMenuButtonView
import com.meltatra.longtunman.common.feed.view.homeMenus.view.HomeMenuPodcastView

/**
 * The home feed's menu bar: the home and audio buttons, one entry per followed account and the
 * loading placeholders shown while a page of accounts loads.
 */
class HomeMenuAdapter(appExecutors: AppExecutors) : DaoListManager(appExecutors, null) {

    /**
     * viewType is an index into entries.
     */
    enum class ViewType {
        HOME,
        AUDIO,
        ACCOUNT,
        LOADING,
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): StatefulViewHolder {
        val context = parent.context
        return when (ViewType.entries[viewType]) {
            ViewType.HOME -> FooterViewHolder(HomeMenuButtonView(context))
            ViewType.AUDIO -> FooterViewHolder(HomeMenuPodcastView(context))
            ViewType.ACCOUNT -> FooterViewHolder(FeedHomeMenuItemView(context))
            ViewType.LOADING -> FooterViewHolder(BaseLoadingView(context))
        }
    }
}
