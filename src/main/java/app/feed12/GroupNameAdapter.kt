/*
 * Maps JSON objects to PageCategoryFragment values and back. fromJson reads id, group and name in
 * whatever order they arrive. It requires id and group, and leaves name null when that field is
 * absent. toJson always writes all three names in the order id, group, name.
 */
package app.feed12

import app.coroutine.context.Adapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.IntAdapter
import app.coroutine.context.NullableStringAdapter
import app.coroutine.context.StringAdapter
import app.coroutine.context.missingField
import r4.JsonReader
import r4.JsonWriter

public object GroupNameAdapter : Adapter<PageCategoryFragment> {
  private val RESPONSE_NAMES: List<String> = listOf("id", "group", "name")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PageCategoryFragment {
    var id: String? = null
    var group: Int? = null
    var name: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> group = IntAdapter.fromJson(reader, customScalarAdapters)
        // name uses the nullable adapter and is never checked afterwards, so an object without it
        // still yields a fragment with name = null.
        2 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing id is reported before a missing group. For example, an object holding only name
    // fails on id.
    id?.let idx@{ id__ ->
      group?.let grp@{ group__ ->
        return PageCategoryFragment(id = id__, group = group__, name = name)
      }
      missingField(reader, "group")
    } ?: missingField(reader, "id")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PageCategoryFragment
  ) {

    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("group")
    IntAdapter.toJson(writer, customScalarAdapters, value.group)

    // The name field is written even when its value is null; NullableStringAdapter handles the
    // null.
    writer.name("name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
  }
}
