/*
 * Reads an AudioFragment once, at construction, and stores the derived values in fields, so each
 * getter returns what was computed then. Seconds are converted to milliseconds. The thumbnail
 * becomes two PhotoInfo values, one from its medium size and one from its small size.
 */
package app.articlemeta

import android.net.Uri
import app.feed12.AudioFragment
import app.schema.AudioStatus
import com.branotix.util.photo.PhotoInfo
import java.util.concurrent.TimeUnit

class ArticleSnapshot(
    private val articleId: String,
    private val fragment: AudioFragment
) {

    private val fragmentId: String = fragment.id

    private val summary: AudioStatus = fragment.status

    /**
     * A null duration becomes 0, while a value such as 45 seconds becomes 45000 ms.
     */
    private val durationMillis = fragment.duration?.toLong()
        ?.let { TimeUnit.SECONDS.toMillis(it) } ?: 0L

    /**
     * Built from sizeM. It is null when the fragment has no thumbnail, and so is secondaryPhoto,
     * which is built from sizeS.
     */
    private val primaryPhoto = fragment.thumbnail
        ?.let {
            PhotoInfo(
                it.id,
                Uri.parse(it.sizeM.photoFragment.src),
                it.pixelate,
                it.sizeM.photoFragment.width,
                it.sizeM.photoFragment.height
            )
        }

    private val secondaryPhoto = fragment.thumbnail
        ?.let {
            PhotoInfo(
                it.id,
                Uri.parse(it.sizeS.photoFragment.src),
                it.pixelate,
                it.sizeS.photoFragment.width,
                it.sizeS.photoFragment.height
            )
        }

    private val description: String? = fragment.src

    /**
     * Unlike durationMillis, this stays null when last_played_sec is null, so callers can tell a
     * missing value from zero.
     */
    private val timeoutMillis = fragment.last_played_sec
        ?.let { TimeUnit.SECONDS.toMillis(it.toLong()) }

    fun getFragmentId(): String {
        return this.fragmentId
    }

    fun getDurationMillis(): Long {
        return this.durationMillis
    }

    fun getTimeoutMillis(): Long? {
        return this.timeoutMillis
    }

    fun getSummary(): AudioStatus {
        return this.summary
    }

    fun getPrimaryPhoto(): PhotoInfo? {
        return this.primaryPhoto
    }

    fun getSecondaryPhoto(): PhotoInfo? {
        return this.secondaryPhoto
    }

    fun getDescription(): String? {
        return this.description
    }

}
