/*
 * Opens a page's category editor: createIntent packs a page id and an array of category ids into
 * extras. setupContent inflates the layout, sets up the toolbar and reads the page id. Only on
 * first creation does it put a PageCategoryFragment, built from both extras, into the container.
 */
package com.meltatra.longtunman.feature.category.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.meltatra.longtunman.R
import app.page.transfer.PageCategoryFragment
import app.binding.PageCategoryEditBinding

class PageCategoryEditActivity : PageCategoryEditBaseActivity() {
    companion object {
        fun createIntent(
            context: Context,
            pageId: String,
            categoryIdList: Array<String>
        ): Intent {
            return Intent(
                    context,
                    PageCategoryEditActivity::class.java
            ).apply {
                // setupContent and showFragment read these same keys back, so renaming one side
                // alone breaks the hand-off.
                putExtra("PAGE_CATEGORY_EDIT_PAGE_ID", pageId)
                putExtra("PAGE_CATEGORY_EDIT_ID_LIST", categoryIdList)
            }
        }
    }

    private lateinit var binding: PageCategoryEditBinding
    /**
     * Nothing here assigns it, so screenName stays null.
     */
    private var screenNameValue: String? = null

    private lateinit var pageId: String

    override val screenName: String? get() {
        return screenNameValue
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        binding = PageCategoryEditBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()

        // The !! throws if the activity starts without this extra, for example when it is not
        // launched through createIntent.
        pageId = intent.getStringExtra("PAGE_CATEGORY_EDIT_PAGE_ID")!!

        // The fragment manager restores the fragment on recreation
        if (savedInstanceState == null) {
            showFragment()
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar.toolbar)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            title = getString(R.string.page_create__title_category)
        }
    }

    private fun showFragment() {
        // A missing extra is passed on to the fragment as null.
        val categoryIdList: Array<String>? =
            intent.getStringArrayExtra("PAGE_CATEGORY_EDIT_ID_LIST")

        supportFragmentManager.beginTransaction().apply {
            replace(
                    R.id.fragmentContainer,
                    PageCategoryFragment.create(pageId, categoryIdList)
            )
            commit()
        }
    }

}
