/*
 * Holds the four photo-size arguments of the CurrentUserSync mutation and supplies what a client
 * needs to send it and read its reply: the operation text from document(), a fixed string from
 * b(), a root field built from UserSyncQuery's selections, and an adapter built from
 * CurrentUserSyncAdapter. Variables are written by ProfileSizesWriter2, which receives this
 * instance, so the four properties are the values it works from. The nested Data and
 * CurrentUserSync classes carry the parsed reply, whose single field is an optional
 * currentuser_sync object holding a typename and a UserPersonalInfoFragment. Equality and hashing
 * use only the four sizes, so two instances requesting the same sizes compare equal.
 */
package app.graphql3

import app.coroutine.context.CustomScalarAdapters
import app.feed12.UserPersonalInfoFragment
import app.graphql.adapter.CurrentUserSyncAdapter
import app.graphql.adapter.ProfileSizesWriter2
import app.graphql2.UserSyncQuery
import app.schema.MutationType
import app.schema.PhotoSize
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * GraphQL mutation CurrentUserSync, parameterized by the profile photo and cover sizes it requests.
 */
class CurrentUserSyncMutation(
    val sizeProfilePhotoS: PhotoSize,
    val sizeProfilePhotoM: PhotoSize,
    val sizeProfileCoverS: PhotoSize,
    val sizeProfileCoverM: PhotoSize
) : n4.r0_2<CurrentUserSyncMutation.Data> {
    /**
     * Hands this instance to ProfileSizesWriter2 together with the scalar adapters, and passes
     * withKeys through unchanged.
     */
    override fun d(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withKeys: Boolean) {
        ProfileSizesWriter2.write(writer, this, customScalarAdapters, withKeys)
    }

    /**
     * Returns the companion's shared root field, so every instance gives back the same object
     * whatever sizes it holds.
     */
    override fun e(): n4.r_2 {
        return rootField
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CurrentUserSyncMutation) return false

        if (sizeProfilePhotoS != other.sizeProfilePhotoS) return false
        if (sizeProfilePhotoM != other.sizeProfilePhotoM) return false
        if (sizeProfileCoverS != other.sizeProfileCoverS) return false
        if (sizeProfileCoverM != other.sizeProfileCoverM) return false

        return true
    }

    /**
     * Mixes the four size hashes with the multiplier 31 in declaration order, over the same fields
     * equals compares, so equal instances always hash alike; swapping the photo and cover values
     * usually changes the result.
     */
    override fun hashCode(): Int {
        var result = sizeProfilePhotoS.hashCode()
        result = 31 * result + sizeProfilePhotoM.hashCode()
        result = 31 * result + sizeProfileCoverS.hashCode()
        result = 31 * result + sizeProfileCoverM.hashCode()
        return result
    }

    override fun name(): String {
        return "CurrentUserSync"
    }

    override fun toString(): String {
        return "CurrentUserSyncMutation(sizeProfilePhotoS=$sizeProfilePhotoS, sizeProfilePhotoM=$sizeProfilePhotoM, sizeProfileCoverS=$sizeProfileCoverS, sizeProfileCoverM=$sizeProfileCoverM)"
    }

    /**
     * Returns the full operation text, including every fragment definition the mutation spreads,
     * so it can be sent on its own.
     */
    override fun c(): String {
        return CurrentUserSyncMutation.document()
    }

    override fun a(): n4.a_2<Data> {
        return adapter
    }

    /**
     * Returns the same fixed string for every instance, independent of the four size values.
     */
    override fun b(): String {
        return "5c10262cbf6a17307b19053f0ca79970cc779fb6abe8152077f2a639bd43beae"
    }

    /**
     * Parsed reply; currentuserSync is nullable, so a reply without that object still produces a
     * Data, and such a Data hashes to 0.
     */
    class Data(
        val currentuserSync: CurrentUserSync?
    ) : n4.r0_2.a_2 {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (currentuserSync != other.currentuserSync) return false

            return true
        }

        override fun hashCode(): Int {
            var result = currentuserSync?.hashCode() ?: 0
            return result
        }

        override fun toString(): String {
            return "Data(currentuser_sync=${currentuserSync})"
        }
    }

    /**
     * Sync data
     */
    class CurrentUserSync(
        val typename: String,
        val userPersonalInfoFragment: UserPersonalInfoFragment
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CurrentUserSync) return false

            if (typename != other.typename) return false
            if (userPersonalInfoFragment != other.userPersonalInfoFragment) return false

            return true
        }

        override fun hashCode(): Int {
            // Same 31-multiplier scheme as the outer class, applied to typename first and then the
            // fragment.
            return typename.hashCode() * 31 + userPersonalInfoFragment.hashCode()
        }

        override fun toString(): String {
            return "Currentuser_sync(__typename=${typename}, userPersonalInfoFragment=${userPersonalInfoFragment})"
        }
    }

    companion object {
        /**
         * Built once when the companion initializes, named "data" on the mutation type and reusing
         * UserSyncQuery.userSyncSelections, so edits to those selections change this mutation's
         * root field as well.
         */
        private val rootField: n4.r_2 = n4.r_2.a_2("data", MutationType.type).e(UserSyncQuery.userSyncSelections).c()

        /**
         * All four variables are declared PhotoSize! and are used only inside UserProfileFragment:
         * sizeProfilePhotoM and sizeProfilePhotoS size the profile photo, sizeProfileCoverS and
         * sizeProfileCoverM size the cover, while both sizeFullscreen aliases use the literal
         * s1200x0. The ${'$'} form puts a literal dollar sign into the Kotlin string.
         */
        fun document(): String = "mutation CurrentUserSync(${'$'}sizeProfilePhotoS: PhotoSize!, ${'$'}sizeProfilePhotoM: PhotoSize!, ${'$'}sizeProfileCoverS: PhotoSize!, ${'$'}sizeProfileCoverM: PhotoSize!) { currentuser_sync { __typename ...UserPersonalInfoFragment } }  fragment PhotoFragment on Photo { src width height }  fragment UserProfileFragment on Profile { about work education location { id state country } photo { id pixelate sizeM: size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } cover { id pixelate sizeS: size(size: ${'$'}sizeProfileCoverS) { __typename ...PhotoFragment } sizeM: size(size: ${'$'}sizeProfileCoverM) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } }  fragment UserFollowingSummaryFragment on User { id user_followings { count } page_followings { count } topic_followings { count } }  fragment UserFragment on User { __typename id alias name stat_target verified_time profile { __typename ...UserProfileFragment } hide { action } auth { can_follow can_edit can_analyze can_inbox_read can_topic can_location_create } followers { count } follow { follower { id } followee { id } action } star: articles(status: qualified) { count } share { url } ...UserFollowingSummaryFragment inbox_subscription_unread_count }  fragment UserPersonalInfoFragment on User { __typename ...UserFragment status remaining_energy energy_subscription { id status renew_time } authentications { phone { tel } email { email } facebook { id name } apple { id } google { id email } } profile { gender birth_time birth_time_estimated } auth { can_create } question_subscribe_unacknowledged_count invest_follow_security_unacknowledged_count wallet { id } remaining_energy }"

        /**
         * Created once from CurrentUserSyncAdapter through n4.b_2.d with false; a() returns this
         * same object for every instance.
         */
        private val adapter: n4.a_2<Data> = n4.b_2.d(CurrentUserSyncAdapter, false)
    }
}
