/*
 * Writes NotificationQuery's variables: the id through the string adapter, then five image sizes
 * through KeyScalarAdapter.writeValue, each preceded by its key. No key is conditional, so every
 * call writes all six entries in this order.
 */
package app.graphql.adapter

import app.graphql3.NotificationQuery
import app.adapter2.KeyScalarAdapter

object ProfileSizesAdapter {
  fun write(
    writer: r4.h_2,
    `value`: NotificationQuery,
    customScalarAdapters: n4.a0_2,
    withDefaultValues: Boolean,
  ) {
    writer.p0("id")
    n4.b_2.a.b(writer, customScalarAdapters, `value`.id)
    writer.p0("sizeProfilePhotoS")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, `value`.sizeProfilePhotoS)
    writer.p0("sizeProfilePhotoM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, `value`.sizeProfilePhotoM)
    writer.p0("sizePostTeaserM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, `value`.sizePostTeaserM)
    writer.p0("sizeSeriesCoverS")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, `value`.sizeSeriesCoverS)
    writer.p0("sizePhotoM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, `value`.sizePhotoM)
  }
}
