/*
 * Produces display data for one account, chosen by its id and author type. A page or a user is
 * loaded from its repository with network fetching requested and then mapped into an
 * AccountSelectorData; any other type gives an anonymous entry at once. Both mapping helpers build
 * the photo the same way, from the sizeS variant, and differ only in where the name, the verified
 * time and the official type come from. AccountSelectorData is a value holder whose equality and
 * hash cover all seven fields.
 */
package data.account

import android.net.Uri
import app.business.data.PageRepository
import app.feed12.PageOnAccountShortWithProfilePhotoFragment
import app.feed12.UserOnAccountShortWithProfilePhotoFragment
import context.ContextProvider
import app.repository.AccountRepository
import app.schema.PageOfficialAccountTypeEnum
import com.branotix.core.model.AuthorType
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import io.reactivex.rxjava3.core.Single
import java.util.Calendar

class AccountSelectorSource(
    private val contextProvider: ContextProvider,
    private val pageUtil: PageRepository,
    private val userManager: AccountRepository
) {

    /**
     * Returns a Single that emits one AccountSelectorData. Every branch copies the accountId and
     * type passed in into the result unchanged, so the result keeps the caller's id rather than
     * any id in the loaded record.
     */
    fun observeAccounts(accountId: String, type: AuthorType?): Single<AccountSelectorData> {
        return when (type) {
            AuthorType.PAGE -> {
                pageUtil.observePage(accountId, fetchFromNetwork = true)
                        .map { createPageSelectorData(accountId, type, it!!) }
            }
            AuthorType.USER -> {
                userManager.fetchUserMedia(accountId, fetchFromNetwork = true)
                        .map { createUserSelectorData(accountId, type, it!!) }
            }
            else -> {
                // A null type lands here, as does any author type other than PAGE and USER.
                // Nothing is loaded, and the entry is marked anonymous with the localized
                // anonymous label as its name and no photo, official type or verified time.
                Single.just(
                        AccountSelectorData(
                                accountId = accountId,
                                accountType = type,
                                accountName = contextProvider.getContext().getString(R.string.diamond__sending_anonymous),
                                accountPhotoS = null,
                                isAnonymous = true,
                                pageOfficialAccount = null,
                                accountVerifiedTime = null
                        )
                )
            }
        }
    }

    private fun createPageSelectorData(
            accountId: String,
            type: AuthorType?,
            fragment: PageOnAccountShortWithProfilePhotoFragment
    ): AccountSelectorData {
        val name = fragment.pageOnAccountShortFragment.name
        // The photo is built only when both the profile and its photo are present; otherwise it
        // stays null and the selector has no image.
        val photo = fragment.profile?.photo?.let { rawPhoto ->
            val photoSize = rawPhoto.sizeS.photoFragment
            PhotoInfo(
                    photoId = rawPhoto.id,
                    photoUri = Uri.parse(photoSize.src),
                    photoPixelateString = rawPhoto.pixelate,
                    photoW = photoSize.width,
                    photoH = photoSize.height
            )
        }
        val officialAccountType = fragment.pageOnAccountShortFragment.officialAccount?.type
        val verifiedTime = fragment.pageOnAccountShortFragment.verifiedTime

        return AccountSelectorData(
                accountId = accountId,
                accountName = name,
                accountPhotoS = photo,
                accountType = type,
                isAnonymous = false,
                pageOfficialAccount = officialAccountType,
                accountVerifiedTime = verifiedTime
        )
    }

    private fun createUserSelectorData(
            accountId: String,
            type: AuthorType?,
            fragment: UserOnAccountShortWithProfilePhotoFragment
    ): AccountSelectorData {
        val name = fragment.userOnAccountShortFragment.name
        val photo = fragment.profile?.photo?.let { rawPhoto ->
            val photoSize = rawPhoto.sizeS.photoFragment
            PhotoInfo(
                    photoId = rawPhoto.id,
                    photoUri = Uri.parse(photoSize.src),
                    photoPixelateString = rawPhoto.pixelate,
                    photoW = photoSize.width,
                    photoH = photoSize.height
            )
        }
        // Users carry no official account type, so this branch always sets pageOfficialAccount to
        // null.
        val verifiedTime = fragment.userOnAccountShortFragment.verified_time

        return AccountSelectorData(
                accountId = accountId,
                accountName = name,
                accountPhotoS = photo,
                accountType = type,
                isAnonymous = false,
                pageOfficialAccount = null,
                accountVerifiedTime = verifiedTime
        )
    }

    /**
     * Immutable holder for one selectable account; isAnonymous is true only for the entry built
     * without loading an account.
     */
    class AccountSelectorData(
            val accountId: String,
            val accountType: AuthorType?,
            val accountName: String?,
            val accountPhotoS: PhotoInfo?,
            val isAnonymous: Boolean,
            val pageOfficialAccount: PageOfficialAccountTypeEnum?,
            val accountVerifiedTime: Calendar?
    ) {
        /**
         * Compares field by field, as a data class would: identity returns true at once, another
         * class returns false, and the first differing field ends the check. Calendar values are
         * equal only when they describe the same time and calendar settings.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AccountSelectorData) return false

            if (accountId != other.accountId) return false
            if (accountType != other.accountType) return false
            if (accountName != other.accountName) return false
            if (accountPhotoS != other.accountPhotoS) return false
            if (isAnonymous != other.isAnonymous) return false
            if (pageOfficialAccount != other.pageOfficialAccount) return false
            if (accountVerifiedTime != other.accountVerifiedTime) return false

            return true
        }

        override fun hashCode(): Int {
            // Folds the fields in the same order as equals, with multiplier 31 and null counted as
            // 0. For example, with every nullable field null, the result is the id hash times 31
            // to the sixth plus 31 squared times the Boolean's hash, wrapping on overflow.
            var result = accountId.hashCode()
            result = 31 * result + (accountType?.hashCode() ?: 0)
            result = 31 * result + (accountName?.hashCode() ?: 0)
            result = 31 * result + (accountPhotoS?.hashCode() ?: 0)
            result = 31 * result + isAnonymous.hashCode()
            result = 31 * result + (pageOfficialAccount?.hashCode() ?: 0)
            result = 31 * result + (accountVerifiedTime?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "AccountSelectorData(accountId=$accountId, accountType=$accountType, accountName=$accountName, accountPhotoS=$accountPhotoS, isAnonymous=$isAnonymous, pageOfficialAccount=$pageOfficialAccount, accountVerifiedTime=$accountVerifiedTime)"
        }
    }
}
