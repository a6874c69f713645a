package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object FragmentWrapperAdapter2 : Adapter<PageFragment.Profile> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PageFragment.Profile {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

        else -> break
      }
    }
    // Read the same object again for the fragment fields
    reader.rewind()
    // ContactInfoAdapter reads from the start of the rewound object, so it also sees __typename.
    // It runs before the __typename check, so its own failures surface first.
    val pageProfileFragment = ContactInfoAdapter.fromJson(reader, customScalarAdapters)
    if (__typename == null) {
      missingField(reader, "__typename")
    }
    return PageFragment.Profile(
      __typename = __typename,
      pageProfileFragment = pageProfileFragment
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PageFragment.Profile,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    // No name is written before this call, so the fragment's fields share the object with
    // __typename. The caller opens and closes that object.
    ContactInfoAdapter.toJson(writer, customScalarAdapters, value.pageProfileFragment)
  }
}
