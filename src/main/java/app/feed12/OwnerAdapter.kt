/*
 * Picks the concrete InboxMessageFragment.Origin variant from the object's typename. resolve
 * branches on the value returned by readTypename and passes it on to the matching adapter, while
 * accept branches on the runtime subclass. A typename other than Page or User falls through to
 * OtherOriginAdapter.
 */
package app.feed12

import app.feed12.InboxMessageFragment.OtherOrigin
import app.feed12.InboxMessageFragment.PageOrigin
import app.feed12.InboxMessageFragment.UserOrigin

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.readTypename

object OwnerAdapter : Resolver<InboxMessageFragment.Origin> {
  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InboxMessageFragment.Origin {
    // The typename is read first to pick the concrete InboxMessageFragment.Origin adapter, and it is handed on to that
    // adapter.
    val typename = reader.readTypename()
    // Page is read by UserFragmentAdapter2 and User by PageDataAdapter3, which are the same
    // adapters accept uses to write PageOrigin and UserOrigin.
    return when (typename) {
      "Page" -> UserFragmentAdapter2.fromJson(reader, customScalarAdapters, typename)
      "User" -> PageDataAdapter3.read(reader, customScalarAdapters, typename)
      else -> OtherOriginAdapter.read(reader, customScalarAdapters, typename)
    }
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: InboxMessageFragment.Origin,
  ) {
    when (value) {
      is PageOrigin -> UserFragmentAdapter2.toJson(writer, customScalarAdapters, value)
      is UserOrigin -> PageDataAdapter3.write(writer, customScalarAdapters, value)
      is OtherOrigin -> OtherOriginAdapter.write(writer, customScalarAdapters, value)
    }
  }
}
