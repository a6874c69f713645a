/*
 * Provides the list row that offers a retry: a centred text that calls the listener's onReload
 * when tapped. It keeps no per-item state, so binding and recycling do nothing.
 */
package com.meltatra.longtunman.common.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import app.adapter3.DaoListManager.ListLoaderState
import app.adapter3.InternalAdapterListener
import app.brarenix.ViewData
import com.meltatra.longtunman.R
import dao.DaoDataHolder

/**
 * A list's load-more row, shown when a load failed: clicking it asks the list's screen to load
 * again.
 */
class LoadMoreView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DaoDataHolder<ViewData, InternalAdapterListener> {

    /**
     * LoadingView also reads this type: a bound LoadMoreData whose state is LOAD_MORE makes it ask
     * for the next part.
     */
    data class LoadMoreData(
        val state: ListLoaderState,
        override val statTarget: String = "::NoStatTarget::"
    ) : ViewData

    override var daoId: String = ""
    override var data: ViewData? = null
    override var listener: InternalAdapterListener? = null

    init {
        addView(TextView(context).apply {
            setText(R.string.list__load_more)
            gravity = Gravity.CENTER
            // The minimum height is four times the default_spacing_12 dimension. For example, if
            // that dimension is 12px, the row is at least 48px tall.
            minHeight = resources.getDimensionPixelSize(R.dimen.default_spacing_12) * 4
        }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        // The whole row takes the tap, not just the text. With no listener set, the tap does
        // nothing.
        setOnClickListener { listener?.onReload() }
    }

    override fun updateData(id: String, data: ViewData) {}

    override fun onViewRecycled() {}
}
