/*
 * Turns the repository's voucher list into rows for the user's purchased-vouchers screen, with a
 * filter choosing which vouchers appear. Each emission of repository.vouchers maps to VOUCHER rows
 * whose data combines a photo, an optional shop logo, unit status, voucher type, title, status
 * text, expiry date and restaurant name. Every stat-target field gets the fixed "::NoStatTarget::"
 * marker. selectFilter stores the new filter, hands it to the repository, then calls reload, and
 * createEmptyState overrides the base class with an EMPTY row.
 */
package com.meltatra.longtunman.feature.reservation.myVoucher.all.viewModel

import app.screen2.ScreenNamed
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import com.meltatra.longtunman.feature.reservation.view.VoucherPhotoPreviewDetailView
import com.meltatra.longtunman.feature.reservation.view.VoucherPhotoPreviewPhotoView
import com.meltatra.longtunman.feature.reservation.view.VoucherPhotoPreviewTypeView
import com.meltatra.longtunman.feature.reservation.view.VoucherPhotoPreviewUnitStatusView
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import myvoucher.MyVoucherRepository
import app.feed.dao.SyteVanItemContent as EmptyState
import pm.ListItemModel
import context.ContextProvider
import app.stat2.SinkManager
import uk.statusText
import app.article.preview.toPhotoInfo
import uk.unitStatus
import vm.BaseViewModel
import voucheritem.VoucherItemView
import voucherlist.MyVoucherAdapter

class MyVoucherViewModel(
    private val contextProvider: ContextProvider,
    sinkManager: SinkManager,
    repository: MyVoucherRepository,
) : BaseViewModel(repository, sinkManager) {

    /**
     * Each filter pairs an id with a title string resource, an icon drawable and a screen name.
     * The icon type is nullable, but every entry sets one.
     */
    enum class VoucherFilter(
        val id: String,
        val title: Int,
        val icon: Int?,
        override val screenName: String,
    ) : ScreenNamed {
        /**
         * Every screenName is the "reserve:purchased:" prefix followed by the entry's id.
         */
        ALL("all", R.string.voucher__menu_all, R.drawable.img_24_solid_voucher, "reserve:purchased:all"),
        AVAILABLE("available", R.string.voucher__menu_available, R.drawable.img_24_solid_available, "reserve:purchased:available"),
        UPCOMING("upcoming", R.string.voucher__menu_upcoming, R.drawable.img_24_solid_upcoming, "reserve:purchased:upcoming"),
        USED("used", R.string.voucher__menu_used, R.drawable.img_24_solid_redeemed, "reserve:purchased:used"),
        EXPIRED("expired", R.string.voucher__menu_expired, R.drawable.img_24_solid_expired, "reserve:purchased:expired");
    }

    /**
     * Starts at ALL and changes only through selectFilter, so it matches the last filter given to
     * the repository.
     */
    var filter: VoucherFilter = VoucherFilter.ALL
        private set

    /**
     * Shared in viewModelScope starting from an empty list. Upstream collection stops 5000 ms
     * after the last subscriber leaves.
     */
    private val uiState: StateFlow<List<EmptyState>> = flow {
        repository.vouchers.collect {
            // Produces one row per repository item, in repository order. An empty items list emits
            // an empty list here, not the row from createEmptyState.
            val value = it.items.map { voucher ->
                val preview = voucher.item.fragments.voucherFragment.preview
                // The voucher id is both the row id and the VoucherItemView id, so duplicate
                // vouchers yield rows with equal ids.
                ListItemModel(
                    id = voucher.id,
                    type = MyVoucherAdapter.ViewType.VOUCHER,
                    data = VoucherItemView.Data(
                        voucher.id,
                        voucher.name,
                        VoucherPhotoPreviewPhotoView.Data(preview.toPhotoInfo(), "::NoStatTarget::"),
                        VoucherPhotoPreviewDetailView.Data(
                            preview.details.shop.logo?.let { logo ->
                                val photo = logo.image.photoFragment
                                // Built only when the shop has a logo, otherwise the detail view
                                // receives null. The URL string is parsed with Uri.parse, and the
                                // size comes from the photo fragment.
                                PhotoInfo(logo.id, Uri.parse(photo.url), logo.caption, photo.width, photo.height)
                            },
                            preview.details.shortDescription,
                            "::NoStatTarget::",
                        ),
                        VoucherPhotoPreviewUnitStatusView.Data(
                            unitStatus(voucher.expiryDate, voucher.redeemStatus),
                            "::NoStatTarget::",
                        ),
                        VoucherPhotoPreviewTypeView.Data(preview.details.voucherType, "::NoStatTarget::"),
                        preview.details.title,
                        statusText(voucher, contextProvider.context),
                        voucher.expiryDate,
                        preview.details.restaurantName,
                        "::NoStatTarget::",
                    )
                )
            }
            // Each repository emission replaces the whole list.
            emit(value)
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    override fun provideUiState(): StateFlow<List<EmptyState>> = uiState

    /**
     * Fixed id "EMPTY" with the EMPTY view type, showing the no-voucher image and the empty title.
     * Both other config fields are null.
     */
    override fun createEmptyState(): EmptyState {
        return ListItemModel(
            id = "EMPTY",
            type = MyVoucherAdapter.ViewType.EMPTY,
            data = EmptyUITemplateView.EmptyTemplateConfig(
                R.drawable.img_100_solid_no_voucher,
                R.string.voucher__empty_title,
                null,
                null,
                "::NoStatTarget::",
            )
        )
    }

    fun selectFilter(mode: VoucherFilter) {
        // The filter is stored and passed to the repository before reload() is called.
        filter = mode
        (repository as MyVoucherRepository).applyFilter(mode)
        reload()
    }
}
