/*
 * Fixed header row for the diamond purchase list: it carries the list-holder fields but shows
 * nothing from its Data.
 */
package app.ui.stats

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import app.brarenix.ViewData
import com.meltatra.longtunman.R
import dao.DaoDataHolder

class DiamondHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DaoDataHolder<DiamondHeaderView.Data, Any> {

    data class Data(
        override val statTarget: String
    ) : ViewData

    override var listener: Any? = null
    override var daoId = ""
    override var data: Data? = null

    init {
        // Attaches the layout's children directly to this view, so the header appears as soon as
        // the view is built.
        inflate(context, R.layout.view_diamond_purchasing_list_header, this)
    }

    override fun onViewRecycled() {}
}
