/*
 * Saves a photo URI to the gallery and reports the outcome through resultCallback as a SaveResult.
 * savePhoto first stores the URI in a bundle on the fragment, keyed by fragmentTag. Above Android
 * P it saves at once. On P and below it asks for WRITE_EXTERNAL_STORAGE, and
 * onPermissionRequestResult later reads the URI back from that bundle. The MediaSaver work runs on
 * the io scheduler, and results arrive on the main thread.
 */
package app.photo.save

import android.Manifest
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResultCallback
import app.analytics5.AnalyticsTracker as SavedBundleStore
import app.base2.BaseActivity
import app.feed.util.MediaSaver
import app.feed.util.ParcelableCompat
import app.fragment2.StatCollectFragment
import com.meltatra.longtunman.util.photoSave.IPhotoSaveHelper as PhotoSave
import app.permission3.PermissionRequester
import app.permission3.PermissionRequester.PermissionState
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class PhotoSaver(
    private val fragment: StatCollectFragment,
    private val resultCallback: ActivityResultCallback<PhotoSave.SaveResult>,
) : PhotoSave {

    /**
     * This key stores and later finds the bundle, so the URI survives until the permission result
     * comes back.
     */
    private val fragmentTag: String = fragment.nextId()
    private val resultStore: SavedBundleStore = fragment
    /**
     * Because this is null, getActivity falls back to the fragment's current activity.
     */
    private val activity: BaseActivity? = null

    /**
     * It is created with the saver, so the permission callback is registered with the fragment up
     * front.
     */
    private val permissionRequester = PermissionRequester(
        fragment, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), ::onPermissionRequestResult
    )

    override fun savePhoto(photo: Uri) {
        // save uri to bundle
        // then verify permission
        val bundle = Bundle().apply {
            putParcelable(KEY_PHOTO, photo)
        }
        resultStore.putSavedBundle(fragmentTag, bundle)

        // Only API 29 and above skip the permission request.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            // With no attached activity this returns without calling resultCallback.
            val activity = getActivity() ?: return
            savePhotoToGallery(activity, photo)
        } else {
            // request permission
            permissionRequester.requestPermissions()
        }
    }

    private fun getActivity(): Activity? {
        return activity ?: fragment.activity
    }

    fun onPermissionRequestResult(permissions: Map<String, PermissionState>?) {
        val permissionGranted =
            permissions?.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PermissionState.GRANTED
        if (permissionGranted) {
            // With no stored bundle, no activity or no photo in the bundle, the method ends
            // without any callback.
            val bundle = resultStore.getSavedBundle(fragmentTag) ?: return
            val activity = getActivity()
            if (activity != null) {
                val photo = ParcelableCompat.getParcelableCompat(bundle,
                    KEY_PHOTO,
                    Uri::class.java)

                if (photo != null) {
                    savePhotoToGallery(activity, photo)
                }
            }
        } else {
            resultCallback.onActivityResult(PhotoSave.SaveResult(false, null))
        }
    }

    /**
     * The save starts only when this chain is subscribed, and the Disposable it returns is not
     * kept.
     */
    fun savePhotoToGallery(context: Context, photo: Uri) {
        // save to gallery
        MediaSaver
            .createSaveSingle(context, photo)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                notifySaveResult(it)
            }, {
                notifySaveError(it)
            })
    }

    private fun notifySaveResult(result: Boolean) {
        // The save outcome maps straight to the success flag; neither branch carries a message.
        if (result) {
            resultCallback.onActivityResult(PhotoSave.SaveResult(true, null))
        } else {
            resultCallback.onActivityResult(PhotoSave.SaveResult(false, null))
        }
    }

    private fun notifySaveError(throwable: Throwable?) {
        // A null throwable produces no callback at all.
        if (throwable != null) {
            // An error without a message is reported with a null message.
            resultCallback.onActivityResult(PhotoSave.SaveResult(false, throwable.message))
        }
    }


    companion object {
        private const val KEY_PHOTO = "keyPhoto"
    }

}
