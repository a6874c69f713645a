/*
 * Builds and binds the rows of a composer list on top of DaoListManager. createItemViewHolder uses
 * its position argument as an ordinal into ComposerItemType and wraps the matching custom view in
 * a FooterViewHolder. bindViewHolder binds each item and, if a focus request is pending for that
 * item's id and the holder's view is a FocusListener, applies it with the stored cursor index and
 * then clears it.
 */
package composer3

import android.view.ViewGroup
import com.meltatra.longtunman.feature.composer.flow.view.ComposerAccountView
import app.composer.account.ComposerAccountContract
import composerview.ContentView
import composerview.PodcastCoverView
import app.article.composer.CursorViewState
import app.executor2.AppExecutors
import app.composer5.FocusListener
import app.adapter3.DaoListManager
import app.normebex.TitleInputView
import app.topic.menu2.TopicMenuView
import app.cover.PhotoCoverView
import app.ui.grouped.FooterViewHolder
import app.ui.grouped.StatefulViewHolder

class ComposerAdapter(appExecutors: AppExecutors, viewListener: ComposerAccountContract) : DaoListManager(appExecutors, viewListener) {

    /**
     * Declaration order matters because createItemViewHolder indexes entries by its position
     * argument, so AUTHOR is 0 and CONTENT is 5, and reordering changes which view each value
     * builds.
     */
    enum class ComposerItemType {
        AUTHOR,
        PODCAST_PREVIEW,
        VIDEO_PREVIEW,
        TOPIC,
        TITLE,
        CONTENT,
    }

    /**
     * Set by setPendingFocus and cleared after the first matching bind, so each request is applied
     * at most once even if the row binds again.
     */
    private var pendingFocus: CursorViewState? = null

    fun setPendingFocus(pendingFocus: CursorViewState?) {
        this.pendingFocus = pendingFocus
    }

    override fun bindViewHolder(holder: StatefulViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
        val itemView = holder.getRecyclerView()
        if (itemView is FocusListener) {
            val local = pendingFocus
            // Rows with a different id leave the request waiting; for example, a request for the
            // content row's id survives the binding of the author row.
            if (local != null && item.id == local.id) {
                itemView.setFocus(true, local.cursorIndex)
                pendingFocus = null
            }
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, position: Int): StatefulViewHolder {
        val ctx = parent.context
        // A position outside 0 to 5 throws IndexOutOfBoundsException.
        return when (ComposerItemType.entries[position]) {
            ComposerItemType.AUTHOR -> {
                val account = ComposerAccountView(ctx)
                account.config = ComposerAccountView.Config(false)
                FooterViewHolder(account)
            }
            ComposerItemType.PODCAST_PREVIEW -> {
                val preview = PodcastCoverView(ctx)
                preview.setViewTag(PodcastCoverView.ViewTag("podcast:cover:edit"))
                FooterViewHolder(preview)
            }
            ComposerItemType.VIDEO_PREVIEW -> {
                val preview = PhotoCoverView(ctx)
                preview.viewTag = PhotoCoverView.ViewTag("video:cover:edit")
                FooterViewHolder(preview)
            }
            ComposerItemType.TOPIC -> {
                val topic = TopicMenuView(ctx)
                topic.setAppExecutor(appExecutors)
                FooterViewHolder(topic)
            }
            ComposerItemType.TITLE -> FooterViewHolder(TitleInputView(ctx))
            ComposerItemType.CONTENT -> FooterViewHolder(ContentView(ctx))
        }
    }
}
