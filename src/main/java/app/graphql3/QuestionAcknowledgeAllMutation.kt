/*
 * Describes the QuestionAcknowledgeAll GraphQL mutation, which takes no variables and returns a
 * single Boolean. The overrides return the fixed id, document and name constants, and
 * serializeVariables writes nothing. The response is read through obj(AcknowledgeAllAdapter) into
 * Data.
 */
package app.graphql3

import app.coroutine.context.Resolver
import app.coroutine.context.ContextState
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.ResponseField
import app.coroutine.context.ResponseField.ResponseFieldBuilder
import app.coroutine.context.obj
import app.graphql.adapter.AcknowledgeAllAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.Columns

/**
 * Written as a plain class with no constructor values, so equals and hashCode are supplied by
 * hand.
 */
class QuestionAcknowledgeAllMutation : ContextState {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun equals(other: Any?): Boolean {
    // Any two instances are equal, since there is no state to compare. Checking the runtime class
    // keeps objects of other types, and null, unequal.
    if (other != null) return other::class == QuestionAcknowledgeAllMutation::class
    return false
  }

  override fun hashCode(): Int {
    // Returns the same value for every instance, which keeps hashCode consistent with the equals
    // above.
    return QuestionAcknowledgeAllMutation::class.hashCode()
  }

  /**
   * Left empty because the mutation document declares no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
  }

  override fun adapter(): Resolver<Data> {
    return adapter
  }

  override fun rootField(): ResponseField {
    return dataField
  }

  /**
   * question_acknowledge_all carries the Boolean that the mutation's single field returns.
   */
  data class Data(
    val question_acknowledge_all: Boolean,
  ) : ContextState.ContextStateKey

  companion object {
    /**
     * The root type is Columns.mutationType, not the query type, since this is a mutation.
     */
    private val dataField = ResponseFieldBuilder(
        name = "data",
        type = Columns.mutationType
    ).selections(app.graphql2.QuestionAcknowledgeQuery.INSTANCE.selections).build()

    const val OPERATION_ID: String = "5fa85261ca217af318214efae853609d9f375fc4bc04f7923195f619cdc0768a"

    /**
     * The document selects only the scalar field, so no fragments are appended after it.
     */
    val OPERATION_DOCUMENT: String = "mutation QuestionAcknowledgeAll { question_acknowledge_all }"

    const val OPERATION_NAME: String = "QuestionAcknowledgeAll"

    private val adapter: Resolver<Data> = obj(AcknowledgeAllAdapter)
  }
}
