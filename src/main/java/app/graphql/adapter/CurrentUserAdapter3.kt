/*
 * Maps the data object of CurrentUserQuery into QueryData, with "currentuser" optional and
 * "currentuser_pages" required. Each field goes to another adapter: currentuser to
 * BusinessFragmentAdapter through obj(true) and nullable, and currentuser_pages to CountAdapter20
 * through notNull. accept builds the same wrappers in the same order as resolve, so the two
 * directions agree field by field.
 */
package app.graphql.adapter

import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.notNull
import app.coroutine.context.nullable
import app.coroutine.context.obj
import app.graphql3.CurrentUserQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object CurrentUserAdapter3 : Resolver<CurrentUserQuery.QueryData> {
  private val RESPONSE_NAMES = listOf("currentuser", "currentuser_pages")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentUserQuery.QueryData {
    var currentuser: CurrentUserQuery.CurrentUserNode? = null
    var currentuserPages: CurrentUserQuery.PagesCount? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // currentuser may be absent or JSON null; it then stays null and no check below applies to
        // it.
        0 -> currentuser = nullable(BusinessFragmentAdapter.obj(true)).resolve(reader, customScalarAdapters)
        1 -> currentuserPages = notNull(CountAdapter20).resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // Only currentuser_pages is required. The failure names the JSON key, not the Kotlin property
    // currentuserPages.
    if (currentuserPages == null) CoroutineFailures.fail(reader, "currentuser_pages")

    return CurrentUserQuery.QueryData(
        currentuser = currentuser,
        currentuserPages = currentuserPages!!
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentUserQuery.QueryData) {
    writer.name("currentuser")
    nullable(BusinessFragmentAdapter.obj(true)).accept(writer, customScalarAdapters, value.currentuser)
    writer.name("currentuser_pages")
    notNull(CountAdapter20).accept(writer, customScalarAdapters, value.currentuserPages)
  }
}
