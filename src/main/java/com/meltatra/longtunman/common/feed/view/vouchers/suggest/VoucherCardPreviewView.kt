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

/**
 * Full voucher card built from four child views. They all share one id and one `statTarget`.
 */
class VoucherCardPreviewView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DaoDataHolder {

    override var listener: Any? = null

    /**
     * Carries the fields for all four child views. `statTarget` is forwarded unchanged to each
     * one.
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

    private val binding = VoucherCardPreviewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // The status summary size is fixed once here, before any data is bound.
        binding.statusSummaryView.setSize(VoucherPhotoPreviewStatusSummaryView.StatusSummarySize.SMALL)
    }

    override var daoId: String = ""

    private fun bindAll(id: String, data: Data) {
        binding.photoView.bindData(id, VoucherPhotoPreviewPhotoView.Data(
                voucherCover = data.voucherCover,
                statTarget = data.statTarget
        ))
        binding.detailView.bindData(id, VoucherPhotoPreviewDetailView.Data(
                voucherMerchantPhoto = data.voucherMerchantPhoto,
                voucherDiscount = data.voucherDiscount,
                statTarget = data.statTarget
        ))
        binding.typeView.bindData(id, VoucherPhotoPreviewTypeView.TypePreviewData(
                type = data.voucherType,
                statTarget = data.statTarget
        ))
        binding.statusSummaryView.bindData(id, VoucherPhotoPreviewStatusSummaryView.StatusSummaryData(
                status = data.voucherStatusSummary,
                soldOut = data.soldOut,
                active = data.active,
                statTarget = data.statTarget
        ))
    }

    /**
     * Rebinds every child view, and they all get the same `id`.
     */
    fun bindDataWithId(id: String, data: Data) {
        bindAll(id, data)
    }

    override fun onViewRecycled() {
        binding.photoView.onViewRecycled()
        binding.detailView.onViewRecycled()
        binding.typeView.onViewRecycled()
        binding.typeView.onViewRecycled()
    }

    private var data: Data? = null
    /**
     * A null value passes the cast. Any other `ViewData` type throws `ClassCastException`.
     */
    override fun setData(value: ViewData?) {
        setData(value as Data?)
    }

    /**
     * Only stores the value. Nothing is bound or redrawn, so the child views keep showing whatever
     * was bound last.
     */
    fun setData(value: Data?) {
        data = value
    }

    override fun getData(): Data? {
        return data
    }

    /**
     * `key` is used as the child views' id. `data` must be a `Data`, or the cast throws.
     */
    override fun updateData(key: String, data: ViewData) {
        bindDataWithId(key, data as Data)
    }
}
