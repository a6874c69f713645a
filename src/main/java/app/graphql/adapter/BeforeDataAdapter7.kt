/*
 * Reads and writes one range of CurrentUserUserHidesQuery. The before cursor is null when its key
 * is missing. Each object in the data list goes to TypenameWrapperAdapter3, wrapped by
 * Adapters.obj with true. Writing emits both keys on every call, in the same order.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.CurrentUserUserHidesQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * The range of the user's hidden users: an optional before cursor and the required list of users,
 * each read by TypenameWrapperAdapter3.
 */
object BeforeDataAdapter7 : Resolver<CurrentUserUserHidesQuery.Range> {
  private val RESPONSE_NAMES = listOf("before", "data")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentUserUserHidesQuery.Range {
    var before: String? = null
    var data: List<CurrentUserUserHidesQuery.UserOnAccountData>? = null
    while (true) {
      // By RESPONSE_NAMES' order, 0 is before and 1 is data; the loop ends on any other result.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> before = Adapters.NullableStringAdapter.resolve(reader, customScalarAdapters)
        1 -> data = Adapters.list(Adapters.obj(TypenameWrapperAdapter3, true)).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // A response without data goes to CoroutineFailures.fail instead of yielding an empty list.
    return CurrentUserUserHidesQuery.Range(
        before = before,
        data = data ?: CoroutineFailures.fail(reader, "data"),
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentUserUserHidesQuery.Range) {
    writer.name("before")
    Adapters.NullableStringAdapter.accept(writer, customScalarAdapters, value.before)
    writer.name("data")
    Adapters.list(Adapters.obj(TypenameWrapperAdapter3, true)).accept(writer, customScalarAdapters, value.data)
  }
}
