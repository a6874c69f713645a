/*
 * Hosts the suggested-user list: setupContent inflates the layout, sets up the toolbar with an up
 * button and a title, and on first creation only places a SearchSuggestFragment in the fragment
 * container.
 */
package com.meltatra.longtunman.feature.search.suggestUser.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.commit
import com.meltatra.longtunman.R
import app.binding.ActivitySuggestUserBinding
import search.suggest.SearchSuggestFragment

internal class SuggestUserActivity: HiltSuggestUserActivity() {

    override val screenName: String? = null

    private lateinit var binding: ActivitySuggestUserBinding

    private fun setupToolbar() = with(binding) {
        setSupportActionBar(toolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.feed__suggested_user_title)
    }

    private fun showSuggestedUsers() =
        supportFragmentManager.commit {
            replace(
                R.id.fragment_container,
                SearchSuggestFragment.create()
            )
        }

    override fun setupContent(savedInstanceState: Bundle?) {
        binding = ActivitySuggestUserBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()

        // Skipped on recreation because the fragment manager restores the fragment already added,
        // so replacing again would build a second instance.
        if (savedInstanceState == null) {
            showSuggestedUsers()
        }
    }

    companion object Launcher {
        /**
         * Builds a plain explicit intent with no extras.
         */
        fun createIntent(context: Context): Intent =
            Intent(
                context,
                SuggestUserActivity::class.java
            )
    }
}
