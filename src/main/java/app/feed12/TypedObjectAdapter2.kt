/*
 * Reads FeedQueryData.Topic1 the same way as the Origin1 adapter: a loop takes __typename, the
 * reader is rewound, and AccountDetailsAdapter reads the same object as topicAuthorFragment.
 * accept writes __typename and then hands the writer to AccountDetailsAdapter with no name written
 * in between, so both sets of fields share one object.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import r4.JsonReader
import r4.JsonWriter

public object TypedObjectAdapter2 : Resolver<FeedQueryData.Topic1> {
  public override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FeedQueryData.Topic1 {
    var __typename_param: String? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> __typename_param = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // Without this rewind, AccountDetailsAdapter would start where the __typename loop stopped.
    reader.rewind()
    val topicAuthorFragment = AccountDetailsAdapter.resolve(reader, customScalarAdapters)
    val __typename = __typename_param ?: CoroutineFailures.fail(reader, "__typename")
    return FeedQueryData.Topic1(
      __typename = __typename,
      topicAuthorFragment = topicAuthorFragment
    )
  }

  public override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FeedQueryData.Topic1,
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    AccountDetailsAdapter.accept(writer, customScalarAdapters, value.topicAuthorFragment)
  }

  private val FIELD_NAMES: List<String> = listOf("__typename")
}
