/*
 * Reads and writes InboxSubscriptionQuery.Data1, which combines a __typename string with a
 * fragment that InboxPostAdapter decodes from the same JSON object. resolve first scans for
 * __typename, then rewinds the reader so the fragment adapter parses the whole object again.
 * writeValue writes __typename and then lets the fragment adapter append its own fields to the
 * same object. The reader passed in must support rewind, because the object is consumed twice.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.InboxPostAdapter
import app.graphql3.InboxSubscriptionQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER", "UnusedVariable", "NestedLambdaShadowedImplicitParameter", "ReplaceManualRangeWithIndicesCalls")
object TypenameAttributeAdapter : Resolver<InboxSubscriptionQuery.Data1> {
  /**
   * Only __typename is matched here; any other result ends the scan.
   */
  private val TYPENAME_FIELD_NAMES: List<String> = AbstractQueueBase.singletonListOf("__typename")

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InboxSubscriptionQuery.Data1) {
    writeValue(writer,
        customScalarAdapters, value as InboxSubscriptionQuery.Data1)
  }

  override fun resolve(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): InboxSubscriptionQuery.Data1 {
    var typename: String? = null

    while (true) {
      when (reader.selectName(TYPENAME_FIELD_NAMES)) {
        0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // Rewind so the fragment adapter reads the same object from its start
    reader.rewind()
    val inboxMessageFragment = InboxPostAdapter.resolve(reader, customScalarAdapters)
    // This check runs after the fragment has been parsed, so a missing __typename is reported only
    // once InboxPostAdapter has finished.
    if (typename == null) {
      CoroutineFailures.fail(reader, "__typename")
    }
    return InboxSubscriptionQuery.Data1(typename, inboxMessageFragment)
  }

  fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: InboxSubscriptionQuery.Data1
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    // No name is written before this call, so the fragment's fields sit beside __typename in one
    // object rather than under a nested key.
    InboxPostAdapter.toJson(writer, customScalarAdapters, value.inboxMessageFragment)
  }
}
