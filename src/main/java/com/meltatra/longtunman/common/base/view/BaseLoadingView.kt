/*
 * A loading row that only inflates its layout and ignores the data and listener it is given.
 */
package com.meltatra.longtunman.common.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.BaseLoadingBinding
import app.brarenix.ViewData
import dao.DaoDataHolder

class BaseLoadingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DaoDataHolder<BaseLoadingView.LoadingData, Any> {
    private val binding: BaseLoadingBinding
    /**
     * Typed as Any because the row has no callbacks, and nothing in this class reads it.
     */
    override var listener: Any? = null
    override var daoId: String = ""
    override var data: LoadingData? = null

    init {
        binding = BaseLoadingBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Nothing is bound, so the view looks the same for every LoadingData, which carries only
     * statTarget.
     */
    override fun updateData(id: String, data: LoadingData) {

    }

    override fun onViewRecycled() {}

    data class LoadingData(override val statTarget: String = "::NoStatTarget::") : ViewData
}
