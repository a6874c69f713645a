/*
 * Shows one title line whose text comes from a PlaceholderData subclass and is resolved with this
 * view's context on each updateData call. In init the view sets its own layout params to full
 * width and wrap-content height, then inflates its binding.
 */
package app.feed.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RelativeLayout
import app.binding.ViewFeedUserModeTitleBinding
import dao.DaoDataHolder
import app.brarenix.ViewData

class FeedPlaceholderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), DaoDataHolder<FeedPlaceholderView.PlaceholderData, Any> {

    /**
     * Subclasses supply the title text, given the view's context when data is bound.
     */
    abstract class PlaceholderData(): ViewData {
        abstract fun getTitle(context: Context): String
    }

    override var daoId: String = ""

    override var listener: Any? = null

    override var data: PlaceholderData? = null

    private val binding: ViewFeedUserModeTitleBinding

    init {
        this.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)

        binding = ViewFeedUserModeTitleBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun updateData(id: String, data: PlaceholderData) {
        binding.feedTitleText.text = data.getTitle(context)
    }

    override fun onViewRecycled() {
    }
}
