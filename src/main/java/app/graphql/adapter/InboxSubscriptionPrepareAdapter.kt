/*
 * Converts the top-level Data of InboxSubscriptionPrepareMutation, whose single field is
 * inbox_subscription_prepare, to and from JSON. resolve reads that field through
 * ProfileTypenameAdapter wrapped by Adapters.obj, checks that it was present and builds Data.
 * write emits the same key with the same adapter chain. The JSON key is snake case while the Data
 * property is inboxSubscriptionPrepare, so the two names are mapped by hand in both directions.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.InboxSubscriptionPrepareMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object InboxSubscriptionPrepareAdapter: Resolver<InboxSubscriptionPrepareMutation.Data> {
  private val RESPONSE_NAMES: List<String> = AbstractQueueBase.names("inbox_subscription_prepare")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InboxSubscriptionPrepareMutation.Data {
    // Starts null so that an absent key can be detected once the loop ends.
    var inbox_subscription_prepare: InboxSubscriptionPrepareMutation.InboxSubscriptionPrepare? = null

    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> inbox_subscription_prepare = Adapters.obj(ProfileTypenameAdapter, true).resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // The field is required. If the key never appeared, its name is passed to
    // CoroutineFailures.fail before Data is built.
    if(inbox_subscription_prepare == null) {
      CoroutineFailures.fail(reader, "inbox_subscription_prepare")
    }

    return InboxSubscriptionPrepareMutation.Data(inboxSubscriptionPrepare = inbox_subscription_prepare)
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InboxSubscriptionPrepareMutation.Data) = write(writer, customScalarAdapters, value)
  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InboxSubscriptionPrepareMutation.Data) {
    // This name must match the entry in RESPONSE_NAMES, so that output from write can be read back
    // by resolve.
    writer.name("inbox_subscription_prepare")
    Adapters.obj(ProfileTypenameAdapter, true).write(writer, customScalarAdapters, value.inboxSubscriptionPrepare)
  }
}
