/*
 * Opens a single GarviTixFragment for either a post or a series, using an id and a type ordinal
 * carried in the launching Intent. Callers build that Intent with createPostIntent or
 * createSeriesIntent. setupContent inflates the layout and sets the toolbar title from the same
 * type ordinal. It adds the fragment only on first creation, so a recreated activity keeps the
 * fragment the system restores.
 */
package com.meltatra.longtunman.feature.garviTix.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.binding.GarviTixBinding
import com.meltatra.longtunman.R
import garvitix.GarviTixFragment

class InsightActivity : InsightActivityBase() {

    private var screenNameValue: String? = null
    override val screenName: String?
        get() = screenNameValue

    private lateinit var binding: GarviTixBinding

    private fun setupToolbar() {
        setSupportActionBar(binding.includeToolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The type travels as an enum ordinal, and a missing extra defaults to 0, which is POST,
        // so such an Intent gets the post title.
        supportActionBar?.setTitle(when (InsightType.values()[intent.getIntExtra(IN_EXTRA_INSIGHT_TYPE, 0)]) {
            InsightType.POST -> getString(R.string.post_insight__title)
            InsightType.SERIES -> getString(R.string.series_insight__title)
        })
    }

    private fun addInsightFragment() {
        // The `!!` throws if the id extra is absent; both factory methods always set it.
        val articleId = intent.getStringExtra(IN_EXTRA_INSIGHT_ID)!!
        val insightType = InsightType.values()[intent.getIntExtra(IN_EXTRA_INSIGHT_TYPE, 0)]
        with(supportFragmentManager.beginTransaction()) {
            replace(R.id.fragmentContainer, GarviTixFragment.Factory.newInstance(articleId, insightType))
            commit()
        }
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        binding = GarviTixBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
        // On recreation the fragment manager restores the existing fragment, so adding again here
        // would stack a second copy.
        if (savedInstanceState == null) {
            addInsightFragment()
        }
    }

    companion object {
        /**
         * The keys are private, so a correct Intent can only come from the factory methods below.
         */
        private const val IN_EXTRA_INSIGHT_ID = "IN_EXTRA_INSIGHT_ID"
        private const val IN_EXTRA_INSIGHT_TYPE = "IN_EXTRA_INSIGHT_TYPE"

        enum class InsightType {
            POST,
            SERIES,
        }

        fun createPostIntent(context: Context, articleId: String): Intent {
            return Intent(context, InsightActivity::class.java).apply {
                putExtra(IN_EXTRA_INSIGHT_ID, articleId)
                // The ordinal is read back with InsightType.values(), so reordering the enum
                // constants changes how already-built intents are read.
                putExtra(IN_EXTRA_INSIGHT_TYPE, InsightType.POST.ordinal)
            }
        }

        fun createSeriesIntent(context: Context, seriesId: String): Intent {
            return Intent(context, InsightActivity::class.java).apply {
                putExtra(IN_EXTRA_INSIGHT_ID, seriesId)
                putExtra(IN_EXTRA_INSIGHT_TYPE, InsightType.SERIES.ordinal)
            }
        }
    }
}
