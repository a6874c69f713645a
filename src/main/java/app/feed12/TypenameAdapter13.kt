/*
 * Builds SeriesReactionFragment.Creator by reading the same JSON object twice. The first pass
 * picks out __typename. After rewinding, PageOrUserAdapter3 reads the object in full to fill
 * accountShortFragment. This adapter therefore depends on being given a reader that supports
 * rewind.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object TypenameAdapter13 : Adapter<SeriesReactionFragment.Creator> {
  private val FIELD_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): SeriesReactionFragment.Creator {
    var typename: String? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Read the same object again from its start for the fragment's fields.
    reader.rewind()
    val accountShortFragment = PageOrUserAdapter3.fromJson(reader,
        customScalarAdapters)
    // This check runs after the fragment parse, so if that parse throws, its error surfaces
    // instead of the missing __typename.
    if (typename == null) {
      missingField(reader, "__typename")
    }
    return SeriesReactionFragment.Creator(
        __typename = typename,
        accountShortFragment = accountShortFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SeriesReactionFragment.Creator
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    // No name is written for the fragment: its fields go straight into the same object, after
    // __typename.
    PageOrUserAdapter3.toJson(writer, customScalarAdapters, value.accountShortFragment)
  }
}
