/*
 * Turns composer list items into views. Each item's viewType is read as an index into ItemType,
 * and onCreateViewHolder builds the matching view inside a GroupContainerViewHolder. If that view
 * is a ViewListenerBinder, it gets the shared ViewListener. A pending focus request stored by
 * setFocusState is applied while binding. The view whose item id matches gets focus at the stored
 * cursor index, and the request is then cleared. Other focusable views bound while a request is
 * pending are told to drop focus.
 */
package app.composer.adapter

import android.content.Context
import android.view.ViewGroup
import app.adapter3.DaoItemAdapter
import app.article.composer.CursorViewState
import app.normebex.TitleInputView
import app.composer5.FocusListener
import app.cover.PhotoCoverView
import app.cover.TextInputView
import app.executor2.AppExecutors
import app.listener.ViewListenerBinder
import app.topic.editor.ViewListener
import app.topic.menu2.TopicMenuView
import app.ui.grouped.GroupContainerViewHolder
import app.ui.grouped.GroupedContainerViewHolder
import com.meltatra.longtunman.feature.composer.flow.view.ComposerAccountView

class ComposerItemAdapter(
        private val appExecutors: AppExecutors,
        private val viewListener: ViewListener
) : DaoItemAdapter(appExecutors) {

    /**
     * View type integers are these ordinals, so reordering the entries changes which view each
     * item gets.
     */
    enum class ItemType { AUTHOR, TOPIC, CONTENT, TITLE, VIDEO_PREVIEW }
    /**
     * Pending focus request. Null means none, and it stays set until the item with the matching id
     * is bound.
     */
    private var focusState: CursorViewState? = null

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return item.viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupedContainerViewHolder {

        val context: Context = parent.context
        // A viewType outside 0 until ItemType.entries.size throws IndexOutOfBoundsException. For
        // example, viewType 2 yields CONTENT.
        val holder: GroupedContainerViewHolder = when (ItemType.entries[viewType]) {
            ItemType.AUTHOR -> GroupContainerViewHolder(ComposerAccountView(context))
            ItemType.CONTENT -> GroupContainerViewHolder(TextInputView(context))
            ItemType.TOPIC -> {
                val topicView = TopicMenuView(context)
                topicView.setAppExecutor(appExecutors)
                GroupContainerViewHolder(topicView)
            }
            ItemType.VIDEO_PREVIEW -> {//cover 視圖
                val coverView = PhotoCoverView(context)
                coverView.viewTag = PhotoCoverView.ViewTag("video:cover:edit")
                GroupContainerViewHolder(coverView)
            }
            ItemType.TITLE -> {
                GroupContainerViewHolder(TitleInputView(context))
            }
        }
        (holder.itemView as? ViewListenerBinder<ViewListener>)?.setupViewListener(viewListener)
        return holder
    }

    fun setFocusState(focusState: CursorViewState?) {
        this.focusState = focusState
    }

    override fun onBindViewHolder(viewHolder: GroupedContainerViewHolder, position: Int) {
        bindItem(viewHolder, position)
    }

    fun bindItem(viewHolder: GroupedContainerViewHolder, position: Int) {
        val item = getItem(position)
        if (item != null) {
            viewHolder.bind(item)

            val itemView = viewHolder.itemView as? FocusListener
            val state = focusState
            if (itemView != null && state != null) {
                // Focus is one-shot. After the matching item takes it, focusState is cleared so
                // later rebinds of that row do not refocus it.
                if (item.id == state.id) {
                    itemView.setFocus(true, state.cursorIndex)
                    focusState = null
                } else {
                    // This runs only while a request is pending. With focusState null, bound views
                    // keep their current focus.
                    itemView.setFocus(false, 0)
                }
            }
        }
    }
}
