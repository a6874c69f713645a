/*
 * Extension properties read a UserFragment's nested profile, permission, follower and share data
 * under shorter names, and toArticleItem gathers them into the ProfileData a profile header shows.
 * The three photo properties wrap different sizes of the same photo in a PhotoInfo. The
 * ArticleMappers object forwards two of these for callers that go through a named object.
 */
package app.article.mapper

import android.net.Uri
import app.feed.util.LinkifyTransformationMethod
import app.feed.view.UserProfileHeaderView
import app.feed12.UserFragment
import app.injection2.ApplicationHolder
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.article.view.normal.ExpandableTextView

val UserFragment.authorName get() = content?.about
val UserFragment.isLocked get() = auth?.canAnalyze ?: false
val UserFragment.isHidden get() = auth?.canEdit ?: false
/**
 * Unlike the neighbouring flags, this one is true when auth is null.
 */
val UserFragment.isVisible get() = auth?.canFollow ?: true
val UserFragment.isPinned get() = auth?.canInboxRead ?: false
val UserFragment.isDeleted get() = auth?.canTopic ?: false
val UserFragment.subtitle get() = content?.education
val UserFragment.badge get() = follow?.action
val UserFragment.viewCount get() = followers.count
/**
 * Adds the followed users and pages of the summary, e.g. 10 users and 4 pages give 14.
 */
val UserFragment.totalCount get() = userFollowingSummaryFragment.userFollowings.count + userFollowingSummaryFragment.pageFollowings.count
val UserFragment.thumbnailMeta get() = content?.location

/**
 * Built from the fullscreen size of the profile photo, and null when either the profile content or
 * its photo is missing.
 */
val UserFragment.coverPhoto: PhotoInfo?
    get() {
        return content?.photo?.run {
            PhotoInfo(
                    id,
                    Uri.parse(sizeFullscreen.photoFragment.src),
                    pixelate,
                    sizeFullscreen.photoFragment.width,
                    sizeFullscreen.photoFragment.height
            )
        }
    }

/**
 * Same photo as coverPhoto, but with the sizeM source, width and height.
 */
val UserFragment.avatarPhoto: PhotoInfo?
    get() {
        return content?.photo?.run {
            PhotoInfo(
                    id,
                    Uri.parse(sizeM.photoFragment.src),
                    pixelate,
                    sizeM.photoFragment.width,
                    sizeM.photoFragment.height
            )
        }
    }

/**
 * Uses the sizeS variant, while the id and pixelate flag are the same for all three sizes.
 */
val UserFragment.bannerPhoto: PhotoInfo?
    get() {
        return content?.photo?.run {
            PhotoInfo(
                    id,
                    Uri.parse(sizeS.photoFragment.src),
                    pixelate,
                    sizeS.photoFragment.width,
                    sizeS.photoFragment.height
            )
        }
    }

val UserFragment.tagline get() = share?.url
/**
 * Plain alias of statTarget, which toArticleItem does not use because its own statTarget parameter
 * takes that name.
 */
val UserFragment.key
    get() = statTarget
/**
 * Null when profile is null, which also makes authorName, subtitle, thumbnailMeta, work and all
 * three photos null.
 */
val UserFragment.content get() = profile?.userProfileFragment
val UserFragment.work get() = content?.work

// Reuses the given text data when its text still matches the profile, otherwise builds new data from the profile text.
fun UserFragment.toArticleItem(
        viewCount: Int,
        about: ExpandableTextView.ExpandableTextData?,
        work: ExpandableTextView.ExpandableTextData?,
        subtitle: ExpandableTextView.ExpandableTextData?,
        unreadFollowingCount: Int,
        statTarget: String
): UserProfileHeaderView.ProfileData {

    // Arguments are positional and must keep the ProfileData constructor's order. Since the elvis
    // binds looser than the safe calls, each text slot is the caller's data when its text equals
    // the profile text. Otherwise it is fresh data from non-blank profile text, and otherwise
    // null. For example, about text "Hi" with authorName "Hi" is reused, "Hello" builds new data,
    // and "  " gives null. An unreadFollowingCount of 2 gives true and 0 gives false.
    return UserProfileHeaderView.ProfileData(
            id,
            name.orEmpty(),
            alias,
            about?.takeIf { it.text == authorName } ?: authorName
                ?.takeIf { it.isNotBlank() }
                ?.let {
                    // About text gets 5 where work and subtitle get 3, and the see-more label is
                    // read from string resources on each build.
                    ExpandableTextView.ExpandableTextData(
                            it,
                            5,
                            ApplicationHolder.get().getString(R.string.all__dot_see_more),
                            linkTransformationMethodData = LinkifyTransformationMethod.Data(it),
                            statTarget = "::NoStatTarget::"
                    )
                },
            work?.takeIf { it.text == this.work } ?: this.work
                ?.takeIf { it.isNotBlank() }
                ?.let {
                    // this.work is needed because the work parameter shadows the extension
                    // property of the same name.
                    ExpandableTextView.ExpandableTextData(
                            it,
                            3,
                            ApplicationHolder.get().getString(R.string.all__dot_see_more),
                            linkTransformationMethodData = LinkifyTransformationMethod.Data(it),
                            statTarget = "::NoStatTarget::"
                    )
                },
            subtitle?.takeIf { it.text == this.subtitle } ?: this.subtitle
                ?.takeIf { it.isNotBlank() }
                ?.let {
                    // As with work, this.subtitle reaches the property behind the shadowing
                    // subtitle parameter.
                    ExpandableTextView.ExpandableTextData(
                            it,
                            3,
                            ApplicationHolder.get().getString(R.string.all__dot_see_more),
                            linkTransformationMethodData = LinkifyTransformationMethod.Data(it),
                            statTarget = "::NoStatTarget::"
                    )
                },
            thumbnailMeta?.run {
                // Location is built only when location exists, otherwise the slot is null.
                UserProfileHeaderView.ProfileData.Location(state, country)
            },
            isVisible,
            isHidden,
            isLocked,
            isPinned,
            unreadFollowingCount > 0,
            viewCount,
            this.viewCount,
            totalCount,
            badge,
            avatarPhoto,
            coverPhoto,
            tagline,
            verifiedTime,
            statTarget
    )
}

/**
 * The same calls for callers that name the file: ArticleMappers.getAvatarPhoto(...).
 */
object ArticleMappers {
    fun toArticleItem(receiver: UserFragment, viewCount: Int, about: ExpandableTextView.ExpandableTextData?, work: ExpandableTextView.ExpandableTextData?, subtitle: ExpandableTextView.ExpandableTextData?, unreadFollowingCount: Int, statTarget: String): UserProfileHeaderView.ProfileData =
        receiver.toArticleItem(viewCount, about, work, subtitle, unreadFollowingCount, statTarget)

    /**
     * Only the small banner photo is exposed here, while the cover and avatar photos are reached
     * only through the extensions.
     */
    fun getBannerPhoto(receiver: UserFragment): PhotoInfo? = receiver.bannerPhoto
}
