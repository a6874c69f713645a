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
     * The fragment stores seconds. For example, 90 becomes 90000 ms, and a missing duration
     * becomes 0.
     */
    private val durationMillis = fragment.duration?.toLong()
        ?.let { TimeUnit.SECONDS.toMillis(it) } ?: 0L

    /**
     * Uses the M size of the thumbnail; both photos are null when there is no thumbnail.
     */
    private val primaryPhoto = fragment.thumbnail
        ?.let {
            PhotoInfo(
                it.id75,
                Uri.parse(it.sizeM.image.url),
                it.pixelate,
                it.sizeM.image.width,
                it.sizeM.image.height
            )
        }

    /**
     * Same thumbnail as primaryPhoto but the S size.
     */
    private val secondaryPhoto = fragment.thumbnail
        ?.let {
            PhotoInfo(
                it.id75,
                Uri.parse(it.sizeS.image.url),
                it.pixelate,
                it.sizeS.image.width,
                it.sizeS.image.height
            )
        }

    private val description = fragment.description

    /**
     * Stays null when lastPlayedSec is absent, unlike durationMillis, which falls back to 0.
     */
    private val timeoutMillis = fragment.lastPlayedSec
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
