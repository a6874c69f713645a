/*
 * Inflates the view_feed_remnant layout once in init and then ignores any bound data, because
 * updateData and onViewRecycled have empty bodies.
 */
package app.feed.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.meltatra.longtunman.R
import dao.DaoDataHolder
import app.brarenix.ViewData

class FeedRemnantView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DaoDataHolder<FeedRemnantView.Data, Any> {

    /**
     * Its only field is the statTarget that ViewData requires, so two Data values with the same
     * stat target are equal.
     */
    data class Data(override val statTarget: String): ViewData

    override var daoId: String = ""

    override var data: Data? = null

    override var listener: Any? = null

    init {
        inflate(context, R.layout.view_feed_remnant, this)
    }

    override fun updateData(id: String, data: Data) {

    }

    override fun onViewRecycled() {
    }
}
