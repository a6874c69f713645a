/*
 * Hosts an inflated menu bar and binds feed items to it: bindItem takes the item's view data and a
 * menu view model, restores the bar's state from both, and then selects the stored menu. Colors
 * reach the inner bar only through refresh, which init calls once. The executors and the listener
 * are forwarded the same way. updateData and onViewRecycled do nothing.
 */
package app.menu.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import app.ui.grouped.ItemBinder
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.list.horizontal.view.BaseHorizontalListView
import com.meltatra.longtunman.feature.menu.menuBar.view.MenuBarView
import com.meltatra.longtunman.feature.menu.menuBar.view.MenuHListView
import dao.DaoDataHolder
import app.binding.TopicDetailModeBinding
import app.executor2.AppExecutors
import app.feed.dao.FeedItem
import header.HeaderBackgroundView
import app.brarenix.ViewData

class MenuBarContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), DaoDataHolder<MenuBarContainerView.Data, MenuBarContainerView.Listener>,
    ItemBinder, HeaderBackgroundView {
    /**
     * The binding is attached to this layout, so the inflated views become its children; it is
     * created before init runs, which lets refresh use binding.menuBar.
     */
    private val binding: TopicDetailModeBinding = TopicDetailModeBinding.inflate(LayoutInflater.from(context), this, true)

    override var listener: Listener? = null
    override var data: Data? = null
    /**
     * Each assignment, null included, is passed straight to the inner menu bar.
     */
    var appExecutors: AppExecutors? = null
        set(value) {
            field = value
            binding.menuBar.appExecutors = value
        }
    override var daoId: String = ""
    /**
     * These defaults are applied once in init. Changing them later has no visible effect until
     * refresh is called again.
     */
    override var backgroundUI: Int = R.color.containerPrimary
    override var menuBackgroundUI: Int = R.color.containerSecondary

    /**
     * Kotlin runs initializers in declaration order, so this block must stay below both color
     * fields; placed above them, refresh would read 0 for each.
     */
    init {
        refresh()
    }

    /**
     * Both colors are copied before applyColors so the bar draws with the current pair.
     */
    override fun refresh() {
        binding.menuBar.backgroundUI = backgroundUI
        binding.menuBar.menuBackgroundUI = menuBackgroundUI
        binding.menuBar.applyColors()
    }

    data class Data(
        val menuBarViewData: MenuBarView.Data,
        override val statTarget: String
    ) : ViewData

    interface Listener : MenuBarView.MenuBarListener

    override fun bindItem(data: FeedItem, viewModel: BaseHorizontalListView.HorizontalListViewModel?) {
        // If the view data is not Data or the view model is not a MenuViewModel, the method
        // returns without touching the bar, which keeps its previous state.
        val menuBarData = data.viewData as? Data ?: return
        val menuViewModel = viewModel as? MenuHListView.MenuViewModel ?: return

        binding.menuBar.restoreState(MenuBarView.State(menuBarData.menuBarViewData, menuViewModel))
        // Selection runs after restoreState so it acts on the restored bar; a null selectedMenu
        // skips it.
        menuBarData.menuBarViewData.selectedMenu?.let { binding.menuBar.selectMenu(it) }
    }

    override fun updateData(id: String, data: Data) {}

    override fun onViewRecycled() {}

    /**
     * The same listener goes to the interface default and to the inner menu bar.
     */
    override fun setupViewListener(listener: Listener) {
        super.setupViewListener(listener)
        binding.menuBar.setupViewListener(listener)
    }
}
