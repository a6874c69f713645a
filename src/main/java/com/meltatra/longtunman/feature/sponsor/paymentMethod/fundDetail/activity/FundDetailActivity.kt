/*
 * Shows the detail of one fund inside a FundDetailFragment. Both factories put the fund ID into
 * the intent, along with either a business ID or a wallet ID. The activity forwards all extras to
 * the fragment without reading them, and it adds the fragment only on first creation. Through
 * FundListener the fragment can show or hide the progress bar, and a deleted card closes the
 * screen by going back.
 */
package com.meltatra.longtunman.feature.sponsor.paymentMethod.fundDetail.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.meltatra.longtunman.R
import app.binding.FundDetailBinding
import fund.detail.FundDetailFragment

class FundDetailActivity : FundDetailBaseActivity(), FundDetailFragment.FundListener  {
    companion object {
        fun createIntent(context: Context, fundId: String, businessId: String): Intent {
            return Intent(context, FundDetailActivity::class.java).apply {
                putExtra("IN_EX_STRING_FUND_ID", fundId)
                // The business ID key differs from the wallet ID key used below. Both keys must
                // match what the fragment reads from the bundle.
                putExtra("IN_EX_STRING_BUSINESS_ID", businessId)
            }
        }

        fun createWalletIntent(context: Context, fundId: String, walletId: String): Intent {
            return Intent(context, FundDetailActivity::class.java).apply {
                putExtra("IN_EX_STRING_FUND_ID", fundId)
                putExtra("IN_EX_WALLET_ID", walletId)
        }
    }
    }

    private lateinit var binding: FundDetailBinding

    override fun setupContent(savedInstanceState: Bundle?) {
        binding = FundDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        
        setupToolbar()
        if (savedInstanceState == null) {
            addFundDetailFragment()
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbarLayout.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            title = getString(R.string.sponsor__payment_method_detail_title)
        }
    }

    private fun addFundDetailFragment() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, FundDetailFragment.newInstance(intent.extras))
            .commit()
    }

    override fun onCardDeleted() {
        // Routes through the back dispatcher, so any registered back callbacks receive the event
        // first, just as with a real back press.
        onBackPressedDispatcher.onBackPressed()
    }

    override fun setLoadingState(isLoading: Boolean) {
        // Only the progress bar changes here; no control is disabled while loading.
        binding.loadingLayout.appProgressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    override val screenName: String? = null
}
