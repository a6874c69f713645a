/*
 * Describes the CurrentUser GraphQL operation. The four PhotoSize properties are its variables.
 * The companion builds the query text, an options value from CurrentUserAdapter3 and the response
 * field tree once, and the overridden methods hand these out. QueryData and its nested classes
 * mirror the two root selections, currentuser and currentuser_pages.
 */
package app.graphql3

import app.feed12.UserPersonalInfoFragment
import app.graphql.adapter.CurrentUserAdapter3
import app.graphql.adapter.ProfilePhotoSizeInputAdapter2
import app.graphql2.CurrentUserQuery as CurrentUserQuerySelections
import app.schema.PhotoSize
import app.schema.QueryType

/**
 * Each property fills the PhotoSize! variable of the same name, but only the S and M sizes are
 * chosen here, because sizeFullscreen is fixed at s1200x0 in the query text.
 */
data class CurrentUserQuery(
    val sizeProfilePhotoS: PhotoSize,
    val sizeProfilePhotoM: PhotoSize,
    val sizeProfileCoverS: PhotoSize,
    val sizeProfileCoverM: PhotoSize,
) : n4.a1_2<CurrentUserQuery.QueryData> {
  override fun a(): n4.a_2<QueryData> = operationOptions

  /**
   * Returns a constant, the same for every instance whatever its sizes.
   */
  override fun b(): String =
      "483ac8857e179c1afca36ec0a9664738dc29d5dd75652557678c409d57eb8498"

  override fun c(): String = QueryDocument.queryText()

  /**
   * Writing the variables is delegated to ProfilePhotoSizeInputAdapter2, which receives this whole
   * query object.
   */
  override fun d(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    withBooleanDefaults: Boolean,
  ): Unit = ProfilePhotoSizeInputAdapter2.writeInput(writer, this, customScalarAdapters,
      withBooleanDefaults)

  override fun e(): n4.r_2 = responseField

  override fun name(): String = "CurrentUser"

  companion object QueryDocument {
    /**
     * Built once with the companion and shared by all instances, since a() returns this object
     * regardless of the variables.
     */
    private val operationOptions: n4.a_2<QueryData> = n4.b_2.d(CurrentUserAdapter3, false)

    /**
     * The root field is named data, and its child selections come from the app.graphql2
     * CurrentUserQuery rather than from queryText.
     */
    private val responseField: n4.r_2 =
        n4.r_2.a_2("data", QueryType.type).e(CurrentUserQuerySelections.INSTANCE.selections).c()

    /**
     * The escaped dollar signs keep the GraphQL variable names literal instead of turning them
     * into Kotlin string templates.
     */
    public fun queryText(): String =
        "query CurrentUser(\$sizeProfilePhotoS: PhotoSize!, \$sizeProfilePhotoM: PhotoSize!, \$sizeProfileCoverS: PhotoSize!, \$sizeProfileCoverM: PhotoSize!) { currentuser { __typename ...UserPersonalInfoFragment } currentuser_pages(permission: boost) { count } }  fragment PhotoFragment on Photo { src width height }  fragment UserProfileFragment on Profile { about work education location { id state country } photo { id pixelate sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } cover { id pixelate sizeS: size(size: \$sizeProfileCoverS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfileCoverM) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } }  fragment UserFollowingSummaryFragment on User { id user_followings { count } page_followings { count } topic_followings { count } }  fragment UserFragment on User { __typename id alias name stat_target verified_time profile { __typename ...UserProfileFragment } hide { action } auth { can_follow can_edit can_analyze can_inbox_read can_topic can_location_create } followers { count } follow { follower { id } followee { id } action } star: articles(status: qualified) { count } share { url } ...UserFollowingSummaryFragment inbox_subscription_unread_count }  fragment UserPersonalInfoFragment on User { __typename ...UserFragment status remaining_energy energy_subscription { id status renew_time } authentications { phone { tel } email { email } facebook { id name } apple { id } google { id email } } profile { gender birth_time birth_time_estimated } auth { can_create } question_subscribe_unacknowledged_count invest_follow_security_unacknowledged_count wallet { id } remaining_energy }"
  }

  /**
   * currentuser may be null, while currentuserPages, mapped from currentuser_pages, is required.
   */
  public data class QueryData(
    public val currentuser: CurrentUserNode?,
    public val currentuserPages: PagesCount,
  ) : n4.a1_2.a_2

  /**
   * __typename sits next to the fragment because the query selects it before spreading
   * UserPersonalInfoFragment.
   */
  public data class CurrentUserNode(
    public val __typename: String,
    public val userPersonalInfoFragment: UserPersonalInfoFragment,
  )

  public data class PagesCount(
    public val count: Int,
  )
}
