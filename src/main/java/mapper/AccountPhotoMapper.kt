package mapper

import android.net.Uri
import app.feed12.UserOnAccountFragment
import com.branotix.util.photo.PhotoInfo

/** The user's profile photo at its M size; null when the user has none. */
fun UserOnAccountFragment.photo(): PhotoInfo? =
    profile?.photo?.let { photo ->
        val size = photo.sizeM.photoFragment
        PhotoInfo(photo.id, Uri.parse(size.src), photo.pixelate, size.width, size.height)
    }
