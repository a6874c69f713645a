/*
 * Turns a series-quarantine notification into a BaseNotificationItem built from the series it
 * names. The actor id is the series' own id and no actor name is given, while the subtitle is the
 * series title and the photo comes from its cover. Every member is a getter over the series read
 * at construction, and no item is linked.
 */
package app.notification2

import android.net.Uri
import app.feed12.ArticleInvestShortFragment
import app.feed12.NotificationSeriesQuarantineNotificationFragment
import app.injection2.ApplicationHolder
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import java.util.Calendar

class QuarantineSeriesItem(override val fragment: NotificationSeriesQuarantineNotificationFragment) : BaseNotificationItem(fragment) {

    private val series = fragment.onNotificationSeriesQuarantine.notificationQuarantinedSeriesFragment.series.seriesNotificationInfoFragment

    /**
     * Unlike the other items, the actor id here is the series' id rather than the id of an account
     * or a creator.
     */
    override val actorId: String?
        get() = series.id

    override val actorName: String?
        get() = null

    override val typeLabel: String
        get() = ApplicationHolder.getApplication().getLocalizedString(R.string.notifications__type_series)

    override val description: String
        get() = ApplicationHolder.getApplication().getLocalizedString(R.string.notifications__description_quarantine_series)

    override val subtitle: String?
        get() {
            return series.profile.title
        }

    override val photo: PhotoInfo?
        get() {
            // Uses the cover's small size image. It is null when the series has no cover.
            return series.profile.cover?.let {
                val imageInfo = it.sizeS.photoFragment
                PhotoInfo(it.id, Uri.parse(imageInfo.src), it.pixelate,
                        imageInfo.width, imageInfo.height)
            }
        }

    override val linkedItem: ArticleInvestShortFragment?
        get() = null

    override val startTime: Calendar?
        get() = fragment.acknowledged_time

    override val endTime: Calendar
        get() = fragment.notified_time
}
