/*
 * Reads and writes an ArticleAuthorFragment.Location as a JSON object with the string keys id and
 * name, both required when reading. resolve collects them in any order through selectName, and
 * write always emits id before name.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NamedFragmentAdapter : Resolver<ArticleAuthorFragment.Location> {
  private val fieldNames = listOf("id", "name")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ArticleAuthorFragment.Location {
    var id: String? = null
    var name: String? = null

    while (true) {
      // Index 0 is id and 1 is name, matching fieldNames; any other result stops reading this
      // object.
      when (reader.selectName(fieldNames)) {
        0 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        1 -> name = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing id is checked before a missing name, so when both are absent the failure call for
    // id comes first.
    if (id == null) {
      CoroutineFailures.fail(reader, "id")
    }

    if (name == null) {
      CoroutineFailures.fail(reader, "name")
    }

    return ArticleAuthorFragment.Location(
      id = id,
      name = name,
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleAuthorFragment.Location) = write(writer, customScalarAdapters, value)
  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ArticleAuthorFragment.Location,
  ) {
    writer.name("id")
    Adapters.StringAdapter.write(
      writer = writer,
      customScalarAdapters = customScalarAdapters,
      value = value.id,
    )

    writer.name("name")
    Adapters.StringAdapter.write(
      writer = writer,
      customScalarAdapters = customScalarAdapters,
      value = value.name,
    )
  }
}
