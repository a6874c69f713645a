/*
 * A list card that inflates its layout into itself and passes a tap on its root view to the
 * listener's onActionClicked. The card has no per-item content to show, so updateData and
 * onViewRecycled leave the view untouched. With no listener set, a tap does nothing.
 */
package app.ui.card2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.analytics5.ClickTracker
import app.binding.TopicSummaryAddBinding
import app.brarenix.ViewData
import dao.DaoDataHolder

class ActionCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle),
    DaoDataHolder<ActionCardView.Data, ActionCardView.CardClickListener> {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this LinearLayout
     * itself.
     */
    private val binding = TopicSummaryAddBinding.inflate(LayoutInflater.from(context), this, true)

    override var data: Data? = null

    override var daoId: String = ""

    override var listener: CardClickListener? = null

    init {
        setupClickListener()
    }

    private fun setupClickListener() {
        // The click reports no stat target of its own.
        ClickTracker.clickDebounceDecorator(binding.vRoot, { null }) { _ ->
            listener?.onActionClicked()
        }
    }

    override fun updateData(id: String, data: Data) {}

    override fun onViewRecycled() {
    }

    data class Data(override val statTarget: String): ViewData

    interface CardClickListener {
        fun onActionClicked()
    }
}
