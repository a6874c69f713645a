package mapper

import android.net.Uri
import app.feed12.UserAccountWithCoverFragment
import com.branotix.util.photo.PhotoInfo

/** The user's profile cover at its M size; null when the user has none. */
fun UserAccountWithCoverFragment.toCoverPhoto(): PhotoInfo? =
    profile?.cover?.let { cover ->
        val size = cover.sizeM.photoFragment
        PhotoInfo(cover.id, Uri.parse(size.src), cover.pixelate, size.width, size.height)
    }
