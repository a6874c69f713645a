/*
 * Lets the user edit a page's website. The page id comes from the launching intent, the current
 * website is fetched and put into the text field, and the Save menu item sends the field text
 * through currentPageSaveProfileWebRepository. setupContent must run first, because it inflates
 * binding and gives the repository the page id that every later save uses. A successful save
 * closes the screen, and a failed one shows the error and lets the user try again.
 */
package com.meltatra.longtunman.feature.pageSetting.web.activity

import android.content.Context
import app.screen.BaseActivity.OptionsItemHandler
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.lifecycle.lifecycleScope
import app.binding.EditPageWebBinding
import com.meltatra.longtunman.R
import app.error.ErrorMapper
import app.feed12.PageFragment
import app.graphql4.GraphqlClient
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.awaitFirst
import app.photo.data2.PhotoRepository

class EditPageWebActivity : EditPageWebBaseActivity() {
    private var _name: String = "page_setting:profile:website"

    override val screenName: String
        get() = _name

    private lateinit var binding: EditPageWebBinding
    private var saveMenuItem: MenuItem? = null

    @Inject
    lateinit var currentPageSaveProfileWebRepository: PhotoRepository

    override fun setupContent(savedInstanceState: Bundle?) {
        binding = EditPageWebBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupActionBar()
        // Set before any save so that loadPhoto below runs against this page id.
        currentPageSaveProfileWebRepository.setPageId(readPageId())

        // Launched in lifecycleScope, so the fetch is cancelled if the screen is destroyed first.
        lifecycleScope.launch { fetchPage(readPageId()) }
    }

    override fun registerOptionsHandler(optionsItemHandlerChain: OptionsItemHandler) {
        // Added to the base class's handler chain; the handler returns false for any item other
        // than action_next.
        optionsItemHandlerChain.addHandler { item -> handleSaveClick(item) }
    }

    companion object IntentFactory {
        const val IN_EX_PAGE_ID = "IN_EX_PAGE_ID"

        fun createIntent(
            context: Context,
            pageId: String
        ): Intent = Intent(context, EditPageWebActivity::class.java).apply {
            putExtra(IN_EX_PAGE_ID, pageId)
        }
    }

    private suspend fun fetchPage(pageId: String) {

        // Read with the default fetch policy, not the cache first, so the form starts from the saved
        // website; a failure shows the error dialog.
        runCatching { userManager.getPage(pageId, forceRefresh = true).awaitFirst() }.fold(
            { bindPageWebsite(page = it) },
            { bditErrorDialog.handleError(this, ErrorMapper.toErrorInfo(it)) }
        )
    }

    /**
     * Throws if the intent lacks IN_EX_PAGE_ID, so callers must build it with createIntent.
     */
    private fun readPageId(): String = intent.extras?.getString(IN_EX_PAGE_ID)!!

    private fun handleSaveClick(item: MenuItem?): Boolean {
        if (item?.itemId == R.id.action_next) {

            lifecycleScope.launch {

                // Disabled while the save runs so repeated taps cannot start a second save; only
                // the failure branch turns it back on.
                saveMenuItem?.isEnabled = false

                val website = binding.webEdit.printableText

                when (val result = currentPageSaveProfileWebRepository.loadPhoto(website)) {
                    is GraphqlClient.Result.Failure -> {
                        saveMenuItem?.isEnabled = true
                        bditErrorDialog.handleError(
                            this@EditPageWebActivity,
                            result.error
                        )
                    }
                    is GraphqlClient.Result.Success<*> ->
                        finish()
                }
            }

            // Returns true at once, before the launched save finishes, to mark the click as
            // handled.
            return true
        }

        return false
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_next, menu)
        saveMenuItem = menu.findItem(R.id.action_next)?.also {
            it.title = getString(R.string.all__save)
        }
        // Re-enabled each time the menu is created.
        saveMenuItem?.isEnabled = true
        return true
    }

    private fun setupActionBar() {
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.apply {
            this@EditPageWebActivity.title = getString(R.string.edit_page__page_website)
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }
    }

    private fun bindPageWebsite(page: PageFragment) {
        val website = page.profile?.pageProfileFragment?.website

        // A missing profile or website leaves the field as it is.
        if (website != null) {
            binding.webEdit.setText(website)
        }
    }
}
