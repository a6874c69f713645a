/*
 * Builds a display item from an agency-request notification. The agency's page acts as the actor
 * and supplies the photo, and the business it belongs to supplies the subtitle; these fields are
 * read once when the item is constructed.
 */
package app.notification2

import android.net.Uri
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import app.feed12.AgencyPageBusinessFragment
import app.feed12.ArticleInvestShortFragment
import app.feed12.NotificationAgencyRequestNotificationFragmentImpl
import app.injection2.ApplicationHolder
import java.util.Calendar

class BusinessPartnerItem(override val fragment: NotificationAgencyRequestNotificationFragmentImpl) : BaseNotificationItem(fragment) {
    private val detail: AgencyPageBusinessFragment = fragment.onNotificationAgencyRequest.notificationAgencyRequestFragment.agency.agencyPageBusinessFragment

    override val actorId: String? = detail.page.id
    override val actorName: String? = detail.page.name
    override val photo: PhotoInfo? = detail.page.profile?.photo?.let {
        val size = it.sizeM.photoFragment
        PhotoInfo(it.id, Uri.parse(size.src), it.pixelate, size.width, size.height)
    }
    override val subtitle: String? = detail.business.name

    override val endTime: Calendar = fragment.notifiedTime
    override val startTime: Calendar? = fragment.acknowledgedTime

    /**
     * The page name fills the string's argument; a null name becomes an empty string, so the
     * format call always gets a value.
     */
    override val description: String
        get() {
            return ApplicationHolder.getApplication().getString(R.string.notifications__description_business_partner, detail.page.name ?: "")
        }

    /**
     * No linked investment for this kind of notification.
     */
    override val linkedItem: ArticleInvestShortFragment?
        get() {
            return null
        }

    /**
     * Shares the business type label with BusinessItem.
     */
    override val typeLabel: String
        get() {
            return ApplicationHolder.getApplication().getString(R.string.notifications__type_business)
        }
}
