/*
 * Inflates a fixed header layout into this list row and fills the DaoDataHolder slots for
 * listener, id and data; its Data carries only a stat target, which defaults to a no-target
 * marker, and neither updating nor recycling changes anything on screen.
 */
package app.engagement.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.brarenix.ViewData
import app.binding.IxviVoHeaderBinding
import dao.DaoDataHolder

class EmptyEngagementView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), DaoDataHolder<EmptyEngagementView.Data, Any> {
    override var listener: Any? = null
    override var daoId: String = ""

    private val binding: IxviVoHeaderBinding =
        IxviVoHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    override var data: Data? = null

    override fun onViewRecycled() {

    }

    override fun updateData(id: String, data: Data) {
    }


    data class Data(
        override val statTarget: String = "::NoStatTarget::"
    ) : ViewData
}
