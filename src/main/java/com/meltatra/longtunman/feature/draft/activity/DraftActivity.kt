/*
 * Hosts a DraftFilterFragment for the page id carried in the launching intent. setupContent
 * inflates the binding, installs the toolbar, and adds the fragment only on a fresh start, because
 * after recreation the fragment manager restores it. selectPostType forwards to whatever fragment
 * fills the container.
 */
package com.meltatra.longtunman.feature.draft.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.meltatra.longtunman.R
import com.meltatra.longtunman.manager.data.BditSeriesManager
import app.binding.DraftActivityBinding
import app.draft2.DraftFilterFragment
import app.post.PostType

class DraftActivity : DraftActivityBase() {

    companion object {
        private const val DRAFT_ARG_PAGE_ID = "DRAFT_ARG_PAGE_ID"

        /**
         * Launch through this so the extra exists; pageId reads it with a non-null assertion on
         * extras.
         */
        fun createIntent(context: Context, pageId: String) =
            Intent(context, DraftActivity::class.java).apply {
                putExtra(DRAFT_ARG_PAGE_ID, pageId)
            }
    }

    lateinit var bditSeriesManager: BditSeriesManager

    private lateinit var binding: DraftActivityBinding
    override var screenName: String? = null

    /**
     * Null when the container is empty or holds another fragment type, so selectPostType then does
     * nothing.
     */
    private val draftFragment: DraftFilterFragment?
        get() = supportFragmentManager
            .findFragmentById(R.id.fragmentContainer) as? DraftFilterFragment

    private val pageId: String?
        get() = intent.extras!!.getString(DRAFT_ARG_PAGE_ID)

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            title = getString(R.string.article_preview_draft__title)
        }
    }

    private fun showDraftFragment() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, DraftFilterFragment.newInstance(pageId!!))
            .commit()
    }


    override fun getContentRootView(): View = binding.fragmentContainer

    override fun setupContent(savedInstanceState: Bundle?) {
        // Being lateinit, binding must be set here before setupToolbar or getContentRootView use
        // it.
        binding = DraftActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()

        if (savedInstanceState == null) {
            showDraftFragment()
        }
    }

    fun selectPostType(postType: PostType) {
        draftFragment?.selectPostType(postType)
    }
}
