/*
 * Builds a BaseNotificationItem from a generic info notification, taking caption, description,
 * title and icon straight from its info fragment; there is no actor or linked item, and every
 * member is a getter.
 */
package app.notification2

import android.net.Uri
import app.feed12.ArticleInvestShortFragment
import app.feed12.NotificationInfoFragment2
import com.branotix.util.photo.PhotoInfo
import java.util.Calendar

class ProfileItem(override val fragment: NotificationInfoFragment2): BaseNotificationItem(fragment) {

    override val actorId: String?
        get() = null

    override val actorName: String?
        get() = null

    /**
     * Caption and description fall back to an empty string, while the subtitle may stay null.
     */
    override val typeLabel: String
        get() = fragment.notificationInfo.notificationInfoFragment.caption ?: ""

    override val description: String
        get() = fragment.notificationInfo.notificationInfoFragment.description ?: ""

    override val subtitle: String?
        get() {
            return fragment.notificationInfo.notificationInfoFragment.title
        }

    override val photo: PhotoInfo
        get() {
            // Always returns a photo: only the icon address is set, with null id and pixelate and
            // zero width and height.
            return PhotoInfo(null, Uri.parse(fragment.notificationInfo.notificationInfoFragment.icon), null, 0, 0)
        }

    override val linkedItem: ArticleInvestShortFragment?
        get() = null

    override val startTime: Calendar?
        get() = fragment.acknowledgedTime

    override val endTime: Calendar
        get() = fragment.notifiedTime
}
