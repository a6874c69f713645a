/*
 * Builds the list rows for one payment method of a wallet, and later redraws those rows so that
 * method shows as primary. createSource fetches the wallet's cards from WalletRepository and keeps
 * only the entries whose label equals fundId. It turns each kept entry into groups of rows: the
 * method itself, a set-as-primary row and, for cards only, a delete row, all in a single page.
 * Once that page is in items, updateSelectedPaymentItems rewrites those groups in place with
 * isPrimary true and publishes the new state. fundId, walletId and ownerId are read while rows are
 * built, so they must be set before either path runs.
 */
package fund.detail2

import app.analytics.EventTracker
import com.meltatra.longtunman.common.base.view.BaseLoadingView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import pm.ListItemModel as ComposerItem
import pm.ListGroupModel as GroupDao
import paymentmethodadapter.BusinessAccountAdapter
import io.reactivex.rxjava3.core.Single
import app.wallet.view.CreditCardView
import app.wallet.view.DeleteCardView
import app.wallet.view.PrimaryBadgeView
import app.wallet.view.SetPrimaryView
import app.feed12.FundItemCardFragmentData
import app.feed12.FundItemPromptpayFragment2
import app.feed12.OtherFundItemFragment
import app.feed.dao.SyteVanItemContent
import app.base.PagingViewModel
import app.payment3.CardPaymentMethod
import app.payment3.PaymentMethod
import app.payment3.PromptPayPaymentMethod
import app.stat2.SinkManager
import app.wallet.WalletRepository

/**
 * Feeds the payment detail list through PagingViewModel: getBaseRequest supplies the loading row
 * and createSource supplies the single data page.
 */
class FundDetailViewModel(
    private val fundManager: WalletRepository,
    sinkManager: SinkManager,
    externalAnalyticsUtil: EventTracker
) : PagingViewModel(sinkManager, externalAnalyticsUtil) {

    /**
     * fundId and walletId must both be set before createSource or createSetAsPrimaryItem runs, or
     * the lateinit access throws.
     */
    lateinit var fundId: String
    lateinit var walletId: String
    /**
     * Optional owner passed as businessId into the set-as-primary and delete rows. It stays null
     * unless setOwnerId is called, and it is read when rows are built, so a later change only
     * reaches rows built after it.
     */
    private var ownerId: String? = null

    fun setOwnerId(ownerId: String?) {
        this.ownerId = ownerId
    }

    /**
     * Reports pageSize, which starts at 0 and is not reassigned here; createSource does not use it
     * and builds all rows at once.
     */
    override fun getPageSize(): Int = pageSize

    private var pageSize = 0

    override fun getBaseRequest(): ComposerItem = loadingItem

    /**
     * Nothing to clear, because createSource keeps no cursor and fetches the whole wallet list on
     * every call.
     */
    override fun onReset() {
        // no-op
    }

    /**
     * Row handed to PagingViewModel through getBaseRequest; its LOADING type selects the loading
     * view in BusinessAccountAdapter.
     */
    private val loadingItem = ComposerItem(
        id = "LOADING",
        type = BusinessAccountAdapter.ViewType.LOADING,
        data = BaseLoadingView.LoadingData("::NoStatTarget::")
    )

    /**
     * Builds the set-as-primary row from a payment label, reading ownerId and walletId from the
     * fields at call time. Both createSource and updateSelectedPaymentItems call it, so both paths
     * produce the same row shape.
     */
    private fun createSetAsPrimaryItem(fundId: String, isDefault: Boolean): ComposerItem {
        return ComposerItem(
            id = "SET_AS_PRIMARY",
            type = BusinessAccountAdapter.ViewType.SET_AS_PRIMARY,
            data = SetPrimaryView.Data(
                id = fundId,
                businessId = ownerId,
                walletId = walletId,
                isPrimary = isDefault,
                statTarget = "::NoStatTarget::"
            )
        )
    }

    /**
     * Must run after createSource's page is in items, because it looks rows up there and writes
     * them back by index. It only changes the rows shown and sends nothing to WalletRepository.
     */
    fun updateSelectedPaymentItems() {
        // Mark the card entry as primary; fall back to the PromptPay entry when there is no card.
        val cardGroup = items.filterIsInstance<GroupDao>()
            .firstOrNull { it.hasContentKey(BusinessAccountAdapter.ViewType.CARD) }
        // flagForCheckedItem is Unit when the card row was rewritten. It is null when any step of
        // the chain finds nothing (no card group, no card row, or a row that is not a
        // ComposerItem), and that null is what selects the PromptPay fallback below.
        val flagForCheckedItem = cardGroup?.let { group ->
            group.items
                .firstOrNull { it.hasContentKey(BusinessAccountAdapter.ViewType.CARD) }
                ?.let { it as? ComposerItem }
                ?.let {
                    // The group is written back at index 0, which matches createSource adding the
                    // payment group before the set-as-primary and delete groups. The casts below
                    // throw unless the item holds CreditCardView.Data, which is what createSource
                    // builds for CARD rows.
                    items[0] = group.copy(
                        items = listOf(
                            ComposerItem(
                                id = "CARD",
                                type = BusinessAccountAdapter.ViewType.CARD,
                                data = CreditCardView.Data(
                                    id = (it.data as CreditCardView.Data).id,
                                    lastDigits = (it.data as CreditCardView.Data).lastDigits,
                                    isPrimary = true,
                                    issuer = (it.data as CreditCardView.Data).issuer,
                                    expirationMonth = (it.data as CreditCardView.Data)
                                        .expirationMonth,
                                    expirationYear = (it.data as CreditCardView.Data)
                                        .expirationYear,
                                    statTarget = "::NoStatTarget::"
                                )
                            )
                        )
                    )
                }
        }

        // Example: a PromptPay-only page has no CARD group, so the chain above gives null and the
        // PromptPay group is rebuilt at index 0 with isPrimary true. The new row's label comes
        // from the fundId field, which equals the fetched label because createSource filtered on
        // it.
        if (flagForCheckedItem == null) {
            items.filterIsInstance<GroupDao>()
                .firstOrNull { it.hasContentKey(BusinessAccountAdapter.ViewType.PROMPT_PAY) }
                ?.let { group ->
                    group.items
                        .firstOrNull { it.hasContentKey(BusinessAccountAdapter.ViewType.PROMPT_PAY) }
                        ?.let { it as? ComposerItem }
                        ?.let {
                            items[0] = group.copy(
                                items = listOf(
                                    ComposerItem(
                                        id = "PROMPT_PAY",
                                        type = BusinessAccountAdapter.ViewType.PROMPT_PAY,
                                        data = PrimaryBadgeView.Data(
                                            fundId,
                                            isPrimary = true,
                                            statTarget = "::NoStatTarget::"
                                        )
                                    )
                                )
                            )
                        }
                }
        }

        // indexOfFirst checks the groups themselves for the SET_AS_PRIMARY key. For a page built
        // by createSource this is index 1; -1 means there is no such group, and the step is
        // skipped.
        val setAsPrimaryItemIndex = items.indexOfFirst {
            it.hasContentKey(BusinessAccountAdapter.ViewType.SET_AS_PRIMARY)
        }

        if (setAsPrimaryItemIndex != -1) {
            // The cast throws if the matching item is not a GroupDao. createSource wraps every row
            // in one.
            val setAsPrimaryGroup = items[setAsPrimaryItemIndex] as GroupDao
            setAsPrimaryGroup.items
                .firstOrNull { it.hasContentKey(BusinessAccountAdapter.ViewType.SET_AS_PRIMARY) }
                ?.let { it as? ComposerItem }
                ?.let {
                    // The rebuilt item takes fundId from the existing sub-item's data, and ownerId
                    // and walletId from their current values.
                    items[setAsPrimaryItemIndex] =
                        setAsPrimaryGroup.copy(
                            items = listOf(
                                createSetAsPrimaryItem(
                                    fundId = (it.data as SetPrimaryView.Data).id,
                                    isDefault = true
                                )
                            )
                        )
                }
        }

        // Publishes the edited list, with a null second argument and the current canLoad, through
        // getStateLiveData2 so observers redraw.
        getStateLiveData2().setValue(ViewState(items, null, canLoad))
    }

    /**
     * Example: a wallet holding card A and PromptPay B, with fundId A, gives three groups: A's
     * card row, its set-as-primary row and its delete row. With fundId B it gives two groups,
     * since only CARD types get a delete row. observeOn moves the mapping onto the Android main
     * thread.
     */
    override fun createSource(): Single<LoadNextResult> {
        return fundManager.getWalletCards(walletId, false).observeOn(AndroidSchedulers.mainThread()).map { response ->
            val newItems = mutableListOf<SyteVanItemContent>()
            // Each result entry becomes a PaymentMethod, except OtherFundItemFragment entries,
            // which map to null and are dropped by mapNotNull before the label filter runs.
            response.result.mapNotNull {
                when (it) {
                    is FundItemCardFragmentData -> {
                        CardPaymentMethod(it.onFundItemCard.fundItemCardFragment)
                    }
                    is FundItemPromptpayFragment2 -> {
                        PromptPayPaymentMethod(it.onFundItemPromptpay.fundItemPromptpayFragment)
                    }
                    is OtherFundItemFragment -> {
                        null
                    }
                }
            }.filter { it.label == fundId }.forEach { paymentItem ->
                when (paymentItem) {
                    is PromptPayPaymentMethod -> {
                        // isPrimary takes the payment's isAvailable, and the label serves both as
                        // the shown id and as the value compared with fundId.
                        newItems.add(
                            GroupDao(
                                id = "PROMPT_PAY_GROUP_ID",
                                items = listOf(
                                    ComposerItem(
                                        id = "PROMPT_PAY",
                                        type = BusinessAccountAdapter.ViewType.PROMPT_PAY,
                                        data = PrimaryBadgeView.Data(
                                            paymentItem.label,
                                            isPrimary = paymentItem.isAvailable,
                                            statTarget = "::NoStatTarget::"
                                        )
                                    )
                                )
                            )
                        )
                    }
                    is CardPaymentMethod -> {
                        // The card row maps label to id, cardNumber to lastDigits and cardBrand to
                        // issuer; updateSelectedPaymentItems later copies these fields back out of
                        // this CreditCardView.Data.
                        newItems.add(
                            GroupDao(
                                id = "CREDIT_CARD_GROUP_ID",
                                items = listOf(
                                    ComposerItem(
                                        id = "CARD",
                                        type = BusinessAccountAdapter.ViewType.CARD,
                                        data = CreditCardView.Data(
                                            id = paymentItem.label,
                                            lastDigits = paymentItem.cardNumber,
                                            isPrimary = paymentItem.isAvailable,
                                            issuer = paymentItem.cardBrand,
                                            expirationMonth = paymentItem.expiryMonth,
                                            expirationYear = paymentItem.expiryYear,
                                            statTarget = "::NoStatTarget::"
                                        )
                                    )
                                )
                            )
                        )
                    }
                    else -> {
                        // Do nothing.
                    }
                }

                // Added for every matching payment after its own row, whichever branch ran above.
                // isDefault mirrors isAvailable, so the row starts out knowing whether the method
                // is already primary.
                newItems.add(
                    GroupDao(
                        id = "SET_AS_PRIMARY_GROUP_ID",
                        items = listOf(
                            createSetAsPrimaryItem(
                                fundId = paymentItem.label,
                                isDefault = paymentItem.isAvailable
                            )
                        )
                    )
                )

                // Only card payments get a delete row; PromptPay entries end after their
                // set-as-primary group.
                if (paymentItem.type == PaymentMethod.PaymentType.CARD) {
                    newItems.add(
                        GroupDao(
                            id = "DELETE_GROUP_ID",
                            items = listOf(
                                ComposerItem(
                                    id = "DELETE",
                                    type = BusinessAccountAdapter.ViewType.DELETE,
                                    data = DeleteCardView.Data(
                                        id = paymentItem.label,
                                        businessId = ownerId,
                                        walletId = walletId,
                                        statTarget = "::NoStatTarget::"
                                    )
                                )
                            )
                        )
                    )
                }
            }

            // hasMore is false, so PagingViewModel receives this one result as the full list.
            LoadNextResult(newItems.toTypedArray(), hasMore = false)
        }
    }
}
