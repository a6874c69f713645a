/*
 * Maps a PhotoSpec to a profile photo type, and for profile or cover photos hands the upload to
 * the interactor along with the uploader's current account id and author type. Custom and default
 * specs start no upload and raise no error.
 */
package app.feed8

import android.net.Uri
import app.business.data.PageRepository
import app.profile.presenter.AccountActionContract as ProfileInteractor
import com.branotix.core.authentication.AuthRepository
import com.branotix.core.model.AuthorType
import com.meltatra.longtunman.util.photoSpec.PhotoSpec

object ProfilePhotoUploadHelper {

    /**
     * Update a photo via ProfileInteractor. Maps the PhotoSpec type
     * to the corresponding PhotoType, then delegates to ProfileInteractor.uploadAccountPhoto().
     */
    fun uploadProfilePhoto(
        uploader: AuthorPhotoUploader,
        profileInteractor: ProfileInteractor,
        uri: Uri,
        photoSpec: PhotoSpec
    ) {
        // The when has no else branch, so it must cover every PhotoSpec case; a new subtype will
        // not compile here until it is mapped.
        val photoType = when (photoSpec) {
            is PhotoSpec.Profile -> ProfileInteractor.PhotoType.Profile
            is PhotoSpec.Cover -> ProfileInteractor.PhotoType.Cover
            is PhotoSpec.Custom, is PhotoSpec.Default -> null
        }
        if (photoType != null) {
            profileInteractor.uploadAccountPhoto(
                uploader.getCurrentAccountId(),
                uploader.getAuthorType(),
                uri,
                photoType,
                if (uploader.getAuthorType() == AuthorType.USER) AuthRepository.ProfileInfo() else null,
                if (uploader.getAuthorType() == AuthorType.PAGE) PageRepository.PageProfileInfo(null, null, null) else null,
            )
        }
    }
}
