package pageprofile

import android.net.Uri
import app.account4.ProfileInfo
import app.account4.toPageAccount
import app.feed12.PageFragment
import app.feed12.PageOnAccountFragment
import app.profile.mapping.ProfileWatcherData
import com.branotix.util.photo.PhotoInfo

/**
 * A page on an account as the repositories show it: its account, its profile photos and its
 * profile header.
 */
object PageMapper {
    fun toAccount(page: PageOnAccountFragment): ProfileInfo = page.toPageAccount()

    fun getPhotoS(page: PageOnAccountFragment): PhotoInfo? = toAccount(page).photoProfileS

    fun getPhotoM(page: PageOnAccountFragment): PhotoInfo? = toAccount(page).photoProfileM

    /** A missing name becomes an empty string. */
    fun toProfile(page: PageOnAccountFragment): ProfileWatcherData =
        ProfileWatcherData(page.name ?: "", page.alias, page.followers.count, getPhotoS(page), page.follow?.action)
}

/**
 * The small profile photo of a full page; null when the page has no profile photo.
 */
object PagePhotoMapper {
    fun getPhotoS(page: PageFragment): PhotoInfo? = page.profile?.pageProfileFragment?.photo?.let {
        val size = it.sizeS.photoFragment
        PhotoInfo(it.id, Uri.parse(size.src), it.pixelate, size.width, size.height)
    }
}
