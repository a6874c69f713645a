/*
 * Reads and writes the polymorphic PageOrigin of InboxSubscriptionFragment. fromJson starts from a
 * typename the caller already has and lets a __typename key in the object replace it. It then
 * reads the same object up to twice: always as the page part, and as the user part only when the
 * typename matches the User type condition. toJson mirrors this and writes onUser only when it is
 * present.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.TypeConditions
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object UserInfoAdapter3 {
  private val RESPONSE_NAMES = AbstractQueueBase.listOf("__typename")

  fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
    typename: String,
  ):
      InboxSubscriptionFragment.PageOrigin {
    var typename = typename
    loop@	while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    checkNotNull(typename) { "__typename was not found" }
    reader.rewind()
    val originOnPage = ProductTypenameAdapter.resolve(reader, customScalarAdapters)
    var originOnUser: InboxSubscriptionFragment.OnUser1? = null
    if (TypeConditions.compiledType("User").matches(customScalarAdapters.possibleTypes, typename,
        customScalarAdapters.fragmentTypes, null)) {
      // ProductTypenameAdapter has already advanced the reader, so a second rewind is needed
      // before the user fragment reads the object again.
      reader.rewind()
      originOnUser = TypenameAdapter21.resolve(reader, customScalarAdapters)
    }
    return InboxSubscriptionFragment.PageOrigin(
        __typename = typename,
        onPage = originOnPage,
        onUser = originOnUser
    )
  }

  fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: InboxSubscriptionFragment.PageOrigin,
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, `value`.__typename)
    ProductTypenameAdapter.writeValue(writer, customScalarAdapters, `value`.onPage)
    if (`value`.onUser != null) {
      TypenameAdapter21.toJson(writer, customScalarAdapters, `value`.onUser)
    }
  }
}
