/*
 * Displays one voucher with its name, type, validity, usage time, optional limitation, and photo,
 * detail and status subviews. updateData rebinds every field through bindVoucher. Container taps
 * read the data property and pass its id and code to the listener. bindVoucher never sets data, so
 * taps report nothing until data is assigned.
 */
package app.voucher.ui2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.analytics5.ClickTracker
import app.binding.MyVoucherBinding
import dao.DaoDataHolder
import timeformat.formatDateAndTime
import app.brarenix.ViewData
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.reservation.view.VoucherPhotoPreviewDetailView
import com.meltatra.longtunman.feature.reservation.view.VoucherPhotoPreviewPhotoView
import com.meltatra.longtunman.feature.reservation.view.VoucherPhotoPreviewTypeView
import com.meltatra.longtunman.feature.reservation.view.VoucherPhotoPreviewUnitStatusView
import java.util.Calendar

class TicketVoucherView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    DaoDataHolder<TicketVoucherView.VoucherData, TicketVoucherView.VoucherClickListener> {

    interface VoucherClickListener {
        fun onVoucherSelected(id: String, code: String)
    }

    override var daoId: String = ""
    private val binding: MyVoucherBinding

    init {
        binding = MyVoucherBinding.inflate(LayoutInflater.from(context), this, true)
        setupContainerClick()
        binding.status.setSize(VoucherPhotoPreviewUnitStatusView.StatusUnitSize.SMALL)
    }

    override var listener: VoucherClickListener? = null
    override var data: VoucherData? = null

    private fun setupContainerClick() {
        // The lambda reads data and listener at tap time, so a tap before data is set does
        // nothing. The first lambda supplies the tracking label.
        ClickTracker.setDebouncedClickListener(binding.vContainerVoucher, { "reserve:purchased:teaser:read" }) {
            data?.let { voucherData ->

                listener?.onVoucherSelected(voucherData.id, voucherData.code)
            }
        }
    }

    fun bindVoucher(id: String, data: VoucherData) {
        binding.name.text = data.name

        binding.type.bindData(id, data.type)

        binding.limitation.text = data.limitation
        // A null limitation hides the row, but an empty string still shows it.
        binding.limitation.visibility = if (data.limitation != null) View.VISIBLE else View.GONE
        binding.validPeriod.text = data.validPeriod
        // The title and the value share one blank check, so a value of only spaces hides both.
        binding.tvValidPeriodTitle.visibility = if (data.validPeriod.isNotBlank()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.validPeriod.visibility = if (data.validPeriod.isNotBlank()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // With no used time, the formatter is skipped and null goes into the string, but the row
        // is hidden just below.
        binding.usedTime.text = context.getString(
            R.string.voucher__used_date_title,
            data.usedTime?.formatDateAndTime(context, true)
        )

        binding.usedTime.visibility = if (data.usedTime == null) View.GONE else View.VISIBLE

        // Subviews other than type get an empty id instead of the voucher's id.
        binding.detail.bindData("", data.detail)
        binding.photo.bindData("", data.photo)
        binding.status.bindData("", data.status)
    }

    /**
     * Only the photo subview is told about recycling.
     */
    override fun onViewRecycled() {
        binding.photo.onViewRecycled()
    }

    override fun updateData(id: String, data: VoucherData) {
        bindVoucher(id, data)
    }

    /**
     * statTarget comes from ViewData. id and code are the values a click passes on.
     */
    data class VoucherData(
        val id: String,
        val code: String,
        val photo: VoucherPhotoPreviewPhotoView.Data,
        val detail: VoucherPhotoPreviewDetailView.Data,
        val status: VoucherPhotoPreviewUnitStatusView.Data,
        val type: VoucherPhotoPreviewTypeView.Data,
        val name: String,
        val validPeriod: String,
        val usedTime: Calendar?,
        val limitation: String?,
        override val statTarget: String,
    ) : ViewData
}
