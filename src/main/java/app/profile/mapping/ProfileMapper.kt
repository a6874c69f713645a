/*
 * Maps a PageFragment into the data objects of several profile views. Small extension getters pull
 * photos, covers, auth flags, counts and follow state out of the fragment, and turn a missing
 * nested object into null or a fixed default. The to...Item builders combine those getters into
 * one view's data and pass statTarget through unchanged. Each call reads the fragment afresh and
 * keeps no state of its own, so the functions can be called in any order. The ProfileMapper object
 * repeats part of them as plain functions that take the fragment as their first argument.
 */
package app.profile.mapping

import androidx.core.net.toUri
import com.branotix.core.model.AuthorType
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.article.view.normal.ExpandableTextView
import com.meltatra.longtunman.common.article.view.normal.SpannableTextView
import com.meltatra.longtunman.common.page.view.profile.PageSponsorView
import com.meltatra.longtunman.view.user.AccountCacheView
import app.feed.view.AboutInfoView
import app.feed.view.FeedPageProfileHeaderAdminView
import app.feed.view.FeedPageProfileHeaderCategoryView
import app.feed.view.FeedPageProfileHeaderFollowView
import app.feed.view.PageProfileHeaderView
import app.feed.view.FeedProfileHeaderBusinessView
import app.feed.util.LinkifyTransformationMethod
import app.feed12.PageFragment
import app.feed12.PageProfileFragment
import app.injection2.ApplicationHolder
import app.reading.ReadingState
import app.schema.FollowAction
import app.schema.MeldeTraSubscriptionStatus
import app.schema.SponsorReviewStatusEnum

/**
 * Builds PhotoInfo from the profile photo's sizeFullscreen variant: id and pixelate come from the
 * photo, and src, width and height come from that variant. The result is null when the profile,
 * its pageProfileFragment or the photo is absent.
 */
fun PageFragment.getPhotoSmall(): PhotoInfo? {
    return getAccountDetail()?.photo?.let {
        val frag = it.sizeFullscreen.photoFragment
        PhotoInfo(it.id, frag.src.toUri(), it.pixelate, frag.width, frag.height) }
}

/**
 * Works like getPhotoSmall but reads the sizeM variant; toSponsorItem and toCardItem use it.
 */
fun PageFragment.getPhotoMedium(): PhotoInfo? {
    return getAccountDetail()?.photo?.let {
        val frag = it.sizeM.photoFragment
        PhotoInfo(it.id, frag.src.toUri(), it.pixelate, frag.width, frag.height) }
}

/**
 * Reads the sizeS variant, which toAccountCacheItem passes on as photoSizeS.
 */
fun PageFragment.getPhotoLarge(): PhotoInfo? {
    return getAccountDetail()?.photo?.let {
        val frag = it.sizeS.photoFragment
        PhotoInfo(it.id, frag.src.toUri(), it.pixelate, frag.width, frag.height) }
}

/**
 * Null when sponsor_review_page is absent.
 */
fun PageFragment.getFollowState(): SponsorReviewStatusEnum? {
    return sponsor_review_page?.status
}

/**
 * Returns share.url, or null when share is absent.
 */
fun PageFragment.getHandle(): String? {
    return share?.url
}

/**
 * Reads star.count, which toSummaryItem sends as _starPostCount, apart from articles.count sent as
 * _postCount.
 */
fun PageFragment.getPostCount(): Int {
    return star.count
}

/**
 * The when is used as a value and has no else branch, so it must name every status. Null,
 * inactive, failed, renewing and UNKNOWN__ give false.
 */
fun PageFragment.isSubscribed(): Boolean {
    return when (qualify_extend_subscription?.status) {
        null,
        MeldeTraSubscriptionStatus.inactive,
        MeldeTraSubscriptionStatus.failed,
        MeldeTraSubscriptionStatus.renewing,
        MeldeTraSubscriptionStatus.UNKNOWN__
        -> false

        // These statuses still depend on isVerified(). For example, an active subscription on a
        // page whose auth.can_analyze is false or missing yields false.
        MeldeTraSubscriptionStatus.active,
        MeldeTraSubscriptionStatus.cancelled,
        MeldeTraSubscriptionStatus.downgraded
        -> isVerified()
    }
}

/**
 * Example: null gives false, idle gives false, and any other status gives true.
 */
fun PageFragment.hasFollowState(): Boolean {
    return getFollowState() != null && getFollowState() != SponsorReviewStatusEnum.idle
}

/**
 * May be null or blank; toHeaderItem treats a blank bio as no text.
 */
fun PageFragment.getBio(): String? {
    return getAccountDetail()?.about
}

/**
 * Reads can_analyze and gives false when auth or the flag is missing; isSubscribed, toFollowItem
 * and toSummaryItem depend on it.
 */
fun PageFragment.isVerified(): Boolean {
    return auth?.can_analyze ?: false
}

/**
 * Unlike isVerified, this keeps null, so a caller can tell a missing can_audio from false.
 */
fun PageFragment.getVerifiedValue(): Boolean? {
    return auth?.can_audio
}

/**
 * Reads can_boost and gives false when it is missing; toStatusItem sends it as _canBoost.
 */
fun PageFragment.isHidden(): Boolean {
    return auth?.can_boost ?: false
}

/**
 * Returns can_create as it is, with null for a missing auth or flag.
 */
fun PageFragment.getHiddenValue(): Boolean? {
    return auth?.can_create
}

/**
 * Reads can_delete and gives false when auth or the flag is missing.
 */
fun PageFragment.isLocked(): Boolean {
    return auth?.can_delete ?: false
}

/**
 * Reads can_edit and gives false when it is missing; the card, compact and summary builders send
 * it as their edit flag.
 */
fun PageFragment.isPinned(): Boolean {
    return auth?.can_edit ?: false
}

/**
 * toAccountCacheItem, toSponsorItem and toCompactItem send this as their follow permission.
 */
fun PageFragment.isAllowComments(): Boolean {
    // Unlike the other auth flags, a missing auth defaults to true here, so can_follow is true
    // unless auth says otherwise.
    return auth?.can_follow ?: true
}

/**
 * Reads can_inbox_read and gives false when it is missing; toCompactItem sends it as
 * _canInboxRead.
 */
fun PageFragment.isMuted(): Boolean {
    return auth?.can_inbox_read ?: false
}

/**
 * Reads can_inbox_send and gives false when it is missing; toCompactItem sends it as
 * _canInboxSend.
 */
fun PageFragment.isBlocked(): Boolean {
    return auth?.can_inbox_send ?: false
}

/**
 * Reads can_manage and gives false when it is missing; toStatusItem sends it as _canManage.
 */
fun PageFragment.isFeatured(): Boolean {
    return auth?.can_manage ?: false
}

/**
 * Returns can_video and keeps null for a missing auth or flag.
 */
fun PageFragment.getFeaturedValue(): Boolean? {
    return auth?.can_video
}

/**
 * Builds PhotoInfo from the cover's sizeFullscreen variant, or gives null when the profile detail
 * or the cover is absent.
 */
fun PageFragment.getBannerSmall(): PhotoInfo? {
    return getAccountDetail()?.cover?.let {
        val frag = it.sizeFullscreen.photoFragment
        PhotoInfo(it.id, frag.src.toUri(), it.pixelate, frag.width, frag.height) }
}

/**
 * Works like getBannerSmall but reads the cover's sizeM variant.
 */
fun PageFragment.getBannerLarge(): PhotoInfo? {
    return getAccountDetail()?.cover?.let {
        val frag = it.sizeM.photoFragment
        PhotoInfo(it.id, frag.src.toUri(), it.pixelate, frag.width, frag.height) }
}

/**
 * Null when follow is absent; builders that take a followAction try the caller's value first and
 * fall back to this.
 */
fun PageFragment.getFollowAction(): FollowAction? {
    return follow?.action
}

/**
 * Reads followers.count directly, with no null fallback like the auth getters have.
 */
fun PageFragment.getFollowerCount(): Int {
    return followers.count
}

/**
 * Every photo, cover, bio, tel and website read goes through this, so a missing profile or
 * pageProfileFragment makes all of them null.
 */
fun PageFragment.getAccountDetail(): PageProfileFragment? {
    return profile?.pageProfileFragment
}

/**
 * Account fields go into Account, the show flags go into ViewUIData, and Data wraps both with the
 * follow state.
 */
fun PageFragment.toAccountCacheItem(
    showAccountDetail: Boolean,
    starPostCount: Int?,
    showFollowUI: Boolean,
    showFollowerCount: Boolean,
    showSponsorUI: Boolean,
    showStarredCount: Boolean,
    showOptions: Boolean = true,
    statTarget: String,
    followAction: FollowAction? = null,
): AccountCacheView.Data {
    // The name falls back to an empty string.
    val accountInfo = AccountCacheView.Account(
            id = id,
            type = AuthorType.PAGE,
            name = name ?: "",
            alias = alias,
            follower = getFollowerCount(),
            photoSizeS = getPhotoLarge(),
            pageOfficialAccount = official_account?.type,
            accountVerifiedTime = verified_time
    )
    val viewInfo = AccountCacheView.ViewUIData(
            showAccountDetail = showAccountDetail,
            showFollowUI = showFollowUI,
            showFollowerCount = showFollowerCount,
            showOptions = showOptions,
            showSponsorUI = showSponsorUI,
            showStarredCount = showStarredCount
    )
    // followAction resolves in order: the argument, then follow.action, then FollowAction.none.
    // Example: a null argument with follow absent gives none.
    return AccountCacheView.Data(
            account = accountInfo,
            starPostCount = starPostCount,
            followAction = followAction ?: getFollowAction() ?: FollowAction.none,
            canFollow = isAllowComments(),
            viewInfo = viewInfo,
            statTarget = statTarget
    )
}

/**
 * Uses the cover's sizeFullscreen variant and the photo's sizeM variant; followAction falls back
 * the same way as in toAccountCacheItem.
 */
fun PageFragment.toSponsorItem(statTarget: String, followAction: FollowAction?): PageSponsorView.Data {
    return PageSponsorView.Data(
            _page = PageSponsorView.Data.Page(
                    id = id,
                    name = name ?: "",
                    username = alias,
                    about = getBio(),
                    coverFullScreen = getBannerSmall(),
                    profilePhotoM = getPhotoMedium(),
                    pageOfficialAccount = official_account?.type,
                    accountVerifiedTime = verified_time
            ),
            _followAction = followAction ?: getFollowAction() ?: FollowAction.none,
            canFollow = isAllowComments(),
            statTarget = statTarget
    )
}

/**
 * Builds the about section from the bio, the creation time, the phone number and the website.
 */
fun PageFragment.toHeaderItem(expandable: ExpandableTextView.ExpandableTextData?, statTarget: String): AboutInfoView.AboutInfoData {
    // The caller's data is returned unchanged only when it is non-null and its text equals the
    // current bio. Example: a changed bio, or a null expandable, builds new data.
    val abouts = if(expandable?.text == getBio() && expandable != null) {
        expandable
    } else {
        // A null bio gives null; a blank bio also gives null, so no empty text block is built.
        getBio()?.let {
            if(it.isNullOrBlank()) {
                null
            } else {
                // New data gets maxLine 5, the see-more string as appended text, and the fixed
                // "::NoStatTarget::" in place of statTarget.
                ExpandableTextView.ExpandableTextData(
                    text = it,
                    maxLine = 5,
                    appendText = ApplicationHolder.application.getString(R.string.all__dot_see_more),
                    linkTransformationMethodData = LinkifyTransformationMethod.Data(it),
                    statTarget = "::NoStatTarget::",
                )
            }
        }
    }
    return AboutInfoView.AboutInfoData(
            id = id,
            _aboutTextData = abouts,
            _pageCreatedDate = created_time,
            _tel = getAccountDetail()?.tel,
            _web = getAccountDetail()?.website?.let {
                // When the website is present, it becomes linkified span data with the
                // account:header:website view tag and the caller's statTarget.
                SpannableTextView.Data(
                    displayText = it,
                    feedDisplay = ReadingState.NONE,
                    linkTransformationMethodData = LinkifyTransformationMethod.Data(it),
                    viewTag = "account:header:website",
                    statTarget = statTarget
                )
            },
            statTarget = statTarget
    )
}

/**
 * Sends only the can_analyze flag, through isVerified, as _canAnalyze.
 */
fun PageFragment.toFollowItem(statTarget: String): FeedPageProfileHeaderAdminView.HeaderData {
    return FeedPageProfileHeaderAdminView.HeaderData(
        id = id,
        _canAnalyze = isVerified(),
        statTarget = statTarget
    )
}

/**
 * Sends can_manage through isFeatured and can_boost through isHidden.
 */
fun PageFragment.toStatusItem(statTarget: String): FeedProfileHeaderBusinessView.BusinessData {
    return FeedProfileHeaderBusinessView.BusinessData(
            id = id,
            _canManage = isFeatured(),
            _canBoost = isHidden(),
            statTarget = statTarget
    )
}

/**
 * Fills two photo sizes (sizeM and sizeFullscreen) and two cover sizes (sizeM and sizeFullscreen).
 * isSponsoring is true only for a follow status other than null or idle.
 */
fun PageFragment.toCardItem(statTarget: String): PageProfileHeaderView.PageProfileData {
    return PageProfileHeaderView.PageProfileData(
            pageId = id,
            pageOfficialAccount = official_account?.type,
            accountVerifiedTime = verified_time,
            name = name ?: "",
            alias = alias,
            canEdit = isPinned(),
            isSponsoring = hasFollowState(),
            photoSizeM = getPhotoMedium(),
            photoSizeFullscreen = getPhotoSmall(),
            coverSizeM = getBannerLarge(),
            coverSizeFullscreen = getBannerSmall(),
            statTarget = statTarget
    )
}

/**
 * _showUnRead counts a null unread count as 0, so a count of 3 gives true and a null count gives
 * false. _followAction here is the raw follow.action and may be null.
 */
fun PageFragment.toCompactItem(statTarget: String): FeedPageProfileHeaderFollowView.PageProfileHeaderData {
    return FeedPageProfileHeaderFollowView.PageProfileHeaderData(
            id = id,
            _name = name ?: "",
            _canFollow = isAllowComments(),
            _canEdit = isPinned(),
            _canInboxRead = isMuted(),
            _canInboxSend = isBlocked(),
            _showUnRead = (inbox_subscription_unread_count ?: 0) > 0,
            _followAction = getFollowAction(),
            statTarget = statTarget
    )
}

/**
 * mapNotNull drops null category names, so the list can be shorter than the category data.
 */
fun PageFragment.toSummaryItem(statTarget: String): FeedPageProfileHeaderCategoryView.HeaderData {
    return FeedPageProfileHeaderCategoryView.HeaderData(
            id = id,
            _canEdit = isPinned(),
            _canAnalyze = isVerified(),
            _isSponsoring = hasFollowState(),
            _categoriesList = categories.range.data.mapNotNull { it.pageCategoryFragment.name },
            _postCount = articles.count,
            _starPostCount = getPostCount(),
            _follower = getFollowerCount(),
            statTarget = statTarget
    )
}

/**
 * The same calls for callers that name the file: ProfileMapper.getFeaturedValue(...).
 */
object ProfileMapper {
    fun getFeaturedValue(receiver: PageFragment): Boolean? =
        receiver.getFeaturedValue()

    fun getHandle(receiver: PageFragment): String? =
        receiver.getHandle()

    fun getPhotoLarge(receiver: PageFragment): PhotoInfo? =
        receiver.getPhotoLarge()

    fun getVerifiedValue(receiver: PageFragment): Boolean? =
        receiver.getVerifiedValue()

    fun isFeatured(receiver: PageFragment): Boolean =
        receiver.isFeatured()

    fun isPinned(receiver: PageFragment): Boolean =
        receiver.isPinned()

    fun isSubscribed(receiver: PageFragment): Boolean =
        receiver.isSubscribed()

    fun isVerified(receiver: PageFragment): Boolean =
        receiver.isVerified()

    /**
     * Keeps the extension's defaults, showOptions true and followAction null, and forwards the
     * arguments in the same order.
     */
    fun toAccountCacheItem(receiver: PageFragment, showAccountDetail: Boolean, starPostCount: Int?, showFollowUI: Boolean, showFollowerCount: Boolean, showSponsorUI: Boolean, showStarredCount: Boolean, showOptions: Boolean = true, statTarget: String, followAction: FollowAction? = null): AccountCacheView.Data =
        receiver.toAccountCacheItem(showAccountDetail, starPostCount, showFollowUI, showFollowerCount, showSponsorUI, showStarredCount, showOptions, statTarget, followAction)

    fun toCardItem(receiver: PageFragment, statTarget: String): PageProfileHeaderView.PageProfileData =
        receiver.toCardItem(statTarget)

    fun toCompactItem(receiver: PageFragment, statTarget: String): FeedPageProfileHeaderFollowView.PageProfileHeaderData =
        receiver.toCompactItem(statTarget)

    fun toFollowItem(receiver: PageFragment, statTarget: String): FeedPageProfileHeaderAdminView.HeaderData =
        receiver.toFollowItem(statTarget)

    fun toHeaderItem(receiver: PageFragment, expandable: ExpandableTextView.ExpandableTextData?, statTarget: String): AboutInfoView.AboutInfoData =
        receiver.toHeaderItem(expandable, statTarget)

    fun toSponsorItem(receiver: PageFragment, statTarget: String, followAction: FollowAction?): PageSponsorView.Data =
        receiver.toSponsorItem(statTarget, followAction)

    fun toStatusItem(receiver: PageFragment, statTarget: String): FeedProfileHeaderBusinessView.BusinessData =
        receiver.toStatusItem(statTarget)

    /**
     * Forwards to toSummaryItem, so null category names are dropped here as well.
     */
    fun toSummaryItem(receiver: PageFragment, statTarget: String): FeedPageProfileHeaderCategoryView.HeaderData =
        receiver.toSummaryItem(statTarget)
}
