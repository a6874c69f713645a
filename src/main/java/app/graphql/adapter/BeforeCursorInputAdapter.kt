/*
 * Writes the single before variable of a PageCategoriesQuery as a JSON cursor field.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional2
import app.graphql3.PageCategoriesQuery
import com.apollographql.apollo3.api.json.JsonWriter

public object BeforeCursorInputAdapter {
  public fun writeInput(
    writer: JsonWriter,
    value: PageCategoriesQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean,
  ) {
    // An absent before leaves the key out entirely, so nothing is written for it, not even null.
    if (value.before is Optional2.Present<*>) {
      writer.name("before")
      Adapters.optional(Adapters.CursorAdapter).accept(writer, customScalarAdapters, value.before)
    }
  }
}
