/*
 * Hosts a payment-method list screen: it inflates a view binding, gives the action bar an up arrow
 * and a title, and, when bundle is null, puts a PaymentMethodFragment built from the launching
 * intent's extras into the fragment container. The create button finds that fragment through the
 * fragment manager and asks it to open card creation. The companion builds launch intents keyed by
 * a business id or a wallet id, and sends callers with no wallet id to WalletPrepareActivity
 * instead.
 */
package com.meltatra.longtunman.feature.sponsor.paymentMethod.fundList.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.walletPrepare.activity.WalletPrepareActivity
import app.binding.FundListActivityBinding
import app.paymentmethod.ui.PaymentMethodFragment
import app.analytics5.setDebouncedClickListener

class FundListActivity : FundListBaseActivity() {
    override val screenName: String? get() = null

    /**
     * Assigned first in setupContent; setupToolbar and setupCreateButton read it, so they must run
     * after the inflate.
     */
    private lateinit var binding: FundListActivityBinding

    override fun setupContent(bundle: Bundle?) {
        binding = FundListActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()
        setupCreateButton()

        // Skipped when bundle is non-null, so a fragment already in the container is not replaced
        // by a fresh one.
        if (bundle == null) addContentFragment()
    }

    private fun getContentFragment(): PaymentMethodFragment? {
        // The as? cast yields null when the container is empty or holds another fragment type,
        // which turns handleCreateClick into a no-op.
        return supportFragmentManager.findFragmentById(R.id.fragment_container) as? PaymentMethodFragment
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            title = getString(R.string.sponsor__payment_methods_title)
        }
    }

    private fun addContentFragment() {
        // Whatever extras launched the activity, such as IN_EX_WALLET_ID or IN_EX_BUSINESS_ID from
        // the companion builders, are handed to the fragment.
        val fragment = PaymentMethodFragment.newInstance(intent.extras)
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .commit()
    }

    private fun setupCreateButton() {
        binding.btnCreditCardCreate.setDebouncedClickListener({ null }) {
            handleCreateClick()
        }
    }

    private fun handleCreateClick() {
        getContentFragment()?.openCreditCardCreate()
    }

    companion object {
        fun createIntentForBusiness(context: Context, businessId: String): Intent {
            return Intent(context, FundListActivity::class.java).apply {
                putExtra("IN_EX_BUSINESS_ID", businessId)
            }
        }

        fun createIntentForWallet(context: Context, walletId: String?): Intent {
            return if (walletId != null) {
                Intent(context, FundListActivity::class.java).apply {
                    putExtra("IN_EX_WALLET_ID", walletId)
                }
            } else {
                // Without a wallet, the wallet has to be prepared first
                WalletPrepareActivity.createIntent(
                    context,
                    bundleOf(),
                    WalletPrepareActivity.BusinessPrepareTarget.FUND_LIST
                )
            }
        }
    }
}
