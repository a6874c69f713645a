/*
 * Renders a feed card for a nearby location, showing its name, categories, distance from the user,
 * rating with stars, review count and up to five preview photos. bindLocation, reached through
 * updateData, fills every widget from one Data snapshot, and a click on the root records a stat
 * and passes the location id to the listener. On each window visibility change, the view hands
 * itself to its LocationDataLoader, which watches a GraphQL query for the location. The loader
 * overwrites the display fields of the same Data object in place and then invokes the callback it
 * was given, so Data is state shared between the view and that subscription.
 */
package app.feed.view

import app.analytics5.ClickTracker
import android.content.Context
import android.location.Location
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import app.binding.FeedLocationNearByBinding
import com.branotix.sink.models.StatActionDto
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.location.view.LocationStarListView
import dao.DaoDataHolder
import format.doubleToString
import format.formatCount
import format.formatNumber
import app.feed12.LocationFragment as LocationWatcherFragment
import app.coroutine.context.TerminalOutcome
import app.graphql3.LocationFeedWatcherQuery
import graphqlclient.observeQuery
import app.fragments.PhotoImageLoader
import app.injection2.ApplicationHolder
import app.location.LocationMapper
import io.reactivex.rxjava3.schedulers.Schedulers
import app.stat.StatViews
import io.reactivex.rxjava3.disposables.Disposable
import app.brarenix.DataView
import app.brarenix.DataWatcher
import app.brarenix.ViewData
import kotlin.math.roundToInt

class LocationPreviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), DaoDataHolder<LocationPreviewView.Data, LocationPreviewView.LocationClickListener>, DataView {

  private val binding: FeedLocationNearByBinding = FeedLocationNearByBinding.inflate(
      LayoutInflater.from(context),
      this,
      true
  )

  /**
   * Five photo slots, assigned in init. setupPreviewPhotos fills them by index.
   */
  private val previewImageViews: List<ImageView>

  override var daoId: String = ""

  /**
   * Each view gets its own loader instance, and onWindowVisibilityChanged passes the view and the
   * visibility to it.
   */
  override var brareNix: DataWatcher? = LocationDataLoader()

  /**
   * The identity fields are immutable, while the display fields are private vars that only update
   * can change. Because those vars sit in the primary constructor, the generated equals and
   * hashCode include them, so a Data's equality changes after update.
   */
  data class Data(
      val locationId: String,
      val currentLocation: Location?,
      val location: Location?,
      private var _locationName: String?,
      private var _locationCategory: List<String>,
      private var _locationRatingMean: Double,
      private var _locationReviewsCount: Int,
      private var _locationPreviewPhotos: List<PhotoInfo>,
      override val statTarget: String
  ) : ViewData {

    val locationName: String? get() = _locationName
    val categories: List<String> get() = _locationCategory
    val ratingMean: Double get() = _locationRatingMean
    val reviewsCount: Int get() = _locationReviewsCount
    val previewPhotos: List<PhotoInfo> get() = _locationPreviewPhotos

    // Replaces all five display fields together, so a following re-bind shows values from a single
    // response.
    fun update(
        locationName: String?,
        locationCategory: List<String>,
        ratingMean: Double,
        reviewsCount: Int,
        locationPreviewPhotos: List<PhotoInfo>
    ) {
      _locationName = locationName
      _locationCategory = locationCategory
      _locationRatingMean = ratingMean
      _locationReviewsCount = reviewsCount
      _locationPreviewPhotos = locationPreviewPhotos
    }
  }

  interface LocationClickListener {
    fun onLocationClicked(locationId: String)
  }

  override var data: Data? = null
  override var listener: LocationClickListener? = null

  init {
    binding.vPreviewPhotosInternal.backgroundColorRes = R.color.containerSecondary

    setupTracking()

    // List order is the slot index, so photo 0 goes to ivPreviewPhoto1 and photo 4 goes to
    // ivPreviewPhoto5.
    previewImageViews = listOf(
        binding.ivPreviewPhoto1,
        binding.ivPreviewPhoto2,
        binding.ivPreviewPhoto3,
        binding.ivPreviewPhoto4,
        binding.ivPreviewPhoto5
    )
  }

  /**
   * Each step writes its own widgets from data, and id is used only by the star view.
   */
  fun bindLocation(id: String, data: Data) {
    setupDisplayName(data)
    setupCategory(data)
    setupDistanceLocation(data)
    setupLocationRatingAndReview(data)
    bindStars(id, data)
    setupPreviewPhotos(data)
  }

  private fun setupTracking() {
    binding.run {
      ClickTracker.setDebouncedClickListener(
          root,
          ::getTrackingLocation
      ) { onLocationClicked(it) }
    }
  }

  /**
   * Supplied to ClickTracker as a function reference rather than a value, and it always returns
   * the same key.
   */
  private fun getTrackingLocation(): String {
    return "location:feed:profile"
  }

  private fun onLocationClicked(v: View) {
    // Reads the data property, not the argument last given to bindLocation, so clicks before data
    // is assigned record nothing and reach no listener.
    val data = this.data ?: return
    StatViews.recordStat(this, data.statTarget, StatActionDto.ActionType.ACTION_OTHERS)
    listener?.onLocationClicked(data.locationId)
  }

  private fun bindStars(id: String, data: Data) {
    binding.locationStarView.bindData(
        id = id,
        data = LocationStarListView.Data(
            data.ratingMean
        )
    )
  }

  private fun setupCategory(data: Data) {
    // For example, categories ["Cafe", "Bar"] show "Cafe, Bar", and an empty list shows empty
    // text.
    binding.categoryText.text = data.categories.joinToString(separator = ", ")
  }

  private fun setupDisplayName(data: Data) {
    binding.locationNameText.text = data.locationName
  }

  private fun setupDistanceLocation(data: Data) {
    val binding = binding
    // The dot sits between categories and distance, so it needs both a category and a known user
    // position.
    binding.tvDot.isVisible = data.currentLocation != null && data.categories.isNotEmpty()
    binding.tvDistance.isVisible = data.currentLocation != null && data.location != null

    // These early returns leave tvDistance's old text, but the line above has already hidden it in
    // exactly these cases.
    val location = data.location ?: return
    val currentLocation = data.currentLocation ?: return

    // distanceTo gives metres as a Float, so 1499.6 rounds to 1500.
    val distance: Int = location.distanceTo(currentLocation).roundToInt()
    // below one kilometre the distance is shown in metres
    if (distance / 1000 < 1) {
      binding.tvDistance.text = context.getString(
          R.string.location__distance_m,
          formatNumber(distance)
      )
    } else {
      // Integer division truncates, so 1500 m shows as 1 km and 999 m stays in metres.
      binding.tvDistance.text = context.getString(
          R.string.location__distance_km,
          formatNumber(distance / 1000)
      )
    }
  }

  private fun setupLocationRatingAndReview(data: Data) {
    binding.run {
      ratingText.text = doubleToString(data.ratingMean)
      // Only a count of exactly one takes the singular string, and zero uses the plural one.
      reviewsCountText.text = if (data.reviewsCount == 1) {
        this@LocationPreviewView.context.getString(
            R.string.location_review__total_one, formatCount(data.reviewsCount)
        )
      } else {
        this@LocationPreviewView.context.getString(
            R.string.location_review__total, formatCount(data.reviewsCount)
        )
      }
    }
  }

  private fun setupPreviewPhotos(data: Data) {
    val binding = binding
    // With no photos, the whole strip is hidden.
    binding.vPreviewPhotos.isVisible = data.previewPhotos.isNotEmpty()
    binding.vPreviewPhotosInternal.updateLayoutParams<LinearLayout.LayoutParams> {
      // The weight equals the photo count, so for example 3 photos give 3f.
      weight = data.previewPhotos.size.toFloat()
    }

    // Every slot is set on each bind, so a view that earlier showed more photos hides its leftover
    // slots. Photos past the fifth get no slot.
    previewImageViews.forEachIndexed { index, imageView ->
      val photo = data.previewPhotos.getOrNull(index)
      if (photo != null) {
        imageView.isVisible = true
        PhotoImageLoader.loadPhoto(imageView, photo, null, null)
      } else {
        // isGone removes the slot from layout rather than leaving blank space.
        imageView.isGone = true
      }
    }
  }

  override fun onViewRecycled() {
  }

  override fun updateData(id: String, data: LocationPreviewView.Data) {
    bindLocation(id, data)
  }

  override fun onWindowVisibilityChanged(visibility: Int) {
    super.onWindowVisibilityChanged(visibility)
    // Forwards every change, including hiding, along with this view.
    brareNix?.attachView(this, visibility)
  }

  open class LocationDataLoader : DataWatcher() {
    // true when the new data is not a location or belongs to another location
    override fun areDataEqual(newData: ViewData, oldData: ViewData?): Boolean {
      val data = newData as? Data
      val oldPostData = oldData as? Data
      // With no previous data, oldPostData?.locationId is null, so any new Data returns true. An
      // old and a new Data that both have id "a" return false.
      return data == null || data.locationId != oldPostData?.locationId
    }

    override fun subscribe(viewData: ViewData, updateCallback: () -> Unit): Disposable? {
      // Non-Data input starts no query and returns a null Disposable.
      val postViewData = viewData as? Data ?: return null

      val query = LocationFeedWatcherQuery(
          locationId = postViewData.locationId,
          sizeProfilePhotoS = ApplicationHolder.application.photoSizeUtil.badgeSize,
          sizeProfilePhotoM = ApplicationHolder.application.photoSizeUtil.posterSize
      )

      // The query is subscribed on the io scheduler. Errors go to ignoreError, which ends the
      // stream and leaves the currently shown data unchanged.
      return ApplicationHolder.application.graphqlClient
          .observeQuery(query)
          .subscribeOn(Schedulers.io())
          .subscribe(
              { onLocationLoaded(postViewData, updateCallback, it) },
              this::ignoreError
          )
    }

    private fun onLocationLoaded(
        data: Data,
        updateCallback: () -> Unit,
        response: n4.e_2<TerminalOutcome.TerminalOutcomeKey>
    ) {
      val responseData = response.data as? LocationFeedWatcherQuery.Data
      // If any level of the response is missing, handling stops without touching data or calling
      // back.
      if (responseData?.location?.locationFeedFragment == null) {
        return
      }
      val location: LocationWatcherFragment = responseData.location.locationFeedFragment.locationFragment
      val name: String? = LocationMapper.locationName(location)
      // Only category names are kept, in response order.
      val categories: List<String> = location.locationShortFragment.categories.range.data.map { it.name }
      val rating: Double = location.review_summary.rating_mean
      val reviewsCount: Int = location.reviews.count
      // Previews use the small photo size. A missing preview list becomes empty, which hides the
      // strip on the next bind.
      val previewPhotos: List<PhotoInfo> = responseData
          .location
          ?.locationFeedFragment
          ?.previewPhotos
          ?.range
          ?.data
          ?.map { photo ->
            PhotoInfo(
                photoId = photo.id,
                photoUri = Uri.parse(photo.sizeS.photoFragment.src),
                photoPixelateString = photo.pixelate,
                photoW = photo.sizeS.photoFragment.width,
                photoH = photo.sizeS.photoFragment.height
            )
          } ?: emptyList()
      // Mutates the very Data passed to subscribe instead of building a new one, then runs
      // updateCallback.
      data.update(name, categories, rating, reviewsCount, previewPhotos)
      updateCallback()
    }

    private fun ignoreError(throwable: Throwable) {
    }
  }
}
