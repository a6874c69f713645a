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

/**
 * Section with a single nearby-location row. It has no sub-item subscriptions.
 */
class LocationItem(
        private val fragment: FeedItemLocationFeedItemFragment
) : FeedItemSection() {

    override val itemId: String = fragment.id

    override val targetId: String = fragment.stat_target

    override val isHighlighted: Boolean = false

    override val hasSeparator: Boolean = false

    override val isGrouped: Boolean = true

    /**
     * The row uses itemId itself, with no suffix, as both its item id and feed id.
     */
    override fun createItems(): MutableList<FeedItem> {
        val items = mutableListOf<FeedItem>()
        val locationFeed = fragment.onFeedItemLocation.data.locationFeed
        val location = locationFeed.locationFragment
        items.add(FeedSingleDao(
                id = itemId,
                type = FeedItemType.FEED_LOCATION_NEAR_BY,
                data = LocationPreviewView.LocationData(
                        id = LocationMapper.locationId(location),
                        // fixed base location
                        baseLocation = Location("").apply {
                            latitude =13.742776
                            longitude =100.541441
                        },
                        location = LocationMapper.location(location),
                        name = LocationMapper.locationName(location),
                        categories = LocationMapper.categories(location),
                        rating = LocationMapper.ratingMean(location),
                        reviewCount = LocationMapper.reviewsCount(location),
                        photos = locationFeed.previewPhotos?.range?.data?.map {
                            PhotoInfo(
                                    photoId = it.id,
                                    photoUri = Uri.parse(it.sizeS.data.src),
                                    photoPixelateString = it.pixelate,
                                    photoH = it.sizeS.data.height,
                                    photoW = it.sizeS.data.width
                            )
                        } ?: emptyList(),
                        targetId = targetId
                ),
                feedId = itemId
        ))
        return items
    }

    override fun loadSubItems(): List<ii0.b_2> {
        return emptyList()
    }
}
