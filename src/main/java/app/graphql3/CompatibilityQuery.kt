/*
 * Asks the server for the compatibility status of one client version string. d hands the version
 * variable to VersionVariablesAdapter, the reply is read into Data through the adapter built on
 * CompatibilityAdapter, and e returns a root field on QueryType built from the aliased graphql2
 * selections.
 */
package app.graphql3

import app.graphql.adapter.CompatibilityAdapter
import app.graphql.adapter.VersionVariablesAdapter
import app.graphql2.CompatibilityQuery as CompatibilityQuerySelections
import app.schema.CompatibilityStatus
import app.schema.QueryType

data class CompatibilityQuery(
  val version: String,
) : n4.a1_2<CompatibilityQuery.Data> {
  // Response adapter
  override fun a(): n4.a_2<Data> = ADAPTER

  // Operation id
  override fun b(): String = "3c7c2dd1b0b5815de8f99fe00baae710c36d8038a354c98a800eaa2f6703070a"

  // Operation document
  override fun c(): String = DOCUMENT

  // Writes the operation variables
  override fun d(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    withDefaultValues: Boolean,
  ) {
    VersionVariablesAdapter.write(writer, this, customScalarAdapters, withDefaultValues)
  }

  // Root field of the response
  override fun e(): n4.r_2 = RESPONSE_FIELDS

  override fun name(): String = "Compatibility"

  /**
   * compatibility has no sub-selection in the document, so the whole reply is one
   * CompatibilityStatus value.
   */
  data class Data(
    val compatibility: CompatibilityStatus,
  ) : n4.a1_2.a_2

  companion object {
    val DOCUMENT: String =
      "query Compatibility(\$version: String!) { compatibility(version: \$version) }"
    private val ADAPTER: n4.a_2<Data> = n4.b_2.d(CompatibilityAdapter, false)
    /**
     * The alias CompatibilityQuerySelections is needed because this class has the same simple
     * name, CompatibilityQuery.
     */
    private val RESPONSE_FIELDS: n4.r_2 =
      n4.r_2.a_2("data", QueryType.type)
        .e(CompatibilityQuerySelections.INSTANCE.selections)
        .c()
  }
}
