package app.profile.presenter

import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import app.business.data.PageRepository
import app.feed12.PageCategoryFragment
import com.branotix.core.authentication.AuthRepository
import com.branotix.core.model.AuthorType

/**
 * The profile and page-settings actions AccountActionPresenter carries out for the screens that
 * edit an account: opening the related screens, renaming, photo and profile uploads.
 */
interface AccountActionContract {

    /** Which photo of the account an upload replaces. */
    enum class PhotoType { Profile, Cover }

    /** The host's launchers for the screens whose result it waits for. */
    interface Launchers {
        fun scheduleLauncher(): ActivityResultLauncher<Intent>?
        fun pageSettingLauncher(): ActivityResultLauncher<Intent>?
    }

    fun openEditProfile()

    fun openPageProfile(pageId: String)

    fun openFollowingAccounts(accountId: String, accountType: AuthorType)

    fun sponsorAccount(accountId: String, displayName: String, onFinish: (() -> Unit)? = null)

    fun updateProfilePhoto(shouldShowAlert: Boolean)

    fun updateCoverPhoto(shouldShowAlert: Boolean)

    fun uploadAccountPhoto(
        accountId: String,
        accountType: AuthorType,
        uri: Uri?,
        photoType: PhotoType?,
        profile: AuthRepository.ProfileInfo?,
        pageProfileInfo: PageRepository.PageProfileInfo?,
        onFinish: (() -> Unit)? = null
    )

    fun openPageDetails(pageId: String)

    fun leavePage(pageId: String, onFinish: (() -> Unit)?, onLeavePage: ((String) -> Unit)?)

    fun schedulePageArticle(pageId: String)

    fun changePageAlias(pageId: String, newAlias: String, onFinish: (() -> Unit)? = null)

    fun removeAccount(accountId: String, accountType: AuthorType, name: String, onFinish: (() -> Unit)? = null)

    fun openDrafts(pageId: String)

    fun openPageCategoryEdit(pageId: String, categoryList: List<PageCategoryFragment>)

    fun openPageSettings(pageId: String)

    fun openFollowers(userId: String)
}

/** A screen that can let the user pick photos for the account (the profile or cover photo). */
interface PhotoPickerTarget {
    fun pickPhoto(limit: Int, photoSpec: com.meltatra.longtunman.util.photoSpec.PhotoSpec)
}
