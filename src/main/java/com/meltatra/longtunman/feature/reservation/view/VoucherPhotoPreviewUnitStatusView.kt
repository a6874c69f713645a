/*
 * Shows the usage state of a single voucher unit on a photo preview, reusing the status-summary
 * layout and its overlay label. updateData passes a Data to showUnitStatus, which hides
 * vUnAvailableContainer for AVAILABLE and otherwise shows it with the used, expired or upcoming
 * text. setSize scales the container, label padding and text through StatusUnitSize in the same
 * way as the summary view, with no VERY_MINI step.
 */
package com.meltatra.longtunman.feature.reservation.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.binding.VoucherPhotoPreviewStatusSummaryBinding
import app.brarenix.ViewData
import app.voucher.VoucherState
import com.meltatra.longtunman.R
import dao.DaoDataHolder

class VoucherPhotoPreviewUnitStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DaoDataHolder<VoucherPhotoPreviewUnitStatusView.Data, Any> {
    /**
     * Same binding class as VoucherPhotoPreviewStatusSummaryView, so both views share the
     * container and label ids used below.
     */
    private val binding =
        VoucherPhotoPreviewStatusSummaryBinding.inflate(LayoutInflater.from(context), this, true)
    override var daoId: String = ""
    override var listener: Any? = null

    override fun updateData(id: String, data: Data) {
        showUnitStatus(id, data)
    }

    /**
     * There are no active or sold-out flags here; the unit state alone decides. Each non-available
     * state sets both visibility and text, so a reused view does not keep the label of an earlier
     * state.
     */
    fun showUnitStatus(id: String, data: Data) {
        when (data.voucherUnitStatus) {
            VoucherState.AVAILABLE -> {
                binding.vUnAvailableContainer.visibility = View.GONE
            }

            VoucherState.USED -> {
                binding.vUnAvailableContainer.visibility = View.VISIBLE
                binding.tvUnAvailable.text = resources.getString(R.string.voucher__menu_used)
            }

            VoucherState.EXPIRED -> {
                binding.vUnAvailableContainer.visibility = View.VISIBLE
                binding.tvUnAvailable.text = resources.getString(R.string.voucher__menu_expired)
            }

            VoucherState.UPCOMING -> {
                binding.vUnAvailableContainer.visibility = View.VISIBLE
                binding.tvUnAvailable.text = resources.getString(R.string.voucher__menu_upcoming)
            }
        }
    }

    data class Data(
        val voucherUnitStatus: VoucherState,
        override val statTarget: String
    ) : ViewData

    override var data: Data? = null

    override fun onViewRecycled() {
    }


    /**
     * Width and height both take getSize, giving a square container; padding is truncated to whole
     * pixels, and the text size is given in pixels because getDimension already returns scaled
     * pixels.
     */
    fun setSize(size: StatusUnitSize) {
        binding.vVoucherTypeContainer.let { container ->
            val lp = container.layoutParams as ViewGroup.LayoutParams
            lp.width = size.getSize(context).toInt()
            lp.height = size.getSize(context).toInt()
            container.layoutParams = lp

            val p = size.getPadding(context)
            binding.tvUnAvailable.setPadding(p.toInt(), p.toInt(), p.toInt(), p.toInt())
            binding.tvUnAvailable.setTextSize(TypedValue.COMPLEX_UNIT_PX, size.getTextSize(context))
        }
    }

    /**
     * Uses the same dimension resources as the matching StatusSummarySize constants, so MINI,
     * SMALL and MEDIUM look alike in both views.
     */
    enum class StatusUnitSize {
        MINI, SMALL, MEDIUM;

        fun getSize(context: Context): Float {
            return when (this) {
                MINI -> {
                    context.resources.getDimension(R.dimen.voucher_status_icon_mini)
                }

                SMALL -> {
                    context.resources.getDimension(R.dimen.voucher_status_icon_small)
                }

                MEDIUM -> {
                    context.resources.getDimension(R.dimen.voucher_status_icon_medium)
                }
            }
        }

        fun getPadding(context: Context): Float {
            return when (this) {
                MINI -> {
                    context.resources.getDimension(R.dimen.default_spacing_2)
                }

                SMALL -> {
                    context.resources.getDimension(R.dimen.default_spacing_4)
                }

                MEDIUM -> {
                    context.resources.getDimension(R.dimen.default_spacing_6)
                }
            }
        }

        fun getTextSize(context: Context): Float {
            return when (this) {
                MINI -> {
                    context.resources.getDimension(R.dimen.text_7)
                }

                SMALL -> {
                    context.resources.getDimension(R.dimen.text_5)
                }

                MEDIUM -> {
                    context.resources.getDimension(R.dimen.text_4)
                }
            }
        }
    }
}
