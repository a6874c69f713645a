package app.article.mapper

import app.feed12.UserPersonalInfoFragment
import com.branotix.util.photo.PhotoInfo

/** The signed-in user's own name, alias and small profile photo, as an account of the composer shows them. */
object UserInfoMappers {
    fun getDisplayName(user: UserPersonalInfoFragment): String = user.userFragment.name ?: ""

    fun getUsername(user: UserPersonalInfoFragment): String? = user.userFragment.alias

    fun getProfilePhoto(user: UserPersonalInfoFragment): PhotoInfo? = user.userFragment.bannerPhoto
}
