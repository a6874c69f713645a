/*
 * Shows the purchased-voucher list with a menu bar whose items are the
 * VoucherListViewModel.VoucherMode entries. onViewCreated wires the menu bar to this fragment,
 * then builds the menu and marks the view model's current mode as selected. Every menu, item or
 * tab click whose id matches a mode sets the host activity's screen name and switches the view
 * model to that mode. Tapping a voucher opens MyVoucherDetailActivity for its code, and many
 * listener callbacks are deliberately left empty.
 */
package myvoucher.purchased

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import adapter.BaseListAdapter
import app.base.ActionEvent
import app.base.ListLoaderViewModel
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.menu.menuBar.view.MenuBarView
import com.meltatra.longtunman.feature.menu.model.BaseMenuData
import com.meltatra.longtunman.feature.menu.model.MenuViewData
import com.meltatra.longtunman.feature.reservation.myVoucher.detail.activity.MyVoucherDetailActivity
import app.binding.MyVoucherBinding2 as MyVoucherBinding
import app.error.ErrorInfo
import app.base2.BaseActivity
import app.series.view2.SeriesTemplateView
import voucherlist.VoucherAdapter
import app.config.flags.VoucherListViewModel

class PurchasedVoucherFragment :
    BaseVoucherFragment<MyVoucherBinding, ActionEvent>(MyVoucherBinding::inflate),
    MenuBarView.MenuBarListener,
    SeriesTemplateView {

    override var dataLoaded: Boolean = false
        private set

    override var pendingScreenName: String? = null
    override var selectedId: String? = null

    companion object {
        fun create() = PurchasedVoucherFragment()
    }

    override fun onCreateAdapter(): BaseListAdapter =
        VoucherAdapter(
            appExecutors,
            this,
        )

    /**
     * The viewModels delegate is scoped to this fragment; reading value creates the view model on
     * first access and returns the same one afterwards.
     */
    override fun createViewModel(): ListLoaderViewModel =
        viewModels<VoucherListViewModel>().value

    override fun onViewModelReady(viewModel: ListLoaderViewModel) {
    }

    override fun getRecyclerView(): RecyclerView = binding.recyclerView

    override fun getSwipeRefreshView(): SwipeRefreshLayout = binding.swipeRefresh

    override fun getMenuBarView(): MenuBarView = binding.menuBar

    override fun getPrefixViewTag(): String = "reserve:purchased:button:offset:"

    /**
     * Null when the view model is not a VoucherListViewModel or has no current mode.
     */
    override fun getScreenName(): String? =
        (viewModel as? VoucherListViewModel)?.getMode()?.screenName

    /**
     * Only code reaches the detail screen; id is ignored, and nothing happens while the fragment
     * has no activity.
     */
    override fun onVoucherSelected(id: String, code: String) {
        activity?.let { activity ->
            activity.startActivity(MyVoucherDetailActivity.createIntent(activity, code))
        }
    }

    fun onVoucherShown(id: String) {
    }

    private fun setupMenu() {
        // One menu item per mode, in enum declaration order, copying each mode's id, title and
        // icon.
        val items = VoucherListViewModel.VoucherMode.entries.map {
            BaseMenuData.SingleMenuData(
                MenuViewData.SupportLocalizationData(
                    id = it.id,
                    titleRes = it.title,
                    iconRes = it.icon
                )
            )
        }

        // select current mode
        val currId = (viewModel as? VoucherListViewModel)?.getMode()?.id
        // If the view model has no mode, or its id matches no entry, no item is selected;
        // selection is set before applyMenu receives the items.
        VoucherListViewModel.VoucherMode.entries.find { it.id == currId }?.let {
            selectMenu(it.id)
        }

        applyMenu(items, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The bar gets its executors and this fragment as listener before setupMenu fills it.
        binding.menuBar.appExecutors = appExecutors
        binding.menuBar.setupViewListener(this)
        setupMenu()
    }

    override fun onMenuClick(menuId: String) {
        // Unknown ids are ignored. If the host is not a BaseActivity, only the screen name is
        // skipped and the mode still changes.
        VoucherListViewModel.VoucherMode.entries.find { it.id == menuId }?.let {
            (activity as? BaseActivity)?.setScreenName(it.screenName)
            (viewModel as? VoucherListViewModel)?.setMode(it)
        }
    }

    /**
     * title and statTarget are dropped; only the id picks the mode.
     */
    override fun onItemSelected(id: String, title: String, statTarget: String) = onMenuClick(id)

    override fun onTabClick(id: String) = onMenuClick(id)

    override fun onTabClick2(id: String) = onMenuClick(id)

    // The bar has no filter button here.
    override fun onFilterClicked(id: String) {
    }

    // The empty state has no button.
    override fun onAction() {
    }

    override fun onMenuReselected(menuId: String) {
    }

    override fun onMenuShown(menuId: String) {
    }

    override fun onMenuCleared() {
    }

    // Shown when the selected menu no longer exists.
    override fun onMenuNotFound(menuId: String) {
        // ErrorInfo takes the message first and the title second; no error is shown while
        // detached.
        activity?.let { activity ->
            val title = getString(R.string.feed__error_not_found_title)
            val message = getString(R.string.feed__error_not_found_message)
            errorDispatcher.handleError(activity, ErrorInfo(message, title))
        }
    }

    override fun onUiEvent(action: ActionEvent) {
    }

}
