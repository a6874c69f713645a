/*
 * Shows one voucher's details. createIntent stores the voucher code under IN_EX_MY_VOUCHER_CODE.
 * On first creation, setupContent reads the code back and places a VoucherDetailFragment built
 * from it in the container, below an action bar titled with the voucher detail string.
 */
package com.meltatra.longtunman.feature.reservation.myVoucher.detail.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.meltatra.longtunman.R
import app.binding.MyVoucherDetailBinding2
import app.hilt.fragment6.VoucherDetailFragment

class MyVoucherDetailActivity : HiltMyVoucherDetailActivity() {
    private lateinit var binding: MyVoucherDetailBinding2

    override fun setupContent(savedInstanceState: Bundle?) {
        binding = MyVoucherDetailBinding2.inflate(layoutInflater)
        setContentView(binding.root)
        setupActionBar()
        // Skipped when there is saved state, so the fragment restored by the fragment manager is
        // kept instead of being replaced.
        if (savedInstanceState == null) showDetailFragment()
    }

    override val screenName: String? = null

    private fun showDetailFragment() {
        val code = intent.getStringExtra("IN_EX_MY_VOUCHER_CODE")

        // Without the code, no fragment is added and the container stays empty.
        if (code != null) {
            supportFragmentManager.beginTransaction().run {
                replace(
                    R.id.fragmentContainer,
                    VoucherDetailFragment.newInstance(code),
                )
                commit()
            }
        }
    }

    private fun setupActionBar() {
        // set the toolbar to replace ActionBar
        setSupportActionBar(binding.toolbar.toolbar)

        supportActionBar?.run {
            setTitle(resources.getString(R.string.voucher__detail_title))
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }

    companion object {
        /**
         * The key must match the one read in showDetailFragment.
         */
        fun createIntent(context: Context, code: String): Intent {
            return Intent(context, MyVoucherDetailActivity::class.java).apply {
                putExtra("IN_EX_MY_VOUCHER_CODE", code)
            }
        }

    }
}
