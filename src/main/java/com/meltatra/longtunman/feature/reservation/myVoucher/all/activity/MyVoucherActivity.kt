/*
 * Hosts the purchased-voucher list. setupContent inflates the layout and installs the bound
 * toolbar as the action bar, with an up button and a title. It then places a
 * PurchasedVoucherFragment in the container.
 */
package com.meltatra.longtunman.feature.reservation.myVoucher.all.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.meltatra.longtunman.R
import app.binding.MyVoucherBinding3
import myvoucher.purchased.PurchasedVoucherFragment

class MyVoucherActivity : MyVoucherActivityBase() {
    private lateinit var binding: MyVoucherBinding3

    override fun setupContent(savedInstanceState: Bundle?) {
        binding = MyVoucherBinding3.inflate(layoutInflater)
        setContentView(binding.root)

        setupActionBar()

        // Runs only on first creation; after recreation the fragment manager restores the existing
        // fragment, so it is not rebuilt and its state is kept.
        if (savedInstanceState == null) {
            showVoucherListFragment()
        }
    }

    override val screenName: String? = null

    private fun showVoucherListFragment() {
        supportFragmentManager.beginTransaction().run {
            replace(R.id.fragmentContainer, PurchasedVoucherFragment.create())
            commit()
        }
    }

    /**
     * binding must already be assigned, as setupContent does first, because the toolbar is read
     * from it.
     */
    private fun setupActionBar() {
        setSupportActionBar(binding.includeToolbar.toolbar)

        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setTitle(resources.getString(R.string.more__voucher))
        }
    }

    companion object {
        /**
         * Carries no extras, since this screen needs no input.
         */
        fun createIntent(context: Context): Intent {
            val intent = Intent(context, MyVoucherActivity::class.java)
            return intent
        }
    }
}
