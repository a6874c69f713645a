/*
 * Shows an InsightFragment for one article, whose id arrives as an intent extra that createIntent
 * puts on the intent. onCreateContent inflates the layout, sets up the toolbar with up navigation
 * and a fixed title, and adds the fragment only on a fresh start.
 */
package com.meltatra.longtunman.feature.garviTix.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.base2.BaseActivity
import com.meltatra.longtunman.R
import dagger.android.DispatchingAndroidInjector
import databinding.ActivityPostInsightBinding
import injection.HasAndroidInjector
import insight.InsightFragment
import javax.inject.Inject

class GarviTixActivity : BaseActivity(), HasAndroidInjector {
  override val screenName: String? = null

  @Inject
  lateinit var androidInjector: DispatchingAndroidInjector<Any>
  private lateinit var binding: ActivityPostInsightBinding

  override fun androidInjector() = androidInjector

  override fun onCreateContent(savedInstanceState: Bundle?) {
    binding = ActivityPostInsightBinding.inflate(layoutInflater)
    setContentView(binding.root)

    setupToolbar()
    // After recreation the fragment manager restores the fragment already in the container, so
    // replacing it again would throw away its restored state.
    if (savedInstanceState == null) {
      addInsightFragment()
    }
  }

  private fun addInsightFragment() {
    // The extra is required: the !! throws if the activity was started without the key that
    // createIntent writes.
    val articleId = intent.getStringExtra(IN_EXTRA_POST_INSIGHT_ARTICLE_ID)!!
    supportFragmentManager.beginTransaction().apply {
      replace(
        R.id.fragmentContainer,
        InsightFragment.newInstance(articleId)
      )
    }.commit()
  }

  private fun setupToolbar() {
    setSupportActionBar(binding.toolbarLayout.toolbar)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    supportActionBar?.title = getString(R.string.post_insight__title)
  }

  companion object {
    private const val IN_EXTRA_POST_INSIGHT_ARTICLE_ID = "IN_EXTRA_POST_INSIGHT_ARTICLE_ID"

    /**
     * Build the launch intent here so the extra key always matches the one addInsightFragment
     * reads back.
     */
    fun createIntent(context: Context, articleId: String): Intent =
      Intent(context, GarviTixActivity::class.java).apply {
        putExtra(IN_EXTRA_POST_INSIGHT_ARTICLE_ID,articleId)
      }
  }
}
