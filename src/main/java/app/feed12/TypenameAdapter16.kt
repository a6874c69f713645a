package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.util.AbstractQueueBase
import r4.JsonReader
import r4.JsonWriter

object TypenameAdapter16 : Resolver<Article3> {
  private val RESPONSE_NAMES: List<String?> = AbstractQueueBase.names("__typename")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Article3 {
    var typename: String? = null
    var articleFragment: OnFeedItemArticle? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // The fragment adapter reads from wherever the reader stands after this skip, so this order
    // must stay.
    reader.skipValue()
    articleFragment = PageFragmentAdapter4.resolve(reader, customScalarAdapters)

    // Checked only after the fragment is read, so the fragment is parsed even when typename is
    // absent.
    if (typename == null) {
      CoroutineFailures.fail(reader, "__typename")
    }

    return Article3(typename, articleFragment)
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Article3,
  ) {
    writeEntry(writer, customScalarAdapters, value)
  }

  fun writeEntry(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Article3,
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.typename)
    // Fragment fields follow typename directly, with no field name of their own.
    PageFragmentAdapter4.accept(writer, customScalarAdapters, value.articleFragment)
  }
}
