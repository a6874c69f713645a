package topicutil

import android.net.Uri
import app.feed12.TopicFragment
import com.branotix.util.photo.PhotoInfo

/** The topic's photo at its M size; null when the topic has none. */
fun TopicFragment.getPhoto(): PhotoInfo? =
    profile?.photo?.let { photo ->
        val size = photo.sizeM.photoFragment
        PhotoInfo(photo.id, Uri.parse(size.src), photo.pixelate, size.width, size.height)
    }
