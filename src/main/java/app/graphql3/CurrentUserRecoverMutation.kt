/*
 * Models the CurrentUserRecover GraphQL mutation as a data class whose four PhotoSize properties
 * are its only variables. The operation text, response adapter and root field tree live in the
 * companion object and are shared by every instance. d() passes the whole instance to
 * ProfilePhotoSizesWriter2, so the variables are read from the properties. The parsed result is
 * Data, holding a nullable CurrentuserRecover that pairs __typename with a
 * UserPersonalInfoFragment.
 */
package app.graphql3

import app.feed12.UserPersonalInfoFragment
import app.graphql.adapter.CurrentUserRecoverAdapter
import app.graphql.adapter.ProfilePhotoSizesWriter2
import app.graphql2.CurrentUserRecoverMutation as CurrentUserRecoverMutationSelections
import app.schema.MutationType
import app.schema.PhotoSize

/**
 * Each property name matches one of the four non-null $-variables declared in document(), which
 * uses them only for the S and M sizes of the profile photo and cover.
 */
public data class CurrentUserRecoverMutation(
  val sizeProfilePhotoS: PhotoSize,
  val sizeProfilePhotoM: PhotoSize,
  val sizeProfileCoverS: PhotoSize,
  val sizeProfileCoverM: PhotoSize,
) : n4.r0_2<CurrentUserRecoverMutation.Data> {
  override fun name(): String = "CurrentUserRecover"

  override fun b(): String =
      "cb489e64d144e6286b3ad3b9b23270a7e0dba85e1ecbc7188884dea723addf1a"

  /**
   * Returns the companion's document(), so the instance and the companion expose one and the same
   * operation text.
   */
  override fun c(): String = document()

  override fun a(): n4.a_2<Data> = adapter

  override fun d(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    withDefaultValues: Boolean,
  ) {
    // The instance itself is passed, so the writer reads the four size properties; the writer, the
    // scalar adapters and withDefaultValues are forwarded unchanged.
    ProfilePhotoSizesWriter2.write(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun e(): n4.r_2 = rootField

  /**
   * Holds the document's currentuser_recover field under a camel-cased name; it is nullable, so
   * callers must handle its absence.
   */
  public data class Data(
    public val currentuserRecover: CurrentuserRecover?,
  ) : n4.r0_2.a_2

  /**
   * Mirrors the selection "__typename ...UserPersonalInfoFragment": the type name comes with the
   * fragment's fields.
   */
  public data class CurrentuserRecover(
    public val __typename: String,
    public val userPersonalInfoFragment: UserPersonalInfoFragment,
  )

  public companion object {
    // Root "data" field of the mutation type with its selections
    private val rootField: n4.r_2 = n4.r_2.a_2("data", MutationType.type)
        .e(CurrentUserRecoverMutationSelections.INSTANCE.selections)
        .c()

    // Unbuffered response adapter for Data
    private val adapter: n4.a_2<Data> = n4.b_2.d(CurrentUserRecoverAdapter, false)

    /**
     * ${'$'} puts a literal dollar sign into the text, so $sizeProfilePhotoS and the others are
     * not read as Kotlin string templates. The fullscreen sizes are fixed to s1200x0 rather than
     * taken from variables.
     */
    public fun document(): String =
        "mutation CurrentUserRecover(${'$'}sizeProfilePhotoS: PhotoSize!, ${'$'}sizeProfilePhotoM: PhotoSize!, ${'$'}sizeProfileCoverS: PhotoSize!, ${'$'}sizeProfileCoverM: PhotoSize!) { currentuser_recover { __typename ...UserPersonalInfoFragment } }  fragment PhotoFragment on Photo { src width height }  fragment UserProfileFragment on Profile { about work education location { id state country } photo { id pixelate sizeM: size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } cover { id pixelate sizeS: size(size: ${'$'}sizeProfileCoverS) { __typename ...PhotoFragment } sizeM: size(size: ${'$'}sizeProfileCoverM) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } }  fragment UserFollowingSummaryFragment on User { id user_followings { count } page_followings { count } topic_followings { count } }  fragment UserFragment on User { __typename id alias name stat_target verified_time profile { __typename ...UserProfileFragment } hide { action } auth { can_follow can_edit can_analyze can_inbox_read can_topic can_location_create } followers { count } follow { follower { id } followee { id } action } star: articles(status: qualified) { count } share { url } ...UserFollowingSummaryFragment inbox_subscription_unread_count }  fragment UserPersonalInfoFragment on User { __typename ...UserFragment status remaining_energy energy_subscription { id status renew_time } authentications { phone { tel } email { email } facebook { id name } apple { id } google { id email } } profile { gender birth_time birth_time_estimated } auth { can_create } question_subscribe_unacknowledged_count invest_follow_security_unacknowledged_count wallet { id } remaining_energy }"
  }
}
