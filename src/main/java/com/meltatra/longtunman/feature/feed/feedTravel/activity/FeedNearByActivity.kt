package com.meltatra.longtunman.feature.feed.feedTravel.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.binding.ActivitySelbeZoBinding
import com.branotix.util.dialog.PersistentFooterView
import com.meltatra.longtunman.R
import nearby.NearbyLocationFragment
import app.injected.SeriesFeedFragment

class FeedNearByActivity : FeedNearByActivityBase() {

    override val screenName: String? get() = null

    /**
     * Overrides the base class's footer keys with these eight, in this order.
     */
    override val footerItems : List<PersistentFooterView.FooterKey> = listOf(
            PersistentFooterView.FooterKey.INTERNET,
            PersistentFooterView.FooterKey.TEXT_TO_SPEECH,
            PersistentFooterView.FooterKey.PODCAST,
            PersistentFooterView.FooterKey.DEBUG,
            PersistentFooterView.FooterKey.DEBUG_VIEW_CLICK,
            PersistentFooterView.FooterKey.DEBUG_SCREEN_NAME,
            PersistentFooterView.FooterKey.DEBUG_GOOGLE_ANALYTIC,
            PersistentFooterView.FooterKey.DEBUG_AD_MOB
        )

    private lateinit var binding: ActivitySelbeZoBinding

    override fun setupContent(savedInstanceState: Bundle?) {
        binding = ActivitySelbeZoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must follow setContentView because the toolbar comes from the inflated binding.
        setupActionBar()

        // Skipped on recreation so the restored fragment is not replaced by a new one.
        if (savedInstanceState == null) {
            showContentFragment()
        }
    }

    private fun showContentFragment() {
        val fragmentTransaction = supportFragmentManager.beginTransaction()

        // The back-stack entry is named with SeriesFeedFragment's simple name, so popping it by
        // name must use that string.
        fragmentTransaction
                .replace(R.id.fragment_container, NearbyLocationFragment.create())
                .addToBackStack(SeriesFeedFragment::class.java.simpleName)
                .commit()
    }

    private fun setupActionBar() {
        setSupportActionBar(binding.toolbar.toolbar)
        // Skipped entirely if no action bar is set.
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            title = getString(R.string.feed__nearby)
        }

    }

    companion object {
        fun createIntent(context: Context): Intent =
                Intent(context, FeedNearByActivity::class.java)
    }
}
