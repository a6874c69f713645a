/*
 * Each view type is mapped to a fresh row view in onCreateViewHolder. onBindViewHolder binds the
 * item and then checks focusRequest, the adapter's only mutable state, which setFocusRequest
 * writes and the bind path clears. A request waits through any number of binds until the row with
 * its id, whose view is a FocusListener, is bound; it then gets the focus once and the request is
 * dropped.
 */
package composeradapter

import android.content.Context
import android.view.ViewGroup
import app.adapter3.DaoItemAdapter
import app.article.composer.CursorViewState
import app.composer.account.ComposerAccountContract
import app.composer5.FocusListener
import app.cover.PhotoCoverView
import app.executor2.AppExecutors
import app.listener.ViewListenerBinder
import app.normebex.TitleInputView
import app.topic.menu2.TopicMenuView
import app.ui.grouped.GroupContainerViewHolder
import app.ui.grouped.GroupedContainerViewHolder
import com.meltatra.longtunman.feature.composer.flow.view.ComposerAccountView
import composer3.ComposerAdapter.ComposerItemType
import composerview.ContentView
import composerview.PodcastCoverView

/**
 * The podcast composer's rows (author, podcast preview, topics, title, content), each view type a
 * ComposerItemType ordinal; every row's view gets the fragment's delegate as its listener.
 */
class PodcastComposerAdapter(
    private val appExecutors: AppExecutors,
    private val delegate: ComposerAccountContract
) : DaoItemAdapter(appExecutors) {

    /**
     * Null means no row is waiting for the focus; a second setFocusRequest before the matching row
     * binds replaces the first.
     */
    private var focusRequest: CursorViewState? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupedContainerViewHolder {
        val context: Context = parent.context
        val holder = GroupContainerViewHolder(
            when (ComposerItemType.entries[viewType]) {
                ComposerItemType.AUTHOR -> ComposerAccountView(context)
                ComposerItemType.PODCAST_PREVIEW ->
                    PodcastCoverView(context).apply { setViewTag(PodcastCoverView.ViewTag("podcast:cover:edit")) }
                ComposerItemType.VIDEO_PREVIEW ->
                    PhotoCoverView(context).apply { viewTag = PhotoCoverView.ViewTag("video:cover:edit") }
                ComposerItemType.TOPIC -> TopicMenuView(context).apply { setAppExecutor(appExecutors) }
                ComposerItemType.TITLE -> TitleInputView(context)
                ComposerItemType.CONTENT -> ContentView(context)
            }
        )
        (holder.itemView as? ViewListenerBinder<Any>)?.setupViewListener(delegate)
        return holder
    }

    /** The row with this id takes the focus, at its cursor index, the next time it is bound. */
    fun setFocusRequest(focusRequest: CursorViewState?) {
        this.focusRequest = focusRequest
    }

    override fun onBindViewHolder(holder: GroupedContainerViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
        // Other rows do not clear the focus here, unlike the post composer's list.
        val request = focusRequest
        val itemView = holder.itemView as? FocusListener
        // A row whose view is not a FocusListener never uses the request, even when its id
        // matches, so the request stays pending. For example, a request for id "title" at cursor 4
        // puts the cursor at 4 when that row binds.
        if (itemView != null && request != null && item.id == request.id) {
            itemView.setFocus(true, request.cursorIndex)
            // Cleared so that a later rebind of the same row does not take the focus again.
            focusRequest = null
        }
    }
}
