/*
 * Converts SharePageQuery.Range between JSON and the model. resolve picks fields by name in any
 * order, writeValue emits them in a fixed order, and accept only forwards to writeValue. Both
 * directions handle each list element with UserPageFragmentAdapter wrapped by obj(true) and then
 * list(), so a change to that chain on one side must be made on the other as well.
 */
package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.NullableStringAdapter
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.coroutine.context.list
import app.coroutine.context.obj
import app.graphql3.SharePageQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object BeforeDataAdapter10 : Resolver<SharePageQuery.Range> {

  /**
   * The position in this list is what selectName returns, so 0 selects before and 1 selects data
   * in resolve.
   */
  private val RESPONSE_NAMES = listOf("before", "data")

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SharePageQuery.Range) {
    writeValue(writer, customScalarAdapters, value)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SharePageQuery.Range {
    var before: String? = null
    var data: List<SharePageQuery.Data1>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> before = NullableStringAdapter.resolve(reader, customScalarAdapters)
        // A repeated data key would replace the list read earlier.
        1 -> data = UserPageFragmentAdapter.obj(true).list().resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // Only data is required; before may stay null when its key is absent.
    if (data == null) reader.fail("data")
    return SharePageQuery.Range(before, data)
  }

  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SharePageQuery.Range) {
    writer.name("before")
    NullableStringAdapter.accept(writer, customScalarAdapters, value.before)
    writer.name("data")
    UserPageFragmentAdapter.obj(true).list().writeValue(writer, customScalarAdapters, value.data)
  }
}
