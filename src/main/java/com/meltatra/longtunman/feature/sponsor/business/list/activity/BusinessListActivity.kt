/*
 * Hosts a business-account list fragment and turns its callbacks into an activity result. Callers
 * build the launch intent with newIntent, which packs the fragment's arguments into one bundle
 * extra; showBusinessListFragment reads that bundle back and passes it to the fragment. When the
 * fragment reports a choice or a cancel, the activity sets RESULT_OK with the chosen ID or
 * RESULT_CANCELED and finishes. BusinessListResultContract then maps those codes back into a
 * BusinessListResult for the caller.
 */
package com.meltatra.longtunman.feature.sponsor.business.list.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import app.business.account.BusinessAccountFragment
import com.meltatra.longtunman.R
import app.binding.BusinessListBinding

// Business List Activity
class BusinessListActivity : BusinessListBaseActivity(), BusinessAccountFragment.Listener {
    companion object {
        fun newIntent(
            context: Context,
            currentBusinessId: String,
            availableBusinessIdList: Array<String>,
            isSelectable: Boolean
        ): Intent {
            // The extra key must match the one read in showBusinessListFragment, or the bundle
            // read there comes back null.
            return Intent(context, BusinessListActivity::class.java).apply {
                putExtra(
                    "IN_EX_BUSINESS_LIST_FRAGMENT_BUNDLE",
                    BusinessAccountFragment.createArguments(
                        currentBusinessId,
                        availableBusinessIdList,
                        isSelectable
                    )
                )
            }
        }
    }

    private lateinit var binding: BusinessListBinding

    override val screenName: String? = null

    override fun setupContent(savedInstanceState: Bundle?) {
        binding = BusinessListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()

        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores the previous fragment and replacing it would drop its state.
        if (savedInstanceState == null) {
            showBusinessListFragment()
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.includeToolbar.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            title = getString(R.string.business__accounts_title)
        }
    }

    private fun showBusinessListFragment() {
        val fragmentArguments = intent.getBundleExtra("IN_EX_BUSINESS_LIST_FRAGMENT_BUNDLE")
        val fragment = BusinessAccountFragment.newInstance(fragmentArguments)

        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, fragment)
            .commit()
    }

    /**
     * BusinessAccountFragment.Listener
     */
    override fun onCreateCancelled() {
        // No data intent is sent on cancel, and parseResult does not need one for the Cancel case.
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    /**
     * Titles the fragment sets go to the action bar; if no action bar is set, the call does
     * nothing.
     */
    override fun setTitle(title: String) {
        supportActionBar?.apply {
            this.title = title
        }
    }

    override fun onBusinessSelected(newBusinessId: String) {
        val intent = Intent().apply {
            // This key must match the one parseResult reads, or the caller receives a Success with
            // an empty ID.
            putExtra("RESULT_BUSINESS_LIST_IN_EX_BUSINESS_ID", newBusinessId)
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    sealed class BusinessListResult {
        data class Success(val businessId: String) : BusinessListResult()
        data object Cancel : BusinessListResult()
    }

    class BusinessListResultContract : ActivityResultContract<Intent, BusinessListResult>() {
        /**
         * The input is passed through unchanged, so callers launch the contract with an intent
         * built by newIntent.
         */
        override fun createIntent(context: Context, input: Intent): Intent = input

        override fun parseResult(resultCode: Int, intent: Intent?): BusinessListResult {
            return when (resultCode) {
                // Any code other than RESULT_OK, including the RESULT_CANCELED a back press leaves
                // by default, becomes Cancel.
                RESULT_OK -> {
                    val businessId =
                        intent?.getStringExtra("RESULT_BUSINESS_LIST_IN_EX_BUSINESS_ID") ?: ""
                    BusinessListResult.Success(businessId)
                }
                else -> BusinessListResult.Cancel
            }
        }
    }
}
