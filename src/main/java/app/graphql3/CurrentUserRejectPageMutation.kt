/*
 * Defines a GraphQL mutation that rejects a page by id and reads back the page as a PageOnAccount
 * fragment. serializeVariables writes pageId and both photo sizes. The mutation is sent, and the
 * reply is parsed by RejectPageAdapter through adapter(). The companion object keeps the parser,
 * the operation id, the document text and the root field.
 */
package app.graphql3

import app.feed12.PageOnAccount
import app.graphql.adapter.PageInputAdapter
import app.graphql.adapter.RejectPageAdapter
import app.graphql2.PageRejectSelections
import app.schema.MutationType
import app.schema.PhotoSize
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Both sizes are required by the document; it uses them only in PageOnAccountFragment, where the
 * profile photo is fetched twice under the aliases sizeS and sizeM.
 */
data class CurrentUserRejectPageMutation(
  val pageId: String,
  val sizeProfilePhotoS: PhotoSize,
  val sizeProfilePhotoM: PhotoSize,
) : Mutation<CurrentUserRejectPageMutation.Data> {
  override fun adapter(): Adapter<Data> = RESOLVER

  override fun id(): String = OPERATION_ID

  override fun document(): String = Document.document()

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean,
  ) {
    // Passes this to PageInputAdapter, which writes pageId and the two sizes as variables.
    PageInputAdapter.write(writer, this, customScalarAdapters, withDefaults)
  }

  override fun rootField(): CompiledField = RESPONSE_FIELD

  override fun name(): String = "CurrentUserRejectPage"

  /**
   * A null result still parses, because the field is nullable; read pageOnAccountFragment only
   * after a null check.
   */
  data class Data(
    val currentuserRejectPage: CurrentuserRejectPageField?,
  ) : Mutation.Data

  data class CurrentuserRejectPageField(
    val __typename: String,
    val pageOnAccountFragment: PageOnAccount,
  )

  companion object Document {
    /**
     * Built once, when the companion is first used, and shared by every instance of this mutation.
     */
    private val RESOLVER: Adapter<Data> = RejectPageAdapter.obj()

    private const val OPERATION_ID: String =
        "5747e7071a54bf7dafae65656d4cced3f85caa8b06f5e89cac17d46279328e76"

    fun document(): String =
        "mutation CurrentUserRejectPage(\$pageId: ID!, \$sizeProfilePhotoS: PhotoSize!, \$sizeProfilePhotoM: PhotoSize!) { currentuser_reject_page(id: \$pageId) { __typename ...PageOnAccountFragment } }  fragment PhotoFragment on Photo { src width height }  fragment PageOnAccountFragment on Page { id stat_target alias name verified_time hide { action } profile { website tel photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } options { show_monetize_ad } official_account { type } }"

    /**
     * Selections come from PageRejectSelections and must match the fields the document asks for.
     */
    private val RESPONSE_FIELD: CompiledField = CompiledField.Builder(
        name = "data",
        type = MutationType.type,
    ).selections(
        selections = PageRejectSelections.INSTANCE.querySelections,
    ).build()
  }
}
