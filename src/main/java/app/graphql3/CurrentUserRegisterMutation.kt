/*
 * Describes one GraphQL mutation that, in a single request, registers the current user under a
 * name, registers a device by id and saves a heartbeat, returning the user's full personal info.
 * Six constructor values become variables. deviceId and registerName feed root fields, while the
 * four PhotoSize values choose profile photo and cover sizes deep in the fragment chain. d writes
 * them through DeviceRegistrationWriter, and a and e return the adapter and response fields built
 * once in the companion.
 */
package app.graphql3

import app.coroutine.context.CustomScalarAdapters
import app.feed12.UserPersonalInfoFragment
import app.graphql.adapter.DeviceRegisterAdapter2
import app.graphql.adapter.DeviceRegistrationWriter
import app.graphql2.CurrentUserRegisterSelections
import app.schema.MutationType
import app.schema.PhotoSize
import com.apollographql.apollo3.api.json.JsonWriter

class CurrentUserRegisterMutation(
    val deviceId: String,
    val registerName: String,
    val sizeProfilePhotoS: PhotoSize,
    val sizeProfilePhotoM: PhotoSize,
    val sizeProfileCoverS: PhotoSize,
    val sizeProfileCoverM: PhotoSize
) : n4.r0_2<CurrentUserRegisterMutation.Data> {
    companion object {
        private val operation: n4.a_2<Data> = n4.b_2.d(DeviceRegisterAdapter2, false)

        private val responseFields: n4.r_2 = n4.r_2
            .a_2("data", MutationType.type)
            .e(CurrentUserRegisterSelections.selections)
            .c()
    }

    /**
     * Only the id of the saved heartbeat is selected.
     */
    data class CurrentuserHeartbeatSave(val id: kotlin.String)
    data class RegisterFull(val __typename: kotlin.String, val userPersonalInfoFragment: UserPersonalInfoFragment)

    /**
     * The three properties follow the mutation's three root fields in order. registerFull is
     * nullable. deviceRegister and currentuserHeartbeatSave are non-null types, so any constructed
     * Data holds both a Boolean and a heartbeat.
     */
    data class Data(
        val registerFull: RegisterFull?,
        val deviceRegister: kotlin.Boolean,
        val currentuserHeartbeatSave: CurrentuserHeartbeatSave
    ) : n4.r0_2.a_2

    override fun a(): n4.a_2<Data> = operation

    override fun b(): String =
        "3b7c07c8a35b62717d0b23350723afc579e88e1833d19e4a2dd3de727e172d74"

    override fun c(): String = QueryText.text

    override fun d(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean
    ) {
        DeviceRegistrationWriter.write(writer, this, customScalarAdapters, withDefaults)
    }

    override fun e(): n4.r_2 = responseFields

    object QueryText {
        val text: String
            get() =
                "mutation CurrentUserRegister(${'$'}deviceId: ID!, ${'$'}registerName: String!, ${'$'}sizeProfilePhotoS: PhotoSize!, ${'$'}sizeProfilePhotoM: PhotoSize!, ${'$'}sizeProfileCoverS: PhotoSize!, ${'$'}sizeProfileCoverM: PhotoSize!) { registerFull: currentuser_register(name: ${'$'}registerName) { __typename ...UserPersonalInfoFragment } device_register(id: ${'$'}deviceId) currentuser_heartbeat_save { id } }  fragment PhotoFragment on Photo { src width height }  fragment UserProfileFragment on Profile { about work education location { id state country } photo { id pixelate sizeM: size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } cover { id pixelate sizeS: size(size: ${'$'}sizeProfileCoverS) { __typename ...PhotoFragment } sizeM: size(size: ${'$'}sizeProfileCoverM) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } }  fragment UserFollowingSummaryFragment on User { id user_followings { count } page_followings { count } topic_followings { count } }  fragment UserFragment on User { __typename id alias name stat_target verified_time profile { __typename ...UserProfileFragment } hide { action } auth { can_follow can_edit can_analyze can_inbox_read can_topic can_location_create } followers { count } follow { follower { id } followee { id } action } star: articles(status: qualified) { count } share { url } ...UserFollowingSummaryFragment inbox_subscription_unread_count }  fragment UserPersonalInfoFragment on User { __typename ...UserFragment status remaining_energy energy_subscription { id status renew_time } authentications { phone { tel } email { email } facebook { id name } apple { id } google { id email } } profile { gender birth_time birth_time_estimated } auth { can_create } question_subscribe_unacknowledged_count invest_follow_security_unacknowledged_count wallet { id } remaining_energy }"
    }

    /**
     * Every constructor value is compared, so two registrations that differ only in a cover size
     * are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CurrentUserRegisterMutation) return false
        if (deviceId != other.deviceId) return false
        if (registerName != other.registerName) return false
        if (sizeProfilePhotoS != other.sizeProfilePhotoS) return false
        if (sizeProfilePhotoM != other.sizeProfilePhotoM) return false
        if (sizeProfileCoverS != other.sizeProfileCoverS) return false
        if (sizeProfileCoverM != other.sizeProfileCoverM) return false
        return true
    }

    /**
     * Folding the six values in order gives deviceId*31^5 + registerName*31^4 + photoS*31^3 +
     * photoM*31^2 + coverS*31 + coverM, wrapping on Int overflow. This uses exactly the values
     * equals compares, keeping the two consistent.
     */
    override fun hashCode(): Int {
        var result = deviceId.hashCode()
        result = 31 * result + registerName.hashCode()
        result = 31 * result + sizeProfilePhotoS.hashCode()
        result = 31 * result + sizeProfilePhotoM.hashCode()
        result = 31 * result + sizeProfileCoverS.hashCode()
        result = 31 * result + sizeProfileCoverM.hashCode()
        return result
    }

    /**
     * Matches the operation name written after the mutation keyword in the document text.
     */
    override fun name(): String = "CurrentUserRegister"

    override fun toString(): String =
        "CurrentUserRegisterMutation(deviceId=$deviceId, registerName=$registerName, sizeProfilePhotoS=$sizeProfilePhotoS, sizeProfilePhotoM=$sizeProfilePhotoM, sizeProfileCoverS=$sizeProfileCoverS, sizeProfileCoverM=$sizeProfileCoverM)"

}
