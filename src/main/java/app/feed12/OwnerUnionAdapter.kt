/*
 * Dispatches NotificationInboxMessageFragment.Receiver on the object's __typename when parsing and
 * on the value's concrete type when writing. "User" and UserReceiver go to PageAdapter6, "Page"
 * and PageReceiver go to UserFragmentAdapter, and every other typename or OtherReceiver goes to
 * ProfileOrPageAdapter.
 */
package app.feed12

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.readTypename

object OwnerUnionAdapter : Resolver<NotificationInboxMessageFragment.Receiver> {
  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NotificationInboxMessageFragment.Receiver {
    // readTypename supplies the typename that is matched below and then passed on to the chosen
    // adapter's read.
    val typename = reader.readTypename()

    return when(typename) {
      "User" -> PageAdapter6.read(reader, customScalarAdapters, typename)
      "Page" -> UserFragmentAdapter.read(reader, customScalarAdapters, typename)
      else -> {
        ProfileOrPageAdapter.read(reader, customScalarAdapters, typename)
      }
    }
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: NotificationInboxMessageFragment.Receiver) {
    when(value) {
      is NotificationInboxMessageFragment.UserReceiver -> PageAdapter6.write(writer, customScalarAdapters, value)
      is NotificationInboxMessageFragment.PageReceiver -> UserFragmentAdapter.write(writer, customScalarAdapters, value)
      is NotificationInboxMessageFragment.OtherReceiver -> ProfileOrPageAdapter.write(writer, customScalarAdapters, value)
    }
  }
}
