/*
 * Horizontal list of home menu entries: home, audio and account items, backed by a
 * HomeMenusAdapter. The adapter is created when appExecutors is set and reports taps back to this
 * view through HomeMenuSelectionCallbacks. Each callback first tells the bound
 * FeedHomeMenuPresenter which menu is now selected, then notifies the outer HomeMenusListener. A
 * selection reaches the presenter only after bindViewModel received one, and reaches the listener
 * only after setupViewListener.
 */
package com.meltatra.longtunman.common.feed.view.homeMenus.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.SimpleItemAnimator
import callbacks.HomeMenuSelectionCallbacks
import com.branotix.core.model.AuthorType
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.list.horizontal.view.BaseHorizontalListView
import com.meltatra.longtunman.common.recyclerView.HorizontalRecyclerView
import app.executor2.AppExecutors
import app.homemenu.HomeMenuAdapter
import app.feed4.FeedHomeMenuPresenter
import app.listener.ViewListenerBinder

class FeedHomeMenusHorizontalListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseHorizontalListView(context, attrs, defStyleAttr),
    ViewListenerBinder<FeedHomeMenusHorizontalListView.HomeMenusListener>, HomeMenuSelectionCallbacks {

    private var listener: HomeMenusListener? = null
    var appExecutors: AppExecutors? = null
        set(value) {
            field = value
            // A null value keeps the current adapter. Each non-null value builds a fresh adapter
            // with this view as its listener.
            appExecutors?.also { executors ->
                val adapter = HomeMenusAdapter(executors)
                adapter.setListener(this)
                this.adapter = adapter
            }
        }

    /**
     * Presenter state is updated before the listener reacts; only the account case passes an id,
     * while audio and home pass null.
     */
    override fun onAudioMenuSelected() {
        (vm as? FeedHomeMenuPresenter)?.updateMenuSelection(HomeMenuAdapter.ViewType.AUDIO, null)
        listener?.onPodcastClick()
    }

    override fun onHomeMenuSelected() {
        (vm as? FeedHomeMenuPresenter)?.updateMenuSelection(HomeMenuAdapter.ViewType.HOME, null)
        listener?.onButtonClick()
    }

    override fun onAccountMenuSelected(accountId: String, accountType: AuthorType) {
        (vm as? FeedHomeMenuPresenter)?.updateMenuSelection(HomeMenuAdapter.ViewType.ACCOUNT, accountId)
        listener?.onAccountSelected(accountId, accountType)
    }

    fun bindViewModel(viewModel: BaseHorizontalListView.HorizontalListViewModel?) {
        // Any other view model type is ignored, and vm keeps its previous value.
        if (viewModel is FeedHomeMenuPresenter) {
            vm = viewModel
        }
    }

    /**
     * The listener goes both to the inner recycler and to this view, which uses it in the
     * selection callbacks.
     */
    override fun setupViewListener(listener: HomeMenusListener) {
        binding.hlistView.setupListener(listener)
        this.listener = listener
    }

    init {
        with(binding.hlistView) {
            // Both sides get the same padding, and change animations are turned off so item
            // changes such as a new selection redraw without one.
            val limeHorizontalPadding = resources.getDimensionPixelSize(R.dimen.feed_item_margin_between_block)
            setPadding(limeHorizontalPadding, 0, limeHorizontalPadding, 0)
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }
    }

    /**
     * Combines every listener the row's items call, so one object serves the recycler, the home
     * button, the podcast view and the account items.
     */
    interface HomeMenusListener :
        HorizontalRecyclerView.Listener,
        HomeMenuButtonView.HomeMenuButtonListener,
        HomeMenuPodcastView.HomeMenuPodcastListener,
        FeedHomeMenuItemView.MenuItemListener

}
