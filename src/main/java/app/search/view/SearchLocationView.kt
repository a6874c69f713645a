/*
 * Shows one location search result (name, photo, optional address, rating, review count and a star
 * row) and reports taps to a LocationClickListener. LocationWatcher subscribes a live GraphQL
 * query for a LocationData, writes each usable response into that same LocationData through
 * updateDetails, and then calls the supplied callback. The view forwards every window visibility
 * change to its watcher. Rendering goes from updateData to bindLocationData, which reads only the
 * current LocationData fields, so it shows whatever the watcher last wrote.
 */
package app.search.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.graphql3.LocationWatcherQuery
import app.graphql4.GraphqlClient
import app.injection2.ApplicationHolder
import app.stat.recordStat
import app.analytics5.setDebouncedClickListener
import app.brarenix.DataView
import app.brarenix.DataWatcher
import app.brarenix.ViewData
import app.binding.SearchLocationBinding
import com.branotix.sink.models.StatActionDto
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.location.view.LocationStarListView
import dao.DaoDataHolder
import format.doubleToString
import format.formatCount
import app.location.LocationMapper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Row in search results for one location. Its watcher refreshes the bound LocationData from a live query.
 */
class SearchLocationView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), DaoDataHolder<SearchLocationView.LocationData, SearchLocationView.LocationClickListener>, DataView {

	/**
	 * Keeps the identity fields (locationId, isLocal, statTarget) as vals and the displayed
	 * details as private vars. Outside code reads the details through the getters below and can
	 * change them only through updateDetails.
	 */
	data class LocationData(
		val locationId: String,
		val isLocal: Boolean,
		private var _locationPhoto: PhotoInfo?,
		private var _locationName: String,
		private var _locationAddress: String?,
		private var _locationRatingMean: Double,
		private var _locationReviewsCount: Int,
		override val statTarget: String
	) : ViewData {
		val photo: PhotoInfo?
			get() = _locationPhoto
		val locationName: String
			get() = _locationName
		val address: String?
			get() = _locationAddress
		val ratingMean: Double
			get() = _locationRatingMean
		val reviewsCount: Int
			get() = _locationReviewsCount

		/**
		 * Overwrites all five details together. The watcher calls it on the main thread for each
		 * usable result, so the instance the view already holds is changed in place and no new
		 * object is created.
		 */
		fun updateDetails(photo: PhotoInfo?,
											locationName: String,
											address: String?,
											ratingMean: Double,
											reviewsCount: Int) {
			this._locationPhoto = photo
			this._locationName = locationName
			this._locationAddress = address
			this._locationRatingMean = ratingMean
			this._locationReviewsCount = reviewsCount
		}
	}

	/**
	 * Each view creates its own instance through brareNix. The class is open, so subclasses can
	 * override the comparison or the subscription.
	 */
	open class LocationWatcher : DataWatcher() {
		/**
		 * The result depends only on locationId. Anything that is not LocationData returns true.
		 */
		override fun areDataEqual(newData: ViewData, oldAttrs: ViewData?): Boolean {
			(newData as? LocationData)?.also {
				return it.locationId != (oldAttrs as? LocationData)?.locationId
			}
			return true
		}

		/**
		 * Watches the location in the app's current GraphQL language. For non-LocationData input nothing
		 * is watched and null is returned.
		 */
		override fun subscribe(viewData: ViewData, updateCallback: () -> Unit): Disposable? {
			(viewData as? LocationData)?.let { dataId ->
				val query = LocationWatcherQuery(
					dataId.locationId,
					ApplicationHolder.application.photoSizeUtil.badgeSize
				)

				// Results are moved to the main thread before the handler runs, because
				// updateDetails and updateCallback feed values the view draws. The returned
				// Disposable goes to the caller, which ends the subscription.
				return GraphqlClient
					.observeQuery(ApplicationHolder.application.graphqlClient, query)
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe({ response ->
						(response.c as? LocationWatcherQuery.Data)?.location?.locationFragment?.let { locationData ->
							dataId.updateDetails(
								photo = LocationMapper.locationPhoto(locationData),
								locationName = LocationMapper.locationName(locationData),
								address = locationData.address,
								ratingMean = locationData.review_summary.rating_mean,
								reviewsCount = locationData.reviews.count
							)
							// This runs only after every field has been written, so anything it
							// triggers reads the new values.
							updateCallback()
						}
					}, {

					})
			}
			return null
		}
	}

	/**
	 * Interface implemented by owners of [SearchLocationView] in order to pass events caused by user interaction
	 * with a [SearchLocationView].
	 */
	interface LocationClickListener {
		fun onLocationClicked(locationId: String, isLocal: Boolean)
	}

	private val binding: SearchLocationBinding

	override var data: LocationData? = null
	override var listener: LocationClickListener? = null
	/**
	 * Setting this to null stops visibility changes from reaching any watcher.
	 */
	override var brareNix: DataWatcher? = LocationWatcher()

	init {
		// Inflating with attach set to true makes the layout a child of this LinearLayout. binding
		// must be assigned before setupRootClick, which reads binding.vRoot.
		binding = SearchLocationBinding.inflate(LayoutInflater.from(context), this, true)
		binding.star.showEmptyStar = true
		setupRootClick()
	}

	private fun setupRootClick() {
		// The first lambda supplies the label that the debounced listener uses. Here it is always
		// the same constant.
		binding.vRoot.setDebouncedClickListener({ getLocationProfile() }, ::handleRootClick)
	}

	private fun getLocationProfile(): String {
		return "location:search:profile"
	}

	private fun handleRootClick(view: View) {
		data?.let {
			// Taps before binding do nothing. isLocal is passed through unchanged from LocationData.
			this@SearchLocationView.recordStat(it.statTarget, StatActionDto.ActionType.ACTION_OTHERS)
			listener?.onLocationClicked(it.locationId, it.isLocal)
		}
	}

	private fun bindLocationStars(id: String, data: LocationData) {
		// The stars depend only on ratingMean, which is also shown as text in
		// setupLocationRatingAndReview.
		val ratingData = LocationStarListView.Data(data.ratingMean)
		binding.star.bindData(id, ratingData)
	}

	private fun setupAddress(data: LocationData) {
		(data.address)?.let {
			// A null address sets the line to GONE so it takes no space. A non-null address makes
			// it visible again, which matters when a reused view was hidden by an earlier bind.
			binding.address.visibility = View.VISIBLE
			binding.address.text = it
		} ?: @Suppress("all") run {
			binding.address.visibility = View.GONE
		}
	}

	private fun setupDisplayName(data: LocationData) {
		binding.displayName.text = data.locationName
	}

	private fun setupDisplayPhoto(locationData: LocationData) {
		binding.profilePhoto.setPhoto(locationData.photo)
	}

	private fun setupLocationRatingAndReview(data: LocationData) {
		binding.rating.text = doubleToString(data.ratingMean)
		// Only a count of exactly 1 uses the singular string. A count of 0 or 12 uses
		// location_review__total, and both strings get the count formatted by formatCount.
		binding.reviewsCount.text = if (data.reviewsCount == 1)
			context.getString(R.string.location_review__total_one, data.reviewsCount.formatCount())
		else context.getString(R.string.location_review__total, data.reviewsCount.formatCount())
	}

	/**
	 * id is passed only to the star row. The other setters read only the data.
	 */
	fun bindLocationData(id: String, data: LocationData) {
		setupDisplayName(data)
		setupDisplayPhoto(data)
		setupAddress(data)
		setupLocationRatingAndReview(data)
		bindLocationStars(id, data)
	}

	override fun updateData(id: String, data: LocationData) {
		this.bindLocationData(id, data)
	}

	override fun onWindowVisibilityChanged(visibility: Int) {
		super.onWindowVisibilityChanged(visibility)
		brareNix?.attachView(this, visibility)
	}

	override var daoId: String = ""

	override fun onViewRecycled() {}
}
