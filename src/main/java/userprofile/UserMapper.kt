package userprofile

import android.net.Uri
import app.account4.ProfileInfo
import app.account4.toUserAccount
import app.feed12.UserFragment
import app.feed12.UserOnAccountFragment
import app.profile.mapping.ProfileWatcherData
import com.branotix.util.photo.PhotoInfo

/**
 * A user on an account as the repositories show it: its account, its profile photos and its
 * profile header.
 */
object UserMapper {
    fun toAccount(user: UserOnAccountFragment): ProfileInfo = user.toUserAccount()

    fun getPhotoS(user: UserOnAccountFragment): PhotoInfo? = toAccount(user).photoProfileS

    fun getPhotoM(user: UserOnAccountFragment): PhotoInfo? = toAccount(user).photoProfileM

    /** A missing name becomes an empty string. */
    fun toProfile(user: UserOnAccountFragment): ProfileWatcherData =
        ProfileWatcherData(user.name ?: "", user.alias, user.followers.count, getPhotoS(user), user.follow?.action)
}

/**
 * The small profile photo of a full user; null when the user has no profile photo.
 */
object UserPhotoMapper {
    fun getPhotoS(user: UserFragment): PhotoInfo? = user.profile?.userProfileFragment?.photo?.let {
        val size = it.sizeS.photoFragment
        PhotoInfo(it.id, Uri.parse(size.src), it.pixelate, size.width, size.height)
    }
}
