/*
 * Reads and writes ArticleCommentsFragment.Range1, a list of data entries with optional before and
 * after strings. resolve dispatches each key by its index in RESPONSE_NAMES and checks the
 * required field at the end. Every list entry goes through TypenameFragmentAdapter17, wrapped the
 * same way for reading and for writing.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.fail
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.util.AbstractQueueBase
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object BeforeAfterDataAdapter : Resolver<ArticleCommentsFragment.Range1> {
  private val RESPONSE_NAMES = AbstractQueueBase.namesOf("before", "after", "data")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = reader.run {
    var before: String? = null
    var after: String? = null
    var data: List<ArticleCommentsFragment.Data1>? = null

    // The loop runs while selectName returns 0, 1 or 2, and any other result ends it. The matched
    // keys may come in any order, and a key seen twice keeps its last value.
    while (true) {
      when (selectName(RESPONSE_NAMES)) {
        0 -> before = Adapters.NullableStringAdapter.resolve(this, customScalarAdapters)
        1 -> after = Adapters.NullableStringAdapter.resolve(this, customScalarAdapters)
        2 -> data = Adapters.list(Adapters.wrap(TypenameFragmentAdapter17, true)).resolve(this, customScalarAdapters)
        else -> break
      }
    }
    // Only data is required, and before and after stay null when their keys are absent: an object
    // holding only data gives Range1(null, null, data).
    if (data == null) fail("data")

    ArticleCommentsFragment.Range1(before, after, data)
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleCommentsFragment.Range1) {
    writer.writeData(customScalarAdapters, value)
  }

  private fun JsonWriter.writeData(customScalarAdapters: CustomScalarAdapters, value: ArticleCommentsFragment.Range1) {
    name("before")
    Adapters.NullableStringAdapter.accept(this, customScalarAdapters, value.before)
    name("after")
    Adapters.NullableStringAdapter.accept(this, customScalarAdapters, value.after)
    name("data")
    // The list adapter built here matches the one in resolve, so a written Range1 reads back
    // through the same entry adapter.
    Adapters.list(Adapters.wrap(TypenameFragmentAdapter17, true)).writeValue(this, customScalarAdapters, value.data)
  }
}
