/*
 * Overlays a voucher photo preview with a label saying why the voucher cannot be used, or hides
 * the label when it can. updateData hands a Data to showStatus, which checks the active flag, then
 * the sold-out flag, then the status summary. It then either hides vUnAvailableContainer or shows
 * it with a string resource. setSize separately scales the container, the label padding and the
 * label text through StatusSummarySize, which reads each value from a dimension resource.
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
import app.schema.VoucherStatus
import app.stat2.StatTracker
import app.brarenix.ViewData
import com.meltatra.longtunman.R
import dao.DaoDataHolder

class VoucherPhotoPreviewStatusSummaryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DaoDataHolder<VoucherPhotoPreviewStatusSummaryView.Data, Any> {
    /**
     * Inflated with attachToRoot set to true, so the layout's views become children of this
     * LinearLayout; showStatus and setSize change the view only through this binding.
     */
    private val binding =
        VoucherPhotoPreviewStatusSummaryBinding.inflate(LayoutInflater.from(context), this, true)
    override var daoId: String = ""
    override fun bindData(id: String, data: ViewData) {
        super.bindData(id, data)
    }

    /**
     * Stores the value without touching the views, since the label's text and visibility are set
     * in showStatus; a ViewData that is not a Data throws ClassCastException.
     */
    fun setData(data: ViewData) {
        this.data = data as Data
    }

    override var listener: Any? = null

    override fun setupViewListener(listener: Any) {
        super.setupViewListener(listener)
    }

    override fun statCollectStatTarget(): StatTracker.StatTarget? = super.statCollectStatTarget()
    override fun updateData(id: String, data: Data) {
        showStatus(id, data as Data)
    }

    /**
     * The checks run in a fixed order, so earlier flags win: active = false shows the inactive
     * text even with soldOut = true, and active = true, soldOut = true with status live shows the
     * sold-out text instead of hiding the overlay.
     */
    fun showStatus(id: String, data: Data) {
        if (data.active) {
            if (data.soldOut) {
                binding.vUnAvailableContainer.visibility = View.VISIBLE
                binding.tvUnAvailable.text = context.getString(R.string.voucher__status_sold_out)
            } else {
                when (data.voucherStatusSummary) {
                    VoucherStatus.live -> {
                        binding.vUnAvailableContainer.visibility = View.GONE
                    }

                    VoucherStatus.scheduled -> {
                        binding.vUnAvailableContainer.visibility = View.VISIBLE
                        binding.tvUnAvailable.text =
                            context.getString(R.string.voucher__status_schedule)
                    }

                    // An unrecognised status falls in with ended, so the overlay shows the end
                    // text instead of disappearing.
                    VoucherStatus.ended, VoucherStatus.UNKNOWN__ -> {
                        binding.vUnAvailableContainer.visibility = View.VISIBLE
                        binding.tvUnAvailable.text = context.getString(R.string.voucher__status_end)
                    }
                }
            }
        } else {
            binding.vUnAvailableContainer.visibility = View.VISIBLE
            binding.tvUnAvailable.text = context.getString(R.string.voucher__status_inactive)
        }

    }

    /**
     * voucherStatusSummary is read only when active is true and soldOut is false.
     */
    data class Data(
        val voucherStatusSummary: VoucherStatus,
        val soldOut: Boolean,
        val active: Boolean,
        override val statTarget: String
    ) : ViewData

    override var data: Data? = null

    override fun onViewRecycled() {
    }


    /**
     * Affects only size, not which text is shown; reassigning layoutParams makes the new width and
     * height take effect in the next layout pass.
     */
    fun setSize(size: StatusSummarySize) {
        binding.vVoucherTypeContainer.let { container ->
            val lp = container.layoutParams as ViewGroup.LayoutParams
            // Width and height come from the same dimension, so the container is always square.
            lp.width = size.getSize(context).toInt()
            lp.height = size.getSize(context).toInt()
            container.layoutParams = lp

            val p = size.getPadding(context)
            // Padding is truncated to whole pixels, so a 7.6 px dimension gives 7 px on each side.
            binding.tvUnAvailable.setPadding(p.toInt(), p.toInt(), p.toInt(), p.toInt())
            // getDimension already returns pixels scaled for the screen, so the unit is pixels;
            // the default scaled-pixel unit would scale the value a second time.
            binding.tvUnAvailable.setTextSize(TypedValue.COMPLEX_UNIT_PX, size.getTextSize(context))
        }
    }

    /**
     * Each constant picks one icon size, one padding and one text size, all read from resources on
     * every call.
     */
    enum class StatusSummarySize {
        VERY_MINI, MINI, SMALL, MEDIUM;

        fun getSize(context: Context): Float {
            return when (this) {
                VERY_MINI -> {
                    context.resources.getDimension(R.dimen.voucher_status_icon_very_mini)
                }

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
                VERY_MINI -> {
                    context.resources.getDimension(R.dimen.default_spacing_1)
                }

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
                VERY_MINI -> {
                    context.resources.getDimension(R.dimen.text_10)
                }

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
