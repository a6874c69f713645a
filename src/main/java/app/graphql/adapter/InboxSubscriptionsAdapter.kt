/*
 * Converts the top-level data of the inbox subscriptions query, whose one field
 * inbox_subscriptions is a nested object handled by RangeAdapter2 wrapped with obj().
 */
package app.graphql.adapter

import app.graphql3.InboxSubscriptionsQuery
import app.coroutine.context.Adapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.missingField
import app.coroutine.context.obj
import r4.JsonReader
import r4.JsonWriter

object InboxSubscriptionsAdapter : Adapter<InboxSubscriptionsQuery.Data> {
  private val RESPONSE_NAMES = listOf("inbox_subscriptions")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InboxSubscriptionsQuery.Data {
    var inboxSubscriptions: InboxSubscriptionsQuery.Inbox_subscriptions? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> inboxSubscriptions = RangeAdapter2.obj().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // The field is required: if it never appeared, missingField halts parsing rather than building
    // Data with a null.
    inboxSubscriptions ?: missingField(reader, "inbox_subscriptions")
    return InboxSubscriptionsQuery.Data(
        inbox_subscriptions = inboxSubscriptions
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: InboxSubscriptionsQuery.Data
  ) {
    writer.name("inbox_subscriptions")
    // Written through the same obj() wrapper that fromJson reads it with, so a value written here
    // can be read back by fromJson.
    RangeAdapter2.obj().toJson(writer, customScalarAdapters, value.inbox_subscriptions)
  }
}
