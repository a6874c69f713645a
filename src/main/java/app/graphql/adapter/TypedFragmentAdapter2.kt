/*
 * Reads and writes the inbox subscription action result, which pairs its __typename with a
 * fragment that ConversationAdapter parses from the same JSON object. fromJson scans once for
 * __typename, rewinds, and lets the fragment adapter read every field again. toJson writes
 * __typename and then the fragment's fields into the object the caller opened.
 */
package app.graphql.adapter

import app.feed12.ConversationAdapter
import app.graphql3.InboxSubscriptionActionMutation
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object TypedFragmentAdapter2 : Adapter<InboxSubscriptionActionMutation.InboxSubscriptionActionResult> {
  private val RESPONSE_NAMES = listOf(
      "__typename",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InboxSubscriptionActionMutation.InboxSubscriptionActionResult {
    // Stays null if the key is absent. That case is checked only after the fragment has been read.
    var __typename: String? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment reads the same object again from its start
    reader.rewind()
    // The rewind above requires a reader that supports it, such as the buffered one obj(true)
    // supplies.
    val _inboxSubscriptionFragment = ConversationAdapter.fromJson(reader, customScalarAdapters)
    // Because __typename is checked while building the result, a fragment parse error surfaces
    // before a missing typename does.
    return InboxSubscriptionActionMutation.InboxSubscriptionActionResult(
        typename = __typename ?: missingField(reader, "__typename"),
        inboxSubscriptionFragment = _inboxSubscriptionFragment,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InboxSubscriptionActionMutation.InboxSubscriptionActionResult) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    ConversationAdapter.toJson(writer, customScalarAdapters,
        value.inboxSubscriptionFragment)
  }
}
