/*
 * Reads the data object of PageFragment in two passes. The first loop takes __typename; then the
 * reader is rewound and GroupNameAdapter parses the same object into pageCategoryFragment. write
 * emits the typename and then calls GroupNameAdapter.toJson to add the fragment's fields to that
 * same object.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import r4.JsonReader
import r4.JsonWriter

object TypenameObjectAdapter : Resolver<PageFragment.Data> {
  private val FIELD_NAMES: List<String> = listOf(
      "__typename"
      )

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PageFragment.Data,
  ) = write(writer, customScalarAdapters, value)


  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageFragment.Data {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> __typename =
            Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // Rewind so the fragment adapter reads the object again
    reader.rewind()

    val pageCategoryFragment = GroupNameAdapter.resolve(reader, customScalarAdapters)
    // A missing "__typename" calls fail(reader, "__typename"), but only after GroupNameAdapter has
    // already consumed the object.
    return PageFragment.Data(
      __typename = __typename ?: fail(reader, "__typename"),
      pageCategoryFragment = pageCategoryFragment
    )
  }

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PageFragment.Data,
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)

    // No name is written before this call, so the fragment is flattened into the current object
    // rather than nested under a key.
    GroupNameAdapter.toJson(writer, customScalarAdapters, value.pageCategoryFragment)
  }
}
