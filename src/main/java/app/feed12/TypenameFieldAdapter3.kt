/*
 * Reads QuestionAuthorFragment.Data from one JSON object. __typename comes from the key loop, and
 * after a rewind NamedIconAdapter reads the whole object again into the category fragment. accept
 * mirrors this: it writes __typename and then lets NamedIconAdapter.toJson add its fields.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.util.AbstractQueueBase
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object TypenameFieldAdapter3 : Resolver<QuestionAuthorFragment.Data> {
  private val RESPONSE_NAMES: List<String> = AbstractQueueBase.listOf("__typename")


  /**
   * The fragment is read before __typename is checked, so a missing __typename is reported only
   * after NamedIconAdapter has finished.
   */
  public override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      QuestionAuthorFragment.Data {
    var _typename: String? = null
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> {
          _typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        }
        else -> break
      }
    }
    // The fragment is read from the same object again
    reader.rewind()
    val value = NamedIconAdapter.resolve(reader, customScalarAdapters)
    val __typename = _typename
    if (__typename == null) {
      CoroutineFailures.fail(reader, "__typename")
    }
    return QuestionAuthorFragment.Data(__typename, value)
  }


  public override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: QuestionAuthorFragment.Data,
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    // No key precedes the fragment, so its fields land in the same object as __typename.
    NamedIconAdapter.toJson(writer, customScalarAdapters, value.articleCategoryFragment)
  }
}
