/*
 * Shows one schedule article in a fragment and reports back to the caller whether that article
 * should be reloaded. Callers build the launch intent with createIntent, which stores the page id
 * that showArticleFragment later reads, and read the outcome through ReloadResultContract. The
 * reload flag starts false and can be changed through setReloadArticle. Both up-navigation and
 * back press end in finishWithReload, which returns the flag as a RESULT_OK result.
 */
package com.meltatra.longtunman.feature.schedule.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContract
import com.meltatra.longtunman.R
import com.meltatra.longtunman.manager.data.BditSeriesManager
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ScheduleArticleBinding
import javax.inject.Inject
import app.hilt.enumfragment2.ScheduleFragment

@AndroidEntryPoint
class ScheduleArticleActivity : HiltScheduleArticleActivity() {

    companion object {
        /**
         * The page id is required: showArticleFragment asserts the extra is non-null, so launching
         * this activity without it throws.
         */
        fun createIntent(context: Context, pageId: String): Intent {
            return Intent(context, ScheduleArticleActivity::class.java).apply {
                putExtra("IN_EXTRA_PAGE_ID", pageId)
            }
        }
    }

    override val screenName: String? = null

    @Inject
    lateinit var bditSeriesManager: BditSeriesManager

    private lateinit var binding: ScheduleArticleBinding

    private var reloadArticle = false

    override fun getContentRootView(): View {
        return binding.fragmentContainer
    }

    override fun onSupportNavigateUp(): Boolean {
        return finishWithReload()
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        binding = ScheduleArticleBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()

        // On recreation the fragment manager restores the existing fragment, so adding it again
        // here would stack a second copy.
        if (savedInstanceState == null) {
            showArticleFragment()
        }
    }

    override fun isBackPressBlocked(): Boolean {
        return finishWithReload()
    }

    private fun setupToolbar() {
        val toolbar = binding.toolbar.toolbar
        setSupportActionBar(toolbar)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            title = getString(R.string.article_preview_schedule__title)
        }
    }

    private fun showArticleFragment() {
        val transaction = supportFragmentManager.beginTransaction()

        val pageId = intent.getStringExtra("IN_EXTRA_PAGE_ID")!!
        val articleFragment = ScheduleFragment.newInstance(pageId = pageId)
        transaction.replace(R.id.fragmentContainer, articleFragment)

        transaction.commit()
    }

    /**
     * Always reports RESULT_OK, even when the flag is still false, and returns true so the up or
     * back event counts as handled.
     */
    private fun finishWithReload(): Boolean {
        val resultIntent = Intent()
        resultIntent.putExtra("IN_EXTRA_RELOAD_ARTICLE", reloadArticle)
        setResult(RESULT_OK, resultIntent)
        finish()
        return true
    }

    sealed class Result {
        data class Success(val isReload: Boolean) : Result()
        data object Cancel : Result()
    }

    class ReloadResultContract : ActivityResultContract<Intent, Result>() {
        override fun createIntent(context: Context, input: Intent): Intent {
            // hint: this is where you can do something to create the intent you're gonna launch
            return input
        }

        /**
         * Only RESULT_OK yields Success; any other code becomes Cancel, including the
         * RESULT_CANCELED an activity gets by default when it finishes without setting a result. A
         * missing intent or extra reads as isReload false.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): Result {
            return if (resultCode == Activity.RESULT_OK) {
                val isReload = intent?.getBooleanExtra("IN_EXTRA_RELOAD_ARTICLE", false) ?: false
                Result.Success(isReload)
            } else {
                Result.Cancel
            }
        }
    }

    fun setReloadArticle(value: Boolean) {
        reloadArticle = value
    }
}
