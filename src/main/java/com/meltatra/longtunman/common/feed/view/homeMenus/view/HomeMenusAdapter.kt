package com.meltatra.longtunman.common.feed.view.homeMenus.view

import android.view.ViewGroup
import app.adapter3.DaoItemAdapter
import app.executor2.AppExecutors
import app.homemenu.HomeMenuAdapter
import app.ui.grouped.GroupContainerViewHolder
import app.ui.grouped.GroupedContainerViewHolder
import callbacks.HomeMenuSelectionCallbacks
import com.branotix.core.model.AuthorType
import com.meltatra.longtunman.common.base.view.BaseLoadingView

/**
 * The home feed's menu strip: the home and audio buttons, one entry per followed account and the
 * loading placeholders, as FeedHomeMenuPresenter lists them (an item's viewType is the ordinal of
 * its HomeMenuAdapter.ViewType). A tap on an entry is reported to the callbacks set last.
 */
class HomeMenusAdapter(appExecutors: AppExecutors) : DaoItemAdapter(appExecutors) {

    private var callbacks: HomeMenuSelectionCallbacks? = null

    fun setListener(callbacks: HomeMenuSelectionCallbacks) {
        this.callbacks = callbacks
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupedContainerViewHolder {
        val context = parent.context
        val view = when (HomeMenuAdapter.ViewType.entries[viewType]) {
            HomeMenuAdapter.ViewType.HOME -> HomeMenuButtonView(context).apply {
                listener = object : HomeMenuButtonView.HomeMenuButtonListener {
                    override fun onButtonClick() {
                        callbacks?.onHomeMenuSelected()
                    }
                }
            }
            HomeMenuAdapter.ViewType.AUDIO -> HomeMenuPodcastView(context).apply {
                listener = object : HomeMenuPodcastView.HomeMenuPodcastListener {
                    override fun onPodcastClick() {
                        callbacks?.onAudioMenuSelected()
                    }
                }
            }
            HomeMenuAdapter.ViewType.ACCOUNT -> FeedHomeMenuItemView(context).apply {
                listener = object : FeedHomeMenuItemView.MenuItemListener {
                    override fun onAccountSelected(accountId: String, accountType: AuthorType) {
                        callbacks?.onAccountMenuSelected(accountId, accountType)
                    }
                }
            }
            HomeMenuAdapter.ViewType.LOADING -> BaseLoadingView(context)
        }
        return GroupContainerViewHolder(view)
    }
}
