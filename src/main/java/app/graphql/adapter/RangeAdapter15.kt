/*
 * Reads and writes FeedRelateQuery.FeedPreview, which holds one range. In both directions the
 * nested range object is delegated to DataListAdapter8 wrapped by n4.b_2.d, so that adapter
 * defines its shape.
 */
package app.graphql.adapter

import app.graphql3.FeedRelateQuery

internal object RangeAdapter15 : n4.a_2<FeedRelateQuery.FeedPreview> {
  private val RESPONSE_NAMES = listOf("range")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): FeedRelateQuery.FeedPreview {
    var range: FeedRelateQuery.PreviewRange? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> range = n4.b_2.d(DataListAdapter8).a(reader, customScalarAdapters)
        else -> break
      }
    }

    if (range == null) {
      n4.f_2.a(reader, "range")
    }

    return FeedRelateQuery.FeedPreview(range)
  }

  override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: FeedRelateQuery.FeedPreview) {
    writer.p0("range")
    n4.b_2.d(DataListAdapter8).b(writer, customScalarAdapters, value.range)
  }
}
