/*
 * Opens the photo viewer for a list of photos at a given position, optionally animating from a
 * tapped view through a shared-element transition. The activity is read through the supplied
 * lambda on each access, so each call sees the current host or none.
 */
package app.photo.preview

import android.app.ActivityOptions
import android.os.Build
import android.view.View
import app.base2.BaseActivity
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.photoView.activity.PhotosViewActivity

class PhotoPreviewLauncher(
    private val getActivity: () -> BaseActivity?
) {

    private val activity: BaseActivity?
        get() = getActivity()

    fun startPhotoPreview(
        photosOriginal: List<PhotoInfo>,
        source: String,
        position: Int,
        transitionView: View?
    ) {
        // Without an activity there is nothing to start from, so the call does nothing.
        val activity = activity ?: return

        var transOptions: ActivityOptions? = null

        // The shared-element transition is not used on API 26
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            transitionView?.run {
                this.transitionName = activity.getString(R.string.transition__preview_photo)
                // The same string is set on the view and passed as the shared-element name, so the
                // two match.
                transOptions = ActivityOptions.makeSceneTransitionAnimation(
                    this@PhotoPreviewLauncher.activity, this,
                    activity.getString(R.string.transition__preview_photo)
                )
            }
        }

        activity.startActivity(
            PhotosViewActivity.createIntent(
                activity,
                position,
                source,
                photosOriginal.toTypedArray(),
                activity.analyticSettingManager.currentScreenName
            ),
            transOptions?.toBundle()
        )
    }
}
