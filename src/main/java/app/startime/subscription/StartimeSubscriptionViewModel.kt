/*
 * Turns the subscriptions repository's state into an ordered list of adapter rows, held in a
 * StateFlow that is started eagerly in viewModelScope. Each state emission becomes a menu group
 * and a section header, followed by a group of subscription rows, an empty-view row or nothing.
 * The cancel and renew handlers call their own repositories. On success they call restart(); on
 * failure they pass the error to sendResult. initialize gives the business id to the field the
 * mapping reads and to all three repositories.
 */
package app.startime.subscription

import app.feed.dao.SyteVanItemContent as AdapterItem
import android.net.Uri
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModel as BaseViewModelBinding
import app.base.RepositoryViewModel
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import com.meltatra.longtunman.common.base.view.SectionHeaderView
import pm.ListItemModel as ComposerItem
import app.feed12.IapProductFragment2
import pm.ListGroupModel as HiddenGroup
import context.ContextProvider
import app.feed12.MeldeTraSubscriptionFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import app.graphql4.GraphqlClient as GraphqlRequest
import app.stat2.SinkManager
import app.moretime.ui.MoreTimeAdapter as StartimeSubscriptionAdapter
import app.business.photos.BusinessPhotoLoader as MeldeTraSubscriptionCancelRepository
import app.business.photos.BusinessMediaLoader as MeldeTraSubscriptionRenewRepository
import app.business.photos.BusinessPhotoPager as MeldeTraSubscriptionsRepository
import app.subscription.ItemView as MoreTimeForStarMenuView
import app.subscription.SubscriptionView as StartimeSubscriptionItemView

/**
 * The list repository is handed to RepositoryViewModel and read back as `repository`, cast to
 * MeldeTraSubscriptionsRepository. The cancel and renew repositories and the context provider are
 * kept here.
 */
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
    /** Empty until initialize: the list's first state is mapped as the view model is built, before it. */
    override var businessId: String = ""

    /**
     * Because sharing starts eagerly with an empty initial list, collectors see an empty list
     * until the first mapped state arrives. The mapping keeps running for the life of
     * viewModelScope, whether or not anything collects it.
     */
    private val _items: StateFlow<List<AdapterItem>> = (repository as MeldeTraSubscriptionsRepository)
        .state
        .map { state ->
            // No placeholder while loading; the empty view only once nothing was found
            val activeGroup: AdapterItem? =
                if (state.items.isNotEmpty()) {
                    // Only entries that are MeldeTraSubscriptionFragment are kept. If there are
                    // none, or toUiItems drops them all, this group still appears with an empty
                    // list and the empty view is not shown.
                    HiddenGroup(
                        "GROUP_ID_STARTIME_SUBSCRIPTION_ITEM",
                        state.items.filterIsInstance<MeldeTraSubscriptionFragment>().toUiItems(),
                    )
                } else if (state.isLoading) {
                    null
                } else {
                    // Reached only when items is empty and isLoading is false.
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

            // Each emission reads businessId; the first, made before initialize, has it empty.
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

            // The title string is resolved through contextProvider on every emission, not once.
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

            // Rows always come in the same order: menu group, header, then the optional active
            // group. For example, a loading state with no items gives two rows, and a finished
            // empty state gives three, with the empty view last.
            return@map mutableListOf<AdapterItem>(
                moreTimeGroup,
                header,
            ).apply {
                activeGroup?.let { add(it) }
            }
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = listOf(),
        )
    /**
     * Read-only public view of _items. getItemsFlow returns this same flow, typed as
     * Flow<List<Any>>.
     */
    override val items: StateFlow<List<AdapterItem>>
        get() = _items

    override fun getItemsFlow(): Flow<List<Any>> = items

    /**
     * Calls loadPhotos on the cancel repository with pageId. Success triggers restart(). A failure
     * passes result.error to sendResult and does not restart.
     */
    override suspend fun onCancelPage(pageId: String) {
        when (val result = meldeTraSubscriptionCancelRepository.loadPhotos(pageId)) {
            is GraphqlRequest.Result.Failure -> sendResult(result.error)
            is GraphqlRequest.Result.Success -> restart()
        }
    }

    /**
     * Same handling as onCancelPage, but through loadMedia on the renew repository.
     */
    override suspend fun onRenewPage(pageId: String) {
        when (val result = meldeTraSubscriptionRenewRepository.loadMedia(pageId)) {
            is GraphqlRequest.Result.Failure -> sendResult(result.error)
            is GraphqlRequest.Result.Success -> restart()
        }
    }

    /**
     * The field changes at once, but the StateFlow only picks up the new id on its next state
     * emission. Rows already mapped keep the id they were built with, which may be empty.
     */
    fun initialize(businessId: String) {
        this@StartimeSubscriptionViewModel.businessId = businessId
        with(repository as MeldeTraSubscriptionsRepository) {
            setBusinessId(businessId)
        }
        meldeTraSubscriptionCancelRepository.setBusinessId(businessId)
        meldeTraSubscriptionRenewRepository.setBusinessId(businessId)
    }

    /**
     * Builds one row per fragment. A fragment is dropped by mapNotNull when its product cannot be
     * reached, that is, when any nullable step of the chain ends in null.
     */
    private fun List<MeldeTraSubscriptionFragment>.toUiItems(): List<ComposerItem> =
        mapNotNull {
            // Only this product decides whether a row exists; the renew product read below is
            // optional.
            val item = when (val product: IapProductFragment2? = it.period.qualify_extend.iap_product.onIapProductMeldeTraSubscription?.iapProductMeldeTraSubscriptionFragment) {
                null -> null
                else -> {
                    // When the renew product is missing, its meldeTra value defaults to 0 and its
                    // price to 0.0 in the row data.
                    val pauseSubscriptionIapProduct = it.renew_iap_product?.onIapProductMeldeTraSubscription?.iapProductMeldeTraSubscriptionFragment
                    val pageFragment = it.page.pageOnAccountShortWithProfilePhotoFragment
                    StartimeSubscriptionItemView.Data(
                        pageFragment.pageOnAccountShortFragment.id,
                        pageFragment.pageOnAccountShortFragment.name.orEmpty(),
                        pageFragment.profile?.photo?.let { photo ->
                            val photoFragment = photo.sizeS.photoFragment
                            // Only the sizeS variant of the profile photo is used. A missing
                            // profile or photo gives a null PhotoInfo; the row itself is kept.
                            PhotoInfo(
                                photo.id,
                                Uri.parse(photoFragment.src),
                                photo.pixelate,
                                photoFragment.width,
                                photoFragment.height,
                            )
                        },
                        pageFragment.alias,
                        product.id,
                        product.meldeTra,
                        product.pricing.price,
                        it.renew_time,
                        it.status,
                        pauseSubscriptionIapProduct?.meldeTra ?: 0,
                        pauseSubscriptionIapProduct?.pricing?.price ?: 0.0,
                        "::NoStatTarget::",
                    )
                }
            } ?: return@mapNotNull null

            // The row key is the fragment's own id, not the page id that is carried inside the
            // item data.
            ComposerItem(
                it.id,
                StartimeSubscriptionAdapter.ViewType.STARTIME_SUBSCRIPTION_ITEM,
                item,
            )
        }

    /**
     * Empty abstract subclass of the androidx ViewModel, with no members of its own.
     */
    abstract class StartimeSubscriptionViewModelBase : BaseViewModelBinding()
}
