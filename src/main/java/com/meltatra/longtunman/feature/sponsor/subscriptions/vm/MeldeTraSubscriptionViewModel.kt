/*
 * Turns the subscriptions repository's results for one selected business into the rows of a
 * subscriptions screen, and forwards renew and cancel requests to their own repositories. The
 * state flow wraps the repository's results in a small custom flow whose collector rebuilds the
 * whole row list on every value. Each rebuild reads businessId, so selectBusiness must run before
 * the first value arrives. Renew and cancel results go to the inherited handleSuccess or
 * handleFailure.
 */
package com.meltatra.longtunman.feature.sponsor.subscriptions.vm

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import com.meltatra.longtunman.common.base.view.SectionHeaderView
import network.ApiClient
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import itemkind.SubscriptionList.ListItemKind
import repository.QualifyExtendSubscriptionCancelRepository
import repository.QualifyExtendSubscriptionRenewRepository
import repository.QualifyExtendSubscriptionsRepository
import app.feed.dao.SyteVanItemContent as EmptyState
import itemdata.MoreTimeModel
import itemdata.SubscriptionItemModel
import pm.ListGroupModel
import pm.ListItemModel
import pm.ListGroupModel as ListSectionModel
import contract.QualifyContract
import fragment.SubscriptionItem
import search.CategorySearch
import app.stat2.SinkManager
import base.BaseState
import vm.BaseViewModel
import context.ContextProvider

class MeldeTraSubscriptionViewModel(
    sinkManager: SinkManager,
    meldeTraSubscriptionsRepository: QualifyExtendSubscriptionsRepository,
    private val contextProvider: ContextProvider,
    private val meldeTraSubscriptionCancelRepository: QualifyExtendSubscriptionCancelRepository,
    private val meldeTraSubscriptionRenewRepository: QualifyExtendSubscriptionRenewRepository,
) : BaseViewModel(meldeTraSubscriptionsRepository, sinkManager), QualifyContract {

    /**
     * Set only in selectBusiness and read on every emission of state. Reading it before that
     * assignment makes Kotlin throw UninitializedPropertyAccessException.
     */
    override lateinit var businessId: String
    /**
     * With SharingStarted.Lazily, the repository is collected only after the first subscriber
     * appears, and collection then lasts as long as viewModelScope. Until the first result
     * arrives, subscribers see an empty list.
     */
    override val state: StateFlow<List<EmptyState>> =
        SubscriptionFlow((repository as QualifyExtendSubscriptionsRepository).subscriptionsState(), this)
            .stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    override suspend fun renew(pageId: String) {
        // The when covers only Success and Failure. A success hands its payload to handleSuccess,
        // while a failure passes no detail on.
        when (val result = meldeTraSubscriptionRenewRepository.fetchRenewResult(pageId)) {
            is ApiClient.Result.Success -> handleSuccess(result.payload())
            is ApiClient.Result.Failure -> handleFailure()
        }
    }

    override suspend fun cancel(pageId: String) {
        // Same routing as renew, but the result comes from the cancel repository.
        when (val result = meldeTraSubscriptionCancelRepository.fetchCancelResult(pageId)) {
            is ApiClient.Result.Success -> handleSuccess(result.payload())
            is ApiClient.Result.Failure -> handleFailure()
        }
    }

    /**
     * Stores the id and passes it to all three repositories. Rows built after this call read the
     * new id, because emit looks businessId up each time it runs.
     */
    fun selectBusiness(businessId: String) {

        // The property is qualified because the parameter of the same name shadows it.
        this@MeldeTraSubscriptionViewModel.businessId = businessId
        (repository as QualifyExtendSubscriptionsRepository).setBusinessId(businessId)
        meldeTraSubscriptionCancelRepository.cancel(businessId)
        meldeTraSubscriptionRenewRepository.renew(businessId)
    }

    sealed class Base : BaseState()

    // Turns each repository result into the list shown on screen: menu, header and the subscriptions (or an empty view).
    private class SubscriptionFlow(
        private val upstream: Flow<CategorySearch.CategoryQueryResult>,
        private val model: MeldeTraSubscriptionViewModel,
    ) : Flow<List<EmptyState>> {

        /**
         * Each collect starts a new collection of upstream with a fresh collector. Through
         * stateIn, this happens once per sharing start.
         */
        override suspend fun collect(collector: FlowCollector<List<EmptyState>>) {
            upstream.collect(SubscriptionCollector(collector, model))
        }

        private class SubscriptionCollector(
            private val downstream: FlowCollector<List<EmptyState>>,
            private val model: MeldeTraSubscriptionViewModel,
        ) : FlowCollector<CategorySearch.CategoryQueryResult> {
            /**
             * Builds the full screen list for each repository result: a menu group tagged with the
             * current businessId, a header whose title is resolved from the context on every call,
             * and then the content row.
             */
            override suspend fun emit(value: CategorySearch.CategoryQueryResult) {
                // Branch order matters. A result that has items shows them even while it is still
                // loading. With no items, loading yields null and no placeholder. Otherwise the
                // empty-state row is used.
                val item = when {
                    // The check is on the raw items, so if every item is inactive, toListItems
                    // returns nothing and an empty group is shown instead of the empty-state row.
                    value.items().isNotEmpty() -> ListGroupModel(
                        id = "GROUP_ID_STARTIME_SUBSCRIPTION_ITEM",
                        items = model.toListItems(value.items())
                    )
                    // For example, a loading result with 0 items produces 2 rows (menu and
                    // header). A finished result with 0 items produces 3 rows, the last being the
                    // no-results placeholder.
                    value.isLoading() -> null
                    else -> ListItemModel(
                        id = "EMPTY",
                        type = ListItemKind.EMPTY,
                        data = EmptyUITemplateView.EmptyTemplateConfig(
                            icon = R.drawable.img_100_solid_no_results,
                            message = R.string.all__empty_title,
                            action = null,
                            content = null,
                            statTargetId = "::NoStatTarget::"
                        )
                    )
                }
                // filterNotNull drops only the null content row of the loading case, so each
                // emitted list has either 2 or 3 entries.
                downstream.emit(
                    listOf(
                        ListSectionModel(
                            id = "GROUP_ID_MORE_TIME_FOR_STAR_MENU",
                            items = listOf(
                                ListItemModel(
                                    id = "MORE_TIME_FOR_STAR_MENU",
                                    type = ListItemKind.MORE_TIME_FOR_STAR_MENU,
                                    data = MoreTimeModel.Data(
                                        businessId = model.businessId
                                    )
                                )
                            )
                        ),
                        ListItemModel(
                            id = "MORE_TIME_FOR_STAR_HEADER",
                            type = ListItemKind.MORE_TIME_FOR_STAR_HEADER,
                            data = SectionHeaderView.Data(
                                title = SectionHeaderView.Data.Title.Text(
                                    text = model.contextProvider.context().getString(R.string.startime_subscription__current_title),
                                    icon = null
                                ),
                                action = null,
                                statTargetId = "::NoStatTarget::"
                            )
                        ),
                        item
                    ).filterNotNull()
                )
            }
        }
    }

    // Only active subscriptions are shown; inactive ones are skipped.
    private fun toListItems(items: List<SubscriptionItem>): List<ListItemModel> =
        items.flatMap { subscriptionItem ->
            when (val statusInfo = subscriptionItem.statusInfo().detail().kind()) {
                is SubscriptionItem.Active -> {
                    val plan = statusInfo.info().plan()
                    // When extraTime or its plan is missing, extraDays becomes 0 and extraPrice
                    // becomes 0.0.
                    val extraPlan = subscriptionItem.extraTime()?.detail()?.plan()

                    val businessWrapper = subscriptionItem.businessWrapper().business()
                    // A null business name is shown as an empty string. The business id is passed
                    // through unchanged.
                    val business = businessWrapper.detail()

                    // Each active item becomes a one-element list that flatMap joins. The output
                    // keeps the input order, with one row per active subscription.
                    listOf(
                        ListItemModel(
                            id = subscriptionItem.id,
                            type = ListItemKind.STARTIME_SUBSCRIPTION_ITEM,
                            data = SubscriptionItemModel.Data(
                                businessId = business.id,
                                businessName = business.name.orEmpty(),
                                logoPhotoInfo = businessWrapper.logo()?.source()?.let {
                                    // A logo is built only when a source exists. The URL is parsed
                                    // with Uri.parse, and the width and height are taken from the
                                    // same asset.
                                    PhotoInfo(
                                        it.title(),
                                        Uri.parse(it.image().asset().url()),
                                        it.description(),
                                        it.image().asset().width(),
                                        it.image().asset().height(),
                                    )
                                },
                                businessTagline = businessWrapper.tagline(),
                                planId = plan.id,
                                planDays = plan.days(),
                                planPrice = plan.price().amount(),
                                startDate = subscriptionItem.startDate(),
                                expireDate = subscriptionItem.dateRange(),
                                extraDays = extraPlan?.days() ?: 0,
                                extraPrice = extraPlan?.price()?.amount() ?: 0.0,
                                statTargetId = "::NoStatTarget::"
                            )
                        )
                    )
                }
                is SubscriptionItem.Inactive -> emptyList()
            }
        }
}
