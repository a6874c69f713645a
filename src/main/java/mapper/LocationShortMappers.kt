package mapper

import android.location.Location
import app.feed12.LocationShortFragment
import app.location.LocationMapper
import com.branotix.util.photo.PhotoInfo

/** Where the location is on the map; null when the server gives no coordinate. */
fun LocationShortFragment.toLocation(): Location? =
    coordinate?.let { coordinate ->
        Location("").apply {
            latitude = coordinate.latitude
            longitude = coordinate.longitude
        }
    }

/** The names of the location's categories, in the server's order. */
fun LocationShortFragment.toCategories(): List<String> = categories.range.data.map { it.name }

/** The location's first photo in its small size; null when it has none. */
fun LocationShortFragment.toPhotoInfo(): PhotoInfo? = LocationMapper.toPhotoInfo(this)
