/*
 * Describes the PageRefreshToken GraphQL query, which asks for a page's id and token by page id.
 * It implements n4.a1_2 over its Data type. The overrides return the id, document and name
 * constants, PageIdInputAdapter writes pageId as the only variable, and the response is read
 * through obj(PageFieldAdapter3).
 */
package app.graphql3

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.obj
import app.graphql.adapter.PageFieldAdapter3
import app.graphql.adapter.PageIdInputAdapter
import app.graphql2.PageTokenQuery
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.QueryType

/**
 * pageId fills the required $pageId variable; as a data class, queries for the same page are
 * equal.
 */
data class PageRefreshTokenQuery(
  val pageId: String,
) : n4.a1_2<PageRefreshTokenQuery.Data> {
  override fun b(): String = OPERATION_ID

  override fun c(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun d(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    PageIdInputAdapter.writeInput(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun a(): n4.a_2<Data> {
    return adapter
  }

  override fun e(): n4.r_2 {
    return dataField
  }

  data class Data(
    val page: Page?,
  ) : n4.a1_2.a_2

  /**
   * token is nullable, so a page can come back with an id but no token.
   */
  data class Page(
    val id: String,
    val token: String?,
  )

  companion object {
    /**
     * Built from "data" and QueryType.type with the PageTokenQuery instance's pageTokenQuery
     * selections, then returned unchanged by e().
     */
    private val dataField = n4.r_2.a_2(
        "data",
        QueryType.type
    ).e(PageTokenQuery.INSTANCE.pageTokenQuery).c()

    const val OPERATION_ID: String = "a742ab7bdcf1c4aaef08a0de45fdae237eb725ec1039b32d1821f2739bb05b8a"

    val OPERATION_DOCUMENT: String = "query PageRefreshToken(\$pageId: ID!) { page(id: \$pageId) { id token } }"

    const val OPERATION_NAME: String = "PageRefreshToken"

    private val adapter: n4.a_2<Data> = obj(PageFieldAdapter3)
  }
}
