/*
 * Shows one payment's details: the companion builds launch intents that store the payment kind as
 * a PaymentFor ordinal, and the activity reads that ordinal back to pick the toolbar title.
 * setupContent inflates the layout and sets up the toolbar, then on a first launch hands the whole
 * extras bundle to the detail fragment.
 */
package com.meltatra.longtunman.feature.sponsor.billing.detail.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.payment.PaymentFragment as PaymentDetailFragment
import app.schema.PaymentFor
import app.binding.PaymentDetailActivityBinding
import com.meltatra.longtunman.R

class PaymentDetailActivity : HiltPaymentDetailActivity() {

    private lateinit var binding: PaymentDetailActivityBinding
    override val screenName: String? = null

    /**
     * Resolved on first use, which is the toolbar title in setupToolbar, not when the activity is
     * constructed.
     */
    private val paymentFor by lazy { resolvePaymentFor(this) }

    companion object {
        /**
         * businessId may be null and is stored as given; voucher intents from the builder below
         * carry no BUSINESS_ID at all.
         */
        fun createIntent(context: Context, businessId: String?, paymentId: String, paymentFor: PaymentFor): Intent {
            return Intent(context, PaymentDetailActivity::class.java).apply {
                putExtra("BUSINESS_ID", businessId)
                putExtra("PAYMENT_ID", paymentId)
                putExtra("PAYMENT_FOR", paymentFor.ordinal)
            }
        }

        fun createVoucherIntent(context: Context, paymentId: String, voucherId: String?): Intent {
            return Intent(context, PaymentDetailActivity::class.java).apply {
                putExtra("VOUCHER_ID", voucherId)
                putExtra("PAYMENT_ID", paymentId)
                putExtra("PAYMENT_FOR", PaymentFor.voucher_invoice.ordinal)
            }
        }

        /**
         * A missing intent or a missing extra both fall back to sponsor_invoice; the int is used
         * directly as an index into PaymentFor.entries, so it must be an ordinal written by the
         * builders above.
         */
        private fun resolvePaymentFor(activity: PaymentDetailActivity): PaymentFor {
            val ordinal = activity.intent?.getIntExtra(
                "PAYMENT_FOR",
                PaymentFor.sponsor_invoice.ordinal,
            ) ?: PaymentFor.sponsor_invoice.ordinal
            return PaymentFor.entries[ordinal]
        }
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        binding = PaymentDetailActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
        // After recreation the fragment manager restores the fragment it already holds, so a new
        // one is only added on first launch.
        if (savedInstanceState == null) {
            loadDetailFragment()
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            // The when covers every PaymentFor constant; only coupon and voucher_invoice get their
            // own titles, and all the others share the boost payment header.
            title = when(paymentFor) {
                PaymentFor.sponsor_invoice -> getString(R.string.sponsor__boost_payment_header)
                PaymentFor.iap_product -> getString(R.string.sponsor__boost_payment_header)
                PaymentFor.invest_energy -> getString(R.string.sponsor__boost_payment_header)
                PaymentFor.coupon -> getString(R.string.coupon__purchase_history_title)
                PaymentFor.voucher_invoice -> getString(R.string.voucher__purchase_detail)
                PaymentFor.qualify_extend -> getString(R.string.sponsor__boost_payment_header)
                PaymentFor.UNKNOWN__ -> getString(R.string.sponsor__boost_payment_header)
            }
        }
    }

    private fun loadDetailFragment() {
        // With no extras, no fragment is added and the container stays empty.
        intent.extras?.let { args ->
            supportFragmentManager.beginTransaction().apply {
                replace(R.id.fragment_container, PaymentDetailFragment.newInstance(args))
                commit()
            }
        }
    }


}
