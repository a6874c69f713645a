/*
 * Hosts the activity log screen. setupContent inflates the layout, gives the toolbar an up button
 * and a title, and on a fresh start puts a new ActivityLogFragment into the container;
 * createIntent builds the intent that opens this screen.
 */
package com.meltatra.longtunman.feature.activityLog.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import activitylog.ActivityLogFragment
import app.binding.ActivityLogBinding
import com.meltatra.longtunman.R

class ActivityLogActivity : ActivityLogBaseActivity() {
    override val screenName: String? = null

    private lateinit var binding: ActivityLogBinding

    override fun setupContent(savedInstanceState: Bundle?) {
        binding = ActivityLogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
        // This is skipped when state is restored, because the fragment manager re-creates the
        // fragment it added before, and a second replace would discard that fragment.
        if (savedInstanceState == null) {
            addContentFragment()
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            title = getString(R.string.activity_log__title)
        }
    }

    private fun addContentFragment() {
        val tx = supportFragmentManager.beginTransaction()
        tx.replace(R.id.fragmentContainer, ActivityLogFragment.newInstance())
        tx.commit()
    }

    companion object {
        fun createIntent(
            context: Context,
        ): Intent {
            return Intent(context, ActivityLogActivity::class.java)
        }
    }
}
