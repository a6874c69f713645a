/*
 * Describes a GraphQL operation that loads one user by ID, together with the inbox-subscription
 * fragment and two profile photo sizes. The three constructor values are its variables, and
 * UserIdInputAdapter writes them when d() passes this object. c() returns the query text, while
 * a() and e() hand back companion objects built once from UserAdapter2 and from UserQuery3's
 * selections. The response type is UserData, which holds a nullable User whose fragment property
 * carries the account fields.
 */
package app.graphql3

import app.feed12.UserInboxSubscriptionFragment
import app.graphql.adapter.UserAdapter2
import app.graphql.adapter.UserIdInputAdapter
import app.graphql2.UserQuery3
import app.schema.FieldKeys
import app.schema.PhotoSize

/**
 * Equality and hashing cover userId and both sizes, so queries for the same user with different
 * photo sizes are distinct.
 */
class UserAccountWithInboxSubscriptionDataWatcherQuery(
    public val userId: String,
    public val sizeProfilePhotoS: PhotoSize,
    public val sizeProfilePhotoM: PhotoSize
) : n4.a1_2<UserAccountWithInboxSubscriptionDataWatcherQuery.UserData> {

    /**
     * Returns the one adapter held by the companion, shared by all instances.
     */
    override fun a(): n4.a_2<UserData> = adapter

    /**
     * The identifier of this operation.
     */
    public override fun b(): String = "67adb147067dca2c6bbcdf994524a4293a4ddfef41f7969122ba8b73d692895e"

    /**
     * The text is the same for every instance; the userId and size values travel only through d().
     */
    public override fun c(): String = queryDocument

    public override fun d(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        withDefaultValues: Boolean
    ) {
        // Passes the whole query, so the adapter reads userId and both sizes itself.
        UserIdInputAdapter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    public override fun e(): n4.r_2 = rootField

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserAccountWithInboxSubscriptionDataWatcherQuery) return false
        if (userId != other.userId) return false
        if (sizeProfilePhotoS != other.sizeProfilePhotoS) return false
        if (sizeProfilePhotoM != other.sizeProfilePhotoM) return false
        return true
    }

    /**
     * Combines in the same order that equals compares. For example, a userId hash h with both size
     * hashes 0 gives 961·h.
     */
    public override fun hashCode(): Int {
        var result = userId.hashCode()
        result = 31 * result + sizeProfilePhotoS.hashCode()
        result = 31 * result + sizeProfilePhotoM.hashCode()
        return result
    }

    /**
     * Matches the operation name declared in queryDocument.
     */
    public override fun name(): String = "UserAccountWithInboxSubscriptionDataWatcher"

    public override fun toString(): String {
        return "UserAccountWithInboxSubscriptionDataWatcherQuery(userId=$userId, sizeProfilePhotoS=$sizeProfilePhotoS, sizeProfilePhotoM=$sizeProfilePhotoM)"
    }

    public class UserData(
        public val user: User?
    ) : n4.a1_2.a_2 {
        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UserData) return false
            if (user != other.user) return false
            return true
        }

        /**
         * A null user hashes to 0 through Kotlin's nullable hashCode.
         */
        public override fun hashCode(): Int = user.hashCode()

        /**
         * Prints the label Data rather than the class name UserData.
         */
        public override fun toString(): String = "Data(user=$user)"
    }

    /**
     * In queryDocument, the user field spreads only UserInboxSubscriptionFragment, so that
     * fragment object holds the id, profile photo, follower and unread-count fields, while
     * __typename is kept beside it.
     */
    public class User(
        public val __typename: String,
        public val userInboxSubscriptionFragment: UserInboxSubscriptionFragment
    ) {
        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is User) return false
            if (__typename != other.__typename) return false
            if (userInboxSubscriptionFragment != other.userInboxSubscriptionFragment) return false
            return true
        }

        public override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + userInboxSubscriptionFragment.hashCode()
            return result
        }

        public override fun toString(): String =
            "User(__typename=$__typename, userInboxSubscriptionFragment=$userInboxSubscriptionFragment)"
    }

    public companion object {
        /**
         * ${'$'} yields a literal dollar sign in the raw string. userId fills user(id:), and the
         * two sizes pick the profile photo's sizeS and sizeM. inbox_subscription_unread_count is
         * requested in both fragments, and GraphQL field merging returns it as a single field.
         */
        public val queryDocument: String
            get() = """query UserAccountWithInboxSubscriptionDataWatcher(${'$'}userId: ID!, ${'$'}sizeProfilePhotoS: PhotoSize!, ${'$'}sizeProfilePhotoM: PhotoSize!) { user(id: ${'$'}userId) { __typename ...UserInboxSubscriptionFragment } }  fragment PhotoFragment on Photo { src width height }  fragment UserOnAccountFragment on User { id stat_target alias name verified_time hide { action } profile { photo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } inbox_subscription_unread_count }  fragment UserInboxSubscriptionFragment on User { __typename ...UserOnAccountFragment inbox_subscription_unread_count }"""

        /**
         * The selections come from UserQuery3.INSTANCE.selections, not from queryDocument.
         */
        private val rootField: n4.r_2 =
                n4.r_2.a_2("data", FieldKeys.queryType).e(UserQuery3.INSTANCE.selections)
                .c()

        /**
         * Built once from UserAdapter2 and returned by every a() call.
         */
        private val adapter: n4.a_2<UserData> = n4.b_2.d(UserAdapter2)
    }
}
