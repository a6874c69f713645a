package app.location

import android.net.Uri
import app.feed12.LocationFragment
import app.feed12.LocationShortFragment
import com.branotix.util.photo.PhotoInfo

/**
 * Reads a location's id, name and profile photo from its GraphQL fragments for the screens that
 * show them (the location profile header, the marker map, the activity log).
 */
object LocationMapper {
    fun toLocationId(location: LocationFragment): String = location.locationShortFragment.id

    fun locationName(location: LocationFragment): String = location.locationShortFragment.name

    fun locationPhoto(location: LocationFragment): PhotoInfo? = toPhotoInfo(location.locationShortFragment)

    /** The first of the location's photos in its small size; null when it has none. */
    fun toPhotoInfo(location: LocationShortFragment): PhotoInfo? =
        location.photos?.range?.data?.firstOrNull()?.let {
            val size = it.sizeS.photoFragment
            PhotoInfo(it.id, Uri.parse(size.src), it.pixelate, size.width, size.height)
        }
}

/** The name a location is shown under. */
fun LocationFragment.displayName(): String = LocationMapper.locationName(this)
