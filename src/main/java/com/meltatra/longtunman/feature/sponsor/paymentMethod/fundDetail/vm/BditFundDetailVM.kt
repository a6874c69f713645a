/*
 * Loads one payment source of a wallet and shows it as grouped rows: the source itself (card or
 * PromptPay), a set-as-primary row, and a delete row when the source's kind is CARD. walletId and
 * fundId must be set before loading, because the fetch and the row builders read them.
 * loadFundDetailItems fetches the wallet's items, moves to the main thread and hands them to
 * mapResponse, which keeps only the item whose id equals fundId. refreshPaymentItems later
 * rewrites the loaded groups in place to mark that source primary, then republishes the list
 * through stateLiveData.
 */
package com.meltatra.longtunman.feature.sponsor.paymentMethod.fundDetail.vm

import app.analytics.ExternalAnalyticsUtil
import api.CreditCardItem
import api.OtherItem
import api.PromptPayItem
import com.meltatra.longtunman.common.base.view.BaseLoadingView
import app.feed.dao.GroupDao
import pm.ListItemModel
import com.meltatra.longtunman.feature.sponsor.paymentMethod.fundDetail.adapter.FundDetailAdapter
import com.meltatra.longtunman.feature.sponsor.paymentMethod.fundDetail.adapter.FundDetailAdapter.ItemType.CARD
import com.meltatra.longtunman.feature.sponsor.paymentMethod.fundDetail.adapter.FundDetailAdapter.ItemType.DELETE
import com.meltatra.longtunman.feature.sponsor.paymentMethod.fundDetail.adapter.FundDetailAdapter.ItemType.LOADING
import com.meltatra.longtunman.feature.sponsor.paymentMethod.fundDetail.adapter.FundDetailAdapter.ItemType.PROMPT_PAY
import com.meltatra.longtunman.feature.sponsor.paymentMethod.fundDetail.adapter.FundDetailAdapter.ItemType.SET_AS_PRIMARY
import fund.CardFundItem
import app.feed12.FundItem
import fund.PromptPayFundItem
import funddetail.CardItemView
import funddetail.DeleteItemView
import funddetail.PromptPayItemView
import funddetail.SetAsPrimaryItemView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import listitem.ItemDao
import manager.FundManager
import response.AccountItem
import app.stat2.SinkManager
import app.base.BaseListViewModel

class BditFundDetailVM(
    private val fundManager: FundManager,
    sinkManager: SinkManager,
    externalAnalyticsUtil: ExternalAnalyticsUtil,
) : BaseListViewModel(sinkManager, externalAnalyticsUtil) {

    override val titleResId: Int
        get() = 0

    /**
     * Copied unchanged into the set-as-primary and delete rows, and may stay null.
     */
    var customerId: String? = null
    /**
     * Both lateinit ids are read while loading and refreshing. Reading either one before it is set
     * throws UninitializedPropertyAccessException.
     */
    lateinit var walletId: String
    lateinit var fundId: String

    override val loadingItem =
        ListItemModel(
            id = "LOADING",
            type = LOADING,
            data = BaseLoadingView.Config("::NoStatTarget::"),
        )

    /**
     * Marks the shown source and its set-as-primary row as primary without fetching again. The
     * rebuilt source group is written to index 0, which relies on mapResponse putting the source
     * group first; the set-as-primary group is located by its own index instead. Name, brand,
     * month and year are copied from the current card row, and the id is taken from fundId.
     */
    fun refreshPaymentItems() {
        // Update card status; prompt pay is updated only when no card item was updated
        getItems()
            .filterIsInstance<GroupDao<FundDetailAdapter.ItemType>>()
            .find { it.hasType(CARD) }
            ?.let { group ->
                group.items
                    .find { it.hasType(CARD) }
                    ?.listItem
                    ?.let { listItem ->
                        val cardData = listItem.data as CardItemView.CardData
                        // Replaces the group with one CARD row, dropping any other rows it held.
                        // Because the assignment makes this lambda return Unit, the `?: run`
                        // branch is reached only when the CARD group or its CARD row is missing.
                        getItems()[0] =
                            group.copy(
                                items =
                                    listOf(
                                        ListItemModel(
                                            id = "CARD",
                                            type = CARD,
                                            data =
                                                CardItemView.CardData(
                                                    id = fundId,
                                                    name = cardData.name,
                                                    isPrimary = true,
                                                    brand = cardData.brand,
                                                    month = cardData.month,
                                                    year = cardData.year,
                                                    "::NoStatTarget::",
                                                ),
                                        )
                                    ),
                            )
                    }
            }
            ?: run {
                // Update prompt pay status
                getItems()
                    .filterIsInstance<GroupDao<FundDetailAdapter.ItemType>>()
                    .find { it.hasType(PROMPT_PAY) }
                    ?.also { group ->
                        group.items
                            .find { it.hasType(PROMPT_PAY) }
                            ?.listItem
                            ?.let { listItem ->
                                getItems()[0] =
                                    group.copy(
                                        items =
                                            listOf(
                                                ListItemModel(
                                                    id = "PROMPT_PAY",
                                                    type = PROMPT_PAY,
                                                    data = PromptPayItemView.PromptPayData(id = fundId, isPrimary = true, "::NoStatTarget::"),
                                                )
                                            ),
                                    )
                            }
                    }
            }

        // Update set primary Status
        getItems().indexOfFirst { it.hasType(SET_AS_PRIMARY) }.takeIf { it != -1 }?.also { index ->
            val group = getItems()[index] as GroupDao<FundDetailAdapter.ItemType>
            // The rebuilt row keeps customerId and walletId and sets isPrimary to true. Nothing is
            // replaced when the group has no SET_AS_PRIMARY row.
            group.items
                .find { it.hasType(SET_AS_PRIMARY) }
                ?.listItem
                ?.let { getItems()[index] = group.copy(items = listOf(buildSetAsPrimaryItem(fundId, isPrimary = true))) }
        }
        // Publishes the list once, after both in-place edits, with no error and the current
        // hasMore value.
        stateLiveData.value = BaseListViewModel.ListState(getItems(), null, hasMore)
    }

    /**
     * The row's fundId comes from the id argument, while customerId and walletId come from the
     * class.
     */
    private fun buildSetAsPrimaryItem(id: String, isPrimary: Boolean): ListItemModel =
        ListItemModel(
            id = "SET_AS_PRIMARY",
            type = SET_AS_PRIMARY,
            data = SetAsPrimaryItemView.SetAsPrimaryData(fundId = id, customerId = customerId, walletId, isPrimary, "::NoStatTarget::"),
        )

    /**
     * The map step runs after observeOn, so mapResponse and the fields it reads are used on the
     * Android main thread.
     */
    override fun loadFundDetailItems(): Single<BaseListViewModel.ListResult> =
        fundManager.getAccountItems(walletId, false).observeOn(AndroidSchedulers.mainThread()).map(::mapResponse)

    /**
     * Each response item becomes a list of groups. An OtherItem maps to null, and it yields an
     * empty list, like any item whose id differs from fundId, so mapNotNull drops nothing. For
     * example, a card f1, a PromptPay f2 and an OtherItem, with fundId f2, flatten to the
     * PromptPay group and the set-as-primary group, plus a delete group only if f2's kind is CARD.
     * With no match the result is empty.
     */
    private fun mapResponse(response: AccountItem): BaseListViewModel.ListResult {
        val items =
            response.items
                .map {
                    // OtherItem has no detail row, so it maps to null.
                    when (it) {
                        is CreditCardItem -> CardFundItem(it.card.value)
                        is PromptPayItem -> PromptPayFundItem(it.source.value)
                        is OtherItem -> null
                    }
                }
                .mapNotNull {
                    if (it?.id == fundId) {
                        // Groups are added in a fixed order: source, then set-as-primary, then
                        // delete. refreshPaymentItems depends on the source group being at index
                        // 0.
                        val newGroups = mutableListOf<ItemDao<FundDetailAdapter.ItemType>>()
                        if (it is PromptPayFundItem) {
                            newGroups.add(
                                GroupDao(
                                    id = "PROMPT_PAY_GROUP_ID",
                                    items =
                                        listOf(
                                            ListItemModel(
                                                id = "PROMPT_PAY",
                                                type = PROMPT_PAY,
                                                data = PromptPayItemView.PromptPayData(id = it.id, isPrimary = it.isPrimary, "::NoStatTarget::"),
                                            )
                                        ),
                                )
                            )
                        } else if (it is CardFundItem) {
                            newGroups.add(
                                GroupDao(
                                    id = "CREDIT_CARD_GROUP_ID",
                                    items =
                                        listOf(
                                            ListItemModel(
                                                id = "CARD",
                                                type = CARD,
                                                data =
                                                    CardItemView.CardData(
                                                        id = it.id,
                                                        name = it.name,
                                                        isPrimary = it.isPrimary,
                                                        brand = it.brand,
                                                        month = it.month,
                                                        year = it.year,
                                                        "::NoStatTarget::",
                                                    ),
                                            )
                                        ),
                                )
                            )
                        }

                        // Added for every matching item, carrying that item's current primary
                        // state.
                        newGroups.add(
                            GroupDao(id = "SET_AS_PRIMARY_GROUP_ID", listOf(buildSetAsPrimaryItem(it.id, it.isPrimary)))
                        )

                        // Items of any other kind get no delete row.
                        if (it.kind == FundItem.Kind.CARD) {
                            newGroups.add(
                                GroupDao(
                                    id = "DELETE_GROUP_ID",
                                    listOf(ListItemModel("DELETE", DELETE, DeleteItemView.DeleteData(it.id, customerId, walletId, "::NoStatTarget::"))),
                                )
                            )
                        }
                        listOf(*newGroups.toTypedArray())
                    } else {
                        emptyList<ItemDao<FundDetailAdapter.ItemType>>()
                    }
                }
        // hasMore is false, so the whole detail arrives in one result.
        return BaseListViewModel.ListResult(items = items.flatten().toTypedArray(), hasMore = false)
    }

    override fun onInit() {}
}
