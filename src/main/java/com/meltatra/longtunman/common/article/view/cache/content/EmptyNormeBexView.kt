package com.meltatra.longtunman.common.article.view.cache.content

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.brarenix.ViewData
import com.meltatra.longtunman.R
import dao.DaoDataHolder

/**
 * Placeholder view for an empty article block
 */
class EmptyNormeBexView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), DaoDataHolder<EmptyNormeBexView.Data, Any> {

    private var blockData: Data? = null
    override var daoId: String = ""

    /**
     * The layout is inflated with this view as its parent, so its content becomes this view's
     * children.
     */
    init {
        // inflate the view
        View.inflate(context, R.layout.view_article_block_empty, this)
    }

    // represents the data that this view requires to display
    data class Data(
        override val statTarget: String
    ) : ViewData {}

    // represents the various actions or events that can originate from this view
    override var listener: Any? = null

    // use this method whenever you need to update / bind data to the views in this view
    fun renderStats(id: String, data: Data) {
    }

    // ------------------------- VIEWWATCHERS -----------------------------------------
    override var data: Data?
        get() = blockData
        set(data) {
            // This only stores the value and never changes what is displayed.
            blockData = data
        }

    /**
     * renderStats does nothing, so the view shows only the static layout, whatever data it
     * receives.
     */
    override fun updateData(id: String, viewData: Data) {
        renderStats(id, viewData)
    }

    /**
     * When a viewHolder is recycled this gives the chance to clear / reset views
     */
    override fun onViewRecycled() {
    }
}
