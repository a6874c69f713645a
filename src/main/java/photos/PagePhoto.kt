package photos

import android.net.Uri
import app.feed12.PageOnAccountFragment
import com.branotix.util.photo.PhotoInfo

/** The page's profile photo at its small size; null when the page has none. */
fun PageOnAccountFragment.toPhoto(): PhotoInfo? =
    profile?.photo?.let { photo ->
        val size = photo.sizeS.photoFragment
        PhotoInfo(photo.id, Uri.parse(size.src), photo.pixelate, size.width, size.height)
    }
