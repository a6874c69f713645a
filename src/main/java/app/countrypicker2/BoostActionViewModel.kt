/*
 * Backs a screen where the user picks one call-to-action for a sponsored boost and enters its
 * value, either a web address or a phone number. fetchPageInfo loads the business and
 * prepareLoader loads the page, and each result is pushed into a state flow. createAccountChanges
 * combines those two flows with the chosen action and the country picker into the displayed list,
 * and it emits nothing until both the business and the page are present. Picks arrive through
 * onBoostSelected and typed input through buildSponsorView, which validate, store web or phone
 * state, and set canNext in actionState; boostAction reads that stored state back into a
 * BoostActionData. prepareLoader either restores a saved BoostActionData or prefills from the
 * page's website and phone number.
 */
package app.countrypicker2

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.auth.flow.PhoneNumberUtils
import app.base.ListLoaderViewModel
import app.base.ActionEvent
import app.base.Repository
import app.boost.ui.WebsiteItemView
import app.boost.ui.BoostActionView
import app.boost.ui.BoostSponsorView
import app.boost.ui.PhoneNumberView
import app.business.data.PageRepository
import app.feed.dao.SyteVanItemContent
import pm.ListGroupModel as MenuSection
import pm.ListItemModel as ComposerItem
import app.feed.dao.FeedItem
import app.feed.dao.SyteVanItemContent as ListItem
import app.feed12.BusinessFragment
import app.feed12.BusinessProfileFragment
import app.feed12.BusinessShortFragment
import app.feed12.PageOnAccount
import app.graphql4.GraphqlClient
import photos.toPhoto
import app.schema.SponsorPurchaseCtaAction
import renrinex.RenriNexAdapter
import app.sponsor.boost.BoostActionMapper
import app.sponsor.boost.renriNexAction
import app.sponsor.boost3.SolviZa
import app.stat2.SinkManager
import validation.FieldError
import com.branotix.core.authentication.CurrentUserProvider
import com.meltatra.longtunman.feature.sponsor.selectAction.action.BoostActionData
import com.meltatra.longtunman.feature.sponsor.selectObjective.view.RenriNexAccountHeaderView
import data.business.BusinessRepository
import user.session.UserSessionRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * currentUserAgencyAdminBusinessesRepository supplies the business list loaded at the end of
 * prepareLoader, and defaultRegion seeds the country picker until a phone number or a user pick
 * replaces it.
 */
class BoostActionViewModel(
    private val businessRepository: BusinessRepository,
    private val pageUtil: PageRepository,
    private val currentUserAgencyAdminBusinessesRepository: UserSessionRepository,
    private val currentUserProvider: CurrentUserProvider,
    defaultRegion: PhoneNumberUtils.DefaultRegion,
    sinkManager: SinkManager
) : ListLoaderViewModel(sinkManager), SponsorPageActions {

    /**
     * Written by fetchPageInfo with the id it was asked to fetch.
     */
    private var businessId: String? = null
    /**
     * lateinit, so reading it before load has run throws UninitializedPropertyAccessException.
     */
    lateinit var articleId: String
    /**
     * Filled only by a successful profile load in prepareLoader and emptied by releaseResources;
     * getItems exposes their ids.
     */
    private var businesses: List<BusinessProfileFragment> = emptyList()
    /**
     * Must be set by load before prepareLoader runs, because prepareLoader reads it for both of
     * its requests.
     */
    override lateinit var pageId: String

    /**
     * Read only while building the account header inside the combined flow, so a later change
     * shows only on that flow's next emission.
     */
    private var canChangeBusiness: Boolean = false
    /**
     * Set through setLoading and copied into the web and phone rows when they are built; it
     * reaches the UI only when the combined flow re-emits.
     */
    private var isFocused: Boolean = false
    /**
     * Re-read from the provider on each access rather than cached; it is passed to loadProfile.
     */
    private val currentUserId: String?
        get() = currentUserProvider.getPersonalBusinessId()

    /**
     * A previously chosen action handed in through load; when non-null, prepareLoader restores the
     * selection and its content from it instead of prefilling from the page.
     */
    private var boostActionData: BoostActionData? = null

    /**
     * Shared by all ten web-type actions, so one value and one error are kept for all of them;
     * switching from visit to book_now keeps the same typed address.
     */
    private var webActionData: SponsorPageActions.WebState? = null

    fun getWebActionData(): SponsorPageActions.WebState? {
        return webActionData
    }

    /**
     * Holds the national number without its dialing code, plus its validation error; boostAction
     * joins it with the picker's country.
     */
    private var callActionData: SponsorPageActions.PhoneState? = null

    fun getCallActionData(): SponsorPageActions.PhoneState? {
        return callActionData
    }

    /**
     * Set from the page name in prepareLoader before pageIdState is written, which the non-null
     * assertion in renriNexActionItem depends on.
     */
    private var messageActionData: SponsorPageActions.PageState? = null

    fun getMessageActionData(): SponsorPageActions.PageState? {
        return messageActionData
    }


    /**
     * Carries canNext, false at start; onBoostSelected, buildSponsorView and prepareLoader all
     * rewrite it, and getPageData hands out the mutable flow itself.
     */
    private val actionState = MutableStateFlow(SponsorPageActions.UpdateScreenInfo(canNext = false))

    /**
     * Holds the fetched business; it stays null until fetchPageInfo succeeds, and the combined
     * list waits for a non-null value.
     */
    private val businessIdState = MutableStateFlow<BusinessFragment?>(null)
    /**
     * Holds the loaded page; null until prepareLoader's page request succeeds, which also holds
     * back the combined list.
     */
    private val pageIdState = MutableStateFlow<PageOnAccount?>(null)
    /**
     * The selected action, visit by default; it decides which row is checked and is the only
     * action that buildSponsorView validates input for.
     */
    private val actionEnumState = MutableStateFlow(value = SponsorPurchaseCtaAction.visit)

    /**
     * Returns the mutable flow, so callers can change the selection directly without going through
     * onBoostSelected.
     */
    fun getActionEnumState() = actionEnumState

    /**
     * Seeded from defaultRegion as flag, region code and dialing code; navigateToPage and any
     * phone number parsed in prepareLoader replace it.
     */
    private val countryPickerState = MutableStateFlow<CountryPickerData?>(
        value = CountryPickerData(
            flag = PhoneNumberUtils.regionToFlagEmoji(defaultRegion.region),
            country = defaultRegion.region,
            countryCode = PhoneNumberUtils.toDialingCode(defaultRegion.region)
        )
    )

    /**
     * Built during construction, so it must stay declared after the four state flows it reads;
     * property initializers run in order, and moving it above them would hand null fields to
     * combine.
     */
    private val itemsFlow: StateFlow<List<ListItem>> = createAccountChanges(
        businessIdState = businessIdState,
        pageIdState = pageIdState,
        actionEnumState = actionEnumState,
        countryPickerState = countryPickerState
    )

    override fun getItemsFlow(): StateFlow<List<ListItem>> {
        return itemsFlow
    }

    override fun getPageData(): MutableStateFlow<SponsorPageActions.UpdateScreenInfo> {
        return actionState
    }

    /**
     * The list comes from itemsFlow instead, so this loader path supplies no items and reports no
     * further pages.
     */
    override suspend fun fetchItems(): List<ListItem>? {
        return null
    }

    override fun hasMoreItems(): Boolean {
        return false
    }


    /**
     * Empty before prepareLoader's profile load succeeds and after releaseResources.
     */
    override fun getItems(): List<String> {
        return businesses.map {
            it.businessShortFragment.id
        }
    }

    /**
     * Must run before prepareLoader, which needs pageId and boostActionData in place; the business
     * fetch is launched and not awaited, so this returns before the business arrives.
     */
    fun load(
        businessId: String,
        articleId: String,
        pageId: String,
        canChangeBusiness: Boolean,
        boostActionData: BoostActionData?
    ) {
        this.articleId = articleId
        this.pageId = pageId
        this.canChangeBusiness = canChangeBusiness
        setBoostActionData(boostActionData)

        // Launched in viewModelScope, so the fetch is cancelled if the view model is cleared
        // first.
        viewModelScope.launch {
            fetchPageInfo(businessId)
        }
    }


    fun setBoostActionData(boostActionData: BoostActionData?) {
        this.boostActionData = boostActionData
    }

    fun getBoostActionData(): BoostActionData? {
        return this.boostActionData
    }

    fun setWebActionData(webActionData: SponsorPageActions.WebState?) {
        this.webActionData = webActionData
    }

    fun setCallActionData(callActionData: SponsorPageActions.PhoneState?) {
        this.callActionData = callActionData
    }

    fun setMessageActionData(messageActionData: SponsorPageActions.PageState?) {
        this.messageActionData = messageActionData
    }

    override fun setLoading(isFocus: Boolean) {
        this.isFocused = isFocus
    }

    /**
     * canNext is derived from the state already stored for the new action: web actions need stored
     * web data with no error, send_message always passes, call_now needs phone data with no error,
     * and UNKNOWN__ never passes. For example, a valid address entered under visit followed by a
     * switch to call_now with no phone entered gives canNext false.
     */
    override fun onBoostSelected(boostActionEnum: SponsorPurchaseCtaAction) {

        // Compare-and-set loop that retries if another writer changed actionState between the read
        // and the write.
        while (true) {
            val oldValue  = actionState.value
            val canNext = when (boostActionEnum) {
                SponsorPurchaseCtaAction.visit,
                SponsorPurchaseCtaAction.learn_more,
                SponsorPurchaseCtaAction.read_more,
                SponsorPurchaseCtaAction.contact_us,
                SponsorPurchaseCtaAction.book_now,
                SponsorPurchaseCtaAction.sign_up,
                SponsorPurchaseCtaAction.subscribe,
                SponsorPurchaseCtaAction.download,
                SponsorPurchaseCtaAction.get_offer,
                SponsorPurchaseCtaAction.apply_now -> {
                    getWebActionData().let { it != null && it.error == null }
                }
                SponsorPurchaseCtaAction.send_message -> {
                    true
                }
                SponsorPurchaseCtaAction.call_now -> {
                    getCallActionData().let { it != null && it.error == null }
                }
                SponsorPurchaseCtaAction.UNKNOWN__ -> {
                    false
                }
            }
            val newValue = actionState.value.copy(canNext = canNext)
            if(actionState.compareAndSet(oldValue,newValue)) break
        }

        // The selection itself changes in a coroutine, so canNext is updated first, and the list
        // is rebuilt with the new checked row afterward.
        viewModelScope.launch {
            actionEnumState.value = boostActionEnum
        }
    }

    /**
     * combine emits only after every input has produced a value, and filterNotNull keeps it
     * waiting until both the business and the page are loaded. After that, any change to the four
     * inputs rebuilds the whole list: the account header, the action header, and one group holding
     * twelve action rows. UNKNOWN__ is never listed.
     */
    private fun createAccountChanges(
        businessIdState: MutableStateFlow<BusinessFragment?>,
        pageIdState: MutableStateFlow<PageOnAccount?>,
        actionEnumState: MutableStateFlow<SponsorPurchaseCtaAction>,
        countryPickerState: MutableStateFlow<CountryPickerData?>
    ): StateFlow<List<ListItem>> {
        return combine(
            businessIdState.filterNotNull(),
            pageIdState.filterNotNull(),
            actionEnumState.filterNotNull(),
            countryPickerState
        ) { business, page, boostActionEnum, countryPickerData ->
            listOf(
                createAccountItem(business.businessShortFragment, page),
                createHeaderActionItem(),
                MenuSection(
                    id = "GROUP_ID_BOOST_ACTION",
                    items = listOf(
                        SponsorPurchaseCtaAction.visit,
                        SponsorPurchaseCtaAction.learn_more,
                        SponsorPurchaseCtaAction.read_more,
                        SponsorPurchaseCtaAction.contact_us,
                        SponsorPurchaseCtaAction.book_now,
                        SponsorPurchaseCtaAction.sign_up,
                        SponsorPurchaseCtaAction.subscribe,
                        SponsorPurchaseCtaAction.download,
                        SponsorPurchaseCtaAction.get_offer,
                        SponsorPurchaseCtaAction.apply_now,
                        SponsorPurchaseCtaAction.send_message,
                        SponsorPurchaseCtaAction.call_now
                    )
                        .mapNotNull {
                            // Only the row equal to the current selection is checked; mapNotNull
                            // drops rows for which renriNexActionItem returns null.
                            renriNexActionItem(it, it == boostActionEnum, countryPickerData)
                        }
                )
            )
        }.stateIn(scope = viewModelScope, started = SharingStarted.Eagerly, initialValue = emptyList())
    }

    /**
     * Stored web, phone and message state is read through the getters at build time, so a change
     * to that state appears only when one of the combined flows re-emits. Each action name is used
     * as its row id, which keeps ids unique within the group.
     */
    @Suppress("SpreadOperator", "LongMethod", "ComplexMethod")
    private fun renriNexActionItem(
        boostActionEnum: SponsorPurchaseCtaAction,
        isCheck: Boolean,
        countryPickerData: CountryPickerData?
    ): FeedItem? {
        return when (boostActionEnum) {
            SponsorPurchaseCtaAction.visit,
            SponsorPurchaseCtaAction.learn_more,
            SponsorPurchaseCtaAction.read_more,
            SponsorPurchaseCtaAction.contact_us,
            SponsorPurchaseCtaAction.book_now,
            SponsorPurchaseCtaAction.sign_up,
            SponsorPurchaseCtaAction.subscribe,
            SponsorPurchaseCtaAction.download,
            SponsorPurchaseCtaAction.get_offer,
            SponsorPurchaseCtaAction.apply_now -> {
                ComposerItem(
                    id = boostActionEnum.name,
                    type = RenriNexAdapter.ViewType.ACTION_WEB,
                    data = WebsiteItemView.WebsiteData(
                        webState = getWebActionData(),
                        boostActionEnum = boostActionEnum,
                        isCheck = isCheck,
                        isFocus = isFocused
                    )
                )
            }
            SponsorPurchaseCtaAction.send_message -> {
                // The non-null assertion holds because messageActionData is set before
                // pageIdState, and the list cannot be built without a page.
                ComposerItem(
                    id = boostActionEnum.name,
                    type = RenriNexAdapter.ViewType.ACTION_PAGE,
                    data = BoostSponsorView.Data(
                        pageState = getMessageActionData()!!,
                        boostActionEnum = boostActionEnum,
                        isCheck = isCheck
                    )
                )
            }
            SponsorPurchaseCtaAction.call_now -> {
                // Receives the current picker data so the phone row can show the chosen flag and
                // dialing code beside the number.
                ComposerItem(
                    id = boostActionEnum.name,
                    type = RenriNexAdapter.ViewType.ACTION_PHONE,
                    data = PhoneNumberView.Data(
                        phoneState = getCallActionData(),
                        boostActionEnum = boostActionEnum,
                        isCheck = isCheck,
                        countryPickerData = countryPickerData,
                        isFocus = isFocused
                    )
                )
            }
            SponsorPurchaseCtaAction.UNKNOWN__ -> null
        }
    }


    /**
     * Validates and stores input only when the given action is the current selection; for any
     * other action it returns null and changes nothing. Web actions validate with no country,
     * call_now validates against the picker's country, and both store the value with its error
     * even when valid. canNext is then set from whether an error came back. For example, with
     * visit selected, a call for call_now with "123" returns null untouched.
     */
    override fun buildSponsorView(
        context: Context,
        boostActionEnum: SponsorPurchaseCtaAction,
        value: String
    ): FieldError? {
        return if (actionEnumState.value == boostActionEnum) {
            val error = when (boostActionEnum) {
                SponsorPurchaseCtaAction.visit,
                SponsorPurchaseCtaAction.learn_more,
                SponsorPurchaseCtaAction.read_more,
                SponsorPurchaseCtaAction.contact_us,
                SponsorPurchaseCtaAction.book_now,
                SponsorPurchaseCtaAction.sign_up,
                SponsorPurchaseCtaAction.subscribe,
                SponsorPurchaseCtaAction.download,
                SponsorPurchaseCtaAction.get_offer,
                SponsorPurchaseCtaAction.apply_now -> {
                    // A null result means the value is valid; otherwise the Int is a string
                    // resource id that context.getString turns into the message.
                    BoostActionMapper.validateCtaValue(
                        receiver = boostActionEnum,
                        value = value,
                        country = null
                    )?.let {
                        WebActionMessage(
                            context,
                            it
                        )
                    }.also {
                        // also runs on both outcomes, so valid input clears any error stored
                        // earlier.
                        setWebActionData(
                            SponsorPageActions.WebState(
                                value = value,
                                error = it
                            )
                        )
                    }
                }
                SponsorPurchaseCtaAction.send_message -> {
                    null
                }
                SponsorPurchaseCtaAction.call_now -> {
                    BoostActionMapper.validateCtaValue(
                        receiver = boostActionEnum,
                        value = value,
                        country = countryPickerState.value?.country
                    )?.let {
                        CallActionMessage(
                            context,
                            it
                        )
                    }.also {
                        setCallActionData(
                            SponsorPageActions.PhoneState(
                                value = value,
                                error = it
                            )
                        )
                    }
                }

                SponsorPurchaseCtaAction.UNKNOWN__ -> {
                    null
                }
            }

            // send_message and UNKNOWN__ yield no error here, so this sets canNext true for both.
            while (true) {
                val oldValue  = actionState.value
                val newValue = actionState.value.copy(canNext = error == null)
                if(actionState.compareAndSet(oldValue,newValue)) break
            }
            error
        } else null
    }

    /**
     * Builds the content for the current selection: for web actions, the stored address or an
     * empty string; for send_message and UNKNOWN__, null; for call_now, the picker country and the
     * stored national number formatted as E.164, with empty strings when either is missing.
     * renriNexAction then wraps the content with the action.
     */
    override val boostAction: BoostActionData get() {
        val actionEnum = actionEnumState.value
        val content = when (actionEnum) {
            SponsorPurchaseCtaAction.visit,
            SponsorPurchaseCtaAction.learn_more,
            SponsorPurchaseCtaAction.read_more,
            SponsorPurchaseCtaAction.contact_us,
            SponsorPurchaseCtaAction.book_now,
            SponsorPurchaseCtaAction.sign_up,
            SponsorPurchaseCtaAction.subscribe,
            SponsorPurchaseCtaAction.download,
            SponsorPurchaseCtaAction.get_offer,
            SponsorPurchaseCtaAction.apply_now -> {
                getWebActionData()?.value ?: ""
            }
            SponsorPurchaseCtaAction.send_message,
            SponsorPurchaseCtaAction.UNKNOWN__ -> {
                null
            }
            SponsorPurchaseCtaAction.call_now -> {
                PhoneNumberUtils.formatE164(
                    countryPickerState.value?.country ?: "",
                    getCallActionData()?.value ?: ""
                )
            }
        }
        return actionEnum.renriNexAction(content)
    }

    /**
     * Replacing the picker makes the combined list re-emit with the new flag; the stored phone
     * number is not revalidated here, so canNext keeps its last value until buildSponsorView runs
     * again.
     */
    override fun navigateToPage(flag: String, country: String, countryCode: String) {
        viewModelScope.launch {
            countryPickerState.value = CountryPickerData(flag, country, countryCode)
        }
    }


    /**
     * Null business or page names become empty strings.
     */
    private fun createAccountItem(
        business: BusinessShortFragment,
        page: PageOnAccount
    ): ListItem {
        return MenuSection(
            id = "GROUP_ID_ACCOUNT_ID",
            items = listOf(
                ComposerItem(
                    id = "ACCOUNT_AND_BUSINESS",
                    type = RenriNexAdapter.ViewType.ACCOUNT_AND_BUSINESS,
                    data = RenriNexAccountHeaderView.Data(
                        business = RenriNexAccountHeaderView.BusinessAccount(
                            businessId = business.id,
                            businessName = business.name ?: ""
                        ),
                        page = RenriNexAccountHeaderView.Page(
                            pageId = page.id,
                            displayName = page.name ?: "",
                            pageProfileS = page.toPhoto(),
                            pageOfficialAccount = page.official_account?.type,
                            accountVerifiedTime = page.verified_time
                        ),
                        showBusinessId = false,
                        canChangeBusiness = canChangeBusiness,
                        solviZa = SolviZa.BOOST_TRAFFIC,
                        statTarget = "::NoStatTarget::"
                    )
                )
            )
        )
    }

    /**
     * Fixed row with default data; it depends on none of the inputs.
     */
    private fun createHeaderActionItem(): ListItem {
        return ComposerItem(
            id = "HEADER_ACTION",
            type = RenriNexAdapter.ViewType.HEADER_ACTION,
            data = BoostActionView.Data()
        )
    }


    /**
     * setup must come before fetchBusiness. On failure, businessIdState keeps its previous value,
     * which is null on the first call, so the list stays empty until a later success.
     */
    override suspend fun fetchPageInfo(businessId: String) {
        this.businessId = businessId
        businessRepository.setup(businessId)
        val business = when (val result = businessRepository.fetchBusiness()) {
            is GraphqlClient.Result.Failure -> null
            is GraphqlClient.Result.Success -> result.response
        }
        if (business != null) {
            businessIdState.value = business
        }
    }

    /**
     * The resource id is resolved into text once, when the error is created.
     */
    class WebActionMessage(context: Context, value: Int) : FieldError {
        override val message: String = context.getString(value)
    }

    class CallActionMessage(context: Context, value: Int) : FieldError {
        override val message: String = context.getString(value)
    }

    /**
     * The page request and the profile request run one after the other, and the returned state
     * reflects only the profile request. When the page fails, no page-derived state is set and
     * pageIdState stays null.
     */
    override suspend fun prepareLoader(isFirstTime: Boolean): Repository.LoadState {
        val pageFragment = when (val pageResult = pageUtil.loadPage(pageId)) {
            is GraphqlClient.Result.Failure -> null
            is GraphqlClient.Result.Success -> pageResult.response
        }

        if (pageFragment != null) {
            // Must come before pageIdState is written, because the send_message row asserts this
            // data is non-null.
            setMessageActionData(
                SponsorPageActions.PageState(
                    pageName = pageFragment.name ?: ""
                )
            )

            // Restoring a saved choice sets canNext true without revalidating, and the non-null
            // assertions below assume the saved content is present for web and call_now actions.
            val boostActionData = getBoostActionData()
            if (boostActionData != null) {
                actionEnumState.value = boostActionData.actionEnum
                actionState.update { actionState.value.copy(canNext = true) }

                when (boostActionData.actionEnum) {
                    SponsorPurchaseCtaAction.visit,
                    SponsorPurchaseCtaAction.learn_more,
                    SponsorPurchaseCtaAction.read_more,
                    SponsorPurchaseCtaAction.contact_us,
                    SponsorPurchaseCtaAction.book_now,
                    SponsorPurchaseCtaAction.sign_up,
                    SponsorPurchaseCtaAction.subscribe,
                    SponsorPurchaseCtaAction.download,
                    SponsorPurchaseCtaAction.get_offer,
                    SponsorPurchaseCtaAction.apply_now -> {
                        setWebActionData(
                            SponsorPageActions.WebState(value = boostActionData.content!!, error = null)
                        )
                    }
                    SponsorPurchaseCtaAction.send_message,
                    SponsorPurchaseCtaAction.UNKNOWN__ -> {
                    }
                    SponsorPurchaseCtaAction.call_now -> {
                        // Splits the saved full number into its region and national number so the
                        // picker and the input can show them separately; a region that cannot be
                        // found becomes an empty string.
                        val content = boostActionData.content!!
                        val countryName = PhoneNumberUtils.getRegionCode(content) ?: ""
                        val nationalNumber = PhoneNumberUtils.formatNationalNumber(content) ?: ""
                        val countryFlag = PhoneNumberUtils.regionToFlagEmoji(countryName)
                        val phoneData = CountryPickerData(
                            flag = countryFlag,
                            country = countryName,
                            countryCode = PhoneNumberUtils.toDialingCode(countryName)
                        )

                        setCallActionData(
                            SponsorPageActions.PhoneState(value = nationalNumber, error = null)
                        )

                        countryPickerState.value = phoneData
                    }
                }
            } else {
                // With no saved choice, canNext is taken from validating the page's own website or
                // phone number against the current selection, which is visit unless it was changed
                // earlier.
                val actionEnum = actionEnumState.value
                when (actionEnum) {
                    SponsorPurchaseCtaAction.visit,
                    SponsorPurchaseCtaAction.learn_more,
                    SponsorPurchaseCtaAction.read_more,
                    SponsorPurchaseCtaAction.contact_us,
                    SponsorPurchaseCtaAction.book_now,
                    SponsorPurchaseCtaAction.sign_up,
                    SponsorPurchaseCtaAction.subscribe,
                    SponsorPurchaseCtaAction.download,
                    SponsorPurchaseCtaAction.get_offer,
                    SponsorPurchaseCtaAction.apply_now -> {
                        actionState.update {
                            actionState.value.copy(
                                canNext = BoostActionMapper.validateCtaValue(
                                    receiver = actionEnum,
                                    value = pageFragment.profile?.website ?: "",
                                    country = null
                                ) == null
                            )
                        }
                    }
                    SponsorPurchaseCtaAction.send_message,
                    SponsorPurchaseCtaAction.UNKNOWN__ -> {
                        // These actions need no input, so they can always proceed.
                        actionState.update { actionState.value.copy(canNext = true) }
                    }
                    SponsorPurchaseCtaAction.call_now -> {
                        // The phone number is checked against the current picker country, before
                        // the picker is replaced below with the region parsed from that number.
                        actionState.update {
                            actionState.value.copy(
                                canNext = BoostActionMapper.validateCtaValue(
                                    receiver = actionEnum,
                                    value = pageFragment.profile?.tel ?: "",
                                    country = countryPickerState.value?.country
                                ) == null
                            )
                        }
                    }
                }

                // Prefill the web action from the page's website, when it has one
                setWebActionData(
                    pageFragment.profile?.website
                        ?.takeIf { it.isNotEmpty() }
                        ?.let { SponsorPageActions.WebState(value = it, error = null) }
                )

                // Runs only when the page has a non-empty phone number; otherwise the stored phone
                // data and the picker keep their earlier values.
                pageFragment.profile?.tel?.takeIf { it.isNotEmpty() }?.let {
                    val countryName = PhoneNumberUtils.getRegionCode(it) ?: ""
                    val nationalNumber = PhoneNumberUtils.formatNationalNumber(it) ?: ""
                    val countryFlag = PhoneNumberUtils.regionToFlagEmoji(countryName)
                    val phoneData = CountryPickerData(
                        flag = countryFlag,
                        country = countryName,
                        countryCode = PhoneNumberUtils.toDialingCode(countryName)
                    )

                    setCallActionData(
                        SponsorPageActions.PhoneState(value = nationalNumber, error = null)
                    )

                    countryPickerState.value = phoneData
                }
            }

            // Written last, so the first combined emission already sees the message, web and phone
            // state set above.
            pageIdState.value = pageFragment
        }

        // Runs even when the page request failed.
        return when (
            val businessesResult = currentUserAgencyAdminBusinessesRepository.loadProfile(
                pageId,
                currentUserId
            )
        ) {
            is GraphqlClient.Result.Failure -> {
                // The error goes to sendResult before Failed is returned.
                sendResult(businessesResult.error)
                Repository.LoadState.Failed(businessesResult.error)
            }
            is GraphqlClient.Result.Success -> {
                // filterIsInstance keeps only BusinessProfileFragment entries and drops all other
                // types.
                businesses = businessesResult.response.filterIsInstance<BusinessProfileFragment>()
                Repository.LoadState.Successfully
            }
        }
    }


    /**
     * Clears only the loaded businesses; the state flows and the stored action data are kept.
     */
    override fun releaseResources() {
        businesses = emptyList()
    }

    /**
     * Empty abstract class extending ActionEvent, with no members of its own.
     */
    abstract class BaseViewModel : ActionEvent()
}
