/*
 * Maps an account-share notification fragment onto the item properties overridden from
 * BaseNotificationItem. The shared account is read once, at construction, from a nested fragment
 * path, and its id, name and profile photo feed the actor, subtitle and photo fields. The type
 * label and description come from localized string resources.
 */
package app.notification2

import android.net.Uri
import app.feed12.ArticleInvestShortFragment
import app.feed12.NotificationUserShareNotificationFragment
import app.injection2.ApplicationHolder
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import java.util.Calendar

internal class AccountShareItem(
    override val fragment: NotificationUserShareNotificationFragment
) : BaseNotificationItem(fragment) {

    /**
     * The nested path is resolved once when the item is built, so every getter below reads these
     * stored values.
     */
    private val account = fragment.onNotificationUserShare.notificationUserShareFragment.user.userOnAccountFragment
    private val id = account.id
    private val name = account.name
    private val username = account.name

    private val notifiedDate = fragment.notified_time
    /**
     * The acknowledged time becomes startTime and may be null, while the notified time becomes the
     * required endTime.
     */
    private val updatedTime = fragment.acknowledged_time
    override val startTime: Calendar?
        get() = updatedTime

    override val endTime: Calendar
        get() = notifiedDate

    override val actorId: String
        get() = id

    override val actorName: String?
        get() = name

    override val typeLabel: String
        get() = ApplicationHolder.application.getLocalizedString(R.string.notifications__type_account)

    override val description: String
        get() = ApplicationHolder.application.getLocalizedString(R.string.notifications__description_share_account)

    override val subtitle: String?
        get() = username

    /**
     * Built once at construction from the small size variant, with that variant's URL, width and
     * height plus the photo's pixelate string. A missing profile or photo yields null.
     */
    override val photo: PhotoInfo? = with(account.profile?.photo) {
        if (this != null) {
            val photoFragment = this.sizeS.photoFragment
            PhotoInfo(this.id, Uri.parse(photoFragment.src), photoPixelateString = pixelate, photoW = photoFragment.width, photoH = photoFragment.height)
        } else {
            null
        }
    }

    /**
     * Account shares carry no linked investment item.
     */
    override val linkedItem: ArticleInvestShortFragment? = null

}
