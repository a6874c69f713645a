/*
 * Turns a list of FeedItem rows into BookmarkShortcutView cells inside grouped container holders,
 * and hands each new cell the view tag and click listener stored on the adapter. setViewTag and
 * setupViewListener only record their values. The values reach cells in onCreateViewHolder, so
 * only holders created after those calls receive them.
 */
package com.meltatra.longtunman.common.feed.view.bookmarks

import android.view.ViewGroup
import app.adapter3.DaoItemAdapter
import app.executor2.AppExecutors
import app.feed.dao.FeedItem
import app.ui.grouped.GroupContainerViewHolder
import app.ui.grouped.GroupedContainerViewHolder
import app.listener.ViewListenerBinder

class BookmarkShortcutAdapter(appExecutors: AppExecutors) : DaoItemAdapter(appExecutors),
    ViewListenerBinder<BookmarksFeedListener> {

    private var viewTag: BookmarkShortcutView.ViewTag? = null
    private var listener: BookmarksFeedListener? = null

    enum class ViewType {
        BOOKMARK
    }

    override fun onBindViewHolder(holder: GroupedContainerViewHolder, position: Int) {
        holder.bind(getItem(position) as FeedItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupedContainerViewHolder {
        val context = parent.context
        // getItemViewType returns FeedItem.viewType, and this line uses it as an index into
        // ViewType.entries. BOOKMARK is the only entry, so every item must report 0 or this lookup
        // throws.
        return when (ViewType.entries[viewType]) {
            ViewType.BOOKMARK -> BookmarkShortcutView(context).apply {
                // A null adapter tag leaves the view's default ViewTag in place.
                this@BookmarkShortcutAdapter.viewTag?.let { this.viewTag = it }
            }.let { GroupContainerViewHolder(it) }.apply {
                // The as? cast skips any item view that does not implement ViewListenerBinder, and
                // a null listener is not passed on.
                this@BookmarkShortcutAdapter.listener?.let {
                    (itemView as? ViewListenerBinder<BookmarksFeedListener>)?.setupViewListener(it)
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return (getItem(position) as FeedItem).viewType
    }

    override fun setupViewListener(listener: BookmarksFeedListener) {
        this.listener = listener
    }

    fun setViewTag(viewTag: BookmarkShortcutView.ViewTag?) {
        this.viewTag = viewTag
    }
}
