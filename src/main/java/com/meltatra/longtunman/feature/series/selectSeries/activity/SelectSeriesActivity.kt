/*
 * Screen that hosts a series-picker fragment and returns the chosen series to its caller. The
 * companion's createIntent wraps a page id and optional earlier selection data into the fragment's
 * arguments. Contract passes that intent through unchanged. When the fragment calls
 * onAddedToSeries, the selection is stored as a parcelable under SELECTED_SERIES with RESULT_OK,
 * and parseResult reads it back with getParcelableCompat.
 */
package com.meltatra.longtunman.feature.series.selectSeries.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import app.binding.SelectSeriesBinding2
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.composer.flow.model.DravaVikFlowData
import util.getParcelableCompat
import composer.series.CalbeDexFragment

class SelectSeriesActivity : SelectSeriesBaseActivity(), CalbeDexFragment.SeriesSelectionListener {

  override val screenName: String? = null

  private lateinit var binding: SelectSeriesBinding2

  override fun setupContent(savedInstanceState: Bundle?) {
    binding = SelectSeriesBinding2.inflate(layoutInflater)
    setContentView(binding.root)
    setupToolbar()
    // Adding the fragment only on first creation keeps the copy the fragment manager restores
    // after recreation, instead of stacking a new one on it.
    if (savedInstanceState == null) {
      showSeriesFragment()
    }
  }

  private fun setupToolbar() {
    setSupportActionBar(binding.includeToolbar.toolbar)
    supportActionBar?.let {
      it.setDisplayHomeAsUpEnabled(true)
      it.setDisplayShowHomeEnabled(true)
      it.setTitle(getString(R.string.article_option__title_select_series))
    }
  }

  private fun showSeriesFragment() {
    supportFragmentManager.beginTransaction().apply {
      replace(
        R.id.fragmentContainer,
        CalbeDexFragment.newInstance(
          intent.getBundleExtra(IN_EX_SELECT_SERIES_FRAGMENT_BUNDLE)
        )
      )
    }.commit()
  }

  /**
   * A null selection is still returned with RESULT_OK, so the caller can receive a Success whose
   * selection is null.
   */
  override fun onAddedToSeries(selectedSeries: DravaVikFlowData.AddedToSeriesData?) {
    val result = Intent().apply {
      putExtra(SELECTED_SERIES, selectedSeries)
    }
    setResult(Activity.RESULT_OK, result)
    finish()
  }

  sealed class Result {
    data class Success(
      val selectedSeries: DravaVikFlowData.AddedToSeriesData?
    ) : Result()

    data object Cancel : Result()
  }

  class Contract : ActivityResultContract<Intent, Result>() {
    // The launch intent is built beforehand by the companion's createIntent.
    override fun createIntent(context: Context, input: Intent): Intent {
      return input
    }

    /**
     * Any code other than RESULT_OK gives Cancel. A RESULT_OK reply with no intent or no extras
     * gives Success(null), not Cancel.
     */
    override fun parseResult(resultCode: Int, intent: Intent?) = if (resultCode == Activity.RESULT_OK) {
      Result.Success(
        intent?.extras?.getParcelableCompat(
          SELECTED_SERIES,
          DravaVikFlowData.AddedToSeriesData::class.java
        )
      )
    } else {
      Result.Cancel
    }
  }

  companion object {
    private const val IN_EX_SELECT_SERIES_FRAGMENT_BUNDLE = "IN_EX_SELECT_SERIES_FRAGMENT_BUNDLE"
    private const val SELECTED_SERIES = "SELECTED_SERIES"

    fun createIntent(
      context: Context,
      pageId: String,
      data: DravaVikFlowData.AddedToSeriesData?
    ) = Intent(context, SelectSeriesActivity::class.java).apply {
      // Only the fragment arguments are packed here; unlike the post picker, no item id, mode or
      // transition extras are set.
      putExtra(IN_EX_SELECT_SERIES_FRAGMENT_BUNDLE, CalbeDexFragment.newArguments(pageId, data))
    }
  }
}
