/*
 * Turns an inbox-message notification into a BaseNotificationItem by branching on the kind of the
 * message's receiver: a page, a user, or some other receiver. Id, name and profile photo are each
 * read from the page or user account, and the other kind yields null for all three. Every value is
 * computed once at construction, including the localized type label and description, and no item
 * is linked.
 */
package app.notification2

import android.net.Uri
import app.feed12.ArticleInvestShortFragment
import app.feed12.NotificationInboxMessageFragment
import app.feed12.NotificationInboxMessageNotificationFragment
import app.injection2.ApplicationHolder
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import java.util.Calendar

class InboxItem(override val fragment: NotificationInboxMessageNotificationFragment): BaseNotificationItem(fragment) {

    private val notification = fragment.onNotificationInboxMessage.notificationInboxMessageFragment.receiver

    /**
     * This when, like the ones for the name and the photo, has no else branch, so adding a
     * receiver subtype means updating all three before the code compiles.
     */
    private val senderId: String? = when (notification) {
        is NotificationInboxMessageFragment.PageReceiver -> {
            notification.onPage.pageOnAccountFragment.id
        }
        is NotificationInboxMessageFragment.UserReceiver -> {
            notification.onUser.userOnAccountFragment.id
        }
        is NotificationInboxMessageFragment.OtherReceiver -> {
            null
        }
    }
    override val actorId: String?
        get() = senderId

    private val senderName: String? = when (notification) {
        is NotificationInboxMessageFragment.PageReceiver -> {
            notification.onPage.pageOnAccountFragment.name
        }
        is NotificationInboxMessageFragment.UserReceiver -> {
            notification.onUser.userOnAccountFragment.name
        }
        is NotificationInboxMessageFragment.OtherReceiver -> {
            null
        }
    }
    override val actorName: String?
        get() = senderName

    /**
     * Reads senderName through the actorName getter, so it must stay below senderName; if moved
     * above, it would see the still-unset field and end up null.
     */
    override val subtitle: String? = actorName

    override val typeLabel: String = ApplicationHolder.getApplication()
            .getLocalizedString(R.string.notifications__type_inbox)

    override val description: String = ApplicationHolder.getApplication()
            .getLocalizedString(R.string.notifications__description_inbox)

    override val linkedItem: ArticleInvestShortFragment?
        get() = null

    /**
     * Uses the sizeM image of the profile photo; a page or user without a photo gives null.
     */
    override val photo: PhotoInfo? = when (notification) {
        is NotificationInboxMessageFragment.PageReceiver -> {
            notification.onPage.pageOnAccountFragment.profile?.photo?.let {
                val imageInfo = it.sizeM.photoFragment
                PhotoInfo(it.id, Uri.parse(imageInfo.src), it.pixelate,
                        imageInfo.width, imageInfo.height)
            }
        }
        is NotificationInboxMessageFragment.UserReceiver -> {
            notification.onUser.userOnAccountFragment.profile?.photo?.let {
                val imageInfo = it.sizeM.photoFragment
                PhotoInfo(it.id, Uri.parse(imageInfo.src), it.pixelate,
                        imageInfo.width, imageInfo.height)
            }
        }
        is NotificationInboxMessageFragment.OtherReceiver -> {
            null
        }
    }

    override val startTime: Calendar? = fragment.acknowledged_time

    override val endTime: Calendar = fragment.notified_time

}
