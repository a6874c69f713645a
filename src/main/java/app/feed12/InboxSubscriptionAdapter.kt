/*
 * Builds PageEditableFragment from one JSON object in two passes. The first pass reads its own
 * four keys, and the second rewinds and reads the whole object again through AliasProfileAdapter
 * for pageOnAccountShortWithProfilePhotoFragment. accept writes the four keys in the same order as
 * responseNames and lets AliasProfileAdapter append its fields to that object, so reading the
 * output back goes through the same two passes.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object InboxSubscriptionAdapter : Resolver<PageEditableFragment> {

  /**
   * List positions are the when branches: 0 is __typename, 1 is inbox_subscription_unread_count, 2
   * is auth and 3 is options.
   */
  private val responseNames = AbstractQueueBase.of("__typename", "inbox_subscription_unread_count", "auth", "options")

  public override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PageEditableFragment {
    // Each field starts null and is set only if its key is seen, and a repeated key keeps the last
    // value.
    var typename: String? = null
    var inboxSubscriptionUnreadCount: Int? = null
    var auth: PageEditableFragment.Auth? = null
    var options: PageEditableFragment.Options? = null
    loop@ while (true) {
      when (reader.selectName(responseNames)) {
        0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        1 -> inboxSubscriptionUnreadCount = Adapters.NullableIntAdapter.resolve(reader,
            customScalarAdapters)
        2 -> auth =
          Adapters.notNull(Adapters.nullable(CanEditAdapter2)).resolve(reader, customScalarAdapters)
        3 -> options =
          Adapters.notNull(Adapters.nullable(ShowMonetizeAdAdapter2)).resolve(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Puts the reader back at the object's start so AliasProfileAdapter reads the whole object,
    // not just what follows the keys consumed above.
    reader.rewind()
    val pageOnAccountShortWithProfilePhotoFragment = AliasProfileAdapter.resolve(reader,
        customScalarAdapters)
    // Only __typename is enforced. A missing unread count, auth or options key just leaves that
    // field null in the result.
    if (typename == null) {
      CoroutineFailures.fail(reader, "__typename")
    }
    return PageEditableFragment(
      typename = typename,
      inboxSubscriptionUnreadCount = inboxSubscriptionUnreadCount,
      auth = auth,
      options = options,
      pageOnAccountShortWithProfilePhotoFragment = pageOnAccountShortWithProfilePhotoFragment,
    )
  }

  public override fun accept(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PageEditableFragment,
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.typename)
    writer.name("inbox_subscription_unread_count")
    Adapters.NullableIntAdapter.accept(writer, customScalarAdapters, value.inboxSubscriptionUnreadCount)
    writer.name("auth")
    Adapters.notNull(Adapters.nullable(CanEditAdapter2)).accept(writer, customScalarAdapters, value.auth)
    writer.name("options")
    Adapters.notNull(Adapters.nullable(ShowMonetizeAdAdapter2)).accept(writer, customScalarAdapters, value.options)
    AliasProfileAdapter.accept(writer, customScalarAdapters, value.pageOnAccountShortWithProfilePhotoFragment)
  }
}
