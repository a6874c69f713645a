/*
 * Maps a Range1 page of ArticleSubCommentAtQuery to and from JSON: two optional cursors, "before"
 * and "after", plus a required "data" list. Each entry of that list goes through
 * ProfileFragmentAdapter2 as a buffered object. fromJson takes the fields in whatever order they
 * arrive and builds Range1 only after the loop ends.
 */
package app.graphql.adapter

import app.graphql3.ArticleSubCommentAtQuery.Data2
import app.graphql3.ArticleSubCommentAtQuery.Range1
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj

object CursorPagedDataAdapter : Adapter<Range1> {
  private val RESPONSE_NAMES = listOf(
      "before",
      "after",
      "data"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Range1 {
    var _before: String? = null
    var _after: String? = null
    var _data: List<Data2>? = null
    loop@while (true) {
      // The returned index is the position in RESPONSE_NAMES, so 0 is before, 1 is after and 2 is
      // data; reordering the list changes which branch each key reaches.
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> _before = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _after = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _data = ProfileFragmentAdapter2.obj(true).list().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // An object with cursors but no data key, such as {"before":"x"}, gets here with _data null
    // and fails through missingField.
    return Range1(
        before = _before,
        after = _after,
        data = _data ?: missingField(reader, "data")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Range1,
  ) {
    writer.name("before")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.before)

    writer.name("after")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.after)

    writer.name("data")
    ProfileFragmentAdapter2.obj(true).list().toJson(writer, customScalarAdapters, value.data)
  }
}
