/*
 * Hosts a menu bar inside a feed row and passes state, colors, executors and listeners on to it.
 * The binding is inflated in init, after which refresh copies the two color resources onto the
 * inner bar. bindItem restores the bar from the feed item's MenuBarData and a MenuViewModel, then
 * reapplies the selected menu. Setting appExecutors or the view listener passes the value straight
 * to the inner bar, while updateData and onViewRecycled leave it untouched.
 */
package app.feed.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import app.executor2.AppExecutors
import app.brarenix.ViewData
import header.HeaderBackgroundView
import app.ui.grouped.ItemBinder
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.list.horizontal.view.BaseHorizontalListView
import com.meltatra.longtunman.feature.menu.menuBar.view.MenuBarView
import com.meltatra.longtunman.feature.menu.menuBar.view.MenuHListView.MenuViewModel
import dao.DaoDataHolder
import app.binding.FeedLocationDetailModeBinding
import app.feed.dao.FeedItem

class MenuBarFeedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RelativeLayout(context, attrs, defStyleAttr),
    DaoDataHolder<MenuBarFeedView.MenuBarData, MenuBarFeedView.MenuBarListener>, ItemBinder, HeaderBackgroundView {
    interface MenuBarListener : MenuBarView.MenuBarListener

    data class MenuBarData(val menuBarViewData: MenuBarView.Data, override val statTarget: String) :
        ViewData

    private val binding: FeedLocationDetailModeBinding

    /**
     * Holds a tracking key built from the class's simple name. With the default argument it reads
     * default_MenuBarFeedView:timeMachine.
     */
    data class ViewTag(
        val timeMachine: String = "default_${MenuBarFeedView::class.java.simpleName}:$TIME_MACHINE"
    )

    override var data: MenuBarData? = null
    override var listener: MenuBarListener? = null
    var viewTag: ViewTag = ViewTag()

    override var backgroundUI = R.color.containerPrimary
    override var menuBackgroundUI = R.color.containerSecondary

    override var daoId: String = ""
    /**
     * Every assignment, null included, is pushed to the inner menu bar, and the stored field only
     * mirrors the last value.
     */
    var appExecutors: AppExecutors? = null
        set(value) {
            field = value
            binding.menuBar.appExecutors = value
        }

    init {
        // Initialize binding before using it
        binding = FeedLocationDetailModeBinding.inflate(LayoutInflater.from(context), this, true)

        // Must follow the binding assignment because it reads binding.menuBar. Later changes to
        // backgroundUI or menuBackgroundUI show only after another refresh call.
        refresh()
    }

    override fun refresh() {
        with(binding.menuBar) {
            backgroundUI = this@MenuBarFeedView.backgroundUI
            menuBackgroundUI = this@MenuBarFeedView.menuBackgroundUI
        }
    }

    override fun bindItem(
        data: FeedItem,
        viewModel: BaseHorizontalListView.HorizontalListViewModel?,
    ) {
        // Returns without touching the menu bar if the item is not this view's MenuBarData, or the view
        // model is null or not a MenuViewModel. The bar then keeps whatever state it last showed.
        val menuBarData = (data.viewData as? MenuBarData) ?: return
        if (viewModel == null) return
        val menuViewModel = (viewModel as? MenuViewModel) ?: return
        // The selection is applied after the state is restored. When selectedMenu is null, no
        // selection call is made.
        binding.menuBar.restoreState(
            MenuBarView.State(menuBarData.menuBarViewData, menuViewModel)
        )
        menuBarData.menuBarViewData.selectedMenu?.let { binding.menuBar.selectMenu(it) }
    }

    override fun updateData(id: String, data: MenuBarData) {
    }

    override fun onViewRecycled() {
    }

    override fun setupViewListener(listener: MenuBarListener) {
        // Calls the DaoDataHolder default first, then hands the same listener to the inner bar.
        // The bar accepts it because MenuBarListener extends MenuBarView.MenuBarListener.
        super<DaoDataHolder>.setupViewListener(listener)
        binding.menuBar.setupViewListener(listener)
    }

    private companion object {
        const val TIME_MACHINE = "timeMachine"
    }
}
