/*
 * A LinearLayout that inflates a see-more button layout into itself and, during construction,
 * wires a debounced click that reports the current Data's beforeId to the Listener. The click
 * reads data and listener only at tap time, so both can be assigned after construction; updateData
 * and onViewRecycled are empty.
 */
package app.engagement.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.analytics5.setDebouncedClickListener
import app.binding.IxviVoSeeMoreBinding
import app.brarenix.ViewData
import dao.DaoDataHolder

class SeeMoreView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), DaoDataHolder<SeeMoreView.Data, SeeMoreView.Listener> {

    data class Data(
            val beforeId: String,
            override val statTarget: String = "::NoStatTarget::"
    ) : ViewData

    override var data: Data? = null

    interface Listener {
        fun onSelected(id: String)
    }

    override var listener: Listener? = null

    override var daoId: String = ""

    private val binding: IxviVoSeeMoreBinding =
            IxviVoSeeMoreBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Property initializers and init blocks run in declaration order, so binding is already
     * inflated here; moving this block above binding would access it before it is set.
     */
    init {
        setupSeeMoreClick()
    }

    private fun setupSeeMoreClick() {
        binding.btnSeeMore.setDebouncedClickListener({ null }) { view ->
            data?.beforeId?.let {
                listener?.onSelected(it)
            }
        }
    }

    override fun updateData(id: String, data: Data) {
    }

    override fun onViewRecycled() {
    }

}
