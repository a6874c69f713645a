/*
 * Custom LinearLayout that inflates its modal layout into itself on construction and exposes the
 * id, data and listener fields DaoDataHolder requires, typed with its own parcelable Data.
 */
package com.meltatra.longtunman.feature.energy.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.UltimateEnergyPreviewModalBinding
import com.branotix.libcommonui.view.ParcelableViewData
import dao.DaoDataHolder
import kotlinx.parcelize.Parcelize

class UltimateEnergyPreviewModalView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DaoDataHolder<UltimateEnergyPreviewModalView.Data, Any> {

    @Parcelize
    data class Data(
            override val statTarget: String
    ) : ParcelableViewData {

    }

    override var daoId: String =  ""

    override var data: Data? = null

    override var listener: Any? = null

    override fun updateData(id: String, data: Data) {

    }

    override fun onViewRecycled() {
    }

    init {
        // Passing this as parent with attachToParent true adds the inflated views as children of
        // this layout; the returned binding is not stored.
        UltimateEnergyPreviewModalBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
