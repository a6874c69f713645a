/*
 * Renders a voucher card preview by spreading one flat Data value across four child views: the
 * cover photo, the merchant photo with the discount, the business type and the status summary.
 * updateData and bindDataWithId both end in bindAll, which gives every child the same id and
 * statTarget. The status summary is set to the small size once, at construction.
 */
package com.meltatra.longtunman.common.feed.view.vouchers.suggest

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.VoucherCardPreviewBinding
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.feature.reservation.view.VoucherPhotoPreviewDetailView
import com.meltatra.longtunman.feature.reservation.view.VoucherPhotoPreviewPhotoView
import com.meltatra.longtunman.feature.reservation.view.VoucherPhotoPreviewStatusSummaryView
import com.meltatra.longtunman.feature.reservation.view.VoucherPhotoPreviewTypeView
import dao.DaoDataHolder
import app.schema.VoucherBusinessType
import app.schema.VoucherStatus
import app.brarenix.ViewData

class VoucherCardPreviewView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DaoDataHolder<VoucherCardPreviewView.Data, Any> {

    override var listener: Any? = null

    /**
     * Flat input for the whole card, with statTarget copied unchanged into each child's own Data.
     */
    data class Data(
            val voucherCover: PhotoInfo?,
            val voucherMerchantPhoto: PhotoInfo?,
            val voucherDiscount: String,
            val voucherType: VoucherBusinessType,
            val voucherStatusSummary: VoucherStatus,
            val soldOut: Boolean,
            val active: Boolean,
            override val statTarget: String
    ) : ViewData {
    }

    /**
     * Inflated and attached to this FrameLayout during construction, and declared before init so
     * the binding exists when init sets the summary size.
     */
    private val binding = VoucherCardPreviewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.statusSummaryView.setSize(VoucherPhotoPreviewStatusSummaryView.StatusSummarySize.SMALL)
    }

    override var daoId: String = ""

    /**
     * Rebinds all four children with the same id on every call, and passes the nullable photos
     * through as they are for the children to handle.
     */
    private fun bindAll(id: String, data: Data) {
        binding.photoView.bindData(id, VoucherPhotoPreviewPhotoView.Data(
                photoInfo = data.voucherCover,
                statTarget = data.statTarget
        ))
        binding.detailView.bindData(id, VoucherPhotoPreviewDetailView.Data(
                brandPhotoInfo = data.voucherMerchantPhoto,
                discount = data.voucherDiscount,
                statTarget = data.statTarget
        ))
        binding.typeView.bindData(id, VoucherPhotoPreviewTypeView.Data(
                type = data.voucherType,
                statTarget = data.statTarget
        ))
        binding.statusSummaryView.bindData(id, VoucherPhotoPreviewStatusSummaryView.Data(
                voucherStatusSummary = data.voucherStatusSummary,
                soldOut = data.soldOut,
                active = data.active,
                statTarget = data.statTarget
        ))
    }

    fun bindDataWithId(id: String, data: Data) {
        bindAll(id, data)
    }

    /**
     * Passes the recycle signal on to the child views called below.
     */
    override fun onViewRecycled() {
        binding.photoView.onViewRecycled()
        binding.detailView.onViewRecycled()
        binding.typeView.onViewRecycled()
        binding.typeView.onViewRecycled()
    }

    override var data: Data? = null

    /**
     * `key` is used as the child views' id.
     */
    override fun updateData(key: String, data: Data) {
        bindDataWithId(key, data)
    }
}
