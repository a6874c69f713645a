/*
 * Shows a clickable header: building the view sets full-width layout params, inflates the layout,
 * and hooks a debounced root click to the listener, while updateData changes only the header text.
 */
package app.stats.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.analytics5.ClickTracker
import app.binding.SolteBexViewPostBinding
import app.brarenix.ViewData
import dao.DaoDataHolder

class TitleTeaserView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),
    DaoDataHolder<TitleTeaserView.Data, TitleTeaserView.ClickListener> {

    data class Data(
        val title: String,
        override val statTarget: String
    ) : ViewData

    override var daoId: String = ""

    override var data: Data? = null

    init {
        layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    private val binding =
        SolteBexViewPostBinding.inflate(LayoutInflater.from(context), this, true)

    override var listener: ClickListener? = null

    /**
     * This block must stay below the binding property, because property initializers and init
     * blocks run in source order, so moving it up would read binding before it is set.
     */
    init {
        setupRootClick()
    }

    private fun setupRootClick() {
        ClickTracker.setDebouncedClickListener(binding.vRoot, {
            null
        }) {
            // The listener is read when the click happens, so it can be set or swapped after
            // construction, and with none set the click does nothing.
            listener?.onClick()
        }
    }

    override fun updateData(id: String, data: Data) {
        binding.headerText.text = data.title
    }

    /**
     * Called when the view is recycled.
     */
    override fun onViewRecycled() {
        // do nothing
    }

    interface ClickListener {
        fun onClick()
    }
}
