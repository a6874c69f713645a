package myvoucher.purchased

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import adapter.BaseListAdapter
import app.adapter3.InternalAdapterListener
import app.auth.flow.ErrorDispatcher
import app.base.ActionEvent
import app.base.ListLoaderViewModel
import app.executor2.AppExecutors
import app.feed.util.SwipeRefreshHelper
import app.di.InjectedStatFragment as StatCollectFragment
import com.meltatra.longtunman.feature.menu.menuBar.view.MenuBarView
import com.meltatra.longtunman.feature.menu.model.BaseMenuData
import app.feature.list.bindListLoader
import javax.inject.Inject

/**
 * Base of the voucher lists under a menu bar: the screen's list view model feeds its adapter, the
 * bar shows the screen's menus with the chosen one selected, and the view model's events and errors
 * reach the screen. VB is the screen's binding, E its view model's event type.
 */
abstract class BaseVoucherFragment<VB : ViewBinding, E : ActionEvent>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB,
) : StatCollectFragment(), InternalAdapterListener {
    @Inject lateinit var appExecutors: AppExecutors

    @Inject lateinit var errorDispatcher: ErrorDispatcher

    private var _binding: VB? = null

    protected val binding: VB get() = checkNotNull(_binding)

    protected var viewModel: ListLoaderViewModel? = null
        private set

    private var swipeRefreshHelper: SwipeRefreshHelper? = null

    /** Whether the list has had its first page. */
    abstract val dataLoaded: Boolean

    /** The screen name to report once the screen shows. */
    abstract var pendingScreenName: String?

    /** The menu chosen on the bar, kept until the bar has its menus. */
    abstract var selectedId: String?

    abstract fun onCreateAdapter(): BaseListAdapter

    abstract fun createViewModel(): ListLoaderViewModel

    /** Sets the new view model up before its first load. */
    abstract fun onViewModelReady(viewModel: ListLoaderViewModel)

    abstract fun getRecyclerView(): RecyclerView?

    abstract fun getSwipeRefreshView(): SwipeRefreshLayout?

    abstract fun getMenuBarView(): MenuBarView

    abstract fun getPrefixViewTag(): String

    abstract fun getScreenName(): String?

    /** The events the view model sends to the screen. */
    abstract fun onUiEvent(action: E)

    abstract fun onMenuClick(menuId: String)

    abstract fun onMenuReselected(menuId: String)

    abstract fun onMenuShown(menuId: String)

    abstract fun onMenuCleared()

    /** The chosen menu is no longer among the bar's menus. */
    abstract fun onMenuNotFound(menuId: String)

    /** Selects the menu on the bar, or keeps it to select once the bar has its menus. */
    protected fun selectMenu(menuId: String) {
        selectedId = menuId
        val menuBar = getMenuBarView()
        if (menuBar.isInitialized() && !menuBar.selectMenu(menuId)) onMenuNotFound(menuId)
    }

    /** Puts the menus on the bar and selects the chosen one. */
    protected fun applyMenu(items: List<BaseMenuData>, filterButton: MenuBarView.Data.FilterButton?) {
        val menuBar = getMenuBarView()
        menuBar.initMenus(getPrefixViewTag(), false, items, filterButton)
        selectedId?.let { if (!menuBar.selectMenu(it)) onMenuNotFound(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = inflate(inflater, container, false)
        return binding.root
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = viewModel ?: createViewModel().also { viewModel = it }
        swipeRefreshHelper = bindListLoader(
            viewModel, ::onViewModelReady, onCreateAdapter(), this, getRecyclerView(), getSwipeRefreshView(), true,
            { onUiEvent(it as E) },
            { error -> activity?.let { errorDispatcher.handleError(it, error) } },
        )
    }

    override fun onPullRefresh() {
        viewModel?.requestLoadMore()
    }

    override fun onReload() {
        viewModel?.loadMoreIfRequested()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        swipeRefreshHelper = null
        _binding = null
    }
}
