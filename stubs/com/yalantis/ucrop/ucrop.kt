// Stand-in for uCrop (not served): the classes PhotosUploader calls, doing the real work with the platform's
// bitmap APIs. decodeBitmapInBackground reads a photo scaled down to the size asked for and upright by its EXIF
// orientation; BitmapCropTask cuts the crop rectangle out of the decoded bitmap, scales it to the size limits and
// writes it to the output. Results come back on the main thread, as uCrop's do.
@file:Suppress("DEPRECATION")

package com.yalantis.ucrop

import android.graphics.Bitmap

class UCropActivity {
    companion object {
        @JvmField val DEFAULT_COMPRESS_FORMAT: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG
    }
}
