package app.account

import app.share.options.ArticleMapper
import app.feed12.InboxSubscriptionFragment
import app.profile.mapping.ImageLoading
import com.branotix.core.model.AuthorType

/**
 * A missing auth block counts as not a verified owner.
 */
fun InboxSubscriptionFragment.isVerifiedOwner(): Boolean = auth?.canMessageSend ?: false

/**
 * Builds the origin side. Any origin that is neither a page nor a user yields null, so callers
 * must handle null.
 */
fun InboxSubscriptionFragment.toAccountDataPrimary() = origin.let { origin ->
    when (origin) {
        is InboxSubscriptionFragment.PageOrigin -> {
            // Pages take the photo from ImageLoading and keep the official account type. A missing
            // name becomes an empty string.
            origin.fragments().page().auth.let { pageAuth ->
                AccountData(
                    id = pageAuth.id,
                    type = AuthorType.PAGE,
                    name = pageAuth.name.orEmpty(),
                    profileS = ImageLoading.getProfilePhoto(pageAuth),
                    pageOfficialAccount = pageAuth.officialAccount?.type,
                    accountVerifiedTime = pageAuth.verifiedTime
                )
            }
        }
        is InboxSubscriptionFragment.UserOrigin -> {
            // Users take the photo from ArticleMapper and never have an official account type.
            origin.fragments().user().auth.let { userAuth ->
                AccountData(
                    id = userAuth.id,
                    type = AuthorType.USER,
                    name = userAuth.name.orEmpty(),
                    profileS = ArticleMapper.getProfilePhoto(userAuth),
                    pageOfficialAccount = null,
                    accountVerifiedTime = userAuth.verifiedTime
                )
            }
        }
        else -> null
    }
}

/**
 * Same mapping as toAccountDataPrimary, applied to the target side.
 */
fun InboxSubscriptionFragment.toAccountDataSecondary() = target.let { target ->
    when (target) {
        is InboxSubscriptionFragment.PageTarget -> {
            target.fragments().page().auth.let { pageAuth ->
                AccountData(
                    id = pageAuth.id,
                    type = AuthorType.PAGE,
                    name = pageAuth.name.orEmpty(),
                    profileS = ImageLoading.getProfilePhoto(pageAuth),
                    pageOfficialAccount = pageAuth.officialAccount?.type,
                    accountVerifiedTime = pageAuth.verifiedTime
                )
            }
        }
        is InboxSubscriptionFragment.UserTarget -> {
            target.fragments().user().auth.let { userAuth ->
                AccountData(
                    id = userAuth.id,
                    type = AuthorType.USER,
                    name = userAuth.name.orEmpty(),
                    profileS = ArticleMapper.getProfilePhoto(userAuth),
                    pageOfficialAccount = null,
                    accountVerifiedTime = userAuth.verifiedTime
                )
            }
        }
        else -> null
    }
}
