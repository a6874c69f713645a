/*
 * Converts the PageAdminsField of CurrentUserPageAdminsQuery between JSON and Kotlin. Its only
 * member is a required "range" object. Parsing loops until selectName returns an index outside
 * FIELD_NAMES, then fails through missingField if "range" never appeared or was null. Writing
 * emits "range" through the same BeforeDataAdapter30.obj() wrapping that reading uses.
 */
package app.graphql.adapter

import app.graphql3.CurrentUserPageAdminsQuery
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj

public object RangeFieldAdapter5 : Adapter<CurrentUserPageAdminsQuery.PageAdminsField> {
  private val FIELD_NAMES: List<String> = listOf("range")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CurrentUserPageAdminsQuery.PageAdminsField {
    var _range: CurrentUserPageAdminsQuery.Range? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> _range = BeforeDataAdapter30.obj().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // The copy into a val lets range0 be treated as non-null after the check, because missingField
    // throws instead of returning.
    val range0 = _range
    if (range0 == null) {
      missingField(reader, "range")
    }
    return CurrentUserPageAdminsQuery.PageAdminsField(range = range0)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CurrentUserPageAdminsQuery.PageAdminsField,
  ) {
    writer.name("range")
    BeforeDataAdapter30.obj().toJson(writer, customScalarAdapters,
        value.range)
  }
}
