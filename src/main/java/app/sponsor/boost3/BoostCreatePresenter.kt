/*
 * Hands the form's state to the screen and takes its picks back. The screen first calls the
 * setters, including setPageId before any load, then the paging base loads a single page through
 * createSource. That page chains the business, page, reach-price and optional purchase requests,
 * then turns the private fields into rows. After that, each picker or budget callback changes one
 * field and rebuilds every row through refreshRows. Picker-open requests go out on their own
 * LiveData fields, while submitBoost turns the fields into one SponsorPurchaseInput and reports
 * its outcome through validityLiveData.
 */
package app.sponsor.boost3

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import app.analytics.EventTracker
import app.base.PagingViewModel
import app.business.data.BusinessRepository
import app.business.data.PageRepository
import app.coroutine.context.Optional2
import app.deeplink.DeepLinkRouter
import app.error.ErrorMapper
import app.feed.dao.SyteVanItemContent
import app.feed11.BoostActionView
import app.feed11.AudienceView
import app.feed11.BoostScheduleView
import app.feed11.BudgetTypeView
import app.feed11.TextFieldView
import app.feed12.PageOnAccount
import app.marker.SponsorApi
import app.paging.Resources2
import app.schema.SponsorFormat
import app.schema.SponsorPurchaseCtaInput
import app.schema.SponsorPurchaseInput
import app.schema.SponsorTargetInput
import app.schema.StatPeriod
import app.stat2.SinkManager
import boost.audience.BoostTarget
import boost.audience.fromAudienceResponse
import boost.audience.toRequest
import boost.audience.toViewData
import boostobjectivemodel.SolviZaViewModelProvider
import com.branotix.core.authentication.CurrentUserProvider
import com.branotix.util.webview.AppUrlBuilder
import com.meltatra.longtunman.common.base.dialog.bottomSheetBoostEndCondition.fragment.BoostEndConditionBottomSheetDialogFragment
import com.meltatra.longtunman.common.base.dialog.bottomSheetBoostEndCondition.fragment.BoostEndConditionFragment
import com.meltatra.longtunman.common.base.dialog.bottomSheetBoostStartCondition.fragment.BoostStartConditionBottomSheetDialogFragment
import com.meltatra.longtunman.common.base.dialog.bottomSheetBoostStartCondition.fragment.BoostStartConditionFragment
import com.meltatra.longtunman.common.form.view.SimpleFormTextField
import com.meltatra.longtunman.feature.sponsor.boost.boost.view.BudgetView
import com.meltatra.longtunman.feature.sponsor.boost.createFlow.audience.viewModel.BoostCreateSelectAudienceViewModel
import com.meltatra.longtunman.feature.sponsor.selectAction.action.BoostActionData
import com.meltatra.longtunman.feature.sponsor.selectObjective.view.RenriNexAccountHeaderView
import context.ContextProvider
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import pageprofile.PageMapper
import pm.ListItemModel as ComposerItem
import solviza.SolviZaAdapter.SectionType
import validation.FieldError
import java.util.Calendar
import java.util.Locale

/**
 * The boost option screen's presenter: it holds the boost being made (or edited), lays it out as
 * the form's rows (business, name, audience, budget type, budget, schedule and the call to action
 * of a traffic boost), asks the screen to open the pickers, and submits the boost through
 * SponsorApi: a new one from the post or page, or the edited purchase.
 */
internal class BoostCreatePresenter(
    private val sponsorApi: SponsorApi,
    private val businessUtil: BusinessRepository,
    private val pageUtil: PageRepository,
    private val currentUserProvider: CurrentUserProvider,
    private val contextProvider: ContextProvider,
    private val urlPaths: AppUrlBuilder,
    private val inAppLink: DeepLinkRouter,
    sinkManager: SinkManager,
    externalAnalyticsUtil: EventTracker,
) : PagingViewModel(sinkManager, externalAnalyticsUtil), BoostContract, SolviZaViewModelProvider, BudgetView.BudgetListener {

    /**
     * Set with postValue, so createSource's chain can update it from the io thread; goToSolteBex
     * is true only after a successful submit.
     */
    val validityLiveData = MutableLiveData<BoostContract.BoostViewState>()
    /**
     * These open requests are set with value, so they are only written from the main thread, in
     * the click callbacks.
     */
    val budgetTypeLiveData = MutableLiveData<BoostContract.OpenBudgetTypeViewState>()
    val audienceIdsLiveData = MutableLiveData<BoostContract.OpenBusinessListViewState>()
    val startConditionLiveData = MutableLiveData<BoostContract.OpenStartConditionViewState>()
    val endConditionLiveData = MutableLiveData<BoostContract.OpenEndConditionViewState>()
    /**
     * Carries the current audience, or an empty one, for the audience picker.
     */
    val audienceSelectLiveData = MutableLiveData<Resources2<BoostCreateSelectAudienceViewModel.Data>>()
    val editLiveData = MutableLiveData<Resources2<BoostContract.EditBoostActionViewState>>()

    override var businessId: String? = null
        private set
    override var articleId: String? = null
        private set
    /**
     * lateinit: createSource reads it through fetchPage, and a page-mode or article-less submit
     * reads it too, so setPageId must run before either.
     */
    lateinit var pageId: String
        private set

    private var isPageMode = false
    /**
     * Non-null means an existing purchase is being edited; this decides update versus create, and
     * which fields the rows let the user change.
     */
    private var sponsorPurchaseId: String? = null
    private var canChangeBusiness = true
    private var solviZa = SolviZa.BOOST_IMPRESSION
    private var actionData: BoostActionData? = null

    private var title = ""
    private var target: BoostTarget? = null
    /**
     * Defaults used for a new boost; prefill overwrites them from the purchase when editing.
     */
    private var budgetType = BoostContract.BudgetType.DAILY
    /**
     * Starts at 0.0 and is raised to the business's minimum on load.
     */
    private var budget = 0.0
    private var minBudget = 0.0
    /**
     * Only known when editing; it is passed to the schedule row and the end-condition sheet.
     */
    private var deliveredAmount = 0.0
    private var startCondition = BoostContract.StartCondition.IMMEDIATELY
    private var startDate: Calendar? = null
    private var endCondition = BoostContract.EndCondition.CONTINUOUSLY
    private var endDate: Calendar? = null
    private var spendingLimit: Double? = null
    /**
     * Null until the reach prices load, and budgetData shows no reach text until then.
     */
    private var cpm: SponsorApi.CpmData? = null
    /**
     * Null until a load finishes and after onReset, and while it is null the business row is left
     * out.
     */
    private var header: RenriNexAccountHeaderView.Data? = null

    private val estimator = BoostEstimator()
    /**
     * The one currency locale shared by the schedule row and the end-condition sheet.
     */
    private val locale = Locale("th", "TH")

    fun setIsPageMode(isPageMode: Boolean) {
        this.isPageMode = isPageMode
    }

    fun setBoostPostId(sponsorPurchaseId: String?) {
        this.sponsorPurchaseId = sponsorPurchaseId
    }

    fun setIsReady(canChangeBusiness: Boolean) {
        this.canChangeBusiness = canChangeBusiness
    }

    fun setSolviZa(solviZa: SolviZa) {
        this.solviZa = solviZa
    }

    fun setArticleId(articleId: String?) {
        this.articleId = articleId
    }

    fun setPageId(pageId: String) {
        this.pageId = pageId
    }

    fun setActionData(data: BoostActionData) {
        actionData = data
    }

    override fun getSolviZa(): SolviZa = solviZa

    override fun showMessage(businessId: String?) {
        // Without one given, the boost is paid by the business the user works as (the selected one, else the personal one).
        this.businessId = businessId ?: currentUserProvider.getSelectedBusinessId()
    }

    /**
     * The whole form comes back as a single page, and its LoadNextResult always says there is no
     * next page.
     */
    override fun getPageSize(): Int = 1

    override fun onReset() {
        // Dropping the header keeps the business row out of any rebuild until the next load
        // fetches it again.
        header = null
    }

    /**
     * The whole form is one page: the business's minimum budget and wallet, the page for the
     * header, the reach per budget and, when editing, the purchase's own values come first.
     */
    override fun createSource(): Single<LoadNextResult> {
        // Without a business there is nothing to price, so the page loads empty and the form shows
        // no rows.
        val businessId = businessId ?: return Single.just(LoadNextResult(arrayOf(), false))
        val walletId = currentUserProvider.getBusinessIdFor(businessId) ?: ""
        return businessUtil.fetchBusinessWithWallet(businessId, walletId, false, false)
            .subscribeOn(Schedulers.io())
            .flatMap { result ->
                val business = requireNotNull(result).businessFragment
                minBudget = business.config.sponsor_purchase_amount_min.toDouble()
                // The minimum only lifts the budget, never lowers it: with budget 0.0 and a
                // minimum of 100, the budget becomes 100, while 250 stays 250.
                if (budget < minBudget) budget = minBudget
                // pageId must already be set here, or the lateinit read throws.
                pageUtil.fetchPage(pageId).map { page ->
                    header = headerData(business.businessShortFragment.id, business.businessShortFragment.name, page)
                    page
                }
            }
            .flatMap { sponsorApi.fetchSponsorCpm(false, target?.toRequest()) }
            .flatMap { cpmData ->
                cpm = cpmData
                // The purchase detail is read last, so an edited boost's own budget replaces the
                // minimum-raised one, even if it is lower.
                val editedId = sponsorPurchaseId
                // take(1) uses only the first detail emitted, and a null detail leaves every field
                // as it was.
                if (editedId == null) Single.just(Unit)
                else Single.fromObservable(sponsorApi.fetchSponsorDetail(editedId).take(1)).map { detail ->
                    detail?.let { prefill(it) }
                    Unit
                }
            }
            .map {
                // The validity is posted before the rows are returned, with goToSolteBex false,
                // because loading never opens the detail.
                postValidity(goToSolteBex = false)
                LoadNextResult(buildRows().toTypedArray(), false)
            }
    }

    private fun prefill(detail: app.feed12.SponsorPurchaseDetailFragment) {
        title = detail.title
        target = detail.target?.sponsorPurchaseTargetFragment?.let { it.fromAudienceResponse() }
        deliveredAmount = detail.summary.deliveredAmount
        // A lifetime budget marks a one-time boost; otherwise the boost is daily and budgetDaily
        // is used, and the current budget is kept if both are null.
        budgetType = if (detail.budgetLifetime != null) BoostContract.BudgetType.ONE_TIME else BoostContract.BudgetType.DAILY
        budget = detail.budgetLifetime ?: detail.budgetDaily ?: budget
        startDate = detail.startTime
        // A stored start or end time switches its condition to the dated choice; a missing one
        // means start immediately or run continuously.
        startCondition = if (detail.startTime != null) BoostContract.StartCondition.START_DATE else BoostContract.StartCondition.IMMEDIATELY
        endDate = detail.endTime
        endCondition = if (detail.endTime != null) BoostContract.EndCondition.END_DATE else BoostContract.EndCondition.CONTINUOUSLY
        detail.cta?.sponsorPurchaseCtaFragment?.let { cta -> actionData = BoostActionData(cta.action, cta.content) }
    }

    private fun headerData(businessId: String, businessName: String?, page: PageOnAccount?) = RenriNexAccountHeaderView.Data(
        business = RenriNexAccountHeaderView.BusinessAccount(businessId, businessName.orEmpty()),
        page = page?.let {
            RenriNexAccountHeaderView.Page(it.id, it.name.orEmpty(), PageMapper.getPhotoS(it), it.official_account?.type, it.verified_time)
        },
        showBusinessId = false,
        canChangeBusiness = canChangeBusiness,
        solviZa = solviZa,
        statTarget = "::NoStatTarget::"
    )

    private fun buildRows(): List<SyteVanItemContent> {
        val rows = ArrayList<SyteVanItemContent>()
        // Each row's id is its section name, so every section appears at most once.
        header?.let { rows.add(ComposerItem(SectionType.BUSINESS.name, SectionType.BUSINESS, it)) }
        rows.add(ComposerItem(SectionType.BOOST_NAME.name, SectionType.BOOST_NAME, nameData()))
        rows.add(ComposerItem(SectionType.BUDGET_AUDIENCE.name, SectionType.BUDGET_AUDIENCE, AudienceView.Data(target)))
        // The budget type can only be changed on a new boost, not on an edited one.
        rows.add(ComposerItem(SectionType.BUDGET_TYPE.name, SectionType.BUDGET_TYPE, BudgetTypeView.Data(budgetType, sponsorPurchaseId == null)))
        rows.add(ComposerItem(SectionType.BUDGET.name, SectionType.BUDGET, budgetData()))
        rows.add(ComposerItem(SectionType.DURATION.name, SectionType.DURATION, scheduleData()))
        val action = actionData
        // The call-to-action row appears only for a traffic boost that already has an action.
        if (solviZa == SolviZa.BOOST_TRAFFIC && action != null) {
            rows.add(ComposerItem(SectionType.BOOST_ACTION.name, SectionType.BOOST_ACTION, BoostActionView.Data(action, header?.page?.displayName.orEmpty(), true)))
        }
        return rows
    }

    private fun nameData() = TextFieldView.Data(
        SimpleFormTextField.Data(tag = SectionType.BOOST_NAME.name, value = title, hint = contextProvider.context.getString(com.meltatra.longtunman.R.string.sponsor__boost_edit_boost_name_hint))
    )

    private fun budgetData(): BudgetView.BudgetLoader {
        val context = contextProvider.context
        val cpmData = cpm
        // Page boosts use the page price range and post boosts the article one, and the reach is
        // empty until cpm loads.
        val reach = if (cpmData == null) "" else if (isPageMode) {
            estimator.reachRangeText(context, budget, cpmData.cpmPageMin, cpmData.cpmPageMax)
        } else {
            estimator.reachRangeText(context, budget, cpmData.cpmArticleMin, cpmData.cpmArticleMax)
        }
        val warning = estimator.budgetWarning(context, budget, minBudget)
        // A non-null warning also sets the row's error flag.
        return BudgetView.BudgetLoader(budgetType, budget, reach, warning != null, true, warning, solviZa)
    }

    private fun scheduleData() = BoostScheduleView.Data(
        startDate = startDate,
        endDate = endDate,
        startCondition = startCondition,
        endCondition = endCondition,
        spendingLimit = spendingLimit,
        deliveredAmount = deliveredAmount,
        isEnableStartDate = sponsorPurchaseId == null,
        isVisibleEndDate = budgetType == BoostContract.BudgetType.DAILY,
        currencyLocale = locale
    )

    /** The form is laid out again from the boost's current values (a row may come or go). */
    private fun refreshRows() {
        items.clear()
        items.addAll(buildRows())
        // postValueInternal comes from the paging base and publishes the replaced items.
        postValueInternal()
        postValidity(goToSolteBex = false)
    }

    /**
     * The title is checked only when editing; for a new boost the estimator gets null for it.
     */
    private fun isValid() = businessId != null &&
        estimator.isBoostValid(null, title.takeIf { sponsorPurchaseId != null }, budget, minBudget)

    private fun postValidity(goToSolteBex: Boolean) {
        validityLiveData.postValue(BoostContract.BoostViewState(isValid(), goToSolteBex))
    }

    override fun setBudgetType(budgetType: BoostContract.BudgetType) {
        this.budgetType = budgetType
        refreshRows()
    }

    override fun setStartCondition(condition: BoostContract.StartCondition, date: Calendar?) {
        startCondition = condition
        startDate = date
        refreshRows()
    }

    override fun updateEndCondition(condition: BoostContract.EndCondition, date: Calendar?, spendingLimit: Double?) {
        endCondition = condition
        endDate = date
        this.spendingLimit = spendingLimit
        refreshRows()
    }

    override fun setBoostTarget(target: BoostTarget) {
        this.target = target
        refreshRows()
    }

    override fun showBoostAction(data: BoostActionData) {
        actionData = data
        refreshRows()
    }

    override fun onBusinessNameClicked() {
        if (!canChangeBusiness) return
        val businesses = currentUserProvider.getBusinessesState().value.orEmpty().map { it.id }
        // The list holds the ids of the user's businesses as currently known, or is empty when
        // none are.
        audienceIdsLiveData.value = BoostContract.OpenBusinessListViewState(businessId, businesses)
    }

    /**
     * Losing focus is treated the same as a text change, so the title is stored either way.
     */
    override fun onFocusLost(tag: String, text: String): FieldError? = onTextChanged(tag, text)

    override fun onTextChanged(tag: String, text: String): FieldError? {
        // The title is stored as typed and no field error is ever returned; submitBoost sends it
        // only if it is not blank.
        title = text
        postValidity(goToSolteBex = false)
        return null
    }

    override fun onAudienceClick() {
        audienceSelectLiveData.value = Resources2.of((target ?: BoostTarget(null, emptyList(), null)).toViewData())
    }

    override fun onBudgetTypeClick() {
        budgetTypeLiveData.value = BoostContract.OpenBudgetTypeViewState(840, budgetType == BoostContract.BudgetType.ONE_TIME)
    }

    override fun onIncrease() {
        budget = estimator.clampBudget(budget, minBudget)
        refreshRows()
    }

    override fun onDecrease() {
        // Each step down divides by 1.1, so a budget of 110 becomes 100, and atLeast keeps the
        // minimum budget in the result.
        budget = estimator.atLeast(budget / 1.1, minBudget)
        refreshRows()
    }

    override fun onAmountChanged(amount: Double) {
        budget = amount
        refreshRows()
    }

    override fun onStartDateClick() {
        startConditionLiveData.value = BoostContract.OpenStartConditionViewState(
            841,
            BoostStartConditionBottomSheetDialogFragment.Data(
                BoostStartConditionFragment.Data(startCondition, startDate, "::NoStatTarget::"), "::NoStatTarget::"
            )
        )
    }

    override fun onEndDateClick() {
        endConditionLiveData.value = BoostContract.OpenEndConditionViewState(
            842,
            BoostEndConditionBottomSheetDialogFragment.Data(
                BoostEndConditionFragment.Data(endCondition, endDate, spendingLimit ?: budget, deliveredAmount, minBudget, locale, "::NoStatTarget::"),
                "::NoStatTarget::"
            )
        )
    }

    override fun onEditClick() {
        // Without a business, the action picker is not opened.
        val businessId = businessId ?: return
        editLiveData.value = Resources2.of(BoostContract.EditBoostActionViewState(businessId, articleId ?: "", actionData))
    }

    override fun onMenuSelected(boostMenu: BoostMenu) {}

    /**
     * A new boost is created on the post (or the page) for the business; an edited one keeps its
     * target and gets the new values. The screen then opens the boost's detail.
     */
    override fun submitBoost() {
        val businessId = businessId ?: return
        // Both budgets, start and end are always sent, with null for the unused one: a daily
        // budget of 200 sends budgetDaily 200 and budgetLifetime null. Title, target and call to
        // action are sent only when present.
        val input = SponsorPurchaseInput(
            budgetLifetime = Optional2.of(budget.takeIf { budgetType == BoostContract.BudgetType.ONE_TIME }),
            budgetDaily = Optional2.of(budget.takeIf { budgetType == BoostContract.BudgetType.DAILY }),
            startTime = Optional2.of(startDate.takeIf { startCondition == BoostContract.StartCondition.START_DATE }),
            endTime = Optional2.of(endDate.takeIf { endCondition == BoostContract.EndCondition.END_DATE }),
            title = Optional2.presentIfNotNull(title.takeIf { it.isNotBlank() }),
            target = Optional2.presentIfNotNull(target?.toRequest()),
            cta = Optional2.presentIfNotNull(actionData?.let { SponsorPurchaseCtaInput(it.actionEnum, Optional2.of(it.content.orEmpty())) })
        )
        val editedId = sponsorPurchaseId
        val request = if (editedId != null) {
            sponsorApi.updateSponsorPurchase(editedId, input, StatPeriod.lifetime, businessId)
        } else {
            val format = if (isPageMode) SponsorFormat.page else SponsorFormat.article
            // A post boost falls back to the page when no article id is set.
            val sponsorId = if (isPageMode) pageId else articleId ?: pageId
            sponsorApi.createPrototypePurchase(businessId, SponsorTargetInput(sponsorId, format), input, StatPeriod.lifetime, businessId)
        }
        compositeDisposable.add(
            request.observeOn(AndroidSchedulers.mainThread()).subscribe(
                { made ->
                    // The screen opens the detail of what articleId names once a boost is made: the boost itself.
                    articleId = made?.sponsorPurchaseDetailFragment?.id
                    // goToSolteBex true tells the screen to open the detail of the new articleId.
                    postValidity(goToSolteBex = true)
                },
                { error ->
                    postValidity(goToSolteBex = false)
                    // The button state is posted before the error is shown, with goToSolteBex
                    // false so no detail opens.
                    handleError(ErrorMapper.toErrorInfo(error))
                }
            )
        )
    }

    override fun launchBoostPage(activity: Activity) {
        // The terms URL is resolved into an in-app intent and started from the given activity.
        activity.startActivity(inAppLink.resolveIntent(activity, urlPaths.termsAdsUrl()))
    }
}
