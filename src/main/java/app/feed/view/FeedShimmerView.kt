/*
 * Shows a loading placeholder inflated from one fixed layout. It carries the DaoDataHolder fields
 * but ignores any data it is handed, so one instance can fill any feed slot while content loads.
 */
package app.feed.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.brarenix.ViewData
import com.meltatra.longtunman.R
import dao.DaoDataHolder

class FeedShimmerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr),
    DaoDataHolder<FeedShimmerView.Data, Any> {

    override var daoId: String = ""
    override var listener: Any? = null
    override var data: Data? = null

    init {
        View.inflate(context, R.layout.view_feed_shimmer_loading, this)
    }

    override fun onViewRecycled() {
    }

    /**
     * Nothing is stored here, so data stays null unless a caller assigns it directly.
     */
    override fun updateData(id: String, data: Data) {
        // Shimmer view doesn't need to bind to data
    }

    data class Data(
        override val statTarget: String,
    ) : ViewData
}
