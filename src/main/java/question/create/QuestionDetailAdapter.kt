package question.create

import android.view.ViewGroup
import app.adapter3.DaoItemAdapter
import app.executor2.AppExecutors
import app.feed.dao.FeedItem
import app.listener.ViewListenerBinder
import app.photo.insert.PhotoInsertView
import app.photo.insert.QuestionFormView
import app.photo.insert.QuestionTitleView
import app.draft3.ListScreenCallbacks
import app.topic.menu2.TopicMenuView
import app.ui.grouped.GroupContainerViewHolder
import app.ui.grouped.GroupedContainerViewHolder
import com.meltatra.longtunman.R

class QuestionDetailAdapter(
    private val appExecutors: AppExecutors,
    private val viewListener: ListScreenCallbacks
) : DaoItemAdapter(appExecutors) {

    override fun onBindViewHolder(holder: GroupContainerViewHolder, position: Int) {
        // The cast throws if the item is null or is not a FeedItem.
        holder.bind(getItem(position) as FeedItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupContainerViewHolder {
        val context = parent.context
        // viewType is a ViewType ordinal from getItemViewType, so keep the enum order in step with
        // it. An out-of-range value throws.
        val holder: GroupContainerViewHolder = when (ViewType.values()[viewType]) {
            ViewType.HEADER -> GroupedContainerViewHolder(QuestionFormView(context))
            ViewType.TOPIC -> GroupedContainerViewHolder(TopicMenuView(context).apply {
                setAppExecutor(appExecutors)
                // The topic menu gets the same block margin above and below, and its left and
                // right padding are kept.
                val topPadding = context.resources.getDimensionPixelSize(R.dimen.feed_item_margin_between_block)
                val bottomPadding = context.resources.getDimensionPixelSize(R.dimen.feed_item_margin_between_block)
                setPadding(paddingLeft, topPadding, paddingRight, bottomPadding)
            })
            ViewType.DESCRIPTION -> GroupedContainerViewHolder(QuestionTitleView(context))
            ViewType.PHOTOS -> GroupedContainerViewHolder(PhotoInsertView(context).apply {
                setAppExecutors(appExecutors)
                setViewTag(PhotoInsertView.ViewTag("question_create:icon:photo"))
            })
        }
        (holder.itemView as? ViewListenerBinder)?.setupViewListener(viewListener)
        return holder
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).getViewType()
    }

    enum class ViewType {
        HEADER,
        TOPIC,
        DESCRIPTION,
        PHOTOS,
    }
}
