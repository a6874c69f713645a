/*
 * Defines a GraphQL mutation that sends a new alias to currentuser_save_alias and reads back the
 * user through UserPersonalInfoFragment, implemented against the n4.r0_2 interface. The alias plus
 * four PhotoSize values are the five variables declared in the document, and the sizes pick the
 * photo and cover renditions inside UserProfileFragment. The companion builds the response adapter
 * and the root field once, and all instances share them. Variable writing goes through
 * AliasWriter2 with the whole instance.
 */
package app.graphql3

import app.feed12.UserPersonalInfoFragment
import app.graphql.adapter.AliasWriter2
import app.graphql.adapter.CurrentUserSaveAliasAdapter
import app.graphql2.CurrentUserSaveAliasMutation as CurrentUserSaveAliasSelections
import app.schema.MutationType
import app.schema.PhotoSize
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Equality and hashCode cover the alias and all four sizes, so the same alias with different sizes
 * is a different mutation value.
 */
data class CurrentUserSaveAliasMutation(
    val alias: String,
    val sizeProfilePhotoS: PhotoSize,
    val sizeProfilePhotoM: PhotoSize,
    val sizeProfileCoverS: PhotoSize,
    val sizeProfileCoverM: PhotoSize
): n4.r0_2<CurrentUserSaveAliasMutation.CurrentUserSaveAliasData> {
    /**
     * currentUserSaveAlias is nullable, so callers must handle a result with no user selection.
     */
    data class CurrentUserSaveAliasData(val currentUserSaveAlias: CurrentUserSaveAliasSelection?): n4.r0_2.a_2 {
        // Printed under the GraphQL field names.
        override fun toString(): String = "Data(currentuser_save_alias=$currentUserSaveAlias)"
    }

    /**
     * Pairs __typename with the UserPersonalInfoFragment parsed from the same object, as in "{
     * __typename ...UserPersonalInfoFragment }".
     */
    data class CurrentUserSaveAliasSelection(val typename: String, val userPersonalInfoFragment: UserPersonalInfoFragment) {
        override fun toString(): String = "Currentuser_save_alias(__typename=$typename, userPersonalInfoFragment=$userPersonalInfoFragment)"
    }

    companion object {
        /**
         * Fragments nest here: UserPersonalInfoFragment spreads UserFragment, which spreads
         * UserProfileFragment and UserFollowingSummaryFragment, so every fragment text they
         * reference must stay in this one string.
         */
        val document: String
            get() = "mutation CurrentUserSaveAlias(\$alias: String!, \$sizeProfilePhotoS: PhotoSize!, \$sizeProfilePhotoM: PhotoSize!, \$sizeProfileCoverS: PhotoSize!, \$sizeProfileCoverM: PhotoSize!) { currentuser_save_alias(alias: \$alias) { __typename ...UserPersonalInfoFragment } }  fragment PhotoFragment on Photo { src width height }  fragment UserProfileFragment on Profile { about work education location { id state country } photo { id pixelate sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } cover { id pixelate sizeS: size(size: \$sizeProfileCoverS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfileCoverM) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } }  fragment UserFollowingSummaryFragment on User { id user_followings { count } page_followings { count } topic_followings { count } }  fragment UserFragment on User { __typename id alias name stat_target verified_time profile { __typename ...UserProfileFragment } hide { action } auth { can_follow can_edit can_analyze can_inbox_read can_topic can_location_create } followers { count } follow { follower { id } followee { id } action } star: articles(status: qualified) { count } share { url } ...UserFollowingSummaryFragment inbox_subscription_unread_count }  fragment UserPersonalInfoFragment on User { __typename ...UserFragment status remaining_energy energy_subscription { id status renew_time } authentications { phone { tel } email { email } facebook { id name } apple { id } google { id email } } profile { gender birth_time birth_time_estimated } auth { can_create } question_subscribe_unacknowledged_count invest_follow_security_unacknowledged_count wallet { id } remaining_energy }"

        /**
         * Created once from CurrentUserSaveAliasAdapter with the flag false and typed over
         * CurrentUserSaveAliasData; a() hands out this same object to every instance.
         */
        private val rootSelections: n4.a_2<CurrentUserSaveAliasData> = n4.b_2.d(CurrentUserSaveAliasAdapter, false)

        /**
         * A root named "data" over MutationType.type, with child selections from the app.graphql2
         * class imported as CurrentUserSaveAliasSelections, an alias the language requires because
         * it shares this class's simple name; e() returns it.
         */
        private val responseFields = n4.r_2.a_2("data", MutationType.type)
            .e(CurrentUserSaveAliasSelections.INSTANCE.selections)
            .c()
    }

    override fun a(): n4.a_2<CurrentUserSaveAliasData> {
        return rootSelections
    }

    /**
     * A fixed hexadecimal string, independent of the document text at runtime.
     */
    override fun b(): String {
        return "e200406331be13516600761b4a4cc6fab482cdd46f5286c7fb63214d73e031cc"
    }

    /**
     * Identical for all instances; the alias value travels separately as a variable, not inside
     * this text.
     */
    override fun c(): String {
        return document
    }

    override fun d(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean
    ) {
        // AliasWriter2 receives the writer, this instance, the scalar adapters and withDefaults,
        // so the alias and the four sizes it can read must line up with the document's five
        // variables.
        AliasWriter2.write(writer, this, customScalarAdapters, withDefaults)
    }

    override fun name(): String {
        // Matches the operation name in the document text.
        return "CurrentUserSaveAlias"
    }

    override fun e(): n4.r_2 {
        return responseFields
    }
}
