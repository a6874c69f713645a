/*
 * Inflates view_credit_card_preview_modal into this LinearLayout once, at construction. updateData
 * and onViewRecycled have empty bodies, so the shown content comes from the layout alone. Data
 * holds only a statTarget and is made Parcelable by @Parcelize.
 */
package com.meltatra.longtunman.common.paymentMethod.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.branotix.libcommonui.view.ParcelableViewData
import com.meltatra.longtunman.R
import dao.DaoDataHolder
import kotlinx.parcelize.Parcelize

class CreditCardPreviewModalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DaoDataHolder<CreditCardPreviewModalView.Data, Any> {
  override var daoId: String = ""

  override var data: CreditCardPreviewModalView.Data? = null
  override var listener: Any? = null

  override fun updateData(id: String, data: Data) {

  }

  override fun onViewRecycled() {

  }

  init {
    inflate(context, R.layout.view_credit_card_preview_modal, this)
  }

  @Parcelize
  data class Data(override val statTarget: String) : ParcelableViewData
}
