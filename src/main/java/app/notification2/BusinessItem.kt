/*
 * Turns a business-admin notification fragment into a display item. Every value comes from the
 * business reached through the fragment's nested chain and is read once at construction, while the
 * text fields look up string resources on each access.
 */
package app.notification2

import android.net.Uri
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import app.feed12.ArticleInvestShortFragment
import app.feed12.BusinessAdminFragment
import app.feed12.NotificationBusinessAdminNotificationFragment
import app.injection2.ApplicationHolder
import java.util.Calendar

class BusinessItem(override val fragment: NotificationBusinessAdminNotificationFragment) : BaseNotificationItem(fragment) {
    private val detail: BusinessAdminFragment = fragment.onNotificationBusinessAdmin.notificationBusinessAdminFragment.business.businessAdminFragment

    override val actorId: String? = detail.id
    override val actorName: String? = detail.name
    /**
     * Null when the business has no profile or no photo; otherwise the medium-size variant
     * supplies the URL, width and height.
     */
    override val photo: PhotoInfo? = detail.profile?.photo?.let {
        val size = it.sizeM.photoFragment
        PhotoInfo(it.id, Uri.parse(size.src), it.pixelate, size.width, size.height)
    }
    /**
     * Same value as actorName.
     */
    override val subtitle: String? = detail.name

    override val endTime: Calendar = fragment.notified_time
    override val startTime: Calendar? = fragment.acknowledged_time

    override val description: String
        get() {
            return ApplicationHolder.getApplication().getString(R.string.notifications__description_business)
        }

    /**
     * Business notifications link to no article investment, so this getter returns null.
     */
    override val linkedItem: ArticleInvestShortFragment?
        get() {
            return null
        }

    override val typeLabel: String
        get() {
            return ApplicationHolder.getApplication().getString(R.string.notifications__type_business)
        }
}
