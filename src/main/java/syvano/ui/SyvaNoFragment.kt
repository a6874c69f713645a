/*
 * Shows a refreshable list of vouchers for one SyvaNo that is passed in through the fragment
 * arguments. createArguments puts the SyvaNo in a Bundle and newInstance attaches that Bundle.
 * getSyvaNo later reads it back, both for the screen name and for injectVouchers, which hands it
 * to the SyvaNoViewModel. The same view model backs the VoucherListAdapter. Its actions come back
 * through handleAction, and an OpenVoucherDetail action starts the voucher detail activity.
 */
package syvano.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapter3.DaoListManager
import app.base.ActionEvent
import app.base.ListLoaderViewModel
import util.getParcelableCompat
import syvaNo.SyvaNoViewModel
import syvaNo.list.SyvaNoListViewModel
import app.binding.FragmentBaseListPrimaryBinding
import com.meltatra.longtunman.feature.reservation.syvaNo.repository.SyvaNoRepository.SyvaNo
import com.meltatra.longtunman.feature.reservation.syvaNo.repository.SyvaNoRepository.SyvaNo.ArticleSyvaNo
import com.meltatra.longtunman.feature.reservation.syvaNo.repository.SyvaNoRepository.SyvaNo.LocationSyvaNo
import com.meltatra.longtunman.feature.reservation.detail.activity.VoucherDetailActivity
import feature.reservation.list.VoucherListAdapter

class SyvaNoFragment : BaseListFragment<FragmentBaseListPrimaryBinding>(BindingInflater) {

    companion object {
        private const val ATTACHED_VOUCHERS = "ATTACHED_VOUCHERS"

        /**
         * The key is shared with getSyvaNo; pass the result to newInstance.
         */
        fun createArguments(syvaNo: SyvaNo): Bundle {
            // Stores the SyvaNo under ATTACHED_VOUCHERS, the single key that getSyvaNo reads back.
            return bundleOf(
                ATTACHED_VOUCHERS to syvaNo,
            )
        }

        /**
         * A null bundle leaves the fragment with no SyvaNo, so getScreenName throws and
         * injectVouchers does nothing.
         */
        fun newInstance(bundle: Bundle?) = SyvaNoFragment().apply {
            arguments = bundle
        }
    }

    override fun getRecyclerView(): RecyclerView {
        return binding.recyclerView
    }

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout {
        return binding.swipeRefreshLayout
    }

    override fun getScreenName(): String {
        // Throws if the fragment was created without createArguments. The when has no else, so
        // SyvaNo can only be these two subtypes.
        val syvaNo = getSyvaNo()!!
        // For example, an ArticleSyvaNo gives "post:reserve:all" and a LocationSyvaNo gives
        // "location:reserve:all".
        return when (syvaNo) {
            is ArticleSyvaNo -> "post:reserve:all"
            is LocationSyvaNo -> "location:reserve:all"
        }
    }

    fun handleVoucherAction(action: SyvaNoViewModel.Action) {
        when (action) {
            is SyvaNoViewModel.Action.OpenVoucherDetail -> {
                // requireActivity throws when the fragment is not attached, so this must run while
                // the fragment has a host activity.
                val intent = VoucherDetailActivity.createIntent(requireActivity(), action.voucherId)
                requireActivity().startActivity(intent)
            }
        }
    }

    override fun handleAction(action: ActionEvent) {
        // Any ActionEvent that is not an SyvaNoViewModel.Action throws
        // ClassCastException here.
        handleVoucherAction(action as SyvaNoViewModel.Action)
    }

    override fun createPresenter(): DaoListManager {
        // The adapter receives null when the view model is not an SyvaNoListViewModel.
        return VoucherListAdapter(appExecutors, viewModel as? SyvaNoListViewModel)
    }

    override fun isPullToRefreshEnabled(): Boolean {
        return true
    }

    /**
     * The SyvaNo is applied only when the view model is a SyvaNoViewModel and the arguments hold a
     * SyvaNo; otherwise the method returns without doing anything.
     */
    override fun injectVouchers(viewModel: ListLoaderViewModel) {
        (viewModel as? SyvaNoViewModel)?.applySyvaNo(
            getSyvaNo() ?: return
        )
    }

    override fun createViewModel(): ListLoaderViewModel {
        // The viewModels delegate scopes the view model to this fragment, and reading value
        // creates it on the first call.
        return viewModels<SyvaNoViewModel>().value
    }

    /**
     * Gives null when there are no arguments or the key is missing, because the cast is to the
     * nullable type.
     */
    private fun getSyvaNo() =
        arguments?.getParcelableCompat(ATTACHED_VOUCHERS, SyvaNo::class.java) as SyvaNo?

    private object BindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentBaseListPrimaryBinding {

        // Passes all three arguments unchanged to FragmentBaseListPrimaryBinding.inflate.
        override fun invoke(
            inflater: LayoutInflater,
            container: ViewGroup?,
            attachToParent: Boolean
        ) = FragmentBaseListPrimaryBinding.inflate(
            inflater,
            container,
            attachToParent
        )

    }

}
