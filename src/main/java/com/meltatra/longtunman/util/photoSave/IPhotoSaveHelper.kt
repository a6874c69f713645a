package com.meltatra.longtunman.util.photoSave

import android.net.Uri

/**
 * Saves one photo to the device's gallery; the host hears whether it was saved, with the error's
 * message when it was not.
 */
interface IPhotoSaveHelper {
    fun savePhoto(photo: Uri)

    data class SaveResult(val isSuccess: Boolean, val message: String?)
}
