/*
 * Converts an object holding a single data list to and from QuestionFragment.Range, with each
 * element going through EffectSettingsAdapter.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ActivityListAdapter : Resolver<QuestionFragment.Range> {
  private val DATA_KEYS = listOf("data")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionFragment.Range {
    var data: List<QuestionFragment.Data>? = null

    // The loop runs while the next key is data, so a repeated key overwrites the earlier list, and
    // any other result ends reading.
    while (reader.selectName(DATA_KEYS) == 0) {
      data = Adapters.list(Adapters.obj(EffectSettingsAdapter))
        .resolve(reader, customScalarAdapters)
    }

    // An absent data key fails here. An empty list passes, since only null is rejected.
    if (data == null) CoroutineFailures.fail(reader, "data")

    return QuestionFragment.Range(
      data = data,
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionFragment.Range) {
    writer.name("data")
    Adapters.list(Adapters.obj(EffectSettingsAdapter)).accept(writer, customScalarAdapters, value.data)
  }
}
