/*
 * Hosts the boost option selection fragment under a toolbar and turns its callbacks into
 * navigation. The companion builders pack arguments with
 * BoostOptionSelectionFragment.buildArguments. If there is no current business, they route through
 * business preparation first. A business picked in the business list is pushed into a state flow
 * that is exposed as pageActionFlow. When the fragment reports a purchase id, the activity either
 * opens the detail screen or returns the id for ResultContract to parse, and then it finishes.
 */
package com.meltatra.longtunman.feature.sponsor.boost.boost.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import app.injection2.ApplicationHolder
import boost.option.BoostOptionSelectionFragment
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.sponsor.boost.detail.activity.SolteBexActivity
import com.meltatra.longtunman.feature.sponsor.business.list.activity.BusinessListActivity
import com.meltatra.longtunman.feature.sponsor.prepareBusiness.activity.BusinessPrepareActivity
import dagger.hilt.android.AndroidEntryPoint
import app.binding.BoostBinding
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.screen.AnimationConfig
import app.screen.startActivityWithAnimations
import app.sponsor.boost3.SolviZa

@AndroidEntryPoint
internal class BoostActivity :
	HiltBoostActivity(),
	BoostOptionSelectionFragment.Callbacks {

	/**
	 * This is never assigned, so screenName always yields null.
	 */
	private val boostScreenName: String? = null

	private lateinit var binding: BoostBinding

	/**
	 * Starts null and is written only by businessListLauncher when a business is picked.
	 */
	private val selectedBusinessState = MutableStateFlow<String?>(null)
	override val pageActionFlow: StateFlow<String?> = selectedBusinessState.asStateFlow()

	override val screenName: String? get() = boostScreenName

	/**
	 * Registered as a property initializer because registerForActivityResult must run before the
	 * activity starts. A Cancel result leaves the current selection unchanged.
	 */
	private val businessListLauncher =
		registerForActivityResult(BusinessListActivity.BusinessListResultContract()) { result ->
				when (result) {
					is BusinessListActivity.BusinessListResult.Success -> {
						selectedBusinessState.value = result.businessId
					}
					BusinessListActivity.BusinessListResult.Cancel -> {
						// User cancelled
					}
				}
			}

	override fun setTitle(title: String) {
		supportActionBar?.title = title
	}

	override fun setupContent(savedInstanceState: Bundle?) {
		binding = BoostBinding.inflate(layoutInflater)
		setContentView(binding.root)
		setupToolbar()

		// After recreation the fragment manager restores the existing fragment. Replacing it again
		// would discard that fragment's state.
		if (savedInstanceState == null) {
			addFragment()
		}
	}

	override fun onSelectedBusinessChanged(sponsorPurchaseId: String) {
		// callingActivity is non-null only when this screen was started for a result, such as
		// through ResultContract. Otherwise it opens the detail screen with the coupon dialog.
		if (callingActivity == null) {
			startActivityWithAnimations(
				SolteBexActivity.newIntent(
					this,
					sponsorPurchaseId,
					showCouponDialog = true,
				),
				AnimationConfig.CLOSE_BOTTOM,
			)
		} else {
			val result = Intent().apply {
				// This key must match the one read in ResultContract.parseResult.
				putExtra("SPONSOR_BOOST__SPONSOR_PURCHASE_ID", sponsorPurchaseId)
			}
			setResult(RESULT_OK, result)
		}
		// Finishes in both branches, so the activity leaves the stack once a purchase id is
		// chosen.
		finish()
	}

	override fun showBusinessList(businessId: String?, availableBusinessList: Array<String>) {
		// A null businessId is sent as an empty string. The list opens with isSelectable set to
		// false.
		businessListLauncher.launch(
			BusinessListActivity.newIntent(
				context = this,
				currentBusinessId = businessId.orEmpty(),
				availableBusinessIdList = availableBusinessList,
				isSelectable = false,
			),
		)
	}

	private fun setupToolbar() {
		setSupportActionBar(binding.toolbar.toolbar)
		supportActionBar?.apply {
			setDisplayHomeAsUpEnabled(true)
			setHomeButtonEnabled(true)
		}
	}

	private fun addFragment() {
		supportFragmentManager.beginTransaction().apply {
			replace(
				R.id.fragmentContainer,
				BoostOptionSelectionFragment.newInstance(intent.extras),
			)
			commit()
		}
	}

	sealed class Outcome {
		data class Success(val sponsorPurchaseId: String) : Outcome()
		data object Cancel : Outcome()
	}

	/**
	 * createIntent returns its input unchanged, so callers should pass an intent from a companion
	 * builder. That intent may point at business preparation rather than this activity.
	 */
	class ResultContract : ActivityResultContract<Intent, Outcome>() {
		override fun createIntent(context: Context, input: Intent): Intent {
			return input
		}

		override fun parseResult(resultCode: Int, intent: Intent?): Outcome {
			// A missing extra becomes an empty string. Any code other than RESULT_OK, such as
			// RESULT_CANCELED, yields Cancel whatever the extras hold.
			val sponsorPurchaseId = intent?.getStringExtra("SPONSOR_BOOST__SPONSOR_PURCHASE_ID").orEmpty()
			return when (resultCode) {
				Activity.RESULT_OK -> Outcome.Success(sponsorPurchaseId)
				else -> Outcome.Cancel
			}
		}
	}

	companion object {
		/**
		 * Passes the article id and the caller's objective, with no purchase id.
		 */
		fun articleBoostIntent(
			context: Context,
			articleId: String,
			pageId: String,
			businessId: String? = null,
			isEdit: Boolean,
			solviZa: SolviZa,
		): Intent = resolveIntent(
			context = context,
			extras = BoostOptionSelectionFragment.buildArguments(
				null,
				articleId,
				pageId,
				businessId,
				false,
				true,
				isEdit,
				solviZa,
				null,
			),
		)

		/**
		 * The objective is fixed to BOOST_FOLLOWERS and no article id is passed.
		 */
		fun followerBoostIntent(
			context: Context,
			pageId: String,
			businessId: String? = null,
			isEdit: Boolean,
		): Intent = resolveIntent(
			context = context,
			extras = BoostOptionSelectionFragment.buildArguments(
				null,
				null,
				pageId,
				businessId,
				true,
				true,
				isEdit,
				SolviZa.BOOST_FOLLOWERS,
				null,
			),
		)

		/**
		 * Used for an existing purchase, so it passes sponsorPurchaseId with a null objective.
		 */
		fun editBoostIntent(
			context: Context,
			sponsorPurchaseId: String,
			articleId: String,
			pageId: String,
			businessId: String,
		): Intent = resolveIntent(
			context = context,
			extras = BoostOptionSelectionFragment.buildArguments(
				sponsorPurchaseId,
				articleId,
				pageId,
				businessId,
				false,
				false,
				false,
				null,
				null,
			),
		)

		/**
		 * Like editBoostIntent but without an article id.
		 */
		fun businessBoostIntent(
			context: Context,
			sponsorPurchaseId: String,
			pageId: String,
			businessId: String,
		): Intent = resolveIntent(
			context = context,
			extras = BoostOptionSelectionFragment.buildArguments(
				sponsorPurchaseId,
				null,
				pageId,
				businessId,
				true,
				false,
				false,
				null,
				null,
			),
		)

		// Without a prepared business, the user is sent through business preparation first
		private fun resolveIntent(context: Context, extras: Bundle): Intent {
			if (ApplicationHolder.getApplication().currentUserProvider.currentBusiness == null) {
				// The boost extras travel inside the preparation intent, together with the BOOST
				// ordinal as its target.
				return BusinessPrepareActivity.newIntent(
					context = context,
					bundle = extras,
					target = BusinessPrepareActivity.PrepareTarget.BOOST.ordinal,
				)
			}

			return Intent(context, BoostActivity::class.java).apply {
				putExtras(extras)
			}
		}
	}
}
