/*
 * Describes the CurrentUserAcceptPage GraphQL mutation. An instance carries a page id and two
 * photo sizes, and its overrides return values shared through the companion: the options, a fixed
 * identifier string, the operation text and the response field tree. ProfilePageInputAdapter
 * writes the variables from this instance. The reply is read into Data, whose nullable
 * CurrentuserAcceptPage holds the typename and a PageOnAccount fragment. equals, hashCode and
 * toString cover exactly the three constructor values.
 */
package app.graphql3

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.toCompiled
import app.feed12.PageOnAccount
import app.graphql.adapter.CurrentUserAcceptPageAdapter
import app.graphql.adapter.ProfilePageInputAdapter
import app.graphql2.AcceptPageMutation
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.MutationType
import app.schema.PhotoSize

class CurrentUserAcceptPageMutation(
    val pageId: String,
    val sizeProfilePhotoS: PhotoSize,
    val sizeProfilePhotoM: PhotoSize,
) : n4.r0_2<CurrentUserAcceptPageMutation.Data> {
  override fun a(): n4.a_2<Data> = options

  override fun b(): String =
      "dd99d5a3c69f4cdd13d67f34f0979d8c1eb65cf0f63ca8cf73f0c847bdc8a962"

  override fun c(): String = CurrentUserAcceptPageMutation.document()

  override fun d(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The whole instance goes to ProfilePageInputAdapter. The names it writes have to match the
    // $pageId, $sizeProfilePhotoS and $sizeProfilePhotoM variables that document() declares.
    ProfilePageInputAdapter.writeInput(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun e(): n4.r_2 = responseFields

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CurrentUserAcceptPageMutation) return false
    if (pageId != other.pageId) return false
    if (sizeProfilePhotoS != other.sizeProfilePhotoS) return false
    if (sizeProfilePhotoM != other.sizeProfilePhotoM) return false
    return true
  }

  /**
   * Folds the values with multiplier 31, in the same order equals checks them. For hashes 1, 2 and
   * 3 the result is (1*31+2)*31+3 = 1026.
   */
  override fun hashCode(): Int {
    var result = pageId.hashCode()
    result = 31 * result + sizeProfilePhotoS.hashCode()
    result = 31 * result + sizeProfilePhotoM.hashCode()
    return result
  }

  override fun name(): String = "CurrentUserAcceptPage"

  override fun toString(): String =
      "CurrentUserAcceptPageMutation(pageId=$pageId, sizeProfilePhotoS=$sizeProfilePhotoS, sizeProfilePhotoM=$sizeProfilePhotoM)"

  data class Data(
    val currentuserAcceptPage: CurrentuserAcceptPage?,
  ) : n4.r0_2.a_2 {
    override fun toString(): String = "Data(currentuser_accept_page=$currentuserAcceptPage)"
  }

  data class CurrentuserAcceptPage(
    val __typename: String,
    val pageOnAccountFragment: PageOnAccount,
  ) {
    override fun toString(): String =
        "Currentuser_accept_page(__typename=$__typename, pageOnAccountFragment=$pageOnAccountFragment)"
  }

  companion object AcceptPageMutationCompanion {
    private val options: n4.a_2<Data> = n4.b_2.d(CurrentUserAcceptPageAdapter, false)

    /**
     * Roots the tree at "data" of MutationType.type and converts each AcceptPageMutation selection
     * with toCompiled() before adding it. This is built once, when the companion initializes.
     */
    private val responseFields: n4.r_2 = n4.r_2.a_2("data", MutationType.type)
        .e(AcceptPageMutation.INSTANCE.selections.map { it.toCompiled() })
        .c()

    /**
     * The two PhotoSize variables are used only inside PageOnAccountFragment, as arguments to the
     * aliased sizeS and sizeM fields. They are still declared non-null, so both are always
     * required.
     */
    fun document(): String =
        "mutation CurrentUserAcceptPage(\$pageId: ID!, \$sizeProfilePhotoS: PhotoSize!, \$sizeProfilePhotoM: PhotoSize!) { currentuser_accept_page(id: \$pageId) { __typename ...PageOnAccountFragment } }  fragment PhotoFragment on Photo { src width height }  fragment PageOnAccountFragment on Page { id stat_target alias name verified_time hide { action } profile { website tel photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } options { show_monetize_ad } official_account { type } }"
  }
}
