/*
 * Writes the variables of PageQuery, a pageId and four image sizes, into a JSON object the caller
 * has already opened. None of them is optional, so each call writes all five keys in a fixed
 * order.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.graphql3.PageQuery
import com.apollographql.apollo3.api.json.JsonWriter

object ProfilePageVariablesAdapter {
  fun writeVariables(
    writer: JsonWriter,
    value: PageQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean
  ) {
    // pageId uses the plain StringAdapter, while the four size values all go through
    // KeyScalarAdapter.
    writer.name("pageId")
    Adapters.StringAdapter.write(writer, customScalarAdapters, value.pageId)

    writer.name("sizeProfilePhotoS")
    KeyScalarAdapter.toJson(writer, customScalarAdapters, value.sizeProfilePhotoS)

    writer.name("sizeProfilePhotoM")
    KeyScalarAdapter.toJson(writer, customScalarAdapters, value.sizeProfilePhotoM)

    // The cover sizes follow the two profile-photo sizes. Each value is written under a name that
    // matches its property.
    writer.name("sizeProfileCoverS")
    KeyScalarAdapter.toJson(writer, customScalarAdapters, value.sizeProfileCoverS)

    writer.name("sizeProfileCoverM")
    KeyScalarAdapter.toJson(writer, customScalarAdapters, value.sizeProfileCoverM)
  }
}
