/*
 * Emits the mutation's variables as one name/value pair, with keyword written via n4.b_2.a.b and
 * no optional variables to check.
 */
package app.graphql.adapter

import app.graphql3.RecentSearchDeleteMutation

/**
 * Variables of RecentSearchDeleteMutation: the one required "keyword".
 */
object KeywordInputWriter {
  fun serialize(writer: r4.h_2, value: RecentSearchDeleteMutation, customScalarAdapters: n4.a0_2, withDefaults: Boolean) {
    writer.p0("keyword")
    n4.b_2.a.b(writer, customScalarAdapters, value.keyword)
  }
}
