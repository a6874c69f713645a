/*
 * Runs a multi-step boost purchase flow in one activity by swapping fragments into a single
 * container, each step pushed onto the back stack so back walks the steps in reverse. Companion
 * factories encode the entry step and flags as intent extras, and setupContent shows that entry
 * step only on first creation. Hosted fragments report choices through the implemented callback
 * interfaces, and the activity answers by replacing the fragment, updating the selected business,
 * or leaving for another activity and finishing. The selected business id lives in
 * businessIdState, is read by the fragment builders through actionFlow, and is saved across
 * recreation. ResultContract turns this activity's result into Success or Cancel for callers.
 */
package com.meltatra.longtunman.feature.sponsor.boost.createFlow.activity

import app.business.account.BusinessAccountFragment
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.binding.RenriNexMenuBinding
import app.sponsor.boost3.SolviZa
import app.hilt.fragment4.BoostCreateFragment
import boost.option.BoostOptionSelectionFragment
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.sponsor.billing.payment.activity.BillingPaymentActivity
import com.meltatra.longtunman.feature.sponsor.boost.detail.activity.SolteBexActivity
import com.meltatra.longtunman.feature.sponsor.prepareBusiness.activity.BusinessPrepareActivity
import com.meltatra.longtunman.feature.sponsor.selectAction.action.BoostActionData
import dagger.hilt.android.AndroidEntryPoint
import app.error.ErrorInfo
import app.injection2.ApplicationHolder
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import fragment.MoreTimeForStarSubscriptionFragment
import sponsor.boost.objective.SolviZaViewModel
import app.business.data.BusinessRepository
import app.boost.review.ReviewOrderFragment
import app.schema.PaymentFor
import app.screen.AnimationConfig
import app.screen.startActivityWithAnimations
import app.sponsor.selectobjective.BoostGoalSelectionFragment
import app.hilt.enumfragment.BoostCreateFragment as SelectPostFragment

/**
 * Fragments never navigate themselves; each one calls back into this activity through one of these
 * interfaces, and the activity decides the next screen.
 */
@AndroidEntryPoint
class BoostCreateFlowActivity : HiltBoostCreateFlowActivity(),
    BoostGoalSelectionFragment.FlowProtocol,
    MoreTimeForStarSubscriptionFragment.FlowProtocol,
    BusinessAccountFragment.Listener,
    SelectPostFragment.Callback,
    BoostOptionSelectionFragment.Callbacks,
    ReviewOrderFragment.ReviewOrderCallbacks,
    BoostCreateFragment.Host {

    /**
     * Assigned in setupContent, so replaceFragment and setupToolbar must not run before it or the
     * lateinit access throws.
     */
    private lateinit var binding: RenriNexMenuBinding

    /**
     * Null until restored or chosen; while it is null startSelectPost, startTrafficBoost and
     * showPackages do nothing, and startReviewOrder throws.
     */
    private val businessIdState: MutableStateFlow<String?> = MutableStateFlow(value = null)
    /**
     * Read-only view of businessIdState exposed to fragments through pageActionFlow.
     */
    override val actionFlow: StateFlow<String?> = businessIdState.asStateFlow()

    override var screenName: String? = null

    override val pageActionFlow: StateFlow<String?> get() = actionFlow

    @Inject
    lateinit var businessRepository: BusinessRepository

    /**
     * The content view is set first because the start step replaces into
     * binding.fragmentContainer.
     */
    override fun setupContent(savedInstanceState: Bundle?) {
        binding = RenriNexMenuBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Saved state wins over the launch extra, so a business picked mid-flow survives
        // recreation: launched with "b1", user picks "b2", after rotation the value is "b2".
        businessIdState.update {
            savedInstanceState?.getString(TAG_SELECTED_BUSINESS_ID)
                ?: intent?.getStringExtra(IN_EX_BUSINESS_ID)
        }

        setupToolbar()

        // On recreation the fragment manager restores the back stack by itself; starting again
        // would push a second copy of the entry step.
        if (savedInstanceState == null) {
            startFromStartPoint()
        }
    }

    /**
     * Routes back through the dispatcher so callbacks registered on it get the first chance to
     * handle it.
     */
    override fun onBackPressed() {
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * For reach, traffic and engagement, an article id in the launch extras skips post selection;
     * without one the user picks a post first and the choice returns through onBoostSelected.
     */
    override fun onObjectiveChosen(option: SolviZaViewModel.ObjectiveType) {
        when (option) {
            SolviZaViewModel.ObjectiveType.MORE_REACH -> {
                val articleId = intent.extras?.getString(IN_EX_ARTICLE_ID)
                if (articleId != null) {
                    startBoost(
                        articleId = articleId,
                        solviZa = SolviZa.BOOST_IMPRESSION,
                    )
                } else {
                    startSelectPost(SolviZa.BOOST_IMPRESSION)
                }
            }

            // Traffic uses BoostCreateFragment, not BoostOptionSelectionFragment, so its result
            // comes back through onBoostCreated.
            SolviZaViewModel.ObjectiveType.MORE_TRAFFIC -> {
                val articleId = intent.extras?.getString(IN_EX_ARTICLE_ID)
                if (articleId != null) {
                    startTrafficBoost(
                        articleId = articleId,
                    )
                } else {
                    startSelectPost(SolviZa.BOOST_TRAFFIC)
                }
            }

            // Follower and more-time-for-star objectives need no article, so the article extra is
            // not read for them.
            SolviZaViewModel.ObjectiveType.MORE_FOLLOWER -> startFollowerBoost()

            SolviZaViewModel.ObjectiveType.MORE_ENGAGEMENT -> {
                val articleId = intent.extras?.getString(IN_EX_ARTICLE_ID)
                if (articleId != null) {
                    startBoost(
                        articleId = articleId,
                        solviZa = SolviZa.BOOST_ENGAGEMENT,
                    )
                } else {
                    startSelectPost(SolviZa.BOOST_ENGAGEMENT)
                }
            }

            SolviZaViewModel.ObjectiveType.MORE_TIME_FOR_STAR -> startMoreTimeForStar()
        }
    }

    /**
     * Removes the creation step before showing options, so back from the options screen skips the
     * creation step.
     */
    override fun onBoostCreated(
        articleId: String,
        boostAction: BoostActionData,
    ) {
        // popBackStack is queued, and the commit in startBoostWithAction is queued after it, so
        // the pop runs first.
        supportFragmentManager.popBackStack()

        startBoostWithAction(
            articleId = articleId,
            boostAction = boostAction,
        )
    }

    override fun onCreateCancelled() {
        //no-op
    }

    /**
     * Stored under the same key setupContent reads first on recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(
            TAG_SELECTED_BUSINESS_ID,
            actionFlow.value,
        )
    }

    /**
     * Reached after post selection with the objective chosen earlier; traffic again goes to
     * BoostCreateFragment.
     */
    override fun onBoostSelected(
        articleId: String,
        solviZa: SolviZa,
    ) {
        when (solviZa) {
            SolviZa.BOOST_TRAFFIC -> {
                startTrafficBoost(articleId)
            }

            // Follower boosts start from onObjectiveChosen via startFollowerBoost, so post
            // selection does not lead here for them.
            SolviZa.BOOST_FOLLOWERS -> {
                //no-op
            }

            SolviZa.BOOST_ENGAGEMENT,
            SolviZa.BOOST_IMPRESSION,
                -> {
                startBoost(
                    articleId = articleId,
                    solviZa = solviZa,
                )
            }
        }
    }

    /**
     * Replaces the selected business, including with null, which disables the steps that need a
     * business until one is set again.
     */
    override fun showMessage(newBusinessId: String?) {
        businessIdState.update {
            newBusinessId
        }
    }

    /**
     * Finishing after the start means back from the opened screen does not return into this flow.
     */
    override fun onSelectedBusinessChanged(sponsorPurchaseId: String) {
        startActivityWithAnimations(
            SolteBexActivity.newIntent(
                context = this,
                sponsorPurchaseId = sponsorPurchaseId,
                showCouponDialog = true,
            ),
            AnimationConfig.CLOSE_BOTTOM,
        )
        finish()
    }

    /**
     * Stores the pick and then leaves the business list, returning to the step that opened it;
     * fragments observing pageActionFlow see the new id.
     */
    override fun onBusinessSelected(newBusinessId: String) {
        businessIdState.update {
            newBusinessId
        }
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * The flag is passed straight through as the loading indicator state.
     */
    override fun setCanUpgrade(isShow: Boolean) {
        setLoading(loading = isShow)
    }

    /**
     * Leaves the flow for billing with PaymentFor.qualify_extend and finishes it.
     */
    override fun showError(
        iapId: String,
        businessId: String,
        pageId: String,
    ) {
        startActivityWithAnimations(BillingPaymentActivity.createIntent(this, businessId, pageId, iapId, PaymentFor.qualify_extend))
        finish()
    }

    /**
     * A null current business is passed on as an empty string.
     */
    override fun showBusinessList(
        businessId: String?,
        availableBusinessList: Array<String>,
    ) {
        startSelectBusiness(
            currentBusinessId = businessId.orEmpty(),
            availableBusinessList = availableBusinessList,
        )
    }

    /**
     * Unlike showBusinessList, does nothing while no business is selected.
     */
    override fun showPackages(availableBusinessList: List<String>) {
        businessIdState.value?.let { businessId ->
            startSelectBusiness(
                currentBusinessId = businessId,
                availableBusinessList = availableBusinessList.toTypedArray(),
            )
        }
    }

    /**
     * A null id is ignored and the current step stays on screen.
     */
    override fun openPaymentUrl(iapId: String?) {
        iapId?.let { startReviewOrder(it) }
    }

    /** A review order that can't go on (its dialog dismissed) goes back to the step before it. */
    override fun onDismissed() {
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Does nothing before setupToolbar has installed the action bar.
     */
    override fun setTitle(title: String) {
        supportActionBar?.setTitle(title)
    }


    /**
     * Same destination as openPaymentUrl, but the id is never null here.
     */
    override fun selectPackage(id: String) {
        startReviewOrder(id)
    }

    /**
     * Business change, follower boost and page id all come from the launch extras, not from
     * current state.
     */
    private fun startSelectObjective() {
        replaceFragment(
            BoostGoalSelectionFragment.newInstance(
                canChangeBusiness = canChangeBusiness(),
                canBoostFollower = canBoostFollower(),
                pageId = pageId(),
            ),
            TAG_SELECT_OBJECTIVE,
        )
    }

    /**
     * Same screen as more-time-for-star, but with showOneTime false and business change always
     * disabled. Both share one back stack tag.
     */
    private fun startMonthlySubscription() {
        replaceFragment(
            MoreTimeForStarSubscriptionFragment.newInstance(
                pageId = pageId(),
                showOneTime = false,
                canChangeBusiness = false,
            ),
            TAG_MORE_TIME_FOR_STAR,
        )
    }

    /**
     * Unlike startMonthlySubscription, the one-time option is shown and business change follows
     * the launch extra.
     */
    private fun startMoreTimeForStar() {
        replaceFragment(
            MoreTimeForStarSubscriptionFragment.newInstance(
                pageId = pageId(),
                showOneTime = true,
                canChangeBusiness = canChangeBusiness(),
            ),
            TAG_MORE_TIME_FOR_STAR,
        )
    }

    /**
     * The start point travels as an ordinal: a missing extra gives 0, SELECT_OBJECTIVE, and 3
     * gives REVIEW_ORDER; a value outside 0..3 makes entries[it] throw.
     */
    private fun startFromStartPoint() {
        when (
            val startPoint = intent.getIntExtra(
                IN_EX_START_POINT,
                StartPoint.SELECT_OBJECTIVE.ordinal,
            ).let { StartPoint.entries[it] }
        ) {
            StartPoint.SELECT_OBJECTIVE -> {
                startSelectObjective()
            }

            // Without an iap id nothing is added, so the container stays empty.
            StartPoint.REVIEW_ORDER -> {
                val iapId = intent.getStringExtra(IN_EX_IAP_ID)
                if (iapId != null) {
                    startReviewOrder(iapId)
                }
            }

            StartPoint.MORE_TIME_FOR_STAR -> {
                startMoreTimeForStar()
            }

            StartPoint.MONTHLY_SUBSCRIPTION -> {
                startMonthlySubscription()
            }
        }
    }

    /**
     * canCreate is false, so the list only offers the ids passed in.
     */
    private fun startSelectBusiness(
        currentBusinessId: String,
        availableBusinessList: Array<String>,
    ) {
        replaceFragment(
            BusinessAccountFragment.newInstance(
                BusinessAccountFragment.createArguments(
                    currentBusinessId = currentBusinessId,
                    availableBusinessIdList = availableBusinessList,
                    canCreate = false,
                ),
            ),
            TAG_SELECT_BUSINESS,
        )
    }

    /**
     * Arguments are positional and must match buildArguments' order; the objective is fixed to
     * BOOST_TRAFFIC and the action data from onBoostCreated is passed last.
     */
    private fun startBoostWithAction(
        articleId: String,
        boostAction: BoostActionData,
    ) {
        replaceFragment(
            BoostOptionSelectionFragment.newInstance(
                BoostOptionSelectionFragment.buildArguments(
                    null,
                    articleId,
                    pageId(),
                    actionFlow.value,
                    false,
                    true,
                    canChangeBusiness(),
                    SolviZa.BOOST_TRAFFIC,
                    boostAction,
                ),
            ),
            TAG_BOOST,
        )
    }

    /**
     * The post list is built for the selected business; with none selected the call does nothing.
     */
    private fun startSelectPost(solviZa: SolviZa) {
        actionFlow.value?.let { businessId ->
            replaceFragment(
                fragment = SelectPostFragment.newInstance(
                    SelectPostFragment.newArguments(
                        pageId = pageId(),
                        businessId = businessId,
                        boostType = solviZa,
                    ),
                ),
                tag = TAG_SELECT_POST,
            )
        }
    }

    /**
     * No article id is passed, and the fifth argument is true where startBoost and
     * startBoostWithAction pass false.
     */
    private fun startFollowerBoost() {
        replaceFragment(
            fragment = BoostOptionSelectionFragment.newInstance(
                BoostOptionSelectionFragment.buildArguments(
                    null,
                    null,
                    pageId(),
                    actionFlow.value,
                    true,
                    true,
                    canChangeBusiness(),
                    SolviZa.BOOST_FOLLOWERS,
                    null,
                ),
            ),
            tag = TAG_BOOST,
        )
    }

    private fun startBoost(
        articleId: String,
        solviZa: SolviZa,
    ) {
        // Passes the business id as is, even when null, unlike startSelectPost and
        // startTrafficBoost.
        replaceFragment(
            fragment = BoostOptionSelectionFragment.newInstance(
                bundle = BoostOptionSelectionFragment.buildArguments(
                    null,
                    articleId,
                    pageId(),
                    actionFlow.value,
                    false,
                    true,
                    canChangeBusiness(),
                    solviZa,
                    null,
                ),
            ),
            tag = TAG_BOOST,
        )
    }

    /**
     * Requires a selected business; with none the call does nothing.
     */
    private fun startTrafficBoost(articleId: String) {
        actionFlow.value?.let { businessId ->
            replaceFragment(
                fragment = BoostCreateFragment.newInstance(
                    BoostCreateFragment.toArguments(
                        businessId,
                        articleId,
                        pageId(),
                        canChangeBusiness(),
                        null,
                    ),
                ),
                tag = TAG_BOOST_TRAFFIC,
            )
        }
    }

    /**
     * Requires a selected business: a null value makes the !! throw a NullPointerException.
     */
    private fun startReviewOrder(iapId: String) {
        replaceFragment(
            fragment = ReviewOrderFragment.newInstance(
                businessId = actionFlow.value!!,
                pageId = pageId(),
                iapId = iapId,
            ),
            tag = TAG_ONE_TIME_FOR_STAR,
        )
    }

    /**
     * Every step is shown through here, so all steps share the same animations and each one adds a
     * back stack entry.
     */
    private fun replaceFragment(
        fragment: Fragment,
        tag: String,
    ) {
        supportFragmentManager.beginTransaction().apply {
            // Order is enter, exit, pop enter, pop exit, so going back slides the other way.
            setCustomAnimations(
                R.anim.slide_in_right_full,
                R.anim.slide_out_left_full,
                R.anim.slide_in_left_full,
                R.anim.slide_out_right_full,
            )
            replace(
                binding.fragmentContainer.id,
                fragment,
            )
            // The tag only names the back stack entry; back reverses this replace.
            addToBackStack(tag)
        }.commit()
    }

    /**
     * Up and home display are turned on here; setTitle depends on this action bar.
     */
    private fun setupToolbar() {
        setSupportActionBar(
            binding.toolbar.toolbar,
        )
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }

    /**
     * Precondition: the page id extra must be present, which every companion factory supplies as
     * non-null; otherwise the !! throws.
     */
    private fun pageId(): String = intent?.getStringExtra(IN_EX_PAGE_ID)!!

    /**
     * Defaults to false when the extra is missing.
     */
    private fun canChangeBusiness(): Boolean = intent.getBooleanExtra(
        IN_EX_CAN_CHANGE_BUSINESS,
        false,
    )

    /**
     * Defaults to false when the extra is missing.
     */
    private fun canBoostFollower() = intent.getBooleanExtra(
        IN_EX_CAN_BOOST_FOLLOWER,
        false,
    )

    companion object {

        private const val IN_EX_BUSINESS_ID = "IN_EX_BUSINESS_ID"
        private const val IN_EX_PAGE_ID = "IN_EX_PAGE_ID"
        private const val IN_EX_ARTICLE_ID = "IN_EX_ARTICLE_ID"
        private const val IN_EX_CAN_CHANGE_BUSINESS = "IN_EX_CAN_CHANGE_BUSINESS"
        private const val IN_EX_CAN_BOOST_FOLLOWER = "IN_EX_CAN_BOOST_FOLLOWER"
        private const val IN_EX_START_POINT = "IN_EX_START_POINT"
        private const val IN_EX_IAP_ID = "IN_EX_IAP_ID"

        // Key for the saved business id; the TAG_ names below it label back stack entries.
        private const val TAG_SELECTED_BUSINESS_ID = "TAG_SELECTED_BUSINESS_ID"
        private const val TAG_SELECT_OBJECTIVE = "TAG_SELECT_OBJECTIVE"
        private const val TAG_BOOST = "TAG_BOOST"
        private const val TAG_BOOST_TRAFFIC = "TAG_BOOST_TRAFFIC"
        private const val TAG_SELECT_BUSINESS = "TAG_SELECT_BUSINESS"
        private const val TAG_SELECT_POST = "TAG_SELECT_POST"
        private const val TAG_MORE_TIME_FOR_STAR = "TAG_MORE_TIME_FOR_STAR"
        private const val TAG_ONE_TIME_FOR_STAR = "TAG_ONE_TIME_FOR_STAR"

        // The start point is stored as its ordinal, which startFromStartPoint maps back with
        // entries.
        private fun buildIntent(
            context: Context,
            businessId: String?,
            pageId: String,
            articleId: String?,
            canChangeBusiness: Boolean,
            canBoostFollower: Boolean,
            startPoint: StartPoint,
            iapId: String?,
        ): Intent = bundleOf(
            IN_EX_BUSINESS_ID to businessId,
            IN_EX_PAGE_ID to pageId,
            IN_EX_ARTICLE_ID to articleId,
            IN_EX_CAN_CHANGE_BUSINESS to canChangeBusiness,
            IN_EX_CAN_BOOST_FOLLOWER to canBoostFollower,
            IN_EX_START_POINT to startPoint.ordinal,
            IN_EX_IAP_ID to iapId,
        ).let {
            // Without a business the user is sent through business preparation first
            if (ApplicationHolder.instance().currentUserProvider.currentBusiness == null) {
                // The same extras bundle is forwarded, so the caller may launch
                // BusinessPrepareActivity rather than this activity.
                BusinessPrepareActivity.newIntent(
                    context,
                    it,
                    BusinessPrepareActivity.PrepareTarget.BOOST_CREATE.ordinal,
                )
            } else {
                Intent(
                    context,
                    BoostCreateFlowActivity::class.java,
                ).putExtras(it)
            }
        }

        // Business change is allowed exactly when no business is given: null gives true, "b1"
        // gives false.
        fun selectObjectiveIntent(
            context: Context,
            businessId: String?,
            pageId: String,
            articleId: String? = null,
            canBoostFollower: Boolean,
        ): Intent = buildIntent(
            context = context,
            businessId = businessId,
            pageId = pageId,
            articleId = articleId,
            canChangeBusiness = businessId == null,
            canBoostFollower = canBoostFollower,
            startPoint = StartPoint.SELECT_OBJECTIVE,
            iapId = null,
        )

        // businessId is non-null here because startReviewOrder dereferences the selected business
        // straight away.
        fun reviewOrderIntent(
            context: Context,
            businessId: String,
            pageId: String,
            iapId: String,
        ): Intent = buildIntent(
            context = context,
            businessId = businessId,
            pageId = pageId,
            articleId = null,
            canChangeBusiness = false,
            canBoostFollower = false,
            startPoint = StartPoint.REVIEW_ORDER,
            iapId = iapId,
        )

        // Business change is allowed only when no business is given.
        fun moreTimeForStarIntent(
            context: Context,
            businessId: String?,
            pageId: String,
        ): Intent = buildIntent(
            context = context,
            businessId = businessId,
            pageId = pageId,
            articleId = null,
            canChangeBusiness = businessId == null,
            canBoostFollower = false,
            startPoint = StartPoint.MORE_TIME_FOR_STAR,
            iapId = null,
        )

        // Business change and follower boost are both off for this entry.
        fun monthlySubscriptionIntent(
            context: Context,
            businessId: String,
            pageId: String,
        ): Intent = buildIntent(
            context = context,
            businessId = businessId,
            pageId = pageId,
            articleId = null,
            canChangeBusiness = false,
            canBoostFollower = false,
            startPoint = StartPoint.MONTHLY_SUBSCRIPTION,
            iapId = null,
        )
    }

    /**
     * Ordinals are stored in intents, so reordering entries changes which step an existing intent
     * opens.
     */
    private enum class StartPoint {
        SELECT_OBJECTIVE,
        MORE_TIME_FOR_STAR,
        MONTHLY_SUBSCRIPTION,
        REVIEW_ORDER,
    }

    class NoAvailableBusinessError : ErrorInfo(
        message = "No available business",
    )

    sealed class Result {
        data class Success(val sponsorPurchaseId: String) : Result()
        data object Cancel : Result()
    }

    /**
     * Callers launch with an intent from the companion factories; it is passed through unchanged.
     */
    class ResultContract : ActivityResultContract<Intent, Result>() {

        override fun createIntent(
            context: Context,
            input: Intent,
        ): Intent = input

        override fun parseResult(
            resultCode: Int,
            intent: Intent?,
        ): Result {
            // A missing extra or intent gives an empty id rather than null.
            val sponsorPurchaseId = intent?.getStringExtra(
                "SPONSOR_BOOST__SPONSOR_PURCHASE_ID",
            ).orEmpty()

            // Any code other than RESULT_OK, such as RESULT_CANCELED, maps to Cancel and the id is
            // dropped.
            return if (resultCode == Activity.RESULT_OK) {
                Result.Success(sponsorPurchaseId)
            } else {
                Result.Cancel
            }
        }
    }
}
