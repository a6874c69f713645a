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

    private val series = fragment.onNotificationSeriesShare.asSeriesProfile().profile.asSeriesObject

    override val createdTime: Calendar
        get() = fragment.acknowledgedTime

    override val createdDate: Calendar
        get() = fragment.notifiedTime

    override val actorId: String
        get() = series.id

    override val actorName: String? = null

    override val typeLabel: String
        get() = ApplicationHolder.application.localizedString(R.string.notifications__type_series)

    override val description: String
        get() = ApplicationHolder.application.localizedString(R.string.notifications__description_share_series)

    override val subtitle: String
        get() = series.profile.name

    override val photo: PhotoInfo?
        get() = with(series.profile.cover) {
            if (this != null) {
                val sizeS = this.sizeS.photoSize
                PhotoInfo(id, Uri.parse(sizeS.src), pixelate = pixelate, width = sizeS.width, height = sizeS.height)
            } else {
                null
            }
        }

    override val linkedItem: ArticleInvestShortFragment? = null

}
