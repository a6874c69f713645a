/*
 * Runs a question feed that switches among four tabs and loads pages of questions from the
 * repository. A menu id picks the tab by matching each tab's id. It arrives either through the
 * parcelable Data at init or later through selectMenuItem. An id that matches no tab selects
 * CATEGORY, and that id is kept as the category to query. createStream turns the selected tab into
 * a repository call using the inherited cursor and page size. When the first page loads, it calls
 * disableTemporarily on the compute queue whose subject getRequestDisposable returns.
 */
package com.meltatra.longtunman.feature.feed.feedFragment.vm

import android.content.Context
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import app.analytics.AnalyticsLogger
import app.config6.DispatcherQueues
import app.screen.BaseActivity
import io.reactivex.rxjava3.subjects.BehaviorSubject
import com.branotix.core.authentication.CurrentUserProvider
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import com.meltatra.longtunman.feature.feed.feedFragment.adapter.FeedItemType
import app.feed7.FeedRepository
import app.feed9.FeedSingleDao
import io.reactivex.rxjava3.core.Single
import app.graphql4.GraphqlClient
import app.menu.ArticleMenu
import app.menu.LocationMenuProvider
import app.navigation.NavigationScreenProvider
import app.paging.RangeResult
import app.business.data.ImageSizes
import app.feed.view.PlaceholderView
import context.ContextProvider
import app.schema.FeedMode
import app.screen2.ScreenNamed
import app.stat2.SinkManager

class FeedQuestionViewModelImpl(
    currentUserProvider: CurrentUserProvider,
    sinkManager: SinkManager,
    contextProvider: ContextProvider,
    apolloClient: GraphqlClient,
    externalAnalyticsUtil: AnalyticsLogger,
    photoSizeUtil: ImageSizes,
    private val feedManager: FeedRepository,
    private val appStateManager: DispatcherQueues
) : FeedListViewModel(
    apolloClient,
    contextProvider,
    photoSizeUtil,
    currentUserProvider,
    sinkManager,
    externalAnalyticsUtil
) {

    /**
     * The init payload carries only the nullable menu id. writeToParcel and createFromParcel must
     * write and read that single string in the same order.
     */
    data class Data(
        val menuId: String?
    ) : FeedInitVMData {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(menuId)
        }

        class DataCreator : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                return Data(
                    parcel.readString()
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

    /**
     * The id is matched against incoming menu ids. onShareRequested matches navigationScreenName,
     * and getTrackingId returns it. getScreenName reports screenName for every tab except
     * CATEGORY.
     */
    enum class QuestionFeedTab(
        val id: String,
        val title: Int,
        // drawable resource id
        val icon: Int,
        override val screenName: String,
        override val navigationScreenName: String
    ) : ScreenNamed, NavigationScreenProvider {
        TOP("for-you", R.string.feed__question_top, 2131231335, "main:question:feed_top", "top"),
        CATEGORY(
            "category", R.string.feed__question_category, 2131231304, "main:question:category_selection",
            "category"
        ),
        POPULAR("popular", R.string.feed__question_popular, 2131231325, "main:question:feed_popular", "popular"),
        LATEST("latest", R.string.feed__question_latest, 2131231313, "main:question:feed_latest", "latest")
    }


    companion object {


        fun createData(menuId: String?) = Data(
            menuId
        )
    }

    /**
     * getCurrentRequest returns this one shared placeholder for every request.
     */
    private val loadingTemplate = FeedSingleDao(
        "QUESTION_PLACEHOLDER_LOADING", FeedItemType.QUESTION_PLACEHOLDER_LOADING,
        PlaceholderView.PlaceholderData(
            "::NoStatTarget::"
        ), "::NoFeedId::"
    )

    override fun getTrackingId(): String? = selectedTab?.navigationScreenName

    override fun isAutoLoadEnabled(): Boolean = hasMore2

    override fun getLocationData(): LocationMenuProvider.LocationData? = null

    override fun createEmptyFeedItem(): FeedSingleDao {
        return emptyTemplate
    }

    /**
     * The id joins the no-feed marker with the item type name, separated by "||".
     * createEmptyFeedItem returns this same instance each time.
     */
    private val emptyTemplate = FeedSingleDao(
        "::NoFeedId::||${FeedItemType.EMPTY_TEMPLATE}",
        FeedItemType.EMPTY_TEMPLATE,
        EmptyUITemplateView.EmptyUIData(
            R.drawable.ic_no_content,
            R.string.feed__empty_question,
            null,
            null,
            "::NoStatTarget::"
        ),
        "::NoFeedId::"
    )

    override fun getCurrentRequest(): FeedSingleDao {
        return loadingTemplate
    }

    override fun onShareRequested(
        activity: BaseActivity?,
        destinationList: List<String>,
        originalUri: Uri
    ) {
        // Only the first destination is used, and an empty list returns without touching the tab
        // or refreshing. For example, "popular" gives POPULAR, while "for-you" or "category" both
        // give TOP, because only LATEST and POPULAR are matched here. selectedMenuId is left
        // unchanged.
        val selectedMenuId = destinationList.firstOrNull() ?: return
        selectedTab = when (selectedMenuId) {
            QuestionFeedTab.LATEST.navigationScreenName -> QuestionFeedTab.LATEST
            QuestionFeedTab.POPULAR.navigationScreenName -> QuestionFeedTab.POPULAR
            else -> QuestionFeedTab.TOP
        }

        refresh()
    }

    private var selectedMenuId:String? = null
    private var selectedTab: QuestionFeedTab? = null
    /**
     * This sets the tab, reports the new screen name to the activity and then reloads. For
     * example, "latest" gives LATEST, while a hypothetical "science" gives CATEGORY with
     * selectedMenuId "science". That leads to the screen name "main:question:feed_science".
     */
    fun selectMenuItem(activity: BaseActivity?, menuId: String) {

        // When a tab id matches, selectedMenuId keeps its previous value. Choosing CATEGORY by its
        // own id therefore reuses the last category that was picked.
        selectedTab = QuestionFeedTab.values().find { it.id == menuId }
        if (selectedTab == null) {
            selectedTab = QuestionFeedTab.CATEGORY
            selectedMenuId = menuId
        }

        activity?.setScreenName(getScreenName())
        refresh()
    }

    override fun getScreenName(): String {

        // Both a null tab and CATEGORY with no stored menu id fall through to
        // "main:question:feed_unset".
        return when (selectedTab) {
            QuestionFeedTab.CATEGORY -> selectedMenuId?.let { "main:question:feed_$it" }
            null -> null
            else -> {
                selectedTab!!.screenName
            }
        } ?: "main:question:feed_unset"
    }

    private var hasMore2 = false

    override fun createStream(): Single<RangeResult<*>> {
        // With no tab selected yet, the stream emits one empty page with hasMore false, so no
        // request is made.
        val req = selectedTab ?: return Single.just(RangeResult(listOf<Any>(), false, null, null))
        val stream = when (req) {
            QuestionFeedTab.POPULAR -> feedManager.getFeedQuestions(
                nextCursor,
                FeedMode.v6_question_popular,
                pageSize
            )
            QuestionFeedTab.LATEST -> {
                feedManager.getFeedQuestions(
                    nextCursor,
                    FeedMode.v6_question,
                    pageSize
                )
            }
            QuestionFeedTab.CATEGORY -> {
                // selectedMenuId is assigned only when a menu id matches no tab id. The CATEGORY
                // tab's own id with no category picked before yields the empty page, as no tab does.
                feedManager.getFeedQuestionsByCategory(
                    nextCursor,
                    selectedMenuId ?: return Single.just(RangeResult(listOf<Any>(), false, null, null)),
                    pageSize,
                    false
                )
            }
            QuestionFeedTab.TOP -> {
                feedManager.getFeedQuestions(
                    nextCursor,
                    FeedMode.v6_question_top,
                    pageSize
                )
            }
        }
        return stream.doOnSuccess {
            // Loading the first page refreshes the app state
            if (nextCursor == null) {
                appStateManager.computeQueue.disableTemporarily()
            }
        }
    }




    /**
     * This is the subject of the same compute queue that createStream disables after a first page
     * arrives.
     */
    override fun getRequestDisposable(): BehaviorSubject<*> {

        return appStateManager.computeQueue.subject
    }

    override fun getArticleMenuData(id: String): ArticleMenu.ArticleMenuData? {
        // Returns null when no loaded feed item has this id.
        return findFeedByDao(id)?.createRequest(id, false, false, false)
    }


    override fun initFeed(context: Context, data: FeedInitVMData) {
        // Payloads of another type, or a null menu id, leave the tab unset. Unlike selectMenuItem,
        // this neither sets the screen name nor refreshes.
        val menuId = (data as? Data)?.menuId ?: return

        selectedTab = QuestionFeedTab.values().find { it.id == menuId }
        if (selectedTab == null) {
            selectedTab = QuestionFeedTab.CATEGORY
            selectedMenuId = menuId
        }


    }
}
