package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.json.JsonReader
import app.json.JsonWriter
import app.util.AbstractQueueBase

/**
 * Pairs the "__typename" field with the page fragment, which is read from the same reader.
 */
object TypenameWithFragmentAdapter : Resolver<SearchItem2.SponsorPage> {
  private val RESPONSE_NAMES = AbstractQueueBase.one("__typename")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchItem2.SponsorPage {
    var _typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    val __typename = _typename

    reader.rewind()

    // The fragment is resolved before the __typename check, so its fields are consumed even when
    // "__typename" was missing.
    val pageFragment = AccountAdapter.resolve(reader, customScalarAdapters)

    if (__typename == null) {
      CoroutineFailures.fail(reader, "__typename")
    }

    return SearchItem2.SponsorPage(
      __typename = __typename!!,
      pageFragment = pageFragment
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchItem2.SponsorPage) {
    writeValue(writer, customScalarAdapters, value)
  }
  
  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchItem2.SponsorPage) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    // The fragment is written straight after "__typename", with no name of its own.
    AccountAdapter.write(writer, customScalarAdapters, value.pageFragment)
  }
}
