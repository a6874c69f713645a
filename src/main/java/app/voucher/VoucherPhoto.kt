/*
 * Derives display data from voucher properties: the first medium cover photo, and the validity
 * text through formatValidPeriod.
 */
package app.voucher

import android.content.Context
import android.net.Uri
import app.feed12.VoucherPropertiesFragment
import com.branotix.util.photo.PhotoInfo

fun VoucherPropertiesFragment.getFirstPhoto(): PhotoInfo? {
    // Null when the cover list, any step to it, or the list itself is empty; only the first item
    // is used.
    return properties.coversPhotoM?.range?.data?.firstOrNull()?.let {
        PhotoInfo(
            photoId = it.id,
            photoPixelateString = it.pixelate,
            photoUri = Uri.parse(it.sizeCoverM.photoFragment.src),
            photoW = it.sizeCoverM.photoFragment.width,
            photoH = it.sizeCoverM.photoFragment.height
        )
    }
}

fun VoucherPropertiesFragment.getValidPeriodText(context: Context): String {
    return formatValidPeriod(context, properties.validFrom, properties.validTo)
}
