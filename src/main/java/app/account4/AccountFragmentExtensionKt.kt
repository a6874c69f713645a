/*
 * Converts account data into ProfileInfo: the top function branches on the runtime fragment type,
 * and each branch fills an UnknownAccount field by field, building both photo sizes through one
 * helper.
 */
package app.account4

import android.net.Uri
import app.feed12.AccountData
import app.feed12.PageAccountFragment
import app.feed12.PageOnAccountFragment
import app.feed12.PhotoFragment
import app.feed12.UserAccountFragment
import app.feed12.UserOnAccountFragment
import app.injection2.AppConfig
import app.schema.FollowAction
import com.branotix.core.model.AuthorType
import com.branotix.util.photo.PhotoInfo

/**
 * An unmatched subtype throws in debug builds so it surfaces early, while release builds return an
 * UnknownAccount with every default.
 */
fun AccountData.toAccountModel(): ProfileInfo = when (this) {
    is PageAccountFragment -> {
        onPage.pageOnAccountFragment.toPageAccount()
    }
    is UserAccountFragment -> {
        onUser.userOnAccountFragment.toUserAccount()
    }
    else -> {
        if (AppConfig.isDebug) {
            throw Exception("AccountFragmentExtension : Unknown Account Type")
        } else {
            UnknownAccount()
        }
    }
}

/**
 * Combines a photo's id and pixelate value with one size's source, parsed to a Uri, and its
 * dimensions.
 */
private fun photoInfo(id: String, pixelate: String, size: PhotoFragment) =
    PhotoInfo(id, Uri.parse(size.src), pixelate, size.width, size.height)

/**
 * Missing auth or follow data yields false and FollowAction.UNKNOWN__; isFollowing holds only for
 * FollowAction.follow. Only pages set pageOfficialAccount.
 */
internal fun PageOnAccountFragment.toPageAccount(): ProfileInfo = UnknownAccount(
    id = id,
    type = AuthorType.PAGE,
    name = name,
    alias = alias,
    photoProfileS = profile?.photo?.let { photoInfo(it.id, it.pixelate, it.sizeS.photoFragment) },
    photoProfileM = profile?.photo?.let { photoInfo(it.id, it.pixelate, it.sizeM.photoFragment) },
    canFollow = auth?.can_follow ?: false,
    followAction = follow?.action ?: FollowAction.UNKNOWN__,
    canEdit = auth?.can_edit ?: false,
    isFollowing = follow?.action == FollowAction.follow,
    statTarget = stat_target,
    hideAction = hide?.action,
    pageOfficialAccount = official_account?.type,
    verifiedTime = verified_time
)

/**
 * Mirrors toPageAccount for users, reading camel-case fields and leaving pageOfficialAccount at
 * its null default.
 */
internal fun UserOnAccountFragment.toUserAccount(): ProfileInfo = UnknownAccount(
    id = id,
    type = AuthorType.USER,
    name = name,
    alias = alias,
    photoProfileS = profile?.photo?.let { photoInfo(it.id, it.pixelate, it.sizeS.photoFragment) },
    photoProfileM = profile?.photo?.let { photoInfo(it.id, it.pixelate, it.sizeM.photoFragment) },
    canFollow = auth?.canFollow ?: false,
    followAction = follow?.action ?: FollowAction.UNKNOWN__,
    canEdit = auth?.canEdit ?: false,
    isFollowing = follow?.action == FollowAction.follow,
    statTarget = statTarget,
    hideAction = hide?.action,
    verifiedTime = verifiedTime
)
