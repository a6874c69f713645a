/*
 * A spacer row for lists fed through DaoDataHolder: its Data carries only a height and a stat
 * target, and updateData resizes the view to that height.
 */
package com.meltatra.longtunman.common.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.meltatra.longtunman.R
import dao.DaoDataHolder
import app.brarenix.ViewData

class SeparatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DaoDataHolder<SeparatorView.Data, Any> {
    
    data class Data(
        val height: Int,
        override val statTarget: String
    ) : ViewData

    override var listener: Any? = null
    override var data: Data? = null
    override var daoId: String = ""

    init {
        LayoutInflater.from(context).inflate(R.layout.view_feed_separator, this, false)
    }

    override fun updateData(id: String, data: Data) {
        // -1 is MATCH_PARENT, so the separator spans the full width; data.height is in pixels, so
        // 2 gives a strip 2 pixels tall.
        layoutParams = LayoutParams(-1, data.height)
        invalidate()
    }

    override fun onViewRecycled() {
    }
}
