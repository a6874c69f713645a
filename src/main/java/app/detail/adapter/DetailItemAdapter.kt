/*
 * Builds the view holder for each section of a detail screen. The int view type selects a
 * DetailItemType, and each type creates its own section view wrapped in a FooterViewHolder. The
 * superclass is given the executors, the extra value, a corner radius resource and a container
 * colour resource. This class only chooses which view to create for each type.
 */
package app.detail.adapter

import android.view.ViewGroup
import app.adapter3.DaoListManager
import app.executor2.AppExecutors
import app.reservation.view.PurchasedReservationView
import app.ui.grouped.FooterViewHolder
import app.ui.grouped.StatefulViewHolder
import app.voucher.ui.DescriptionView
import app.voucher.ui.ExpandableContactView
import app.voucher.ui.HowToUseView
import app.voucher.ui.LocationListView
import app.voucher.ui.PhotoBillboardView
import app.voucher.ui.TermsAndConditionsView
import app.voucher.ui.UsedDateView
import app.voucher.ui.VoucherCodeView
import app.voucher.ui.VoucherHeaderView
import app.voucher.ui.VoucherHeaderView2
import app.voucher.ui.VoucherPriceView
import com.meltatra.longtunman.R

class DetailItemAdapter(
    appExecutors: AppExecutors,
    extra: Any?
) : DaoListManager(
    appExecutors, extra,
    R.dimen.default_corner_radius_8, R.color.containerSecondary
) {

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): StatefulViewHolder {
        val context = parent.context
        // The view type is used as an ordinal into DetailItemType.entries. Reordering the enum
        // therefore changes which view a given int creates, and an int outside the entries range
        // throws before any branch runs.
        return when (DetailItemType.entries[viewType]) {
            DetailItemType.PHOTOS -> {
                val photoItem = PhotoBillboardView(context)
                // PHOTOS is the only section whose view receives this adapter's appExecutors, set
                // before the view is wrapped in its holder.
                photoItem.appExecutors = appExecutors
                // Each branch returns directly from the function, so the value of the when
                // expression is never used. Every type ends up in a FooterViewHolder.
                return FooterViewHolder(photoItem)
            }

            DetailItemType.HEADER_PROFILE -> {
                // HEADER_PROFILE uses VoucherHeaderView2, while HEADER_DESC below uses
                // VoucherHeaderView; these are two separate view classes.
                val headerItem = VoucherHeaderView2(context)
                return FooterViewHolder(headerItem)
            }

            DetailItemType.HEADER_PRICE -> {
                val priceItem = VoucherPriceView(context)
                return FooterViewHolder(priceItem)
            }

            DetailItemType.HEADER_DESC -> {
                val descItem = VoucherHeaderView(context)
                return FooterViewHolder(descItem)
            }

            DetailItemType.DESCRIPTION -> {
                val descItem = DescriptionView(context)
                return FooterViewHolder(descItem)
            }

            DetailItemType.WHERE_TO_USE -> {
                val locItem = LocationListView(context)
                return FooterViewHolder(locItem)
            }

            DetailItemType.HOW_TO_USE -> {
                val useItem = HowToUseView(context)
                return FooterViewHolder(useItem)
            }

            DetailItemType.TERMS_AND_CONDITIONS -> {
                val useItem = TermsAndConditionsView(context)
                return FooterViewHolder(useItem)
            }

            DetailItemType.PURCHASE_DETAIL -> {
                // PURCHASE_DETAIL is the only section built from the reservation package; the
                // other sections here come from the voucher UI package or, for PHOTOS, a shared
                // billboard view.
                val purchase = PurchasedReservationView(context)
                return FooterViewHolder(purchase)
            }

            DetailItemType.QR_DETAIL -> {
                val qrItem = VoucherCodeView(context)
                return FooterViewHolder(qrItem)
            }

            DetailItemType.HELP_AND_SUPPORT -> {
                val faqItem = ExpandableContactView(context)
                return FooterViewHolder(faqItem)
            }

            DetailItemType.USED_TIME -> {
                // USED_TIME is the last DetailItemType handled. Because the when covers every
                // entry, adding a new enum entry means adding a branch here.
                val item = UsedDateView(context)
                return FooterViewHolder(item)
            }

        }
    }

}
