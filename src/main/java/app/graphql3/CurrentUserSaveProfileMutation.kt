/*
 * Describes one GraphQL mutation that saves the current user's profile. The constructor holds nine
 * optional profile values and four photo sizes, document() supplies the operation text, and d()
 * hands the whole instance to UserUpdateInputAdapter.write together with the caller's writer. The
 * reply is modelled by Data, whose single nullable field carries the returned __typename and a
 * UserPersonalInfoFragment. a() and e() return an adapter and response fields that the companion
 * builds once and shares across every instance. equals, hashCode and toString all cover every
 * constructor value, so two mutations built from the same inputs compare and hash alike.
 */
package app.graphql3

import app.feed12.UserPersonalInfoFragment
import app.graphql.adapter.CurrentUserSaveProfileAdapter
import app.graphql.adapter.UserUpdateInputAdapter
import app.graphql2.UserProfileMutation
import app.schema.MutationType
import app.schema.PhotoSize
import app.schema.Gender
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import app.coroutine.context.b_2
import app.coroutine.context.r0_2
import app.coroutine.context.r_2
import n4.y0_2
import r4.h_2

/**
 * The nine profile values are wrapped in y0_2, but the four sizes are plain non-null PhotoSize
 * values. The document declares those four as PhotoSize! while every profile variable there is
 * nullable, so a caller must always supply all four sizes.
 */
class CurrentUserSaveProfileMutation(
  val gender: y0_2<Gender?>,
  val age: y0_2<Int?>,
  val photo: y0_2<String?>,
  val cover: y0_2<String?>,
  val birthTime: y0_2<String?>,
  val about: y0_2<String?>,
  val work: y0_2<String?>,
  val education: y0_2<String?>,
  val location: y0_2<String?>,
  val sizeProfilePhotoS: PhotoSize,
  val sizeProfilePhotoM: PhotoSize,
  val sizeProfileCoverS: PhotoSize,
  val sizeProfileCoverM: PhotoSize,
) : r0_2<CurrentUserSaveProfileMutation.Data> {
  override fun toString(): String =
      "CurrentUserSaveProfileMutation(gender=$gender, age=$age, photo=$photo, cover=$cover, birth_time=$birthTime, about=$about, work=$work, education=$education, location=$location, sizeProfilePhotoS=$sizeProfilePhotoS, sizeProfilePhotoM=$sizeProfilePhotoM, sizeProfileCoverS=$sizeProfileCoverS, sizeProfileCoverM=$sizeProfileCoverM)"

  override fun name(): String = "CurrentUserSaveProfile"

  /**
   * Returns a fixed 64-character hex constant instead of computing it from document(), so editing
   * the document text leaves this value unchanged.
   */
  override fun b(): String =
      "46ee8f625a37a2bda3de5abb4aa89fc557f22b97d39be1d599d83b8b3b15fb07"

  override fun c(): String = CurrentUserSaveProfileMutation.document()

  /**
   * Forwards indent unchanged. GraphQL binds variables by name, so whatever this writes must use
   * the names declared in document(), for example birth_time rather than birthTime.
   */
  override fun d(
    writer: h_2,
    customScalarAdapters: a0_2,
    indent: Boolean,
  ) {
    UserUpdateInputAdapter.write(writer, this, customScalarAdapters, indent)
  }

  /**
   * Compares all thirteen constructor values in declaration order and returns false at the first
   * difference. hashCode mixes the same thirteen, which keeps equal instances hashing alike, so a
   * new field belongs in both methods.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CurrentUserSaveProfileMutation) return false
    if (gender != other.gender) return false
    if (age != other.age) return false
    if (photo != other.photo) return false
    if (cover != other.cover) return false
    if (birthTime != other.birthTime) return false
    if (about != other.about) return false
    if (work != other.work) return false
    if (education != other.education) return false
    if (location != other.location) return false
    if (sizeProfilePhotoS != other.sizeProfilePhotoS) return false
    if (sizeProfilePhotoM != other.sizeProfilePhotoM) return false
    if (sizeProfileCoverS != other.sizeProfileCoverS) return false
    if (sizeProfileCoverM != other.sizeProfileCoverM) return false
    return true
  }

  override fun hashCode(): Int {
    // Folds with multiplier 31. If the first two hashes are 1 and 2, the second step gives 31*1+2
    // = 33; Int overflow simply wraps around.
    var result = gender.hashCode()
    result = 31 * result + age.hashCode()
    result = 31 * result + photo.hashCode()
    result = 31 * result + cover.hashCode()
    result = 31 * result + birthTime.hashCode()
    result = 31 * result + about.hashCode()
    result = 31 * result + work.hashCode()
    result = 31 * result + education.hashCode()
    result = 31 * result + location.hashCode()
    result = 31 * result + sizeProfilePhotoS.hashCode()
    result = 31 * result + sizeProfilePhotoM.hashCode()
    result = 31 * result + sizeProfileCoverS.hashCode()
    result = 31 * result + sizeProfileCoverM.hashCode()
    return result
  }

  override fun a(): a_2<Data> = adapter

  override fun e(): r_2 = responseFields

  /**
   * Holds the result of currentuser_save_profile. Its selection asks for __typename and spreads
   * UserPersonalInfoFragment, and both are kept as non-null values.
   */
  class CurrentuserSaveProfile(
    val typename: String,
    val userPersonalInfoFragment: UserPersonalInfoFragment,
  ) {
    override fun toString(): String =
        "Currentuser_save_profile(__typename=$typename, userPersonalInfoFragment=$userPersonalInfoFragment)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is CurrentuserSaveProfile) return false
      if (typename != other.typename) return false
      if (userPersonalInfoFragment != other.userPersonalInfoFragment) return false
      return true
    }

    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31 * result + userPersonalInfoFragment.hashCode()
      return result
    }
  }

  /**
   * The one field is nullable, so hashCode returns 0 when it is null instead of dereferencing it.
   */
  class Data(
    val currentuserSaveProfile: CurrentuserSaveProfile?,
  ) : n4.r0_2.a_2 {
    override fun toString(): String = "Data(currentuser_save_profile=$currentuserSaveProfile)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (currentuserSaveProfile != other.currentuserSaveProfile) return false
      return true
    }

    override fun hashCode(): Int {
      return currentuserSaveProfile?.hashCode() ?: 0
    }
  }

  companion object {
    /**
     * Built once per class and returned by a() for every instance.
     */
    private val adapter: a_2<Data> = b_2.d(CurrentUserSaveProfileAdapter, false)

    /**
     * Roots the description at "data" with MutationType and attaches the selections taken from
     * UserProfileMutation; e() returns this shared value.
     */
    private val responseFields: r_2 =
        r_2.a_2("data", MutationType.type)
        .e(UserProfileMutation.selections)
        .c()

    /**
     * Holds the full operation with every fragment it references appended; ${'$'} puts a literal
     * dollar sign into the Kotlin string. The size variables pick the S and M sizes for both photo
     * and cover, but each sizeFullscreen is written into the text as s1200x0, so variables cannot
     * change it.
     */
    fun document(): String = "mutation CurrentUserSaveProfile(" +
        "${'$'}gender: Gender, ${'$'}age: Int, ${'$'}photo: ID, ${'$'}cover: ID, " +
        "${'$'}birth_time: String, ${'$'}about: String, ${'$'}work: String, " +
        "${'$'}education: String, ${'$'}location: ID, " +
        "${'$'}sizeProfilePhotoS: PhotoSize!, " +
        "${'$'}sizeProfilePhotoM: PhotoSize!, " +
        "${'$'}sizeProfileCoverS: PhotoSize!, " +
        "${'$'}sizeProfileCoverM: PhotoSize!" +
        ") { currentuser_save_profile(profile: { gender: ${'$'}gender age: ${'$'}age photo: ${'$'}photo cover: ${'$'}cover birth_time: ${'$'}birth_time about: ${'$'}about work: ${'$'}work education: ${'$'}education location: ${'$'}location }" +
        " ) { __typename ...UserPersonalInfoFragment } }  fragment PhotoFragment on Photo { src width height }  fragment UserProfileFragment on Profile { about work education location { id state country } photo { id pixelate sizeM: size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } cover { id pixelate sizeS: size(size: ${'$'}sizeProfileCoverS) { __typename ...PhotoFragment } sizeM: size(size: ${'$'}sizeProfileCoverM) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } }  fragment UserFollowingSummaryFragment on User { id user_followings { count } page_followings { count } topic_followings { count } }  fragment UserFragment on User { __typename id alias name stat_target verified_time profile { __typename ...UserProfileFragment } hide { action } auth { can_follow can_edit can_analyze can_inbox_read can_topic can_location_create } followers { count } follow { follower { id } followee { id } action } star: articles(status: qualified) { count } share { url } ...UserFollowingSummaryFragment inbox_subscription_unread_count }  fragment UserPersonalInfoFragment on User { __typename ...UserFragment status remaining_energy energy_subscription { id status renew_time } authentications { phone { tel } email { email } facebook { id name } apple { id } google { id email } } profile { gender birth_time birth_time_estimated } auth { can_create } question_subscribe_unacknowledged_count invest_follow_security_unacknowledged_count wallet { id } remaining_energy }"
  }
}
