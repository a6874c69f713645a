/*
 * Hosts the page list screen by inflating its layout, setting the toolbar as an up-enabled action
 * bar with a fixed title, and putting a PageListFragment in the fragment container. The fragment
 * is added only on a fresh start, because after recreation the fragment manager restores the one
 * already there.
 */
package com.meltatra.longtunman.feature.pageList.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.meltatra.longtunman.R
import app.binding.ActivityPageListBinding
import app.hilt2.PageListFragment

class PageListActivity : PageListBaseActivity() {

    companion object {
        /**
         * The intent carries no extras, since the screen reads nothing from its caller.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, PageListActivity::class.java)
        }
    }

    override val screenName: String? = null

    private lateinit var binding: ActivityPageListBinding


    override fun setupContent(savedInstanceState: Bundle?) {
        binding = ActivityPageListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()

        if (savedInstanceState == null) {
            addContentFragment()
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar.toolbarView)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
            it.title = getString(R.string.more__your_page)
        }
    }

    private fun addContentFragment() {
        // Replace rather than add, so the container ends up holding just this one fragment.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, PageListFragment.create())
            .commit()
    }
}
