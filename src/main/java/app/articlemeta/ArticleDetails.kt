/*
 * Reads the wrapped VideoFragment again on every call, with no caching. Null duration, height or
 * width gives 0, and null src gives an empty string. getCount returns height and getTotalCount
 * returns width.
 */
package app.articlemeta

import com.branotix.util.photo.PhotoInfo
import java.util.concurrent.TimeUnit
import app.feed12.VideoFragment
import photos.PhotoInfoFactory
import app.schema.VideoStatus

class ArticleDetails(private val fragment: VideoFragment) {

    fun getDurationMillis(): Long {
        // Duration is in seconds, so 90 becomes 90000 ms; a null duration gives 0.
        return fragment.duration?.toLong()?.let { TimeUnit.SECONDS.toMillis(it) } ?: 0L
    }

    fun getCount(): Int {
        return fragment.height ?: 0
    }

    fun getSummary(): VideoStatus {
        return fragment.status
    }

    fun getPhoto(): PhotoInfo? {
        return PhotoInfoFactory.create(fragment)
    }

    fun getDescription(): String {
        return fragment.src ?: ""
    }

    fun getArticleId(): String {
        return fragment.id
    }

    fun getTotalCount(): Int {
        return fragment.width ?: 0
    }
}
