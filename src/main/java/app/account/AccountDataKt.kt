/*
 * Extension functions that turn an InboxSubscriptionFragment into AccountData records, one built
 * from its origin side and one from its target side. Each side is either a page variant or a user
 * variant, and each has its own account fragment and photo mapper. An unknown variant gives null,
 * so both mappers return AccountData?. Callers must handle null even when the fragment is present.
 */
package app.account

import app.share.options.ArticleMapper
import app.feed12.InboxSubscriptionFragment
import app.profile.mapping.ImageLoading
import com.branotix.core.model.AuthorType
import pageprofile.PageMapper
import userprofile.UserMapper

/**
 * Reads only auth?.can_message_send and yields false when auth or that flag is null, so a missing
 * value counts the same as a denial.
 */
fun InboxSubscriptionFragment.isVerifiedOwner(): Boolean = auth?.can_message_send ?: false

/**
 * Maps the origin to AccountData. A page origin gives type PAGE and carries its official_account
 * type. A user origin gives type USER with pageOfficialAccount forced to null. A null name becomes
 * an empty string rather than null.
 */
fun InboxSubscriptionFragment.toAccountDataPrimary() = origin.let { origin ->
    when (origin) {
        is InboxSubscriptionFragment.PageOrigin -> {
            origin.onPage.pageInboxSubscriptionFragment.pageOnAccountFragment.let { pageAuth ->
                AccountData(
                    id = pageAuth.id,
                    type = AuthorType.PAGE,
                    name = pageAuth.name.orEmpty(),
                    profileS = PageMapper.getPhotoS(pageAuth),
                    pageOfficialAccount = pageAuth.official_account?.type,
                    accountVerifiedTime = pageAuth.verified_time
                )
            }
        }
        is InboxSubscriptionFragment.UserOrigin -> {
            origin.onUser.userInboxSubscriptionFragment.userOnAccountFragment.let { userAuth ->
                AccountData(
                    id = userAuth.id,
                    type = AuthorType.USER,
                    name = userAuth.name.orEmpty(),
                    profileS = UserMapper.getPhotoS(userAuth),
                    pageOfficialAccount = null,
                    accountVerifiedTime = userAuth.verifiedTime
                )
            }
        }
        else -> null
    }
}

/**
 * Mirrors toAccountDataPrimary but reads target and its PageTarget and UserTarget variants. The
 * field mapping is the same, including an empty name when it is null and no official-account type
 * for users.
 */
fun InboxSubscriptionFragment.toAccountDataSecondary() = target.let { target ->
    when (target) {
        is InboxSubscriptionFragment.PageTarget -> {
            target.onPage.pageInboxSubscriptionFragment.pageOnAccountFragment.let { pageAuth ->
                AccountData(
                    id = pageAuth.id,
                    type = AuthorType.PAGE,
                    name = pageAuth.name.orEmpty(),
                    profileS = PageMapper.getPhotoS(pageAuth),
                    pageOfficialAccount = pageAuth.official_account?.type,
                    accountVerifiedTime = pageAuth.verified_time
                )
            }
        }
        is InboxSubscriptionFragment.UserTarget -> {
            target.onUser.userInboxSubscriptionFragment.userOnAccountFragment.let { userAuth ->
                AccountData(
                    id = userAuth.id,
                    type = AuthorType.USER,
                    name = userAuth.name.orEmpty(),
                    profileS = UserMapper.getPhotoS(userAuth),
                    pageOfficialAccount = null,
                    accountVerifiedTime = userAuth.verifiedTime
                )
            }
        }
        else -> null
    }
}
