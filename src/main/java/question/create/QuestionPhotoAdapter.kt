package question.create

import android.view.ViewGroup
import app.adapter3.DaoItemAdapter
import app.executor2.AppExecutors
import app.feed.dao.FeedItem
import app.listener.ViewListenerBinder
import app.photo.insert.PhotoWithCloseButtonContainer
import app.brarenix.DataView
import app.ui.grouped.GroupContainerViewHolder
import app.ui.grouped.GroupedContainerViewHolder

/**
 * viewListener is optional. Without it, photo views are created with no listener attached.
 */
class QuestionPhotoAdapter(appExecutors: AppExecutors, private val viewListener: DataView?) : DaoItemAdapter(appExecutors) {

    override fun onBindViewHolder(holder: GroupContainerViewHolder, position: Int) {
        holder.bind(getItem(position) as FeedItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupContainerViewHolder {
        val context = parent.context
        // PHOTO is the only type, so any viewType other than 0 throws.
        return when (ViewType.values()[viewType]) {
            ViewType.PHOTO -> GroupedContainerViewHolder(PhotoWithCloseButtonContainer(context).apply {
                setViewTag("question_create:photo")
            }).apply {
                viewListener?.let {
                    (itemView as? ViewListenerBinder)?.setupViewListener(it)
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).getViewType()
    }

    enum class ViewType {
        PHOTO,
    }
}
