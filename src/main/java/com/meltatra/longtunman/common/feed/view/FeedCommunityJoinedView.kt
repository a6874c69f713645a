/*
 * Hosts the joined-and-pinned horizontal list inside a feed row and passes on to it all it needs:
 * the executors, the listener and the view model. The row's own Data carries only a stat target,
 * so the list's content comes wholly from the model given to bindItem.
 */
package com.meltatra.longtunman.common.feed.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.FeedCommunityJoinedAndPinnedListBinding
import app.brarenix.ViewData
import app.executor2.AppExecutors
import app.feed.dao.FeedItem
import app.ui.grouped.ItemBinder
import com.meltatra.longtunman.common.list.horizontal.view.BaseHorizontalListView
import dao.DaoDataHolder

/**
 * The community feed's row of joined and pinned communities: it hosts their horizontal list, which
 * takes its items from the row's view model.
 */
class FeedCommunityJoinedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    DaoDataHolder<FeedCommunityJoinedView.Data, FeedCommunityJoinedAndPinnedHorizontalListView.FeedCommunityListener>, ItemBinder {
    private val binding = FeedCommunityJoinedAndPinnedListBinding.inflate(LayoutInflater.from(context), this, true)

    var appExecutors: AppExecutors? = null
        set(value) {
            field = value
            // Each assignment, null included, is passed straight on to the inner list.
            binding.vHorizontalList.appExecutors = value
        }

    override var daoId: String = ""
    override var listener: FeedCommunityJoinedAndPinnedHorizontalListView.FeedCommunityListener? = null
    override var data: Data? = null

    override fun onViewRecycled() {}

    override fun setupViewListener(viewListener: FeedCommunityJoinedAndPinnedHorizontalListView.FeedCommunityListener) {
        super.setupViewListener(viewListener)
        // The same listener object goes to the inner list, so its community callbacks reach that
        // listener without going through this row.
        binding.vHorizontalList.setupViewListener(viewListener)
    }

    override fun bindItem(item: FeedItem, model: BaseHorizontalListView.HorizontalListViewModel?) {
        // The feed item itself is ignored; only the model, which may be null, is handed to the
        // list.
        binding.vHorizontalList.setViewModel(model)
    }

    data class Data(override val statTarget: String = "::NoStatTarget::") : ViewData
}
