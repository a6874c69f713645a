/*
 * Describes a GraphQL mutation that saves an email for the current user's Google authentication
 * and reads the user back through UserPersonalInfoFragment. Only email is a mutation argument. The
 * four PhotoSize values only pick which photo and cover sizes come back in the nested profile
 * fragment. ProfileInputAdapter writes the variables, the options built from
 * GoogleEmailSaveAdapter turn the reply into Data, and responseFields mirrors the selections of
 * UserSaveGoogleEmailMutation.
 */
package app.graphql3

import app.graphql.adapter.GoogleEmailSaveAdapter
import app.graphql.adapter.ProfileInputAdapter
import app.graphql2.UserSaveGoogleEmailMutation
import app.schema.MutationType
import app.schema.PhotoSize
import app.feed12.UserPersonalInfoFragment

class CurrentUserSaveGoogleEmailMutation(
  val email: String,
  val sizeProfilePhotoS: PhotoSize,
  val sizeProfilePhotoM: PhotoSize,
  val sizeProfileCoverS: PhotoSize,
  val sizeProfileCoverM: PhotoSize
) : n4.r0_2<CurrentUserSaveGoogleEmailMutation.Data> {
  override fun a(): n4.a_2<Data> {
      return Companion.options
  }

  override fun b(): String {
      return "003db1b492d265f60ed1da82bf79725057c23ddf5eb2fb19780af8e237176a12"
  }

  override fun c(): String {
      return OperationDocument.document
  }

  override fun d(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    emitDefaults: Boolean
  ) {
      // The variables are written by ProfileInputAdapter.writeInput, not by the
      // ProfileInputAdapter3 used by the page profile mutation, so the two must be changed
      // separately.
      ProfileInputAdapter.writeInput(writer, this, customScalarAdapters,
          emitDefaults)
  }

  override fun e(): n4.r_2 {
      return Companion.responseFields
  }

  override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is CurrentUserSaveGoogleEmailMutation) return false
      // Equality covers the email and all four sizes, so the same email with a different requested
      // size counts as a different request.
      if (email != other.email) return false
      if (sizeProfilePhotoS != other.sizeProfilePhotoS) return false
      if (sizeProfilePhotoM != other.sizeProfilePhotoM) return false
      if (sizeProfileCoverS != other.sizeProfileCoverS) return false
      if (sizeProfileCoverM != other.sizeProfileCoverM) return false

      return true
  }

  override fun hashCode(): Int {
      // Five fields are combined, so email's hash is multiplied by 31^4 = 923521 before the last
      // size is added. The field order therefore matters, and overflow wraps silently.
      var result = email.hashCode()
      result = 31 * result + sizeProfilePhotoS.hashCode()
      result = 31 * result + sizeProfilePhotoM.hashCode()
      result = 31 * result + sizeProfileCoverS.hashCode()
      result = 31 * result + sizeProfileCoverM.hashCode()
      return result
  }

  override fun name(): String {
      return "CurrentUserSaveGoogleEmail"
  }

  override fun toString(): String {
      return "CurrentUserSaveGoogleEmailMutation(email=" + email + ", sizeProfilePhotoS=" + sizeProfilePhotoS + ", sizeProfilePhotoM=" + sizeProfilePhotoM + ", sizeProfileCoverS=" + sizeProfileCoverS + ", sizeProfileCoverM=" + sizeProfileCoverM + ")"
  }

  object OperationDocument {
    val document: String
      get() {
          // The reply passes through a chain of fragments: UserPersonalInfoFragment spreads
          // UserFragment, which pulls in UserProfileFragment, UserFollowingSummaryFragment and
          // PhotoFragment. Fields such as profile and auth are selected in more than one fragment,
          // and GraphQL merges them into one object. sizeFullscreen uses the fixed s1200x0 instead
          // of a variable.
          return "mutation CurrentUserSaveGoogleEmail(\$email: String!, \$sizeProfilePhotoS: PhotoSize!, \$sizeProfilePhotoM: PhotoSize!, \$sizeProfileCoverS: PhotoSize!, \$sizeProfileCoverM: PhotoSize!) { currentuser_save_google_email(email: \$email) { __typename ...UserPersonalInfoFragment } }  fragment PhotoFragment on Photo { src width height }  fragment UserProfileFragment on Profile { about work education location { id state country } photo { id pixelate sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } cover { id pixelate sizeS: size(size: \$sizeProfileCoverS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfileCoverM) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } }  fragment UserFollowingSummaryFragment on User { id user_followings { count } page_followings { count } topic_followings { count } }  fragment UserFragment on User { __typename id alias name stat_target verified_time profile { __typename ...UserProfileFragment } hide { action } auth { can_follow can_edit can_analyze can_inbox_read can_topic can_location_create } followers { count } follow { follower { id } followee { id } action } star: articles(status: qualified) { count } share { url } ...UserFollowingSummaryFragment inbox_subscription_unread_count }  fragment UserPersonalInfoFragment on User { __typename ...UserFragment status remaining_energy energy_subscription { id status renew_time } authentications { phone { tel } email { email } facebook { id name } apple { id } google { id email } } profile { gender birth_time birth_time_estimated } auth { can_create } question_subscribe_unacknowledged_count invest_follow_security_unacknowledged_count wallet { id } remaining_energy }"
      }
  }

  companion object {
    private val responseFields: n4.r_2

    /**
     * This is declared before the init block, so it is set before responseFields is assigned.
     */
    private val options: n4.a_2<Data> = n4.b_2.d(GoogleEmailSaveAdapter,
        false, 1, null)

    init {
        // Computed once per process and shared. The field tree must agree with the document,
        // because both describe the same reply.
        responseFields = n4.r_2.a_2("data", MutationType.type)
            .e(UserSaveGoogleEmailMutation.INSTANCE.selections)
            .c()
    }
  }

  class Data(
    val currentuserSaveGoogleEmail: CurrentUserSaveGoogleEmailField?
  ) : n4.r0_2.a_2 {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Data) return false
        if (currentuserSaveGoogleEmail != other.currentuserSaveGoogleEmail) return false

        return true
    }

    override fun hashCode(): Int {
        var result = currentuserSaveGoogleEmail?.hashCode() ?: 0
        return result
    }

    override fun toString(): String {
        return "Data(currentuser_save_google_email=" + currentuserSaveGoogleEmail + ")"
    }
  }

  /**
   * Holds the object's __typename next to the UserPersonalInfoFragment read from that same object.
   * Both take part in equality.
   */
  class CurrentUserSaveGoogleEmailField(
    val typename: String,
    val userPersonalInfoFragment: UserPersonalInfoFragment
  ) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CurrentUserSaveGoogleEmailField) return false
        if (typename != other.typename) return false
        if (userPersonalInfoFragment != other.userPersonalInfoFragment) return false

        return true
    }

    override fun hashCode(): Int {
        var result = typename.hashCode()
        result = 31 * result + userPersonalInfoFragment.hashCode()
        return result
    }

    override fun toString(): String {
        // The label uses the schema field name, so it differs from the Kotlin class name.
        return "Currentuser_save_google_email(__typename=" + typename + ", userPersonalInfoFragment=" + userPersonalInfoFragment + ")"
    }
  }
}
