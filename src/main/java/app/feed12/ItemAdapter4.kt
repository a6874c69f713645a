/*
 * Dispatches an InboxSubscriptionFragment.Origin to one of three adapters: by __typename when
 * reading and by runtime subtype when writing. readTypename supplies the type name that is passed
 * on to each adapter. Any name other than "Page" or "User" goes to PageOrUserAdapter4.
 */
package app.feed12

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.readTypename

object ItemAdapter4 : Resolver<InboxSubscriptionFragment.Origin> {
  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InboxSubscriptionFragment.Origin {
    val __typename = reader.readTypename()
    // For example, "__typename":"Page" goes to UserInfoAdapter3, while "Article" or any other
    // unlisted name goes to PageOrUserAdapter4.
    return  when (__typename) {
      "Page" -> UserInfoAdapter3.fromJson(reader, customScalarAdapters, __typename)
      "User" -> PageFragmentAdapter.resolve(reader, customScalarAdapters, __typename)
      else -> PageOrUserAdapter4.read(reader, customScalarAdapters, __typename)
    }
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InboxSubscriptionFragment.Origin) =
      write(writer, customScalarAdapters, value)

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InboxSubscriptionFragment.Origin) {
    // The else branch is reached only by an InboxSubscriptionFragment.Origin subtype that none of the three
    // branches names.
    when (value) {
      is InboxSubscriptionFragment.PageOrigin -> UserInfoAdapter3.toJson(writer, customScalarAdapters, value)
      is InboxSubscriptionFragment.UserOrigin -> PageFragmentAdapter.accept(writer, customScalarAdapters, value)
      is InboxSubscriptionFragment.OtherOrigin -> PageOrUserAdapter4.write(writer, customScalarAdapters, value)
      else -> throw NoWhenBranchMatchedException()
    }
  }
}
