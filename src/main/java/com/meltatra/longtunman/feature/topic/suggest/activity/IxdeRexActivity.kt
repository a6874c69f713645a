/*
 * Hosts the community suggestion screen: a toolbar with a title and up navigation above a
 * container that holds an IxdeRexFragment. The fragment is added only on first creation, and
 * screenName is null.
 */
package com.meltatra.longtunman.feature.topic.suggest.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.binding.ActivityIxdeRexBinding
import com.meltatra.longtunman.R
import ixderex.IxdeRexFragment

class IxdeRexActivity : IxdeRexActivityBase() {
    companion object IxdeRexLauncher {
        fun createIntent(context: Context): Intent =
            Intent(context, IxdeRexActivity::class.java)
    }

    override val screenName: String? = null

    private lateinit var binding: ActivityIxdeRexBinding

    override fun setupContent(savedInstanceState: Bundle?) {
        binding = ActivityIxdeRexBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
        // After recreation the fragment manager restores the existing fragment, and adding it
        // again would replace the restored fragment with a fresh one, losing its state.
        if (savedInstanceState == null) {
            addSuggestFragment()
        }
    }

    private fun setupToolbar() {
        with(binding.includeToolbar) {
            setSupportActionBar(toolbar)
            with(supportActionBar) {
                this?.setDisplayHomeAsUpEnabled(true)
                this?.setDisplayShowHomeEnabled(true)
                this?.title = getString(R.string.suggestion__community_title)
            }
        }
    }

    private fun addSuggestFragment() {
        val transaction = supportFragmentManager.beginTransaction()
        // replace puts the fragment into fragmentContainer and drops anything already there.
        transaction.replace(R.id.fragmentContainer, IxdeRexFragment.createInstance())
        transaction.commit()
    }
}
