/*
 * Describes the CurrentUserUserHides GraphQL query, which reads one range of the current user's
 * user_hides list. before, after and limit are Optional2 values that match the nullable $before,
 * $after and $limit in document(), while the two photo sizes are required. The resolver built from
 * CurrentUserAdapter parses the reply into CurrentUserData. That data nests through CurrentUser,
 * User_hides and Range down to a list of UserOnAccountData entries. The resolver and the response
 * field tree live in the companion, so every instance shares them.
 */
package app.graphql3

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional2
import app.coroutine.context.Resolver
import app.coroutine.context.ResponseField
import app.coroutine.context.TerminalOutcome
import app.feed12.UserOnAccountFragment
import app.graphql.adapter.CurrentUserAdapter
import app.graphql.adapter.PagingVariablesAdapter
import app.graphql2.CurrentUserQuery2
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.FieldKeys
import app.schema.PhotoSize

class CurrentUserUserHidesQuery(
    val before: Optional2<String?>,
    val after: Optional2<String?>,
    val limit: Optional2<Int?>,
    val sizeProfilePhotoS: PhotoSize,
    val sizeProfilePhotoM: PhotoSize,
) : TerminalOutcome {
  override fun resolver(): Resolver<*> = options

  override fun id(): String =
      "9db86a69a64faab4f00ddbadf146f02f7860e5f9d3711f9f108c77267886523e"

  override fun document(): String = CurrentUserUserHidesQuery.document()

  override fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The whole instance is passed in, so the adapter reads all five properties. withDefaultValues
    // is forwarded unchanged as the adapter's toJson argument.
    PagingVariablesAdapter.writeVariables(
        writer = writer,
        value = this,
        customScalarAdapters = customScalarAdapters,
        toJson = withDefaultValues
    )
  }

  override fun responseField(): ResponseField = responseFields

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CurrentUserUserHidesQuery) return false
    if (before != other.before) return false
    if (after != other.after) return false
    if (limit != other.limit) return false
    if (sizeProfilePhotoS != other.sizeProfilePhotoS) return false
    if (sizeProfilePhotoM != other.sizeProfilePhotoM) return false
    return true
  }

  /**
   * Combines the five hashes in the same order equals compares them. Each step multiplies the
   * running result by 31 before adding the next hash.
   */
  override fun hashCode(): Int {
    var result = before.hashCode()
    result = 31 * result + after.hashCode()
    result = 31 * result + limit.hashCode()
    result = 31 * result + sizeProfilePhotoS.hashCode()
    result = 31 * result + sizeProfilePhotoM.hashCode()
    return result
  }

  override fun name(): String = "CurrentUserUserHides"

  override fun toString(): String =
      "CurrentUserUserHidesQuery(before=$before, after=$after, limit=$limit, sizeProfilePhotoS=$sizeProfilePhotoS, sizeProfilePhotoM=$sizeProfilePhotoM)"

  data class CurrentUserData(
    val currentuser: CurrentUser?,
  ) : TerminalOutcome.TerminalOutcomeKey {
    override fun toString(): String = "Data(currentuser=$currentuser)"
  }

  data class CurrentUser(
    val id: String,
    val user_hides: User_hides,
  ) {
    override fun toString(): String = "Currentuser(id=$id, user_hides=$user_hides)"
  }

  data class User_hides(
    val range: Range,
  )

  /**
   * before is nullable and comes from the before field selected on range. data holds one entry per
   * returned item, each carrying its typename and a UserOnAccountFragment.
   */
  data class Range(
    val before: String?,
    val data: List<UserOnAccountData>,
  )

  data class UserOnAccountData(
    val __typename: String,
    val userOnAccountFragment: UserOnAccountFragment,
  ) {
    override fun toString(): String =
        "Data1(__typename=$__typename, userOnAccountFragment=$userOnAccountFragment)"
  }

  companion object UserHidesQueryCompanion {
    private val options: Resolver<*> = Adapters.obj(CurrentUserAdapter)

    /**
     * Unlike the accept-page mutation, the selections from CurrentUserQuery2 are added as they
     * are, with no per-item toCompiled() conversion.
     */
    private val responseFields: ResponseField = ResponseField.Builder("data", FieldKeys.queryType)
        .selections(CurrentUserQuery2.INSTANCE.selections)
        .build()

    /**
     * range receives limit, after and before from the matching variables. The photo sizes are used
     * only inside UserOnAccountFragment, for the sizeS and sizeM aliases.
     */
    fun document(): String =
        "query CurrentUserUserHides(\$before: ID, \$after: ID, \$limit: Int, \$sizeProfilePhotoS: PhotoSize!, \$sizeProfilePhotoM: PhotoSize!) { currentuser { id user_hides { range(limit: \$limit, after: \$after, before: \$before) { before data { __typename ...UserOnAccountFragment } } } } }  fragment PhotoFragment on Photo { src width height }  fragment UserOnAccountFragment on User { id stat_target alias name verified_time hide { action } profile { photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } inbox_subscription_unread_count }"
  }
}
