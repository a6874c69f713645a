/*
 * Hosts the boost creation fragment and returns the action it creates to the caller through
 * ResultContract. The caller's extras go in through buildIntent and on to the fragment. When the
 * fragment asks for packages, BusinessListActivity is launched, and a chosen business id is stored
 * and exposed as actionFlow. onBoostCreated packs the action under a fixed key, sets RESULT_OK and
 * finishes, and parseResult reads that same key.
 */
package com.meltatra.longtunman.feature.sponsor.selectAction.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.commit
import app.hilt.fragment4.BoostCreateFragment
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.sponsor.business.list.activity.BusinessListActivity
import com.meltatra.longtunman.feature.sponsor.selectAction.action.BoostActionData
import app.binding.BoostBinding
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import util.getParcelableCompat

class BoostSelectActionActivity : BoostSelectActionBaseActivity(), BoostCreateFragment.Host {
    companion object {
        fun buildIntent(
            context: Context,
            bundle: Bundle,
        ) = Intent(context, BoostSelectActionActivity::class.java).apply {
            putExtras(bundle)
        }
    }

    sealed class Result {
        data class Success(
            val boostActionData: BoostActionData?,
        ) : Result()

        data object Cancel : Result()
    }

    /**
     * createIntent returns the given intent unchanged; buildIntent produces one that targets this
     * activity.
     */
    class ResultContract : ActivityResultContract<Intent, Result>() {
        override fun createIntent(
            context: Context,
            input: Intent,
        ): Intent = input

        override fun parseResult(
            resultCode: Int,
            result: Intent?,
        ): Result {
            // The extra is read before the code is checked; any code other than RESULT_OK gives
            // Cancel, and Success carries null if the extra is missing.
            val resultData = result?.extras?.getParcelableCompat("IN_EX_BOOST_ACTION_DATA", BoostActionData::class.java)
            return if (resultCode == Activity.RESULT_OK) Result.Success(resultData) else Result.Cancel
        }
    }

    /**
     * Stays null until the business list returns Success; a Cancel keeps the previous selection.
     */
    private val selectedBusinessId = MutableStateFlow<String?>(null)

    override val actionFlow: StateFlow<String?> = selectedBusinessId.asStateFlow()

    private val resultLauncher =
        registerForActivityResult(BusinessListActivity.BusinessListResultContract()) { result ->
            when (result) {
                is BusinessListActivity.BusinessListResult.Success -> {
                    selectedBusinessId.update { result.businessId }
                }

                BusinessListActivity.BusinessListResult.Cancel -> {}
            }
        }

    override fun showPackages(availableBusinessList: List<String>) {
        // actionFlow.value is null until a business has been selected; an empty id then marks none as current.
        resultLauncher.launch(
            BusinessListActivity.newIntent(
                context = this,
                currentBusinessId = actionFlow.value.orEmpty(),
                availableBusinessIdList = availableBusinessList.toTypedArray(),
                false,
            ),
        )
    }

    override fun onBoostCreated(
        articleId: String,
        boostAction: BoostActionData,
    ) {
        val intent =
            Intent().apply {
                // This key must match the one parseResult reads, or the caller receives Success
                // with null.
                putExtra("IN_EX_BOOST_ACTION_DATA", boostAction)
            }
        // The result is set before finish so that it is delivered with RESULT_OK.
        setResult(RESULT_OK, intent)
        finish()
    }

    private var currentScreenName: String? = null

    override val screenName: String? get() = currentScreenName

    private lateinit var binding: BoostBinding

    /**
     * binding is assigned first because setupToolbar reads the toolbar from it.
     */
    override fun setupContent(savedInstanceState: Bundle?) {
        binding = BoostBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()

        // On recreation the fragment manager restores the existing fragment, so adding it only on
        // first creation avoids replacing it with a fresh instance.
        if (savedInstanceState == null) {
            addBoostFragment()
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar.toolbarView)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }

    /**
     * Has no effect until setupToolbar has installed the action bar.
     */
    override fun setTitle(title: String) {
        supportActionBar?.title = title
    }

    private fun addBoostFragment() {
        supportFragmentManager.commit {
            replace(R.id.fragmentContainer, BoostCreateFragment.newInstance(intent.extras))
        }
    }
}
