package app.feed12

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.json.JsonReader
import app.json.JsonWriter
import app.json.TypenameReader

object OwnerUnionAdapter : Resolver<NotificationInboxMessageFragment.Receiver> {
  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NotificationInboxMessageFragment.Receiver {
    // The typename is read first to pick the member adapter. It is then passed on to that adapter.
    val typename = TypenameReader.readTypename(reader)

    return when(typename) {
      "User" -> PageAdapter6.read(reader, customScalarAdapters, typename)
      "Page" -> UserFragmentAdapter.read(reader, customScalarAdapters, typename)
      else -> {
        // Any typename other than "User" or "Page", including unknown ones, goes to
        // ProfileOrPageAdapter.
        ProfileOrPageAdapter.read(reader, customScalarAdapters, typename)
      }
    }
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: NotificationInboxMessageFragment.Receiver) {
    // Dispatch is by runtime subclass. Each branch uses the same adapter that resolve picks for
    // that member.
    when(value) {
      is NotificationInboxMessageFragment.UserReceiver -> PageAdapter6.write(writer, customScalarAdapters, value)
      is NotificationInboxMessageFragment.PageReceiver -> UserFragmentAdapter.write(writer, customScalarAdapters, value)
      is NotificationInboxMessageFragment.OtherReceiver -> ProfileOrPageAdapter.write(writer, customScalarAdapters, value)
    }
  }
}
