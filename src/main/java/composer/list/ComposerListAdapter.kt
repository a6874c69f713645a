/*
 * Builds the composer screen's rows, creating one kind of view per item kind (account, cover,
 * topic, title, content) and binding list items into them. setFocusRequest stores a pending focus
 * request that later binds consume. When the row with the matching id is bound, it gets focus at
 * the requested cursor index and the request is cleared. Focusable rows bound while the request is
 * still pending are unfocused. Every created view that is a ViewListenerBinder receives the shared
 * ComposerAccountContract listener once, at creation.
 */
package composer.list

import android.view.ViewGroup
import app.adapter3.DaoItemAdapter
import app.executor2.AppExecutors
import app.article.composer.CursorViewState
import app.normebex.TitleInputView
import app.composer.account.ComposerAccountContract
import app.composer.edit.ContentEditView
import app.composer.edit.CoverEditView
import app.composer5.FocusListener
import app.listener.ViewListenerBinder
import app.topic.menu2.TopicMenuView
import app.ui.grouped.GroupContainerViewHolder
import app.ui.grouped.GroupedContainerViewHolder
import com.meltatra.longtunman.feature.composer.flow.view.ComposerAccountView

class ComposerListAdapter(
    private val appExecutors: AppExecutors,
    private val viewListener: ComposerAccountContract
) : DaoItemAdapter(appExecutors) {

    /**
     * Stays set until a row with the same id is bound, so a request for a row not yet on screen
     * survives other binds.
     */
    private var focusRequest: CursorViewState? = null

    override fun onBindViewHolder(holder: GroupContainerViewHolder, position: Int) {
        getItem(position)?.let { item ->
            holder.bind(item)
            val focusListener = (holder.itemView as? FocusListener)
            focusListener?.let {
                // With no pending request, binding leaves the row's focus state untouched.
                focusRequest?.let { request ->
                    if (item.id == request.id) {
                        // Example: a request with id "c1" and cursorIndex 5 focuses item "c1" with
                        // the cursor at 5, then clears the request so later binds do not refocus
                        // it.
                        focusListener.setFocus(true, request.cursorIndex)
                        focusRequest = null
                    } else {
                        focusListener.setFocus(false, 0)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupContainerViewHolder {
        val context = parent.context
        // viewType is an enum ordinal produced by getItemViewType; a value outside the enum throws
        // ArrayIndexOutOfBoundsException.
        val holder: GroupContainerViewHolder = when (ViewType.values()[viewType]) {
            ViewType.AUTHOR -> GroupedContainerViewHolder(ComposerAccountView(context))
            ViewType.PODCAST_PREVIEW -> GroupedContainerViewHolder(CoverEditView(context).apply {
                setViewTag(CoverEditView.ViewTag("podcast:cover:edit"))
            })
            ViewType.TOPIC -> GroupedContainerViewHolder(TopicMenuView(context).apply {
                setAppExecutor(appExecutors)
            })
            ViewType.TITLE -> GroupedContainerViewHolder(TitleInputView(context))
            ViewType.CONTENT -> GroupedContainerViewHolder(ContentEditView(context))
        }
        (holder.itemView as? ViewListenerBinder)?.setupViewListener(viewListener)
        return holder
    }

    /**
     * Takes effect on the next bind of a matching row; passing null cancels a pending request.
     */
    fun setFocusRequest(request: CursorViewState?) {
        focusRequest = request
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).getViewType()
    }

    /**
     * Ordinals serve as the view type ints, so reordering entries changes which view is built for
     * each item.
     */
    enum class ViewType {
        AUTHOR,
        PODCAST_PREVIEW,
        TOPIC,
        TITLE,
        CONTENT,
    }
}
