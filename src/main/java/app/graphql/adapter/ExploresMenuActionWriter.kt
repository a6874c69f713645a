/*
 * Writes the exploresMenuAction value of a CollectExploreMenuActionMutation under that name,
 * passing it through ExploreMenuInputAdapter wrapped by n4.b_2.c and then n4.b_2.a.
 */
package app.graphql.adapter

import app.adapter2.ExploreMenuInputAdapter
import app.graphql3.CollectExploreMenuActionMutation

object ExploresMenuActionWriter {
  fun writeExploresMenuAction(
      writer: r4.h_2,
      value: CollectExploreMenuActionMutation,
      customScalarAdapters: n4.a0_2,
      withDefaults: Boolean
  ) {
    writer.p0("exploresMenuAction")
    n4.b_2.a(
        n4.b_2.c(ExploreMenuInputAdapter, false)
    )
        .d(writer, customScalarAdapters, value.exploresMenuAction)
  }
}
