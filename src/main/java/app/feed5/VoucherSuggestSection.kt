/*
 * Builds a two-row feed section for suggested vouchers. createItems maps each non-null voucher
 * entry through buildVoucherCard into ComposerItem cards and wraps them in a carousel row below a
 * section header. One see_more flag decides both the extra see-all card and the header's see-all
 * button. Every call builds fresh card ids, so card ids differ between calls even for the same
 * fragment.
 */
package app.feed5

import android.net.Uri
import io.reactivex.rxjava3.disposables.Disposable
import pm.ListItemModel as ComposerItem
import app.feed.dao.FeedItem
import app.feed.view.FeedVoucherSuggestView2
import app.feed12.FeedItemVoucherSuggestFragment
import app.feed12.VoucherContentFragment
import app.feed9.FeedSingleDao
import app.voucher.isAvailableForSale
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.SectionHeaderView
import com.meltatra.longtunman.common.feed.view.vouchers.suggest.ReserveSuggestView
import com.meltatra.longtunman.common.feed.view.vouchers.suggest.VoucherCardPreviewView
import com.meltatra.longtunman.common.feed.view.vouchers.suggest.VoucherCardView
import com.meltatra.longtunman.common.feed.view.vouchers.suggest.VoucherSuggestAdapter
import com.meltatra.longtunman.feature.feed.feedFragment.adapter.FeedItemType
import java.util.UUID

/**
 * Emits a header row followed by a carousel row with one voucher card per suggested voucher,
 * ending with a "see all" item when more vouchers are available.
 */
class VoucherSuggestSection(private val fragment: FeedItemVoucherSuggestFragment) : FeedItemSection() {

    private val statTarget: String = fragment.statTarget

    /**
     * Each card id ends in a random UUID, so it changes on every call and cannot match a card
     * across rebuilds. The card uses its voucher entry's own stat target, passed in by the caller.
     */
    private fun buildVoucherCard(voucher: VoucherContentFragment, statTargetId: String): FeedItem {
        val properties = voucher.voucherPropertiesFragment.properties

        return ComposerItem(
            id = "${voucher.id}||VOUCHER_SUGGEST||${UUID.randomUUID()}",
            type = VoucherSuggestAdapter.SuggestItemType.VOUCHER_SUGGEST,
            data = VoucherCardView.Data(
                _voucherCardPreviewViewData = VoucherCardPreviewView.Data(
                    voucherCover = properties.coversPhotoM?.range?.data?.firstOrNull()?.let { cover ->
                        val size = cover.sizeCoverM.photoFragment
                        // Only the first cover photo, at its cover-M size, is used; with no
                        // covers, voucherCover stays null.
                        PhotoInfo(
                            photoId = cover.id,
                            photoUri = Uri.parse(size.src),
                            photoPixelateString = cover.pixelate,
                            photoW = size.width,
                            photoH = size.height
                        )
                    },
                    voucherMerchantPhoto = properties.merchant.logo?.run {
                        // The merchant logo uses its small size; a missing logo leaves
                        // voucherMerchantPhoto null.
                        val size = sizeS.photoFragment
                        PhotoInfo(
                            photoId = id,
                            photoUri = Uri.parse(size.src),
                            photoPixelateString = pixelate,
                            photoW = size.width,
                            photoH = size.height
                        )
                    },
                    voucherDiscount = properties.discount,
                    voucherType = properties.business_type,
                    voucherStatusSummary = voucher.status,
                    soldOut = voucher.sold_out,
                    active = voucher.active,
                    statTarget = statTargetId
                ),
                voucherId = voucher.id,
                _merchantName = properties.merchant.name,
                _voucherName = properties.name,
                _voucherPrice = properties.pricing.price,
                _voucherAvailableSummary = voucher.available,
                _voucherPurchasedSummary = voucher.purchased,
                _isAvailableForSale = voucher.isAvailableForSale(),
                statTarget = statTargetId
            )
        )
    }

    override fun loadSubItems(): List<Disposable> = emptyList()

    override fun createItems(): List<FeedSingleDao> {
        val voucherSuggest = fragment.voucherSuggest

        // Null entries are dropped, so three entries of which one is null yield only two cards.
        val voucherCards = voucherSuggest.vouchers.filterNotNull().map { buildVoucherCard(it.voucher.voucherContentFragment, it.stat_target) }
        // Built on every call but added to the carousel only when see_more is true.
        val seeAll = ComposerItem(
            id = "${fragment.id}||SEE_ALL||${UUID.randomUUID()}",
            type = VoucherSuggestAdapter.SuggestItemType.SEE_ALL,
            data = ReserveSuggestView.Data()
        )

        // The header and carousel ids depend only on itemId, so unlike the cards they stay stable
        // across calls. The header passes the fixed "::NoStatTarget::" instead of the section's
        // stat target.
        val header = FeedSingleDao(
            id = "$itemId||${FeedItemType.SECTION_HEADER}",
            type = FeedItemType.SECTION_HEADER,
            data = SectionHeaderView.Data(
                title = SectionHeaderView.Data.Title.SupportLocalizationTitle(
                    text = R.string.voucher__attached_title,
                    icon = R.drawable.ic_voucher_24
                ),
                actionButton = if (voucherSuggest.see_more) {
                    // The see-all button appears only when see_more is true, matching the extra
                    // see-all card in the carousel.
                    SectionHeaderView.Data.ActionButton2.SupportLocalizationActionButton(
                        text = R.string.all__see_all,
                        viewTag = "feed_reserve_suggest:button:see_all"
                    )
                } else {
                    null
                },
                statTarget = "::NoStatTarget::"
            ),
            feedId = itemId
        )
        // With two vouchers and see_more true, the carousel holds three items, with the see-all
        // card last.
        val carousel = FeedSingleDao(
            id = "$itemId||${FeedItemType.VOUCHER_SUGGEST}",
            type = FeedItemType.VOUCHER_SUGGEST,
            data = FeedVoucherSuggestView2.Data(
                voucherSuggestList = (if (voucherSuggest.see_more) voucherCards + seeAll else voucherCards),
                statTarget = fragment.statTarget
            ),
            feedId = itemId
        )

        // Always exactly two rows, even when no vouchers remain after filtering.
        return listOf(header, carousel)
    }

    override val hasSeparator: Boolean = true
    override val isGrouped: Boolean = false
    override val itemId: String = fragment.id
    /**
     * Read from the fragment on each access, while itemId is captured once at construction.
     */
    override val targetId: String get() = fragment.stat_target
    override val isHighlighted: Boolean = false
}
