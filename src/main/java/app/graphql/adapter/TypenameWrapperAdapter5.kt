/*
 * Reads and writes a Business: a __typename string plus a short business fragment parsed from the
 * same JSON object by UserAdapter6. resolve reads __typename in a first pass, rewinds to the start
 * of the object and then runs UserAdapter6 over it. writeTyped writes __typename and then lets
 * UserAdapter6 write its fields into the same object.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.UserAdapter6
import app.graphql3.CurrentUserBusinessesQuery.Business
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object TypenameWrapperAdapter5 : Resolver<Business> {
  private val fieldNames = listOf("__typename")

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: Business) = writeTyped(writer, customScalarAdapters, value)

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Business {
    // Only __typename is matched in this first pass. The fragment's own fields are read after the
    // rewind.
    var typename: String? = null
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // read the same object again for the fragment fields
    reader.rewind()
    // UserAdapter6 reads from the object's start because of the rewind, so its fields can appear
    // anywhere in the JSON object, before or after __typename.
    val businessShortFragment = UserAdapter6.resolve(reader, customScalarAdapters)

    // The typename check runs only after the fragment has been read. A missing typename therefore
    // fails after UserAdapter6 has finished.
    if (typename == null) CoroutineFailures.fail(reader, "__typename")
    return Business(__typename = typename, businessShortFragment = businessShortFragment)
  }

  fun writeTyped(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Business) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    // No field name precedes this call, so the fragment's fields are written directly into the
    // current object.
    UserAdapter6.writeValue(writer, customScalarAdapters, value.businessShortFragment)
  }
}
