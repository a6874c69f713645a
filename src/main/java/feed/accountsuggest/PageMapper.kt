/*
 * Maps the page fragment from the account-with-cover GraphQL query into
 * AccountSuggestView.Data.Page, which AccountSuggestWatcher stores on the card's Data.
 */
package feed.accountsuggest

import app.feed12.PageAccountWithCoverFragment
import android.net.Uri
import com.branotix.util.photo.PhotoInfo
import pageprofile.PageMapper
import app.schema.FollowAction
import com.branotix.core.model.AuthorType

fun PageAccountWithCoverFragment.toPage(): AccountSuggestView.Data.Page {
    val photoInfo = PageMapper.getPhotoS(pageOnAccountFragment)
    // A cover is built only when both profile and cover exist, using the sizeS photo's src, width
    // and height with the cover's pixelate flag; otherwise coverSizeS is null.
    val coverPhotoInfo = profile?.cover?.let { PhotoInfo(it.id, Uri.parse(it.sizeS.photoFragment.src), it.pixelate, it.sizeS.photoFragment.width, it.sizeS.photoFragment.height) }

    // Type is always PAGE. A missing name becomes an empty string, a missing follow becomes none,
    // and a missing auth leaves canFollow true.
    return AccountSuggestView.Data.Page(
        id = pageOnAccountFragment.id,
        type = AuthorType.PAGE,
        name = pageOnAccountFragment.name ?: "",
        alias = pageOnAccountFragment.alias,
        about = profile?.about,
        starPostCount = pageOnAccountFragment.star.count,
        follower = pageOnAccountFragment.followers.count,
        photoSizeS = photoInfo,
        coverSizeS = coverPhotoInfo,
        followAction = pageOnAccountFragment.follow?.action ?: FollowAction.none,
        canFollow = pageOnAccountFragment.auth?.can_follow ?: true
    )
}
