/*
 * Describes a GraphQL mutation that runs prototype_prepare for one PrototypeOperation value and
 * returns its String result. The operation property is the only variable; OperationInputAdapter
 * writes it, and it alone drives equality and hashing. The resolver built from
 * PrototypePrepareAdapter produces Data, whose single field holds the result.
 */
package app.graphql3

import app.coroutine.context.Adapters
import app.coroutine.context.ContextState
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.ResponseField
import app.graphql.adapter.OperationInputAdapter
import app.graphql.adapter.PrototypePrepareAdapter
import app.schema.Columns
import app.schema.PrototypeOperation
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * This is a mutation, so it implements ContextState and its root field is built on
 * Columns.mutationType rather than the query type.
 */
class PrototypePrepareMutation(
  val operation: PrototypeOperation,
) : ContextState {
  override fun id(): String = OPERATION_ID

  override fun document(): String = Companion.document()

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The query object itself is passed, so how operation is written as the variable is decided by
    // OperationInputAdapter.
    OperationInputAdapter.write(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Resolver<*> = PrototypePrepareMutation.responseAdapter

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PrototypePrepareMutation) return false
    if (operation != other.operation) return false
    return true
  }

  override fun hashCode(): Int {
    var result = operation.hashCode()
    return result
  }

  override fun toString(): String = """PrototypePrepareMutation(operation=$operation)"""

  override fun rootField():
      ResponseField = PrototypePrepareMutation.rootField

  /**
   * prototype_prepare has no selection set in the document, so the result is a single non-null
   * String, not a nested object.
   */
  data class Data(
    val prototypePrepare: String,
  ) : ContextState.ContextStateKey {
    override fun toString(): String = """Data(prototype_prepare=$prototypePrepare)"""
  }

  companion object {
    private const val OPERATION_ID: String = "fc7605b157ce258c191899a179cfbaa927847d8042bdb021b23976ff063a4868"

    private const val OPERATION_NAME: String = "PrototypePrepare"

    /**
     * The variable type PrototypeOperationEnum! is non-null, which matches the non-null operation
     * property.
     */
    fun document(): String = "mutation PrototypePrepare(\$operation: PrototypeOperationEnum!) { prototype_prepare(operation: \$operation) }"

    private val responseAdapter: Resolver<*> = Adapters.d(PrototypePrepareAdapter)

    /**
     * Selections come from app.graphql2.PrototypePrepareMutation through
     * instance.prototypeSelections, so editing the document string alone does not change them.
     */
    private val rootField: ResponseField = ResponseField.ResponseFieldBuilder("data", Columns.mutationType).selections(app.graphql2.PrototypePrepareMutation.instance.prototypeSelections).build()
  }
}
