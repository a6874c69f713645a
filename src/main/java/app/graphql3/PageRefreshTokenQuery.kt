package app.graphql3

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.ResponseField
import app.coroutine.context.ResponseField.ResponseFieldBuilder
import app.coroutine.context.TerminalOutcome
import app.coroutine.context.TerminalOutcomeKeyAdapter
import app.coroutine.context.obj
import app.graphql.adapter.PageFieldAdapter3
import app.graphql.adapter.PageIdInputAdapter
import app.graphql.selections.SelectionsPageTokenQuery
import app.json.JsonWriter
import app.schema.FieldKeys

/**
 * Fetches the token of the page with pageId. The only variable is $pageId.
 */
data class PageRefreshTokenQuery(
  val pageId: String,
) : TerminalOutcome {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    PageIdInputAdapter.writeInput(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): TerminalOutcomeKeyAdapter<Data> {
    return adapter
  }

  override fun rootField(): ResponseField {
    return dataField
  }

  data class Data(
    val page: Page?,
  ) : TerminalOutcome.TerminalOutcomeKey

  /**
   * id is always present, but token is nullable. Callers must handle a page that comes back with
   * no token.
   */
  data class Page(
    val id: String,
    val token: String?,
  )

  companion object {
    private val dataField = ResponseFieldBuilder(
        name = "data",
        type = FieldKeys.queryType
    ).selections(SelectionsPageTokenQuery.pageTokenQuery).build()

    const val OPERATION_ID: String = "a742ab7bdcf1c4aaef08a0de45fdae237eb725ec1039b32d1821f2739bb05b8a"

    /**
     * Selects only id and token, so Page carries nothing else.
     */
    val OPERATION_DOCUMENT: String = "query PageRefreshToken(\$pageId: ID!) { page(id: \$pageId) { id token } }"

    const val OPERATION_NAME: String = "PageRefreshToken"

    private val adapter: TerminalOutcomeKeyAdapter<Data> = obj(PageFieldAdapter3)
  }
}
