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
val UserFragment.isHidden get() = auth?.canEditValue ?: false
/**
 * Defaults to true when auth is missing, while the other auth flags default to false.
 */
val UserFragment.isVisible get() = auth?.canFollowValue ?: true
val UserFragment.isPinned get() = auth?.canInboxReadValue ?: false
val UserFragment.isDeleted get() = auth?.canTopicValue ?: false
val UserFragment.subtitle get() = content?.education
val UserFragment.badge get() = follow?.action
val UserFragment.viewCount get() = followers.count
/**
 * Adds both summary counts, e.g. 10 followers and 4 following give 14.
 */
val UserFragment.totalCount get() = userFollowingSummaryFragment.followers.count + userFollowingSummaryFragment.following.count
val UserFragment.thumbnailMeta get() = content?.location

/**
 * Every photo getter returns null when content or its photo is missing. This one uses the
 * fullscreen size, avatar uses sizeM and banner uses sizeS.
 */
val UserFragment.coverPhoto: PhotoInfo?
    get() {
        return content?.photo?.run {
            PhotoInfo(
                    id,
                    Uri.parse(sizeFullscreen.photo.src),
                    pixelate,
                    sizeFullscreen.photo.width,
                    sizeFullscreen.photo.height
            )
        }
    }

val UserFragment.avatarPhoto: PhotoInfo?
    get() {
        return content?.photo?.run {
            PhotoInfo(
                    id,
                    Uri.parse(sizeM.photo.src),
                    pixelate,
                    sizeM.photo.width,
                    sizeM.photo.height
            )
        }
    }

val UserFragment.bannerPhoto: PhotoInfo?
    get() {
        return content?.photo?.run {
            PhotoInfo(
                    id,
                    Uri.parse(sizeS.photo.src),
                    pixelate,
                    sizeS.photo.width,
                    sizeS.photo.height
            )
        }
    }

val UserFragment.tagline get() = share?.url
val UserFragment.key
    get() = statTarget
val UserFragment.content get() = profile?.userProfileFragment
val UserFragment.work get() = content?.work

// Reuses the given text data when its text still matches the profile, otherwise builds new data from the profile text.
fun UserFragment.toArticleItem(
        viewCount: Int,
        about: ExpandableTextView.AnyStat?,
        work: ExpandableTextView.AnyStat?,
        subtitle: ExpandableTextView.AnyStat?,
        unreadFollowingCount: Int,
        statTarget: String
): UserProfileHeaderView.ProfileData {

    // The elvis in each text slot reuses the passed stat only when its text equals the current
    // profile text. Otherwise it builds a new one, and blank or null text gives null. The
    // viewCount argument and this.viewCount are separate slots.
    return UserProfileHeaderView.ProfileData(
            id,
            name.orEmpty(),
            alias,
            about?.takeIf { it.text == authorName } ?: authorName
                ?.takeIf { it.isNotBlank() }
                ?.let {
                    // About text gets 5 here, while work and subtitle get 3.
                    ExpandableTextView.AnyStat(
                            it,
                            5,
                            ApplicationHolder.get().getString(R.string.all__dot_see_more),
                            originalTextData = LinkifyTransformationMethod.Data(it),
                            statTarget = "::NoStatTarget::"
                    )
                },
            work?.takeIf { it.text == this.work } ?: this.work
                ?.takeIf { it.isNotBlank() }
                ?.let {
                    ExpandableTextView.AnyStat(
                            it,
                            3,
                            ApplicationHolder.get().getString(R.string.all__dot_see_more),
                            originalTextData = LinkifyTransformationMethod.Data(it),
                            statTarget = "::NoStatTarget::"
                    )
                },
            subtitle?.takeIf { it.text == this.subtitle } ?: this.subtitle
                ?.takeIf { it.isNotBlank() }
                ?.let {
                    ExpandableTextView.AnyStat(
                            it,
                            3,
                            ApplicationHolder.get().getString(R.string.all__dot_see_more),
                            originalTextData = LinkifyTransformationMethod.Data(it),
                            statTarget = "::NoStatTarget::"
                    )
                },
            thumbnailMeta?.run {
                // Location2 is built only when location exists, otherwise the slot is null.
                UserProfileHeaderView.ProfileData.Location2(state, country)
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
    fun toArticleItem(receiver: UserFragment, viewCount: Int, about: ExpandableTextView.AnyStat?, work: ExpandableTextView.AnyStat?, subtitle: ExpandableTextView.AnyStat?, unreadFollowingCount: Int, statTarget: String): UserProfileHeaderView.ProfileData =
        receiver.toArticleItem(viewCount, about, work, subtitle, unreadFollowingCount, statTarget)
}
