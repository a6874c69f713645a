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

    private val account = fragment.onNotificationUserShare.user.fragments.userOnAccountFragment
    private val id = account.id
    private val name = account.name
    private val username = account.name

    private val notifiedDate = fragment.notifiedTime
    private val updatedTime = fragment.acknowledgedTime
    override val createdTime: Calendar
        get() = updatedTime

    override val createdDate: Calendar
        get() = notifiedDate

    override val actorId: String
        get() = id

    override val actorName: String
        get() = name

    override val typeLabel: String
        get() = ApplicationHolder.application.localizedString(R.string.notifications__type_account)

    override val description: String
        get() = ApplicationHolder.application.localizedString(R.string.notifications__description_share_account)

    override val subtitle: String
        get() = username

    override val photo: PhotoInfo? = with(account.profile?.photo) {
        if (this != null) {
            val photoFragment = this.sizeS.photoSize
            PhotoInfo(this.id, Uri.parse(photoFragment.src), pixelate = pixelate, width = photoFragment.width, height = photoFragment.height)
        } else {
            null
        }
    }

    override val linkedItem: ArticleInvestShortFragment? = null

}
