package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.json.JsonReader
import app.json.JsonWriter
import app.util.AbstractQueueBase

/**
 * Reads a typename and a subscription fragment from one JSON object, and writes them back into
 * one object.
 */
object TypenameWrapperAdapter13 : Resolver<PageMeldeTraSubscriptionFragment.MeldeTraSubscription> {
  private val TYPENAME_KEY: List<String> = AbstractQueueBase.single("__typename")

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PageMeldeTraSubscriptionFragment.MeldeTraSubscription,
  ) {
    write(writer, customScalarAdapters, value)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PageMeldeTraSubscriptionFragment.MeldeTraSubscription {
    var typename: String? = null

    while (true) {
      when (reader.selectName(TYPENAME_KEY)) {
        0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)!!
        else -> break
      }
    }

    // Rewinds so SubscriptionAdapter reads the object from its start, including fields the
    // typename scan skipped.
    reader.rewind()
    val meldeTraSubscriptionFragment = SubscriptionAdapter.resolve(reader, customScalarAdapters)

    // Checked only after the fragment is read, so the whole object has been consumed before a
    // missing typename fails.
    if (typename == null) CoroutineFailures.fail(reader, "__typename")
    return app.feed12.PageMeldeTraSubscriptionFragment.MeldeTraSubscription(
        typename = typename, 
        meldeTraSubscriptionFragment = meldeTraSubscriptionFragment
    )
  }

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PageMeldeTraSubscriptionFragment.MeldeTraSubscription,
  ) {
    // The fragment's fields follow typename in the same object, which is the layout resolve
    // reads.
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters,
        value.typename)
    SubscriptionAdapter.write(writer, customScalarAdapters,
        value.meldeTraSubscriptionFragment)
  }
}
