/*
 * Lets an activity or a fragment pick one image with the system photo picker, optionally crop it,
 * and report a CropResult to the given callback. launchPicker saves the PhotoSpec in the host's
 * saved bundles under a per-instance key. Both the picker handler and the crop handler read that
 * spec back, and fall back to PhotoSpec.Default() when nothing was saved. A picked URI goes
 * through deliverUri. It is either passed straight to the callback or sent to the crop helper,
 * whose result comes back through onCropResult. Both constructors call registerForActivityResult,
 * so an instance must be built while the host can still register for results.
 */
package app.photo4

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import app.analytics5.AnalyticsTracker as AnalyticsHost
import app.base2.BaseActivity
import com.meltatra.longtunman.util.photoCrop.IPhotoCropHelper
import com.meltatra.longtunman.util.photoCrop.PhotoCropHelperImpl
import com.meltatra.longtunman.util.photoSpec.PhotoSpec
import app.fragment2.StatCollectFragment
import app.feed.util.MediaSaver
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import util.getParcelableCompat

class PhotoCropLauncher {

    /**
     * photosUri is the picked image. cropUri and cropRect are null when the spec needed no crop.
     */
    class CropResult(
        val photosUri: Uri,
        val photoSpec: PhotoSpec,
        val cropUri: Uri?,
        val cropRect: Rect?,
    )

    /**
     * Key for this instance's saved bundle, taken from the host when the instance is constructed.
     */
    private val stateKey: String
    /**
     * Saved-bundle storage: an adapter over the activity's bundle methods, or the fragment itself.
     */
    private val host: AnalyticsHost
    /**
     * Exactly one of activity and fragment is non-null, depending on which constructor ran.
     */
    private val activity: BaseActivity?
    private val fragment: StatCollectFragment?
    private val callback: ActivityResultCallback<CropResult>
    private val cropHelper: IPhotoCropHelper
    private val launcher: ActivityResultLauncher<PickVisualMediaRequest>

    constructor(activity: BaseActivity, callback: ActivityResultCallback<CropResult>) {
        stateKey = activity.nextRequestId()
        // Adapts the activity's getSavedBundle and saveBundle to the AnalyticsHost interface so
        // both constructors share one storage path.
        host = object : AnalyticsHost { override fun getSavedBundle(key: String) = activity.getSavedBundle(key); override fun putSavedBundle(key: String, bundle: Bundle) = activity.saveBundle(key, bundle) }
        this.activity = activity
        fragment = null
        this.callback = callback
        // The crop helper reports back through onCropResult, which adds the saved PhotoSpec.
        cropHelper = PhotoCropHelperImpl(activity, ::onCropResult)
        launcher = activity.registerForActivityResult(ActivityResultContracts.PickVisualMedia(), ::onPhotoPickerResult)

    }

    constructor(fragment: StatCollectFragment, callback: ActivityResultCallback<CropResult>) {
        stateKey = fragment.nextId()
        host = fragment
        activity = null
        this.fragment = fragment
        this.callback = callback
        cropHelper = PhotoCropHelperImpl(fragment, ::onCropResult)
        launcher = fragment.registerForActivityResult(ActivityResultContracts.PickVisualMedia(), ::onPhotoPickerResult)
    }

    /**
     * The spec is stored before launching so the result handlers can recover it. Each call
     * replaces the previous bundle.
     */
    fun launchPicker(photoSpec: PhotoSpec) {
        val bundle = Bundle().apply {
            putParcelable("keyPhotoSpec", photoSpec)
        }
        host.putSavedBundle(stateKey, bundle)

        launcher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    }

    /**
     * Reads the spec, starts a background readability check on the cropped URI, then reports both
     * the original and the cropped URI.
     */
    private fun onCropResult(result: IPhotoCropHelper.CropResult) {
        val bundle = host.getSavedBundle(stateKey) ?: Bundle()
        // The check is skipped when no activity can be resolved, for example when the fragment is
        // detached.
        resolveActivity()?.let {
            checkUriAsync(it, result.croppedPhotoUri)
        }
        val photoSpec = bundle.getParcelableCompat("keyPhotoSpec", PhotoSpec::class.java)
            ?: PhotoSpec.Default()

        callback.onActivityResult(CropResult(result.originalPhotoUri, photoSpec, result.croppedPhotoUri, result.cropRect))
    }

    /**
     * A null URI means the picker closed without a choice, and nothing is reported to the
     * callback.
     */
    private fun onPhotoPickerResult(uri: Uri?) {
        uri ?: return
        try {
            // takePersistableUriPermission throws SecurityException when the grant cannot be
            // persisted. Catching it lets the pick still be delivered.
            resolveActivity()?.contentResolver?.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        } catch (e: SecurityException) {
            // Keep going without a persistable permission
        }
        deliverUri(uri)
    }

    private fun deliverUri(uri: Uri) {
        val bundle = host.getSavedBundle(stateKey) ?: Bundle()
        // Writes the bundle back under stateKey. When nothing was saved, this stores an empty
        // bundle.
        host.putSavedBundle(stateKey, bundle)
        val photoSpec = bundle.getParcelableCompat("keyPhotoSpec", PhotoSpec::class.java)
            ?: PhotoSpec.Default()

        // With isRequiredCrop true, the callback fires later from onCropResult. Otherwise it fires
        // now, with null cropUri and cropRect.
        if (photoSpec.isRequiredCrop) {
            cropImage(uri, photoSpec)
        } else {
            callback.onActivityResult(CropResult(uri, photoSpec, null, null))
        }
    }

    private fun cropImage(uri: Uri, photoSpec: PhotoSpec) {
        // Passes the spec's size limits and aspect ratio, with no config and no preset crop
        // rectangle.
        cropHelper.crop(uri, photoSpec.maxWidth, photoSpec.maxHeight, photoSpec.aspectRatioX, photoSpec.aspectRatioY, config = null, cropRect = null)
    }
    /**
     * Returns null when the host is a fragment that is not attached to an activity.
     */
    private fun resolveActivity() = (activity ?: fragment?.activity)

    /**
     * Opens the URI's stream on the io scheduler and closes it at once, giving true if a stream
     * opened and false if the resolver returned null. The value and any error both go to no-op
     * handlers.
     */
    fun checkUriAsync(context: Context, uri: Uri) {
        Single
            .fromCallable { context.contentResolver.openInputStream(uri)?.use { true } ?: false }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::ignoreSuccess, ::ignoreError)
    }
    private fun ignoreSuccess(value: Boolean) {}
    private fun ignoreError(error: Throwable) {}
    companion object {
    }
}
