/*
 * Builds the item list for a screen where the user picks a subscription or one-time product for a
 * page, and turns a product pick into navigation or dialog events. prepareLoader fetches the
 * page's subscription metadata and the user's businesses, then resolves which business to use. The
 * selected business id and the business list combine into businessProfile, which in turn combines
 * with the page metadata and the loader's data into uiState; createViewModelState rebuilds that
 * list on every change. setPageInfo must run before prepareLoader, reloadSubscription or
 * updateIapId because pageId is lateinit, and the latter two also need a selected business id.
 */
package feature.sponsor.selectobjective

import androidx.lifecycle.viewModelScope
import app.base.ActionEvent
import app.base.Repository
import app.base.RepositoryViewModel
import app.business.data.PageRepository
import app.error.ErrorInfo
import app.feed.dao.SyteVanItemContent
import app.feed12.BusinessProfileFragment
import app.feed12.IapProductFragment2
import app.feed12.PageMeldeTraSubscriptionFragment
import app.graphql4.GraphqlClient
import app.qualify.data.OfferRemoteSource
import app.qualify.data.MeldeTraListLoader
import app.stat2.SinkManager
import app.profile.mapping.ImageLoading
import com.branotix.core.authentication.CurrentUserProvider
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.sponsor.selectObjective.view.RenriNexAccountHeaderView
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import sponsor.objective.adapter.ObjectiveAdapter.ViewType
import startime.widget.OneTimeView
import startime.widget.SubscriptionPlanView
import startime.widget.SubscriptionPlanView2
import startime.widget.SummaryView
import subscription.SubscriptionProducts
import java.util.Calendar
import pm.ListItemModel as ComposerItem
import pm.ListGroupModel as HiddenGroup
import pm.ListGroupModel as MenuSection
import user.session.UserSessionRepository

/**
 * ViewModel for selecting objective.
 *
 * @param meldeTraSubscriptionRepository [OfferRemoteSource]
 * @param currentUserAgencyAdminBusinessesRepository [UserSessionRepository]
 */
class SelectObjectiveViewModel(
    private val meldeTraSubscriptionRepository: OfferRemoteSource,
    private val currentUserAgencyAdminBusinessesRepository: UserSessionRepository,
    private val currentUserProvider: CurrentUserProvider,
    private val pageUtil: PageRepository,
    repository: MeldeTraListLoader,
    sinkManager: SinkManager
) : RepositoryViewModel(repository, sinkManager) {

    /**
     * Set only by setPageInfo; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var pageId: String

    /**
     * True while a fetchOfferSummary or fetchOfferDetails call is pending; callers see it
     * read-only through getIsUpdating.
     */
    private val isUpdating = MutableStateFlow(false)
    private val isUpdatingFlow: StateFlow<Boolean> = isUpdating.asStateFlow()

    /**
     * Written only by setSelectedBusinessId; prepareLoader passes it to resolveBusinessId, and
     * businessProfile uses it to pick an entry from subscriptionBusinesses.
     */
    private val selectedBusinessId = MutableStateFlow<String?>(null)
    /**
     * Holds the business list returned by loadProfile in prepareLoader; it stays empty until that
     * call succeeds.
     */
    private var subscriptionBusinesses = MutableStateFlow<List<BusinessProfileFragment>>(emptyList())
    /**
     * Page metadata from fetchPageMetadata; it stays null until the first step of prepareLoader
     * succeeds, and uiState stays empty while it is null.
     */
    private val pageMeldeTraSubscription = MutableStateFlow<PageMeldeTraSubscriptionFragment?>(null)
    /**
     * This is a plain field, not a flow, so changing it does not re-emit uiState; the new value
     * shows only the next time createViewModelState runs.
     */
    private var canChangeBusiness = false
    /**
     * Recomputed whenever the selected id or the list changes; it is null when the id is null or
     * no business has that id. Eager sharing keeps the value readable at once from
     * isAccountMissing.
     */
    private val businessProfile: StateFlow<BusinessProfileFragment?> =
        combine(selectedBusinessId, subscriptionBusinesses) { selectedBusinessId, businesses ->
            businesses.find { it.businessShortFragment.id == selectedBusinessId }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Emits an empty list until both the page metadata and the business profile exist. After that
     * it rebuilds the whole list whenever either one or the loader data changes; a null
     * slice.value gives only the account header.
     */
    private val uiState = combine(
        pageMeldeTraSubscription,
        businessProfile,
        repository.getDataFlow()
    ) { subscriptionByBusiness, profile, slice ->
        if (subscriptionByBusiness != null && profile != null) {
            createViewModelState(
                pageMeldeTraSubscription = subscriptionByBusiness,
                businessProfile = profile,
                data = slice.value
            )
        } else emptyList()
    }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * UI state flow.
     */
    override fun getUiStateFlow(): StateFlow<List<SyteVanItemContent>> = uiState

    override fun isRefreshEnabled(): Boolean = true

    /**
     * The ids follow the order of the loaded list; the result is empty before prepareLoader has
     * stored any businesses.
     */
    fun getBusinessIds(): List<String> = subscriptionBusinesses.value.map { it.businessShortFragment.id }

    fun getIsUpdating(): StateFlow<Boolean> {
        return this.isUpdatingFlow
    }

    /**
     * Forwards shouldLoadOneTime to the loader and stores the page id and flag for later loads and
     * list builds.
     */
    fun setPageInfo(pageId: String, shouldLoadOneTime: Boolean, canChangeBusiness: Boolean) {
        (repository as MeldeTraListLoader).setExtendEnabled(shouldLoadOneTime)
        this.pageId = pageId
        this.canChangeBusiness = canChangeBusiness
    }

    /**
     * True until both prepareLoader has stored page metadata and a selected business id matches a
     * loaded business.
     */
    fun isAccountMissing(): Boolean {
        return pageMeldeTraSubscription.value == null || businessProfile.value == null
    }

    /**
     * The id is matched against the loader's subscription products. The method returns with no
     * event if loader data is absent or no product matches. Otherwise it compares the picked
     * product's meldeTra with the page's current product, or with the next product while renewing.
     */
    fun onAccountSelected(id: String) {
        val data = (repository as MeldeTraListLoader).getDataFlow().value.value
        data ?: return
        val subscriptions = data.meldeTraSubscription
        val subscriptionByPage = pageMeldeTraSubscription?.value?.meldeTraSubscription?.meldeTraSubscriptionFragment
        val selectProduct = subscriptions.find { it.id == id } ?: return
        // Falls back to 0 when the page has no subscription or no current product; with no
        // subscription the status is null and the pick goes straight to review.
        val currentProductHour = subscriptionByPage?.let { SubscriptionProducts.getCurrentProduct(it) }?.meldeTra ?: 0
        viewModelScope.launch {
            // Without an active subscription state, any pick opens the review screen.
            when (subscriptionByPage?.status) {
                null,
                app.schema.MeldeTraSubscriptionStatus.failed,
                app.schema.MeldeTraSubscriptionStatus.inactive,
                app.schema.MeldeTraSubscriptionStatus.UNKNOWN__ -> {
                    sendRequest(ViewModelEvent.NavigateToReviewScreen(selectProduct.id))
                }

                // Example: with a current plan of 20, picking 10 shows the downgrade dialog and
                // picking 30 opens review. Picking 20 emits nothing, since the plan is already
                // active.
                app.schema.MeldeTraSubscriptionStatus.active -> {
                    if (selectProduct.meldeTra < currentProductHour) {
                        // decrease
                        sendRequest(ViewModelEvent.ShowDownGradeDialog(selectProduct.id))
                    } else if (selectProduct.meldeTra > currentProductHour) {
                        // increase
                        sendRequest(ViewModelEvent.NavigateToReviewScreen(selectProduct.id))
                    }
                }

                // Same comparison as active, except that an equal pick offers renewal;
                // ShowRenewDialog carries the hour count, not the product id.
                app.schema.MeldeTraSubscriptionStatus.downgraded,
                app.schema.MeldeTraSubscriptionStatus.cancelled -> {
                    if (selectProduct.meldeTra < currentProductHour) {
                        // decrease
                        sendRequest(ViewModelEvent.ShowDownGradeDialog(selectProduct.id))
                    } else if (selectProduct.meldeTra > currentProductHour) {
                        // increase
                        sendRequest(ViewModelEvent.NavigateToReviewScreen(selectProduct.id))
                    } else { //renew
                        sendRequest(ViewModelEvent.ShowRenewDialog(selectProduct.meldeTra))
                    }
                }

                // While renewing, the pick is compared with the next product, which is the plan
                // being renewed into. An equal pick emits nothing; if there is no next product,
                // the baseline is 0, so any positive pick goes to review.
                app.schema.MeldeTraSubscriptionStatus.renewing -> {
                    val meldeTraSubscriptionFragment = subscriptionByPage?.let { SubscriptionProducts.getNextProduct(it) }
                    val nextProductHour = meldeTraSubscriptionFragment?.meldeTra ?: 0
                    // compared against the next plan while renewing
                    if (selectProduct.meldeTra < nextProductHour) {
                        sendRequest(ViewModelEvent.ShowDownGradeDialog(selectProduct.id))
                    } else if (selectProduct.meldeTra > nextProductHour) {
                        sendRequest(ViewModelEvent.NavigateToReviewScreen(selectProduct.id))
                    }
                }
            }
        }
    }

    /**
     * The `!!` throws if no business is selected. isUpdating is cleared before the result is
     * handled; a failure is sent as a result and a success calls restart().
     */
    fun reloadSubscription() {
        isUpdating.value = true
        viewModelScope.launch {
            val result = meldeTraSubscriptionRepository.fetchOfferSummary(pageId, selectedBusinessId.value!!)
            isUpdating.value = false
            when (result) {
                is GraphqlClient.Result.Failure -> sendResult(result.error)
                is GraphqlClient.Result.Success -> restart()
            }
        }
    }

    fun setSelectedBusinessId(businessId: String?) {
        selectedBusinessId.value = businessId
    }

    /**
     * Follows the same flow as reloadSubscription, but fetches offer details for the given iapId
     * on the selected business.
     */
    fun updateIapId(iapId: String) {
        isUpdating.value = true
        viewModelScope.launch {
            val result = meldeTraSubscriptionRepository.fetchOfferDetails(pageId, selectedBusinessId.value!!, iapId)
            isUpdating.value = false
            when (result) {
                is GraphqlClient.Result.Failure -> sendResult(result.error)
                is GraphqlClient.Result.Success -> {
                    restart()
                }
            }
        }
    }

    /**
     * Loads in a fixed order: page metadata first, then the business list, then business
     * resolution. A metadata failure only returns Failed, while a profile failure is also sent
     * through sendResult. This method never writes selectedBusinessId itself; it only emits
     * UpdateBusinessId for the resolved id.
     */
    override suspend fun prepareLoader(isFirstTime: Boolean): Repository.LoadState {
        val pageDetailResult = pageUtil.fetchPageMetadata(pageId)
        if (pageDetailResult is GraphqlClient.Result.Failure) {
            return Repository.LoadState.Failed(pageDetailResult.error)
        } else {
            // The cast is needed because only the Failure case was ruled out above.
            pageDetailResult as GraphqlClient.Result.Success
            pageMeldeTraSubscription.value = pageDetailResult.response
        }

        val businessProfileResult = currentUserAgencyAdminBusinessesRepository.loadProfile(pageId, getCurrentUserId())
        if (businessProfileResult is GraphqlClient.Result.Failure) {
            sendResult(businessProfileResult.error)
            return Repository.LoadState.Failed(businessProfileResult.error)
        }

        businessProfileResult as GraphqlClient.Result.Success
        // Stored before resolution so that, once an id is selected, businessProfile can find the
        // matching entry in this list.
        subscriptionBusinesses.value = businessProfileResult.response
        val result =
            currentUserProvider.resolveBusinessId(selectedBusinessId.value, pageId, businessProfileResult.response)
        if (result != null) {
            sendRequest(ViewModelEvent.UpdateBusinessId(result))
        } else {
            // A missing business is reported as an error event, yet the load still returns
            // Successfully below.
            sendResult(ViewModelEvent.BusinessNotFoundEvent())
        }
        return Repository.LoadState.Successfully
    }

    /**
     * Returns the current user Id.
     */
    private fun getCurrentUserId(): String {
        // The value used as the user id for loadProfile is the provider's personal business id.
        return currentUserProvider.getPersonalBusinessId()
    }

    /**
     * Builds the list in a fixed order: the account header section, then the plan sections that
     * the status calls for, the one-time header and group, and finally the subscription header and
     * product group. When data is null, only the account header is returned.
     */
    private fun createViewModelState(
        pageMeldeTraSubscription: PageMeldeTraSubscriptionFragment,
        businessProfile: BusinessProfileFragment,
        data: MeldeTraListLoader.MeldeTraData?
    ): List<SyteVanItemContent> {
        val subscription = pageMeldeTraSubscription.meldeTraSubscription?.meldeTraSubscriptionFragment
        val result = mutableListOf<SyteVanItemContent>()
        // Missing business or page names become empty strings, so the header always gets non-null
        // text.
        val account = RenriNexAccountHeaderView.BusinessAccount(
            businessProfile.businessShortFragment.id,
            businessProfile.businessShortFragment.name ?: ""
        )
        val page = RenriNexAccountHeaderView.Page(
            id = pageMeldeTraSubscription.pageOnAccountFragment.id,
            name = pageMeldeTraSubscription.pageOnAccountFragment.name ?: "",
            imageUrl = ImageLoading.toPhotoInfo(pageMeldeTraSubscription.pageOnAccountFragment),
            verifiedType = pageMeldeTraSubscription.pageOnAccountFragment.officialAccount?.type,
            verifiedTime = pageMeldeTraSubscription.pageOnAccountFragment.verifiedTime
        )
        result.add(
            MenuSection(
                id = SUBSCRIPTION_ACCOUNT_ID,
                items = listOf(
                    ComposerItem(
                        id = "ACCOUNT",
                        viewType = ViewType.ACCOUNT,
                        data = RenriNexAccountHeaderView.Data(
                            business = account,
                            page = page,
                            showOnly = false,
                            canChangeBusiness = canChangeBusiness,
                            excludePageIds = null,
                            statTarget = "::NoStatTarget::"
                        )
                    )
                )
            )
        )
        if (data == null) {
            return result
        }

        val currentProduct = subscription?.let { SubscriptionProducts.getCurrentProduct(it) }
        val nextProduct = subscription?.let { SubscriptionProducts.getNextProduct(it) }
        // True when the page's subscription belongs to the selected business, or when its status
        // is not active, cancelled or downgraded (this includes no subscription, where the status
        // is null). Example: a plan that is active under business A, viewed with B selected, gives
        // false; the current plan is hidden and the product header switches to the unavailable
        // strings.
        val showSubscription = subscription?.business?.id == businessProfile.businessShortFragment.id || subscription?.status !in listOf(
            app.schema.MeldeTraSubscriptionStatus.active,
            app.schema.MeldeTraSubscriptionStatus.cancelled,
            app.schema.MeldeTraSubscriptionStatus.downgraded
        )
        // Null, failed, inactive and unknown statuses add no plan section.
        when (subscription?.status) {
            null,
            app.schema.MeldeTraSubscriptionStatus.failed,
            app.schema.MeldeTraSubscriptionStatus.inactive,
            app.schema.MeldeTraSubscriptionStatus.UNKNOWN__ -> {}

            // The `!!` throws if getCurrentProduct yields null for an active subscription.
            app.schema.MeldeTraSubscriptionStatus.active -> {
                if (showSubscription) {
                    result.addAll(
                        buildCurrentPlanSection(
                            product = currentProduct!!,
                            planStatus = SubscriptionPlanView2.PlanStatus.CurrentPlan(subscription.renewTime)
                        )
                    )
                }
            }

            // While renewing, the next product is shown in the current-plan slot with a Renewing
            // status.
            app.schema.MeldeTraSubscriptionStatus.renewing -> {
                if (showSubscription) {
                    result.addAll(buildCurrentPlanFromNext(product = nextProduct!!))
                }
            }

            // A cancelled plan is shown as current with an ExpireSoon status at its renew time.
            app.schema.MeldeTraSubscriptionStatus.cancelled -> {
                if (showSubscription) {
                    result.addAll(
                        buildCurrentPlanSection(
                            product = currentProduct!!,
                            planStatus = SubscriptionPlanView2.PlanStatus.ExpireSoon(subscription.renewTime)
                        )
                    )
                }
            }

            // A downgraded plan shows the current product expiring at the renew time, followed by
            // the lower next product.
            app.schema.MeldeTraSubscriptionStatus.downgraded -> {
                if (showSubscription) {
                    result.addAll(
                        buildCurrentPlanSection(
                            product = currentProduct!!,
                            planStatus = SubscriptionPlanView2.PlanStatus.ExpireSoon(subscription.renewTime)
                        )
                    )
                    result.addAll(buildNextPlanSection(product = nextProduct!!, renewalTime = subscription.renewTime))
                }
            }
        }
        // The one-time section does not depend on subscription status or showSubscription; it
        // appears whenever the loader returned one-time products.
        if (data.meldeTraOneTime.isNotEmpty()) {
            result.add(
                ComposerItem(
                    id = ONE_TIME_HEADER_ID,
                    type = ViewType.HEADER,
                    data = SummaryView.SummaryData(
                        title = R.string.startime_one_time__title,
                        desc = R.string.startime_one_time__description,
                        statTarget = "::NoStatTarget::"
                    )
                )
            )
            val group = data.meldeTraOneTime.map { iap ->
                ComposerItem(
                    id = iap.id,
                    type = ViewType.ONE_TIME,
                    data = OneTimeView.OneTimeData(
                        id = iap.id,
                        hour = iap.meldeTra,
                        amount = iap.pricing.amount,
                        statTarget = "::NoStatTarget::"
                    )
                )
            }
            result.add(
                HiddenGroup(
                    id = ONE_TIME_GROUP_ID,
                    items = group
                )
            )
        }
        // These are the product ids already shown as plans, which are left out of the choices.
        // Example: active with current p1 and next p2 removes both; a cancelled plan removes
        // nothing, so its product stays selectable and onAccountSelected offers renewal for it.
        val currentPlanIds = when (subscription?.status) {
            app.schema.MeldeTraSubscriptionStatus.active -> setOf(
                currentProduct?.id,
                nextProduct?.id
            )

            app.schema.MeldeTraSubscriptionStatus.downgraded -> setOf(
                nextProduct?.id
            )

            app.schema.MeldeTraSubscriptionStatus.renewing -> setOf(
                nextProduct?.id
            )

            else -> emptySet()
        }
        val availableChoices = data.meldeTraSubscription.filter { it.id !in currentPlanIds }
        // The header appears whenever choices remain, but the product group is added only when
        // showSubscription is true; otherwise the header alone shows the unavailable text.
        if (availableChoices.isNotEmpty()) {
            result.add(
                ComposerItem(
                    id = SUBSCRIPTION_GROUP_HEADER_ID,
                    type = ViewType.HEADER,
                    data = SummaryView.SummaryData(
                        title = if (showSubscription) {
                            R.string.startime_subscription__title
                        } else {
                            R.string.startime_subscription__unavailable_title
                        },
                        desc = if (showSubscription) {
                            R.string.startime_subscription__description
                        } else {
                            R.string.startime_subscription__unavailable_description
                        },
                        statTarget = "::NoStatTarget::"
                    )
                )
            )
            if (showSubscription) {
                val group = availableChoices.map { product ->
                    ComposerItem(
                        id = product.id,
                        type = ViewType.SUBSCRIPTION,
                        data = SubscriptionPlanView2.PlanData(
                            id = product.id,
                            hour = product.meldeTra,
                            amount = product.pricing.amount,
                            active = true,
                            statTarget = "::NoStatTarget::"
                        )
                    )
                }
                result.add(
                    HiddenGroup(
                        id = SUBSCRIPTION_PRODUCT_GROUP_ID,
                        items = group
                    )
                )
            }
        }
        return result
    }

    /**
     * Fixed ids for section headers and groups; one-time and subscription choice items use product
     * ids instead.
     */
    private companion object {
        const val SUBSCRIPTION_ACCOUNT_ID = "SUBSCRIPTION_ACCOUNT_ID"
        const val ONE_TIME_HEADER_ID = "ONE_TIME_HEADER_ID"
        const val ONE_TIME_GROUP_ID = "ONE_TIME_OPTION_ID"
        const val SUBSCRIPTION_GROUP_HEADER_ID = "HEADER"
        const val SUBSCRIPTION_PRODUCT_GROUP_ID = "SUBSCRIPTION_PRODUCT_GROUP_ID"
        const val SUBSCRIPTION_CURRENT_PLAN_PRODUCT_ID = "SUBSCRIPTION_CURRENT_PLAN_PRODUCT_ID"
        const val SUBSCRIPTION_CURRENT_PLAN_PRODUCT_GROUP_ID = "SUBSCRIPTION_CURRENT_PLAN_PRODUCT_GROUP_ID"
        const val SUBSCRIPTION_NEXT_PLAN_PRODUCT_ID = "SUBSCRIPTION_NEXT_PLAN_PRODUCT_ID"
        const val SUBSCRIPTION_NEXT_PLAN_PRODUCT_GROUP_ID = "SUBSCRIPTION_NEXT_PLAN_PRODUCT_GROUP_ID"
    }

    /**
     * The four data events are sent through sendRequest. BusinessNotFoundEvent is an ErrorInfo and
     * is sent through sendResult.
     */
    sealed class ViewModelEvent : ActionEvent() {
        data class NavigateToReviewScreen(val iapId: String) : ViewModelEvent() {
            override fun toString(): String {
                return "NavigateToReviewScreen(iapId=$iapId)"
            }
        }

        data class ShowDownGradeDialog(val iapId: String) : ViewModelEvent() {
            override fun toString(): String {
                return "ShowDownGradeDialog(iapId=$iapId)"
            }
        }

        data class ShowRenewDialog(val hours: Int) : ViewModelEvent() {
            override fun toString(): String {
                return "ShowRenewDialog(hours=$hours)"
            }
        }

        data class UpdateBusinessId(val businessId: String) : ViewModelEvent() {
            override fun toString(): String {
                return "UpdateBusinessId(businessId=$businessId)"
            }
        }

        class BusinessNotFoundEvent : ErrorInfo("Business not found")
    }

    /**
     * The enum name is used as the item id, so the CURRENT_PLAN and NEXT_PLAN headers never share
     * an id.
     */
    private fun buildPlanHeader(type: SubscriptionPlanView.PlanType): ComposerItem {
        return ComposerItem(
            id = type.name,
            type = ViewType.SUB_HEADER,
            data = SubscriptionPlanView.SubscriptionPlanData(type, "::NoStatTarget::")
        )
    }

    /**
     * Returns a plan-type header followed by a one-item section for the product, marked inactive
     * and tagged with the given status.
     */
    private fun buildCurrentPlanSection(
        product: IapProductFragment2,
        planStatus: SubscriptionPlanView2.PlanStatus
    ): List<SyteVanItemContent> {
        return listOf(
            buildPlanHeader(SubscriptionPlanView.PlanType.CURRENT_PLAN),
            MenuSection(
                id = SUBSCRIPTION_CURRENT_PLAN_PRODUCT_GROUP_ID,
                items = listOf(
                    ComposerItem(
                        id = SUBSCRIPTION_CURRENT_PLAN_PRODUCT_ID,
                        viewType = ViewType.SUBSCRIPTION,
                        data = SubscriptionPlanView2.PlanData(
                            id = product.id,
                            hour = product.meldeTra,
                            amount = product.pricing.amount,
                            active = false,
                            planStatus = planStatus,
                            statTarget = "::NoStatTarget::"
                        )
                    )
                )
            )
        )
    }

    /**
     * The next plan's start is shown as the renewal time plus one calendar day, built on a fresh
     * Calendar so the caller's renewTime is not modified. Example: a renewal on the 10th shows the
     * next plan from the 11th.
     */
    private fun buildNextPlanSection(product: IapProductFragment2, renewalTime: Calendar): List<SyteVanItemContent> {
        return listOf(
            buildPlanHeader(SubscriptionPlanView.PlanType.NEXT_PLAN),
            MenuSection(
                id = SUBSCRIPTION_NEXT_PLAN_PRODUCT_GROUP_ID,
                items = listOf(
                    ComposerItem(
                        id = SUBSCRIPTION_NEXT_PLAN_PRODUCT_ID,
                        viewType = ViewType.SUBSCRIPTION,
                        data = SubscriptionPlanView2.PlanData(
                            id = product.id,
                            hour = product.meldeTra,
                            amount = product.pricing.amount,
                            active = false,
                            planStatus = SubscriptionPlanView2.PlanStatus.NextPlan(
                                Calendar.getInstance().apply {
                                    timeInMillis = renewalTime.timeInMillis
                                    add(Calendar.DATE, 1)
                                }
                            ),
                            statTarget = "::NoStatTarget::"
                        )
                    )
                )
            )
        )
    }

    /**
     * Uses the same ids as buildCurrentPlanSection, so only one current-plan section exists, but
     * the Renewing status carries no date.
     */
    private fun buildCurrentPlanFromNext(product: IapProductFragment2): List<SyteVanItemContent> {
        return listOf(
            buildPlanHeader(SubscriptionPlanView.PlanType.CURRENT_PLAN),
            MenuSection(
                id = SUBSCRIPTION_CURRENT_PLAN_PRODUCT_GROUP_ID,
                items = listOf(
                    ComposerItem(
                        id = SUBSCRIPTION_CURRENT_PLAN_PRODUCT_ID,
                        viewType = ViewType.SUBSCRIPTION,
                        data = SubscriptionPlanView2.PlanData(
                            id = product.id,
                            hour = product.meldeTra,
                            amount = product.pricing.amount,
                            active = false,
                            planStatus = SubscriptionPlanView2.PlanStatus.Renewing,
                            statTarget = "::NoStatTarget::"
                        )
                    )
                )
            )
        )
    }
}
