package locationext

import app.feed12.LocationFragment
import app.location.LocationMapper
import com.branotix.util.photo.PhotoInfo

/*
 * The fields of a location that the location lists read off its fragment; the fragment keeps
 * them in its short fragment (the photo as LocationMapper reads it).
 */

val LocationFragment.locationId: String
    get() = locationShortFragment.id

val LocationFragment.name: String
    get() = locationShortFragment.name

val LocationFragment.photo: PhotoInfo?
    get() = LocationMapper.toPhotoInfo(locationShortFragment)

val LocationFragment.statTarget: String
    get() = locationShortFragment.stat_target

val LocationFragment.isLocal: Boolean
    get() = is_local
