/*
 * Maps a menu entry with an id, a name and an optional icon between JSON and QuestionMenuFragment.
 * resolve collects the three keys in any order until selectName reports no listed key, then checks
 * the two required ones. accept writes the same three keys back through the same string adapters.
 */
package app.feed12

import app.coroutine.context.Adapters.NullableStringAdapter
import app.coroutine.context.Adapters.StringAdapter
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Adapter that knows how to adapt a [QuestionMenuFragment].
 */
public object IconedItemAdapter : Resolver<QuestionMenuFragment> {
  /**
   * The list indices drive the when branches below: "id" is 0, "name" is 1 and "icon" is 2.
   */
  private val RESPONSE_KEYS = listOf("id", "name", "icon")

  public override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      QuestionMenuFragment {
    var id: kotlin.String? = null
    var name: kotlin.String? = null
    var icon: kotlin.String? = null
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> id = StringAdapter.resolve(reader, customScalarAdapters)
        1 -> name = StringAdapter.resolve(reader, customScalarAdapters)
        // icon goes through NullableStringAdapter, so a JSON null or a missing key both leave it
        // null, and neither causes a failure.
        2 -> icon = NullableStringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // id and name are required. For example, an object containing only "icon" is reported as
    // missing "id" first.
    if (id == null) {
      CoroutineFailures.fail(reader, "id")
    }
    if (name == null) {
      CoroutineFailures.fail(reader, "name")
    }
    return QuestionMenuFragment(
        id = id,
        name = name,
        icon = icon
    )
  }

  /**
   * The keys are written in list order, and icon is written even when it is null.
   */
  public override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: QuestionMenuFragment,
  ) {
    writer.name("id")
    StringAdapter.accept(writer, customScalarAdapters, value.id)
    writer.name("name")
    StringAdapter.accept(writer, customScalarAdapters, value.name)
    writer.name("icon")
    NullableStringAdapter.accept(writer, customScalarAdapters, value.icon)
  }
}
