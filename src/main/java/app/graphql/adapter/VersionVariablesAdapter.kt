/*
 * Writes the one variable of a CompatibilityQuery, its version, as the name "version" followed by
 * the value through n4.b_2.a.
 */
package app.graphql.adapter

import app.graphql3.CompatibilityQuery

object VersionVariablesAdapter {
  fun write(
    writer: r4.h_2,
    value: CompatibilityQuery,
    customScalarAdapters: n4.a0_2,
    withDefaults: Boolean,
  ) {
    writer.p0("version")
    n4.b_2.a.b(writer, customScalarAdapters, value.version)
  }
}
