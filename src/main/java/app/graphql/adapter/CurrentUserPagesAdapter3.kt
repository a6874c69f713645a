/*
 * Decodes the top-level Data of CurrentUserPagesPQuery. Its one required field,
 * "currentuser_pages", is handed in both directions to CountRangeAdapter15 through that adapter's
 * obj() wrapper.
 */
package app.graphql.adapter

import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.obj
import app.graphql3.CurrentUserPagesPQuery.Currentuser_pages as CurrentUserPages
import app.graphql3.CurrentUserPagesPQuery.Data as CurrentUserPagesData
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CurrentUserPagesAdapter3 : Resolver<CurrentUserPagesData> {
  private val RESPONSE_NAMES: List<String> = listOf("currentuser_pages")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CurrentUserPagesData {
    var currentUserPages: CurrentUserPages? = null
    while (true) {
      // If "currentuser_pages" appears more than once, each occurrence is resolved and the last
      // one is kept, because the branch simply reassigns.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> currentUserPages =
            CountRangeAdapter15.obj().resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // A null here is reported under the JSON name "currentuser_pages", not the Kotlin name
    // currentUserPages.
    if (currentUserPages == null) CoroutineFailures.fail(reader, "currentuser_pages")
    return CurrentUserPagesData(
      currentuser_pages = currentUserPages
    )
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CurrentUserPagesData,
  ) {
    writer.name("currentuser_pages")
    CountRangeAdapter15.obj().accept(writer, customScalarAdapters, `value`.currentuser_pages)
  }
}
