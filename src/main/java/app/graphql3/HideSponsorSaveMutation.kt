/*
 * Describes one GraphQL mutation that hides a sponsor save for the given HideInput and reads back
 * the target id. The engine takes the query text, a fixed hex identifier and the name from it,
 * writes the variable through HideInputAdapter, and parses the reply with shared companion objects
 * into Data, then Hide_sponsor_save, then Target.
 */
package app.graphql3

import app.coroutine.context.Adapters
import app.coroutine.context.ContextState
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.ResponseField
import app.graphql.adapter.HideInputAdapter
import app.graphql.adapter.HideSponsorSaveAdapter
import app.graphql2.HideSponsorSaveSelections
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.Columns
import app.schema.HideInput

data class HideSponsorSaveMutation(
    val hideInput: HideInput
) : ContextState {
  override fun adapter(): Resolver<*> = adapterInstance

  override fun operationCode(): String =
      "dd6acedd23717cc6d8b853a4bce36d37b90890cdabc28972b296844e0e19d923"

  override fun operationMessage(): String = QueryDocument.document()

  override fun write(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      withDefaultValues: Boolean,
  ) {
    // Passes the mutation itself, so the adapter reads hideInput from this object.
    HideInputAdapter.write(writer,this,adapters,withDefaultValues)
  }

  override fun stateHeader(): ResponseField = responseFieldsInstance

  override fun name(): String = "HideSponsorSave"

  object QueryDocument {
    /**
     * ${'$'} emits a literal dollar sign, so $hideInput stays a GraphQL variable instead of
     * becoming a Kotlin template.
     */
    fun document(): String = "mutation HideSponsorSave(${'$'}hideInput: HideInput!) { hide_sponsor_save(hide: ${'$'}hideInput) { target { id } } }"
  }

  data class Data(
    val hide_sponsor_save: Hide_sponsor_save,
  ) : ContextState.ContextStateKey

  data class Hide_sponsor_save(
    val target: Target,
  )

  data class Target(
    val id: String,
  )

  companion object {
    /**
     * Built once and returned by adapter() for every instance.
     */
    private val adapterInstance: Resolver<*> = Adapters.objectAdapter(HideSponsorSaveAdapter)

    private val responseFieldsInstance: ResponseField = ResponseField.ResponseFieldBuilder("data", Columns.accessors.mutationType).selections(HideSponsorSaveSelections.INSTANCE.selections).build()
  }
}
