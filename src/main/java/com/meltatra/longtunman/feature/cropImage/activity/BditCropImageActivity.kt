/*
 * Shows an image from the launching intent in a CropImageView, applies the crop options passed
 * with it, and returns a CropImage.ActivityResult to the caller. Toolbar presses arrive in
 * setTitle2. Rotate turns the image 90 degrees. Crop either crops straight away or, when a
 * free-form config was passed, first checks the crop rectangle's proportions and shows a notice
 * instead if they fall outside the configured ratios. Load and crop listeners are attached in
 * onStart and removed in onStop, so completions are handled only while the screen is started. A
 * load failure, a crop completion and the noOutputImage case all end in the private setResult,
 * which also finishes the activity.
 */
package com.meltatra.longtunman.feature.cropImage.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.binding.BditCropImageBinding
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.toolbar.BditToolbarData
import com.meltatra.longtunman.common.toolbar.ToolbarInnerView
import com.meltatra.longtunman.common.toolbar.ToolbarListener
import com.meltatra.longtunman.util.photoCrop.IPhotoCropHelper
import util.getParcelableExtraCompat
import app.ui.alert.DialogDefaults

class BditCropImageActivity : CropImageActivityBase(), ToolbarListener, CropImageView.OnSetImageUriCompleteListener, CropImageView.OnCropImageCompleteListener {
    private lateinit var binding: BditCropImageBinding
    /**
     * Falls back to default CropImageOptions when the extra is missing, so this value is never
     * null.
     */
    private val cropOptions by lazy {
        intent.getParcelableExtraCompat("CROP_IMAGE_EXTRA_OPTIONS", CropImageOptions::class.java)
            ?: CropImageOptions()
    }

    /**
     * Null when the extra is absent, which makes the crop button skip the proportion check
     * entirely.
     */
    private val freeFormConfig by lazy {
        intent.getParcelableExtraCompat("FREE_FORM_CROP_CONFIG_ID", IPhotoCropHelper.FreeFormCropConfig::class.java)
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        binding = BditCropImageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        this.setupToolbar()
        this.applyCropOptions()
        // The source is loaded only on first creation; on recreation this method does not load it
        // again.
        if (savedInstanceState == null) {
            binding.cropImageView.setImageUriAsync(
                intent?.getParcelableExtraCompat("CROP_IMAGE_EXTRA_SOURCE", Uri::class.java)
            )
        }
    }

    override fun onStart() {
        super.onStart()
        binding.cropImageView.setOnSetImageUriCompleteListener(this)
        binding.cropImageView.setOnCropImageCompleteListener(this)
    }

    override fun onStop() {
        super.onStop()
        binding.cropImageView.setOnSetImageUriCompleteListener(null)
        binding.cropImageView.setOnCropImageCompleteListener(null)
    }

    /**
     * Receives the id of the toolbar button that was pressed; ids other than the two handled here
     * are ignored.
     */
    override fun setTitle2(id: String) {
        when (id) {
            "CROP_ID" -> {
                val config = this.freeFormConfig
                if (config == null) {
                    cropImage()
                } else {
                    // If the view has no crop rectangle yet, pressing crop does nothing.
                    binding.cropImageView.cropRect?.let { rect ->

                        val maxH = rect.width() / config.maxHeightRatio.width * config.maxHeightRatio.height
                        // Width limit for the current height, e.g. height 400 with a 1:2 ratio
                        // gives 400 / 2 * 1 = 200, so a width of 250 triggers the notice.
                        val minW = rect.height() / config.minHeightRatio.height * config.minHeightRatio.width

                        // The first matching branch wins, and both out-of-range branches only show
                        // the notice, so the user must adjust the rectangle and press crop again.
                        when {
                            rect.height() > maxH -> {
                                showConfirmDialog()
                            }

                            rect.width() > minW -> {
                                showConfirmDialog()
                            }

                            else -> {
                                cropImage()
                            }
                        }
                    }
                }
            }
            "ROTATE_ID" -> binding.cropImageView.rotatedDegrees =
                binding.cropImageView.rotatedDegrees + 90
        }
    }

    override fun onSetImageUriComplete(view: CropImageView, uri: Uri, error: Exception?) {
        if (error == null) {
            // Initial rectangle and rotation are applied only after a successful load, so they act
            // on the loaded image.
            if (cropOptions.initialCropWindowRectangle != null) {
                binding.cropImageView.cropRect = cropOptions.initialCropWindowRectangle
            }
            // Zero and negative initial rotations are ignored.
            if (cropOptions.initialRotation > 0) {
                binding.cropImageView.rotatedDegrees = cropOptions.initialRotation
            }
            // With skipEditing the crop starts as soon as loading ends, without waiting for the
            // user.
            if (cropOptions.skipEditing) {
                cropImage()
            }
        } else {
            // Load failure returns the error with no output URI and a sample size of 1.
            setResult(null, error, 1)
        }
    }

    override fun onCropImageComplete(view: CropImageView, result: CropImageView.CropResult) {
        setResult(result.uriContent, result.error, result.sampleSize)
    }

    private fun cropImage() {
        // No bitmap is produced; the caller still gets the crop rectangle, points and rotation
        // with a null output URI.
        if (cropOptions.noOutputImage) {
            setResult(null, null, 1)
        } else {
            // Runs asynchronously; the outcome comes back through onCropImageComplete, which is
            // only registered while the activity is started.
            binding.cropImageView.croppedImageAsync(
                cropOptions.outputCompressFormat,
                cropOptions.outputCompressQuality,
                cropOptions.outputRequestWidth,
                cropOptions.outputRequestHeight,
                cropOptions.outputRequestSizeOptions,
                cropOptions.customOutputUri
            )
        }
    }

    private fun applyCropOptions() {
        binding.cropImageView.setImageCropOptions(cropOptions)
    }

    /**
     * Set the result to be returned to the caller.
     */
    private fun setResult(uri: Uri?, error: Exception?, sampleSize: Int) {
        // Result code is RESULT_OK without an error and 204 with one; the extra carries the view's
        // current geometry in both cases.
        setResult(
            if (error == null) Activity.RESULT_OK else 204,
            Intent().apply {
                extras?.let { putExtras(it) }
                putExtra(
                    "CROP_IMAGE_EXTRA_RESULT"
                    , CropImage.ActivityResult(
                        originalUri = binding.cropImageView.imageUri,
                        uriContent = uri,
                        error = error,
                        cropPoints = binding.cropImageView.cropPoints,
                        cropRect = binding.cropImageView.cropRect,
                        rotation = binding.cropImageView.rotatedDegrees,
                        wholeImageRect = binding.cropImageView.wholeImageRect,
                        sampleSize = sampleSize
                    )
                )
            }
        )
        // Finishing here closes the screen after every result.
        finish()
    }

    private fun setupToolbar() {
        val toolbar = binding.toolbar.toolbar
        setSupportActionBar(toolbar)
        toolbar.setupViewListener(this)
        // Buttons appear in the end group in list order: rotate first, then the text crop button.
        toolbar.bindData(
            id = "",
            data = BditToolbarData(
                endGroup = listOfNotNull(
                    ToolbarInnerView.Data.StandardIconButtonItem(
                        "ROTATE_ID",
                        null,
                        "",
                        R.drawable.ic_rotate_right_24
                    ),
                    ToolbarInnerView.Data.OriginalIconButtonItem(
                        "CROP_ID",
                        null,
                        "",
                        resources.getString(R.string.crop_image_menu_crop),
                        null
                    )
                )
            )
        )

        supportActionBar?.apply {
            this.setDisplayHomeAsUpEnabled(true)
            this.setDisplayShowHomeEnabled(true)
            this.setTitle(getString(R.string.photo_options__edit_photo))
        }
    }

    /**
     * Shows the proportion notice; confirming calls onConfirmed, which does nothing, so the screen
     * stays open for another attempt.
     */
    private fun showConfirmDialog() {
        bditAlertDialog.confirmDialog(
            analyticsTag = "",
            context = this,
            title = "",
            message = resources.getString(R.string.article__photo_adjust_message),
            positiveText = resources.getString(R.string.all__confirm)
        ).onConfirm { this.onConfirmed() }.show()
    }

    // Nothing to do once the message has been acknowledged.
    private fun onConfirmed() {
    }
}
