/*
 * Writes the variables of CurrentUserAgencyAdminPagesQuery as JSON name/value pairs, each through
 * the adapter that matches its type. Only beforeId can be left out; every other variable is
 * written every time, in this order.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.adapter2.RawTokenAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.graphql3.CurrentUserAgencyAdminPagesQuery
import com.apollographql.apollo3.api.json.JsonWriter

internal object PageVariablesWriter2 {
  fun write(
    writer: JsonWriter,
    value: CurrentUserAgencyAdminPagesQuery,
    customScalarAdapters: CustomScalarAdapters,
    ignoreDefaultParameters: Boolean
  ) {
    writer.name("businessId")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.businessId)
    writer.name("pageAdminPermission")
    RawTokenAdapter.accept(writer, customScalarAdapters, value.pageAdminPermission)
    // beforeId is written only when it is an instance of n4.y0_2.c_2. For any other value both its
    // key and its value are skipped, so the name call sits inside the check.
    if(value.beforeId is n4.y0_2.c_2<*>) {
      writer.name("beforeId")
      n4.b_2.e(n4.b_2.i).d(writer, customScalarAdapters, value.beforeId)
    }
    writer.name("limit")
    Adapters.IntAdapter.accept(writer, customScalarAdapters, value.limit)
    // The two photo sizes share KeyScalarAdapter.writeValue, and each is preceded by its own key.
    writer.name("sizeProfilePhotoS")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)
    writer.name("sizeProfilePhotoM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoM)
  }
}
