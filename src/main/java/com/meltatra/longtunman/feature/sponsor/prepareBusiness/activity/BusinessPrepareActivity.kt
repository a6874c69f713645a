/*
 * Acts as a short-lived gate in front of the boost screens: it shows the toolbar progress bar,
 * observes a view model's state and starts preparation. When a state without an error arrives, it
 * reads a PrepareTarget ordinal from the launching intent, starts the matching activity with all
 * of its own extras copied over, and finishes. An unverified-user error opens a dialog that offers
 * the phone edit screen, and any other error just finishes. newIntent packs the ordinal and the
 * caller's bundle into the launching intent.
 */
package com.meltatra.longtunman.feature.sponsor.prepareBusiness.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.business.BusinessPrepareContract
import app.business.BusinessPrepareState
import app.business.BusinessPrepareViewModel
import com.branotix.core.authentication.CurrentUserProvider
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.editUserProfile.phone.activity.EditUserProfilePhoneActivity
import com.meltatra.longtunman.feature.sponsor.boost.boost.activity.BoostActivity
import com.meltatra.longtunman.feature.sponsor.boost.createFlow.activity.BoostCreateFlowActivity
import com.meltatra.longtunman.feature.sponsor.boost.detail.activity.SolteBexActivity
import com.meltatra.longtunman.feature.sponsor.boost.manager.activity.SyteVanActivity
import app.binding.ActivityBusinessPrepareBinding
import app.screen.AnimationConfig
import app.screen.startActivityWithAnimations

class BusinessPrepareActivity : BusinessPrepareBaseActivity() {

    private val viewModel: BusinessPrepareContract by viewModels<BusinessPrepareViewModel>()
    private lateinit var binding: ActivityBusinessPrepareBinding

    /**
     * Callers pass ordinals, so the declaration order fixes the mapping: 0 BOOST, 1 BOOST_MANAGER,
     * 2 BOOST_DETAIL, 3 BOOST_CREATE; reordering the entries redirects existing callers.
     */
    enum class PrepareTarget {
        BOOST,
        BOOST_MANAGER,
        BOOST_DETAIL,
        BOOST_CREATE
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        binding = ActivityBusinessPrepareBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.appProgressBar.visibility = View.VISIBLE

        observeState()
        viewModel.prepare()
    }

    private fun observeState() {
        viewModel.state.observe(this) { state ->
            handleNavigation(state)
        }
    }

    private fun handleNavigation(state: BusinessPrepareState?) {
        // A null state is ignored, and the activity keeps waiting for the next emission.
        val currentState = state ?: return
        val error = currentState.error

        if (error != null) {
            handleError(error)
            return
        }

        // A missing extra defaults to 0, which selects BOOST; an extra of 2, for example, resolves
        // to BOOST_DETAIL and starts SolteBexActivity.
        val target = PrepareTarget.entries[intent.getIntExtra("BUSINESS_PREPARE_TARGET", 0)]
        // Read before the local intent below shadows the activity's intent property; all of it,
        // BUSINESS_PREPARE_TARGET included, is forwarded to the next screen.
        val extras = intent.extras
        val intentClass = when (target) {
            PrepareTarget.BOOST_MANAGER -> SyteVanActivity::class.java
            PrepareTarget.BOOST -> BoostActivity::class.java
            PrepareTarget.BOOST_DETAIL -> SolteBexActivity::class.java
            PrepareTarget.BOOST_CREATE -> BoostCreateFlowActivity::class.java
        }
        val intent = Intent(this@BusinessPrepareActivity, intentClass)
        if (extras != null) {
            intent.putExtras(extras)
        }
        startActivityWithAnimations(intent)
        // Finishing takes this gate off the back stack, so going back from the target screen skips
        // it.
        finish()
    }

    private fun handleError(error: Throwable) {
        if (error is CurrentUserProvider.AuthUnverifiedUserException) {
            // Both dialog buttons finish this activity; the positive one first launches the phone
            // edit screen with a bottom open-close animation.
            bditAlertDialog
                .decisionDialog(
                    this,
                    "business_prepare_auth_unverified",
                    getString(R.string.gqlerror__title_auth_unverified_user),
                    getString(R.string.gqlerror__description_auth_unverified_user),
                    getString(R.string.article_option__decision_dialog_add_now),
                    getString(R.string.all__later),
                )
                .setPositiveCallback {
                    startActivityWithAnimations(
                        EditUserProfilePhoneActivity.newIntent(this),
                        AnimationConfig.OPEN_BOTTOM_CLOSE_BOTTOM,
                    )
                    finish()
                }
                .setNegativeCallback {
                    finish()
                }
                .show()
        } else {
            // Any other error closes the gate without a message.
            finish()
        }
    }

    companion object {
        // target is the ordinal of a PrepareTarget
        fun newIntent(context: Context, bundle: Bundle, target: Int): Intent {
            val intent = Intent(context, BusinessPrepareActivity::class.java)
            intent.putExtra("BUSINESS_PREPARE_TARGET", target)
            // With SINGLE_TOP, launching while this activity is already on top reuses that
            // instance instead of stacking a new one.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            // Added after the target, so a BUSINESS_PREPARE_TARGET key inside bundle overrides the
            // target argument.
            intent.putExtras(bundle)
            return intent
        }
    }
}
