package app.startime.subscription

import adapteritem.AdapterItem
import android.net.Uri
import androidx.lifecycle.viewModelScope
import baseviewmodel.BaseViewModelBinding
import app.base.RepositoryViewModel
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import com.meltatra.longtunman.common.base.view.SectionHeaderView
import pm.ListItemModel as ComposerItem
import app.feed9.GroupItem
import pm.ListGroupModel as HiddenGroup
import context.ContextProvider
import app.feed12.MeldeTraSubscriptionFragment
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import network.GraphqlRequest
import app.stat2.SinkManager
import startimeadapter.StartimeSubscriptionAdapter
import startimerepository.MeldeTraSubscriptionCancelRepository
import startimerepository.MeldeTraSubscriptionRenewRepository
import startimerepository.MeldeTraSubscriptionsRepository
import startimeview.MoreTimeForStarMenuView
import startimeview.StartimeSubscriptionItemView

class StartimeSubscriptionViewModel(
    sinkManager: SinkManager,
    meldeTraSubscriptionsRepository: MeldeTraSubscriptionsRepository,
    private val contextProvider: ContextProvider,
    private val meldeTraSubscriptionCancelRepository: MeldeTraSubscriptionCancelRepository,
    private val meldeTraSubscriptionRenewRepository: MeldeTraSubscriptionRenewRepository,
) : RepositoryViewModel(
    meldeTraSubscriptionsRepository,
    sinkManager,
), StartimeSubscriptionViewModelType {
    override lateinit var businessId: String

    /**
     * The list is always the hidden more-time menu group, then the header, then either the
     * subscription group, the empty view, or nothing while loading. It starts eagerly with an
     * empty list until the repository emits.
     */
    private val _items: StateFlow<List<AdapterItem>> = (repository as MeldeTraSubscriptionsRepository)
        .stateFlow
        .map { state ->
            // No placeholder while loading; the empty view only once nothing was found
            val activeGroup: AdapterItem? =
                if (state.items.isNotEmpty()) {
                    GroupItem(
                        "GROUP_ID_STARTIME_SUBSCRIPTION_ITEM",
                        state.items.toUiItems(),
                    )
                } else if (state.isLoading) {
                    null
                } else {
                    ComposerItem(
                        "EMPTY",
                        StartimeSubscriptionAdapter.ViewType.EMPTY,
                        EmptyUITemplateView.EmptyUIData(
                            R.drawable.all__ic_item_not_available,
                            R.string.all__empty_title,
                            null,
                            null,
                            "::NoStatTarget::",
                        ),
                    )
                }

            // Each emission reads businessId, so initialize must run before the repository state
            // changes, or the lateinit read throws.
            val moreTimeGroup = HiddenGroup(
                "GROUP_ID_MORE_TIME_FOR_STAR_MENU",
                listOf(
                    ComposerItem(
                        "MORE_TIME_FOR_STAR_MENU",
                        StartimeSubscriptionAdapter.ViewType.MORE_TIME_FOR_STAR_MENU,
                        MoreTimeForStarMenuView.Data(businessId),
                    ),
                ),
            )

            val header = ComposerItem(
                "MORE_TIME_FOR_STAR_HEADER",
                StartimeSubscriptionAdapter.ViewType.MORE_TIME_FOR_STAR_HEADER,
                SectionHeaderView.Data(
                    title = SectionHeaderView.Data.Title.NotSupportLocalizationTitle(
                        text = contextProvider.context.getString(R.string.startime_subscription__current_title),
                        icon = null,
                    ),
                    actionButton = null,
                    statTarget = "::NoStatTarget::",
                ),
            )

            return@map mutableListOf<AdapterItem>(
                moreTimeGroup,
                header,
            ).apply {
                // While loading with no items, the list holds only the menu group and the header.
                activeGroup?.let { add(it) }
            }
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = listOf(),
        )
    override val items: StateFlow<List<AdapterItem>>
        get() = _items

    override suspend fun onCancelPage(pageId: String) {
        // On success the whole list is reloaded rather than patched locally. On failure the error
        // is handled and the shown items stay as they were.
        when (val result = meldeTraSubscriptionCancelRepository.cancel(pageId)) {
            is GraphqlRequest.Result.Failure -> handleError(result.error)
            is GraphqlRequest.Result.Success -> refresh()
        }
    }

    override suspend fun onRenewPage(pageId: String) {
        when (val result = meldeTraSubscriptionRenewRepository.renew(pageId)) {
            is GraphqlRequest.Result.Failure -> handleError(result.error)
            is GraphqlRequest.Result.Success -> refresh()
        }
    }

    /**
     * The same id goes to this view model and to all three repositories, so cancel, renew and the
     * list all act on one business.
     */
    fun initialize(businessId: String) {
        this@StartimeSubscriptionViewModel.businessId = businessId
        with(repository as MeldeTraSubscriptionsRepository) {
            setBusinessId(businessId)
        }
        meldeTraSubscriptionCancelRepository.setBusinessId(businessId)
        meldeTraSubscriptionRenewRepository.setBusinessId(businessId)
    }

    private fun List<MeldeTraSubscriptionFragment>.toUiItems(): List<ComposerItem> =
        mapNotNull {
            // Only IAP products become rows. Any other subscribable kind maps to null and is
            // dropped by mapNotNull, so the group can be shorter than the fetched list.
            val item = when (val subscribable = it.product.subscribable.value) {
                is MeldeTraSubscriptionFragment.IapProduct -> {
                    val product = subscribable.fragments.iapProductFragment
                    val pauseSubscriptionIapProduct = it.pauseSubscription?.fragments?.iapProductFragment
                    val pageFragment = it.page.fragments.pageOnAccountShortWithProfilePhotoFragment
                    StartimeSubscriptionItemView.Data(
                        pageFragment.page.id,
                        pageFragment.page.name.orEmpty(),
                        pageFragment.profilePhoto?.photo?.let { photo ->
                            val photoFragment = photo.fragments.photoFragment
                            PhotoInfo(
                                photo.id,
                                Uri.parse(photoFragment.url),
                                photo.caption,
                                photoFragment.width,
                                photoFragment.height,
                            )
                        },
                        pageFragment.username,
                        product.id,
                        product.starAmount,
                        product.price.amount,
                        it.date,
                        it.status,
                        pauseSubscriptionIapProduct?.starAmount ?: 0,
                        pauseSubscriptionIapProduct?.price?.amount ?: 0.0,
                        "::NoStatTarget::",
                    )
                }
                is MeldeTraSubscriptionFragment.OtherSubscribable -> null
            } ?: return@mapNotNull null

            // The subscription id is the item key, so the same subscription keeps its identity
            // across refreshes.
            ComposerItem(
                it.id,
                StartimeSubscriptionAdapter.ViewType.STARTIME_SUBSCRIPTION_ITEM,
                item,
            )
        }

    abstract class StartimeSubscriptionViewModelBase : BaseViewModelBinding()
}
