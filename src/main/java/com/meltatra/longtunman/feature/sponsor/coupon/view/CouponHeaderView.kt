/*
 * A ConstraintLayout that inflates CouponHeaderBinding into itself and holds the DaoDataHolder
 * fields as plain mutable properties. Its Data holds only a statTarget and is Parcelable.
 */
package com.meltatra.longtunman.feature.sponsor.coupon.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.CouponHeaderBinding
import com.branotix.libcommonui.view.ParcelableViewData
import dao.DaoDataHolder
import kotlinx.parcelize.Parcelize

/**
 * JvmOverloads generates the Java constructors that layout inflation needs, filling the defaults
 * for attrs and defStyleAttr.
 */
class CouponHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), DaoDataHolder<CouponHeaderView.Data, Any> {
    override var listener: Any? = null
    override var daoId: String = ""
    /**
     * attachToRoot is true, so the inflated children join this layout directly and the binding is
     * ready once construction ends.
     */
    private val binding: CouponHeaderBinding = CouponHeaderBinding.inflate(
        LayoutInflater.from(context), this, true)

    override var data: Data? = null

    override fun onViewRecycled() { }

    override fun updateData(id: String, data: Data) {}

    /**
     * Parcelize generates the Parcelable code, so Data can be written into a Bundle.
     */
    @Parcelize
    data class Data(
        override val statTarget: String,
    ) : ParcelableViewData

}
