/*
 * A separator block that inflates a fixed layout and has no content to bind. A tap or a long press
 * both call onSeparatorAction with the current data's tag. Neither does anything while data is
 * null.
 */
package app.normebex

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.analytics5.setDebouncedClickListener
import app.composer4.ContextStringProvider
import app.brarenix.ViewData
import com.meltatra.longtunman.R
import dao.DaoDataHolder

class SeparatorBlockView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr),
    DaoDataHolder<SeparatorBlockView.Data, SeparatorBlockView.Listener> {

    data class Data(
        val tag: String,
        override val statTarget: String = "::NoStatTarget::",
    ) : ViewData, ContextStringProvider {
        /**
         * The label is always null, so a separator is never in an error state.
         */
        override fun resolveLabel(context: Context): String? = null
    }

    interface Listener {
        fun onSeparatorAction(tag: String)
    }

    override var daoId: String = ""
    override var data: Data? = null
    override var listener: Listener? = null

    init {
        View.inflate(context, R.layout.view_article_block_separator, this)
        setupClickListeners()
    }

    override fun onViewRecycled() {}

    override fun updateData(id: String, data: Data) {
        // nothing to bind
    }

    private fun setupClickListeners() {
        // debounced click
        this.setDebouncedClickListener(viewTag = { null }) {
            data?.let { data ->
                listener?.onSeparatorAction(tag = data.tag)
            }
        }

        // long click
        this.setOnLongClickListener {
            data?.let { data ->
                listener?.onSeparatorAction(tag = data.tag)
            }
            // Returning true consumes the long press, so no click is also delivered for the same
            // touch.
            true
        }
    }
}
