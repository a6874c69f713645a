/*
 * Hosts a location reviews fragment under a toolbar with an up button, creating the fragment from
 * the launching intent's extras only on first creation. The fragment reports a selected review
 * through Callback2, and the activity shows that title in the toolbar.
 */
package com.meltatra.longtunman.feature.locationReviews.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.meltatra.longtunman.R
import app.review.location.LocationReviewsFragment
import app.binding.LocationReviewsBinding2

class LocationReviewsActivity : LocationReviewsBaseActivity(), LocationReviewsFragment.Callback2 {

    private lateinit var binding: LocationReviewsBinding2
    override val screenName: String? = null

    /**
     * The binding is assigned before setupToolbar runs because setupToolbar reads its toolbar
     * view.
     */
    override fun setupContent(savedInstanceState: Bundle?) {
        binding = LocationReviewsBinding2.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
        // After recreation the fragment manager restores the existing fragment, so replacing it
        // here would swap it for a fresh instance.
        if (savedInstanceState == null) {
            addReviewsFragment()
        }
    }

    private fun addReviewsFragment() {
        // The extras are passed on unchanged; createIntent adds none, so they are null when the
        // activity is started from that intent alone.
        val fragment = LocationReviewsFragment.newInstance(intent.extras)
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, fragment)
            .commit()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar.toolbarView)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }

    override fun onReviewSelected(title: String) {
        supportActionBar?.title = title
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, LocationReviewsActivity::class.java)
        }
    }
}
