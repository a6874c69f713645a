/*
 * Shows a list of photos full screen in a swipeable pager, starting at an index given in the
 * launching intent. Tapping a photo toggles the close/more panel and the caption, and a long press
 * or the more button opens a one-option save menu. Choosing that option saves the photo on the
 * current page on an io thread, then shows a success or failure dialog on the main thread, with a
 * loading state in between. Saves are held in saveDisposables, which is disposed only in
 * onDestroy. The four page animation properties read and write plain fields, so a caller can swap
 * them.
 */
package com.meltatra.longtunman.feature.photoView.activity

import app.ui.alert.DialogDefaults
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import app.binding.PhotosViewBinding
import app.analytics5.ClickTracker
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import photo.fullscreen.PhotoViewFragment.OnPhotoFullScreen
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import menu.MenuDialogFragment
import photo.fullscreen.PhotoPagerAdapter
import app.feed.util.MediaSaver
import util.getParcelableArrayListCompat

/**
 * Shows the given photos in a horizontally swipeable pager.
 */
class PhotosViewActivity : PhotosViewBaseActivity(), OnPhotoFullScreen {

    /**
     * Read lazily from the SCREEN_NAME extra on first access, so the intent must be set by then.
     */
    override val screenName: String? by lazy { readScreenName() }
    private lateinit var binding: PhotosViewBinding
    /**
     * Starts empty and is replaced by the ARG_PHOTO extra when present; the pager adapter is given
     * this list.
     */
    private var photos = ArrayList<PhotoInfo>()
    /**
     * Stays -1 when the intent has no PHOTO_INDEX; setupPager then clamps it to 0.
     */
    private var photoIndex = -1
    private var pagerAdapter: PhotoPagerAdapter? = null
    private var caption: String? = null
    /**
     * Tracks the panel state so that onPhotoClick can flip it.
     */
    private var controlsVisible = true
    // Not the stop disposable, which BaseActivity disposes on every stop: a save keeps running
    // while the screen is stopped.
    private val saveDisposables = CompositeDisposable()

    /**
     * These four fields back the open and close animation properties below; the setters replace
     * them.
     */
    private var enterAnim = R.anim.slide_in_bottom_full
    private var resumeAnim = R.anim.slide_none
    private var pauseAnim = R.anim.slide_none
    private var exitAnim = R.anim.slide_out_bottom_full

    companion object IntentFactory {
        private const val PHOTO_INDEX = "PHOTO_INDEX"
        private const val PHOTO_CAPTION = "PHOTO_CAPTION"
        private const val ARG_PHOTO = "ARG_PHOTO"
        private const val SCREEN_NAME = "SCREEN_NAME"

        fun createIntent(
            context: Context,
            index: Int,
            caption: String?,
            photos: Array<PhotoInfo>,
            screenName: String
        ): Intent {
            val intent = Intent(context, PhotosViewActivity::class.java).apply {
                putExtra(PHOTO_INDEX, index)
                // Copied into an ArrayList because that is the type putParcelableArrayListExtra
                // accepts.
                putParcelableArrayListExtra(ARG_PHOTO, photos.toCollection(arrayListOf()))
                putExtra(PHOTO_CAPTION, caption)
                putExtra(SCREEN_NAME, screenName)
            }
            return intent
        }
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER)
        binding = PhotosViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        hideStatusBar()

        intent?.let { intent ->
            photoIndex = intent.getIntExtra(PHOTO_INDEX, -1)
            // If the extras or the list are missing, the empty default list is kept.
            photos = intent.extras?.getParcelableArrayListCompat(ARG_PHOTO, PhotoInfo::class.java) ?: photos
            caption = intent.getStringExtra(PHOTO_CAPTION)
        }

        // Built after the intent is read so that it gets the final photo list.
        pagerAdapter = PhotoPagerAdapter(supportFragmentManager, photos)
        binding.txtCaption.text = caption

        setupPager()
        setupButtons()
        setControlsVisible(true)
    }

    private fun readScreenName(): String? = intent.getStringExtra(SCREEN_NAME)

    private fun setControlsVisible(show: Boolean) {
        controlsVisible = show
        binding.actionPanel.visibility = if (show) View.VISIBLE else View.GONE
        // The caption stays hidden when null or empty, even while the controls are shown.
        binding.txtCaption.visibility = if (show && !caption.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    override var openPageInAnim: Int
        get() = enterAnim
        set(anim) {
            enterAnim = anim
        }

    override var openPageOutAnim: Int
        get() = resumeAnim
        set(anim) {
            resumeAnim = anim
        }

    override var closePageInAnim: Int
        get() = pauseAnim
        set(anim) {
            pauseAnim = anim
        }

    override var closePageOutAnim: Int
        get() = exitAnim
        set(anim) {
            exitAnim = anim
        }

    override fun onDestroy() {
        // Disposing here cancels a save still running when the screen is destroyed, so its result
        // dialog is not shown.
        saveDisposables.dispose()
        super.onDestroy()
    }

    private fun setupButtons() {
        // Both clicks are debounced through ClickTracker, which also takes a label supplier; both
        // suppliers here return null.
        ClickTracker.setDebouncedClickListener(binding.viewBtnClose, { getCloseLabel() }, ::onCloseClicked)
        ClickTracker.setDebouncedClickListener(binding.viewBtnMore, { getMoreLabel() }, ::onMoreClicked)
    }

    private fun getCloseLabel(): String? {
        return null
    }

    private fun getMoreLabel(): String? {
        return null
    }

    private fun onCloseClicked(view: View) {
        // Goes through the back dispatcher so the close button behaves like the system back.
        onBackPressedDispatcher.onBackPressed()
    }

    private fun onMoreClicked(view: View) {
        showSaveDialog()
    }

    private fun setupPager() {
        binding.viewPagerLayout.adapter = pagerAdapter
        // Keeps two pages on each side of the current one alive.
        binding.viewPagerLayout.offscreenPageLimit = 2
        // Keep the requested index within the photo list
        binding.viewPagerLayout.currentItem = when {
            // For example, with 5 photos an index of -1 opens page 0, an index of 7 opens page 4,
            // and an index of 2 stays 2.
            photoIndex < 0 -> 0
            photoIndex >= photos.size -> photos.size - 1
            else -> photoIndex
        }
    }

    override fun onPhotoClick() {
        setControlsVisible(!controlsVisible)
    }

    override fun onPhotoLongPress() {
        showSaveDialog()
    }

    private fun showSaveDialog() {
        val title = getString(R.string.media_photo__action_save_title)
        val options = arrayOf(getString(R.string.media_photo__action_save_confirm))
        MenuDialogFragment.newInstance(
            title = title,
            showCancel = true,
            items = options,
            listener = object : MenuDialogFragment.MenuItemListener {
                override fun onSelect(position: Int) {
                    if (position == 0) {
                        // Read when the option is chosen, so the photo saved is the one the pager
                        // shows at that moment.
                        val currentPosition = binding.viewPagerLayout.currentItem
                        val photo = photos[currentPosition]
                        // Cleared by showSaveResultDialog, which both the success path and the
                        // error path reach.
                        setLoading(true)
                        saveDisposables.add(
                            MediaSaver
                                .createSaveSingle(this@PhotosViewActivity, photo.photoUri)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe({ saved ->
                                    showSaveResultDialog(saved)
                                }, {
                                    // An error from the save is shown the same way as a save that
                                    // reported false.
                                    showSaveResultDialog(false)
                                })
                        )
                    }
                }
            },
            cancelText = getString(R.string.media_photo__action_save_cancel)
        ).run {
            // Added under the tag TAG_PHOTO_MENU without going on the back stack.
            supportFragmentManager.beginTransaction()
                .add(this, "TAG_PHOTO_MENU")
                .commit()
        }
    }

    private fun showSaveResultDialog(success: Boolean) {
        setLoading(false)
        // Success and failure pick different analytics tags and messages; the loading state was
        // cleared just before.
        val dialog = bditAlertDialog.confirmDialog(
            context = this,
            analyticsTag = if (success) "photo_save_success" else "photo_save_fail",
            message = getString(if (success) R.string.photo_options__photo_save_success else R.string.photo_options__photo_save_fail),
            title = "",
            positiveText = getString(R.string.all__ok)
        )
        dialog.show()
    }

}
