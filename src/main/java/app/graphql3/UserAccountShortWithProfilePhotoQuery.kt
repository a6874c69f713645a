/*
 * Models the UserAccountShortWithProfilePhoto GraphQL query: an id and a PhotoSize are written as
 * variables through ProfilePhotoIdWriter, and the reply is read through the shared adapter into
 * Data holding an optional User. The User keeps the __typename string beside a
 * UserOnAccountShortWithProfilePhotoFragment object, so the user's fields are reached through that
 * fragment instead of being copied here. The document carries every fragment it spreads, and the
 * photo size variable reaches into the nested fragment.
 */
package app.graphql3

import app.graphql2.UserQuery
import app.schema.FieldKeys
import app.schema.PhotoSize
import app.graphql.adapter.ProfilePhotoIdWriter
import app.graphql.adapter.UserAdapter
import app.coroutine.context.a0_2
import app.coroutine.context.a1_2
import app.coroutine.context.a_2
import app.coroutine.context.b_2
import app.coroutine.context.r_2
import r4.h_2
import app.feed12.UserOnAccountShortWithProfilePhotoFragment

class UserAccountShortWithProfilePhotoQuery(
  @get:JvmName("id")
  val id: String,
  @get:JvmName("sizeProfilePhotoS")
  val sizeProfilePhotoS: PhotoSize,
) : a1_2<UserAccountShortWithProfilePhotoQuery.Data> {
  // Adapter that reads the response data
  override fun a(): a_2<Data> = adapter

  // Hash identifying the operation
  override fun b(): String = "b6af7288ed912b6b17982c036e95b63d5efde113be765ff89d3787e8f67915e4"

  // Operation document
  override fun c(): String = OPERATION_DOCUMENT

  // Writes the operation variables
  override fun d(
    writer: h_2,
    customScalarAdapters: a0_2,
    withDefaultValues: Boolean,
  ): Unit = ProfilePhotoIdWriter.write(writer, this, customScalarAdapters, withDefaultValues)

  // Root "data" field
  override fun e(): r_2 = responseFields

  /**
   * Both id and sizeProfilePhotoS count, so the same user asked for at two photo sizes makes two
   * unequal queries.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UserAccountShortWithProfilePhotoQuery) return false
    if (id != other.id) return false
    if (sizeProfilePhotoS != other.sizeProfilePhotoS) return false
    return true
  }

  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + sizeProfilePhotoS.hashCode()
    return result
  }

  override fun name(): String = """UserAccountShortWithProfilePhoto"""

  override fun toString(): String = """UserAccountShortWithProfilePhotoQuery(id=$id, sizeProfilePhotoS=$sizeProfilePhotoS)"""

  /**
   * Null when the server returns no user for the given id.
   */
  class Data(
    @get:JvmName("user")
    val user: User?,
  ) : a1_2.a_2 {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (user != other.user) return false
      return true
    }

    /**
     * Kotlin's hashCode extension on a nullable receiver gives 0 for a null user, so this never
     * throws.
     */
    override fun hashCode(): Int = user.hashCode()

    override fun toString(): String = """Data(user=$user)"""
  }

  /**
   * __typename is selected both here and inside the fragment, and the fragment object holds all
   * the user fields the document selects.
   */
  class User(
    @get:JvmName("__typename")
    val __typename: String,
    @get:JvmName("fragment")
    val fragment: UserOnAccountShortWithProfilePhotoFragment,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is User) return false
      if (__typename != other.__typename) return false
      if (fragment != other.fragment) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + fragment.hashCode()
      return result
    }

    override fun toString(): String = """User(__typename=$__typename, fragment=$fragment)"""
  }

  companion object {
    /**
     * Fragment definitions follow the query text because the query spreads
     * UserOnAccountShortWithProfilePhotoFragment, which in turn spreads UserOnAccountShortFragment
     * and PhotoFragment; $sizeProfilePhotoS is used only inside that fragment, as the size
     * argument behind the sizeS alias.
     */
    val OPERATION_DOCUMENT: String
      get() = "query UserAccountShortWithProfilePhoto(${'$'}id: ID!, ${'$'}sizeProfilePhotoS: PhotoSize!) { user(id: ${'$'}id) { __typename ...UserOnAccountShortWithProfilePhotoFragment } }  fragment UserOnAccountShortFragment on User { id name verified_time }  fragment PhotoFragment on Photo { src width height }  fragment UserOnAccountShortWithProfilePhotoFragment on User { __typename ...UserOnAccountShortFragment alias profile { photo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } } } }"

    private val adapter: a_2<Data> = b_2.d(UserAdapter, false)

    /**
     * getSelections() is the Java-style accessor of the same selections property that the other
     * operations read directly.
     */
    private val responseFields: r_2 =
        r_2.a_2("data", FieldKeys.queryType).e(UserQuery.INSTANCE.getSelections()).c()

  }
}
