/*
 * Turns merchant voucher fetches into three lists for the screen: merchant filter chips, a type
 * entry and voucher cards. fetchVouchers loads a page for the current slug, hands it to the base
 * class's saveVouchers and then publishes the response as the header. The header and the selected
 * name drive the filter lists, while the cards come from the repository's voucher stream.
 * selectMerchant sets the slug that fetchVouchers reads, and selectName changes the selection and
 * then calls refresh. Each list is a StateFlow that starts empty and stays active for five seconds
 * after its last subscriber leaves.
 */
package com.meltatra.longtunman.feature.reservation.type.viewModel

import android.net.Uri
import androidx.lifecycle.viewModelScope
import c3.SearchHeaderQuery
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import com.meltatra.longtunman.common.feed.view.vouchers.suggest.VoucherCardPreviewView
import com.meltatra.longtunman.common.feed.view.vouchers.suggest.VoucherCardView
import f3.Response
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import app.feed.dao.SyteVanItemContent as ListItem
import p3.VoucherPage
import pm.ListItemModel
import app.stat2.SinkManager
import uk.Availability
import v30.ItemType
import vm.BaseViewModel
import app.identity.LoadResult
import y30.MerchantRepository
import y30.TypeRepository
import z30.FilterStat
import z30.MerchantStat
import z30.TypeStat
import v30.FilterType

class VoucherTypeViewModel(
    private val merchantRepository: MerchantRepository,
    repository: TypeRepository,
    sinkManager: SinkManager
) : BaseViewModel<TypeRepository, VoucherPage>(repository, sinkManager) {
    
    /**
     * Empty until selectMerchant runs, so any earlier fetch asks the merchant repository with an
     * empty slug.
     */
    private var slug: String = ""
    /**
     * Null stands for the ALL chip; otherwise it holds the id of the selected merchant item.
     */
    private val selectedName = MutableStateFlow<String?>(null)
    
    /**
     * Set only by a successful fetch, so it stays null until then and the filter lists stay empty.
     */
    private val headerState = MutableStateFlow<SearchHeaderQuery.Header?>(null)

    /**
     * Emits an empty string while no header has arrived or the header has no slug.
     */
    val slugFlow = headerState.map { it?.slug.orEmpty() }

    /**
     * Recomputed when either the header or the selected name changes. For example, with items A
     * and B and a selected name of "B", this yields ALL (false), A (false) and B (true).
     */
    val merchantFilters = combine(headerState, selectedName) { header, name ->
        header?.category?.items?.entries?.let {
            mutableListOf<ListItemModel>().apply {
                // ALL always comes first and takes the header's name. It counts as selected only
                // when no name is chosen.
                add(
                    ListItemModel(
                        "ALL",
                        FilterType.ALL,
                        FilterStat(
                            name = header.name,
                            status = (name == null),
                            target = "::NoStatTarget::"
                        )
                    )
                )
                // Each item is compared with the selection by its id, not by its title, so the
                // selected name must be an item id.
                it.forEach { item ->
                    add(
                        ListItemModel(
                            item.id,
                            FilterType.MERCHANT,
                            MerchantStat(
                                logo = item.photo?.let { photo ->
                                    PhotoInfo(
                                        id = photo.id,
                                        uri = Uri.parse(photo.media.image.url),
                                        name = photo.name,
                                        width = photo.media.image.width,
                                        height = photo.media.image.height
                                    )
                                },
                                name = item.title,
                                slug = item.id,
                                status = (name == item.id),
                                target = "::NoStatTarget::"
                            )
                        )
                    )
                }
            }
        } ?: listOf()
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), listOf())

    /**
     * Yields a single TYPE entry when the header has at least one item, and an empty list
     * otherwise, including before the first fetch.
     */
    override val typeFilters = headerState.map {
        if (it?.category?.items?.entries?.isNotEmpty() == true) {
            listOf(
                ListItemModel(
                    "TYPE",
                    ItemType.TYPE,
                    TypeStat("::NoStatTarget::")
                )
            )
        } else {
            listOf()
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), listOf())

    /**
     * Rebuilds every card on each repository emission. Only the first image of each voucher is
     * used, and the image is null when there are none.
     */
    override val voucherCards = repository.vouchers.map {
        it.items.map { voucher ->
            val merchant = voucher.card.data.merchant
            val status = Availability.isAvailable(voucher)
            ListItemModel(
                voucher.id,
                ItemType.VOUCHER,
                VoucherCardView.Data(
                    card = VoucherCardPreviewView.Data(
                        image = voucher.card.data.images?.items?.entries?.firstOrNull()?.let {
                            PhotoInfo(
                                id = it.id,
                                uri = Uri.parse(it.media.image.url),
                                name = it.name,
                                width = it.media.image.width,
                                height = it.media.image.height
                            )
                        },
                        logo = merchant.logo?.let { logo ->
                            PhotoInfo(
                                id = logo.id,
                                uri = Uri.parse(logo.media.image.url),
                                name = logo.name,
                                width = logo.media.image.width,
                                height = logo.media.image.height
                            )
                        },
                        subtitle = voucher.card.data.subtitle,
                        stock = voucher.card.data.stock,
                        expiry = voucher.expiry,
                        isFeatured = voucher.isFeatured,
                        isNew = voucher.isNew,
                        voucherSlug = voucher.statTarget
                    ),
                    slug = voucher.id,
                    name = merchant.name,
                    title = voucher.card.data.title,
                    price = voucher.card.data.price.value,
                    usageLeft = voucher.sold,
                    stock = voucher.total,
                    status = status,
                    target = voucher.statTarget
                )
            )
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), listOf())

    override fun getEmptyState(): ListItem {
        return emptyState
    }

    /**
     * Only a Success response saves anything or changes the header. A Failure or any other
     * response returns Done, so the cards and filters keep their previous values.
     */
    override suspend fun fetchVouchers(): LoadResult<out VoucherPage> {
        when(val result = merchantRepository.fetch(slug)) {
            is Response.Success -> {
                with(
                     VoucherPage(
                        vouchers = result.data.items,
                        cursor = result.data.cursor,
                        hasNext = result.data.hasMore,
                        clearBeforeSave = true
                    )
                ) {
                    // clearBeforeSave is true, so each successful fetch replaces the stored
                    // vouchers instead of appending to them.
                    saveVouchers(this)
                }
                // This runs after the save, so the vouchers are stored before the filter lists see
                // the new header.
                headerState.value = result.data
                return LoadResult.Data(result.data)
            }
            is Response.Failure -> {
            }
            else -> {

            }
        }
        return LoadResult.Done
    }

    override val isPaginated: Boolean
        get() = true

    /**
     * Updates both the local state and the repository but does not refresh, so the caller must
     * start the load.
     */
    fun selectMerchant(slug: String, name: String?) {
        this.slug = slug
        selectedName.value = name
        repository.setSlug(slug)
        repository.setName(name)
    }

    fun selectName(name: String?) {
        // Skips the refresh when the same name, including null, is chosen again.
        if (name != selectedName.value) {
            selectedName.value = name
            repository.setName(name)
            refresh()
        }
    }

    /**
     * Shown when there are no vouchers; its two trailing config values are passed as null.
     */
    private val emptyState: ListItem = ListItemModel(
        "VOUCHER_EMPTY_ID",
        ItemType.EMPTY,
        EmptyUITemplateView.EmptyTemplateConfig(
            iconRes = R.drawable.img_100_solid_no_voucher,
            messageRes = R.string.voucher__not_found_title,
            null,
            null
        )
    )
}
