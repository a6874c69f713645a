/*
 * Shows voucher suggestions for a slug and an optional merchant id in a two-column staggered grid,
 * with a second suggestion list kept in adapter2. newInstance stores both values as arguments, and
 * the fragment reads them lazily. Once the view model is ready, they are passed to selectMerchant.
 * After the view is created, two collectors push suggestionsState into adapter2 and pass each
 * voucherStateFlow value on to the selection listener. Item and filter clicks change or clear the
 * merchant id on the view model, and voucher clicks open the voucher through VoucherActionHandler.
 */
package app.hilt

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapter3.DaoListManager
import app.base.ActionEvent
import app.base.ConstantsHolder
import app.base.ListLoaderViewModel
import app.base2.BaseActivity
import app.binding.FragmentBaseListPrimaryBinding
import decoration.FeedItemDecoration
import app.lifecycle.LifecycleChecks
import app.suggest.adapter.SuggestAdapter
import app.suggest.adapter.VoucherSuggestAdapter
import app.voucher.action.VoucherActionHandler
import app.voucher.action.VoucherActions
import app.voucher.suggest.VoucherSuggestViewModel
import app.voucher3.VoucherViewListener
import com.branotix.libcommonui.recyclerView.layoutManager.CenterItemStaggeredGridLayoutManager
import com.meltatra.longtunman.R
import kotlinx.coroutines.launch

class ReserveFeedFragment :
    BaseHiltFragment<FragmentBaseListPrimaryBinding>(
        FragmentBaseListPrimaryBinding::inflate
    ),
    VoucherViewListener {

    /**
     * A missing slug becomes an empty string rather than null, so screenName and selectMerchant
     * always get a non-null value.
     */
    private val slug: String by lazy { requireArguments().getString("IN_EX_SLUG").orEmpty() }
    /**
     * Stays null when absent and is handed to selectMerchant as is.
     */
    private val merchantId: String? by lazy { requireArguments().getString("IN_EX_MERCHANT_ID") }

    // Parent fragment first, then the hosting context.
    private val listener: VoucherSelectionListener? by lazy {
        // If neither the parent nor the context implements the interface, this is null and
        // vouchers emitted by voucherStateFlow are dropped.
        parentFragment as? VoucherSelectionListener
            ?: unwrapContext() as? VoucherSelectionListener
    }

    /**
     * One instance serves two roles: createAdapter passes it into VoucherSuggestAdapter, and the
     * suggestionsState collector submits lists to it.
     */
    private val adapter2: SuggestAdapter by lazy {
        SuggestAdapter(appExecutors, this)
    }

    private val voucherActions: VoucherActions by lazy {
        // The handler gets a lambda, so the activity is looked up through findActivity whenever
        // the handler calls it rather than fixed at creation.
        VoucherActionHandler { findActivity() }
    }

    /**
     * Returns null when the fragment is detached or its activity is destroyed; otherwise the host
     * is cast to BaseActivity.
     */
    private fun findActivity(): BaseActivity? {
        val activity = activity ?: return null
        return if (LifecycleChecks.isActivityDestroyed(activity)) null else activity as BaseActivity
    }

    override fun getRecyclerView(): RecyclerView {
        return binding.recyclerView
    }

    override fun findSwipeRefreshLayout(): SwipeRefreshLayout {
        return binding.swipeRefreshLayout
    }

    /**
     * For example, slug "food" gives "reserve:feed_food".
     */
    override val screenName: String get() {
        return "reserve:feed_$slug"
    }

    override fun shouldRefreshOnResume(): Boolean {
        return true
    }

    override fun createAdapter(): DaoListManager {
        return VoucherSuggestAdapter(appExecutors, this, adapter2)
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        // The 2 is the span count, giving two columns.
        return CenterItemStaggeredGridLayoutManager(requireUnwrappedContext(), 2)
    }

    override fun getItemDecorationHolder(): RecyclerView.ItemDecoration {
        // getDimension returns a float that toInt truncates, whereas onViewCreated uses
        // getDimensionPixelSize.
        return FeedItemDecoration(
            resources.getDimension(R.dimen.default_spacing_3).toInt(),
            resources.getDimension(R.dimen.default_spacing_3).toInt(),
            resources.getDimension(R.dimen.default_spacing_6).toInt()
        )
    }

    override fun createViewModel(): ListLoaderViewModel {
        return viewModels<VoucherSuggestViewModel>().value
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val horizontal = resources.getDimensionPixelSize(R.dimen.default_spacing_3)
        val vertical = resources.getDimensionPixelSize(R.dimen.default_spacing_6)
        // Side padding uses spacing_3 and top padding uses spacing_6; bottom padding is 0.
        attachedRecyclerView?.setPadding(horizontal, vertical, horizontal, 0)

        // Both collectors live in the view lifecycle scope and stop when the view is destroyed. If
        // the view model is not a VoucherSuggestViewModel, the safe cast gives null and nothing is
        // collected.
        viewLifecycleOwner.lifecycleScope.launch {
            (getViewModelSafely() as? VoucherSuggestViewModel)?.suggestionsState
                ?.collect { suggestData ->
                    adapter2.submitList(suggestData)
                }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            (getViewModelSafely() as? VoucherSuggestViewModel)?.voucherStateFlow
                ?.collect { voucherId ->
                    listener?.onVoucherSelected(voucherId)
                }
        }
    }

    override fun onViewModelReady(viewModel: ListLoaderViewModel) {
        (viewModel as? VoucherSuggestViewModel)?.selectMerchant(slug, merchantId)
    }

    override fun onViewStateChanged(event: ActionEvent) {
        handleAction(event as ConstantsHolder)
    }

    fun handleAction(action: ConstantsHolder) {
    }

    override fun onAction() {
    }

    override fun onVoucherClicked(voucherId: String) {
        voucherActions.openVoucher(voucherId)
    }

    /**
     * Narrows the feed to the tapped merchant id, while onFilterClicked clears it by passing null.
     */
    override fun onItemClicked(id: String) {
        (getViewModelSafely() as? VoucherSuggestViewModel)?.changeMerchantId(id)
    }

    override fun onFilterClicked() {
        (getViewModelSafely() as? VoucherSuggestViewModel)?.changeMerchantId(null)
    }

    interface VoucherSelectionListener {
        fun onVoucherSelected(voucherId: String)
    }

    companion object {
        fun newInstance(slug: String, merchantId: String?): ReserveFeedFragment {
            return ReserveFeedFragment().apply {
                // These keys must match the ones read by the slug and merchantId lazies.
                arguments = bundleOf(
                    "IN_EX_SLUG" to slug,
                    "IN_EX_MERCHANT_ID" to merchantId
                )
            }
        }
    }
}
