package app.message.mapper

import android.net.Uri
import app.feed12.InboxMessageFragment
import com.branotix.util.photo.PhotoInfo
import java.util.Calendar

/**
 * What a chat room row shows of one inbox message: when it was sent, its text (empty for a
 * photo-only message) and its photo at the message size.
 */
object MessageMapper {
    fun getCreatedTime(message: InboxMessageFragment): Calendar = message.created_time

    fun getText(message: InboxMessageFragment): String = message.content.orEmpty()

    fun getPhoto(message: InboxMessageFragment): PhotoInfo? = message.photo?.let {
        val size = it.sizeM.photoFragment
        PhotoInfo(it.id, Uri.parse(size.src), it.pixelate, size.width, size.height)
    }
}
