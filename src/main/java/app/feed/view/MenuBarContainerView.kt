/*
 * Wraps a MenuBarView as a feed item and passes colors, executors, the listener and saved state
 * through to it. bindItem restores the menu bar from the item's MenuBarView.Data together with a
 * MenuHListView.MenuViewModel, then re-selects the stored menu. If either cast fails, nothing is
 * bound. The two color resource ids reach the menu bar only through refresh, which init runs once
 * with the defaults.
 */
package app.feed.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RelativeLayout
import app.binding.ViewFeedPageModeBinding
import app.executor2.AppExecutors
import app.feed.dao.FeedItem
import header.HeaderBackgroundView
import app.ui.grouped.ItemBinder
import app.brarenix.ViewData
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.list.horizontal.view.BaseHorizontalListView
import com.meltatra.longtunman.feature.menu.menuBar.view.MenuBarView
import com.meltatra.longtunman.feature.menu.menuBar.view.MenuHListView
import dao.DaoDataHolder

class MenuBarContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr),
    DaoDataHolder<MenuBarContainerView.Data, MenuBarContainerView.MenuBarListener>,
    ItemBinder,
    HeaderBackgroundView {
    
    data class Data(
        val menuBarViewData: MenuBarView.Data,
        override val statTarget: String
    ) : ViewData
    
    /**
     * Declares no members of its own, so one implementation serves both this holder and the inner
     * menu bar.
     */
    interface MenuBarListener : MenuBarView.MenuBarListener {
    
    }
    
    private val binding = ViewFeedPageModeBinding
        .inflate(LayoutInflater.from(context), this, true)
    override var daoId: String = ""
    override var listener: MenuBarListener? = null
    override var data: Data? = null
    
    /**
     * The setter passes every assignment on to the menu bar, null included.
     */
    var appExecutors: AppExecutors? = null
        set(value) {
            field = value
            binding.menuBar.appExecutors = value
        }
    
    /**
     * These hold color resource ids, not resolved color values.
     */
    override var backgroundUI: Int = R.color.containerPrimary
    override var menuBackgroundUI: Int = R.color.containerSecondary
    
    init {
        // Gives the view full-width, wrap-height LinearLayout params at construction; a parent
        // that adds the view with its own params can replace them.
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // Applies the default colors once. Changing backgroundUI or menuBackgroundUI later needs
        // another refresh call, because the properties have no setters.
        refresh()
    }
    
    override fun bindItem(
        data: FeedItem,
        viewModel: BaseHorizontalListView.HorizontalListViewModel?
    ) {
        (data.viewData as? Data)?.let { itemData ->
            (viewModel as? MenuHListView.MenuViewModel)?.let {
                // Restoring runs first and selection second; when selectedMenu is null only the
                // restore happens.
                binding.menuBar.restoreState(
                    MenuBarView.State(
                        itemData.menuBarViewData,
                        it
                    )
                )
                itemData.menuBarViewData.selectedMenu?.let { selectedMenu ->
                    binding.menuBar.selectMenu(selectedMenu)
                }
            }
        }
    }
    
    override fun refresh() {
        with(binding.menuBar) {
            // The qualified this is needed because inside with(binding.menuBar) the bare names
            // would resolve to the menu bar's own properties.
            backgroundUI = this@MenuBarContainerView.backgroundUI
            menuBackgroundUI = this@MenuBarContainerView.menuBackgroundUI
        }
    }
    
    override fun setupViewListener(listener: MenuBarListener) {
        super.setupViewListener(listener)
        // MenuBarListener extends MenuBarView.Listener, so passing it on lets menu bar events reach the
        // same listener.
        binding.menuBar.setupViewListener(listener)
    }
    
    /**
     * Left empty; this view's content arrives through bindItem.
     */
    override fun updateData(id: String, data: Data) {
    
    }
    
    override fun onViewRecycled() {
    }
}
