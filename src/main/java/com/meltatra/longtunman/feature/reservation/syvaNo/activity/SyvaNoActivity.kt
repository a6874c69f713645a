/*
 * Hosts the voucher fragment under a toolbar and feeds it the arguments that newIntent placed in
 * the intent. setupContent inflates the binding, sets the content view, configures the toolbar,
 * and adds the fragment only when there is no saved state.
 */
package com.meltatra.longtunman.feature.reservation.syvaNo.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.binding.ActivitySyvaNoBinding
import syvano.ui.SyvaNoFragment
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.reservation.syvaNo.repository.SyvaNoRepository

class SyvaNoActivity : SyvaNoActivityBase() {
    override var screenName: String? = null
    private lateinit var binding: ActivitySyvaNoBinding

    private fun showVouchersFragment() {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(
            R.id.fragmentContainer,
            SyvaNoFragment.newInstance(intent.extras)
        )
        fragmentTransaction.commit()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            title = getString(R.string.voucher__attached_title)
        }
    }


    override fun setupContent(savedInstanceState: Bundle?) {
        binding = ActivitySyvaNoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()

        // On recreation the fragment manager restores the earlier fragment along with its
        // arguments, so it is not replaced.
        if (savedInstanceState == null) {
            showVouchersFragment()
        }
    }

    companion object {
        fun newIntent(context: Context, syvaNo: SyvaNoRepository.SyvaNo): Intent {
            val intent = Intent(context, SyvaNoActivity::class.java)
            // putExtras copies the bundle's entries into the intent.
            intent.putExtras(SyvaNoFragment.createArguments(syvaNo))
            return intent
        }
    }
}
