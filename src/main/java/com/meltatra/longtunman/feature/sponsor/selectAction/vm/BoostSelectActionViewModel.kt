/*
 * Drives a screen for choosing a boost's call-to-action. A page fetch and a business fetch feed
 * flows, and a combine turns them into a list of account, header and action rows. initialize must
 * run first, because it sets pageId and the saved action data that refreshData reads, and it
 * starts the business load. refreshData seeds the phone, web and page action state from the saved
 * BoostActionData or from the page's contact details, and only then emits the page, so the rows
 * are built from that state. onActionSelected, onCountrySelected and resolveActionLabel keep
 * actionState's validity flag in step with user input, and buildActionData turns the final choice
 * into a BoostActionData.
 */
package com.meltatra.longtunman.feature.sponsor.selectAction.vm

import actionitem.HeaderActionItemView
import actionitem.PageActionItemView
import actionitem.PhoneActionItemView
import actionitem.WebActionItemView
import adapter.BoostSelectActionAdapter
import agency.AgencyAdminBusinessesRepository
import android.content.Context
import androidx.lifecycle.viewModelScope
import app.business.data.BusinessRepository
import com.branotix.core.authentication.CurrentUserProvider
import com.meltatra.longtunman.feature.sponsor.selectAction.action.BoostActionData
import com.meltatra.longtunman.feature.sponsor.selectObjective.view.RenriNexAccountHeaderView
import country.CountryData
import app.feed.dao.SyteVanItemContent as EmptyState
import app.feed.dao.SyteVanItemContent as FeedItemData
import pm.ListGroupModel
import pm.ListItemModel
import fragment.AgencyAdminBusinessFragment
import app.feed12.BusinessFragment
import fragment.BusinessInfoFragment
import app.feed12.PageFragment
import app.schema.SponsorPurchaseCtaAction as ActionType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import co.solvilix.android.threeds.events.ErrorMessage
import network.ApiClient
import app.sponsor.boost3.SolviZa as BoostObjective
import phone.PhoneNumberHelper
import app.article.preview.toPhotoInfo
import app.stat2.SinkManager
import util.PageUtil
import validator.BoostActionHelper
import vm.Base
import vm.ComposerBaseViewModel
import vm.LoadableViewModel

/**
 * Much of the state lives in plain vars beside the flows. Only changes to the business, page,
 * action type or country flows rebuild the row list, so a write to phoneAction, webAction,
 * pageAction, checked or selected shows up only at the next rebuild.
 */
class BoostSelectActionViewModel(
    private val businessRepository: BusinessRepository,
    private val pageUtil: PageUtil,
    private val currentUserAgencyAdminBusinessesRepository: AgencyAdminBusinessesRepository,
    private val currentUserProvider: CurrentUserProvider,
    defaultRegion: PhoneNumberHelper.RegionProvider,
    sinkManager: SinkManager
) : ComposerBaseViewModel(sinkManager), SelectActionContract {

    /**
     * Replaced by each successful agency-admin fetch in refreshData and emptied by
     * clearBusinesses; businessIds is derived from it.
     */
    private var businesses: List<AgencyAdminBusinessFragment> = listOf()
    private var businessId: String? = null
    /**
     * Read by refreshData, so calling refreshData before initialize throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var pageId: String
    /**
     * Set from initialize's selectedActionHeader and passed into the account header row.
     */
    private var selected = false
    /**
     * Set by setChecked and copied into every phone and web row at the next rebuild.
     */
    private var checked = false
    /**
     * Saved selection passed to initialize. When it is non-null, refreshData restores from it
     * instead of from the page's contact details.
     */
    var actionData: BoostActionData? = null
    override lateinit var articleId: String
    /**
     * Phone input and its error. It stays null until a number is seeded or typed, and while it is
     * null onActionSelected treats call_now as invalid.
     */
    var phoneAction: SelectActionContract.PhoneActionState? = null
    /**
     * URL input and its error. It stays null until a website is seeded or typed, and while it is
     * null the web action types count as invalid in onActionSelected.
     */
    var webAction: SelectActionContract.WebActionState? = null
    /**
     * Set from the page name before the page is emitted, which is why the send_message row's
     * pageAction!! finds a value.
     */
    var pageAction: SelectActionContract.PageActionState? = null
    /**
     * The boolean in ActionState marks whether the current selection is valid; it starts as false.
     */
    override val actionState = MutableStateFlow(SelectActionContract.ActionState(false))
    override val businessIds: List<String>
        get() = businesses.map { it.business.id }
    /**
     * Starts at visit, so web-style validation applies until saved data or a user choice changes
     * it.
     */
    val actionEnumState = MutableStateFlow(ActionType.visit)
    private val selectedBusinessState = MutableStateFlow<BusinessInfoFragment?>(null)
    private val pageState = MutableStateFlow<PageFragment?>(null)
    /**
     * Starts with the flag, region and dialling code of the default region. It is replaced when a
     * phone number is seeded or the user picks a country.
     */
    private val countryState = MutableStateFlow<CountryData?>(
        CountryData(
            PhoneNumberHelper.getFlag(defaultRegion.region),
            defaultRegion.region,
            PhoneNumberHelper.getCountryCode(defaultRegion.region),
        )
    )

    // Emits only once both the business and the page have been loaded
    private val uiState: StateFlow<List<EmptyState>> = combine(
        selectedBusinessState.filterNotNull(),
        pageState.filterNotNull(),
        actionEnumState.filterNotNull(),
        countryState
    ) { business, pageFragment, boostActionEnum, countryPickerData ->
        listOfNotNull(
            buildAccountItem(business.business, pageFragment),
            buildHeaderActionItem(),
            ListGroupModel(
                "GROUP_ID_BOOST_ACTION",
                listOf(
                    ActionType.visit,
                    ActionType.learn_more,
                    ActionType.read_more,
                    ActionType.contact_us,
                    ActionType.book_now,
                    ActionType.sign_up,
                    ActionType.subscribe,
                    ActionType.download,
                    ActionType.get_offer,
                    ActionType.apply_now,
                    ActionType.send_message,
                    ActionType.call_now
                ).mapNotNull {
                    // Only the type equal to the current action gets isCheck true. For example,
                    // with actionEnumState at call_now, only the call_now row is checked.
                    // phoneAction, webAction and checked are read as they stand at this rebuild.
                    buildActionItem(it, it == boostActionEnum, countryPickerData)
                }
            )
        )
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    override fun isLoadingDisabled(): Boolean {
        return false
    }

    override fun getUiState(): StateFlow<List<EmptyState>> {
        return uiState
    }

    /**
     * Requires initialize to have set pageId first. A failed page fetch is reported and returned
     * as an error before the businesses are fetched.
     */
    override suspend fun refreshData(isFirstTime: Boolean): LoadableViewModel.LoadResult {
        // The page result is handled before the businesses call. An error returns at once, so no
        // action state is seeded.
        val page = when (val pageResult = pageUtil.fetchPage(pageId)) {
            is ApiClient.Result.Error -> {
                handleError(pageResult.error)
                return LoadableViewModel.LoadResult.Error(pageResult.error)
            }
            is ApiClient.Result.Success -> pageResult.data
        }
        // A successful fetch with no page skips all seeding and leaves pageState null, so no rows
        // are built, yet the businesses are still fetched.
        if (page != null) {
            pageAction = SelectActionContract.PageActionState(page.name.orEmpty())

            val data = actionData
            // Without saved data, validity is derived from the page. send_message and UNKNOWN__
            // count as valid, call_now checks the page phone, and the web types check the page
            // website.
            if (data == null) {
                val action = actionEnumState.value
                when (action) {
                    ActionType.send_message,
                    ActionType.UNKNOWN__ -> {
                        actionState.update {
                            actionState.value.copy(true)
                        }
                    }
                    ActionType.call_now -> {
                        actionState.update {
                            actionState.value.copy(
                                BoostActionHelper.validate(
                                    action,
                                    page.contact?.phone.orEmpty(),
                                    null
                                ) == null
                            )
                        }
                    }
                    ActionType.visit,
                    ActionType.learn_more,
                    ActionType.read_more,
                    ActionType.book_now,
                    ActionType.contact_us,
                    ActionType.sign_up,
                    ActionType.apply_now,
                    ActionType.download,
                    ActionType.subscribe,
                    ActionType.get_offer -> {
                        actionState.update {
                            actionState.value.copy(
                                BoostActionHelper.validate(
                                    action,
                                    page.contact?.website.orEmpty(),
                                    null
                                ) == null
                            )
                        }
                    }
                }
                // A missing or empty website leaves webAction null rather than holding an empty
                // URL.
                webAction = page.contact?.website?.takeIf { it.isNotEmpty() }?.let { url ->
                    SelectActionContract.WebActionState(url, null)
                }
                // The page phone is split into a national number and a region, and the region sets
                // the country picker. A number parsed to region R yields CountryData(getFlag(R),
                // R, getCountryCode(R)).
                page.contact?.phone?.takeIf { it.isNotEmpty() }?.let { phone ->
                    val phoneNumber = PhoneNumberHelper.getNationalNumber(phone).orEmpty()
                    val region = PhoneNumberHelper.getRegionCode(phone).orEmpty()
                    val flag = PhoneNumberHelper.getFlag(region)
                    val countryCode = PhoneNumberHelper.getCountryCode(region)

                    phoneAction = SelectActionContract.PhoneActionState(phoneNumber, null)

                    countryState.emit(CountryData(flag, region, countryCode))
                }
            } else {
                // Saved data is marked valid without being checked again, and its content fills
                // the input that matches its action type.
                actionEnumState.emit(data.actionEnum)
                actionState.update {
                    actionState.value.copy(true)
                }
                when (data.actionEnum) {
                    ActionType.visit,
                    ActionType.learn_more,
                    ActionType.read_more,
                    ActionType.book_now,
                    ActionType.contact_us,
                    ActionType.sign_up,
                    ActionType.apply_now,
                    ActionType.download,
                    ActionType.subscribe,
                    ActionType.get_offer -> {
                        // For web and phone types the saved content must be non-null; the !!
                        // throws otherwise.
                        webAction = SelectActionContract.WebActionState(data.content!!, null)
                    }
                    ActionType.call_now -> {
                        val content = data.content!!
                        val phoneNumber = PhoneNumberHelper.getNationalNumber(content).orEmpty()
                        val region = PhoneNumberHelper.getRegionCode(content).orEmpty()
                        val flag = PhoneNumberHelper.getFlag(region)
                        val countryCode = PhoneNumberHelper.getCountryCode(region)
                        phoneAction = SelectActionContract.PhoneActionState(phoneNumber, null)
                        countryState.emit(CountryData(flag, region, countryCode))
                    }
                    // These types take no input; pageAction already holds the page name.
                    ActionType.send_message,
                    ActionType.UNKNOWN__ -> {
                    }
                }
            }
            // Emitted last, so the first rows built from this page already see the seeded phone,
            // web and page state.
            pageState.emit(page)
        }

        // Fetched after the page, keyed by pageId and the current user; on success the list
        // replaces businesses.
        val result = currentUserAgencyAdminBusinessesRepository.fetchBusinesses(pageId, currentUserId())
        if (result is ApiClient.Result.Error) {
            handleError(result.error)
            return LoadableViewModel.LoadResult.Error(result.error)
        }
        if (result is ApiClient.Result.Success) {
            businesses = result.data
        }
        return LoadableViewModel.LoadResult.Success
    }

    /**
     * Maps an action type to a row. call_now gets a phone row with the country picker, the ten web
     * types get a web row, send_message gets a page row, and UNKNOWN__ gets no row.
     */
    private fun buildActionItem(
        action: ActionType,
        isCheck: Boolean,
        countryPickerData: CountryData?
    ): FeedItemData? {
        return when (action) {
            ActionType.call_now -> {
                ListItemModel(
                    action.name,
                    BoostSelectActionAdapter.ViewType.ACTION_PHONE,
                    PhoneActionItemView.PhoneActionItemData(
                        phoneAction,
                        action,
                        isCheck,
                        countryPickerData,
                        checked
                    )
                )
            }
            ActionType.visit,
            ActionType.learn_more,
            ActionType.read_more,
            ActionType.book_now,
            ActionType.contact_us,
            ActionType.sign_up,
            ActionType.apply_now,
            ActionType.download,
            ActionType.subscribe,
            ActionType.get_offer -> {
                ListItemModel(
                    action.name,
                    BoostSelectActionAdapter.ViewType.ACTION_WEB,
                    WebActionItemView.WebActionItemData(webAction, action, isCheck, checked)
                )
            }
            ActionType.send_message -> {
                ListItemModel(
                    action.name,
                    BoostSelectActionAdapter.ViewType.ACTION_PAGE,
                    PageActionItemView.PageActionItemData(pageAction!!, action, isCheck)
                )
            }
            // No row for this type; mapNotNull in uiState drops the null.
            ActionType.UNKNOWN__ -> null
        }
    }

    private fun currentUserId(): String {
        return currentUserProvider.userId
    }

    /**
     * Builds a one-row group that pairs the business with the page, using the selected flag and a
     * fixed BOOST_TRAFFIC objective.
     */
    private fun buildAccountItem(
        businessFragment: BusinessFragment,
        pageFragment: PageFragment
    ): EmptyState {
        return ListGroupModel(
            "GROUP_ID_ACCOUNT_ID",
            listOf(
                ListItemModel(
                    "ACCOUNT_AND_BUSINESS",
                    BoostSelectActionAdapter.ViewType.ACCOUNT_AND_BUSINESS,
                    RenriNexAccountHeaderView.Data(
                        RenriNexAccountHeaderView.BusinessData(
                            businessFragment.id,
                            businessFragment.name.orEmpty(),
                        ),
                        RenriNexAccountHeaderView.PageData(
                            pageFragment.id,
                            pageFragment.name.orEmpty(),
                            pageFragment.toPhotoInfo(),
                            pageFragment.verification?.status,
                            pageFragment.createdAt
                        ),
                        false,
                        selected,
                        BoostObjective.BOOST_TRAFFIC,
                        "::NoStatTarget::"
                    )
                )
            )
        )
    }

    private fun buildHeaderActionItem(): EmptyState {
        return ListItemModel(
            "HEADER_ACTION",
            BoostSelectActionAdapter.ViewType.HEADER_ACTION,
            HeaderActionItemView.HeaderActionItemData()
        )
    }

    /**
     * Stores the ids and saved data, then starts the business load in viewModelScope. The caller
     * does not wait for that load, which may finish before or after refreshData.
     */
    fun initialize(
        businessId: String,
        articleId: String,
        pageId: String,
        selectedActionHeader: Boolean,
        data: BoostActionData?
    ) {
        this.articleId = articleId
        this.pageId = pageId
        this.selected = selectedActionHeader
        this.actionData = data

        viewModelScope.launch {
            loadBusiness(businessId)
        }
    }

    override suspend fun loadInitialData(): LoadableViewModel.LoadResult? {
        return null
    }

    override fun setChecked(value: Boolean) {
        this.checked = value
    }

    /**
     * The repository's business id must be set before fetchBusiness. On error the error is
     * reported and nothing is emitted, so uiState stays empty.
     */
    override suspend fun loadBusiness(businessId: String) {
        this.businessId = businessId
        businessRepository.setBusinessId(businessId)
        val business = when (val result = businessRepository.fetchBusiness()) {
            is ApiClient.Result.Error -> {
                handleError(result.error)
                null
            }
            is ApiClient.Result.Success -> result.data
        }
        if (business != null) {
            selectedBusinessState.emit(business)
        }
    }

    override fun clearBusinesses() {
        businesses = listOf()
    }

    /**
     * Validates the typed value only when boostActionEnum is the selected action; for any other
     * action it changes nothing and returns null. validate returns a string resource id on
     * failure, which is wrapped in an ErrorMessage whose text is the localized string.
     */
    override fun resolveActionLabel(context: Context, boostActionEnum: ActionType, value: String): ErrorMessage? {
        if (actionEnumState.value === boostActionEnum) {
            var str: ErrorMessage? = null
            when (boostActionEnum) {
                ActionType.call_now -> {
                    // Phone numbers are checked against the dialling code currently in the picker.
                    val number = BoostActionHelper.validate(boostActionEnum, value, countryState.value?.countryCode)
                    str = number?.let { number ->
                        LocalizedLabelSecond(
                            context,
                            number
                        )
                    }

                    // The raw typed value is stored with its error, even when it is invalid.
                    phoneAction = SelectActionContract.PhoneActionState(value, str)
                }

                ActionType.visit,
                ActionType.learn_more,
                ActionType.read_more,
                ActionType.book_now,
                ActionType.contact_us,
                ActionType.sign_up,
                ActionType.download,
                ActionType.subscribe,
                ActionType.get_offer,
                ActionType.apply_now -> {
                    val number = BoostActionHelper.validate(boostActionEnum, value, null)
                    str = number?.let { number ->
                        LocalizedLabelFirst(
                            context,
                            number
                        )
                    }

                    // As with the phone, the typed URL and its error are stored whatever the
                    // outcome.
                    webAction = SelectActionContract.WebActionState(value, str)
                }
                // These types take no input, so str stays null and the selection counts as valid.
                ActionType.send_message, ActionType.UNKNOWN__ -> {}
            }
            // Valid exactly when no error was produced.
            actionState.update { actionState.value.copy(str == null) }
            return str
        }
        return null
    }

    /**
     * Reads the current action and its stored input. Phone numbers are formatted with the picker's
     * dialling code, web types use the stored URL, and send_message and UNKNOWN__ give null
     * content.
     */
    override fun buildActionData(): BoostActionData {
        val action = actionEnumState.value
        // Each branch below overwrites this starting value.
        var content: String? = ""
        when (action) {
            ActionType.call_now -> {
                val countryCode = countryState.value?.countryCode.orEmpty()
                // With no phone input, an empty number is passed to formatPhoneNumber.
                content = PhoneNumberHelper.formatPhoneNumber(countryCode, phoneAction?.phoneNumber.orEmpty())
            }
            ActionType.visit,
            ActionType.learn_more,
            ActionType.read_more,
            ActionType.book_now,
            ActionType.contact_us,
            ActionType.sign_up,
            ActionType.download,
            ActionType.subscribe,
            ActionType.get_offer,
            ActionType.apply_now -> {
                content = webAction?.url.orEmpty()
            }
            ActionType.send_message, ActionType.UNKNOWN__ -> {
                content = null
            }
        }
        return BoostActionHelper.toActionData(action, content)
    }

    /**
     * Emitting rebuilds the rows, so the phone row shows the new country. Stored phone input is
     * not validated again here.
     */
    override fun onCountrySelected(flag: String, country: String, countryCode: String) {
        viewModelScope.launch {
            countryState.emit(CountryData(flag, country, countryCode))
        }
    }

    /**
     * Validity comes from stored state without calling validate. call_now and the web types are
     * valid only if input exists with no error, send_message always is, and UNKNOWN__ never is.
     */
    override fun onActionSelected(boostActionEnum: ActionType) {
        actionState.update {
            actionState.value.copy(
                when (boostActionEnum) {
                    ActionType.call_now -> {
                        phoneAction?.let { it.error == null } ?: false
                    }
                    ActionType.send_message -> {
                        true
                    }
                    ActionType.visit,
                    ActionType.learn_more,
                    ActionType.read_more,
                    ActionType.book_now,
                    ActionType.contact_us,
                    ActionType.sign_up,
                    ActionType.download,
                    ActionType.subscribe,
                    ActionType.get_offer,
                    ActionType.apply_now -> {
                        webAction?.let { it.error == null } ?: false
                    }
                    ActionType.UNKNOWN__ -> {
                        false
                    }
                }
            )
        }
        // actionState changes right away, while the new selection reaches actionEnumState, and so
        // the rows, from a launched coroutine.
        viewModelScope.launch {
            actionEnumState.emit(boostActionEnum)
        }
    }

    /**
     * Error shown for phone input; its text is the string resource passed in.
     */
    class LocalizedLabelSecond internal constructor(context: Context, value: Int) : ErrorMessage {
        override val text: String = context.getString(value)
    }

    /**
     * Error shown for web input; its text is the string resource passed in.
     */
    class LocalizedLabelFirst internal constructor(context: Context, value: Int) : ErrorMessage {
        override val text: String = context.getString(value)
    }

    abstract class ViewModelBase : Base()
}
