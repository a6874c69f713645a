/*
 * Describes a query with no variables that reads a TeaserReactionFragment. ADAPTER and FIELD_SPEC
 * live in the companion, so a and e return the same objects for every instance.
 */
package app.feed12

import app.graphql.selections.ActionSelections
import app.schema.TeaserReactionType

class DataQuery : n4.n0_2<TeaserReactionFragment> {

  companion object {
    private val ADAPTER = n4.b_2.d(CountActionsAdapter, false, 1, null)
    private val FIELD_SPEC = n4.r_2.a_2("data", TeaserReactionType.type)
      .e(ActionSelections.actionSelections)
      .c()
  }

  override fun a(): n4.a_2<TeaserReactionFragment> = ADAPTER

  // No variables to write
  override fun d(writer: r4.h_2, customScalarAdapters: n4.a0_2, withDefaultValues: Boolean) = Unit

  override fun e(): n4.r_2 = FIELD_SPEC

  /**
   * Every DataQuery equals every other DataQuery, and hashCode returns the same class hash for all
   * of them, which keeps hashing consistent with that rule.
   */
  override fun equals(other: Any?) = other != null && (other::class.java == DataQuery::class.java)
  override fun hashCode() = DataQuery::class.hashCode()
}
