/*
 * Adapts list items into draggable RecyclerView rows of three kinds: article, empty state and
 * loading. Each item's viewType picks the kind, and onCreateViewHolder wraps the matching view in
 * a GroupContainerViewHolder and wires the optional listener. Binding goes through bindItem, so
 * the base DraggableAdapter binding runs before the item itself is bound.
 */
package app.article.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.bookmark.ui.BookmarkArticleView.ArticleViewListener
import app.bookmark.ui.BookmarkArticleView
import app.drag.DragTouchCallback
import app.drag.DraggableAdapter
import app.listener.ViewListenerBinder
import app.ui.grouped.GroupContainerViewHolder
import app.ui.grouped.GroupedContainerViewHolder
import com.meltatra.longtunman.common.base.view.BaseLoadingView
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView

class ArticleAdapter(
    adapterHelper: DraggableAdapter.ItemSource,
    touchHandler: DragTouchCallback.ItemMoveHandler,
    private val viewListener: ArticleViewListener?
) : DraggableAdapter(adapterHelper, touchHandler) {

    /**
     * Ordinal order is the contract: viewType values 0, 1 and 2 map to these constants in order,
     * so reordering them changes which view gets built.
     */
    enum class ArticleViewType {
        ARTICLE_ITEM,
        EMPTY,
        LOADING
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType
    }

    fun bindItem(holder: GroupedContainerViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GroupedContainerViewHolder {
        val context = parent.context
        // A viewType outside 0..2 throws IndexOutOfBoundsException.
        val holder = when (ArticleViewType.entries[viewType]) {
            ArticleViewType.ARTICLE_ITEM -> {
                val view = BookmarkArticleView(context)
                GroupContainerViewHolder(view)
            }
            ArticleViewType.LOADING -> {
                val view = BaseLoadingView(context)
                GroupContainerViewHolder(view)
            }
            ArticleViewType.EMPTY -> {
                val view = EmptyUITemplateView(context)
                GroupContainerViewHolder(view)
            }
        }

        // A null listener, or a view that does not implement ViewListenerBinder, skips this
        // wiring.
        viewListener?.let { (holder.itemView as? ViewListenerBinder<Any>)?.setupViewListener(it) }

        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as GroupedContainerViewHolder, position)
    }
}
