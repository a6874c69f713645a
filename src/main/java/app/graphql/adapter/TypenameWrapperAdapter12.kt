/*
 * Reads and writes a SponsorItem of SponsorItemMonetizedQuery. After collecting __typename,
 * resolve rewinds the reader so that SponsorItemAdapter3 can parse the same object into
 * sponsorItemMonetizedFragment. write emits __typename and then calls SponsorItemAdapter3.write,
 * whereas the sibling adapters in this package call toJson on their fragment adapter.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.feed12.SponsorItemAdapter3
import app.graphql3.SponsorItemMonetizedQuery.SponsorItem
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameWrapperAdapter12 : Resolver<SponsorItem> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SponsorItem) {
    write(writer, customScalarAdapters, value)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SponsorItem {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment reads the same object again from its start.
    reader.rewind()
    // Resolved before the __typename fail check, so a missing __typename surfaces only after this
    // parse has finished.
    val sponsorItemMonetizedFragment = SponsorItemAdapter3.resolve(reader, customScalarAdapters)
    return SponsorItem(
      __typename = typename ?: fail(reader, "__typename"),
      sponsorItemMonetizedFragment = sponsorItemMonetizedFragment,
    )
  }

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SponsorItem,
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    // No name precedes this call, so the fragment's pairs join the object that already holds
    // __typename.
    SponsorItemAdapter3.write(writer, customScalarAdapters,
        value.sponsorItemMonetizedFragment)
  }
}
