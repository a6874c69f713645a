/*
 * Builds the GraphQL mutation that saves the current user's name and reads back the user's
 * personal-info fragment, and holds the typed result. The instance holds the variables: name is
 * the argument of currentuser_save_name, and the four PhotoSize values choose profile photo and
 * cover sizes inside the fragments. The overrides a through e return, in turn, the shared
 * resolver, a fixed identifier, the document text, the variable writing done through
 * ProfileInputAdapter2, and the shared response field. The resolver and response field live in the
 * companion and are built once for all instances.
 */
package app.graphql3

import app.coroutine.context.CustomScalarAdapters
import app.feed12.UserPersonalInfoFragment
import app.graphql.adapter.CurrentUserSaveNameAdapter
import app.graphql.adapter.ProfileInputAdapter2
import app.graphql2.UserNameMutation
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.MutationType
import app.schema.PhotoSize

/**
 * The type argument is CurrentUserSaveNameData, which is the same type the resolver returned by
 * a() is declared for.
 */
class CurrentUserSaveNameMutation(
  val name: String,
  val sizeProfilePhotoS: PhotoSize,
  val sizeProfilePhotoM: PhotoSize,
  val sizeProfileCoverS: PhotoSize,
  val sizeProfileCoverM: PhotoSize
) : n4.r0_2<CurrentUserSaveNameMutation.CurrentUserSaveNameData> {

  /**
   * currentuserSaveName is nullable, so this object can exist without the field, and hashCode then
   * returns 0.
   */
  class CurrentUserSaveNameData(
    val currentuserSaveName: CurrentUserSaveNameField?
  ) : n4.r0_2.a_2 {

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is CurrentUserSaveNameData) return false
      if (currentuserSaveName != other.currentuserSaveName) return false
      return true
    }

    override fun hashCode(): Int {
      return currentuserSaveName?.hashCode() ?: 0
    }

    override fun toString(): String {
      return "Data(currentuser_save_name=$currentuserSaveName)"
    }
  }

  class CurrentUserSaveNameField(
    val typename: String,
    val userPersonalInfoFragment: UserPersonalInfoFragment
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is CurrentUserSaveNameField) return false
      if (typename != other.typename) return false
      if (userPersonalInfoFragment != other.userPersonalInfoFragment) return false
      return true
    }

    override fun hashCode(): Int {
      // A typename hash of 3 and a fragment hash of 10 give 3 * 31 + 10 = 103. equals compares the
      // same two fields, so equal objects hash alike.
      return typename.hashCode() * 31 + userPersonalInfoFragment.hashCode()
    }

    override fun toString(): String {
      return "Currentuser_save_name(__typename=$typename, userPersonalInfoFragment=$userPersonalInfoFragment)"
    }
  }

  override fun a(): n4.a_2<CurrentUserSaveNameData> = resolver

  /**
   * This fixed identifier is returned unchanged, whatever the variables are.
   */
  override fun b(): String = "2645605c04151ec800990098de51a4d8d122f33a7747bbdb45202ae69b0a0dbb"

  override fun c(): String = document

  override fun d(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // Variable writing is delegated. The instance and the withDefaultValues flag pass through
    // unchanged, so the output depends only on this object's properties.
    ProfileInputAdapter2.writeProfileInput(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  override fun e(): n4.r_2 = responseField

  /**
   * All five variables take part, so changing only a photo size makes a different operation.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CurrentUserSaveNameMutation) return false
    if (name != other.name) return false
    if (sizeProfilePhotoS != other.sizeProfilePhotoS) return false
    if (sizeProfilePhotoM != other.sizeProfilePhotoM) return false
    if (sizeProfileCoverS != other.sizeProfileCoverS) return false
    if (sizeProfileCoverM != other.sizeProfileCoverM) return false
    return true
  }

  /**
   * The hashes are combined in declaration order. Keep this in step with equals whenever a
   * variable is added or removed.
   */
  override fun hashCode(): Int {
    var result = name.hashCode()
    result = 31 * result + sizeProfilePhotoS.hashCode()
    result = 31 * result + sizeProfilePhotoM.hashCode()
    result = 31 * result + sizeProfileCoverS.hashCode()
    result = 31 * result + sizeProfileCoverM.hashCode()
    return result
  }

  /**
   * This returns the operation name from document, not the name property, which is the value sent
   * as $name.
   */
  override fun name(): String = "CurrentUserSaveName"

  override fun toString(): String {
    return "CurrentUserSaveNameMutation(name=$name, sizeProfilePhotoS=$sizeProfilePhotoS, sizeProfilePhotoM=$sizeProfilePhotoM, sizeProfileCoverS=$sizeProfileCoverS, sizeProfileCoverM=$sizeProfileCoverM)"
  }

  companion object {
    // GraphQL document sent for this operation
    val document: String get() =
        "mutation CurrentUserSaveName(\$name: String!, \$sizeProfilePhotoS: PhotoSize!, \$sizeProfilePhotoM: PhotoSize!, \$sizeProfileCoverS: PhotoSize!, \$sizeProfileCoverM: PhotoSize!) { currentuser_save_name(name: \$name) { __typename ...UserPersonalInfoFragment } }  fragment PhotoFragment on Photo { src width height }  fragment UserProfileFragment on Profile { about work education location { id state country } photo { id pixelate sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } cover { id pixelate sizeS: size(size: \$sizeProfileCoverS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfileCoverM) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } }  fragment UserFollowingSummaryFragment on User { id user_followings { count } page_followings { count } topic_followings { count } }  fragment UserFragment on User { __typename id alias name stat_target verified_time profile { __typename ...UserProfileFragment } hide { action } auth { can_follow can_edit can_analyze can_inbox_read can_topic can_location_create } followers { count } follow { follower { id } followee { id } action } star: articles(status: qualified) { count } share { url } ...UserFollowingSummaryFragment inbox_subscription_unread_count }  fragment UserPersonalInfoFragment on User { __typename ...UserFragment status remaining_energy energy_subscription { id status renew_time } authentications { phone { tel } email { email } facebook { id name } apple { id } google { id email } } profile { gender birth_time birth_time_estimated } auth { can_create } question_subscribe_unacknowledged_count invest_follow_security_unacknowledged_count wallet { id } remaining_energy }"

    /**
     * It is created once in the companion, and a() hands out this same object to every instance.
     */
    private val resolver: n4.a_2<CurrentUserSaveNameData> = n4.b_2.d(CurrentUserSaveNameAdapter, false)

    /**
     * e() returns this shared field. Its root is named data and typed by MutationType.type, and
     * its selections come from UserNameMutation.
     */
    private val responseField = n4.r_2.a_2("data",
        MutationType.type).e(UserNameMutation.selections).c()
  }
}
