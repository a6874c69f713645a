/*
 * Reads and writes the OtherReceiver form of a notification receiver, whose __typename is passed
 * in by the caller. After settling __typename, read tests the User and Page type conditions
 * separately. For each one that matches, it rewinds and lets that fragment's adapter parse the
 * object. write emits __typename and then each fragment that is present.
 */
package app.feed12

import app.feed12.NotificationInboxMessageFragment.OnPage
import app.feed12.NotificationInboxMessageFragment.OnUser

import app.feed12.NotificationInboxMessageFragment.OtherReceiver
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.TypeConditions
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object ProfileOrPageAdapter {
  private val KEYS = AbstractQueueBase.fieldNames("__typename")

  fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename: String): OtherReceiver {
    // Starts from the caller's typename, which any __typename key met in the loop replaces.
    var __typename: String? = typename
    while (true) {
      when (reader.selectName(KEYS)) {
        0 -> __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    if (__typename == null) {
      throw IllegalStateException("__typename was not found")
    }

    var onUser: OnUser? = null
    // The User and Page checks are independent: a typename matching both fills both parts, and one
    // matching neither leaves both null.
    if (TypeConditions.matches(TypeConditions.possibleTypes("User"), customScalarAdapters.typeNames, __typename, customScalarAdapters.variables, null)) {
      // Each fragment read needs its own rewind, because the loop or the previous fragment read
      // has moved the reader.
      reader.rewind()
      onUser = TypenameCreatorAdapter.resolve(reader, customScalarAdapters)
    }

    var onPage: OnPage? = null
    if (TypeConditions.matches(TypeConditions.possibleTypes("Page"), customScalarAdapters.typeNames, __typename, customScalarAdapters.variables, null)) {
      reader.rewind()
      onPage = TypenameInfoAdapter.resolve(reader, customScalarAdapters)
    }

    return OtherReceiver(__typename, onUser, onPage)
  }

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OtherReceiver) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    if (value.onUser != null) {
      TypenameCreatorAdapter.write(writer, customScalarAdapters, value.onUser)
    }
    if (value.onPage != null) {
      TypenameInfoAdapter.toJson(writer, customScalarAdapters, value.onPage)
    }
  }
}
