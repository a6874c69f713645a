/*
 * Loads a voucher type's merchant suggestions and turns its vouchers into list items.
 * prepareLoader fetches the type for the stored slug and puts the response in suggestResponse.
 * Both voucherStateFlow (the type name) and suggestionsState (the merchant filter tabs) derive
 * from that response, and selectedMerchantId marks which tab is selected. Voucher rows come from
 * the paging source's state and are mapped to card items, which getItemsFlow places after the
 * fixed type filter row. selectMerchant sets the slug that prepareLoader loads and the paging
 * source's slug and query, so it needs to run before the first load; changeMerchantId later
 * switches the merchant and restarts loading.
 */
package app.voucher.suggest

import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.base.Repository
import app.base.RepositoryViewModel
import pm.ListItemModel as ComposerItem
import app.error.ErrorInfo
import app.graphql3.VoucherTypeQuery
import app.graphql4.GraphqlClient
import app.feed.dao.SyteVanItemContent as ListItem
import app.merchant.ui.MerchantFilterView
import app.merchant.ui.MerchantItemView
import app.merchant.ui.MerchantListView
import app.photos2.ItemPagingSource
import app.photos2.PhotoConverter
import app.stat2.SinkManager
import app.suggest.adapter.SuggestAdapter
import app.suggest.adapter.VoucherSuggestAdapter
import app.voucher.isAvailableForSale
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import com.meltatra.longtunman.common.feed.view.vouchers.suggest.VoucherCardPreviewView
import com.meltatra.longtunman.common.feed.view.vouchers.suggest.VoucherCardView
import app.feed12.VoucherContentFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn

class VoucherSuggestViewModel(
    private val merchantRepository: PhotoConverter,
    repository: ItemPagingSource,
    sinkManager: SinkManager,
) : RepositoryViewModel(repository, sinkManager) {
    /**
     * prepareLoader reads this and only selectMerchant writes it.
     */
    private var slug: String = ""
    /**
     * Null means the "all merchants" tab is selected. The suggestion tabs and the paging query
     * both follow this value.
     */
    private val selectedMerchantId = MutableStateFlow<String?>(null)

    /**
     * Null until prepareLoader first succeeds. A failed load leaves the previous response in
     * place.
     */
    private val suggestResponse = MutableStateFlow<VoucherTypeQuery.Voucher_type?>(null)
    /**
     * Emits the type's name, or an empty string while there is no response or no name. The flow is
     * cold, so each collector runs its own collection of suggestResponse.
     */
    val voucherStateFlow = flow {
        suggestResponse.collect {
            emit(it?.name ?: "")
        }
    }

    /**
     * getFooterItem returns this item as the list footer.
     */
    private val emptyState: ListItem = ComposerItem(
        id = "VOUCHER_EMPTY_ID",
        type = VoucherSuggestAdapter.ViewType.EMPTY,
        data = EmptyUITemplateView.EmptyUIData(
            emptyDrawableResId = R.drawable.web1,
            titleResId = R.string.voucher__not_found_title,
            null,
            null,
        ),
    )

    // An "all merchants" filter first, then one entry per merchant.
    val suggestionsState = combine(suggestResponse, selectedMerchantId) { response, selectedId ->
        val suggest = response ?: return@combine emptyList()
        // A missing response or missing merchant data both give an empty list, so the "ALL" tab is
        // not shown either.
        val data = suggest.merchants?.range?.data ?: return@combine emptyList()

        val list = mutableListOf<ComposerItem>()
        // Example: with selectedId null, the "ALL" tab is selected and every merchant tab is not.
        // With selectedId "m2", only the merchant whose id is "m2" is selected.
        list.add(
            ComposerItem(
                id = "ALL",
                type = SuggestAdapter.SuggestTab.ALL,
                data = MerchantFilterView.FilterData(
                    icon = suggest.icon,
                    isSelect = selectedId == null,
                    statTarget = "::NoStatTarget::",
                ),
            )
        )

        list.addAll(data.map {
            ComposerItem(
                id = it.id,
                type = SuggestAdapter.SuggestTab.MERCHANT,
                data = MerchantItemView.ItemData(
                    icon = it.logo?.let { logo ->
                        val photo = logo.sizeS.photoFragment
                        // Uses the logo's small size; a merchant without a logo gets a null icon.
                        PhotoInfo(logo.id, Uri.parse(photo.src), logo.pixelate, photo.width, photo.height)
                    },
                    name = it.name,
                    id = it.id,
                    isSelect = selectedId == it.id,
                    statTarget = "::NoStatTarget::"
                ),
            )
        })
        // The list stays shared for 5 seconds after the last collector leaves, so a quick
        // resubscribe reuses it. Before the first result it holds an empty list.
        return@combine list
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    /**
     * A single fixed TYPE row that never changes, exposed through initialItemsFlow.
     */
    private val typeFilterState = MutableStateFlow(
        listOf(
            ComposerItem(
                id = "TYPE",
                type = VoucherSuggestAdapter.ViewType.TYPE,
                data = MerchantListView.ListData(
                    statTarget = "::NoStatTarget::"
                ),
            )
        )
    ).asStateFlow()

    /**
     * Rebuilds the whole card list on every emission of the paging source's state. Items that are
     * not VoucherContentFragment are dropped.
     */
    private val voucherListState = flow {
        (repository as ItemPagingSource).state.collect {
            val list = it.items.filterIsInstance<VoucherContentFragment>().map { voucher ->
                val voucherProperties = voucher.voucherPropertiesFragment.properties
                ComposerItem(
                    id = voucher.id,
                    type = VoucherSuggestAdapter.ViewType.VOUCHER,
                    data = VoucherCardView.Data(
                        _voucherCardPreviewViewData = VoucherCardPreviewView.Data(
                            voucherCover = voucherProperties.coversPhotoM?.range?.data?.getOrNull(0)
                                ?.let {
                                    // Only the first cover photo is used; without one,
                                    // voucherCover is null.
                                    val photo = it.sizeCoverM.photoFragment
                                    PhotoInfo(it.id, Uri.parse(photo.src), it.pixelate, photo.width, photo.height)
                                },
                            voucherMerchantPhoto = voucherProperties.merchant.logo?.let {
                                val photo = it.sizeS.photoFragment
                                PhotoInfo(it.id, Uri.parse(photo.src), it.pixelate, photo.width, photo.height)
                            },
                            voucherDiscount = voucherProperties.discount,
                            voucherType = voucherProperties.business_type,
                            voucherStatusSummary = voucher.status,
                            soldOut = voucher.sold_out,
                            active = voucher.active,
                            statTarget = voucher.stat_target,
                        ),
                        voucherId = voucher.id,
                        _merchantName = voucherProperties.merchant.name,
                        _voucherName = voucherProperties.name,
                        _voucherPrice = voucherProperties.pricing.price,
                        _voucherAvailableSummary = voucher.available,
                        _voucherPurchasedSummary = voucher.purchased,
                        _isAvailableForSale = voucher.isAvailableForSale(),
                        statTarget = voucher.stat_target
                    ),
                )
            }
            emit(list)
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())


    /** The type filter row, then the vouchers. */
    override fun getItemsFlow(): Flow<List<Any>> = combine(initialItemsFlow, voucherListState) { head, vouchers -> head + vouchers }

    /**
     * Loads with the slug last set by selectMerchant. On failure it sends a retryable ErrorInfo
     * and reports Failed. On success it replaces suggestResponse, which recomputes the tabs and
     * the type name.
     */
    override suspend fun prepareLoader(isFirstTime: Boolean): Repository.LoadState {
        when (val result = merchantRepository.loadConvertedItem(slug)) {
            is GraphqlClient.Result.Failure -> {
                sendResult(
                    ErrorInfo(
                        result.error.message,
                        result.error.reason,
                        result.error.type,
                        retryable = true,
                    )
                )
                return Repository.LoadState.Failed(result.error)
            }
            is GraphqlClient.Result.Success -> {
                suggestResponse.value = result.response
                return Repository.LoadState.Successfully
            }
        }
    }

    override fun isRetryEnabled() = true

    override fun getFooterItem(): ListItem = emptyState

    /**
     * A getter that returns the same typeFilterState each time; getItemsFlow uses it as the head
     * of the list.
     */
    val initialItemsFlow: StateFlow<List<ComposerItem>>
        get() = typeFilterState

    /**
     * Unlike changeMerchantId, this never calls restart(). The slug stored here is the one
     * prepareLoader() later passes to loadConvertedItem.
     */
    fun selectMerchant(slug: String, merchantId: String?) {
        // This only stores the slug; loading happens through the caller's own load path.
        this.slug = slug

        // Updates the tab selection and the paging query without comparing to the old value,
        // unlike changeMerchantId.
        selectedMerchantId.value = merchantId
        (repository as ItemPagingSource).setSlug(slug)
        (repository as ItemPagingSource).setQuery(merchantId)
    }

    fun changeMerchantId(merchantId: String?) {
        // Picking the already selected merchant (or "all" again) does nothing, so it causes no
        // reload.
        if (merchantId != selectedMerchantId.value) {
            selectedMerchantId.value = merchantId
            (repository as ItemPagingSource).setQuery(merchantId)
            // Only this path triggers restart() after the query changes.
            restart()
        }
    }
}
