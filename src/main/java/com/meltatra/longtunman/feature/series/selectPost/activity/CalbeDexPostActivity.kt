/*
 * Screen that hosts a post-picker fragment and returns the chosen article to its caller. The
 * caller builds the launch intent with the companion's createIntent, which packs the fragment
 * arguments, a series item id, a mode and transition extras, and then launches it through
 * Contract. setupContent inflates the layout, sets up the toolbar and adds the fragment on first
 * creation. When the fragment reports a pick, onPostSelected sends back the article id with the
 * item id and mode it was launched with, then finishes. Contract.parseResult turns that reply into
 * Success and every other result code into Cancel.
 */
package com.meltatra.longtunman.feature.series.selectPost.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import app.binding.CalbeDexPostBinding
import com.meltatra.longtunman.R
import app.calbedex.CalbeDexPostFragment

class CalbeDexPostActivity : SelectPostBaseActivity(), CalbeDexPostFragment.PostSelectListener {

  override val screenName: String? = null

  private lateinit var binding: CalbeDexPostBinding

  override fun setupContent(savedInstanceState: Bundle?) {
    binding = CalbeDexPostBinding.inflate(layoutInflater)
    setContentView(binding.root)
    setupToolbar()
    // After recreation the fragment manager restores the existing fragment, so adding it only when
    // there is no saved state avoids stacking a second copy.
    if (savedInstanceState == null) {
      showPostSelectFragment()
    }
  }

  private fun setupToolbar() {
    setSupportActionBar(binding.toolbar.toolbar)
    supportActionBar?.let {
      it.setDisplayHomeAsUpEnabled(true)
      it.setDisplayShowHomeEnabled(true)
      it.setTitle(getString(R.string.series__select_post_title))
    }
  }

  private fun showPostSelectFragment() {
    supportFragmentManager.beginTransaction().apply {
      replace(
        R.id.fragmentContainer,
        CalbeDexPostFragment.newInstance(
          intent.getBundleExtra(IN_EX_SERIES_SELECT_POST_FRAGMENT_BUNDLE)
        )
      )
    }.commit()
  }

  override fun onPostSelected(articleId: String) {
    // Copies the id and mode the screen was launched with so the caller can match this result to
    // its request.
    val seriesId = intent?.extras?.getString(REQUEST_ADD_SERIES_ITEM_ID)
    val requestMode = intent?.extras?.getInt(REQUEST_ADD_SERIES_ITEM_MODE)
    val result = Intent().apply {
      putExtra(REQUEST_ADD_SERIES_ITEM_ID, seriesId)
      putExtra(CalbeDexPostActivity.REQUEST_ADD_SERIES_ITEM_MODE, requestMode)
      putExtra(SERIES_SELECT_POST_ACTIVITY_SELECTED_ARTICLE_ID, articleId)
    }
    setResult(Activity.RESULT_OK, result)
    finish()
  }

  /**
   * Typed outcome the caller receives from Contract instead of a raw result code and intent.
   */
  sealed class Result {
    data class Success(
      val articleId: String,
      val itemId: String?,
      val mode: Int
    ) : Result()

    data object Cancel : Result()
  }

  class Contract : ActivityResultContract<Intent, Result>() {
    // The launch intent is built beforehand by the companion's createIntent.
    override fun createIntent(context: Context, input: Intent): Intent {
      return input
    }

    /**
     * Only RESULT_OK gives Success; back navigation or any other code gives Cancel. Missing extras
     * fall back to defaults: the article id becomes an empty string, the mode becomes 0, and the
     * item id stays null.
     */
    override fun parseResult(resultCode: Int, intent: Intent?) = if (resultCode == Activity.RESULT_OK) {
      Result.Success(
        articleId = intent?.getStringExtra(SERIES_SELECT_POST_ACTIVITY_SELECTED_ARTICLE_ID).orEmpty(),
        itemId = intent?.getStringExtra(REQUEST_ADD_SERIES_ITEM_ID),
        mode = intent?.getIntExtra(REQUEST_ADD_SERIES_ITEM_MODE, 0) ?: 0
      )
    } else {
      Result.Cancel
    }
  }

  companion object {
    private const val IN_EX_SERIES_SELECT_POST_FRAGMENT_BUNDLE = "IN_EX_SERIES_SELECT_POST_FRAGMENT_BUNDLE"
    private const val SERIES_SELECT_POST_ACTIVITY_SELECTED_ARTICLE_ID = "SERIES_SELECT_POST_ACTIVITY_SELECTED_ARTICLE_ID"
    const val REQUEST_ADD_SERIES_ITEM_ID = "REQUEST_ADD_SERIES_ITEM_ID"
    const val REQUEST_ADD_SERIES_ITEM_MODE = "REQUEST_ADD_SERIES_ITEM_MODE"

    /**
     * pageId and selectedArticleIdList go into the fragment's arguments bundle, which setupContent
     * unpacks. itemId and mode are top-level extras that onPostSelected reads back.
     */
    fun createIntent(
      context: Context,
      pageId: String,
      itemId: String?,
      mode: Int,
      selectedArticleIdList: Array<String>
    ) = Intent(context, CalbeDexPostActivity::class.java).apply {
      putExtra(
        IN_EX_SERIES_SELECT_POST_FRAGMENT_BUNDLE,
        CalbeDexPostFragment.createArgs(pageId, selectedArticleIdList)
      )
      putExtra(REQUEST_ADD_SERIES_ITEM_ID, itemId)
      putExtra(REQUEST_ADD_SERIES_ITEM_MODE, mode)
      // These four extras use plain string keys read outside this file. They pair a slide in from
      // the bottom on open with a slide out to the bottom on close.
      putExtra("ACTIVITY_OPEN_PAGE_IN_ANIMATION", R.anim.slide_in_bottom_full)
      putExtra("ACTIVITY_OPEN_PAGE_OUT_ANIMATION", R.anim.slide_none)
      putExtra("ACTIVITY_CLOSE_PAGE_IN_ANIMATION", R.anim.slide_none)
      putExtra("ACTIVITY_CLOSE_PAGE_OUT_ANIMATION", R.anim.slide_out_bottom_full)
    }
  }
}
