/*
 * Builds a paged list for managing a business's sponsor purchases. subscribeBusinessData loads the
 * business with its wallet, and for a business that can be managed it also loads an invoice id and
 * loads the business again. On the main thread, handleBoostResponse then puts the billing,
 * business and agencies groups and a purchases header at the top of the list, may raise one modal
 * state, and starts paging. createSource pages purchases with a cursor taken from each response.
 * All fetches share businessId, which setBusinessId also writes back as the user's selected
 * business and which is kept in SavedStateHandle across process death.
 */
package app.sponsor.boost2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.MutableLiveData

import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.ArrowItemView
import com.meltatra.longtunman.common.base.view.BaseLoadingView
import com.meltatra.longtunman.common.list.horizontal.view.BaseHorizontalListView
import com.meltatra.longtunman.feature.sponsor.boost.manager.view.SyteVanAgenciesView

import app.analytics.EventTracker
import app.base.PagingViewModel
import app.business.data.BusinessRepository
import app.marker.SponsorApi
import app.paging.RangeResult
import app.prompt.PromptGate
import app.schema.Id
import app.schema.PaymentFor
import app.schema.StatPeriod
import app.stat2.SinkManager
import app.error.ErrorMapper
import app.paging.Resources2

import app.feed.dao.SyteVanItemContent
import app.feed.dao.FeedItem

import boost.mapper.buildStatsInfo

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

import adapter.BoostManagerItemHolderProvider
import sytevan.SyteVanListAdapter

import pm.ListItemModel as ComposerItem
import pm.ListGroupModel as HiddenGroup
import pm.ListGroupModel as MenuSection

import app.boost.BoostItemView
import app.boost.PlainBoostView
import app.boost.FilterHeaderView

import app.feed12.SponsorPurchaseFullFragment

import mapper.businessKind
import mapper.canShowBilling
import mapper.toBillingData
import mapper.toCreateBoostData
import mapper.toPersonalBusinessData

import payment.PaymentRepository
import context.ContextProvider
import com.branotix.core.authentication.AuthRepository
import creditcard.CreditCardSuggestionProvider

/**
 * getItemHolder fulfils BoostManagerItemHolderProvider, and createSource, getBaseRequest and
 * onReset override the paging base.
 */
class SyteVanViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val sponsorPurchaseManager: SponsorApi,
    private val paymentMethodManager: PaymentRepository,
    private val contextProvider: ContextProvider,
    private val currentUserProvider: AuthRepository,
    private val businessUtil: BusinessRepository,
    private val creditCardSuggestionProvider: CreditCardSuggestionProvider,
    private val currentUserConfigProvider: PromptGate,
    sinkManager: SinkManager,
    externalAnalyticsUtil: EventTracker
) : PagingViewModel(sinkManager, externalAnalyticsUtil), BoostManagerItemHolderProvider {

    /**
     * submitBillingPayment always builds this with paymentFor set to sponsor_invoice; isHandled
     * starts false and is mutable.
     */
    data class BillingPaymentData(
        var isHandled: Boolean = false,
        val businessId: String,
        val invoiceId: String,
        val paymentFor: PaymentFor
    )

    /**
     * Null asks fetchBusinessSponsors for the first page. Each response sets it to its lastId, and
     * onReset sets it back to null.
     */
    private var pageCursor: String? = null
    /**
     * Set only when the loaded business can be managed; submitBillingPayment needs it to be
     * non-null.
     */
    private var invoiceId: String? = null
    /**
     * Passed unchanged as the filter to fetchBusinessSponsors and into the purchases header data.
     */
    var sponsorId: String? = null

    /**
     * Every call goes through ?., so with no view attached those calls do nothing.
     */
    private var view: SyteVanView? = null

    /**
     * For one business response at most one of these two is set, and the credit card modal is
     * checked first.
     */
    val creditCardModalState = MutableLiveData<ModalState>()
    val businessModalState = MutableLiveData<ModalState>()

    /** Item view model holders by item id */
    private val itemCache: HashMap<String, BaseHorizontalListView.HorizontalListViewModel>

    /**
     * Sent as the page limit with every fetchBusinessSponsors call.
     */
    override fun getPageSize() = 10

    val layoutMode = 1

    private val boostLifetime = StatPeriod.lifetime

    /**
     * Passed into the data of every item this class builds.
     */
    private var statTarget: String = "::NoStatTarget::"

    /**
     * Used only to format the billing item.
     */
    private var locale = Locale("th", "TH")

    var businessName: String = ""
        private set
    /**
     * Stays "" until setBusinessId finds an id, and every fetch is sent for this value.
     */
    private var businessId: String = ""

    /**
     * Returned by getBaseRequest, carrying the same stat target string as the rest of the list.
     */
    private val loadingItem: ComposerItem = ComposerItem(
        "POST_BOOSTED_LOADING",
        SyteVanListAdapter.ItemType.POST_BOOSTED_LOADING,
        BaseLoadingView.LoadingData("::NoStatTarget::")
    )

    init {
        // The id saved by saveBusinessId is read back under the same key. A missing value becomes
        // "", which falls back to the selected business id.
        setBusinessId(savedStateHandle.get<String>(SAVED_BUSINESS_ID) ?: "")
        itemCache = HashMap()
    }

    override fun getBaseRequest(): ComposerItem = loadingItem

    /**
     * A cache hit returns the stored holder. On a miss only an AGENCIES_LIST item creates and
     * stores one, so other item types get null again on every call.
     */
    override fun getItemHolder(data: FeedItem): BaseHorizontalListView.HorizontalListViewModel? {
        return itemCache[data.id] ?: createAgenciesHolder(data)
    }

    /**
     * Only agencies items get a cached holder.
     */
    private fun createAgenciesHolder(data: FeedItem): BaseHorizontalListView.HorizontalListViewModel? {
        return when (data.itemTypeEnum) {
            SyteVanListAdapter.ItemType.AGENCIES_LIST ->
                PagedAuthorList(businessId, businessUtil, getStatCollector())
                    .also {
                        itemCache[data.id] = it
                    }
            else -> null
        }
    }

    /**
     * Each page wraps every purchase in its own group. For example, a first page with zero
     * purchases, while no POST_BOOSTED_ITEM is in items, yields one empty-state group, but a later
     * empty page after purchases were shown yields none. observeOn comes before map, so pageCursor
     * is written on the main thread.
     */
    override fun createSource(): Single<PagingViewModel.LoadNextResult> {
        return sponsorPurchaseManager.fetchBusinessSponsors(
            businessId,
            sponsorId,
            boostLifetime,
            pageCursor,
            getPageSize()
        )
            .observeOn(AndroidSchedulers.mainThread())
            .map { response: RangeResult<SponsorPurchaseFullFragment> ->
                pageCursor = response.lastId

                val newItems = ArrayList<SyteVanItemContent>()
                response.result
                    .map { buildStatsInfo(it, boostLifetime, statTarget) }
                    .mapTo(newItems) {
                        // The group id and its single item's id are both the sponsorPurchaseId.
                        MenuSection(
                            it.sponsorPurchaseId,
                            listOf(
                                ComposerItem(
                                    it.sponsorPurchaseId,
                                    SyteVanListAdapter.ItemType.POST_BOOSTED_ITEM,
                                    it
                                )
                            )
                        )
                    }
                // The empty state is added only when nothing was ever listed and this page adds
                // nothing.
                if (items.firstOrNull {
                        it.hasContentKey(SyteVanListAdapter.ItemType.POST_BOOSTED_ITEM)
                    } == null && newItems.isEmpty()
                ) {
                    newItems += MenuSection(
                        "POST_BOOSTED_EMPTY",
                        listOf(
                            ComposerItem(
                                "POST_BOOSTED_EMPTY",
                                SyteVanListAdapter.ItemType.POST_BOOSTED_EMPTY,
                                PlainBoostView.Data(statTarget)
                            )
                        )
                    )
                }
                // hasMore comes straight from the response, so the base stops paging when the
                // server reports no more.
                PagingViewModel.LoadNextResult(
                    newItems.toTypedArray(),
                    response.hasMore
                )
            }
    }

    /**
     * subscribeBusinessData puts the header groups back and then loads the first page through
     * handleBoostResponse.
     */
    override fun refresh() {
        reset()
        subscribeBusinessData()
    }

    /**
     * Resets the holder stored under AGENCIES_LIST, the id buildAgenciesSection gives the agencies
     * item. It does nothing when no agencies item is listed or no holder has been cached yet.
     */
    fun refreshAgencies() {
        items.firstOrNull {
            it.hasContentKey(SyteVanListAdapter.ItemType.AGENCIES_LIST)
        }
            ?.let { itemCache[AGENCIES_LIST] }
            ?.reset()
    }

    fun setView(view: SyteVanView?) {
        this.view = view
    }

    /**
     * If setBusinessId keeps the old id, the name is still looked up again for that id before the
     * refresh.
     */
    fun switchBusiness(businessId: String) {
        setBusinessId(businessId)
        businessName = currentUserProvider.getBusinessIdFor(this.businessId) ?: ""
        refresh()
    }

    /**
     * The groups are inserted before loadNextPage, so purchases land below them. The credit card
     * modal needs both isOnlyPromptPay and shouldSuggest, and only when it is not raised is the
     * business modal checked.
     */
    private fun handleBoostResponse(response: BusinessRepository.GetBusinessResult) {
        prependSections(response)
        when {
            response.isOnlyPromptPay &&
                    creditCardSuggestionProvider.shouldSuggest() ->
                creditCardModalState.setValue(
                    ModalState(
                        show = true,
                        isHandled = false
                    )
                )
            currentUserConfigProvider.isThirdPromptDue() ->
                businessModalState.setValue(
                    ModalState(
                        show = true,
                        isHandled = false
                    )
                )
        }
        loadNextPage()
    }

    /**
     * The first fetch passes false as its third argument. Only when can_manage is true does it
     * fetch the invoice id and then load the business again, passing true. A null result is
     * ignored, errors go to handleError, and the subscription is tied to compositeDisposable.
     */
    fun subscribeBusinessData() {
        view?.onLoadBusiness(businessId)
        businessUtil.fetchBusinessWithWallet(
            businessId,
            businessName,
            false,
            true
        )
            .flatMap { response: BusinessRepository.GetBusinessResult? ->
                if (response?.businessFragment?.auth?.can_manage == true) {
                    paymentMethodManager.getBusiness(businessId)
                        .flatMap { invoiceId: String? ->
                            this.invoiceId = invoiceId
                            businessUtil.fetchBusinessWithWallet(
                                businessId,
                                businessName,
                                response.businessFragment.auth?.can_manage == true,
                                true
                            )
                        }
                } else {
                    Single.just(response)
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response: BusinessRepository.GetBusinessResult? ->
                    response?.let { handleBoostResponse(it) }
                },
                { error: Throwable ->
                    handleError(ErrorMapper.toErrorInfo(error))
                }
            )
            .let { compositeDisposable.add(it) }
    }

    fun getBusinessId() = businessId

    fun setBusinessId(businessId: String) {
        // An empty id falls back to the current user's selected business
        val value = businessId.takeIf { it.isNotEmpty() }
            ?: currentUserProvider.getSelectedBusinessId()
        // When the given id is empty and no business is selected, businessId and businessName keep
        // their previous values.
        if (value != null) {
            // The chosen id is written back as the selected business id, so an empty id later falls back to the
            // last business set here.
            currentUserProvider.setSelectedBusinessId(value)
            this.businessId = value
            businessName = currentUserProvider.getBusinessIdFor(value) ?: ""
        }
    }

    /**
     * Pairs with the read in init under the same key, so the current business survives process
     * recreation.
     */
    fun saveBusinessId() {
        savedStateHandle.set(SAVED_BUSINESS_ID, businessId)
    }

    /**
     * New holders are then built against the current businessId.
     */
    override fun onReset() {
        pageCursor = null
        itemCache.clear()
    }

    /**
     * Adds billing, business, agencies and purchases-header in that order at index 0, so they sit
     * ahead of everything already in items.
     */
    private fun prependSections(response: BusinessRepository.GetBusinessResult) {
        val sections = ArrayList<SyteVanItemContent>().apply {
            add(buildBillingSection(response))
            add(buildBusinessSection(response))
            add(buildAgenciesSection(response))

            ComposerItem(
                "SECTION_HEADER_SPONSOR_PURCHASES",
                SyteVanListAdapter.ItemType.SECTION_HEADER_SPONSOR_PURCHASES,
                FilterHeaderView.Data(
                    businessId,
                    sponsorId,
                    statTarget
                )
            ).let { add(it) }
        }

        items.addAll(0, sections)
    }

    /**
     * Only a business whose kind is public gets the agencies header and list. Any other kind still
     * gets the group id, but with an empty list.
     */
    private fun buildAgenciesSection(response: BusinessRepository.GetBusinessResult) =
        ArrayList<SyteVanItemContent>().run {
            when (response.businessFragment.businessKind()) {
                Id.public -> {
                    val sectionName = contextProvider.context
                        .getString(R.string.sponsor__page_partner_title)
                    ComposerItem(
                        AGENCIES_LIST,
                        SyteVanListAdapter.ItemType.SECTION_HEADER,
                        ArrowItemView.Data(
                            AGENCIES_LIST,
                            sectionName,
                            null,
                            true,
                            statTarget,
                            R.dimen.default_spacing_0
                        )
                    ).let { add(it) }

                    ComposerItem(
                        AGENCIES_LIST,
                        SyteVanListAdapter.ItemType.AGENCIES_LIST,
                        SyteVanAgenciesView.AgenciesData(
                            businessId,
                            statTarget
                        )
                    ).let { add(it) }
                }
                else -> {}
            }

            HiddenGroup(
                AGENCIES_HEADER_SECTION_ID,
                this
            )
        }

    /**
     * The create-boost item is always added, and the billing item only when canShowBilling holds.
     * A wallet with no label passes "".
     */
    private fun buildBillingSection(response: BusinessRepository.GetBusinessResult) =
        ArrayList<SyteVanItemContent>().run {
            ComposerItem(
                "CREATE_BOOST",
                SyteVanListAdapter.ItemType.CREATE_BOOST,
                response.businessFragment
                    .toCreateBoostData(statTarget)
            ).let { add(it) }

            val businessWallet = response.walletFundDefault
            if (response.businessFragment.canShowBilling()) {
                ComposerItem(
                    "BILLING",
                    SyteVanListAdapter.ItemType.BILLING,
                    response.businessFragment
                        .toBillingData(
                            locale,
                            statTarget,
                            businessWallet?.type,
                            response.latestPaymentStatus,
                            businessWallet?.label ?: ""
                        )
                ).let { add(it) }
            }

            HiddenGroup(
                BILLING_HEADER_SECTION_ID,
                this
            )
        }

    /**
     * Always a single personal-business item, built from the current businessName and the default
     * wallet fund.
     */
    private fun buildBusinessSection(response: BusinessRepository.GetBusinessResult) =
        HiddenGroup(
            BUSINESS_HEADER_SECTION_ID,
            listOf(
                ComposerItem(
                    "PERSONAL_BUSINESS",
                    SyteVanListAdapter.ItemType.PERSONAL_BUSINESS,
                    response.businessFragment.toPersonalBusinessData(
                        businessName,
                        response.walletFundDefault,
                        "::NoStatTarget::"
                    )
                )
            )
        )

    /**
     * Must follow a load of a manageable business, because a null invoiceId makes the !! throw.
     */
    fun submitBillingPayment() {
        view?.openBillingPayment(
            BillingPaymentData(
                businessId = businessId,
                invoiceId = invoiceId!!,
                paymentFor = PaymentFor.sponsor_invoice
            )
        )
    }

    /**
     * show and isHandled both start as true and false when set here; isHandled is mutable.
     */
    data class ModalState(
        val show: Boolean,
        var isHandled: Boolean
    )

    /**
     * The group ids identify the three header groups; SAVED_BUSINESS_ID is the SavedStateHandle
     * key.
     */
    companion object {
        const val SAVED_BUSINESS_ID: String = "SAVED_BUSINESS_ID"

        const val BUSINESS_HEADER_SECTION_ID: String = "GROUP_ID_BOOST_MANAGER_HEADER_BUSINESS_SECTION"
        const val BILLING_HEADER_SECTION_ID: String = "GROUP_ID_BOOST_MANAGER_HEADER_BILLING_SECTION"
        const val AGENCIES_HEADER_SECTION_ID: String = "GROUP_ID_BOOST_MANAGER_HEADER_AGENCIES_SECTION"

        private const val AGENCIES_LIST: String = "AGENCIES_LIST"
    }
}
