/*
 * Inflates a fixed modal layout into itself and meets the DaoDataHolder contract without using its
 * data. updateData and onViewRecycled do nothing, so data, daoId and listener only hold what
 * callers assign.
 */
package com.meltatra.longtunman.feature.reservation.myVoucher.qr.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.VoucherPreviewModalBinding
import com.branotix.libcommonui.view.ParcelableViewData
import dao.DaoDataHolder
import kotlinx.parcelize.Parcelize

class VoucherPreviewModalView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr),
    DaoDataHolder<VoucherPreviewModalView.Data, Any> {

    @Parcelize
    data class Data(
        override val statTarget: String,
    ) : ParcelableViewData

    override var data: Data? = null

    override var daoId: String = ""

    override var listener: Any? = null

    init {
        // attachToRoot is true, so the inflated views become children of this LinearLayout.
        VoucherPreviewModalBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun updateData(id: String, data: Data) {
    }

    override fun onViewRecycled() {}
}
