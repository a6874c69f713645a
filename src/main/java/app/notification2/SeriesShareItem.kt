/*
 * Adapts a series-share notification fragment into notification item fields, taking the id, title
 * and cover photo from the shared series. The series is resolved once, but the time, subtitle and
 * photo getters re-read it on each access. Actor name and linked item are fixed null.
 */
package app.notification2

import app.feed12.ArticleInvestShortFragment
import app.feed12.NotificationSeriesShareNotificationFragment
import app.injection2.ApplicationHolder
import android.net.Uri
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import java.util.Calendar

internal class SeriesShareItem(
    override val fragment: NotificationSeriesShareNotificationFragment
) : BaseNotificationItem(fragment) {

    private val series = fragment.onNotificationSeriesShare.notificationSeriesShareFragment.series.seriesNotificationInfoFragment

    /**
     * The acknowledged time is the nullable start, and the notified time is the required end.
     */
    override val startTime: Calendar?
        get() = fragment.acknowledged_time

    override val endTime: Calendar
        get() = fragment.notified_time

    override val actorId: String
        get() = series.id

    /**
     * Series shares have no actor name; the series title is shown through subtitle instead.
     */
    override val actorName: String? = null

    override val typeLabel: String
        get() = ApplicationHolder.application.getLocalizedString(R.string.notifications__type_series)

    override val description: String
        get() = ApplicationHolder.application.getLocalizedString(R.string.notifications__description_share_series)

    override val subtitle: String
        get() = series.profile.title

    /**
     * Builds a new PhotoInfo on every access from the cover's small size. A null cover gives null.
     */
    override val photo: PhotoInfo?
        get() = with(series.profile.cover) {
            if (this != null) {
                val sizeS = this.sizeS.photoFragment
                PhotoInfo(id, Uri.parse(sizeS.src), photoPixelateString = pixelate, photoW = sizeS.width, photoH = sizeS.height)
            } else {
                null
            }
        }

    override val linkedItem: ArticleInvestShortFragment? = null

}
