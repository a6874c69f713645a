/*
 * A list item view that shows a voucher photo or, when there is none, a placeholder, switching the
 * visibility of the two. Photo data and recycling are forwarded to the photo view.
 */
package com.meltatra.longtunman.feature.reservation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.branotix.util.photo.PhotoInfo
import dao.DaoDataHolder
import app.binding.VoucherPhotoPreviewBinding
import app.brarenix.ViewData

class VoucherPhotoPreviewPhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DaoDataHolder<VoucherPhotoPreviewPhotoView.Data, Any> {

    private val binding =
        VoucherPhotoPreviewBinding.inflate(LayoutInflater.from(context), this, true)

    override var listener: Any? = null
    override var daoId: String = ""
    override var data: Data? = null

    data class Data(
        val photoInfo: PhotoInfo?,
        override val statTarget: String,
    ) : ViewData

    override fun onViewRecycled() {
        // Forwards recycling so the photo view can drop its own state when the item leaves the
        // list.
        binding.ivVoucherPhoto.onViewRecycled()
    }

    override fun updateData(id: String, data: Data) {
        // INVISIBLE rather than GONE keeps both views in the layout, so the item keeps its size
        // between photo and no-photo binds.
        binding.ivVoucherPhoto.visibility = if (data.photoInfo == null) View.INVISIBLE else View.VISIBLE
        binding.ivNoVoucher.visibility = if (data.photoInfo == null) View.VISIBLE else View.INVISIBLE

        // The photo info is handed over even when it is null, after the visibility has been set.
        binding.ivVoucherPhoto.setPhotoInfo(data.photoInfo)
    }

}
