package com.meltatra.longtunman.common.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar
import app.adapter3.DaoListManager.ListLoaderState
import app.adapter3.InternalAdapterListener
import app.brarenix.ViewData
import dao.DaoDataHolder

/**
 * A list's loading row: a spinner. Bound as the "has more" row at the end of a list, it asks the
 * list's screen for the next part.
 */
class LoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DaoDataHolder<ViewData, InternalAdapterListener> {

    data class LoadingData(override val statTarget: String = "::NoStatTarget::") : ViewData

    override var daoId: String = ""
    override var data: ViewData? = null
    override var listener: InternalAdapterListener? = null

    init {
        addView(ProgressBar(context), LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    override fun updateData(id: String, data: ViewData) {
        if ((data as? LoadMoreView.LoadMoreData)?.state == ListLoaderState.LOAD_MORE) {
            listener?.onReload()
        }
    }

    override fun onViewRecycled() {}
}
