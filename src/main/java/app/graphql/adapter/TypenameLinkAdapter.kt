/*
 * Converts SponsorPurchasesByBusinessQuery.Data1 by reading __typename in a name loop, rewinding
 * to the start of the object, and letting FeedItemTypenameAdapter2 read the whole object again for
 * the fragment. writeValue writes __typename and then delegates the remaining fields to the same
 * adapter's toJson.
 */
package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.StringAdapter
import app.coroutine.context.fail
import app.feed12.FeedItemTypenameAdapter2
import app.graphql3.SponsorPurchasesByBusinessQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes SponsorPurchasesByBusinessQuery.Data1: __typename plus a fragment
 * handled by FeedItemTypenameAdapter2.
 */
object TypenameLinkAdapter : Resolver<SponsorPurchasesByBusinessQuery.Data1> {

  /**
   * Only __typename is picked out here; all other keys are left to the fragment adapter after the
   * rewind.
   */
  private val RESPONSE_NAMES = listOf("__typename")

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SponsorPurchasesByBusinessQuery.Data1) {
    writeValue(writer, customScalarAdapters, value)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SponsorPurchasesByBusinessQuery.Data1 {
    var _typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    reader.rewind()
    val sponsorPurchaseFullFragment = FeedItemTypenameAdapter2.resolve(reader, customScalarAdapters)

    // A missing __typename is reported only after the fragment has already been read.
    if (_typename == null) reader.fail("__typename")
    return SponsorPurchasesByBusinessQuery.Data1(_typename, sponsorPurchaseFullFragment)
  }

  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SponsorPurchasesByBusinessQuery.Data1) {
    writer.name("__typename")
    StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    // The fragment's fields go into the same writer after __typename, so __typename always comes
    // first in the key order.
    FeedItemTypenameAdapter2.toJson(writer, customScalarAdapters, value.sponsorPurchaseFullFragment)
  }
}
