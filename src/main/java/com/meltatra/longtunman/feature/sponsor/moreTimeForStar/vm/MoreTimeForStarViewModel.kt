/*
 * Builds the rows of a screen where a business picks one-time or subscription products for a page,
 * and turns product taps into dialog or navigation events. setPageInfo must run first, because
 * pageId is lateinit and prepareLoader, updateIapId and reloadSubscription all read it.
 * prepareLoader fetches the page into selectedSubscriptionAccount and the user's businesses into
 * currentUserBusinesses, then asks the UI to set a business id. setSelectedBusinessId feeds
 * selectedBusinessId, which is joined with the business list into selectedBusinessAccount. uiState
 * combines page, business and the loader's product data into sections returned by getItemsFlow,
 * and updateIapId and reloadSubscription restart the load after a successful remote call.
 */
package com.meltatra.longtunman.feature.sponsor.moreTimeForStar.vm

import androidx.lifecycle.viewModelScope

import app.schema.MeldeTraSubscriptionStatus as SubscriptionStatus

import com.branotix.core.authentication.CurrentUserProvider
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.sponsor.selectObjective.view.RenriNexAccountHeaderView

import app.business.data.PageRepository as PageUtil

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import app.feed12.BusinessProfileFragment as AgencyAdminBusiness
import app.feed12.IapProductFragment2 as MeldeTraProduct
import app.feed12.PageMeldeTraSubscriptionFragment as SubscriptionPage

import app.graphql4.GraphqlClient as RepositoryInvoker
import app.error.ErrorInfo as AppError

import app.base.ActionEvent as BaseEffect
import app.base.RepositoryViewModel as BaseViewModel
import app.apollo.StateStore

import java.util.Calendar

import sponsor.objective.adapter.ObjectiveAdapter as MoreTimeForStarAdapter
import startime.widget.SummaryView as HeaderItemView
import startime.widget.OneTimeView as OneTimeItemView
import startime.widget.SubscriptionPlanView as SubHeaderItemView
import startime.widget.SubscriptionPlanView2 as SubscriptionItemView
import photos.toPhoto as toPhotoInfo
import app.feed12.MeldeTraSubscriptionFragment
import kotlinx.coroutines.flow.Flow
import app.base.Repository
import app.qualify.data.MeldeTraListLoader
import user.session.UserSessionRepository as CurrentUserAgencyAdminBusinessesRepository
import app.qualify.data.OfferRemoteSource as QualifyExtendSubscriptionRepository
import app.stat2.SinkManager
import pm.ListGroupModel
import pm.ListItemModel
import pm.ListGroupModel as ListSectionModel
import app.feed.dao.SyteVanItemContent as EmptyState

/**
 * The repository argument goes to the base class, and setPageInfo, uiState and onAccountSelected
 * cast it back to MeldeTraListLoader to read its data and settings.
 */
class MoreTimeForStarViewModel(
    private val meldeTraSubscriptionRepository: QualifyExtendSubscriptionRepository,
    private val currentUserAgencyAdminBusinessesRepository: CurrentUserAgencyAdminBusinessesRepository,
    private val currentUserProvider: CurrentUserProvider,
    private val pageUtil: PageUtil,
    repository: MeldeTraListLoader,
    sinkManager: SinkManager,
) : BaseViewModel(repository, sinkManager) {

    /**
     * Set to true only while updateIapId or reloadSubscription waits on its remote call, and
     * exposed read-only as isUpdating.
     */
    private val isProcessing = MutableStateFlow(false)
    val isUpdating: StateFlow<Boolean> = isProcessing.asStateFlow()
    /**
     * Stays null until setSelectedBusinessId is called. updateIapId and reloadSubscription read it
     * with !!, so a business id must be set before either one runs.
     */
    private val selectedBusinessId = MutableStateFlow<String?>(null)
    /**
     * Replaced as a whole in prepareLoader, keeping only the AgencyAdminBusiness entries of the
     * profile response.
     */
    private var currentUserBusinesses = MutableStateFlow<List<AgencyAdminBusiness>>(emptyList())

    private val selectedSubscriptionAccount = MutableStateFlow<SubscriptionPage?>(null)
    /**
     * Null when the id is null, the list is empty or no business has that id. Because of
     * WhileSubscribed, the value only follows its sources while something collects it, for example
     * uiState.
     */
    private val selectedBusinessAccount: StateFlow<AgencyAdminBusiness?> =
        combine(selectedBusinessId, currentUserBusinesses) { id, businesses ->
            businesses.firstOrNull { it.businessShortFragment.id == id }
        }.stateIn(viewModelScope, SharingStarted.Companion.WhileSubscribed(), null)

    /**
     * Assigned only in setPageInfo. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var pageId: String
    /**
     * Read inside the uiState combine, so a new value alone does not re-emit the list. It shows up
     * on the next emission from one of the three sources.
     */
    private var isPromoted: Boolean = false

    /**
     * Ids of every loaded business, in response order. The list is empty until prepareLoader
     * succeeds.
     */
    val packages: List<String>
        get() = currentUserBusinesses.value.map { it.businessShortFragment.id }

    /**
     * Emits an empty list until both the page and the business account are known. After that the
     * rows come in this order: account header, plan rows, one-time options, then subscription
     * products.
     */
    private val uiState = combine(
        selectedSubscriptionAccount,
        selectedBusinessAccount,
        repository.stateFlow,
    ) { selectedSubscriptionAccount, selectedBusinessAccount, subscriptionState ->
        if (selectedSubscriptionAccount != null && selectedBusinessAccount != null) {
            // Null when the page has no qualify_extend_subscription. Every status check below then
            // takes the null branch.
            val currentMeldeTra = selectedSubscriptionAccount.qualify_extend_subscription?.meldeTraSubscriptionFragment
            // The order of the add calls is the order of the rows on screen.
            buildList<EmptyState> {
                add(
                    ListSectionModel(
                        "SUBSCRIPTION_ACCOUNT_ID",
                        listOf(
                            ListItemModel(
                                "ACCOUNT",
                                MoreTimeForStarAdapter.ViewType.ACCOUNT,
                                RenriNexAccountHeaderView.Data(
                                    RenriNexAccountHeaderView.BusinessAccount(
                                        selectedBusinessAccount.businessShortFragment.id,
                                        selectedBusinessAccount.businessShortFragment.name ?: "",
                                    ),
                                    RenriNexAccountHeaderView.Page(
                                        selectedSubscriptionAccount.pageOnAccountFragment.id,
                                        selectedSubscriptionAccount.pageOnAccountFragment.name ?: "",
                                        selectedSubscriptionAccount.pageOnAccountFragment.toPhotoInfo(),
                                        selectedSubscriptionAccount.pageOnAccountFragment.official_account?.type,
                                        selectedSubscriptionAccount.pageOnAccountFragment.verified_time,
                                    ),
                                    false,
                                    isPromoted,
                                    null,
                                    "::NoStatTarget::",
                                ),
                            ),
                        ),
                    ),
                )

                // The loader's value cast to Data?. While it is null, only the account header row
                // is emitted.
                @Suppress("UNCHECKED_CAST") val uiState = subscriptionState.value as MeldeTraListLoader.Data?
                if (uiState != null) {
                    // Statuses with an ongoing plan. If such a plan belongs to another business,
                    // product details are hidden.
                    val disabledCareAbout =
                        listOf(
                            SubscriptionStatus.active,
                            SubscriptionStatus.cancelled,
                            SubscriptionStatus.downgraded,
                        )

                    val currentMeldeTraProduct = currentMeldeTra?.currentProduct()
                    val nextMeldeTraProduct = currentMeldeTra?.nextProduct()
                    // Compares the business that holds the subscription with the selected one.
                    // With no subscription, the left side is null.
                    val ownBusiness = currentMeldeTra?.business?.id == selectedBusinessAccount.businessShortFragment.id
                    // Subscriptions stay available unless another business holds an ongoing plan on this page
                    val needShowSubscriptionDetail = ownBusiness || currentMeldeTra?.status !in disabledCareAbout
                    // Example: another business's plan is active, so ownBusiness is false and the
                    // status is in the list, which gives false. With that other business at
                    // failed, the status is not in the list, so the result is true. When false,
                    // plan rows and product items are skipped, but the header below still shows
                    // with the unavailable strings.
                    if (needShowSubscriptionDetail) {
                        // Each branch adds plan rows that match the subscription status. These
                        // branches rely on the products they force with !! being present.
                        when (currentMeldeTra?.status) {
                            // No plan is running, so no plan rows are added.
                            SubscriptionStatus.UNKNOWN__,
                            SubscriptionStatus.failed,
                            SubscriptionStatus.inactive,
                            null-> {

                                /* do nothing */
                            }

                            // Shows the next product as the current plan, marked Renewing.
                            SubscriptionStatus.renewing -> {
                                addAll(buildCurrentPlanSection(nextMeldeTraProduct!!))
                            }

                            // Shows the current product as the current plan, with renew_time as
                            // its renewal point.
                            SubscriptionStatus.active -> {
                                addAll(
                                    buildCurrentPlanWithStatus(
                                        currentMeldeTraProduct = currentMeldeTraProduct!!,
                                        planStatus = SubscriptionItemView.PlanStatus.CurrentPlan(currentMeldeTra.renew_time),
                                    ),
                                )
                            }

                            // Shows the current product marked ExpireSoon at renew_time.
                            SubscriptionStatus.cancelled -> {
                                addAll(
                                    buildCurrentPlanWithStatus(
                                        currentMeldeTraProduct = currentMeldeTraProduct!!,
                                        planStatus = SubscriptionItemView.PlanStatus.ExpireSoon(currentMeldeTra.renew_time),
                                    ),
                                )
                            }

                            // A downgrade shows two plans: the current one expiring at renew_time,
                            // and the next one after it.
                            SubscriptionStatus.downgraded -> {
                                addAll(
                                    buildCurrentPlanWithStatus(
                                        currentMeldeTraProduct = currentMeldeTraProduct!!,
                                        planStatus = SubscriptionItemView.PlanStatus.ExpireSoon(currentMeldeTra.renew_time),
                                    ),
                                )
                                // buildNextPlanSection shifts renew_time by one day to get the
                                // next plan's start.
                                addAll(buildNextPlanSection(nextMeldeTraProduct!!, currentMeldeTra.renew_time))
                            }
                        }
                    }

                    // One-time products do not depend on needShowSubscriptionDetail. They show
                    // whenever the loader returned any.
                    val oneTimePurchases = uiState.meldeTraOneTime
                    // The header and the option group are added together or not at all.
                    if (oneTimePurchases.isNotEmpty()) {
                        add(
                            ListItemModel(
                                "ONE_TIME_HEADER_ID",
                                MoreTimeForStarAdapter.ViewType.HEADER,
                                HeaderItemView.Data(
                                    R.string.startime_one_time__title,
                                    R.string.startime_one_time__description,
                                    "::NoStatTarget::",
                                ),
                            ),
                        )
                        // Each option row uses the product id as its item id, so each id is
                        // expected to occur once in the list.
                        add(
                            ListGroupModel(
                                "ONE_TIME_OPTION_ID",
                                oneTimePurchases.map { oneTimePurchase ->
                                    ListItemModel(
                                        oneTimePurchase.id,
                                        MoreTimeForStarAdapter.ViewType.ONE_TIME,
                                        OneTimeItemView.Data(
                                            oneTimePurchase.id,
                                            oneTimePurchase.meldeTra,
                                            oneTimePurchase.pricing.price,
                                            statTarget = "::NoStatTarget::",
                                        ),
                                    )
                                },
                            ),
                        )
                    }

                    // subscription
                    val currentMeldeTraFilter = when (currentMeldeTra?.status) {
                        // For these statuses nothing is filtered, so every subscription product
                        // stays in the list.
                        SubscriptionStatus.UNKNOWN__,
                        SubscriptionStatus.failed,
                        SubscriptionStatus.cancelled,
                        SubscriptionStatus.inactive,
                        null-> emptySet()

                        // Ids that already show as plan rows are dropped from the products list.
                        // If a product is missing, the set holds null, which matches no product
                        // id.
                        SubscriptionStatus.renewing -> setOf(nextMeldeTraProduct?.id)
                        // Example: current id A, next id B, products [A, B, C] leaves [C]. When
                        // current and next are both A, the set is {A} and [B, C] remain.
                        SubscriptionStatus.active -> setOf(currentMeldeTraProduct?.id, nextMeldeTraProduct?.id)
                        // Only the next product is hidden here, so the current product can still
                        // be chosen from the list.
                        SubscriptionStatus.downgraded -> setOf(nextMeldeTraProduct?.id)
                    }
                    val meldeTraProducts = uiState.meldeTraSubscription
                    // Keeps the order in which the loader returned the products.
                    val filteredMeldeTraProducts = meldeTraProducts.filter { it.id !in currentMeldeTraFilter }


                    // The header is shown only when at least one product survives the filter. Its
                    // strings switch to the unavailable texts when details are hidden.
                    if (filteredMeldeTraProducts.isNotEmpty()) {
                        add(
                            ListItemModel(
                                "HEADER",
                                MoreTimeForStarAdapter.ViewType.HEADER,
                                HeaderItemView.Data(
                                    if (needShowSubscriptionDetail) R.string.startime_subscription__title else R.string.startime_subscription__unavailable_title,
                                    if (needShowSubscriptionDetail) R.string.startime_subscription__description else R.string.startime_subscription__unavailable_description,
                                    "::NoStatTarget::",
                                ),
                            ),
                        )
                        // When details are hidden, only the header is added and no products are
                        // listed.
                        if (needShowSubscriptionDetail) {
                            add(
                                ListGroupModel(
                                    "SUBSCRIPTION_PRODUCT_GROUP_ID",
                                    filteredMeldeTraProducts.map { product ->
                                        ListItemModel(
                                            product.id,
                                            MoreTimeForStarAdapter.ViewType.SUBSCRIPTION,
                                            SubscriptionItemView.Data(
                                                product.id,
                                                product.meldeTra,
                                                product.pricing.price,
                                                true,
                                                statTarget = "::NoStatTarget::",
                                            ),
                                        )
                                    },
                                ),
                            )
                        }
                    }
                }
            }
        } else {
            // The page or the business account is not known yet, so no rows are shown, not even
            // the account header.
            emptyList()
        }
    }.stateIn(
        viewModelScope,
        SharingStarted.Companion.WhileSubscribed(),
        emptyList(),
    )

    /**
     * Hands uiState to the base class as the item list for the screen.
     */
    override fun getItemsFlow(): Flow<List<Any>> = uiState

    /**
     * Turns the loader's extend setting on or off. It also stores the page id and promoted flag
     * that later loads and rows read. It must run before the first load.
     */
    fun setPageInfo(pageId: String, isP4S: Boolean, isPromoted: Boolean) {
        (repository as MeldeTraListLoader).setExtendEnabled(isP4S)
        this.pageId = pageId
        this.isPromoted = isPromoted
    }

    /**
     * Passing null clears the selection, which empties selectedBusinessAccount and with it
     * uiState.
     */
    fun setSelectedBusinessId(businessId: String?) {
        selectedBusinessId.update { businessId }
    }

    /**
     * Sends the page, the selected business and the product id to fetchOfferDetails. On success
     * restart() reloads everything through prepareLoader. On failure the error goes to sendResult.
     */
    fun updateIapId(iapId: String) {
        // Set before the coroutine starts, so the UI sees the busy state at once.
        isProcessing.update{ true }
        viewModelScope.launch {
            val purchaseSubscriptionResult = meldeTraSubscriptionRepository.fetchOfferDetails(
                pageId, selectedBusinessId.value!!, iapId,
            )

            // Cleared before the result is handled, on both branches.
            isProcessing.update{ false }
            when (purchaseSubscriptionResult) {
                is RepositoryInvoker.Result.Failure -> sendResult(purchaseSubscriptionResult.error)
                is RepositoryInvoker.Result.Success -> {
                    restart()
                }
            }
        }
    }

    /**
     * Always true, so the caller starts a load every time.
     */
    fun shouldLoadOnStart(): Boolean {
        return true
    }

    /**
     * Asks fetchOfferSummary for the page and selected business, then restarts the load on success
     * or reports the error through sendResult.
     */
    fun reloadSubscription() {
        isProcessing.update{ true }
        viewModelScope.launch {
            // Read when the coroutine runs, not when the call is made.
            val businessAccountId = selectedBusinessId.value!!
            val result = meldeTraSubscriptionRepository.fetchOfferSummary(pageId, businessAccountId)
            isProcessing.update{ false }
            when (result) {
                is RepositoryInvoker.Result.Success -> restart()
                is RepositoryInvoker.Result.Failure -> sendResult(result.error)
            }
        }
    }

    /**
     * Returns two rows, the CURRENT_PLAN sub-header and a section with one product item. That item
     * passes false where the rows of the selectable products list pass true.
     */
    private fun buildCurrentPlanWithStatus(
        currentMeldeTraProduct: MeldeTraProduct,
        planStatus: SubscriptionItemView.PlanStatus,
    ) = listOf(
        buildPlanHeader(SubHeaderItemView.PlanType.CURRENT_PLAN),
        ListSectionModel(
            "SUBSCRIPTION_CURRENT_PLAN_PRODUCT_GROUP_ID",
            listOf(
                ListItemModel(
                    "SUBSCRIPTION_CURRENT_PLAN_PRODUCT_ID",
                    MoreTimeForStarAdapter.ViewType.SUBSCRIPTION,
                    SubscriptionItemView.Data(
                        currentMeldeTraProduct.id,
                        currentMeldeTraProduct.meldeTra,
                        currentMeldeTraProduct.pricing.price,
                        false,
                        planStatus = planStatus,
                        statTarget = "::NoStatTarget::",
                    ),
                ),
            ),
        ),
    )

    /**
     * Returns the NEXT_PLAN sub-header and a single-item section. The start time shown is
     * renewTime plus one calendar day at the same time of day, and Calendar carries over month or
     * year ends.
     */
    private fun buildNextPlanSection(nextMeldeTraProduct: MeldeTraProduct, renewTime: Calendar) = listOf(
        buildPlanHeader(SubHeaderItemView.PlanType.NEXT_PLAN),
        ListSectionModel(
            "SUBSCRIPTION_NEXT_PLAN_PRODUCT_GROUP_ID",
            listOf(
                ListItemModel(
                    "SUBSCRIPTION_NEXT_PLAN_PRODUCT_ID",
                    MoreTimeForStarAdapter.ViewType.SUBSCRIPTION,
                    SubscriptionItemView.Data(
                        nextMeldeTraProduct.id,
                        nextMeldeTraProduct.meldeTra,
                        nextMeldeTraProduct.pricing.price,
                        false,
                        planStatus = SubscriptionItemView.PlanStatus.NextPlan(
                            Calendar.getInstance().apply {
                                // The copy into a fresh Calendar leaves the passed-in renewTime
                                // unchanged.
                                timeInMillis = renewTime.timeInMillis
                                // Example: a renewTime on the last day of a month gives the first
                                // day of the next month.
                                add(Calendar.DATE, 1)
                            },
                        ),
                        statTarget = "::NoStatTarget::",
                    ),
                ),
            ),
        ),
    )

    /**
     * Uses the enum name as the item id. This gives the current and next headers distinct, stable
     * ids, so both can sit in the same list during a downgrade.
     */
    private fun buildPlanHeader(type: SubHeaderItemView.PlanType) = ListItemModel(
        type.name,
        MoreTimeForStarAdapter.ViewType.SUB_HEADER,
        SubHeaderItemView.Data(
            type,
            "::NoStatTarget::",
        ),
    )

    /**
     * Uses the same item ids as buildCurrentPlanWithStatus. Only one of the two is added per
     * emission, so the ids never appear twice. It shows the next product with the Renewing status.
     */
    private fun buildCurrentPlanSection(nextMeldeTraProduct: MeldeTraProduct) = listOf(
        buildPlanHeader(SubHeaderItemView.PlanType.CURRENT_PLAN),
        ListSectionModel(
            "SUBSCRIPTION_CURRENT_PLAN_PRODUCT_GROUP_ID",
            listOf(
                ListItemModel(
                    "SUBSCRIPTION_CURRENT_PLAN_PRODUCT_ID",
                    MoreTimeForStarAdapter.ViewType.SUBSCRIPTION,
                    SubscriptionItemView.Data(
                        nextMeldeTraProduct.id,
                        nextMeldeTraProduct.meldeTra,
                        nextMeldeTraProduct.pricing.price,
                        false,
                        planStatus = SubscriptionItemView.PlanStatus.Renewing,
                        statTarget = "::NoStatTarget::",
                    ),
                ),
            ),
        ),
    )

    /**
     * The personal business id passed to loadProfile.
     */
    private fun getCurrentUserId() = currentUserProvider.getPersonalBusinessId()

    /**
     * Runs two fetches in sequence, and the second one starts only after the page fetch succeeds.
     * It returns Failed on the first error. Otherwise it returns Successfully, even when no
     * business could be resolved.
     */
    override suspend fun prepareLoader(isFirstTime: Boolean): Repository.LoadState {
        val subscriptionAccountResult =
            pageUtil.fetchPageMetadata(pageId)

        // A page fetch failure only returns Failed, with no sendResult, unlike the business fetch
        // failure below.
        when (subscriptionAccountResult) {
            is RepositoryInvoker.Result.Failure -> return Repository.LoadState.Failed(subscriptionAccountResult.error)
            is RepositoryInvoker.Result.Success -> selectedSubscriptionAccount.update { subscriptionAccountResult.response }
        }

        // Loads the businesses for this page and the current user's personal business id.
        val currentUserBusinessesResult = currentUserAgencyAdminBusinessesRepository.loadProfile(
            pageId,
            getCurrentUserId(),
        )

        when (currentUserBusinessesResult) {
            is RepositoryInvoker.Result.Failure -> {
                // The error goes to sendResult and also fails the load.
                sendResult(currentUserBusinessesResult.error)
                return Repository.LoadState.Failed(currentUserBusinessesResult.error)
            }
            is RepositoryInvoker.Result.Success -> {
                // Entries of other types in the response are dropped.
                currentUserBusinesses.update { currentUserBusinessesResult.response.filterIsInstance<AgencyAdminBusiness>() }
                // Picks a business id from the current selection, the page and the loaded
                // businesses. A non-null id is sent to the UI as UpdateBusinessIdEvent, and null
                // sends BusinessNotFound through sendResult.
                currentUserProvider.resolveBusinessId(
                    selectedBusinessId.value,
                    pageId,
                    currentUserBusinesses.value,
                )?.let { uiUpdatedBusinessId ->
                    sendRequest(ViewModelEvent.UpdateBusinessIdEvent(uiUpdatedBusinessId))
                } ?: sendResult(ViewModelEvent.BusinessNotFound())
            }
        }
        // Also reached after BusinessNotFound, so a missing business does not fail the load.
        return Repository.LoadState.Successfully
    }

    /**
     * True until a page is loaded and a business is selected. It reads
     * selectedBusinessAccount.value, which only updates while that flow is collected.
     */
    val isAccountMissing: Boolean get() {
        return (
            selectedSubscriptionAccount.value == null ||
                selectedBusinessAccount.value == null
            )
    }

    /**
     * The id is matched against the loader's subscription product ids. If the loader has no data
     * or no product matches, nothing happens. Otherwise the hours of the chosen product are
     * compared with the current plan to pick an event.
     */
    fun onAccountSelected(id: String) {
        @Suppress("UNCHECKED_CAST") val meldeTraProducts = ((repository as MeldeTraListLoader).stateFlow.value.value as MeldeTraListLoader.Data?)?.meldeTraSubscription
        val subscriptionAccount = selectedSubscriptionAccount.value
        val meldeTraSubscription = subscriptionAccount?.qualify_extend_subscription?.meldeTraSubscriptionFragment
        if (meldeTraProducts != null) {
            meldeTraProducts.firstOrNull { it.id == id }?.let { selectedProduct ->
                val currentMeldeTraProduct =
                    meldeTraSubscription?.currentProduct()?.meldeTra ?: 0
                viewModelScope.launch {
                    // No plan is running, so the chosen product goes straight to review.
                    when (meldeTraSubscription?.status) {
                        SubscriptionStatus.UNKNOWN__,
                        SubscriptionStatus.failed,
                        SubscriptionStatus.inactive,
                        null-> {
                            sendRequest(ViewModelEvent.NavigateToReviewEvent(selectedProduct.id))
                        }

                        // Compares with the next product, not the current one. Example: next is
                        // 10, so picking 5 shows the downgrade dialog, 20 goes to review, and 10
                        // sends nothing.
                        SubscriptionStatus.renewing -> {
                            val nextMeldeTraProduct = meldeTraSubscription.nextProduct()
                            val nextMeldeTraProductHours = nextMeldeTraProduct?.meldeTra ?: 0
                            when {
                                selectedProduct.meldeTra < nextMeldeTraProductHours ->
                                {
                                    sendRequest(ViewModelEvent.ShowDowngradeDialogEvent(selectedProduct.id))
                                }
                                selectedProduct.meldeTra > nextMeldeTraProductHours ->
                                {
                                    sendRequest(ViewModelEvent.NavigateToReviewEvent(selectedProduct.id))
                                }
                            }
                        }

                        // Example: current is 10, so 5 shows the downgrade dialog and 20 goes to
                        // review. Picking the same value sends no event.
                        SubscriptionStatus.active -> {
                            when {
                                selectedProduct.meldeTra < currentMeldeTraProduct ->
                                {
                                    sendRequest(ViewModelEvent.ShowDowngradeDialogEvent(selectedProduct.id))
                                }
                                selectedProduct.meldeTra > currentMeldeTraProduct ->
                                {
                                    sendRequest(ViewModelEvent.NavigateToReviewEvent(selectedProduct.id))
                                }
                            }
                        }

                        // Both statuses compare with the current product, even when a downgraded
                        // plan already has a different next product.
                        SubscriptionStatus.cancelled,
                        SubscriptionStatus.downgraded,
                        -> {
                            when {
                                selectedProduct.meldeTra < currentMeldeTraProduct ->
                                {
                                    sendRequest(ViewModelEvent.ShowDowngradeDialogEvent(selectedProduct.id))
                                }
                                selectedProduct.meldeTra > currentMeldeTraProduct ->
                                {
                                    sendRequest(ViewModelEvent.NavigateToReviewEvent(selectedProduct.id))
                                }
                                else ->
                                {
                                    // Equal hours here offer a renewal. Example: current 10 and
                                    // picked 10 sends ShowRenewDialogEvent(10).
                                    sendRequest(ViewModelEvent.ShowRenewDialogEvent(selectedProduct.meldeTra))
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * BusinessNotFound is an AppError passed to sendResult, not sent with sendRequest like the other
     * members.
     */
    sealed class ViewModelEvent : BaseEffect() {
        /**
         * Carries the id of the chosen product.
         */
        data class ShowDowngradeDialogEvent(val value: String) : ViewModelEvent()

        /**
         * Carries the chosen product's meldeTra value, not its id.
         */
        data class ShowRenewDialogEvent(val value: Int) : ViewModelEvent()

        /**
         * Carries the id of the product to review.
         */
        data class NavigateToReviewEvent(val value: String) : ViewModelEvent()

        /**
         * Carries the business id that prepareLoader resolved for the UI to apply.
         */
        data class UpdateBusinessIdEvent(val value: String) : ViewModelEvent()

        /**
         * Its message is fixed, and a new instance is made for each failed resolution.
         */
        class BusinessNotFound : AppError("Business not found")
    }
}

/** The product the page's subscription is in now. */
private fun MeldeTraSubscriptionFragment.currentProduct(): MeldeTraProduct? =
    period.qualify_extend.iap_product.onIapProductMeldeTraSubscription?.iapProductMeldeTraSubscriptionFragment

/** The product the page's subscription renews to. */
private fun MeldeTraSubscriptionFragment.nextProduct(): MeldeTraProduct? =
    renew_iap_product?.onIapProductMeldeTraSubscription?.iapProductMeldeTraSubscriptionFragment
