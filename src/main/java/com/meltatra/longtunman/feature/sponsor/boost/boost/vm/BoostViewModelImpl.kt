/*
 * Runs the boost setup screen: it loads the server snapshot, tracks the user's edits, rebuilds the
 * on-screen groups and submits the boost. loadInitialState asks the factory for the loaded data,
 * stores it in initBoostData (the snapshot), changeableBoostData (the edits) and cpmData, and
 * returns the ordered list of groups. Each UI callback writes to changeableBoostData, rebuilds the
 * affected group through the factory and usually calls refreshEstimate, which posts validity on
 * boostEvent. Clicks that open a sheet only post a state to one of the LiveData fields for the
 * view to act on. onBoostClick turns the edits into a BoostRequest in which only changed fields
 * are present, then updates the boost when boostId is known or creates one otherwise. The lateinit
 * state must be filled by loadInitialState before any callback runs.
 */
package com.meltatra.longtunman.feature.sponsor.boost.boost.vm

import adapter.BoostAdapter
import app.analytics.ExternalAnalyticsUtil
import android.app.Activity
import androidx.lifecycle.MutableLiveData
import boost.BoostBusinessLogic
import app.sponsor.boost3.BoostMenu
import app.sponsor.boost3.SolviZa as BoostObjective
import app.sponsor.boost3.BoostContract as BoostViewModel
import callback.BoostCallbacks
import changeable.ChangeableValue
import com.apollographql.apollo3.api.Optional
import com.branotix.core.authentication.CurrentUserProvider
import com.branotix.util.webview.UrlPaths
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.dialog.bottomSheetBoostEndCondition.fragment.BoostEndConditionBottomSheetDialogFragment
import com.meltatra.longtunman.common.base.dialog.bottomSheetBoostEndCondition.fragment.BoostEndConditionFragment
import com.meltatra.longtunman.common.base.dialog.bottomSheetBoostStartCondition.fragment.BoostStartConditionBottomSheetDialogFragment
import com.meltatra.longtunman.common.base.dialog.bottomSheetBoostStartCondition.fragment.BoostStartConditionFragment
import com.meltatra.longtunman.common.feed.view.ad.AdViewData
import com.meltatra.longtunman.feature.sponsor.boost.boost.factory.BoostFactory
import com.meltatra.longtunman.feature.sponsor.boost.createFlow.audience.viewModel.BoostCreateSelectAudienceViewModel
import com.meltatra.longtunman.feature.sponsor.selectAction.action.BoostActionData
import dm.TagItem
import duration.BoostDurationView
import eo.InAppLink
import app.error.ErrorMapper
import event.Event
import event.EventFactory
import com.google.android.gms.ads.AdSize
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ad.AdView
import modal.ModalDisplay
import ok.BoostResponseMapper
import om.ItemGroup
import app.feed.dao.SyteVanItemContent as ListItem
import pk.AudienceTarget
import pk.AudienceTargetMapper
import pm.ListGroup
import context.ContextProvider
import schema.ActionInfo
import schema.BoostPostRequest
import schema.BoostRequest
import schema.BoostTargetType
import schema.PlacementType
import app.schema.StatPeriod as TimeFrame
import si.EndConditionSheet
import app.stat2.SinkManager
import ui.StartConditionSheet
import vm.BaseViewModel
import yn.SponsorPurchaseManager
import java.util.Calendar

/**
 * Each callback reads the edited value from changeableBoostData and falls back to the matching
 * initBoostData.settings value when the user has not changed it.
 */
class BoostViewModelImpl(
    private val businessLogic: BoostBusinessLogic,
    private val sponsorPurchaseManager: SponsorPurchaseManager,
    private val inAppLink: InAppLink,
    private val contextProvider: ContextProvider,
    private val factory: BoostFactory,
    private val urlPaths: UrlPaths,
    private val modalDisplayUtil: ModalDisplay,
    private val currentUserProvider: CurrentUserProvider,
    sinkManager: SinkManager,
    externalAnalyticsUtil: ExternalAnalyticsUtil
) : BaseViewModel(sinkManager, externalAnalyticsUtil),
    BoostViewModel,
    BoostCallbacks {

    /**
     * Receives validity from refreshEstimate and onEndConditionChanged, and the outcome of a
     * submit. A successful save posts BoostEvent(false, true); a failed save or an invalid end
     * time posts BoostEvent(true).
     */
    val boostEvent = MutableLiveData<BoostViewModel.BoostEvent>()
    /**
     * Posted by onStartConditionClick with the sheet data and request code 838, so the view can
     * show the start condition sheet.
     */
    val startConditionEvent = MutableLiveData<BoostViewModel.StartConditionSheetState>()
    /**
     * Posted by onEndConditionClick with the sheet data and request code 839.
     */
    val endConditionEvent = MutableLiveData<BoostViewModel.EndConditionSheetState>()
    /**
     * Posted by onBudgetTypeClick with whether the current budget type is ONE_TIME and request
     * code 840.
     */
    val oneTimeEvent = MutableLiveData<BoostViewModel.ConditionState>()
    /**
     * Posted by onBusinessClick with the page id and the user ids of the business members.
     */
    val businessEvent = MutableLiveData<BoostViewModel.BusinessSheetState>()
    /**
     * Unlike the sheet states above, the audience and action inputs are wrapped in Event through
     * EventFactory.create.
     */
    val audienceEvent = MutableLiveData<Event<BoostCreateSelectAudienceViewModel.Data>>()
    val actionEvent = MutableLiveData<Event<BoostViewModel.BoostActionInput>>()

    private var pageSize = 0
    /**
     * Passed to factory.loadState, and required to be non-null when the action sheet opens.
     */
    override var targetId: String? = null
    /**
     * Selects the page or article preview at load, the page or article CPM pair after an audience
     * change, and is passed to getCpmRate.
     */
    var isPageBoost = false
    /**
     * Null while the boost is new. After a successful submit it holds the returned id, so the next
     * onBoostClick updates instead of creating. It is also passed to refreshEstimate's validity
     * check and to actionGroup.
     */
    override var boostId: String? = null
    /**
     * Only passed to factory.businessGroup when the state loads.
     */
    var isAutoOptimized = false
    /**
     * Must be non-null when an article-based boost is created or the action sheet opens, because
     * both paths use !!.
     */
    var articleId: String? = null
    /**
     * Assigned only when the loaded state carries an objective. Otherwise it must already be set
     * before load, because loadInitialState reads it to build the business, budget and objective
     * groups.
     */
    override lateinit var solviZa: BoostObjective
    /**
     * Replaced by onActionSelected. It feeds the action group and the article previews, and
     * becomes the ActionInfo in the request.
     */
    var actionData: BoostActionData? = null
    /**
     * Used for factory.loadState and as the target id when a BOOST_FOLLOWERS boost is created.
     */
    lateinit var pageId: String
    /**
     * Snapshot of the loaded settings, business, account and page. It is set once per load and
     * read as the fallback for every edit.
     */
    lateinit var initBoostData: BoostViewModel.InitBoostData
    /**
     * The user's edits. loadInitialState replaces it on every load, which discards any earlier
     * edits.
     */
    lateinit var changeableBoostData: BoostViewModel.ChangeableBoostData
    /**
     * Minimum and maximum CPM used by the budget group. It is replaced whenever a new audience's
     * rate arrives.
     */
    lateinit var cpmData: BoostViewModel.CpmData
    /**
     * Remembers the preview menu, so onActionSelected rebuilds the same preview the user picked.
     */
    private lateinit var selectMenu: BoostMenu

    /**
     * The factory load runs on the io scheduler. The mapping runs on the main thread because it
     * posts to LiveData through refreshEstimate.
     */
    override fun loadInitialState(): Single<BaseViewModel.State> {
        return factory.loadState(targetId, pageId, articleId, boostId, isPageBoost)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { boostState: BoostViewModel.LoadedData ->
                boostState.objective?.let { solviZa = it }
                // The objective and action are only overwritten when the loaded state has them, so
                // values set before load survive a null.
                boostState.actionData?.let { actionData = it }
                // settings, business and page are unwrapped with !!, so a missing one throws
                // inside map and the returned Single fails instead of emitting a state.
                val initData = BoostViewModel.InitBoostData(
                    boostState.adAccountId,
                    boostState.settings!!,
                    boostState.business!!,
                    boostState.account,
                    boostState.page!!
                )
                initBoostData = initData
                changeableBoostData = BoostViewModel.ChangeableBoostData()
                cpmData = boostState.cpm!!
                // With an ad account, the name, budget and budget type are copied into the edit
                // state. refreshEstimate reads the edited name and budget directly, with no
                // fallback, so without an ad account it validates whatever those edit values hold.
                if (initData.adAccountId != null) {
                    changeableBoostData.boostName.set(initData.settings.name)
                    changeableBoostData.budget.set(initData.settings.budget)
                    changeableBoostData.budgetType.set(initData.settings.budgetType)
                }
                // Both conditions are always copied and must be non-null. onStartConditionClick
                // and onEndConditionClick read them back with !!.
                changeableBoostData.startCondition.set(initData.settings.startCondition!!)
                changeableBoostData.endCondition.set(initData.settings.endCondition!!)
                val businessItem = factory.businessGroup(initData, isAutoOptimized, solviZa)
                val boostNameItem = factory.boostNameGroup(initData)
                val audienceItem = factory.audienceGroup(initData.settings.audience)
                val budgetTypeItem = factory.budgetTypeGroup(initData)
                val budgetItem = factory.budgetGroup(initData, solviZa, cpmData)
                val durationItem = factory.durationGroup(initData)
                val objectiveItem = buildObjectiveGroup()
                // A page boost starts on BOOST_ALL_PAGE_FEED and an article boost on
                // BOOST_ALL_ARTICLE_FEED. selectMenu is set here so later preview rebuilds start
                // from the same menu.
                val previewItem = if (isPageBoost) {
                    selectMenu = BoostMenu.BOOST_ALL_PAGE_FEED
                    factory.pageFeedGroup(initData)
                } else {
                    selectMenu = BoostMenu.BOOST_ALL_ARTICLE_FEED
                    factory.articleFeedGroup(initData, actionData, initData.owner.name.orEmpty())
                }
                // Posts the first validity before the list is returned. It reads only the edit
                // state and the snapshot, not groups.
                refreshEstimate()
                // The order added here is the order shown. The action group is inserted only when
                // actionData exists, so it sits between duration and preview.
                val list = ArrayList<ItemGroup>()
                list.add(ListGroup(ID_BUSINESS, listOf(businessItem)))
                list.add(ListGroup(ID_BOOST_NAME, listOf(boostNameItem)))
                list.add(ListGroup(ID_BOOST_AUDIENCE, listOf(audienceItem)))
                list.add(ListGroup(ID_BUDGET_TYPE, listOf(budgetTypeItem)))
                list.add(ListGroup(ID_BUDGET, listOf(budgetItem)))
                list.add(ListGroup(ID_DURATION, listOf(durationItem)))
                actionData?.let { actionInput ->
                    list.add(
                        ListGroup(
                            ID_ACTION,
                            listOf(factory.actionGroup(actionInput, initData.owner.name.orEmpty(), boostId == null))
                        )
                    )
                }
                // The preview group holds two items: the objective menu first, then the preview
                // for the chosen menu.
                list.add(ListGroup(ID_PREVIEW, listOf(objectiveItem, previewItem)))
                BaseViewModel.State(list.toTypedArray(), false)
            }
    }

    override fun onAdClick(viewData: AdViewData) {}

    override fun onSponsorClick(daoId: String, sponsorId: String, monetizedSectionId: String) {}
    override fun onInputTextSubmitted(tag: String, value: String): TagItem? = null
    /**
     * Falls back to the loaded budget type when the user has not picked one, then tells the view
     * whether ONE_TIME is active.
     */
    override fun onBudgetTypeClick() {
        val budgetType = changeableBoostData.budgetType.value ?: initBoostData.settings.budgetType
        oneTimeEvent.setValue(
            BoostViewModel.ConditionState(
                oneTime = budgetType == BoostViewModel.BudgetType.ONE_TIME,
                requestCode = 840
            )
        )
    }

    override fun onEndConditionClick() {
        // Relies on loadInitialState having stored a non-null end condition.
        val endCondition = changeableBoostData.endCondition.value!!
        // Uses isSet rather than a null fallback, so an end date cleared to null (for example by
        // onBudgetTypeChanged with ONE_TIME) stays null instead of reverting to the loaded date.
        val endDate = if (!changeableBoostData.endDate.isSet) {
            initBoostData.settings.endDate
        } else {
            changeableBoostData.endDate.value
        }
        val minBudget = initBoostData.business.page.sponsorSetting.minimumBudget
        // Shown limit: the edited spending limit when set and non-null, else the loaded limit,
        // else the page's minimum budget. For example, with no loaded limit, no edit and a minimum
        // of 500, the sheet opens with 500.0.
        var budget: Number = initBoostData.settings.spendingLimit
            ?: minBudget
        if (changeableBoostData.spendingLimit.isSet) {
            changeableBoostData.spendingLimit.value?.let { budget = it }
        }

        endConditionEvent.setValue(
            BoostViewModel.EndConditionSheetState(
                sheet = EndConditionSheet.Show(
                    BoostEndConditionBottomSheetDialogFragment.Data(
                        BoostEndConditionFragment.Data(
                            endCondition,
                            endDate,
                            budget.toDouble(),
                            initBoostData.settings.minSpendingLimit,
                            minBudget,
                            factory.currentLocale(),
                            STAT_SOURCE
                        ),
                        STAT_SOURCE
                    )
                ),
                requestCode = 839
            )
        )
    }

    /**
     * Same isSet rule as the end sheet. A null start date opens the sheet at the current time.
     */
    override fun onStartConditionClick() {
        val startCondition = changeableBoostData.startCondition.value!!
        val startDate = if (!changeableBoostData.startDate.isSet) {
            initBoostData.settings.startDate
        } else {
            changeableBoostData.startDate.value
        }
        startConditionEvent.setValue(
            BoostViewModel.StartConditionSheetState(
                sheet = StartConditionSheet.Show(
                    BoostStartConditionBottomSheetDialogFragment.Data(
                        BoostStartConditionFragment.Data(
                            startCondition,
                            startDate ?: Calendar.getInstance(),
                            STAT_SOURCE
                        ),
                        STAT_SOURCE
                    )
                ),
                requestCode = 838
            )
        )
    }

    override fun onBusinessClick() {
        val id = initBoostData.business.page.id
        val members = initBoostData.business.members.map {
            it.user.id
        }
        businessEvent.setValue(BoostViewModel.BusinessSheetState(pageId = id, memberIds = members))
    }

    /**
     * Requires targetId, articleId and actionData to be non-null; any null throws from !!.
     */
    override fun onActionClick() {
        actionEvent.setValue(
            EventFactory.create(
                BoostViewModel.BoostActionInput(
                    targetId!!,
                    articleId!!,
                    actionData!!
                )
            )
        )
    }

    /**
     * Stores the choice before rebuilding, so a later onActionSelected keeps showing this menu.
     */
    override fun onPreviewMenuSelected(menu: BoostMenu) {
        selectMenu = menu
        rebuildPreviewGroup(menu)
    }

    /**
     * Opens the sponsor help URL through an in-app link intent started by the modal display
     * helper.
     */
    override fun onLearnMoreClick(activity: Activity) {
        val url = urlPaths.sponsorHelpUrl()
        val intent = inAppLink.createIntent(activity, url)
        modalDisplayUtil.startActivity(activity, intent)
    }

    override fun onProfileClick(id: String) {}
    override fun onUrlClick(url: String) {}
    override fun onTelClick(tel: String) {}
    override fun pageSize() = pageSize

    /**
     * The action group is replaced first, then the preview is rebuilt with the remembered menu so
     * it shows the new action.
     */
    override fun onActionSelected(boostActionData: BoostActionData) {
        actionData = boostActionData
        updateActionGroup(boostActionData)
        rebuildPreviewGroup(selectMenu)
    }

    override fun onLoadMore() {}
    /**
     * Fetches CPM for the new audience off the main thread. The audience is stored only in the
     * success callback, so a failed request leaves the previous audience and CPM in place and just
     * shows the mapped error.
     */
    override fun onAudienceSelected(boostTarget: AudienceTarget) {
        val data = AudienceTargetMapper.toInput(boostTarget)
        val disposable = sponsorPurchaseManager.getCpmRate(
            isPageBoost,
            data
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response: SponsorPurchaseManager.CpmRate ->
                    val maxCpm = if (isPageBoost.not()) response.articleMaxCpm else response.pageMaxCpm
                    // Page boosts take the page CPM pair and article boosts the article pair.
                    val minCpm = if (isPageBoost.not()) response.articleMinCpm else response.pageMinCpm
                    cpmData = BoostViewModel.CpmData(
                        minCpm,
                        maxCpm
                    )
                    // The audience group is refreshed first, then the current budget is re-applied
                    // so the budget group is rebuilt against the new CPM bounds.
                    updateAudienceGroup(boostTarget)
                    val budget = changeableBoostData.budget.value ?: initBoostData.settings.budget
                    applyBudgetAmount(budget)
                },
                { error: Throwable ->
                    showError(ErrorMapper.toDisplayError(error))
                }
            )
        // Kept with the view model's other subscriptions in disposables.
        disposables.add(disposable)
    }

    override fun onAudienceClick() {
        // Order: edited audience, else loaded audience, else a default of all ages,
        // AudienceType.ALL and an empty list.
        val audienceData = changeableBoostData.audience.value?.let { AudienceTargetMapper.toAudienceData(it) }
            ?: initBoostData.settings.audience.let { initAudience ->
                if (initAudience != null) {
                    AudienceTargetMapper.toAudienceData(initAudience)
                } else {
                    BoostCreateSelectAudienceViewModel.Data(
                        BoostCreateSelectAudienceViewModel.AgeOption.All,
                        BoostCreateSelectAudienceViewModel.AudienceType.ALL,
                        emptyList()
                    )
                }
            }

        audienceEvent.setValue(EventFactory.create(audienceData))
    }

    override fun getAdView(
        id: String,
        adUnitId: String,
        adSize: AdSize
    ): AdView? = null

    override fun onArticleClick(articleId: String) {}
    /**
     * Checks the end time, then builds a request in which untouched fields are absent and cleared
     * fields are present with null.
     */
    override fun onBoostClick() {
        // The start time falls back to the loaded date, but only an edited end date is compared.
        // For example, a start at 10:00 and an edited end at 09:00 shows the error and sends
        // nothing.
        val startTimeMillis = changeableBoostData.startDate.value?.timeInMillis
            ?: initBoostData.settings.startDate?.timeInMillis

        val endTimeMillis = changeableBoostData.endDate.value?.timeInMillis
        val showInvalidEndTimeError = startTimeMillis != null &&
            endTimeMillis != null &&
            endTimeMillis < startTimeMillis

        if (showInvalidEndTimeError) {
            // Posted before the error so the screen receives the enabled state along with the
            // alert text.
            boostEvent.setValue(BoostViewModel.BoostEvent(true))
            val title: String = contextProvider.getContext()
                .getString(R.string.sponsor__boost_post_alert_invalid_end_time_title)
            val description: String = contextProvider.getContext()
                .getString(R.string.sponsor__boost_post_alert_invalid_end_time_description)

            showError(
                BoostViewModel.InvalidEndTimeError(
                    title,
                    description
                )
            )
        } else {
            val budgetType = changeableBoostData.budgetType.value ?: initBoostData.settings.budgetType
            // Absent when the start condition was never set. With START_DATE, it carries the
            // edited date (absent if the date itself was never set). Any other condition sends
            // present(null), which clears the date.
            val startDate: Optional<Calendar?> = changeableBoostData.startCondition
                .takeIf { it.isSet }
                ?.value
                ?.let { startCondition ->
                    if (startCondition == BoostViewModel.StartCondition.START_DATE) {
                        changeableBoostData.startDate.apollo3Optional()
                    } else {
                        Optional.present(null)
                    }
                }
                ?: Optional.absent()

            // A ONE_TIME budget is sent as spendingLimit. A DAILY budget goes in the budget field
            // instead (see below).
            var spendingLimit: Optional<Double?> = if (budgetType == BoostViewModel.BudgetType.ONE_TIME) {
                changeableBoostData.budget.apollo3Optional()
            } else {
                Optional.absent()
            }

            // Present whenever the end date was edited, including the null written by
            // onBudgetTypeChanged for ONE_TIME.
            var endDate: Optional<Calendar?> = changeableBoostData.endDate.apollo3Optional()

            // For daily budgets with an edited end condition, the field of the loaded condition is
            // cleared with present(null). For example, loaded SPENDING_LIMIT and edited END_DATE
            // sends spendingLimit as present(null) while endDate carries the edit.
            if (budgetType == BoostViewModel.BudgetType.DAILY) {
                changeableBoostData.endCondition
                    .takeIf { it.isSet }
                    ?.value
                    ?.let { endCondition ->
                        when (endCondition) {
                            BoostViewModel.EndCondition.END_DATE -> {
                                if (initBoostData.settings.endCondition == BoostViewModel.EndCondition.SPENDING_LIMIT) {
                                    spendingLimit = Optional.present(null)
                                }
                            }

                            // Moving to a limit clears the end date when the loaded condition was
                            // a date or continuous. The edited limit is sent only when it is set
                            // and non-null.
                            BoostViewModel.EndCondition.SPENDING_LIMIT -> {
                                if (initBoostData.settings.endCondition == BoostViewModel.EndCondition.END_DATE ||
                                    initBoostData.settings.endCondition == BoostViewModel.EndCondition.CONTINUOUSLY
                                ) {
                                    endDate = Optional.present(null)
                                }
                                changeableBoostData.spendingLimit
                                    .takeIf { it.isSet }
                                    ?.value
                                    ?.let {
                                        spendingLimit = changeableBoostData.spendingLimit.apollo3Optional()
                                    }
                            }

                            // Continuous always sends a cleared end date, and also clears the
                            // limit when the loaded condition was SPENDING_LIMIT.
                            BoostViewModel.EndCondition.CONTINUOUSLY -> {
                                if (initBoostData.settings.endCondition == BoostViewModel.EndCondition.SPENDING_LIMIT) {
                                    spendingLimit = Optional.present(null)
                                }
                                endDate = Optional.present(null)
                            }
                        }
                    }
            }

            // Null when no action was chosen. It is still sent as present(null) in the action
            // field.
            val actionInfo = actionData?.let { actionData ->
                ActionInfo(actionData.actionEnum, Optional.present(actionData.content))
            }

            val audienceTarget = changeableBoostData.audience.apollo3Optional()

            // Keeps absence as is. A present audience is mapped to its input form, and a present
            // null stays present(null).
            val audienceTargetDto = when (audienceTarget) {
                Optional.Absent -> Optional.Absent
                is Optional.Present -> {
                    val value = audienceTarget.value?.let {
                        AudienceTargetMapper.toInput(it)
                    }
                    Optional.present(value)
                }
            }

            val boostName = changeableBoostData.boostName.apollo3Optional()
            // A DAILY budget is sent as budget; otherwise the field stays absent because the
            // amount already went into spendingLimit.
            val budget = if (budgetType == BoostViewModel.BudgetType.DAILY) {
                changeableBoostData.budget.apollo3Optional()
            } else {
                Optional.absent()
            }
            val action = Optional.present(actionInfo)

            val boostRequest = BoostRequest(
                spendingLimit,
                budget,
                startDate,
                endDate,
                name = boostName,
                target = audienceTargetDto,
                action = action
            )

            // Copied to a local so it can be smart-cast. A known id means an update through
            // updateBoost.
            val currentBoostId = boostId
            if (currentBoostId != null) {
                val disposable = sponsorPurchaseManager.updateBoost(
                    currentBoostId,
                    boostRequest,
                    TimeFrame.today,
                    initBoostData.business.page.id
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { res ->
                            boostId = BoostResponseMapper.toBoost(res).id
                            // On success the returned id is stored, success is posted, and the
                            // page store is updated with the page id and role.
                            boostEvent.setValue(BoostViewModel.BoostEvent(false, true))

                            currentUserProvider.pageStore().update(
                                initBoostData.business.page.id,
                                initBoostData.business.pageRole
                            )
                        },
                        { err: Throwable ->
                            boostEvent.setValue(BoostViewModel.BoostEvent(true))
                            showError(ErrorMapper.toDisplayError(err))
                        }
                    )
                disposables.add(disposable)
            } else {
                // A new boost is sent only when the snapshot has an ad account id. Without one,
                // nothing is sent and no event is posted.
                initBoostData.adAccountId?.let { adAccountId ->
                    val boostMedia = when (solviZa) {
                        BoostObjective.BOOST_IMPRESSION -> BoostPostRequest(
                            articleId!!,
                            BoostTargetType.article
                        )
                        BoostObjective.BOOST_FOLLOWERS -> BoostPostRequest(
                            pageId,
                            BoostTargetType.page
                        )
                        BoostObjective.BOOST_ENGAGEMENT -> BoostPostRequest(
                            articleId!!,
                            BoostTargetType.article,
                            Optional.present(listOf(PlacementType.feed))
                        )
                        BoostObjective.BOOST_TRAFFIC -> BoostPostRequest(
                            articleId!!,
                            BoostTargetType.article
                        )
                    }
                    // Sent through renriNex with the ad account and target added to the same
                    // request, time frame and page id that an update uses, and the same success
                    // and error handling.
                    val disposable = sponsorPurchaseManager.renriNex(
                        adAccountId,
                        boostMedia,
                        boostRequest,
                        TimeFrame.today,
                        initBoostData.business.page.id
                    )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            { res ->
                                boostId = BoostResponseMapper.toBoost(res).id
                                boostEvent.setValue(BoostViewModel.BoostEvent(false, true))
                                currentUserProvider.pageStore().update(
                                    initBoostData.business.page.id,
                                    initBoostData.business.pageRole
                                )
                            },
                            { err: Throwable ->
                                boostEvent.setValue(BoostViewModel.BoostEvent(true))
                                showError(ErrorMapper.toDisplayError(err))
                            }
                        )
                    disposables.add(disposable)
                }
            }
        }
    }

    /**
     * Stores both values as set, then rebuilds the duration group. The end condition, limit and
     * auto-optimized flag are kept from the group's current data, and the end date follows the
     * same isSet rule as the end sheet.
     */
    override fun onStartConditionChanged(startCondition: BoostViewModel.StartCondition, calendar: Calendar?) {
        changeableBoostData.startCondition.set(startCondition)
        changeableBoostData.startDate.set(calendar)
        findGroup(BoostAdapter.Section.DURATION)?.let { group ->
            group.listItem?.let { item ->
                val endDate = if (!changeableBoostData.endDate.isSet) {
                    initBoostData.settings.endDate
                } else {
                    changeableBoostData.endDate.value
                }
                val data = factory.updatedDuration(
                    item,
                    calendar,
                    endDate,
                    startCondition,
                    (item.data as BoostDurationView.Data).endCondition,
                    (item.data as BoostDurationView.Data).spendingLimit,
                    (item.data as BoostDurationView.Data).isAutoOptimized,
                    (changeableBoostData.budgetType.value ?: initBoostData.settings.budgetType) ==
                        BoostViewModel.BudgetType.DAILY
                )
                replaceGroup(group.withContent(data))
                refreshEstimate()
            }
        }
    }

    /**
     * Steps down by 100 from the edited or loaded budget, passing the result through
     * businessLogic.adjustBudget with the minimum. For example, 600 becomes adjustBudget(500.0,
     * minBudget).
     */
    override fun onBudgetDecrease() {
        val budget = changeableBoostData.budget.value
            ?: initBoostData.settings.budget
        applyBudgetAmount(businessLogic.adjustBudget(budget - 100.0, initBoostData.settings.minBudget))
    }

    /**
     * Same as decrease with +100. For example, 600 becomes adjustBudget(700.0, minBudget).
     */
    override fun onBudgetIncrease() {
        val budget = changeableBoostData.budget.value
            ?: initBoostData.settings.budget
        applyBudgetAmount(businessLogic.adjustBudget(budget + 100.0, initBoostData.settings.minBudget))
    }
    /**
     * A typed amount goes straight to applyBudgetAmount without adjustBudget.
     */
    override fun onBudgetChanged(budget: Double) {
        applyBudgetAmount(budget)
    }

    /**
     * Switching to ONE_TIME clears the end date, so the request sends present(null) for it. The
     * budget type, budget and duration groups are then rebuilt, and groups are notified once at
     * the end.
     */
    override fun onBudgetTypeChanged(budgetType: BoostViewModel.BudgetType) {
        changeableBoostData.budgetType.set(budgetType)
        if (budgetType == BoostViewModel.BudgetType.ONE_TIME) changeableBoostData.endDate.set(null)

        findGroup(BoostAdapter.Section.BUDGET_TYPE)?.let { group ->
            group.listItem?.let { item ->
                val newData = factory.updatedBudgetType(item, budgetType)
                replaceGroup(group.withContent(newData))
            }
        }

        findGroup(BoostAdapter.Section.BUDGET)?.let { group ->
            group.listItem?.let { item ->
                val newData = factory.updatedBudget(
                    item,
                    budgetType,
                    changeableBoostData.budget.value ?: initBoostData.settings.budget,
                    initBoostData.settings.minBudget,
                    cpmData.maxCpm,
                    cpmData.minCpm,
                    solviZa
                )
                replaceGroup(group.withContent(newData))
            }
        }

        findGroup(BoostAdapter.Section.DURATION)?.let { group ->
            group.listItem?.let { item ->
                val newData = factory.updatedDuration(
                    item,
                    changeableBoostData.startDate.value ?: initBoostData.settings.startDate,
                    if (changeableBoostData.endDate.isSet) changeableBoostData.endDate.value else initBoostData.settings.endDate,
                    (item.data as BoostDurationView.Data).startCondition,
                    (item.data as BoostDurationView.Data).endCondition,
                    (item.data as BoostDurationView.Data).spendingLimit,
                    (item.data as BoostDurationView.Data).isAutoOptimized,
                    budgetType == BoostViewModel.BudgetType.DAILY
                )
                replaceGroup(group.withContent(newData))
            }
        }

        refreshEstimate()
        notifyGroups()
    }

    /**
     * A change arriving from the end condition sheet.
     */
    override fun onEndConditionChanged(
        endCondition: BoostViewModel.EndCondition,
        endDate: Calendar?,
        spendingLimit: Double?
    ) {
        // Validity is posted here only when a limit came in. It is valid unless the condition is
        // SPENDING_LIMIT and the limit is below the minimum. For example, a minimum of 1000 and a
        // limit of 800 posts false. When the duration group exists, refreshEstimate below posts
        // again.
        spendingLimit?.let {
            boostEvent.setValue(
                BoostViewModel.BoostEvent(
                    endCondition != BoostViewModel.EndCondition.SPENDING_LIMIT ||
                        initBoostData.settings.minSpendingLimit <= spendingLimit
                )
            )
        }

        // All three are stored even when null, so each counts as edited and is sent as present in
        // the request.
        changeableBoostData.endCondition.set(endCondition)
        changeableBoostData.spendingLimit.set(spendingLimit)
        changeableBoostData.endDate.set(endDate)

        findGroup(BoostAdapter.Section.DURATION)?.let { group ->
            group.listItem?.let { item ->
                val startDate = if (!changeableBoostData.startDate.isSet) {
                    initBoostData.settings.startDate
                } else {
                    changeableBoostData.startDate.value
                }
                val data = factory.updatedDuration(
                    item,
                    startDate,
                    endDate,
                    (item.data as BoostDurationView.Data).startCondition,
                    endCondition,
                    spendingLimit,
                    (item.data as BoostDurationView.Data).isAutoOptimized,
                    (changeableBoostData.budgetType.value ?: initBoostData.settings.budgetType) ==
                        BoostViewModel.BudgetType.DAILY
                )
                replaceGroup(group.withContent(data))
                refreshEstimate()
            }
        }
    }

    /**
     * Stores the name only when the boost name group exists, and rebuilds that group with false
     * passed to replaceGroup. It always returns null.
     */
    override fun onInputTextChanged(tag: String, newValue: String): TagItem? {
        findGroup(BoostAdapter.Section.BOOST_NAME)?.let { group ->
            group.listItem?.let { item ->
                changeableBoostData.boostName.set(newValue)
                val newData = factory.updatedName(item, newValue)
                replaceGroup(group.withContent(newData), false)
                refreshEstimate()
            }
        }
        return null
    }

    /**
     * Validity comes from businessLogic, using the boost id, the edited name and budget (no
     * fallback to the snapshot) and the minimum budget.
     */
    private fun refreshEstimate() {
        val isValid = businessLogic.isValid(
            boostId,
            changeableBoostData.boostName.value,
            changeableBoostData.budget.value,
            initBoostData.settings.minBudget
        )
        boostEvent.setValue(BoostViewModel.BoostEvent(isValid))
    }

    /**
     * The amount is stored only when the budget group exists. The group is rebuilt with the
     * current budget type, the minimum budget, the current CPM bounds and the objective.
     */
    private fun applyBudgetAmount(budgetAmount: Double) {
        findGroup(BoostAdapter.Section.BUDGET)
            ?.let { group ->
                group.listItem?.let { item ->
                    changeableBoostData.budget.set(budgetAmount)
                    val newData = factory.updatedBudget(
                        item,
                        changeableBoostData.budgetType.value ?: initBoostData.settings.budgetType,
                        budgetAmount,
                        initBoostData.settings.minBudget,
                        cpmData.maxCpm,
                        cpmData.minCpm,
                        solviZa
                    )
                    replaceGroup(group.withContent(newData))
                    refreshEstimate()
                }
            }
    }

    /**
     * Returns the first group matching the section, or null.
     */
    private fun findGroup(section: BoostAdapter.Section) = groups.find {
        it.isSection(section)
    }

    private fun buildObjectiveGroup(): ListItem {
        // The available preview menus depend on the objective, and the when covers each of its
        // four values.
        val targetMenu = when (solviZa) {
            BoostObjective.BOOST_IMPRESSION -> listOf(
                BoostMenu.BOOST_ALL_ARTICLE_FEED,
                BoostMenu.BOOST_ALL_ARTICLE_MULTIPLE_COLUMN,
                BoostMenu.BOOST_ALL_ARTICLE_POPULAR,
                BoostMenu.BOOST_ALL_ARTICLE_MONETIZED
            )

            BoostObjective.BOOST_FOLLOWERS -> listOf(
                BoostMenu.BOOST_ALL_PAGE_FEED,
                BoostMenu.BOOST_ALL_PAGE_SUGGEST,
                BoostMenu.BOOST_ALL_PAGE_SEARCH
            )

            BoostObjective.BOOST_ENGAGEMENT -> listOf(
                BoostMenu.BOOST_ENGAGEMENT_ARTICLE_HOME,
                BoostMenu.BOOST_ALL_ARTICLE_MULTIPLE_COLUMN
            )

            BoostObjective.BOOST_TRAFFIC -> listOf(
                BoostMenu.BOOST_ALL_ARTICLE_FEED,
                BoostMenu.BOOST_ALL_ARTICLE_MULTIPLE_COLUMN,
                BoostMenu.BOOST_ALL_ARTICLE_MONETIZED
            )
        }
        return factory.objectiveGroup(null, targetMenu)
    }

    /**
     * Finds the preview group by its id and replaces it in place with the objective menu plus the
     * preview for the chosen menu. groups are notified even when no preview group exists.
     */
    private fun rebuildPreviewGroup(menu: BoostMenu) {
        val groupIndex = groups.indexOfFirst {
            it.id == ID_PREVIEW
        }
        if (groupIndex != -1) {
            groups[groupIndex] = ListGroup(
                ID_PREVIEW,
                listOf(
                    buildObjectiveGroup(),
                    when (menu) {
                        // Article feed and engagement home share the article feed preview.
                        BoostMenu.BOOST_ALL_ARTICLE_FEED, BoostMenu.BOOST_ENGAGEMENT_ARTICLE_HOME -> {
                            factory.articleFeedGroup(initBoostData, actionData, initBoostData.owner.name.orEmpty())
                        }

                        BoostMenu.BOOST_ALL_ARTICLE_POPULAR -> factory.popularArticleGroup(initBoostData)
                        BoostMenu.BOOST_ALL_ARTICLE_MULTIPLE_COLUMN -> factory.multiColumnGroup(initBoostData, actionData, initBoostData.owner.name.orEmpty())
                        BoostMenu.BOOST_ALL_ARTICLE_MONETIZED -> factory.monetizedGroup(initBoostData, actionData, initBoostData.owner.name.orEmpty())
                        BoostMenu.BOOST_ALL_PAGE_FEED -> factory.pageFeedGroup(initBoostData)
                        BoostMenu.BOOST_ALL_PAGE_SUGGEST -> factory.pageSuggestGroup(initBoostData)
                        BoostMenu.BOOST_ALL_PAGE_SEARCH -> factory.pageSearchGroup(initBoostData)
                    }
                )
            )
        }
        notifyGroups()
    }

    private fun updateAudienceGroup(boostTarget: AudienceTarget) {
        // Does nothing, not even storing the target, when no group matches BUDGET_AUDIENCE.
        findGroup(BoostAdapter.Section.BUDGET_AUDIENCE)?.let { group ->
            changeableBoostData.audience.set(boostTarget)
            val newData = factory.audienceGroup(boostTarget)
            replaceGroup(group.withContent(newData), false)
            refreshEstimate()
        }
    }

    /**
     * Builds a fresh action group under ID_ACTION with the page owner's name and whether the boost
     * is still new.
     */
    private fun updateActionGroup(data: BoostActionData) {
        val newData = factory.actionGroup(data, initBoostData.owner.name.orEmpty(), boostId == null)
        val listGroup = ListGroup(
            ID_ACTION,
            listOf(newData)
        )
        replaceGroup(listGroup)
    }

    // Set values become present (even when null), untouched values stay absent in the request.
    private fun <T> ChangeableValue<T>.apollo3Optional(): Optional<T?> {
        return when (isSet) {
            true -> Optional.present(value)
            false -> Optional.absent()
        }
    }

    /**
     * The group ids tag each ListGroup, so rebuildPreviewGroup can find the preview by id.
     * STAT_SOURCE is passed to both condition sheets and their fragment data.
     */
    companion object {
        private const val STAT_SOURCE = "::NoStatTarget::"
        private const val ID_BUSINESS = "GROUP_ID_BUSINESS"
        private const val ID_BOOST_NAME = "GROUP_ID_BOOST_NAME"
        private const val ID_BOOST_AUDIENCE = "GROUP_ID_BOOST_AUDIENCE"
        private const val ID_BUDGET_TYPE = "GROUP_ID_BUDGET_TYPE"
        private const val ID_BUDGET = "GROUP_ID_BUDGET"
        private const val ID_DURATION = "GROUP_ID_DURATION"
        private const val ID_PREVIEW = "GROUP_ID_PREVIEW"
        private const val ID_ACTION = "GROUP_ID_ACTION"
    }
}
