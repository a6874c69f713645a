/*
 * Turns the pager's item state into list rows for a voucher list screen, and lets the screen
 * switch which voucher filter the pager loads. Each voucher unit in the repository state becomes a
 * ComposerItem wrapping nested view data. The rows are shared as a StateFlow through getItemsFlow,
 * and getFooterItem supplies the empty-state row. setMode stores the chosen filter, passes it to
 * the pager, then calls restart().
 */
package app.config.flags

import androidx.lifecycle.viewModelScope
import android.net.Uri
import app.base.RepositoryViewModel
import pm.ListItemModel as ComposerItem
import app.feed12.VoucherUnitFragment as VoucherItem
import app.feed.dao.SyteVanItemContent as ListItem
import app.screen2.ScreenNamed
import app.stat2.SinkManager
import context.ContextProvider
import voucherlist.VoucherAdapter
import app.voucher.getFirstPhoto
import app.voucher.getValidPeriodText
import app.voucher.getVoucherState
import app.event.list.EventListPager as VoucherListPager
import app.voucher.ui2.TicketVoucherView
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import com.meltatra.longtunman.feature.reservation.view.VoucherPhotoPreviewDetailView
import com.meltatra.longtunman.feature.reservation.view.VoucherPhotoPreviewPhotoView
import com.meltatra.longtunman.feature.reservation.view.VoucherPhotoPreviewTypeView
import com.meltatra.longtunman.feature.reservation.view.VoucherPhotoPreviewUnitStatusView
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class VoucherListViewModel(
    private val contextProvider: ContextProvider,
    sinkManager: SinkManager,
    repository: VoucherListPager
) : RepositoryViewModel(repository, sinkManager) {

    /**
     * Only items of type VoucherItem pass the filterIsInstance step, so any other item kinds in
     * the state are dropped. stateIn starts with an empty list and keeps the upstream collected
     * for 5 seconds after the last subscriber leaves.
     */
    private val uiState = repository.state.map { state ->
        state.items.filterIsInstance<VoucherItem>().map { item ->
            val voucher = item.voucher.voucherFragment.voucherContentFragment.voucherPropertiesFragment
            // The item id serves as both the row id and the voucher data id. brandPhotoInfo is
            // null when the merchant has no logo. Otherwise it is built from the size S photo's
            // src, width and height, plus the logo id and pixelate flag.
            ComposerItem(
                id = item.id,
                type = VoucherAdapter.ViewType.VOUCHER,
                data = TicketVoucherView.VoucherData(
                    id = item.id,
                    code = item.code,
                    photo = VoucherPhotoPreviewPhotoView.Data(voucher.getFirstPhoto(), "::NoStatTarget::"),
                    detail = VoucherPhotoPreviewDetailView.Data(
                        brandPhotoInfo = voucher.properties.merchant.logo
                            ?.let { logo -> PhotoInfo(logo.id, Uri.parse(logo.sizeS.photoFragment.src), logo.pixelate, logo.sizeS.photoFragment.width, logo.sizeS.photoFragment.height) },
                        discount = voucher.properties.discount,
                        statTarget = "::NoStatTarget::"
                    ),
                    status = VoucherPhotoPreviewUnitStatusView.Data(
                        voucherUnitStatus = getVoucherState(item.redeemedTime, item.status),
                        statTarget = "::NoStatTarget::"
                    ),
                    type = VoucherPhotoPreviewTypeView.Data(voucher.properties.business_type, statTarget = "::NoStatTarget::"),
                    name = voucher.properties.name,
                    validPeriod = item.getValidPeriodText(contextProvider.getContext()),
                    usedTime = item.redeemedTime,
                    limitation = voucher.properties.limitation,
                    statTarget = "::NoStatTarget::"
                )
            )
        }
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5_000),
        emptyList()
    )

    /**
     * Starts as ALL and changes only through setMode; getMode reads it back.
     */
    private var mode = VoucherMode.ALL

    fun getMode() = mode

    override fun getItemsFlow(): StateFlow<List<Any>> = uiState

    /**
     * A new empty-state row is built on each call, with the fixed id "EMPTY", an icon and title
     * resource, and two null fields.
     */
    override fun getFooterItem(): ListItem? {
        return ComposerItem(
            "EMPTY",
            VoucherAdapter.ViewType.EMPTY,
            EmptyUITemplateView.EmptyUIData(
                R.drawable.ic_cry_permission,
                R.string.voucher__empty_title,
                null,
                null,
                "::NoStatTarget::"
            )
        )
    }

    /**
     * The order matters: the pager receives the mode before restart() runs, so the reload uses the
     * new filter. The cast works because the constructor passes its VoucherListPager as the base
     * repository.
     */
    fun setMode(mode: VoucherMode) {
        this.mode = mode
        (repository as VoucherListPager).setMode(mode)
        restart()
    }

    /**
     * Each filter carries an id string, a menu title resource, an optional icon resource and the
     * screen name required by ScreenNamed.
     */
    enum class VoucherMode(
        val id: String,
        val title: Int,
        val icon: Int?,
        override val screenName: String
    ) : ScreenNamed {
        ALL("all", R.string.voucher__menu_all, R.drawable.ic_store, "reserve:purchased:all"),
        AVAILABLE("available", R.string.voucher__menu_available, R.drawable.ic_ticket, "reserve:purchased:available"),
        UPCOMING("upcoming", R.string.voucher__menu_upcoming, R.drawable.ic_upcoming, "reserve:purchased:upcoming"),
        USED("used", R.string.voucher__menu_used, R.drawable.ic_check_box, "reserve:purchased:used"),
        EXPIRED("expired", R.string.voucher__menu_expired, R.drawable.ic_cancel, "reserve:purchased:expired")
    }
}
