/*
 * Renders a compact voucher card from one flat Data value, split across three child views for the
 * cover photo, the business type and the status summary. updateData and bindDataWithId both lead
 * to bindAll, which passes each child the same id and statTarget. Unlike the full preview it has
 * no merchant photo or discount, and the status summary uses the very-mini size set once at
 * construction.
 */
package com.meltatra.longtunman.common.feed.view.vouchers.suggest

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.VoucherCardShortPreviewBinding
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.feature.reservation.view.VoucherPhotoPreviewPhotoView
import com.meltatra.longtunman.feature.reservation.view.VoucherPhotoPreviewStatusSummaryView
import com.meltatra.longtunman.feature.reservation.view.VoucherPhotoPreviewTypeView
import dao.DaoDataHolder
import app.schema.VoucherBusinessType
import app.schema.VoucherStatus
import app.brarenix.ViewData

class VoucherCardShortPreviewView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DaoDataHolder<VoucherCardShortPreviewView.Data, Any> {

    override var listener: Any? = null

    /**
     * Carries only the fields the three children need, and statTarget is copied into each child's
     * Data.
     */
    data class Data(
            val voucherCover: PhotoInfo?,
            val voucherType: VoucherBusinessType,
            val voucherStatusSummary: VoucherStatus,
            val soldOut: Boolean,
            val active: Boolean,
            override val statTarget: String
    ) : ViewData {
    }

    /**
     * Inflated and attached here at construction, before init reads statusSummary.
     */
    private val binding = VoucherCardShortPreviewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.statusSummary.setSize(VoucherPhotoPreviewStatusSummaryView.StatusSummarySize.VERY_MINI)
    }

    override var daoId: String = ""

    /**
     * Each call rebinds all three children, and the nullable cover goes to the photo child
     * unchanged.
     */
    private fun bindAll(id: String, data: Data) {
        binding.photoPreview.bindData(id, VoucherPhotoPreviewPhotoView.Data(
                photoInfo = data.voucherCover,
                statTarget = data.statTarget
        ))
        binding.typeView.bindData(id, VoucherPhotoPreviewTypeView.Data(
                type = data.voucherType,
                statTarget = data.statTarget
        ))
        binding.statusSummary.bindData(id, VoucherPhotoPreviewStatusSummaryView.Data(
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
        binding.photoPreview.onViewRecycled()
        binding.typeView.onViewRecycled()
        binding.typeView.onViewRecycled()
    }

    override var data: Data? = null

    /**
     * `key` becomes the id for all child views.
     */
    override fun updateData(key: String, data: Data) {
        bindDataWithId(key, data)
    }
}
