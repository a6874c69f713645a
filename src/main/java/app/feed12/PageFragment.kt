/*
 * Holds one page's data as an immutable tree of data classes: PageFragment carries the top-level
 * values, and each nested class wraps one or a few values such as counts, permission flags or enum
 * statuses. Because these are data classes, equals, hashCode and copy use every constructor
 * property, so two instances are equal only when all nested values are equal. Category entries sit
 * two levels down, at categories.range.data.
 */
package app.feed12

import app.coroutine.context.ContextStatus
import app.schema.FollowAction
import app.schema.HideAction
import app.schema.PageOfficialAccountTypeEnum
import app.schema.PageRoleEnum
import app.schema.MeldeTraSubscriptionStatus
import app.schema.SponsorReviewStatusEnum
import java.util.Calendar

/**
 * Properties typed with a question mark may be null. The others, such as created_time, followers,
 * categories, articles and star, must always be given. Implementing ContextStatus.Key lets an
 * instance be passed wherever that type is expected.
 */
data class PageFragment(
    val id: String,
    val alias: String?,
    val name: String?,
    val stat_target: String,
    val created_time: Calendar,
    val verified_time: Calendar?,
    val admin: Admin?,
    val profile: Profile?,
    val hide: Hide?,
    val auth: Auth?,
    val followers: Followers,
    val follow: Follow?,
    val categories: Categories,
    val share: Share?,
    val articles: Articles,
    val star: Star,
    val sponsor_review_page: Sponsor_review_page?,
    val inbox_subscription_unread_count: Int?,
    val options: Options?,
    val qualify_extend_subscription: Qualify_extend_subscription?,
    val official_account: Official_account?,
) : ContextStatus.Key {
    data class Admin(
        val id: String,
        val role: PageRoleEnum,
    )

    data class Profile(
        val __typename: String,
        val pageProfileFragment: PageProfileFragment,
    )

    /**
     * Each flag is an independent Boolean, and none is computed from the others.
     */
    data class Auth(
        val can_manage: Boolean,
        val can_edit: Boolean,
        val can_delete: Boolean,
        val can_follow: Boolean,
        val can_video: Boolean,
        val can_audio: Boolean,
        val can_analyze: Boolean,
        val can_boost: Boolean,
        val can_create: Boolean,
        val can_inbox_read: Boolean,
        val can_inbox_send: Boolean,
    )

    /**
     * Pairs the follower and followee ids with the FollowAction between them.
     */
    data class Follow(
        val follower: Follower,
        val followee: Followee,
        val action: FollowAction,
    )

    data class Follower(
        val id: String,
    )

    data class Followee(
        val id: String,
    )

    data class Followers(
        val count: Int,
    )

    data class Hide(
        val action: HideAction,
    )

    data class Categories(
        val range: Range,
    )

    data class Data(
        val __typename: String,
        val pageCategoryFragment: PageCategoryFragment,
    )

    /**
     * An empty list means the page has no categories, and entries keep the order in which they
     * were passed.
     */
    data class Range(
        val data: List<Data>,
    )

    data class Share(
        val url: String?,
    )

    data class Articles(
        val count: Int,
    )

    data class Star(
        val count: Int,
    )

    data class Sponsor_review_page(
        val status: SponsorReviewStatusEnum,
    )

    /**
     * Because show_monetize_ad is nullable, it has three states: true, false, or null when unset.
     */
    data class Options(
        val show_monetize_ad: Boolean?,
    )

    data class Qualify_extend_subscription(
        val id: String,
        val status: MeldeTraSubscriptionStatus,
    )

    data class Official_account(
        val type: PageOfficialAccountTypeEnum,
    )
}
