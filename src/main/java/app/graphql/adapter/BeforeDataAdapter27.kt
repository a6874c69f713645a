/*
 * Maps a UserFeedQuery.Range to and from a JSON object that has a nullable "before" string and a
 * required "data" list. TypenameWrapperAdapter15 reads and writes each item of that list, and
 * resolve and accept use the same adapter for each key.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql2.UserFeedQuery
import r4.JsonReader
import r4.JsonWriter

internal object BeforeDataAdapter27 : Resolver<UserFeedQuery.Range> {
  private val RESPONSE_NAMES = listOf("before", "data")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UserFeedQuery.Range {
    var before: String? = null
    var data: List<UserFeedQuery.DataItem>? = null
    while (true) {
      // Keys may come in any order: for {"data":[],"before":"x"}, selectName returns 1 and then 0,
      // and the loop stops on the first other answer.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> before = Adapters.NullableStringAdapter.resolve(reader, customScalarAdapters)
        1 -> data = Adapters.list(Adapters.obj(TypenameWrapperAdapter15, true)).resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // A JSON null "before" stays null, but a missing "data" key goes to
    // CoroutineFailures.missingType, and an empty list is kept as it is.
    return UserFeedQuery.Range(
        before = before,
        data = data ?: CoroutineFailures.missingType(reader, "data")
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: UserFeedQuery.Range) {
    writer.name("before")
    Adapters.NullableStringAdapter.accept(writer, customScalarAdapters, value.before)
    writer.name("data")
    Adapters.list(Adapters.obj(TypenameWrapperAdapter15, true)).accept(writer, customScalarAdapters, value.data)
  }
}
