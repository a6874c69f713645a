/*
 * Shows a location's mean rating and review count above a nested review list, and keeps both
 * numbers current. bindItem takes the item's view data, binds it through bindAndNotify, and gives
 * the shared view model to the inner list. Every window visibility change is passed to the
 * watcher. The default watcher, Updater, subscribes to a query for the location, writes the new
 * mean and count into the same Data object, then calls back so updateData can redraw. A debounced
 * click on the count label reports the location id.
 */
package com.meltatra.longtunman.common.feed.view.locationReviews

import app.brarenix.DataView
import app.brarenix.DataWatcher
import app.brarenix.ViewData
import app.brarenix.bindAndNotify
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.list.horizontal.view.BaseHorizontalListView.HorizontalListViewModel
import dao.DaoDataHolder
import app.ui.grouped.ItemBinder
import app.binding.FeedItemLocationReviewListBinding
import app.graphql3.LocationWatcherQuery
import app.analytics5.ClickTracker
import format.formatCount
import format.formatNumber
import app.feed.dao.FeedItem
import app.executor2.AppExecutors
import app.injection2.ApplicationHolder
import app.graphql4.GraphqlClient
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

/**
 * The two shorter constructors pass null attrs and 0 defStyleAttr on to the three-argument one.
 */
class ReviewSummaryView : LinearLayout, DaoDataHolder<ReviewSummaryView.Data, ReviewSummaryView.ReviewListener>, ItemBinder, DataView {
    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private val binding = FeedItemLocationReviewListBinding.inflate(LayoutInflater.from(context), this, true)
    override var data: Data? = null
    override var listener: ReviewListener? = null
    override var daoId: String = ""
    /**
     * Updater is installed by default. setBrareNix may replace it or set null, and with null,
     * window visibility changes reach no watcher.
     */
    override var brareNix: DataWatcher? = Updater()
    private var appExecutors: AppExecutors? = null

    init {
        setupReviewsClick()
    }

    private fun setupReviewsClick() {
        ClickTracker.setDebouncedClickListener(
                binding.tvReviews, { null },
                this::onReviewsClicked
        )
    }

    private fun onReviewsClicked(view: View) {
        data?.let { data ->
            listener?.onLocationReviewsClicked(data.locationId)
        }
    }

    private fun setRatingMean(data: Data) {
        binding.ratingText.text = formatNumber(data.ratingMean)
    }

    /**
     * Only a count of exactly 1 uses the singular string; 0, 2 and higher use the other one.
     */
    private fun setReviews(data: Data) {
        binding.tvReviews.text = if (data.reviews == 1) {
            context.getString(R.string.location_review__total_one, formatCount(data.reviews))
        } else {
            context.getString(R.string.location_review__total, formatCount(data.reviews))
        }
    }

    /**
     * Being a data class, its equals and hashCode include the private vars, so update changes both
     * the object's equality and its hash.
     */
    data class Data(
            val locationId: String,
            private var _ratingMean: Double,
            private var _reviews: Int,
            override val statTarget: String
    ) : ViewData {
        val ratingMean get() = _ratingMean
        val reviews get() = _reviews

        /**
         * Changes the object in place; Updater calls this on the main thread and then runs its
         * callback.
         */
        fun update(ratingMean: Double, reviews: Int) {
            _ratingMean = ratingMean
            _reviews = reviews
        }
    }

    override fun bindItem(data: FeedItem, model: HorizontalListViewModel?) {
        // viewData must be a Data; any other type makes the !! throw a NullPointerException.
        val itemData = (data.viewData as? Data)!!
        bindAndNotify("", itemData)
        binding.locationReviewList.bindViewModel(model)
    }

    fun getAppExecutors() = appExecutors

    /**
     * Keeps the executors and hands the same instance to the inner list.
     */
    fun setAppExecutors(appExecutors: AppExecutors?) {
        this.appExecutors = appExecutors
        binding.locationReviewList.appExecutors = appExecutors
    }

    override fun onViewRecycled() {
    }

    /**
     * Runs super first, then passes each visibility change to the watcher, if there is one.
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        brareNix?.attachView(this, visibility)
    }

    interface ReviewListener : LocationReviewListView.ReviewListener {
        fun onLocationReviewsClicked(locationId: String)
    }

    /**
     * The same listener also serves the inner list, which works because ReviewListener extends
     * that list's listener type.
     */
    override fun setupViewListener(listener: ReviewListener) {
        super.setupViewListener(listener)

        binding.locationReviewList.setupViewListener(listener)
    }

    /**
     * Only the rating and the count are drawn here; the inner list gets its data through the view
     * model in bindItem.
     */
    override fun updateData(id: String, data: Data) {
        this.setRatingMean(data)
        this.setReviews(data)
    }

    internal class Updater : DataWatcher() {
        /**
         * Returns null, so no subscription starts, when viewData is not a Data. Responses without
         * a location are skipped, and errors are ignored.
         */
        override fun subscribe(viewData: ViewData, updateCallback: () -> Unit): Disposable? {
            return (viewData as? Data)?.let { data ->
                GraphqlClient.observeQuery(ApplicationHolder.get().graphqlClient(), LocationWatcherQuery(data.locationId, ApplicationHolder.get().photoSizeUtil.badgeSize))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ response ->
                            response.c?.location?.let { location ->
                                location.locationFragment.let { fragment ->
                                    data.update(fragment.review_summary.rating_mean, fragment.reviews.count)
                                    updateCallback.invoke()
                                }
                            }
                        }, {
                            // ignore
                        })
            }
        }

        // True when the watched location changed, so a new subscription is needed.
        override fun areDataEqual(newData: ViewData, prev: ViewData?): Boolean {
            val data = newData as? Data
            val prevData = prev as? Data

            // Examples: a previous id "a" and a new id "a" give false; a null or non-Data prev, or
            // a non-Data newData, give true.
            return data == null || data.locationId != prevData?.locationId
        }
    }
}
