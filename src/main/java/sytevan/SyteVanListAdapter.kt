/*
 * Builds and binds the rows of a boost management list: a create header, billing, filter and arrow
 * section headers, loading, item and empty states for boosted posts, a business view and a nested
 * agencies list. Each row comes from an ItemType ordinal. Every row except the agencies list uses
 * a FooterViewHolder bound with the list's internal item. The agencies list uses a
 * SingleItemViewHolder, which is bound only when its item holds a FeedItem. For that row, a view
 * model is also obtained from the horizontal-list provider.
 */
package sytevan

import android.view.ViewGroup
import app.adapter3.ContentInternalDao
import app.adapter3.DaoListManager
import app.adapter3.FooterInternalDao
import app.adapter3.HasMoreInternalDao
import app.adapter3.LoadMoreClickableInternalDao
import app.adapter3.LoadingInternalDao
import app.boost.BoostHeaderView
import app.boost.BoostItemView
import app.boost.BoostView
import app.boost.FilterHeaderView
import app.boost.PlainBoostView
import app.boost.presenter.SyteVanViewModelProvider
import app.executor2.AppExecutors
import app.feed.dao.FeedItem
import app.ui.grouped.FooterViewHolder
import app.ui.grouped.SingleItemViewHolder
import app.ui.grouped.StatefulViewHolder
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.ArrowItemView
import com.meltatra.longtunman.common.base.view.BaseLoadingView
import com.meltatra.longtunman.feature.sponsor.boost.manager.view.SyteVanAgenciesView
import com.meltatra.longtunman.feature.sponsor.boost.manager.view.SyteVanBusinessView

class SyteVanListAdapter(boostAppExecutors: AppExecutors,
                              private val horizontalListViewModelProvider:
                                        HorizontalListViewModelProvider,
                              syteVanViewModelProvider:
                                        SyteVanViewModelProvider?)
    : DaoListManager(boostAppExecutors, syteVanViewModelProvider, R.dimen.default_corner_radius_8) {

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): StatefulViewHolder {
        val context = parent.context
        // viewType is an ItemType ordinal. For example, 3 gives AGENCIES_LIST, and a value of 9 or
        // more throws.
        return when (ItemType.values()[viewType]) {
            ItemType.CREATE_BOOST ->
                FooterViewHolder(BoostHeaderView(context))
            ItemType.BILLING ->
                FooterViewHolder(BoostView(context))
            ItemType.SECTION_HEADER_SPONSOR_PURCHASES -> FooterViewHolder(FilterHeaderView(context))
            ItemType.POST_BOOSTED_LOADING ->
                FooterViewHolder(BaseLoadingView(context))
            ItemType.SECTION_HEADER -> FooterViewHolder(ArrowItemView(context))
            ItemType.POST_BOOSTED_ITEM -> FooterViewHolder(BoostItemView(context))
            ItemType.POST_BOOSTED_EMPTY -> FooterViewHolder(PlainBoostView(context))

            ItemType.PERSONAL_BUSINESS -> FooterViewHolder(SyteVanBusinessView(context))
            ItemType.AGENCIES_LIST -> SingleItemViewHolder(
                    SyteVanAgenciesView(context).apply {
                        // This uses the appExecutors property inherited by the adapter. The
                        // boostAppExecutors constructor parameter is only passed to the superclass
                        // and is not a property.
                        appExecutors = this@SyteVanListAdapter.appExecutors
                    })
        }
    }

    override fun bindViewHolder(holder: StatefulViewHolder, position: Int) {
        val item = getItem(position)

        // Loading, footer and has-more placeholders carry no content. A ContentInternalDao yields
        // content only when its dao is a FeedItem, and gives null otherwise.
        val content = when (item) {
            is HasMoreInternalDao, is LoadMoreClickableInternalDao,
            is LoadingInternalDao, is FooterInternalDao -> null
            // For ContentInternalDao, check by its type
            is ContentInternalDao -> item.dao as? FeedItem
        }

        // Footer holders are bound with the wrapper item itself, whatever it wraps.
        if (holder is FooterViewHolder) {
            holder.bind(item)
        }

        // A SingleItemViewHolder at a placeholder position, or one wrapping a non-FeedItem, is
        // left unbound. A content row gets a fresh provider call, for example: a
        // ContentInternalDao wrapping a FeedItem goes to provideViewModel and then to
        // bindWithListener.
        if (content != null && holder is SingleItemViewHolder) {
            holder.bindWithListener(item, horizontalListViewModelProvider.provideViewModel(content))
        }
    }

    /**
     * The ordinals are the stored view types, so the entry order must stay stable: CREATE_BOOST is
     * 0 and POST_BOOSTED_EMPTY is 8.
     */
    enum class ItemType {
        CREATE_BOOST, BILLING, PERSONAL_BUSINESS, AGENCIES_LIST, SECTION_HEADER, SECTION_HEADER_SPONSOR_PURCHASES,
        POST_BOOSTED_LOADING, POST_BOOSTED_ITEM, POST_BOOSTED_EMPTY
    }
}
