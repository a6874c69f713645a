/*
 * Reads and writes the data object of the page prototype mutation, whose only field,
 * currentuser_page_prototype, is passed to TokenAdapter as a nullable nested object.
 */
package app.graphql.adapter

import app.graphql3.CurrentUserPagePrototypeMutation
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object CurrentUserPageAdapter : Adapter<CurrentUserPagePrototypeMutation.Data> {
  /**
   * fromJson matches on index 0 of this list, so the order of names and the when branches must
   * stay aligned.
   */
  private val RESPONSE_NAMES = listOf(
      "currentuser_page_prototype",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CurrentUserPagePrototypeMutation.Data {
    var currentuserPagePrototype: CurrentUserPagePrototypeMutation.CurrentuserPagePrototype? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // A JSON null here yields null through the nullable wrapper, and an absent key leaves the
        // initial null, so both cases reach Data the same way.
        0 -> currentuserPagePrototype = TokenAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return CurrentUserPagePrototypeMutation.Data(
      currentuserPagePrototype = currentuserPagePrototype
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CurrentUserPagePrototypeMutation.Data,
  ) {
    writer.name("currentuser_page_prototype")
    TokenAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.currentuserPagePrototype)
  }
}
