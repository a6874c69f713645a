/*
 * Describes the QuestionShortWatcher GraphQL query, which fetches a question's id, stat_target,
 * title and status by id. IdWriter writes the single id variable, and the companion's shared
 * adapter parses the response into Data. responseFields reuses selections held in another class,
 * so they must stay in step with document().
 */
package app.graphql3

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.ResponseField
import app.coroutine.context.ResponseField.ResponseFieldBuilder
import app.coroutine.context.TerminalOutcome
import app.feed12.QuestionShortFragment
import app.graphql.adapter.IdWriter
import app.graphql.adapter.QuestionDataAdapter2
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.FieldKeys

data class QuestionShortWatcherQuery(
  val id: String,
) : TerminalOutcome {
  override fun adapter(): Resolver<*> = QuestionShortWatcherQuery.adapter

  override fun name(): String = "QuestionShortWatcher"

  override fun operationId(): String =
      "2d66f86af8feb83a53979910a902a43e6bf76927ce851eb89418b8ce6ac1d444"

  override fun queryDocument(): String = QueryHolder.document()

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ): Unit = IdWriter.write(writer, this, customScalarAdapters, withDefaultValues)

  override fun responseFields(): ResponseField = QuestionShortWatcherQuery.responseField

  /**
   * question is nullable, so callers must check for null before reading questionShortFragment.
   */
  data class Data(
    val question: Question?,
  ) : TerminalOutcome.TerminalOutcomeKey

  data class Question(
    val __typename: String,
    val questionShortFragment: QuestionShortFragment,
  )

  companion object QueryHolder {
    private val adapter: Resolver<*> =
        Adapters.obj(QuestionDataAdapter2)

    private val responseField: ResponseField =
        ResponseFieldBuilder("data", FieldKeys.queryType)
            .selections(selections = app.graphql2.QuestionQuery6.INSTANCE.operation)
            .build()

    /**
     * The document declares one required $id variable, and the fragment's four fields are all the
     * data this query requests about a question.
     */
    fun document(): String =
        "query QuestionShortWatcher(\$id: ID!) { question(id: \$id) { __typename ...QuestionShortFragment } }  " +
        "fragment QuestionShortFragment on Question { id stat_target title status }"
  }
}
