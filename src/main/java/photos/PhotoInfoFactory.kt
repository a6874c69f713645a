package photos

import android.net.Uri
import app.feed12.VideoFragment
import com.branotix.util.photo.PhotoInfo

/** Photos of the app's generated fragments as the photo views take them. */
object PhotoInfoFactory {

    /** The video's thumbnail at its M size; null when the video has none. */
    fun create(video: VideoFragment): PhotoInfo? =
        video.thumbnail?.let { thumbnail ->
            val size = thumbnail.sizeM.photoFragment
            PhotoInfo(thumbnail.id, Uri.parse(size.src), thumbnail.pixelate, size.width, size.height)
        }
}
