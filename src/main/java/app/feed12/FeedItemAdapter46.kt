/*
 * Builds NotificationItem.OnNotificationUserShare by reading one JSON object twice: first for its
 * __typename, then from the start again through UserAdapter7 for the user-share fragment. accept
 * mirrors this by writing __typename and then letting UserAdapter7 add its fields to the same
 * object.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object FeedItemAdapter46 : Resolver<NotificationItem.OnNotificationUserShare> {

  private val RESPONSE_NAMES = listOf("__typename")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NotificationItem.OnNotificationUserShare {
    var __typename: String? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Go back to the start of the object so the fragment adapter reads it too
    reader.rewind()
    // The typename scan must finish before rewind, because UserAdapter7 reads from the object's
    // beginning. __typename is checked for null only after the fragment has been read.
    val userShareFragment = UserAdapter7.resolve(reader, customScalarAdapters)
    return NotificationItem.OnNotificationUserShare(
        __typename = __typename ?: CoroutineFailures.missingField(reader, "__typename"),
        notificationUserShareFragment = userShareFragment
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NotificationItem.OnNotificationUserShare) {
    writer.name("__typename")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    UserAdapter7.toJson(writer, customScalarAdapters, value.notificationUserShareFragment)
  }
}
