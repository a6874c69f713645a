/*
 * A tappable cover placeholder block: the constructor inflates its layout into itself and attaches
 * a debounced click to the root that calls the listener's onCoverEdit. Data holds only a stat
 * target and never yields a label, so updateData has nothing to bind.
 */
package app.normebex

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.analytics5.setDebouncedClickListener
import app.binding.DravaVikCreateCoverBinding
import app.composer4.ContextStringProvider
import app.brarenix.ViewData
import dao.DaoDataHolder

class CoverBlockView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr),
    DaoDataHolder<CoverBlockView.Data, CoverBlockView.Listener> {

    data class Data(
        override val statTarget: String = "::NoStatTarget::",
    ) : ViewData, ContextStringProvider {
        /**
         * The label is always null, so this block never shows an error state.
         */
        override fun resolveLabel(context: Context): String? = null
    }

    interface Listener {
        fun onCoverEdit()
    }

    override var data: Data? = null
    override var listener: Listener? = null
    override var daoId: String = ""

    /**
     * Passing this view as parent with attach set to true puts the inflated layout directly inside
     * this LinearLayout.
     */
    private val binding = DravaVikCreateCoverBinding.inflate(
        LayoutInflater.from(context),
        this,
        true,
    )

    init {
        setupCoverClick()
    }

    override fun onViewRecycled() {}

    override fun updateData(id: String, data: Data) {
        // nothing to bind
    }

    private fun setupCoverClick() {
        // The listener is read at click time, so a tap made before a listener is set does nothing.
        binding.vRoot.setDebouncedClickListener(viewTag = { "article:cover:edit" }) {
            listener?.onCoverEdit()
        }
    }
}
