/*
 * Adapts a list of FeedItem rows to views: the differ compares each new list with the old one on
 * the disk-IO executor, each row's viewType picks its view, and the optional listener is attached
 * once when a holder is created, not on every bind.
 */
package app.series.layout

import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.cover.view.CoverPhotoView
import app.executor2.AppExecutors
import app.feed.dao.FeedItem
import app.form.bridge.FormViewBridge
import app.listener.ViewListenerBinder
import app.ui.grouped.GroupContainerViewHolder
import app.ui.grouped.GroupedContainerViewHolder
import com.meltatra.longtunman.common.base.view.BaseLoadingView
import com.meltatra.longtunman.common.form.view.FormTextField

/** The create-series info form's list: the cover photo, the name and the introduction fields. */
class SeriesLayoutManager(
    appExecutors: AppExecutors,
    private val listener: FormViewBridge?
) : ListAdapter<FeedItem, GroupedContainerViewHolder>(
    AsyncDifferConfig.Builder(object : DiffUtil.ItemCallback<FeedItem>() {
        /**
         * Rows with equal ids count as the same row, so an edited field is rebound in place rather
         * than removed and inserted.
         */
        override fun areItemsTheSame(oldItem: FeedItem, newItem: FeedItem): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: FeedItem, newItem: FeedItem): Boolean = oldItem == newItem
    }).setBackgroundThreadExecutor(appExecutors.diskIO).build()
) {

    // The order is a contract: viewType is read as an index into entries, so reordering or
    // inserting an entry changes which view each row gets.
    enum class ItemType {
        CREATE_SERIES_LOADING,
        CREATE_SERIES_COVER_PHOTO,
        CREATE_SERIES_NAME,
        CREATE_SERIES_INTRODUCTION
    }

    // The item's viewType must be an ordinal of ItemType; a value outside 0..3 makes
    // onCreateViewHolder throw IndexOutOfBoundsException.
    override fun getItemViewType(position: Int): Int = getItem(position).viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupedContainerViewHolder {
        val context = parent.context
        val view: ViewGroup = when (ItemType.entries[viewType]) {
            ItemType.CREATE_SERIES_LOADING -> BaseLoadingView(context)
            ItemType.CREATE_SERIES_COVER_PHOTO -> CoverPhotoView(context)
            // Both text fields get a FormTextField, so they differ only by the data bound to them.
            ItemType.CREATE_SERIES_NAME, ItemType.CREATE_SERIES_INTRODUCTION -> FormTextField(context)
        }
        return GroupContainerViewHolder(view).also { holder ->
            if (listener != null) {
                // Only views implementing ViewListenerBinder get the listener; the cast is
                // unchecked, so such a view must accept a FormViewBridge.
                @Suppress("UNCHECKED_CAST")
                (holder.itemView as? ViewListenerBinder<FormViewBridge>)?.setupViewListener(listener)
            }
        }
    }

    override fun onBindViewHolder(holder: GroupedContainerViewHolder, position: Int) = holder.bind(getItem(position))
}
