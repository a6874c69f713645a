/*
 * Acts as a fixed view that inflates view_article_series_empty into itself once at construction.
 * It implements the holder interface with binding and recycling that do nothing.
 */
package com.meltatra.longtunman.common.article.view.cache

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.annotation.AttrRes
import com.meltatra.longtunman.R
import dao.DaoDataHolder
import app.brarenix.ViewData

class EmptySeriesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DaoDataHolder<EmptySeriesView.Data, Any> {

    override var listener: Any? = null

    override var data: Data? = null

    override var daoId: String = ""

    /**
     * As with the header, the data holds only the statTarget that ViewData requires.
     */
    data class Data(override val statTarget: String) : ViewData

    init {
        // Passing this as the root attaches the inflated layout as children of this LinearLayout.
        inflate(context, R.layout.view_article_series_empty, this)
    }

    override fun updateData(id: String, data: Data) {
        // The layout is static; there is nothing to bind.
    }

    override fun onViewRecycled() {}
}
