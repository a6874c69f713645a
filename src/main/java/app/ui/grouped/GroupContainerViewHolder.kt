/*
 * Holds a ViewGroup that is itself the bound view. Its layout params are rewritten from its first
 * child before the base holder receives it. bind pushes a FeedItem's view data into it, and
 * selection maps straight onto the view's selected state.
 */
package app.ui.grouped

import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.core.view.children
import app.feed.dao.FeedItem
import app.brarenix.DataBindable
import app.brarenix.DataView
import app.brarenix.bindAndNotify

class GroupContainerViewHolder(
    private val container: ViewGroup
) : GroupedContainerViewHolder(applyChildLayoutParams(container)) {

    override fun getRecyclerView() = container

    override fun setSelected(value: Boolean) {
        container.isSelected = value
    }

    override fun bind(data: FeedItem) {
        val dataView = recyclerView as? DataView
        // DataView is preferred so bindAndNotify is used; otherwise the container must implement
        // DataBindable or the cast throws.
        if (dataView != null) {
            dataView.bindAndNotify(data.id, data.viewData)
        } else {
            (recyclerView as DataBindable).bindData(data.id, data.viewData)
        }
    }

    companion object {
        // Sizes the container after its first child, if it has one.
        private fun applyChildLayoutParams(view: ViewGroup): ViewGroup {
            val firstChild: View? = view.children.firstOrNull()

            // Any existing params, margins included, are replaced. A first child sized
            // (MATCH_PARENT, 120) gives the container (MATCH_PARENT, 120). An empty container gets
            // full width and wraps its content.
            if (firstChild != null) {
                view.layoutParams = ViewGroup.LayoutParams(firstChild.layoutParams.width, firstChild.layoutParams.height)
            } else {
                view.layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            }
            return view
        }
    }
}
