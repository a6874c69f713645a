/*
 * Shows the detail screen for one sponsor purchase by hosting SolteBexFragment and passing it the
 * activity's extras. newIntent packs the purchase id and the coupon-dialog flag into a bundle.
 * When there is no current user, it routes that bundle through BusinessPrepareActivity with the
 * BOOST_DETAIL target instead of opening this activity directly.
 */
package com.meltatra.longtunman.feature.sponsor.boost.detail.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.sponsor.prepareBusiness.activity.BusinessPrepareActivity
import app.binding.SolteBexActivityBinding
import app.boost.detail.SolteBexFragment
import app.injection2.ApplicationHolder

class SolteBexActivity : HiltSolteBexActivity() {
    override var screenName: String? = null

    private lateinit var binding: SolteBexActivityBinding


    override fun setupContent(savedInstanceState: Bundle?) {
        binding = SolteBexActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
        // This is skipped on recreation because the fragment manager restores the existing
        // fragment.
        if (savedInstanceState == null) {
            addDetailFragment()
        }
    }

    private fun setupToolbar() {
        val toolbar = this.binding.toolbar.toolbar
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            title = getString(R.string.sponsor__boost_detail_title)
        }
    }

    private fun addDetailFragment() {
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()

        // The fragment receives the whole extras bundle, so it sees the EX_SPONSOR_PURCHASE_ID and
        // EX_SHOW_COUPON_DIALOG keys written by newIntent.
        fragmentTransaction.replace(
            R.id.fragmentContainer,
            SolteBexFragment.newInstance(intent.extras)
        )
        fragmentTransaction.commit()
    }

    companion object {
        fun newIntent(context: Context, sponsorPurchaseId: String, showCouponDialog: Boolean): Intent {
            val bundle = Bundle()
            bundle.putString("EX_SPONSOR_PURCHASE_ID", sponsorPurchaseId)
            bundle.putBoolean("EX_SHOW_COUPON_DIALOG", showCouponDialog)
            // The user check runs when the intent is built, not when the activity starts.
            return if (ApplicationHolder.getApplication().currentUserProvider.getCurrentUser() == null) {
                BusinessPrepareActivity.newIntent(
                    context,
                    bundle,
                    BusinessPrepareActivity.PrepareTarget.BOOST_DETAIL.ordinal
                )
            } else {
                Intent(context, SolteBexActivity::class.java).apply { putExtras(bundle) }
            }
        }
    }
}
