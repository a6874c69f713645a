/*
 * Presents a page-admin notification as a BaseNotificationItem, taking actor, subtitle and photo
 * from the page account in the notification. Every member is a getter, so each read walks the
 * fragment chain again instead of caching a value. Type label and description are fixed localized
 * strings, and no item is linked.
 */
package app.notification2

import android.net.Uri
import app.feed12.ArticleInvestShortFragment
import app.feed12.NotificationPageAdminNotificationFragment
import app.injection2.ApplicationHolder
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import java.util.Calendar

class PageItem(override val fragment: NotificationPageAdminNotificationFragment) : BaseNotificationItem(fragment) {

    override val actorId: String?
        get() = fragment.onNotificationPageAdmin.notificationPageAdmin.page.pageOnAccountFragment.id

    override val actorName: String?
        get() = fragment.onNotificationPageAdmin.notificationPageAdmin.page.pageOnAccountFragment.name

    override val typeLabel: String
        get() = ApplicationHolder.getApplication().getLocalizedString(R.string.notifications__type_page)

    override val description: String
        get() = ApplicationHolder.getApplication().getLocalizedString(R.string.notifications__description_page)

    override val subtitle: String?
        get() {
            // Unlike most items, this subtitle is never null: a missing page name becomes an empty
            // string.
            return actorName ?: ""
        }

    override val photo: PhotoInfo?
        get() {
            // Returns the sizeM profile photo, or null when the page has none.
            return fragment.onNotificationPageAdmin.notificationPageAdmin.page.pageOnAccountFragment.profile?.photo?.let {
                val imageInfo = it.sizeM.photoFragment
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
