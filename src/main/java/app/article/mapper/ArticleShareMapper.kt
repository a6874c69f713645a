/*
 * Builds the card's data in one pass. The user fragment's fields fill a
 * NormeBexAccountView.Account, which goes into a NormeBexAccountView.Data with the feed id,
 * referring link, the share's follow action and the user's own follow state. That data is then
 * wrapped in a NormeBexShareAccountView.Data with the target id.
 */
package app.article.mapper

import android.net.Uri
import app.feed12.UserAccountWithCoverFragment
import app.schema.FollowAction
import com.branotix.core.model.AuthorType
import com.branotix.core.share.NorroVex
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.common.article.view.cache.NormeBexAccountView
import com.meltatra.longtunman.common.article.view.cache.share.NormeBexShareAccountView

/**
 * The shared-account card of a feed's user share (FeedItemType.ARTICLE_BLOCK_SHARE_USER): the user
 * with profile photo and cover in size M, shown with the follow state the share gives.
 */
object ArticleShareMapper {
    fun toUserShareData(
        userFragment: UserAccountWithCoverFragment,
        feedId: String,
        targetId: String,
        referringUrl: NorroVex,
        shareParams: FollowAction?,
    ): NormeBexShareAccountView.Data {
        val user = userFragment.userOnAccountFragment
        val account = NormeBexAccountView.Account(
            id = user.id,
            type = AuthorType.USER,
            pageOfficialAccount = null,
            accountVerifiedTime = user.verifiedTime,
            name = user.name,
            alias = user.alias,
            about = userFragment.profile?.about,
            coverM = userFragment.profile?.cover?.let {
                // Cover and photo both use size M's source, width and height; a missing profile,
                // cover or photo leaves the field null instead of failing.
                PhotoInfo(it.id, Uri.parse(it.sizeM.photoFragment.src), it.pixelate, it.sizeM.photoFragment.width, it.sizeM.photoFragment.height)
            },
            photoM = user.profile?.photo?.let {
                PhotoInfo(it.id, Uri.parse(it.sizeM.photoFragment.src), it.pixelate, it.sizeM.photoFragment.width, it.sizeM.photoFragment.height)
            },
        )
        // canFollow falls back to false when the fragment has no auth, and targetId appears both
        // in the inner data and on the share wrapper.
        return NormeBexShareAccountView.Data(
            NormeBexAccountView.Data(
                feedId,
                referringUrl,
                shareParams,
                user.auth?.canFollow ?: false,
                account,
                user.follow?.action,
                targetId
            ),
            targetId
        )
    }
}
