/*
 * Builds the question creation form, creating one view per section (header, topics, description,
 * photos) and binding each item into its holder by position. The description view gets only
 * descriptionListener from ListScreenCallbacks. Every other created view that is a
 * ViewListenerBinder gets the whole callbacks object.
 */
package question.create

import android.view.ViewGroup
import app.adapter3.DaoItemAdapter
import app.executor2.AppExecutors
import app.listener.ViewListenerBinder
import app.photo.insert.PhotoInsertView
import app.photo.insert.QuestionFormView
import app.photo.insert.QuestionTitleView
import app.topic.menu2.TopicMenuView
import app.ui.grouped.GroupContainerViewHolder
import app.ui.grouped.GroupedContainerViewHolder
import com.meltatra.longtunman.R

class QuestionDetailAdapter(
    private val appExecutors: AppExecutors,
    private val viewListener: ListScreenCallbacks
) : DaoItemAdapter(appExecutors) {

    override fun onBindViewHolder(holder: GroupedContainerViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupedContainerViewHolder {
        val context = parent.context
        // viewType is an enum ordinal from getItemViewType; any other value throws
        // ArrayIndexOutOfBoundsException.
        val holder: GroupedContainerViewHolder = when (ViewType.values()[viewType]) {
            ViewType.HEADER -> GroupContainerViewHolder(QuestionFormView(context))
            ViewType.TOPIC -> GroupContainerViewHolder(TopicMenuView(context).apply {
                setAppExecutor(appExecutors)
                // Top and bottom padding both use the between-block margin, while the left and
                // right padding keep the view's current values.
                val topPadding = context.resources.getDimensionPixelSize(R.dimen.feed_item_margin_between_block)
                val bottomPadding = context.resources.getDimensionPixelSize(R.dimen.feed_item_margin_between_block)
                setPadding(paddingLeft, topPadding, paddingRight, bottomPadding)
            })
            // This view receives only descriptionListener; the check below skips it, so that
            // binding is not replaced by the whole callbacks object.
            ViewType.DESCRIPTION -> GroupContainerViewHolder(QuestionTitleView(context).apply { setupViewListener(viewListener.descriptionListener) })
            ViewType.PHOTOS -> GroupContainerViewHolder(PhotoInsertView(context).apply {
                // The photo view shares this adapter's executors.
                this.appExecutors = this@QuestionDetailAdapter.appExecutors
                viewTag = PhotoInsertView.ViewTag("question_create:icon:photo")
            })
        }
        // Generic types are erased, so the cast checks only for ViewListenerBinder, and the
        // listener type is assumed.
        @Suppress("UNCHECKED_CAST")
        if (holder.itemView !is QuestionTitleView) (holder.itemView as? ViewListenerBinder<ListScreenCallbacks>)?.setupViewListener(viewListener)
        return holder
    }

    override fun getItemViewType(position: Int): Int {
        // Must return an ordinal of ViewType, which onCreateViewHolder indexes with it.
        return getItem(position).viewType
    }

    enum class ViewType {
        HEADER,
        TOPIC,
        DESCRIPTION,
        PHOTOS,
    }
}
