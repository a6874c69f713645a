package app.photo.util

import com.branotix.util.photo.PhotoInfo

/** One photo as the list the photo preview shows (a profile's or a cover photo, alone). */
fun toPhotoList(photo: PhotoInfo): List<PhotoInfo> = listOf(photo)
