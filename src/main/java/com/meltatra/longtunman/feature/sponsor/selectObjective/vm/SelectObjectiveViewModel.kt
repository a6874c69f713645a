/*
 * Backs a screen for choosing a sponsoring objective: it loads the accounts for a page and the
 * page itself, then builds a list of an account header, a section title and the allowed objective
 * options. setPageConfig must run before loadAccounts, because loadAccounts reads the lateinit
 * pageId. Rows appear only once both businessFlow and pageFlow hold values. Choosing which
 * business to show is left to the view through Event values, and the view reports its choice back
 * through selectAccount.
 */
package com.meltatra.longtunman.feature.sponsor.selectObjective.vm

import androidx.lifecycle.viewModelScope
import boost.BoostRepository
import com.branotix.core.authentication.CurrentUserProvider
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.SectionHeaderView
import com.meltatra.longtunman.feature.sponsor.selectObjective.view.RenriNexAccountHeaderView
import fragment.Account
import app.schema.Business
import fragment.Page
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import pm.ListGroupModel
import pm.ListItemModel
import pm.ListGroupModel as ListSectionModel
import network.Api.Result.Failure
import network.Api.Result.Success
import objective.SelectObjectiveAdapter.ItemKind
import option.ObjectiveOptionView.OptionModel
import app.article.preview.toPhotoInfo
import context.ContextProvider
import app.stat2.SinkManager
import util.PageUtil
import vm.ComposerBaseViewModel
import vm.DataLoader
import vm.ViewEvent

class SelectObjectiveViewModel(
    private val contextProvider: ContextProvider,
    private val currentUserProvider: CurrentUserProvider,
    private val repository: BoostRepository,
    private val pageUtil: PageUtil,
    sinkManager: SinkManager
) : ComposerBaseViewModel(sinkManager) {
    /**
     * Set only by setPageConfig; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var pageId: String
    private var selectedBusinessId: String? = null
    /**
     * Both flags default to false, so until setPageConfig runs the follower option is hidden and
     * account switching is off.
     */
    private var config: Config = Config()
    private val pageFlow = MutableStateFlow<Page?>(null)
    private var accounts: List<Account> = emptyList()
    private val businessFlow = MutableStateFlow<Business?>(null)
    /**
     * Config is read only when either flow emits, so calling setPageConfig later does not rebuild
     * the list until businessFlow or pageFlow changes. Because the flow starts eagerly, it holds
     * the empty list from creation until both values exist.
     */
    private val state = combine(businessFlow, pageFlow) { business, page ->
        if (business != null && page != null) {
            listOf(
                ListSectionModel(
                    "SELECT_OBJECTIVE_ACCOUNT_ID",
                    listOf(
                        ListItemModel(
                            "ACCOUNT",
                            ItemKind.ACCOUNT,
                            RenriNexAccountHeaderView.Model(
                                account = RenriNexAccountHeaderView.Account(
                                    business.id,
                                    business.name ?: ""
                                ),
                                page = RenriNexAccountHeaderView.Page(
                                    page.id,
                                    page.name ?: "",
                                    page.toPhotoInfo(),
                                    page.badge?.type,
                                    page.createdAt,
                                ),
                                showStat = false,
                                canSwitchAccount = config.canChangeBusiness,
                                null,
                                statTarget = "::NoStatTarget::"
                            )
                        )
                    )
                ),
                ListItemModel(
                    "SELECT_OBJECTIVE_HEADER_ID",
                    ItemKind.HEADER,
                    SectionHeaderView.Model(
                        SectionHeaderView.Model.Header.Text(contextProvider.getContext().getString(R.string.sponsor__boost_create_objective)),
                        statTarget = "::NoStatTarget::"
                    )
                ),
                ListGroupModel(
                    "SELECT_OBJECTIVE_OPTION_ID",
                    ObjectiveOption.entries.filter {
                        // MORE_FOLLOWER is shown only when the page config allows follower
                        // boosting.
                        if (it == ObjectiveOption.MORE_FOLLOWER) {
                            config.canBoostFollower
                        } else {
                            true
                        }
                    }.filter {
                        // MORE_TIME_FOR_STAR needs the business to have starTime enabled; a null
                        // starTime hides it.
                        if (it == ObjectiveOption.MORE_TIME_FOR_STAR) {
                            business.starTime?.isEnabled == true
                        } else {
                            true
                        }
                    }.map {
                        // The row key is the enum name and the option id is its ordinal, so
                        // MORE_TRAFFIC gets id "1" even if MORE_REACH were filtered out. Options
                        // keep their declaration order.
                        ListItemModel(
                            it.name,
                            ItemKind.OPTION,
                            OptionModel(
                                it.ordinal.toString(),
                                it.icon,
                                contextProvider.getContext().getString(it.title),
                                it.description,
                                statTarget = "::NoStatTarget::"
                            )
                        )
                    }
                )
            )
        } else {
            // A null business, for example after selectAccount with an unknown id, clears the
            // whole list.
            listOf()
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, listOf())

    override fun getState() = state

    override fun isRefreshable() = false

    /**
     * Returns an empty list before the first successful load and after clearAccounts.
     */
    fun getAccountIds() = accounts.map { it.business.id }

    override suspend fun loadInitialData(): DataLoader.Result? = null

    override suspend fun loadAccounts(isFirstTime: Boolean): DataLoader.Result {
        // Accounts are fetched first. The page is requested only if this call succeeds.
        val businessById = repository.getAccounts(pageId, getCurrentUserId())
        when (businessById) {
            is Success -> {
                accounts = businessById.data
                // Keep the selected business if it is still available, otherwise resolve one
                accounts.firstOrNull { it.business.id == selectedBusinessId }?.business?.also {
                    businessFlow.emit(it)
                } ?: run {
                    syncBusiness(businessById.data)
                }
            }
            is Failure -> {
                handleError(businessById.error)
                return DataLoader.Result.Error(businessById.error)
            }
        }
        // The page is fetched on every load, even when the account step only sent an event.
        val pageResult = pageUtil.getPage(pageId)
        if (pageResult is Failure) {
            handleError(pageResult.error)
            return DataLoader.Result.Error(pageResult.error)
        }
        (pageResult as? Success)?.data?.also {
            pageFlow.emit(it)
        }
        return DataLoader.Result.Done
    }

    /**
     * Leaves businessFlow and selectedBusinessId untouched, so the current list stays visible.
     */
    override fun clearAccounts() {
        accounts = emptyList()
    }

    fun setPageConfig(
        canBoostFollower: Boolean,
        canChangeBusiness: Boolean,
        pageId: String
    ) {
        this.config = Config(
            canBoostFollower = canBoostFollower,
            canChangeBusiness = canChangeBusiness
        )
        // Replaces the whole Config, so both flags must be given on every call.
        this.pageId = pageId
    }

    /**
     * Looks the id up only in the loaded accounts, so before a successful loadAccounts this always
     * sets businessFlow to null. The id is kept so that the next load can restore it.
     */
    fun selectAccount(accountId: String?) {
        this.selectedBusinessId = accountId
        businessFlow.update {
            accounts.firstOrNull { it.business.id == accountId }?.business
        }
    }

    private suspend fun syncBusiness(businessProfileFragments: List<Account>) {
        val currentBusinessId =
            currentUserProvider.resolveBusinessId(selectedBusinessId, pageId, businessProfileFragments)
        // With canChangeBusiness false, selectedBusinessId "b1" and a resolved id "b2", this sends
        // InvalidBusiness. A null resolved id always sends InvalidBusiness.
        if (currentBusinessId != null && (config.canChangeBusiness || currentBusinessId == selectedBusinessId)) {
            sendEvent(Event.UpdateBusinessId(businessId = currentBusinessId))
        } else {
            sendEvent(Event.InvalidBusiness)
        }
    }

    private fun getCurrentUserId() = currentUserProvider.getUserId()

    /**
     * Events that loadAccounts sends through syncBusiness when no listed account matches the
     * remembered selection.
     */
    sealed class Event : ViewEvent() {
        data class UpdateBusinessId(val businessId: String) : Event()
        data object InvalidBusiness : Event()
    }

    private data class Config(
        val canChangeBusiness: Boolean = false,
        val canBoostFollower: Boolean = false,
    )

    /**
     * Holds drawable and string resource ids. The title is resolved to text when the list is
     * built, while the description id is passed to OptionModel unresolved.
     */
    enum class ObjectiveOption(
        val icon: Int,
        val title: Int,
        val description: Int
    ) {
        MORE_REACH(
            R.drawable.img_60_outline_preview,
            R.string.sponsor__boost_create_objective_more_reach,
            R.string.sponsor__boost_create_objective_more_reach_description
        ),
        MORE_TRAFFIC(
            R.drawable.img_60_outline_morewebview,
            R.string.sponsor__boost_create_objective_more_traffic,
            R.string.sponsor__boost_create_objective_more_traffic_description
        ),
        MORE_FOLLOWER(
            R.drawable.img_60_outline_invitation,
            R.string.sponsor__boost_create_objective_more_followers,
            R.string.sponsor__boost_create_objective_more_followers_description
        ),
        MORE_ENGAGEMENT(
            R.drawable.img_60_outline_star,
            R.string.sponsor__boost_create_objective_more_engagement,
            R.string.sponsor__boost_create_objective_more_engagement_description
        ),
        MORE_TIME_FOR_STAR(
            R.drawable.img_60_outline_startime,
            R.string.sponsor__boost_create_objective_more_startime,
            R.string.sponsor__boost_create_objective_more_startime_description
        )
    }
}
