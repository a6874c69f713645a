/*
 * Turns a location feed fragment into a single nearby-location preview row. All display data is
 * read from the fragment once in createItems: the id and name come through LocationMapper, along
 * with category names, rating mean, review count and small-size preview photos. Distance is
 * measured from a fixed coordinate, not from a device position. There are no sub-items to load.
 */
package app.feed5

import android.location.Location
import android.net.Uri
import app.feed.view.LocationPreviewView
import app.feed.dao.FeedItem
import app.feed9.FeedSingleDao
import app.feed12.FeedItemLocationFeedItemFragment
import app.location.LocationMapper
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.feature.feed.feedFragment.adapter.FeedItemType
import io.reactivex.rxjava3.disposables.Disposable

class LocationItem(
        private val fragment: FeedItemLocationFeedItemFragment
) : FeedItemSection() {

    override val itemId: String = fragment.id

    override val targetId: String = fragment.stat_target

    override val isHighlighted: Boolean = false

    override val hasSeparator: Boolean = false

    override val isGrouped: Boolean = true

    override fun createItems(): MutableList<FeedItem> {
        val items = mutableListOf<FeedItem>()
        val locationFeed = fragment.onFeedItemLocation.location.locationFeedFragment
        val location = locationFeed.locationFragment
        // This row uses the item id itself as its id, with no type suffix.
        items.add(FeedSingleDao(
                id = itemId,
                type = FeedItemType.FEED_LOCATION_NEAR_BY,
                data = LocationPreviewView.Data(
                        locationId = LocationMapper.toLocationId(location),
                        // fixed base location
                        currentLocation = Location("").apply {
                            // These values are constant, so any distance the view derives is the
                            // same for every user wherever the device is.
                            latitude =13.742776
                            longitude =100.541441
                        },
                        location = location.locationShortFragment.coordinate?.let {
                            // When the fragment has no coordinate, the target location is null
                            // rather than a zero point.
                            Location("").apply {
                                latitude = it.latitude
                                longitude = it.longitude
                            }
                        },
                        _locationName = LocationMapper.locationName(location),
                        _locationCategory = location.locationShortFragment.categories.range.data.map { it.name },
                        _locationRatingMean = location.review_summary.rating_mean,
                        _locationReviewsCount = location.reviews.count,
                        _locationPreviewPhotos = locationFeed.previewPhotos?.range?.data?.map {
                            // Each photo takes its id, URI, pixelate string and dimensions from
                            // the small size. A null at any step of previewPhotos, range or data
                            // gives an empty list.
                            PhotoInfo(
                                    photoId = it.id,
                                    photoUri = Uri.parse(it.sizeS.photoFragment.src),
                                    photoPixelateString = it.pixelate,
                                    photoH = it.sizeS.photoFragment.height,
                                    photoW = it.sizeS.photoFragment.width
                            )
                        } ?: emptyList(),
                        statTarget = targetId
                ),
                feedId = itemId
        ))
        return items
    }

    override fun loadSubItems(): List<Disposable> {
        return emptyList()
    }
}
