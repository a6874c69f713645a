/*
 * Implementers supply an author type and the current account id. The default uploadPhoto hands the
 * implementer itself to ProfilePhotoUploadHelper along with the action, Uri and spec.
 */
package app.feed8;

import android.net.Uri;
import app.profile.presenter.AccountActionContract;
import com.branotix.core.model.AuthorType;
import com.meltatra.longtunman.util.photoSpec.PhotoSpec;

public interface AuthorPhotoUploader {
    AuthorType getAuthorType();

    String getCurrentAccountId();

    default void uploadPhoto(AccountActionContract type, Uri photoUri, PhotoSpec spec) { ProfilePhotoUploadHelper.INSTANCE.uploadProfilePhoto(this, type, photoUri, spec); }
}
