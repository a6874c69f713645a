/*
 * Builds a PageCreator from one object that carries both a __typename and page fields. fromJson
 * first scans for __typename, rewinds the reader, and reads the same object again through
 * ItemIdAdapter to get the OnPage part. toJson writes __typename and then lets ItemIdAdapter add
 * its fields to the same object.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.util.AbstractQueueBase
import r4.JsonReader
import r4.JsonWriter

object TypedFragmentAdapter4 {
  private val RESPONSE_NAMES = AbstractQueueBase.e("__typename")

  fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
    __typename: String
  ): SponsorPurchaseFeedCtaFragment.PageCreator {
    // The caller's __typename is the fallback. A __typename field in the object replaces it.
    var __typename = __typename
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters) as String
        else -> break
      }
    }
    // Read the same object again for the fragment's own fields
    reader.rewind()
    // Without the rewind, ItemIdAdapter would begin after the keys already consumed by the
    // __typename scan.
    val onPage: SponsorPurchaseFeedCtaFragment.OnPage = ItemIdAdapter.resolve(reader, customScalarAdapters)
    if (__typename == null) {
      CoroutineFailures.fail(reader, "__typename")
    }
    return SponsorPurchaseFeedCtaFragment.PageCreator(__typename, onPage)
  }

  fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SponsorPurchaseFeedCtaFragment.PageCreator
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.write(writer, customScalarAdapters, value.__typename)
    ItemIdAdapter.toJson(writer, customScalarAdapters, value.onPage)
  }
}
