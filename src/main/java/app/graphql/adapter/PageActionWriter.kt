/*
 * Writes the single pageAction property of CollectMenuPageActionMutation under that name. It uses
 * PageActionAdapter wrapped by b_2.d and then b_2.a, the same chain ExperimentsAdapter uses for
 * experiments.
 */
package app.graphql.adapter

import app.adapter2.PageActionAdapter
import app.graphql3.CollectMenuPageActionMutation
import app.coroutine.context.a0_2
import app.coroutine.context.b_2
import r4.h_2

public object PageActionWriter {
  public fun write(
    writer: h_2,
    `value`: CollectMenuPageActionMutation,
    customScalarAdapters: a0_2,
    withDefaultValues: Boolean,
  ) {
    writer.p0("pageAction")
    b_2.a(b_2.d(PageActionAdapter, false)).d(writer, customScalarAdapters, value.pageAction)
  }
}
