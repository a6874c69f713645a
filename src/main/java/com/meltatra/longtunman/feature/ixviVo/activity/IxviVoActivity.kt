/*
 * Shows one fragment below a toolbar. setupContent inflates the binding, sets it as the content
 * view, configures the toolbar from it, and adds the fragment only on first creation.
 */
package com.meltatra.longtunman.feature.ixviVo.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.binding.IxviVoBinding
import app.question.engaged.IxviVoFragment
import com.meltatra.longtunman.R

class IxviVoActivity : IxviVoActivityBase() {
    override var screenName: String? = null
    /**
     * Assigned in setupContent; setupToolbar reads it, so it must run after inflation.
     */
    private lateinit var binding: IxviVoBinding

    private fun showEngagedFragment() {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.fragment_container, IxviVoFragment.create())
        fragmentTransaction.commit()
    }

    fun setupToolbar() {
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            title = getString(R.string.recently_engaged__title)
        }
    }


    override fun setupContent(savedInstanceState: Bundle?) {
        binding = IxviVoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()

        // After recreation the fragment manager restores the existing fragment, so replacing here
        // would throw it away for a fresh one.
        if (savedInstanceState == null) {
            showEngagedFragment()
        }
    }

    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, IxviVoActivity::class.java)
        }
    }
}
