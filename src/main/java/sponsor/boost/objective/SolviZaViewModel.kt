/*
 * Builds the item list for a screen where the user picks a boost objective for a page on behalf of
 * a business account. updateConfig must run before loading, because prepareLoader reads the
 * late-initialized pageId. prepareLoader loads the user's business profiles and then the page, and
 * pushes the results into two state flows. Those flows are combined into an account section, a
 * header and the objective options. When the stored business id matches no loaded profile, an
 * event is sent asking the host to switch id or report an invalid business, and the host answers
 * through setBusinessId.
 */
package sponsor.boost.objective

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.viewModelScope
import app.base.ActionEvent
import app.base.Repository.LoadState
import app.base.ListLoaderViewModel
import app.business.data.PageRepository
import context.ContextProvider
import app.feed12.BusinessProfileFragment
import app.feed12.BusinessShortFragment
import app.feed12.PageOnAccount
import app.graphql4.GraphqlClient
import pm.ListItemModel as ComposerItem
import pm.ListGroupModel as HiddenGroup
import pm.ListGroupModel as MenuSection
import app.profile.mapping.ImageLoading
import pageprofile.PageMapper
import app.stat2.SinkManager
import boost.objective.SolviZaAdapter
import app.ui.dataview.DataItemView
import com.branotix.core.authentication.CurrentUserProvider
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.SectionHeaderView
import com.meltatra.longtunman.feature.sponsor.selectObjective.view.RenriNexAccountHeaderView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import user.session.UserSessionRepository

class SolviZaViewModel(
    private val contextProvider: ContextProvider,
    private val currentUserProvider: CurrentUserProvider,
    private val repository: UserSessionRepository,
    private val pageUtil: PageRepository,
    sinkManager: SinkManager
) : ListLoaderViewModel(sinkManager) {
    /**
     * Each objective pairs a drawable with title and description string resources. The option list
     * uses the constant's name as the item id and its ordinal as the data id, so reordering the
     * constants changes those ids.
     */
    enum class ObjectiveType(
        @DrawableRes val icon: Int,
        @StringRes val title: Int,
        @StringRes val description: Int
    ) {
        MORE_REACH(
            2131231500,
            R.string.sponsor__boost_create_objective_more_reach,
            R.string.sponsor__boost_create_objective_more_reach_description
        ),
        MORE_TRAFFIC(
            2131231499,
            R.string.sponsor__boost_create_objective_more_traffic,
            R.string.sponsor__boost_create_objective_more_traffic_description
        ),
        MORE_FOLLOWER(
            2131231498,
            R.string.sponsor__boost_create_objective_more_followers,
            R.string.sponsor__boost_create_objective_more_followers_description
        ),
        MORE_ENGAGEMENT(
            2131231501,
            R.string.sponsor__boost_create_objective_more_engagement,
            R.string.sponsor__boost_create_objective_more_engagement_description
        ),
        MORE_TIME_FOR_STAR(
            2131231502,
            R.string.sponsor__boost_create_objective_more_startime,
            R.string.sponsor__boost_create_objective_more_startime_description
        )
    }

    /**
     * Events sent through sendRequest by requestBusinessUpdate. They ask the host either to adopt
     * a resolved business id or to treat the business as unusable.
     */
    sealed class BusinessIdInput : ActionEvent() {
        data class UpdateBusinessId(
            val businessId: String
        ) : BusinessIdInput()

        data object InvalidBusiness : BusinessIdInput()
    }

    /**
     * Set only through updateConfig. With the defaults, the follower objective is hidden and the
     * business may not be changed.
     */
    private data class Config(
        val canChangeBusiness: Boolean = false,
        val canBoostFollower: Boolean = false
    )

    /**
     * Assigned only in updateConfig. Reading it earlier, in prepareLoader or
     * requestBusinessUpdate, throws UninitializedPropertyAccessException.
     */
    private lateinit var pageId: String
    private var config: Config = Config()
    private val selectedPage = MutableStateFlow<PageOnAccount?>(null)
    /**
     * Profiles from the last successful load. setBusinessId and getBusinessIds read them, and
     * releaseResources empties them.
     */
    private var businessProfiles: List<BusinessProfileFragment> = emptyList()
        set(value) {
            field = value
        }

    /**
     * The business id chosen by the host. It is matched against loaded profile ids and compared in
     * requestBusinessUpdate.
     */
    @set:JvmName("assignBusinessId")
    private var businessId: String? = null
        set(value) {
            field = value
        }

    private val selectedAccount = MutableStateFlow<BusinessShortFragment?>(null)
    /**
     * Emits an empty list until both an account and a page are set, and rebuilds whenever either
     * changes. config is read at rebuild time and is not a flow, so calling updateConfig alone
     * does not re-emit the list.
     */
    private val itemsFlow = combine(selectedAccount, selectedPage) { businessShortFragment, pageOnAccount ->
        if (businessShortFragment == null || pageOnAccount == null) {
            return@combine emptyList()
        }

        val businessFragment = RenriNexAccountHeaderView.BusinessAccount(
            businessId = businessShortFragment.id,
            businessName = businessShortFragment.name.orEmpty()
        )

        val pageFragment = RenriNexAccountHeaderView.Page(
            pageId = pageOnAccount.id,
            displayName = pageOnAccount.name.orEmpty(),
            pageProfileS = PageMapper.getPhotoS(pageOnAccount),
            pageOfficialAccount = pageOnAccount.official_account?.type,
            accountVerifiedTime = pageOnAccount.verified_time
        )

        val accountData = RenriNexAccountHeaderView.Data(
            business = businessFragment,
            page = pageFragment,
            showBusinessId = false,
            canChangeBusiness = config.canChangeBusiness,
            solviZa = null,
            statTarget = "::NoStatTarget::"
        )

        val items = listOf(
            ComposerItem(
                id = "ACCOUNT",
                data = accountData,
                type = SolviZaAdapter.SolviZaType.ACCOUNT
            )
        )

        val accountMenuSection = MenuSection(
            id = "SELECT_OBJECTIVE_ACCOUNT_ID",
            items = items
        )

        val headerSection = ComposerItem(
            id = "SELECT_OBJECTIVE_HEADER_ID",
            data = SectionHeaderView.Data(
                title = SectionHeaderView.Data.Title.NotSupportLocalizationTitle(
                    text = contextProvider.context.getString(
                        R.string.sponsor__boost_create_objective
                    ),
                    icon = null
                ),
                actionButton = null,
                statTarget = "::NoStatTarget::"
            ),
            type = SolviZaAdapter.SolviZaType.HEADER
        )

        // Follower is offered only when canBoostFollower is set, and star time only when
        // auth.can_manage is true; a null auth hides it. Example: with canBoostFollower false and
        // can_manage null, the options are MORE_REACH, MORE_TRAFFIC and MORE_ENGAGEMENT, with data
        // ids "0", "1" and "3".
        val optionItem = ObjectiveType.entries
            .filter {
                it != ObjectiveType.MORE_FOLLOWER || config.canBoostFollower
            }
            .filter {
                it != ObjectiveType.MORE_TIME_FOR_STAR || businessShortFragment.auth?.can_manage == true
            }
            .map {
                // The title is resolved to text here, while the description is passed on as its
                // resource id.
                ComposerItem(
                    id = it.name,
                    data = DataItemView.Data(
                        id = it.ordinal.toString(),
                        icon = it.icon,
                        title = contextProvider.context.getString(it.title),
                        description = it.description,
                        statTarget = "::NoStatTarget::"
                    ),
                    type = SolviZaAdapter.SolviZaType.OPTION
                )
            }

        val optionMenuSection = HiddenGroup(
            id = "SELECT_OBJECTIVE_OPTION_ID",
            items = optionItem
        )

        // Section order fixes the screen order: account first, then header, then options.
        return@combine listOf(
            accountMenuSection,
            headerSection,
            optionMenuSection
        )
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    override fun getItemsFlow(): Flow<List<Any>> = itemsFlow

    /**
     * The whole list comes from itemsFlow, so there is only one page and fetchItems has nothing to
     * return.
     */
    override fun hasMoreItems(): Boolean = false

    private fun getCurrentUserId(): String? = currentUserProvider.getPersonalBusinessId()

    override suspend fun fetchItems() = null

    /**
     * Runs the profile load and then the page load, one after the other. A failed profile load
     * reports the error and returns Failed. A failed or empty page load is ignored and still
     * returns Successfully, leaving selectedPage at its earlier value, so the list can stay empty.
     */
    override suspend fun prepareLoader(isFirstInitialization: Boolean): LoadState =
        when (
            val result = repository.loadProfile(
                pageId = pageId,
                personalBusinessId = getCurrentUserId()
            )
        ) {
            is GraphqlClient.Result.Failure -> {
                sendResult(result.error)
                LoadState.Failed(result.error)
            }
            is GraphqlClient.Result.Success -> {
                // Keeps only business profile entries from the response and drops any other result
                // types.
                businessProfiles = result.response.filterIsInstance<BusinessProfileFragment>()

                val selectedProfile = businessProfiles.firstOrNull {
                    it.businessShortFragment.id == businessId
                }?.businessShortFragment

                // A profile matching the current id is shown at once. Otherwise the host is asked
                // to supply or reject an id.
                if (selectedProfile != null) {
                    selectedAccount.emit(selectedProfile)
                } else {
                    requestBusinessUpdate(businessProfiles)
                }

                when (
                    val result = pageUtil.loadPage(
                        pageId = pageId
                    )
                ) {
                    is GraphqlClient.Result.Success -> {
                        result.response?.let { pageOnAccount ->
                            selectedPage.emit(pageOnAccount)
                        }
                    }

                    else -> Unit
                }

                LoadState.Successfully
            }
        }

    /**
     * Accepts the resolved id only if it is non-null and either business change is allowed or it
     * equals the current id. Example: canChangeBusiness false, current "A", resolved "B" sends
     * InvalidBusiness.
     */
    private suspend fun requestBusinessUpdate(businessProfileFragments: List<BusinessProfileFragment>) {
        val businessId = currentUserProvider.resolveBusinessId(
            businessId = businessId,
            pageId = pageId,
            businessProfileFragments = businessProfileFragments
        )
        if (businessId != null && (config.canChangeBusiness || businessId == this.businessId)) {
            sendRequest(BusinessIdInput.UpdateBusinessId(businessId))
        } else {
            sendRequest(BusinessIdInput.InvalidBusiness)
        }
    }

    /**
     * Clears only the profiles; the flows keep their last values, so the last built list stays
     * visible.
     */
    override fun releaseResources() {
        businessProfiles = emptyList()
    }

    /**
     * Must be called before prepareLoader. A changed config shows up only on the next emission of
     * the account or page flow.
     */
    fun updateConfig(canBoostFollower: Boolean, canChangeBusiness: Boolean, pageId: String) {
        this@SolviZaViewModel.config = Config(
            canChangeBusiness = canChangeBusiness,
            canBoostFollower = canBoostFollower
        )
        this@SolviZaViewModel.pageId = pageId
    }

    /**
     * Selects the loaded profile with this id, or null if none matches. A null selection empties
     * the list through the combine. Before any load, the profile list is empty, so every call
     * clears the selection.
     */
    fun setBusinessId(businessId: String?) {
        this.businessId = businessId
        selectedAccount.update {
            businessProfiles.firstOrNull {
                it.businessShortFragment.id == businessId
            }?.businessShortFragment
        }
    }

    /**
     * Ids from the last successful load. The result is empty before loading or after
     * releaseResources.
     */
    fun getBusinessIds(): List<String> = businessProfiles.map {
        it.businessShortFragment.id
    }
}
