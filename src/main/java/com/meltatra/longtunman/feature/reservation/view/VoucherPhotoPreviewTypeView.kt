/*
 * Shows an icon for a voucher's business type on a photo preview, or hides the icon when the type
 * is not recognised. updateData passes a Data to showType, which maps the type to a drawable
 * resource and then sets or hides ivVoucherType.
 */
package com.meltatra.longtunman.feature.reservation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.binding.VoucherPhotoPreviewTypeBinding
import androidx.core.content.ContextCompat
import app.schema.VoucherBusinessType
import app.stat2.StatTracker
import app.brarenix.ViewData
import com.meltatra.longtunman.R
import dao.DaoDataHolder

class VoucherPhotoPreviewTypeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DaoDataHolder<VoucherPhotoPreviewTypeView.Data, Any> {
    private val binding =
        VoucherPhotoPreviewTypeBinding.inflate(LayoutInflater.from(context), this, true)
    override var daoId: String = ""
    override fun bindData(id: String, data: ViewData) {
        super.bindData(id, data)
    }

    /**
     * Stores the value without changing the icon; a non-Data argument throws ClassCastException.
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
        showType(id, data as Data)
    }

    fun showType(id: String, data: Data) {
        // UNKNOWN__ maps to null so the image view is set to GONE and takes no space, instead of
        // keeping an earlier type's icon visible.
        val drawable = when (data.type) {
            VoucherBusinessType.hotel -> R.drawable.ic_hotel_solid_32
            VoucherBusinessType.restaurant -> R.drawable.ic_restaurant_solid_32
            VoucherBusinessType.attraction -> R.drawable.ic_circled_star_32
            VoucherBusinessType.service -> R.drawable.ic_shopping_bag_solid_32
            VoucherBusinessType.UNKNOWN__ -> null
        }
        if (drawable != null) {
            // Visibility is set back to VISIBLE because an earlier UNKNOWN__ bind may have left
            // the view GONE.
            binding.ivVoucherType.visibility = View.VISIBLE
            binding.ivVoucherType.setImageDrawable(ContextCompat.getDrawable(context, drawable))
        } else {
            binding.ivVoucherType.visibility = View.GONE
        }
    }

    data class Data(
        val type: VoucherBusinessType,
        override val statTarget: String
    ) : ViewData

    override var data: Data? = null

    override fun onViewRecycled() {
    }


}
