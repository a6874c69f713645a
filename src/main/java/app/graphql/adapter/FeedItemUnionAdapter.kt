/*
 * Picks the adapter for a SelbeZoQuery.FeedItem by type: reading goes by the typename from
 * r4.g_2.a, writing by the value's runtime class.
 */
package app.graphql.adapter

import app.graphql3.SelbeZoQuery

public object FeedItemUnionAdapter : n4.a_2<SelbeZoQuery.FeedItem> {
  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): SelbeZoQuery.FeedItem {
    val typeName = r4.g_2.a(reader)
    return when  {
      // Only the exact, case-sensitive string "FeedItemSeries" goes to FragmentHolderAdapter;
      // every other typename is handed to FeedItemSeriesAdapter.readSeries.
      typeName == "FeedItemSeries" -> 
          FragmentHolderAdapter.readFragment(reader, customScalarAdapters, typeName)
      else -> FeedItemSeriesAdapter.readSeries(reader, customScalarAdapters, typeName)
    }
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: SelbeZoQuery.FeedItem,
  ) {
    when (value) {
      is SelbeZoQuery.FeedItemSeriesData ->
          FragmentHolderAdapter.writeFragment(writer, customScalarAdapters, value)
      is SelbeZoQuery.OtherFeedItemData -> FeedItemSeriesAdapter.writeSeries(writer, customScalarAdapters, value)
    }
  }

}
