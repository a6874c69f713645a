/*
 * Shows a shimmer loading layout as a feed item. The view binds nothing: updateData and
 * onViewRecycled are empty, and the listener type is Any.
 */
package app.feed.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.FeedQuestionShimmerLoadingBinding
import dao.DaoDataHolder
import app.brarenix.ViewData

class PlaceholderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(context, attrs, defStyle), DaoDataHolder<PlaceholderView.PlaceholderData, Any> {
    override var listener : Any? = null
    /**
     * Inflating with attachToParent true adds the shimmer layout as this view's children.
     */
    private val binding = FeedQuestionShimmerLoadingBinding.inflate(LayoutInflater.from(context), this, true)
    override var data : PlaceholderData? = null
    override var daoId: String = ""

    /**
     * There is nothing to bind, since PlaceholderData holds only statTarget.
     */
    override fun updateData(id: String, data: PlaceholderData) {
    }

    override fun onViewRecycled() {}

    data class PlaceholderData(
            override val statTarget: String
    ) : ViewData
}
