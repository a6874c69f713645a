package app.article.mapper

import app.feed12.UserOnAccountFragment
import app.schema.FollowAction
import com.branotix.core.model.AuthorType
import com.meltatra.longtunman.view.user.AccountCacheView
import userprofile.UserMapper

/**
 * A follower (a user of a user's or a page's followers) as the account row of the followers list
 * (AccountCacheView): inAllow shows the sponsor part, hide the options button, follow the follow
 * button; allowFollow lets the button act when the user may be followed at all.
 */
object FollowerItemMapper {
    fun toComposerItem(
        data: UserOnAccountFragment,
        inAllow: Boolean,
        hide: Boolean,
        follow: Boolean,
        allowFollow: Boolean,
        statTarget: String,
    ): AccountCacheView.Data = AccountCacheView.Data(
        account = AccountCacheView.Account(
            id = data.id,
            type = AuthorType.USER,
            name = data.name ?: "",
            alias = data.alias,
            follower = data.followers.count,
            photoSizeS = UserMapper.getPhotoS(data),
            pageOfficialAccount = null,
            accountVerifiedTime = data.verifiedTime
        ),
        starPostCount = data.star.count,
        followAction = data.follow?.action ?: FollowAction.none,
        canFollow = allowFollow && data.auth?.canFollow == true,
        viewInfo = AccountCacheView.ViewUIData(
            showSponsorUI = inAllow,
            showFollowUI = follow,
            showOptions = hide
        ),
        statTarget = statTarget
    )
}
