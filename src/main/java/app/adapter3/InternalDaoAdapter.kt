package app.adapter3

import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.executor2.AppExecutors
import app.feed.dao.FeedItem
import app.feed.dao.HasMore
import app.feed.dao.LoadMore
import app.feed.dao.LoadMoreClickable
import app.feed.dao.Loading
import app.ui.grouped.StatefulViewHolder

/**
 * Diffing runs on the diskIO executor rather than the main thread; rows are matched by id and kind
 * (a page's loading row and its end row share an id, and the one is not moved to the other's place)
 * and compared by data class equality.
 */
abstract class InternalDaoAdapter(
    appExecutors: AppExecutors
) : ListAdapter<InternalDao, StatefulViewHolder>(
    AsyncDifferConfig.Builder(object : DiffUtil.ItemCallback<InternalDao>() {
        override fun areItemsTheSame(
            oldItem: InternalDao,
            newItem: InternalDao
        ): Boolean = oldItem.id == newItem.id && oldItem.javaClass == newItem.javaClass

        override fun areContentsTheSame(
            oldItem: InternalDao,
            newItem: InternalDao
        ): Boolean = oldItem == newItem
    })
        .setBackgroundThreadExecutor(appExecutors.diskIO)
        .build()) {
    // Exposes the protected getItem to the owning manager.
    fun getItemAt(
        position: Int
    ): InternalDao = getItem(position)

    // Internal view types: -1 loading, -2 clickable load more, -3 separator
    override fun getItemViewType(position: Int): Int =
        when (val dao = getItemAt(position)) {
            is HasMoreInternalDao -> -1
            is LoadingInternalDao -> -1
            is LoadMoreClickableInternalDao -> -2
            is ContentInternalDao -> {
                // Content rows wrapping loader items reuse the internal types: LoadMore and
                // Loading map to -1, LoadMoreClickable to -2, HasMore to -3 as a separator. Any
                // other non-FeedItem dao falls back to the loading view.
                when (val daoItem = dao.dao) {
                    is FeedItem -> {
                        daoItem.viewType
                    }

                    is LoadMore,
                    is Loading -> {
                        -1
                    }

                    is LoadMoreClickable -> {
                        -2
                    }

                    is HasMore -> {
                        -3
                    }

                    else -> {
                        -1
                    }
                }
            }

            is FooterInternalDao -> {
                -3
            }
        }
}
