/*
 * Shows the voucher feed: it starts with one voucher-type row, and prependLoadedItems fetches the
 * voucher types through GraphQL, rebuilds that row at the top and only then pages the feed stream
 * in voucher mode. The vouchers field is shared state, because createVoucherTypeState and
 * getInitialItems read it, so it must be assigned before the row is rebuilt. Items are laid out in
 * a two-column staggered grid, with fixed loading and empty rows that the base class requests.
 */
package com.meltatra.longtunman.feature.feed.feedFragment.vm

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsLogger
import app.business.data.ImageSizes
import app.feed7.FeedDefaults
import app.feed7.FeedRepository
import app.feed9.FeedSingleDao
import app.feed.dao.FeedItem
import app.feed.view.VoucherTypeView
import app.graphql3.VoucherTypesQuery
import app.graphql4.GraphqlClient
import app.menu.ArticleMenu
import app.menu.LocationMenuProvider
import app.schema.FeedMode
import app.stat2.SinkManager
import app.feed.view.VoucherTypeView.VoucherItem
import com.branotix.core.authentication.CurrentUserProvider
import com.branotix.libcommonui.recyclerView.layoutManager.CenterItemStaggeredGridLayoutManager
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.BaseLoadingView
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import com.meltatra.longtunman.feature.feed.feedFragment.adapter.FeedItemType
import context.ContextProvider
import kotlinx.coroutines.launch
import decoration.FeedItemDecoration

class FeedVouchersViewModelImpl(
    currentUserProvider: CurrentUserProvider,
    sinkManager: SinkManager,
    contextProvider: ContextProvider,
    apolloClient: GraphqlClient,
    externalAnalyticsUtil: AnalyticsLogger,
    photoSizeUtil: ImageSizes,
    private val feedManager: FeedRepository,
) : FeedListViewModel(
    bditApolloClient = apolloClient,
    contextProvider = contextProvider,
    photoSizeUtil = photoSizeUtil,
    currentUserProvider = currentUserProvider,
    sinkManager = sinkManager,
    externalAnalyticsUtil = externalAnalyticsUtil,
) {
    /**
     * Parcelable singleton used as init data. It writes a single int, and createFromParcel reads
     * that int back so the parcel stays balanced, then returns this same object rather than a new
     * one.
     */
    object Data : FeedInitVMData {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Data> = ParcelCreator()

        class ParcelCreator : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                parcel.readInt()
                return Data
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }

        }
    }

    override fun getDefaultSpacing(): Int = R.dimen.default_spacing_3

    override fun getLocationData(): LocationMenuProvider.LocationData? {
        return null
    }

    /**
     * Nothing is set up here, and data is ignored; loading starts from prependLoadedItems instead.
     */
    override fun initFeed(context: Context, data: FeedInitVMData) {
    }

    override fun isAutoLoadEnabled(): Boolean = true

    override fun getInitialItems(): List<FeedItem> {
        // Built from the current vouchers, so before a successful load the row holds an empty
        // list.
        return listOf(createVoucherTypeState())
    }

    override fun prependLoadedItems() {
        loadVouchers()
    }

    /**
     * This single instance is returned by getCurrentRequest on every call.
     */
    private val loadingState: FeedItem = FeedSingleDao("LOADING", FeedItemType.LOADING, BaseLoadingView.LoadingData("::NoStatTarget::"), "::NoFeedId::")
    private val emptyState =
        FeedSingleDao("::NoFeedId::||" + FeedItemType.EMPTY_TEMPLATE, FeedItemType.EMPTY_TEMPLATE, data = EmptyUITemplateView.EmptyUIData(R.drawable.voucher__img_not_found, R.string.voucher__not_found_title, null, null, "::NoStatTarget::"), "::NoFeedId::")


    override fun getCurrentRequest(): FeedItem {
        return loadingState
    }

    override fun createEmptyFeedItem(): FeedSingleDao {
        return emptyState
    }

    /**
     * Replaced on each successful fetch; it is never appended to.
     */
    private var vouchers: List<VoucherItem> = emptyList()

    companion object {
        fun getInstance(): Data {
            return Data
        }
    }

    override fun getArticleMenuData(id: String): ArticleMenu.ArticleMenuData? {
        // If findFeedByDao finds no item for the id, the menu data is null.
        return findFeedByDao(id)?.createRequest(id, true, true, false)
    }

    private fun createVoucherTypeState(): FeedSingleDao {
        return FeedSingleDao("VOUCHER_TYPE", FeedItemType.VOUCHER_TYPE, data = VoucherTypeView.Data(vouchers, "::NoStatTarget::"), feedId = "::NoFeedId::")
    }

    override fun getScreenName(): String {
        return "reserve:feed_all"
    }

    override fun createItemDecoration(context: Context): RecyclerView.ItemDecoration? {
        // The first two values currently resolve to the same dimen, because getDefaultSpacing() is
        // default_spacing_3.
        return FeedItemDecoration(
            context.resources.getDimension(getDefaultSpacing()).toInt(),
            context.resources.getDimension(R.dimen.default_spacing_3).toInt(),
            context.resources.getDimension(R.dimen.default_spacing_6).toInt()
        )
    }

    override fun createLayoutManager(context: Context): RecyclerView.LayoutManager {
        // The second argument sets the grid to two spans.
        return CenterItemStaggeredGridLayoutManager(context, 2)
    }

    /**
     * Reads nextCursor and pageSize from the base class, so each call continues from the current
     * paging position.
     */
    override fun createStream() = feedManager.getFeed(FeedMode.v8_voucher, nextCursor, pageSize, true, false, false)

    private fun loadVouchers() {
        viewModelScope.launch {
            // Loading is allowed again before the request, so a retry after a failure can page.
            setCanLoad(true)
            val request = VoucherTypesQuery()
            val data = getApolloClient().fetchWithPolicy(request)
            when (data) {
                is GraphqlClient.Result.Success -> {
                    // If the data is null at any step, from the cast down to range.data, vouchers
                    // becomes an empty list.
                    vouchers = (data.response.data as VoucherTypesQuery.Data?)?.voucher_types?.range?.data?.map {
                        VoucherItem(it.icon, it.name, it.slug, "::NoStatTarget::")
                    } ?: emptyList()
                    // Put the voucher type row on top only once
                    if (items.contains(createVoucherTypeState()).not()) {
                        items.addAll(0, getInitialItems())
                    }
                    // A null argument signals a change without an error, unlike the failure
                    // branch.
                    notifyFeedChanged(null)
                    // The vouchers' pages follow the type row, as the base's prependLoadedItems loads them.
                    loadNextPage()
                }
                is GraphqlClient.Result.Failure -> {
                    // Paging stays disabled until a later load succeeds, and the error is passed
                    // on to observers.
                    setCanLoad(false)
                    notifyFeedChanged(data.error)
                }
            }
        }
    }
}
