/*
 * A LinearLayout that inflates its bottom layout straight into itself when built and implements
 * DaoDataHolder with BottomViewData as the data type, so it can be used wherever that holder
 * contract is expected.
 */
package com.meltatra.longtunman.common.verified

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.VerifiedBottomBinding
import app.brarenix.ViewData
import dao.DaoDataHolder

class VerifiedBottomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr), DaoDataHolder<VerifiedBottomView.BottomViewData, Any> {
    abstract class BottomViewData : ViewData

    override var listener: Any? = null
    override var daoId: String = ""
    /**
     * Passing this with attachToRoot true makes the inflated views direct children of this layout
     * at construction, so no addView call is needed.
     */
    private val binding = VerifiedBottomBinding.inflate(LayoutInflater.from(context), this, true)

    override var data: BottomViewData?
        get() = null
        set(value) {}

    override fun updateData(id: String, data: BottomViewData) {}

    override fun onViewRecycled() {}
}
