/*
 * Inflates a separator layout and does nothing more. Its Data only supplies a stat target, which
 * defaults to "::NoStatTarget::" when none is given. updateData and onViewRecycled do nothing.
 */
package app.feed.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.FeedSeparatorBinding
import app.brarenix.ViewData
import dao.DaoDataHolder

/**
 * A view that only carries a stat target.
 */
class FeedStatTargetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DaoDataHolder<FeedStatTargetView.Data, Any> {

    data class Data(
        override val statTarget: String = "::NoStatTarget::",
    ) : ViewData


    private val binding: FeedSeparatorBinding

    override var daoId: String = ""

    override var data: Data? = null

    /**
     * The listener is typed Any, and nothing in this view calls it.
     */
    override var listener: Any? = null

    init {
        val layoutInflater = LayoutInflater.from(context)
        binding = FeedSeparatorBinding.inflate(layoutInflater, this, true)
    }

    override fun updateData(id: String, data: Data) {
        //No-op
    }

    override fun onViewRecycled() {

    }
}
