/*
 * Footer view for the diamond send list that only inflates a fixed layout. Its Data carries
 * nothing but statTarget, so every instance looks the same and no listener is ever called.
 */
package app.diamond.ui2

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.meltatra.longtunman.R
import dao.DaoDataHolder
import app.brarenix.ViewData

class DiamondSendListBottomView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr), DaoDataHolder<DiamondSendListBottomView.Data, Any> {

    data class Data(override val statTarget: String) : ViewData

    override var data: Data? = null

    override var daoId: String = ""

    override var listener: Any? = null

    init {
        // Inflates the layout and attaches it to this LinearLayout.
        View.inflate(context, R.layout.view_diamond_send_list_bottom, this)
    }

    override fun onViewRecycled() {
    }
}
