/*
 * Describes one GraphQL query that fetches a page by id with its role-invitation fields, for an
 * Apollo client to run. The three constructor values are the operation's variables:
 * serializeVariables hands them to PageImageSizesWriter, and the two PhotoSize values choose the
 * photo sizes returned under the sizeS and sizeM aliases. Replies are parsed by the companion's
 * adapter into Data, whose nullable page carries its __typename and the fragment's fields. The
 * adapter and root field are built once in the companion and shared by every instance.
 */
package app.graphql3

import app.feed12.PageRoleInvitationFragment
import app.graphql.adapter.PageAdapter4
import app.graphql.adapter.PageImageSizesWriter
import app.graphql2.PageDetailQuery
import app.schema.FieldKeys
import app.schema.PhotoSize
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class PageRoleInvitationWatcherQuery(
  val pageId: String,
  val sizeProfilePhotoS: PhotoSize,
  val sizeProfilePhotoM: PhotoSize
) : Query<PageRoleInvitationWatcherQuery.Data> {
  override fun adapter(): Adapter<Data> = defaultAdapter

  /**
   * Fixed value that does not depend on the variables, so two instances with different pageIds
   * return the same id.
   */
  override fun id(): String = "33b5826b6c014e4a71317c5c526f689b7d486e808813276c15b48d3f2b39fb54"

  override fun document(): String = operationDocument()

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // withDefaultValues is passed through unchanged; this method only forwards to the writer.
    PageImageSizesWriter.write(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun rootField(): CompiledField = rootField;

  override fun name(): String = "PageRoleInvatitionWatcher"

  /**
   * Data from the response after executing this GraphQL operation
   */
  data class Data(
    val page: Page?
  ) : Query.Data

  /**
   * The fragment value is non-null, so a page present in the reply always comes with its fragment
   * data.
   */
  data class Page(
    val __typename: String,
    val pageRoleInvitationFragment: PageRoleInvitationFragment
  )

  companion object {
    private val defaultAdapter: Adapter<Data> = PageAdapter4.obj()
    private val rootField: CompiledField = CompiledField.Builder("data", FieldKeys.queryType)
            .selections(PageDetailQuery.INSTANCE.pageDetailQuery).build()
    /**
     * Each ${"$"} in the Kotlin template yields a literal dollar sign, so $pageId and the size
     * variables reach the server as GraphQL variables. The text also includes every fragment the
     * query uses, PageOnAccountFragment and PhotoFragment included, because they must appear in
     * the same document as the operation.
     */
    fun operationDocument(): String = "query PageRoleInvatitionWatcher(${"$"}pageId: ID!, ${"$"}sizeProfilePhotoS: PhotoSize!, ${"$"}sizeProfilePhotoM: PhotoSize!) { page(id: ${"$"}pageId) { __typename ...PageRoleInvitationFragment } }  fragment PhotoFragment on Photo { src width height }  fragment PageOnAccountFragment on Page { id stat_target alias name verified_time hide { action } profile { website tel photo { id pixelate sizeS: size(size: ${"$"}sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: ${"$"}sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } options { show_monetize_ad } official_account { type } }  fragment PageRoleInvitationFragment on Page { __typename ...PageOnAccountFragment admin { id role status } }"
  }
}
