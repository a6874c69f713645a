/*
 * Wraps a NorteViaFragment, exposing it and its id and reading its bookmark action, stat target,
 * page profile id, image URLs, status and photo info into private fields at construction.
 */
package app.post

import app.series.mapper.getPhotoInfo
import com.branotix.util.photo.PhotoInfo
import app.feed12.NorteViaFragment

class MediaItem(data: NorteViaFragment) {

    val source = data

    val itemId = data.id
    private val owner = data.bookmark?.action
    private val caption = data.statTarget
    private val ownerName = data.page.profile.id
    private val imageUrl = data.profile.imageUrl
    private val thumbUrl = data.profile.thumbUrl
    private val mediaType = data.status
    private val photoInfo: PhotoInfo = data.getPhotoInfo()
}
