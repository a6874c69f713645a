/*
 * Shows payment history: createIntent packs a business id, a wallet id and a PaymentFor ordinal
 * (sponsor_invoice by default) into the extras. The activity passes that bundle unchanged to the
 * history menu fragment and shows a fixed toolbar title.
 */
package com.meltatra.longtunman.feature.sponsor.billing.history.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.hilt.fragment3.PaymentHistoryMenuFragment
import app.schema.PaymentFor
import app.binding.PaymentHistoryBinding
import com.meltatra.longtunman.R

class PaymentHistoryActivity : HiltPaymentHistoryActivity() {

    private lateinit var binding: PaymentHistoryBinding
    override val screenName: String? = null

    companion object {
        fun createIntent(context: Context, businessId: String, walletId: String, paymentFor: PaymentFor = PaymentFor.sponsor_invoice): Intent {
            return Intent(context, PaymentHistoryActivity::class.java).apply {
                putExtra("BUSINESS_ID", businessId)
                putExtra("WALLET_ID", walletId)
                putExtra("PAYMENT_FOR", paymentFor.ordinal)
            }
        }
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        binding = PaymentHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
        // Only on first launch; after recreation the fragment manager restores the fragment it
        // already holds.
        if (savedInstanceState == null) {
            loadHistoryFragment()
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            // Unlike the detail screen, the title here does not depend on PaymentFor.
            title = getString(R.string.sponsor__payment_history_title)
        }
    }

    private fun loadHistoryFragment() {
        // No extras means no fragment; the activity itself reads none of the keys it packed.
        intent.extras?.let { args ->
            supportFragmentManager.beginTransaction().apply {
                replace(R.id.fragment_container, PaymentHistoryMenuFragment.newInstance(args))
                commit()
            }
        }
    }
}
