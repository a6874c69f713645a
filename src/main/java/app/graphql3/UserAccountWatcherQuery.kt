package app.graphql3

import app.feed12.UserOnAccountFragment
import app.graphql.adapter.UserFieldAdapter
import app.graphql.adapter.UserInputAdapter
import app.graphql2.UserQuery2
import app.schema.FieldKeys
import app.schema.PhotoSize
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Variables for the UserAccountWatcher query. sizeProfilePhotoS and sizeProfilePhotoM set the two
 * photo sizes that the document returns under the aliases sizeS and sizeM.
 */
public data class UserAccountWatcherQuery(
  public val userId: String,
  public val sizeProfilePhotoS: PhotoSize,
  public val sizeProfilePhotoM: PhotoSize,
) : Query<UserAccountWatcherQuery.UserAccountWatcherData> {

  /**
   * Returns the one adapter held by the companion object, not a new adapter on each call.
   */
  public override fun adapter(): Adapter<UserAccountWatcherData> = adapter

  public override fun id(): String = "acd0b0115471ef1992983f7bf1d32267e440aae7021871271ae19fdfd6e0398f"

  public override fun document(): String = UserAccountWatcherDocument.document()

  public override fun name(): String = "UserAccountWatcher"

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
      // withDefaultValues is passed through unchanged, so the adapter decides how defaulted
      // variables are written.
      UserInputAdapter.write(writer, this,  customScalarAdapters, withDefaultValues)
  }

  public override fun rootField(): CompiledField = rootField

  /**
   *   query UserAccountWatcher($userId: ID!, $sizeProfilePhotoS: PhotoSize!, $sizeProfilePhotoM: PhotoSize!) {
   *     user(id: $userId) {
   *       __typename
   *       ...UserOnAccountFragment
   *     }
   *   }
   *   
   *   fragment PhotoFragment on Photo {
   *     src
   *     width
   *     height
   *   }
   *   
   *   fragment UserOnAccountFragment on User {
   *     id
   *     stat_target
   *     alias
   *     name
   *     verified_time
   *     hide {
   *       action
   *     }
   *     profile {
   *       photo {
   *         id
   *         pixelate
   *         sizeS: size(size: $sizeProfilePhotoS) {
   *           __typename
   *           ...PhotoFragment
   *         }
   *         sizeM: size(size: $sizeProfilePhotoM) {
   *           __typename
   *           ...PhotoFragment
   *         }
   *       }
   *     }
   *     auth {
   *       can_follow
   *       can_edit
   *     }
   *     followers {
   *       count
   *     }
   *     follow {
   *       action
   *     }
   *     star: articles(status: qualified) {
   *       count
   *     }
   *     inbox_subscription_unread_count
   *   }
   */
  public companion object UserAccountWatcherDocument {
    /**
     * ${'$'} puts a literal dollar sign in the text, because a bare $ would start a Kotlin string
     * template. The text must stay in step with the KDoc above, the constructor variables and the
     * selections given to rootField.
     */
    public fun document(): String = "query UserAccountWatcher(${'$'}userId: ID!, ${'$'}sizeProfilePhotoS: PhotoSize!, ${'$'}sizeProfilePhotoM: PhotoSize!) { user(id: ${'$'}userId) { __typename ...UserOnAccountFragment } }  fragment PhotoFragment on Photo { src width height }  fragment UserOnAccountFragment on User { id stat_target alias name verified_time hide { action } profile { photo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } inbox_subscription_unread_count }"

    private val adapter: Adapter<UserAccountWatcherData> = UserFieldAdapter.obj(false)

    /**
     * The root is named data and typed as the query root, and its selections must describe the
     * same fields the document asks for.
     */
    private val rootField: CompiledField =
        CompiledField.Builder(
            name="data",
            type=FieldKeys.queryType)
            .selections(UserQuery2.instance.getUserSelections())
            .build()

  }

  /**
   * user is nullable, so callers must handle a response that has no user.
   */
  public data class UserAccountWatcherData(
    public val user: UserAccountWatcherUser?,
  ) : Query.Data {
    /**
     * Prints the short name Data rather than the class name, so logs show the GraphQL shape.
     */
    override fun toString(): String = "Data(user=$user)"
  }

  /**
   *   fragment UserOnAccountFragment on User {
   *     id
   *     stat_target
   *     alias
   *     name
   *     verified_time
   *     hide {
   *       action
   *     }
   *     profile {
   *       photo {
   *         id
   *         pixelate
   *         sizeS: size(size: $sizeProfilePhotoS) {
   *           __typename
   *           ...PhotoFragment
   *         }
   *         sizeM: size(size: $sizeProfilePhotoM) {
   *           __typename
   *           ...PhotoFragment
   *         }
   *       }
   *     }
   *     auth {
   *       can_follow
   *       can_edit
   *     }
   *     followers {
   *       count
   *     }
   *     follow {
   *       action
   *     }
   *     star: articles(status: qualified) {
   *       count
   *     }
   *     inbox_subscription_unread_count
   *   }
   */
  public data class UserAccountWatcherUser(
    public val __typename: String,
    public val userOnAccountFragment: UserOnAccountFragment,
  ) {
    /**
     * The fragment data is kept whole in userOnAccountFragment next to __typename rather than
     * spread into separate properties.
     */
    override fun toString(): String = "User(__typename=$__typename, userOnAccountFragment=$userOnAccountFragment)"
  }
}
