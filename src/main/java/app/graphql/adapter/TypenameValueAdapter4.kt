/*
 * Reads and writes UserAccountWithInboxSubscriptionDataWatcherQuery.User, which pairs a __typename
 * string with a fragment handled by InboxCountAdapter3. resolve scans the object for __typename
 * and rewinds. InboxCountAdapter3 then reads the same object again from its first key. Only after
 * that is a missing __typename reported. writeValue writes __typename and then lets the fragment
 * adapter add its fields to the same object, so read and write cover the same flat set of keys.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.InboxCountAdapter3
import app.graphql3.UserAccountWithInboxSubscriptionDataWatcherQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER", "UnusedVariable", "NestedLambdaShadowedImplicitParameter", "ReplaceManualRangeWithIndicesCalls")
object TypenameValueAdapter4 : Resolver<UserAccountWithInboxSubscriptionDataWatcherQuery.User> {
  /**
   * Index 0 is the __typename branch in resolve; nothing else is matched here.
   */
  private val TYPENAME_FIELD_NAMES: List<String> = AbstractQueueBase.singletonListOf("__typename")

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserAccountWithInboxSubscriptionDataWatcherQuery.User) {
    writeValue(writer,
        customScalarAdapters, value as UserAccountWithInboxSubscriptionDataWatcherQuery.User)
  }

  override fun resolve(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): UserAccountWithInboxSubscriptionDataWatcherQuery.User {
    var typename: String? = null

    // Example: for {"__typename":"User","x":1} the first pass matches index 0, the next name is
    // not __typename and ends the loop, and after the rewind InboxCountAdapter3 starts again at
    // "__typename".
    while (true) {
      when (reader.selectName(TYPENAME_FIELD_NAMES)) {
        0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // Rewind so the fragment adapter reads the same object from its start
    reader.rewind()
    val userInboxSubscriptionFragment = InboxCountAdapter3.resolve(reader, customScalarAdapters)
    // Checked only after the fragment read, so the fragment adapter always runs first.
    if (typename == null) {
      CoroutineFailures.fail(reader, "__typename")
    }
    return UserAccountWithInboxSubscriptionDataWatcherQuery.User(typename, userInboxSubscriptionFragment)
  }

  fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UserAccountWithInboxSubscriptionDataWatcherQuery.User
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    // Called without a preceding name, so the fragment's keys go straight into the current object
    // next to __typename.
    InboxCountAdapter3.toJson(writer, customScalarAdapters, value.userInboxSubscriptionFragment)
  }
}
