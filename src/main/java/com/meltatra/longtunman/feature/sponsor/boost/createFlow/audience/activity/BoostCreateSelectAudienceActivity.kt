/*
 * Hosts the audience-selection fragment of the boost creation flow and hands the chosen audience
 * back to the caller. newIntent stores the input data under the same extra key that
 * showSelectAudienceFragment reads when it builds the fragment. When the save item is pressed, the
 * handler registered in registerOptionsHandler reads the fragment's selected data, sets it as an
 * OK result and finishes the activity. SelectAudienceContract then turns that result back into
 * Success or Cancel for the launching screen.
 */
package com.meltatra.longtunman.feature.sponsor.boost.createFlow.audience.activity

import android.app.Activity
import app.screen.BaseActivity.OptionsItemHandler
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContract
import app.boost.audience.BoostCreateSelectAudienceFragment
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.sponsor.boost.createFlow.audience.viewModel.BoostCreateSelectAudienceViewModel
import app.binding.ActivityBaseContainerBinding
import util.getParcelableExtraCompat

class BoostCreateSelectAudienceActivity : HiltBoostCreateSelectAudienceActivity() {
    override var screenName: String? = null

    private lateinit var binding: ActivityBaseContainerBinding

    private var saveMenuItem: MenuItem? = null


    override fun setupContent(savedInstanceState: Bundle?) {
        binding = ActivityBaseContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()

        // The fragment is added only on first creation; after recreation the fragment manager
        // restores it, so adding it again would stack a second instance.
        if (savedInstanceState == null) {
            showSelectAudienceFragment()
        }
    }

    override fun registerOptionsHandler(optionsItemHandlerChain: OptionsItemHandler) {
        // The handler is added to the shared chain; handleSaveItem returns false for every other
        // item, so those items are left for other handlers.
        optionsItemHandlerChain.addHandler { item -> handleSaveItem(this, item) }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_save, menu)

        saveMenuItem = menu.findItem(R.id.action_save)

        return true
    }

    private fun setupToolbar() {
        val toolbar = this.binding.includeToolbar.toolbar
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            title = resources.getString(R.string.sponsor__boost_audience_title)
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }
    }

    private fun showSelectAudienceFragment() {
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()

        // This may be null, since newIntent accepts a null input and stores it as given.
        val inData = intent.getParcelableExtraCompat(
            "IN_EX_DATA",
            BoostCreateSelectAudienceViewModel.Data::class.java
        )

        fragmentTransaction.replace(
            R.id.fragmentContainer,
            BoostCreateSelectAudienceFragment.newInstance(inData)
        )
        fragmentTransaction.commit()
    }

    companion object {
        fun newIntent(
            context: Context,
            inData: BoostCreateSelectAudienceViewModel.Data?
        ): Intent {
            return Intent(context, BoostCreateSelectAudienceActivity::class.java)
                .apply {
                    putExtra("IN_EX_DATA", inData)
                }
        }

        private fun handleSaveItem(activity: BoostCreateSelectAudienceActivity, item: MenuItem?): Boolean {
            if (item?.itemId == R.id.action_save) {
                val fragment = activity.supportFragmentManager
                    .findFragmentById(R.id.fragmentContainer)
                // If the container holds any other fragment, the click is still consumed, but no
                // result is set and the activity stays open.
                if (fragment is BoostCreateSelectAudienceFragment) {
                    val intent = Intent().apply {
                        putExtra(
                            "OUT_EX_DATA",
                            fragment.getSelectedData()
                        )
                    }
                    activity.setResult(Activity.RESULT_OK, intent)
                    activity.finish()
                }
                return true
            }

            return false
        }
    }

    sealed class Result {
        data class Success(val data: BoostCreateSelectAudienceViewModel.Data) : Result()
        data object Cancel : Result()
    }

    class SelectAudienceContract :
        ActivityResultContract<Intent, Result>() {

        /**
         * The caller's intent is returned unchanged, so the intent must come from newIntent for
         * the fragment to receive its input data.
         */
        override fun createIntent(context: Context, input: Intent): Intent {
            return input
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Result {
            // An OK result without OUT_EX_DATA maps to Cancel, and so does every non-OK code, such
            // as the RESULT_CANCELED that a back press leaves.
            return if (resultCode == Activity.RESULT_OK) {
                val outData = intent?.getParcelableExtraCompat(
                    "OUT_EX_DATA",
                    BoostCreateSelectAudienceViewModel.Data::class.java
                )
                if (outData != null) {
                    Result.Success(outData)
                } else {
                    Result.Cancel
                }
            } else {
                Result.Cancel
            }
        }

    }
}
