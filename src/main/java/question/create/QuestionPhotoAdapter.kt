/*
 * Shows every item of the question form's photo list as a photo with a close button, tagged
 * "question_create:photo", and binds items by position. When a DataView listener is given, each
 * created view that is a ViewListenerBinder gets it at creation. With null, views are created
 * without a listener.
 */
package question.create

import android.view.ViewGroup
import app.adapter3.DaoItemAdapter
import app.executor2.AppExecutors
import app.listener.ViewListenerBinder
import app.photo.insert.PhotoWithCloseButtonContainer
import app.brarenix.DataView
import app.ui.grouped.GroupContainerViewHolder
import app.ui.grouped.GroupedContainerViewHolder

class QuestionPhotoAdapter(appExecutors: AppExecutors, private val viewListener: DataView?) : DaoItemAdapter(appExecutors) {

    override fun onBindViewHolder(holder: GroupedContainerViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupedContainerViewHolder {
        val context = parent.context
        // PHOTO is the only type, so getItemViewType must return 0; any other value throws.
        return when (ViewType.values()[viewType]) {
            ViewType.PHOTO -> GroupContainerViewHolder(PhotoWithCloseButtonContainer(context).apply {
                viewTag = "question_create:photo"
            }).apply {
                viewListener?.let {
                    // The cast is unchecked because of type erasure, so the binder's listener type
                    // is assumed to be DataView.
                    @Suppress("UNCHECKED_CAST")
                    (itemView as? ViewListenerBinder<DataView>)?.setupViewListener(it)
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType
    }

    enum class ViewType {
        PHOTO,
    }
}
