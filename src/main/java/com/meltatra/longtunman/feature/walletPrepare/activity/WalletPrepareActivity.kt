/*
 * Shows a progress bar, asks the view model to load the page selection, and waits for a wallet id
 * on its result flow. When the id arrives, it opens one of three screens picked by the target
 * passed to createIntent, hands on the caller's bundle plus the wallet id, and closes itself.
 * Errors on the page-selection flow go to the error dialog. The collectors start before the load
 * is requested.
 */
package com.meltatra.longtunman.feature.walletPrepare.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.meltatra.longtunman.feature.reservation.review.activity.VoucherPurchaseReviewActivity
import com.meltatra.longtunman.feature.sponsor.billing.payment.activity.BillingPaymentActivity
import com.meltatra.longtunman.feature.sponsor.paymentMethod.fundList.activity.FundListActivity
import app.binding.WalletPrepareBinding
import app.screen.startActivityWithAnimations
import kotlinx.coroutines.launch
import app.boost.pageselector2.BoostPageSelectorViewModel

class WalletPrepareActivity : WalletPrepareActivityBase() {
    companion object {

        /**
         * The target travels as its ordinal, so reordering the enum entries changes which screen
         * an already-built intent opens.
         */
        fun createIntent(
            context: Context,
            extras: Bundle,
            target: BusinessPrepareTarget,
        ): Intent {
            return Intent(context, WalletPrepareActivity::class.java).apply {
                putExtra("BUSINESS_PREPARE_TARGET", target.ordinal)
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                putExtra("TARGET_BUNDLE", extras)
            }
        }
    }

    /**
     * Scoped to this activity by viewModels(), so the same instance survives configuration
     * changes.
     */
    private val viewModel: BoostPageSelectorViewModel by viewModels()

    private lateinit var binding: WalletPrepareBinding

    override fun setupContent(savedInstanceState: Bundle?) {
        binding = WalletPrepareBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Stays visible while the load runs; this screen closes once the wallet id arrives.
        binding.toolbar.appProgressBar.visibility = View.VISIBLE
        observeData()
        viewModel.loadPageSelection()
    }

    private fun observeData() {
        lifecycleScope.launch {
            // Emissions with a null state or null data are ignored, so the progress bar stays up
            // until a wallet id arrives (the view model posts it on resultStateFlow).
            viewModel.resultStateFlow.collect {
                // Once the wallet id is known, forward the target bundle to the chosen screen and close this one
                it?.data?.let { walletId ->
                    val target = BusinessPrepareTarget.entries[intent.getIntExtra("BUSINESS_PREPARE_TARGET", 0)]
                    // A missing target extra reads as ordinal 0, which is FUND_LIST. The when
                    // covers every entry, so a new entry needs a new branch.
                    val next = when(target) {
                        BusinessPrepareTarget.FUND_LIST -> Intent(this@WalletPrepareActivity, FundListActivity::class.java)
                        BusinessPrepareTarget.BILLING_PAYMENT -> Intent(this@WalletPrepareActivity, BillingPaymentActivity::class.java)
                        BusinessPrepareTarget.VOUCHER_REVIEW -> Intent(this@WalletPrepareActivity, VoucherPurchaseReviewActivity::class.java)
                    }
                    // The caller's bundle is copied first and the wallet id second. If the bundle
                    // also holds IN_EX_WALLET_ID, the fresh wallet id wins.
                    next.apply {
                        intent.getBundleExtra("TARGET_BUNDLE")?.let {
                            putExtras(it)
                        }
                        putExtra("IN_EX_WALLET_ID", walletId)
                        startActivityWithAnimations(this)
                        // Finishing right after the start keeps this screen off the back stack, so
                        // Back returns to the caller.
                        finish()
                    }
                }
            }
        }
        lifecycleScope.launch {
            viewModel.pageSelectionStateFlow.collect {
                it?.error?.let { errorInfo ->
                    bditErrorDialog.handleError(this@WalletPrepareActivity, errorInfo, true)
                }
            }
        }
    }

    /**
     * Only the position of each entry is stored in the intent, so keep this order stable.
     */
    enum class BusinessPrepareTarget {
        FUND_LIST, BILLING_PAYMENT, VOUCHER_REVIEW
    }
}
