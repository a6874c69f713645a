/*
 * Writes the UserQuery variables as named JSON entries in a fixed order. The user id goes first as
 * a string and the loadPagesAndBookmarksList flag second as a boolean, followed by seven size
 * values, each through KeyScalarAdapter.writeValue. Only names and values are written, so the
 * caller has to open and close the surrounding object.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.graphql3.UserQuery
import com.apollographql.apollo3.api.BooleanAdapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter

object ImageSizesInputAdapter {
  fun write(writer: JsonWriter, value: UserQuery, customScalarAdapters: CustomScalarAdapters, formatSkipSurveys: Boolean) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)

    // BooleanAdapter takes a non-null Boolean, so this entry is written as true or false, never as
    // null.
    writer.name("loadPagesAndBookmarksList")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.loadPagesAndBookmarksList)

    writer.name("sizeProfilePhotoS")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)

    writer.name("sizeProfilePhotoM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoM)

    writer.name("sizeProfileCoverS")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfileCoverS)

    writer.name("sizeProfileCoverM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfileCoverM)

    writer.name("sizeSeriesCoverM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeSeriesCoverM)

    writer.name("sizePostTeaserM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizePostTeaserM)

    writer.name("sizePhotoM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizePhotoM)
  }
}
