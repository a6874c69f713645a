/*
 * Writes PageProfileNavigationQuery's only variable, pageId, under its own key through the
 * n4.b_2.a adapter.
 */
package app.graphql.adapter

import app.graphql3.PageProfileNavigationQuery

object PageIdVariablesAdapter {
  fun write(
    writer: r4.h_2,
    `value`: PageProfileNavigationQuery,
    customScalarAdapters: n4.a0_2,
    withDefaultValues: Boolean,
  ) {
    writer.p0("pageId")
    n4.b_2.a.b(writer, customScalarAdapters, `value`.pageId)
  }
}
