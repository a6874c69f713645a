/*
 * Hosts the voucher purchase review screen, which consists of a toolbar and one fragment
 * container. createIntent checks whether a wallet is known. With no wallet, it sends the caller
 * through wallet preparation, handing over the voucher id and quantity. With a wallet, it opens
 * this activity directly with all three extras. setupContent inflates the layout, sets up the
 * toolbar and adds the review fragment only on first creation, so the fragment manager can restore
 * the existing one after recreation.
 */
package com.meltatra.longtunman.feature.reservation.review.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.walletPrepare.activity.WalletPrepareActivity
import dagger.hilt.android.AndroidEntryPoint
import app.binding.VoucherPurchaseReviewBinding
import voucher.purchase.review.VoucherPurchaseReviewFragment

@AndroidEntryPoint
class VoucherPurchaseReviewActivity : HiltVoucherPurchaseReviewActivity() {
    override val screenName: String? = null
    private lateinit var binding: VoucherPurchaseReviewBinding

    companion object {
        private const val IN_EX_VOUCHER_ID = "IN_EX_VOUCHER_ID"
        private const val IN_EX_QUANTITY = "IN_EX_QUANTITY"
        private const val IN_EX_WALLET_ID = "IN_EX_WALLET_ID"

        /**
         * When wallet is null, the returned intent targets WalletPrepareActivity instead. Its
         * bundle uses this class's extra keys, leaves out the wallet id and carries the
         * VOUCHER_REVIEW target.
         */
        fun createIntent(context: Context, voucherId: String, wallet: String?, quantity: Int): Intent {
            // Without a wallet, the user goes through wallet preparation first
            wallet ?: return WalletPrepareActivity.createIntent(
                context,
                bundleOf(
                    IN_EX_VOUCHER_ID to voucherId,
                    IN_EX_QUANTITY to quantity
                ),
                WalletPrepareActivity.BusinessPrepareTarget.VOUCHER_REVIEW
            )

            return Intent(context, VoucherPurchaseReviewActivity::class.java).apply {
                putExtra(IN_EX_VOUCHER_ID, voucherId)
                putExtra(IN_EX_QUANTITY, quantity)
                putExtra(IN_EX_WALLET_ID, wallet)
            }
        }
    }

    override fun setupContent(savedInstance: Bundle?) {
        binding = VoucherPurchaseReviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
        // Adding the fragment again after recreation would replace the restored fragment with a
        // fresh one and lose its state.
        savedInstance ?: addReviewFragment()
    }

    private fun addReviewFragment() {
        val id: String? = intent.getStringExtra(IN_EX_VOUCHER_ID)
        // Requires IN_EX_WALLET_ID in the intent, which createIntent sets whenever it targets this
        // activity directly; an intent without it makes this line throw.
        val walletId: String = intent.getStringExtra(IN_EX_WALLET_ID)!!
        // A missing quantity reaches the fragment as 0.
        val quantity = intent.getIntExtra(IN_EX_QUANTITY, 0)
        // With no voucher id, no fragment is added and the container stays empty.
        id?.let { voucherId ->
            val fm = supportFragmentManager
            val fragmentTransaction = fm.beginTransaction()
            val fragment = VoucherPurchaseReviewFragment.newInstance(
                voucherId = voucherId,
                quantity = quantity,
                walletId = walletId
            )
            fragmentTransaction.replace(R.id.fragmentContainer, fragment)
            fragmentTransaction.commit()
        }
    }

    private fun setupToolbar() {
        binding.toolbar.bditToolbar.also {
            setSupportActionBar(it)
        }
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            title = resources.getString(R.string.voucher__review_title)
        }
    }
}
