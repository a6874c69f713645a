/*
 * Fills the header of a voucher's detail screen: a business-type icon and label, the valid-until
 * text, the number sold, and a line of hotel details. updateData calls bindHeaderData, which sets
 * every part from the Data on each call, showing or hiding optional parts so that nothing from an
 * earlier bind is left over. A debounced tap anywhere on the header is logged under a fixed event
 * name and passed to the ClickListener's onDescriptionClicked. setupViewListener has to run first,
 * or taps are ignored.
 */
package app.voucher.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.analytics5.ClickTracker
import app.feed.util.formatCountWithFormat
import app.brarenix.ViewData
import app.binding.VoucherDetailHeaderDescBinding
import com.meltatra.longtunman.R
import dao.DaoDataHolder
import dao.bindListener
import format.formatNumber
import app.schema.VoucherBusinessType

class VoucherHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr),
    DaoDataHolder<VoucherHeaderView.Data, VoucherHeaderView.ClickListener> {

    override var listener: ClickListener? = null
    override var data: Data? = null
    override var daoId: String = ""

    private val binding = VoucherDetailHeaderDescBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        bindRootClick()
    }

    private fun bindRootClick() {
        // The click is set on the root view, so the whole header area responds to taps.
        ClickTracker.setDebouncedClickListener(binding.root, ::eventName, ::onHeaderClicked)
    }

    private fun eventName(): String {
        return "voucher_header_description_clicked"
    }

    private fun onHeaderClicked(view: View) {
        // Does nothing if no listener has been set.
        listener?.onDescriptionClicked()
    }

    fun bindHeaderData(id: String, data: Data) {
        binding.ivBusinessType.setImageDrawable(
            ResourcesCompat.getDrawable(
                context.resources,
                when (data.voucherBusinessType) {
                    VoucherBusinessType.hotel -> R.drawable.ic_buy_hotel
                    VoucherBusinessType.restaurant -> R.drawable.ic_buy_food
                    VoucherBusinessType.attraction -> R.drawable.ic_buy_attraction
                    VoucherBusinessType.service -> R.drawable.ic_buy_service
                    VoucherBusinessType.UNKNOWN__ -> 2131231446
                },
                context.theme,
            ),
        )
        binding.tvBusinessType.text = when (data.voucherBusinessType) {
            VoucherBusinessType.hotel -> context.getString(R.string.voucher__business_type_hotel)
            VoucherBusinessType.restaurant -> context.getString(R.string.voucher__business_type_restaurant)
            VoucherBusinessType.attraction -> context.getString(R.string.voucher__business_type_attraction)
            VoucherBusinessType.service -> context.getString(R.string.voucher__business_type_service)
            // An unknown type gets an empty label while the icon view stays in place.
            VoucherBusinessType.UNKNOWN__ -> ""
        }

        binding.tvValidTo.text = data.timeToUseText
        // A blank text, such as only spaces, hides the whole valid-time container instead of
        // showing an empty row.
        binding.vValidTimeContainer.isVisible = data.timeToUseText.isNotBlank()
        // The divider and the sold count are shown or hidden together, so zero or a negative count
        // leaves no stray divider behind.
        if (data.purchasedSummary > 0) {
            binding.ivDivider.isGone = false
            binding.tvPurchasedSummary.isGone = false
            binding.tvPurchasedSummary.text =
                context.getString(R.string.voucher__amount_sold, data.purchasedSummary.formatNumber())
        } else {
            binding.ivDivider.isGone = true
            binding.tvPurchasedSummary.isGone = true
        }

        // Only positive night and people counts are listed
        val detail = buildList<String> {
            // Example: nights = 2 and people = 0 give a list with only the nights entry, and null
            // counts are skipped the same way.
            data.nights?.takeIf { it > 0 }?.let { nights ->
                add(
                    nights.formatCountWithFormat(
                        context,
                        R.string.voucher__night_total_one,
                        R.string.voucher__night_total,
                    ),
                )
            }
            data.people?.takeIf { it > 0 }?.let { people ->
                add(
                    people.formatCountWithFormat(
                        context,
                        R.string.voucher__people_total_one,
                        R.string.voucher__people_total,
                    ),
                )
            }
        }

        if (detail.isNotEmpty()) {
            // The entries are joined with the localized comma string, so nights and people appear
            // together on one line.
            binding.tvHotelDetail.text = detail.joinToString(resources.getString(R.string.all__comma))
            binding.vHotelDetail.isVisible = true
        } else {
            // With no positive nights or people, the whole detail row is hidden, and its text
            // keeps whatever it held before.
            binding.vHotelDetail.isGone = true
        }
    }

    override fun setupViewListener(listener: ClickListener) {
        // Only bindListener is called here, since no child view needs the listener.
        bindListener(this, listener)
    }

    override fun onViewRecycled() {}

    override fun updateData(id: String, data: Data) {
        bindHeaderData(id, data)
    }

    /**
     * Implemented by the host to react to a tap anywhere on the header.
     */
    interface ClickListener {
        fun onDescriptionClicked()
    }

    /**
     * nights and people may be null, which bindHeaderData treats the same as zero;
     * purchasedSummary must be above zero to be shown.
     */
    data class Data(
        val purchasedSummary: Int,
        val voucherBusinessType: VoucherBusinessType,
        val timeToUseText: String,
        val nights: Int?,
        val people: Int?,

        override val statTarget: String,
    ) : ViewData
}
