/*
 * Shows a category fragment under a toolbar that holds a search field, and filters the fragment as
 * the user types. Each text change toggles the clear button and sends the current text to the
 * fragment as a keyword. The clear button empties the field, and that runs the same watcher again.
 * The nested contract turns the activity result into Success or Cancel. The companion intent
 * carries a screen-name prefix that is passed to the fragment.
 */
package com.meltatra.longtunman.feature.locationSelectCategory.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.contract.ActivityResultContract
import category.CategoryFragment
import com.meltatra.longtunman.R
import app.binding.ActivityLocationCategoryBinding
import app.analytics5.setDebouncedClickListener

class LocationSelectCategoryActivity : LocationSelectCategoryBaseActivity() {

    private lateinit var binding: ActivityLocationCategoryBinding
    override val screenName: String? = null

    override fun setupContent(savedInstanceState: Bundle?) {
        binding = ActivityLocationCategoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
        if (savedInstanceState == null) {
            addCategoryFragment()
        }
        // The fragment is looked up on each change instead of being kept in a field, so a fragment
        // the manager restored after recreation is still reached.
        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // Blank text includes whitespace only: "  " hides the button, but "  " is still
                // sent to the fragment unchanged.
                binding.btnClear.visibility = if (editable.isNullOrBlank()) View.GONE else View.VISIBLE
                val fragment = supportFragmentManager.findFragmentById(R.id.fragmentContainer)
                if (fragment is CategoryFragment) {
                    // A null editable is sent as an empty keyword.
                    fragment.applyKeyword(editable?.toString().orEmpty())
                }
            }
        })
        // Setting "" fires afterTextChanged, which hides the button and sends an empty keyword to
        // the fragment.
        binding.btnClear.setDebouncedClickListener({ null }) {
            binding.edtSearch.setText("")
        }
    }

    private fun addCategoryFragment() {
        // A missing extra becomes an empty prefix.
        val prefixScreenName = intent.getStringExtra("IN_EX_PREFIX_SCREEN_NAME").orEmpty()
        val fragment = CategoryFragment.newInstance(prefixScreenName)
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, fragment)
            .commit()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.includeToolbar.toolbarView)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            title = getString(R.string.location_create__type_title)
        }
    }

    /**
     * createIntent returns the caller's intent unchanged, so the caller must set any extras the
     * activity reads, for example by building the intent with the companion createIntent.
     */
    class SelectCategoryContract : ActivityResultContract<Intent, SelectCategoryResult>() {

        override fun createIntent(context: Context, input: Intent): Intent {
            return input
        }

        /**
         * Every result code other than RESULT_OK maps to Cancel. With RESULT_OK, missing extras or
         * a null intent give empty strings, for example Success(id = "", name = "").
         */
        override fun parseResult(resultCode: Int, intent: Intent?): SelectCategoryResult {
            return if (resultCode == Activity.RESULT_OK) {
                SelectCategoryResult.Success(
                    id = intent?.getStringExtra("CATEGORY_ID").orEmpty(),
                    name = intent?.getStringExtra("CATEGORY_NAME").orEmpty(),
                )
            } else {
                SelectCategoryResult.Cancel
            }
        }
    }

    sealed class SelectCategoryResult {
        data class Success(
            val id: String,
            val name: String,
        ) : SelectCategoryResult()

        object Cancel : SelectCategoryResult()
    }

    companion object {
        /**
         * The screen name is stored under the same key that addCategoryFragment reads.
         */
        fun createIntent(context: Context, screenName: String): Intent {
            val intent = Intent(context, LocationSelectCategoryActivity::class.java)
            intent.putExtra("IN_EX_PREFIX_SCREEN_NAME", screenName)
            return intent
        }
    }
}
