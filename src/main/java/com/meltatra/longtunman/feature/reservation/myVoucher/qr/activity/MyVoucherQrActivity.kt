/*
 * Shows a screen for a single voucher code. createIntent stores the code under
 * IN_EX_MY_VOUCHER_CODE. On first creation, setupContent reads the code back and places a
 * VoucherCodeFragment built from it in the container. The action bar uses the same voucher detail
 * title string as MyVoucherDetailActivity.
 */
package com.meltatra.longtunman.feature.reservation.myVoucher.qr.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.meltatra.longtunman.R
import app.binding.MyVoucherQrBinding2
import app.hilt.fragment7.VoucherCodeFragment

class MyVoucherQrActivity : HiltMyVoucherQrActivity() {
    private lateinit var binding: MyVoucherQrBinding2

    override fun setupContent(savedInstanceState: Bundle?) {
        binding = MyVoucherQrBinding2.inflate(layoutInflater)
        setContentView(binding.root)
        setupActionBar()
        // Runs only when there is no saved state, so recreation keeps the fragment that was
        // restored.
        if (savedInstanceState == null) showQrFragment()
    }

    override val screenName: String? = null

    private fun showQrFragment() {
        val code = intent.getStringExtra("IN_EX_MY_VOUCHER_CODE")

        // A missing code leaves the container empty and raises no error.
        if (code != null) {
            supportFragmentManager.beginTransaction().run {
                replace(R.id.fragmentContainer, VoucherCodeFragment.newInstance(code))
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
         * Uses the same extra key as MyVoucherDetailActivity; showQrFragment reads it.
         */
        fun createIntent(context: Context, code: String): Intent {
            return Intent(context, MyVoucherQrActivity::class.java).apply {
                putExtra("IN_EX_MY_VOUCHER_CODE", code)
            }
        }
    }
}
