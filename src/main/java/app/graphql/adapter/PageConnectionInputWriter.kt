/*
 * Writes the variables of PageFollowersQuery into an object that the caller has begun. pageId and
 * the two image sizes are always written. The cursors before and after and the limit are Optional
 * values, written only when present.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.graphql3.PageFollowersQuery
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present

object PageConnectionInputWriter {

  fun writePageConnectionInput(writer: JsonWriter,
                               value: PageFollowersQuery,
                               customScalarAdapters: CustomScalarAdapters,
                               isAnyPresent: Boolean) {
    writer.name("pageId")
    StringAdapter.toJson(writer, customScalarAdapters, value.pageId)

    // Optional.Absent skips the key entirely, while Optional.Present(null) writes the key with a
    // JSON null. present() unwraps the value for the nullable adapter.
    if (value.before is Optional.Present<*>) {
      writer.name("before")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.before)
    }

    if (value.after is Optional.Present<*>) {
      writer.name("after")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.after)
    }

    // For example, with limit = Present(20) and both before and after Absent, the output is
    // pageId, limit 20 and the two sizes, with no cursor keys.
    if (value.limit is Optional.Present<*>) {
      writer.name("limit")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.limit)
    }

    writer.name("sizeProfilePhotoS")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)

    writer.name("sizeProfilePhotoM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoM)
  }
}
