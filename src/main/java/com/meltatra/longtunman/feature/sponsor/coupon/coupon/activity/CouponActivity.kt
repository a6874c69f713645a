/*
 * Hosts the coupon screen. setupContent inflates the layout and makes its toolbar the action bar.
 * On first creation only, it places a CouponFragment in the container and passes it the whole
 * intent extras bundle, so the business ID written by createIntent reaches the fragment.
 */
package com.meltatra.longtunman.feature.sponsor.coupon.coupon.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.meltatra.longtunman.R
import app.binding.CouponActivityBinding
import sponsor.coupon.ui.CouponFragment

class CouponActivity : CouponBaseActivity() {
    companion object {
        /**
         * Stores the ID under the key "IN_EX_BUSINESS_ID". This activity never reads that key; it
         * only forwards the ID through intent.extras.
         */
        fun createIntent(context: Context, businessId: String): Intent {
            return Intent(context, CouponActivity::class.java).apply {
                putExtra("IN_EX_BUSINESS_ID", businessId)
            }
        }
    }

    private lateinit var binding: CouponActivityBinding

    override fun setupContent(savedInstanceState: Bundle?) {
        binding = CouponActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        
        setupToolbar()
        // On recreation the fragment manager restores the existing fragment. Adding another here
        // would replace it with a fresh one.
        if (savedInstanceState == null) {
            addCouponFragment()
        }
    }

    private fun addCouponFragment() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, CouponFragment.newInstance(intent.extras))
            .commit()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            title = getString(R.string.coupon__title)
        }
    }

    override val screenName: String? = null
}
