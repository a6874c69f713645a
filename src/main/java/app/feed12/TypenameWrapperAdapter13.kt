/*
 * Reads and writes Qualify_extend_subscription, which pairs a __typename with subscription fields
 * stored flat in the same JSON object. resolve takes the __typename in a first pass, rewinds, and
 * hands the whole object to SubscriptionAdapter. write emits the __typename and then lets
 * SubscriptionAdapter.write add its fields without a nested name.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object TypenameWrapperAdapter13 : Resolver<PageMeldeTraSubscriptionFragment.Qualify_extend_subscription> {
  private val TYPENAME_KEY: List<String> = AbstractQueueBase.single("__typename")

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PageMeldeTraSubscriptionFragment.Qualify_extend_subscription,
  ) {
    write(writer, customScalarAdapters, value)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PageMeldeTraSubscriptionFragment.Qualify_extend_subscription {
    var __typename: String? = null

    while (true) {
      when (reader.selectName(TYPENAME_KEY)) {
        0 -> __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)!!
        else -> break
      }
    }

    // The rewind lets SubscriptionAdapter read from the object's start, because the first pass has
    // already moved past the names it looked at.
    reader.rewind()
    val meldeTraSubscriptionFragment = SubscriptionAdapter.resolve(reader, customScalarAdapters)

    // This check runs after the subscription read, so a subscription with a missing required field
    // is reported before a missing __typename.
    if (__typename == null) CoroutineFailures.fail(reader, "__typename")
    return app.feed12.PageMeldeTraSubscriptionFragment.Qualify_extend_subscription(
        __typename = __typename, 
        meldeTraSubscriptionFragment = meldeTraSubscriptionFragment
    )
  }

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PageMeldeTraSubscriptionFragment.Qualify_extend_subscription,
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters,
        value.__typename)
    SubscriptionAdapter.write(writer, customScalarAdapters,
        value.meldeTraSubscriptionFragment)
  }
}
