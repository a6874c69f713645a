/*
 * Converts a paged slice of account suggestions from FeedHomeAccountSuggestLoadNextQuery, holding
 * an optional "before" string and a "data" list, to and from PagedRange. resolve assigns each
 * field as its key is matched and requires "data". write emits "before" and then "data". Both
 * directions build the same list, nullable and obj chain around TypenameWrapperAdapter6, so that
 * chain must stay in line with the AccountSuggestItem element type.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.FeedHomeAccountSuggestLoadNextQuery
import app.graphql3.FeedHomeAccountSuggestLoadNextQuery.PagedRange
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ScrollPageAdapter : Resolver<PagedRange> {
  private val responseNames = listOf("before", "data")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PagedRange {
    var before: String? = null
    var data: kotlin.collections.List<FeedHomeAccountSuggestLoadNextQuery.AccountSuggestItem?>? = null
    while (true) {
      when (reader.selectName(responseNames)) {
        0 -> before = Adapters.NullableStringAdapter.resolve(reader, customScalarAdapters)
        // The element type AccountSuggestItem? admits null entries, which matches the nullable
        // wrapper used here.
        1 -> data = Adapters.list(Adapters.nullable(Adapters.obj(TypenameWrapperAdapter6, true))).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing "before" is accepted and left null; only a missing "data" triggers fail.
    if (data == null) {
        CoroutineFailures.fail(reader, "data")
    }
    return PagedRange(
      before = before,
      data = data
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PagedRange) {
    write(writer, customScalarAdapters, value)
  }

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PagedRange) {
    writer.name("before")
    Adapters.NullableStringAdapter.accept(writer, customScalarAdapters, value.before)
    writer.name("data")
    Adapters.list(Adapters.nullable(Adapters.obj(TypenameWrapperAdapter6, true))).write(writer, customScalarAdapters, value.data)
  }
}
