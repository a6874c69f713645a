/*
 * Shows a subscription screen for one business. The launch intent carries the business id.
 * setupContent inflates the layout and sets up the toolbar. On first creation only, it places a
 * StartimeSubscriptionFragment built from that id in the container.
 */
package com.meltatra.longtunman.feature.sponsor.subscriptions.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.binding.ActivityMeldeTraSubscriptionBinding
import com.meltatra.longtunman.R
import app.startime.subscription2.StartimeSubscriptionFragment

class MeldeTraSubscriptionActivity : SponsorSubscriptionsBaseActivity() {

  companion object {
    fun newInstance(context: Context, businessId: String) =
      Intent(context, MeldeTraSubscriptionActivity::class.java).apply {
        // This key must match the one read in setupFragment, or the fragment lookup gets null.
        putExtra("IN_EX_BUSINESS_ID", businessId)
      }
  }

  override val screenName: String? = null

  private lateinit var binding: ActivityMeldeTraSubscriptionBinding

  override fun setupContent(savedInstanceState: Bundle?) {
    binding = ActivityMeldeTraSubscriptionBinding.inflate(layoutInflater)
    setContentView(binding.root)

    setupToolbar()

    // On recreation the fragment manager restores the existing fragment, so adding another here
    // would stack a duplicate.
    if (savedInstanceState == null) {
      setupFragment()
    }
  }

  private fun setupFragment() {
    supportFragmentManager.beginTransaction().apply {
      val id = intent.getStringExtra("IN_EX_BUSINESS_ID")
      // This requires an intent built by newInstance; if the extra is missing, the !! throws a
      // NullPointerException.
      replace(R.id.fragmentContainer, StartimeSubscriptionFragment.newInstance(id!!))
      commit()
    }
  }

  private fun setupToolbar() {
    setSupportActionBar(binding.includeToolbar.toolbar)
    supportActionBar?.apply {
      setDisplayHomeAsUpEnabled(true)
      setDisplayShowHomeEnabled(true)
      setTitle(getString(R.string.startime__title))
    }
  }
}
