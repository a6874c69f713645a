/*
 * Describes the BusinessShortWatcher query in the same shape as the article query, with businessId
 * and sizeProfilePhotoS as its variables. d writes them by passing this instance to
 * BusinessInputWriter. The companion holds the single adapter built from BusinessAdapter3, the
 * root field built from BusinessSelections, and the document text.
 */
package app.graphql3

import app.coroutine.context.CustomScalarAdapters
import app.feed12.BusinessShortFragment
import app.graphql.adapter.BusinessAdapter3
import app.graphql.adapter.BusinessInputWriter
import app.graphql2.BusinessSelections
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.QueryType
import app.schema.PhotoSize

data class BusinessShortWatcherQuery(
  val businessId: String,
  val sizeProfilePhotoS: PhotoSize,
) : n4.a1_2<BusinessShortWatcherQuery.Data> {
  override fun name() = "BusinessShortWatcher"

  override fun b() = "09b90cc58964a681f4d1d565bd4b3a49b381a21f7272e83374a8f938dcfe3f8c"

  override fun c() = Companion.document()

  override fun d(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    BusinessInputWriter.write(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun a() = adapter

  override fun e() = rootField

  /**
   * The business is nullable, so a response with no business for businessId still parses into
   * Data.
   */
  data class Data(
    val business: Business?,
  ) : n4.a1_2.a_2

  data class Business(
    val __typename: String,
    val businessShortFragment: BusinessShortFragment,
  )

  companion object {
    private val adapter: n4.a_2<Data> = n4.b_2.d(BusinessAdapter3)

    // Root "data" field of the query type with the generated selections
    private val rootField = n4.r_2.a_2("data", QueryType.type)
      .e(BusinessSelections.querySelections).c()

    /**
     * Both variables are required (ID! and PhotoSize!), and sizeProfilePhotoS is used only for the
     * profile photo sizeS. The \$ escapes keep Kotlin from reading the variable names as
     * templates.
     */
    fun document(): String =
      "query BusinessShortWatcher(\$businessId: ID!, \$sizeProfilePhotoS: PhotoSize!) { business(id: \$businessId) { __typename ...BusinessShortFragment } }  fragment PhotoFragment on Photo { src width height }  fragment BusinessShortFragment on Business { id type name profile { photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } } } wallet { id } auth { can_manage can_delete } config { sponsor_purchase_spending_limit_min } }"
  }
}
