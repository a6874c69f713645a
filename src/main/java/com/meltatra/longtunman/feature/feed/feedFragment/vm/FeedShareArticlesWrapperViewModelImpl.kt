/*
 * Loads pages of the share feed for one shared item, the NorroVex passed in at init, and publishes
 * its total share count. createStream asks the repository for the share page at the inherited
 * cursor. mapResponse then appends a description item after a last page that has items, and on the
 * first page pushes totalCount into the LiveData exposed as countLiveData. Without a NorroVex, the
 * stream yields a page holding only the description. Both the empty-state text and the description
 * text are chosen by the NorroVex type, so initFeed must run before the first load for them to
 * match.
 */
package com.meltatra.longtunman.feature.feed.feedFragment.vm

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsLogger
import com.branotix.core.authentication.CurrentUserProvider
import com.branotix.core.share.NorroVex
import com.branotix.core.share.NorroVex.NorroVexType
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import com.meltatra.longtunman.feature.feed.feedFragment.adapter.FeedItemType
import app.feed7.FeedRepository
import app.feed.dao.FeedItem
import app.feed9.FeedSingleDao
import io.reactivex.rxjava3.core.Single
import app.graphql4.GraphqlClient
import app.menu.ArticleMenu
import app.menu.LocationMenuProvider
import app.paging.RangeResult
import app.business.data.ImageSizes
import context.ContextProvider
import app.feed5.ShareRemarkFeedItem
import app.stat2.SinkManager

class FeedShareArticlesWrapperViewModelImpl(
    currentUserProvider: CurrentUserProvider,
    sinkManager: SinkManager,
    contextProvider: ContextProvider,
    bditApolloClient: GraphqlClient,
    externalAnalyticsUtil: AnalyticsLogger,
    photoSizeUtil: ImageSizes,
    private val feedManager: FeedRepository
) : FeedListViewModel(
    bditApolloClient,
    contextProvider,
    photoSizeUtil,
    currentUserProvider,
    sinkManager,
    externalAnalyticsUtil
) {

    /**
     * The init payload carries the single NorroVex, written as a nested Parcelable with the
     * caller's flags.
     */
    data class Data(
        val norroVex: NorroVex
    ) : FeedInitVMData {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(norroVex, flags)
        }

        class DataCreator : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                // The !! holds for parcels written by writeToParcel, because norroVex is
                // non-null there.
                return Data(
                    parcel.readParcelable(Data::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Data> = DataCreator()
        }
    }

    companion object {


        fun createData(norroVex: NorroVex) = FeedShareArticlesWrapperViewModelImpl.Data(
            norroVex
        )
    }

    interface CountListener {
        fun onCount(count:Long?)
    }


    /**
     * The value stays 0 until a first page arrives. It is updated with setValue, which LiveData
     * accepts only on the main thread.
     */
    private val sharesCountData = MutableLiveData<Long?>(0L)
    val countLiveData: LiveData<Long?> = sharesCountData

    private var norroVex: NorroVex? = null


    override fun getLocationData(): LocationMenuProvider.LocationData? = null

    /**
     * The description text follows the NorroVex type. A null or unlisted type gives a null
     * description, so only the title shows.
     */
    override fun createEmptyFeedItem(): FeedItem {
        val viewData = EmptyUITemplateView.EmptyUIData(
            2131231178,
            R.string.feed__share_empty_title,
            when(norroVex?.type) {
                NorroVexType.ARTICLE -> R.string.feed__shares_article_empty_description
                NorroVexType.PAGE -> R.string.feed__shares_page_empty_description
                NorroVexType.QUESTION -> R.string.feed__shares_question_empty_description
                NorroVexType.SERIES -> R.string.feed__shares_series_empty_description
                NorroVexType.USER -> R.string.feed__shares_user_empty_description
                else -> null
            },
            null,
            "::NoStatTarget::"
        )


        return FeedSingleDao(
            "EMPTY_TEMPLATE", FeedItemType.EMPTY_TEMPLATE, viewData,
            "::NoFeedId::"
        )
    }

    private fun buildDescription(): ShareRemarkFeedItem {
        // A null NorroVex or an unlisted type yields a null resource id, which is passed on to
        // ShareRemarkFeedItem as is.
        val descriptionResId = when (norroVex?.type) {
            NorroVexType.ARTICLE -> R.string.feed__shares_article_description
            NorroVexType.PAGE -> R.string.feed__shares_page_description
            NorroVexType.QUESTION -> R.string.feed__shares_question_description
            NorroVexType.SERIES -> R.string.feed__shares_series_description
            NorroVexType.USER -> R.string.feed__shares_user_description
            else -> null
        }

        return ShareRemarkFeedItem(
            descriptionResId
        )
    }

    /**
     * For example, a final page of 3 items with hasMore false becomes 4 items ending in the
     * description. An empty final page stays empty so that the empty item can show. The returned
     * result keeps hasMore and lastId but passes null as the last field.
     */
    private fun mapResponse(result: RangeResult<*>): RangeResult<*> {
        val list = result.result.toMutableList()
        // The description goes after the last page
        if (result.hasMore.not() && list.isNotEmpty()) {
            list.add(buildDescription())
        }

        // The total count is taken from the first page
        if (this.nextCursor == null) {
            sharesCountData.setValue(result.totalCount)
        }

        return RangeResult(
            list.toList(),
            result.hasMore,
            result.lastId,
            null
        )
    }

    override fun getScreenName(): String {
        return "post:feed_share"
    }

    override fun createStream(): Single<RangeResult<*>> {
        // Copying the property into a local lets the null check smart-cast, because the property
        // is mutable.
        val norroVex = this.norroVex

        if (norroVex != null) {
            val stream = feedManager.getShareFeed(
                norroVex,
                nextCursor,
                pageSize
            ).map {
                mapResponse(it)
            }

            return stream
        } else {
            // With no NorroVex the type is null, so this single description item carries a null
            // resource id. hasMore is false, so no further page is requested.
            val list = listOf(buildDescription())
            return Single.just(RangeResult(list, false, null, null))
        }
    }





    override fun getArticleMenuData(id: String): ArticleMenu.ArticleMenuData? {
        return findFeedByDao(id)?.createRequest(id, false, false, false)
    }

    override fun initFeed(context: Context, data: FeedInitVMData) {
        // A payload of any other type is ignored, leaving norroVex null.
        val data = data as? Data ?: return

        this.norroVex = data.norroVex
    }
}
