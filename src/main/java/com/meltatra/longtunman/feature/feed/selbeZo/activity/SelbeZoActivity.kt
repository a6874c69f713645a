/*
 * Shows a SeriesFeedFragment under a toolbar with an up button and the all-series title. The
 * layout, toolbar and back-stack setup follow the same steps as the nearby screen. The fragment is
 * added only on first creation; after recreation the fragment manager brings back the existing
 * one.
 */
package com.meltatra.longtunman.feature.feed.selbeZo.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.binding.ActivitySelbeZoBinding
import com.meltatra.longtunman.R
import app.injected.SeriesFeedFragment

class SelbeZoActivity : SelbeZoActivityBase() {

    override val screenName: String? get() = null

    private lateinit var binding: ActivitySelbeZoBinding

    override fun setupContent(savedInstanceState: Bundle?) {
        binding = ActivitySelbeZoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Needs the binding inflated above, since the toolbar view comes from it.
        setupActionBar()

        // A null bundle means first creation; otherwise replacing would discard the restored
        // fragment.
        if (savedInstanceState == null) {
            showContentFragment()
        }
    }

    private fun showContentFragment() {
        val fragmentTransaction = supportFragmentManager.beginTransaction()

        // Though this is on the back stack, the first Back closes the activity: BaseActivity
        // finishes while at most one entry is on the back stack.
        fragmentTransaction
                .replace(R.id.fragment_container, SeriesFeedFragment.create())
                .addToBackStack(SeriesFeedFragment::class.java.simpleName)
                .commit()
    }

    private fun setupActionBar() {
        setSupportActionBar(binding.toolbar.toolbar)
        // Skipped if no action bar is set, so the title and up button then stay unset.
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            title = getString(R.string.series__series_all_title)
        }
    }

    companion object {
        fun createIntent(context: Context): Intent =
                Intent(context, SelbeZoActivity::class.java)
    }
}
