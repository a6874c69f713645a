/*
 * Presents a shared-page notification as a BaseNotificationItem drawn from the page account it
 * carries. The account name serves as both actor name and subtitle, so the two are null together;
 * the photo is the account's sizeM profile photo or null. Type label and description are fixed
 * localized strings, and no item is linked.
 */
package app.notification2

import android.net.Uri
import app.feed12.ArticleInvestShortFragment
import app.feed12.NotificationPageShareNotificationFragment
import app.injection2.ApplicationHolder
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import java.util.Calendar

class ShareAccountItem(override val fragment: NotificationPageShareNotificationFragment) : BaseNotificationItem(fragment) {

    /**
     * Read once at construction; every getter below reads from this same account.
     */
    private val account = fragment.onNotificationPageShare.notificationPageShareFragment.page.pageOnAccountFragment

    override val actorId: String?
        get() = account.id

    override val actorName: String?
        get() = account.name

    override val typeLabel: String
        get() = ApplicationHolder.getApplication().getLocalizedString(R.string.notifications__type_account)

    override val description: String
        get() = ApplicationHolder.getApplication().getLocalizedString(R.string.notifications__description_share_account)

    override val subtitle: String?
        get() {
            return account.name
        }

    override val photo: PhotoInfo?
        get() {
            return account.profile?.photo?.let {
                val imageInfo = it.sizeM.photoFragment
                PhotoInfo(it.id, Uri.parse(imageInfo.src), it.pixelate,
                        imageInfo.width, imageInfo.height)
            }
        }

    override val linkedItem: ArticleInvestShortFragment?
        get() = null

    /**
     * startTime is nullable and comes from the acknowledged time; endTime comes from the notified
     * time.
     */
    override val startTime: Calendar?
        get() = fragment.acknowledged_time

    override val endTime: Calendar
        get() = fragment.notified_time
}
