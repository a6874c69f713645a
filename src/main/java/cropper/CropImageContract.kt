package cropper

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageView
import com.meltatra.longtunman.feature.cropImage.activity.BditCropImageActivity
import util.getParcelableExtraCompat

/**
 * Crops a photo in the app's own crop screen (BditCropImageActivity): the source and the crop options go as the extras
 * that screen reads, and its result (the cropper's ActivityResult) comes back as the crop's result; a cancelled crop or
 * one with no result is the cropper's cancelled result.
 */
class CropImageContract : ActivityResultContract<CropImageContractOptions, CropImageView.CropResult>() {

    override fun createIntent(context: Context, input: CropImageContractOptions): Intent =
        Intent(context, BditCropImageActivity::class.java)
            .putExtra(CropImage.CROP_IMAGE_EXTRA_SOURCE, input.uri)
            .putExtra(CropImage.CROP_IMAGE_EXTRA_OPTIONS, input.cropImageOptions)

    override fun parseResult(resultCode: Int, intent: Intent?): CropImageView.CropResult =
        intent?.getParcelableExtraCompat(CropImage.CROP_IMAGE_EXTRA_RESULT, CropImage.ActivityResult::class.java)
            ?.takeIf { resultCode != Activity.RESULT_CANCELED }
            ?: CropImage.CancelledResult
}
