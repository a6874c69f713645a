/*
 * A list item view that shows a voucher's brand image and a discount label, filled through
 * updateData. A brand photo is loaded with PhotoImageLoader. Without one, a default voucher icon
 * is shown, tinted warm gray.
 */
package com.meltatra.longtunman.feature.reservation.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import dao.DaoDataHolder
import app.binding.VoucherPhotoPreviewDetailBinding
import app.fragments.PhotoImageLoader
import app.brarenix.ViewData

class VoucherPhotoPreviewDetailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DaoDataHolder<VoucherPhotoPreviewDetailView.Data, Any> {

    private val binding =
        VoucherPhotoPreviewDetailBinding.inflate(LayoutInflater.from(context), this, true)

    override var listener: Any? = null
    override var daoId: String = ""
    override var data: Data? = null

    /**
     * statTarget exists only to satisfy ViewData; updateData reads brandPhotoInfo and discount.
     */
    data class Data(
        val brandPhotoInfo: PhotoInfo?,
        val discount: String,
        override val statTarget: String,
    ) : ViewData

    /**
     * Nothing is released here, because the next updateData overwrites both the image and the
     * text.
     */
    override fun onViewRecycled() {

    }

    override fun updateData(id: String, data: Data) {
        data.brandPhotoInfo?.let {
            // The tint is cleared first because an earlier bind without a photo may have left it
            // on this reused view, which would color the loaded photo.
            binding.ivBrand.imageTintList = null
            PhotoImageLoader.loadPhoto(binding.ivBrand, it, null, null)
        } ?: kotlin.run {
            binding.ivBrand.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.warmGray3DayNight))
            binding.ivBrand.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.ic_brandtype_vouchers_default)
            )
        }

        binding.discountText.text = data.discount
    }

}
