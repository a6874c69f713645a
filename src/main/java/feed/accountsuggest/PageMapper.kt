package feed.accountsuggest

import app.feed12.PageAccountWithCoverFragment
import app.profile.mapping.ImageLoading
import app.profile.mapping.PhotoSizing
import app.schema.FollowAction
import com.branotix.core.model.AuthorType

/**
 * The type is always PAGE. A missing name becomes "", a missing follow state becomes none, and a
 * missing auth block allows following.
 */
fun PageAccountWithCoverFragment.toPage(): AccountSuggestView.Data.Page {
    val photoInfo = PhotoSizing.profilePhoto(this)
    val coverPhotoInfo = PhotoSizing.coverPhoto(this)

    return AccountSuggestView.Data.Page(
        id = pageOnAccountFragment.id,
        type = AuthorType.PAGE,
        name = pageOnAccountFragment.name ?: "",
        alias = pageOnAccountFragment.alias,
        about = profile?.about,
        starPostCount = pageOnAccountFragment.star.count,
        follower = pageOnAccountFragment.followers.count,
        photoSizeS = ImageLoading.toPhotoInfo(photoInfo),
        coverSizeS = coverPhotoInfo,
        followAction = pageOnAccountFragment.follow?.action ?: FollowAction.none,
        canFollow = pageOnAccountFragment.auth?.canFollow ?: true
    )
}
