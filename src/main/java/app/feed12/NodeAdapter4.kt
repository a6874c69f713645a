/*
 * Reads and writes InboxSubscriptionFragment.OnUser, which pairs a __typename with a
 * UserInboxSubscriptionFragment parsed from the same JSON object. read first scans for __typename,
 * then rewinds and hands the whole object to InboxCountAdapter3. write emits __typename and lets
 * InboxCountAdapter3 add its fields beside it. resolve and accept forward to read and write.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NodeAdapter4 : Resolver<InboxSubscriptionFragment.OnUser> {
  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InboxSubscriptionFragment.OnUser {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // For {"__typename": "User", ...}, index 0 stores "User". The loop stops as soon as
        // selectName returns anything but 0.
        0 -> __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters) as String?
        else -> break
      }
    }
    // the fragment is read again from the start of the same object
    reader.rewind()
    // The fragment is read for every __typename. The rewind above lets InboxCountAdapter3 start at
    // the object's first field instead of where the loop stopped.
    val userInboxSubscriptionFragment: UserInboxSubscriptionFragment = InboxCountAdapter3.resolve(reader, customScalarAdapters)
    // This check runs after the fragment has been parsed, so a missing __typename reaches
    // CoroutineFailures.fail only once InboxCountAdapter3 has read the object.
    if (__typename == null) {
      CoroutineFailures.fail(reader, "__typename")
    }
    return InboxSubscriptionFragment.OnUser(
      __typename,
      userInboxSubscriptionFragment
    )
  }

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: InboxSubscriptionFragment.OnUser
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    InboxCountAdapter3.accept(writer, customScalarAdapters, value.userInboxSubscriptionFragment)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InboxSubscriptionFragment.OnUser = read(reader, customScalarAdapters)

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: InboxSubscriptionFragment.OnUser) =
      write(writer, customScalarAdapters, value as InboxSubscriptionFragment.OnUser)

  private val RESPONSE_NAMES: List<String> = listOf<String>("__typename")
}
