/*
 * Shows one photo full screen. newInstance stores a PhotoInfo in the arguments, and onCreate reads
 * it back and adopts the host as an OnPhotoFullScreen listener when the host implements it. After
 * the view is created, Glide loads the photo URI into photoView, and a failed load reports a
 * network error through the ErrorDispatcher. Taps and long presses on the photo go to the
 * listener. The binding exists only between onCreateView and onDestroyView, and every binding!!
 * relies on that window.
 */
package photo.fullscreen

import app.di.InjectedFragment
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics5.ClickTracker
import app.auth.flow.ErrorDispatcher
import app.error.ErrorInfo
import app.error.ErrorType
import util.getParcelableCompat
import app.screen2.ScreenNamed
import app.binding.PhotosViewFragmentBinding
import com.branotix.util.photo.PhotoInfo
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class PhotoViewFragment : InjectedFragment(), ScreenNamed {

    /**
     * This must be assigned before any load failure, since showNetworkError reads it and an unset
     * lateinit throws.
     */
    lateinit var bditErrorDialog: ErrorDispatcher

    override val screenName: String? = null

    private var photoInfo: PhotoInfo? = null

    private var listener: OnPhotoFullScreen? = null

    private var binding: PhotosViewFragmentBinding? = null

    /**
     * When photoInfo is null nothing is loaded, so the view stays empty.
     */
    private fun loadPhoto() {
        photoInfo?.let {
            Glide.with(this)
                .load(it.photoUri)
                .listener(object : RequestListener<Drawable> {
                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false lets Glide put the drawable into photoView itself.
                        return false
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        showNetworkError()
                        // Returning false leaves the target handling to Glide after the error is
                        // shown.
                        return false
                    }
                })
                .into(binding!!.photoView)
        }
    }

    private fun setupListeners() {
        ClickTracker.setDebouncedClickListener(binding!!.photoView, {null}, {
            listener?.onPhotoClick()
        })
        binding!!.photoView.setOnLongClickListener {
            listener?.onPhotoLongPress()
            // Returning true consumes the long press.
            true
        }
    }

    private fun showNetworkError() {
        // When the fragment is detached, activity is null and no error is shown.
        activity?.let {
            bditErrorDialog.handleError(
                it,
                ErrorInfo(
                    "",
                    type = ErrorType.NETWORK_ERROR
                )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments leave photoInfo null, which loadPhoto then skips.
        photoInfo = arguments?.getParcelableCompat(ARG_PHOTO, PhotoInfo::class.java)
        // Without a matching host, listener stays null and taps and long presses do nothing.
        if (hostContext() is OnPhotoFullScreen) {
            listener = hostContext() as OnPhotoFullScreen
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = PhotosViewFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, loadPhoto or setupListeners would throw on binding!!.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This call is safe here because onCreateView has already set the binding.
        loadPhoto()
        setupListeners()

    }

    interface OnPhotoFullScreen {
        fun onPhotoClick()

        fun onPhotoLongPress()
    }

    companion object {

        private const val ARG_PHOTO = "ARG_PHOTO"

        fun newInstance(info: PhotoInfo?): PhotoViewFragment {
            val fragment = PhotoViewFragment()
            val args = Bundle()
            // A null info is stored as is and reaches onCreate as a null photoInfo.
            args.putParcelable(ARG_PHOTO, info)
            fragment.arguments = args
            return fragment
        }
    }
}
