/*
 * Runs a screen for writing a review of one location. It reads the location id and name from the
 * launching intent and asks the view model to load a draft. It then redraws every field each time
 * the draft flow emits. Edits made here go back to the view model, which emits a new draft: star
 * taps, typed text, a cropped photo or removing that photo. The toolbar submit item stays disabled
 * until a validation result arrives, and all three flows are collected only while the activity is
 * resumed.
 */
package com.meltatra.longtunman.feature.locationReview.activity

import android.content.Context
import app.screen.BaseActivity.OptionsItemHandler
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.binding.LocationReviewCreateBinding
import app.analytics5.setDebouncedClickListener
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.location.view.LocationStarListView
import com.meltatra.longtunman.util.photoSelect.PhotoSingleSelectHelper
import com.meltatra.longtunman.util.photoSpec.PhotoSpec
import app.error.ImageNotFoundError
import app.fragments.loadPhoto
import kotlinx.coroutines.launch
import app.photo.PhotoInfoUtils
import timeformat.formatDateAndTime
import app.gallery.vm.LocationReviewViewModel

class LocationReviewCreateActivity : LocationReviewBaseActivity(),
    LocationStarListView.OnStarClickListener {

    companion object {
        private const val IN_EX_LOCATION_ID_TAG = "IN_EX_LOCATION_ID_TAG"
        private const val IN_EX_LOCATION_NAME_TAG = "IN_EX_LOCATION_NAME_TAG"

        /**
         * Both extras are read back later, the id in setupContent and the name in setupToolbar.
         * Either one falls back to an empty string when it is absent.
         */
        fun createIntent(context: Context, locationId: String, locationName: String): Intent {
            return Intent(context, LocationReviewCreateActivity::class.java).apply {
                putExtra(IN_EX_LOCATION_ID_TAG, locationId)
                putExtra(IN_EX_LOCATION_NAME_TAG, locationName)
            }
        }
    }

    private lateinit var binding: LocationReviewCreateBinding
    private val viewModel: LocationReviewViewModel by viewModels()
    private var rateMenuItem: MenuItem? = null
    private var textWatcher: TextWatcher? = null

    private val photoCropLauncher = PhotoSingleSelectHelper(this, ::onPhotoSelected)
    private fun onPhotoSelected(imageResult: PhotoSingleSelectHelper.Result?) {
        // A null result or a result without a cropUri leaves the draft unchanged.
        val uri = imageResult?.cropUri ?: return
        // When the image size cannot be read, an ImageNotFoundError is shown and the draft keeps
        // its previous photo.
        val size = PhotoInfoUtils.readImageSize(this, uri) ?: return bditErrorDialog.handleError(
            this,
            ImageNotFoundError(),
            false
        )
        // Only the uri and the measured width and height are filled in, and the other PhotoInfo
        // fields stay null.
        val info = PhotoInfo(null, uri, null, size.width, size.height)
        viewModel.updatePhoto(info)
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        binding = LocationReviewCreateBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()
        setupListeners()
        observeData()

        // Initial fetch
        if (viewModel.reviewDraftState.value == null) {
            // The load runs only while reviewDraftState is still null, so a recreated activity
            // reuses the draft already held by the view model instead of loading again. A missing
            // id is passed on as an empty string.
            val locId = intent.getStringExtra(IN_EX_LOCATION_ID_TAG) ?: ""
            viewModel.loadLocation(locId)
        }
    }

    override fun registerOptionsHandler(optionsItemHandlerChain: OptionsItemHandler) {
        optionsItemHandlerChain.addHandler {
            if (it?.itemId == R.id.action_rate) {
                // Disabling the item blocks repeated submits until validationState emits a
                // non-null result, which re-enables it.
                rateMenuItem?.isEnabled = false
                viewModel.submitReview()
                // Returning true marks the item as handled, while returning false lets the rest of
                // the handler chain see it.
                return@addHandler true
            }
            return@addHandler false
        }
    }

    override fun onCreateOptionsMenu(menu: android.view.Menu): Boolean {
        menuInflater.inflate(R.menu.menu_rate, menu)
        // The reference is kept so the submit handler and the validation collector can toggle the
        // item. It is null until the menu exists, hence the safe calls at every use.
        rateMenuItem = menu.findItem(R.id.action_rate)
        rateMenuItem?.isEnabled = true
        return true
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setTitle(intent.getStringExtra(IN_EX_LOCATION_NAME_TAG) ?: "")
        }
    }

    private fun setupListeners() {
        binding.vAddPhoto.setDebouncedClickListener({ addPhotoTrackingId() }) {
            // bindReviewData disables the add area while a photo is attached, so this check
            // ignores taps in that state.
            if (binding.vAddPhoto.isEnabled) {
                photoCropLauncher.launchPicker(PhotoSpec.Default(true))
            }
        }

        binding.vDeletePhoto.setDebouncedClickListener({ deletePhotoTrackingId() }) {
            // A null photo makes the next draft hide the photo group and enable the add area
            // again.
            viewModel.updatePhoto(null)
        }

        // Each keystroke sends the full current text to updateDescription. The watcher is kept in
        // a field so bindReviewData can detach and reattach it.
        textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.updateDescription(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {}
        }
        binding.etReview.addTextChangedListener(textWatcher)

        // Star taps come back through onStarClick.
        binding.starList.setupViewListener(this)
    }

    private fun observeData() {
        // Error events
        lifecycleScope.launch {
            // Any non-null data on submitState is passed to the error dialog, and null emissions
            // are ignored.
            viewModel.submitState
                .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
                .collect { res ->
                    res?.data?.let {
                        bditErrorDialog.handleError(this@LocationReviewCreateActivity, it, true)
                    }
                }
        }

        // Validation state
        lifecycleScope.launch {
            viewModel.validationState
                .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
                .collect { res ->
                    val state = res?.data ?: return@collect
                    // Re-enabling on every result lets the user submit again after RequireRating
                    // or Failed.
                    rateMenuItem?.isEnabled = true
                    when (state) {
                        LocationReviewViewModel.SubmitState.Successfully -> {
                            finish()
                        }

                        LocationReviewViewModel.SubmitState.RequireRating -> {
                            bditAlertDialog.snackBar(
                                this@LocationReviewCreateActivity,
                                getContentRootView(),
                                resources.getString(R.string.location_review__error_rating_empty)
                            )
                        }

                        is LocationReviewViewModel.SubmitState.Failed -> {
                            bditErrorDialog.handleError(this@LocationReviewCreateActivity, state.errorInfo, false)
                        }
                    }
                }
        }

        // Draft state
        lifecycleScope.launch {
            // Null drafts are skipped, so the progress bar stays visible until the first real
            // draft arrives.
            viewModel.reviewDraftState
                .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
                .collect { draft ->
                    draft?.let { bindReviewData(it) }
                }
        }
    }

    override val screenName: String = "location_review_create"

    /**
     * Both tracking-id providers return null and are passed as the first argument of
     * setDebouncedClickListener.
     */
    private fun addPhotoTrackingId(): String? {
        return null
    }

    private fun deletePhotoTrackingId(): String? {
        return null
    }

    private fun bindReviewData(data: LocationReviewViewModel.Data) {
        val profile = data.profile
        binding.profilePhoto.showAccount(profile.photoInfo, profile.name, profile.userId)
        binding.nameText.text = profile.name
        binding.dateText.text = profile.timeStamp.formatDateAndTime(this)

        // The integer rating is widened for the star view, so 4 becomes 4.0.
        binding.starList.bindData(
            "",
            LocationStarListView.Data(data.rating.toDouble())
        )

        // Detach the watcher so setting the text is not reported back to the view model.
        binding.etReview.removeTextChangedListener(textWatcher)
        binding.etReview.setText(data.description)
        // The cursor is placed at the end of the text, so "Nice" puts it at 4, and a null
        // description puts it at 0.
        binding.etReview.setSelection(data.description?.length ?: 0)
        binding.etReview.addTextChangedListener(textWatcher)

        val photoInfo = data.photoInfo
        // Whether a photo is present decides both the visibility of the preview group and whether
        // the add area accepts taps.
        if (photoInfo != null) {
            binding.photo.loadPhoto(photoInfo, null)
            binding.gPhoto.isVisible = true
            binding.vAddPhoto.isEnabled = false
        } else {
            binding.gPhoto.isVisible = false
            binding.vAddPhoto.isEnabled = true
        }

        // The content container appears only once a draft has been bound.
        binding.progressBar.appProgressBar.isVisible = false
        binding.vContainer.isVisible = true
    }

    override fun onStarClick(score: Int) {
        // The view model's next draft redraws the stars with the new score.
        viewModel.updateRating(score)
    }
}
