/*
 * Hosts the full bookmark list. The base activity's setupContent hook inflates the layout and sets
 * the toolbar as the action bar with an up button and a title. It then places a BookmarkFragment2
 * in ALL mode into the fragment container; createIntent gives callers the intent that opens this
 * screen.
 */
package com.meltatra.longtunman.feature.bookmark.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.binding.BookmarkBinding
import bookmark.BookmarkFragment2
import com.meltatra.longtunman.feature.bookmark.vm.BookmarkViewModel
import com.meltatra.longtunman.R

/**
 * BookmarkActivity - Container for the bookmark list fragment
 *
 * It only handles:
 * - Toolbar setup
 * - Fragment initialization
 */
class BookmarkActivity: BookmarkBaseActivity() {

    // region variables
    override var screenName: String? = null

    private lateinit var binding: BookmarkBinding
    // endregion

    // region abstract implements
    // endregion

    override fun setupContent(savedInstanceState: Bundle?) {
        binding = BookmarkBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()

        // On recreation the fragment manager restores the earlier fragment, so the list is added
        // only on a fresh start; otherwise a new instance would replace the restored one and lose
        // its state.
        if (savedInstanceState == null) {
            showBookmarkList()
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            title = getString(R.string.bookmark__title)
        }
    }

    private fun showBookmarkList() {
        val fragment = BookmarkFragment2.newInstance(BookmarkViewModel.BookmarkMode.ALL)
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, fragment)
            .commit()
    }

    companion object {
        /**
         * The intent only names this activity and carries no extras.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, BookmarkActivity::class.java)
        }
    }
}
