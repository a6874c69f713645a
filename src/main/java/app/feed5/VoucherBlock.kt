/*
 * Builds one voucher card row from the voucher fragment. The preview part holds the cover,
 * merchant logo, discount, business type and status. It is wrapped in card data that adds the
 * names, price, available and purchased counts, and sale availability. Unlike the other sections
 * in this package, this one has no separator, and it starts no loads.
 */
package app.feed5

import android.net.Uri
import app.feed12.FeedItemVoucherFragment
import app.feed.dao.FeedItem
import app.feed9.FeedSingleDao
import app.voucher.isAvailableForSale
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.common.feed.view.vouchers.suggest.VoucherCardPreviewView
import com.meltatra.longtunman.common.feed.view.vouchers.suggest.VoucherCardView
import com.meltatra.longtunman.feature.feed.feedFragment.adapter.FeedItemType
import io.reactivex.rxjava3.disposables.Disposable

class VoucherBlock(
        private val fragment: FeedItemVoucherFragment
) : FeedItemSection() {
    private val feedId = fragment.id
    private val label = fragment.stat_target
    private val isGroupedValue = true
    private var isHighlightedValue = false
    /**
     * False, so this section is shown without a separator, while isGrouped stays true.
     */
    private var hasSeparatorValue = false

    override fun createItems(): List<FeedItem> {
        val voucherContent = fragment.onFeedItemVoucher.voucher.voucherContentFragment
        val properties = voucherContent.voucherPropertiesFragment.properties
        val previewModel = VoucherCardPreviewView.Data(
                voucherCover = properties.coversPhotoM?.range?.data?.firstOrNull()?.let {
                    PhotoInfo(
                            photoId = it.id,
                            photoUri = Uri.parse(it.sizeCoverM.photoFragment.src),
                            photoPixelateString = it.pixelate,
                            photoW = it.sizeCoverM.photoFragment.width,
                            photoH = it.sizeCoverM.photoFragment.height
                    )
                },
                voucherMerchantPhoto = properties.merchant.logo?.let {
                    PhotoInfo(
                            photoId = it.id,
                            photoUri = Uri.parse(it.sizeS.photoFragment.src),
                            photoPixelateString = it.pixelate,
                            photoW = it.sizeS.photoFragment.width,
                            photoH = it.sizeS.photoFragment.height
                    )
                },
                voucherDiscount = properties.discount,
                voucherType = properties.business_type,
                voucherStatusSummary = voucherContent.status,
                soldOut = voucherContent.sold_out,
                active = voucherContent.active,
                statTarget = targetId
        )
        // Sale availability is computed by isAvailableForSale on the voucher content, while the
        // counts and status are passed through unchanged.
        val feedModel = VoucherCardView.Data(
                _voucherCardPreviewViewData = previewModel,
                voucherId = voucherContent.id,
                _merchantName = properties.merchant.name,
                _voucherName = properties.name,
                _voucherPrice = properties.pricing.price,
                _voucherAvailableSummary = voucherContent.available,
                _voucherPurchasedSummary = voucherContent.purchased,
                _isAvailableForSale = voucherContent.isAvailableForSale(),
                statTarget = targetId
        )

        // The fragment id serves as both row id and feedId and matches itemId, so the single
        // VOUCHER_CARD row carries no suffix.
        return listOf(
                FeedSingleDao(
                        fragment.id,
                        FeedItemType.VOUCHER_CARD,
                        feedModel,
                        fragment.id
                )
        )
    }

    override val itemId: String get() = feedId

    override val isGrouped: Boolean get() = isGroupedValue

    override val isHighlighted: Boolean get() = isHighlightedValue

    override val hasSeparator: Boolean get() = hasSeparatorValue

    override val targetId: String get() = label

    override fun loadSubItems(): List<Disposable> = emptyList()
}
