/*
 * Describes one GraphQL mutation that sends a list of explore menu action inputs and reads back a
 * single Boolean. The instance holds only that variable list. The operation text, the response
 * field tree and the parse options are shared objects that the accessors return unchanged, and d
 * hands the instance to ExploresMenuActionWriter to write the variable.
 */
package app.graphql3

import app.graphql.adapter.CollectExploreMenuActionAdapter
import app.graphql.adapter.ExploresMenuActionWriter
import app.graphql2.ExploreMenuActionMutation
import app.schema.Columns
import app.schema.ExploreMenuActionInput

class CollectExploreMenuActionMutation(
  val exploresMenuAction: List<ExploreMenuActionInput>
) : n4.r0_2<CollectExploreMenuActionMutation.Data> {
  override fun a(): n4.a_2<Data> {
      return Companion.options
  }

  override fun b(): String {
      return "e600ee5aad2286a34bd414781b12fb2c6a608f19a02a1545d166090d8e12eab7"
  }

  override fun c(): String {
      return OperationDocument.document
  }

  override fun d(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    emitDefaults: Boolean
  ) {
      ExploresMenuActionWriter.writeExploresMenuAction(writer, this, customScalarAdapters,
          emitDefaults)
  }

  override fun e(): n4.r_2 {
      return Companion.responseFields
  }

  override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is CollectExploreMenuActionMutation) return false
      // List equality compares element by element in order, so the same actions in a different
      // order make two mutations unequal.
      if (exploresMenuAction != other.exploresMenuAction) return false

      return true
  }

  override fun hashCode(): Int {
      var result = exploresMenuAction.hashCode()
      return result
  }

  override fun name(): String {
      return "CollectExploreMenuAction"
  }

  override fun toString(): String {
      return "CollectExploreMenuActionMutation(exploresMenuAction=" + exploresMenuAction + ")"
  }

  object OperationDocument {
    val document: String
      get() {
          // The variable is declared as a non-null list of non-null inputs, so neither the list
          // nor any element may be null. It is passed to the server as the actions argument.
          return "mutation CollectExploreMenuAction(\$exploresMenuAction: [ExploreMenuActionInput!]!) { collect_explore_menu_action(actions: \$exploresMenuAction) }"
      }
  }

  companion object {
    private val responseFields: n4.r_2

    private val options: n4.a_2<Data> = n4.b_2.d(CollectExploreMenuActionAdapter, false)

    init {
        // responseFields has no initializer and is assigned once here, from the mutation root type
        // and the selections of ExploreMenuActionMutation.
        responseFields = n4.r_2.a_2("data", Columns.accessors.mutationType)
            .e(ExploreMenuActionMutation.INSTANCE.selections)
            .c()
    }
  }

  class Data(
    val collectExploreMenuAction: Boolean
  ) : n4.r0_2.a_2 {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Data) return false
        if (collectExploreMenuAction != other.collectExploreMenuAction) return false

        return true
    }

    override fun hashCode(): Int {
        var result = collectExploreMenuAction.hashCode()
        return result
    }

    override fun toString(): String {
        // The label uses the schema field name, not the Kotlin property name.
        return "Data(collect_explore_menu_action=" + collectExploreMenuAction + ")"
    }
  }
}
