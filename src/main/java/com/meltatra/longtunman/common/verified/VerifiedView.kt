/*
 * A LinearLayout that inflates its layout into itself at construction and implements DaoDataHolder
 * with VerifiedData as the data type, so it can be used wherever that holder contract is expected.
 */
package com.meltatra.longtunman.common.verified

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.VerifiedBinding
import app.brarenix.ViewData
import dao.DaoDataHolder

class VerifiedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr), DaoDataHolder<VerifiedView.VerifiedData, Any> {

    abstract class VerifiedData : ViewData

    override var listener: Any? = null
    override var daoId: String = ""
    /**
     * With attachToRoot true the inflated views become children of this layout right away, so no
     * addView call follows.
     */
    private val binding = VerifiedBinding.inflate(LayoutInflater.from(context), this, true)

    override var data: VerifiedData?
        get() = null
        set(value) {}

    override fun updateData(id: String, data: VerifiedData) {}

    override fun onViewRecycled() {}
}
