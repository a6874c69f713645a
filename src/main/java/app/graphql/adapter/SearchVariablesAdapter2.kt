/*
 * Writes the search query's variables in this order: mode through RawUrlAdapter, then five
 * optional filters, each only when it holds an n4.y0_2.c_2 value, then four size values through
 * KeyScalarAdapter.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.adapter2.RawDateAdapter
import app.adapter2.RawUrlAdapter
import app.graphql3.SearchQuery

object SearchVariablesAdapter2 {
  fun writeVariables(
    writer: r4.h_2,
    value: SearchQuery,
    customScalarAdapters: n4.a0_2,
    withDefaultValues: Boolean,
  ) {
    // Write non optional inputs.
    writer.p0("mode")
    RawUrlAdapter.write(writer, customScalarAdapters, value.mode)
    // Write optional inputs.
    if (value.keyword is n4.y0_2.c_2<*>) {
      writer.p0("keyword")
      n4.b_2.e(n4.b_2.i).d(writer, customScalarAdapters, value.keyword)
    }
    if (value.beforeId is n4.y0_2.c_2<*>) {
      writer.p0("beforeId")
      n4.b_2.e(n4.b_2.i).d(writer, customScalarAdapters, value.beforeId)
    }
    if (value.limit is n4.y0_2.c_2<*>) {
      writer.p0("limit")
      // limit uses n4.b_2.k, while keyword, beforeId and dateAfter use n4.b_2.i.
      n4.b_2.e(n4.b_2.k).d(writer, customScalarAdapters, value.limit)
    }
    if (value.searchOrderEnum is n4.y0_2.c_2<*>) {
      writer.p0("searchOrderEnum")
      // searchOrderEnum is the only optional input with two layers: n4.b_2.b around
      // RawDateAdapter, inside n4.b_2.e.
      n4.b_2.e(n4.b_2.b(RawDateAdapter)).d(writer, customScalarAdapters, value.searchOrderEnum)
    }
    if (value.dateAfter is n4.y0_2.c_2<*>) {
      writer.p0("dateAfter")
      n4.b_2.e(n4.b_2.i).d(writer, customScalarAdapters, value.dateAfter)
    }
    // Write non optional inputs.
    writer.p0("sizeProfilePhotoS")
    // The size values are written in every case, after all the optional inputs.
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)
    writer.p0("sizeProfilePhotoM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoM)
    // Write non optional inputs.
    writer.p0("sizePostTeaserM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizePostTeaserM)
    // Write non optional inputs.
    writer.p0("sizePhotoM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizePhotoM)
  }
}
