/*
 * Hosts the payment fragment for invoices and vouchers. The companion packs IN_EX_-prefixed
 * extras, and a voucher purchase with no wallet id is sent to WalletPrepareActivity instead, with
 * the same extras and a BILLING_PAYMENT target. On first launch the activity fills in a missing
 * wallet id from the business id and hands the bundle to PaymentFragment. That fragment then
 * reports back through setTitle and showMessage as this activity's MessageListener.
 */
package com.meltatra.longtunman.feature.sponsor.billing.payment.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.schema.PaymentFor
import app.payment.ui2.PaymentFragment
import app.ui.alert.AlertFactory
import app.binding.BillingPaymentBinding2
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.walletPrepare.activity.WalletPrepareActivity

class BillingPaymentActivity : HiltBillingPaymentActivity(), PaymentFragment.MessageListener {

    override val screenName: String? = null
    /**
     * Reads the lateinit binding, so it must not be called before setupContent has inflated the
     * layout.
     */
    override fun getContentRootView(): View = binding.fragmentContainer
    private lateinit var binding: BillingPaymentBinding2

    companion object {
        /**
         * pageId may be null; no wallet id is packed, so loadPaymentFragment later derives it from
         * businessId.
         */
        fun createIntent(context: Context, businessId: String, pageId: String?, invoiceId: String, paymentFor: PaymentFor): Intent {
            return Intent(context, BillingPaymentActivity::class.java).apply {
                putExtras(bundleOf(
                    "IN_EX_BUSINESS_ID" to businessId,
                    "IN_EX_PAGE_ID" to pageId,
                    "IN_EX_INVOICE_ID" to invoiceId,
                    "IN_EX_PAYMENT_FOR" to paymentFor.ordinal,
                ))
            }
        }

        fun createVoucherIntent(context: Context, walletId: String?, voucherId: String, quantity: Int, additionalInfo: String, fundId: String): Intent {
            // A non-null walletId opens this activity directly; a null one yields an intent for
            // WalletPrepareActivity instead, so callers may get an intent for either screen.
            return walletId?.let { walletId1 ->
                Intent(context, BillingPaymentActivity::class.java).apply {
                    putExtras(bundleOf(
                        "IN_EX_WALLET_ID" to walletId1,
                        "IN_EX_VOUCHER_ID" to voucherId,
                        "IN_EX_QUANTITY" to quantity,
                        "IN_EX_ADDITIONAL_INFO" to additionalInfo,
                        "IN_EX_PAYMENT_FOR" to PaymentFor.voucher_invoice.ordinal,
                        "IN_EX_FUND_ID" to fundId,
                    ))
                }
            } ?: WalletPrepareActivity.createIntent(
                context = context,
                extras = bundleOf(
                    "IN_EX_VOUCHER_ID" to voucherId,
                    "IN_EX_QUANTITY" to quantity,
                    "IN_EX_ADDITIONAL_INFO" to additionalInfo,
                    "IN_EX_PAYMENT_FOR" to PaymentFor.voucher_invoice.ordinal,
                    "IN_EX_FUND_ID" to fundId
                ),
                target = WalletPrepareActivity.BusinessPrepareTarget.BILLING_PAYMENT
            )
        }
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        binding = BillingPaymentBinding2.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
        // Only on first launch; after recreation the fragment manager keeps the fragment it
        // restored.
        if (savedInstanceState == null) {
            loadPaymentFragment()
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }

    private fun loadPaymentFragment() {
        intent.extras?.let { args ->
            val businessId = args.getString("IN_EX_BUSINESS_ID")
            // Look up the business wallet when no wallet id was passed in
            if (args.getString("IN_EX_WALLET_ID") == null && businessId != null) {
                // Example: an intent from createIntent carries IN_EX_BUSINESS_ID but no wallet, so
                // the value from getBusinessIdFor is written in; voucher intents carry no business
                // id and keep their own wallet id.
                args.putString("IN_EX_WALLET_ID", currentUserProvider.getBusinessIdFor(businessId))
            }
            supportFragmentManager.beginTransaction().apply {
                replace(R.id.fragment_container, PaymentFragment.newInstance(args))
                commit()
            }
        }
    }

    /**
     * Called by PaymentFragment; setupToolbar sets no title, so the fragment supplies it.
     */
    override fun setTitle(title: String) {
        supportActionBar?.title = title
    }

    /**
     * The snackbar is anchored on the fragment container returned by getContentRootView.
     */
    override fun showMessage(message: String, snackBarColor: AlertFactory.ButtonColor) {
        bditAlertDialog.snackBar(this, getContentRootView(), message, snackBarColor)
    }

}
