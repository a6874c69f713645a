package app.user

import app.feed12.UserFragment
import com.branotix.util.photo.PhotoInfo
import userprofile.UserPhotoMapper

/** The user's profile photo in its S size, or null when the user has none. */
fun UserFragment.getBannerPhoto(): PhotoInfo? = UserPhotoMapper.getPhotoS(this)
