/*
 * Reads and writes CurrentUserAgencyAdminPagesQuery.PageWrapper, which wraps one required "page"
 * object. The page object goes through Adapters.obj(TypenameDataAdapter4, true), built anew on
 * each read and each write with the same arguments, so both directions handle page the same way.
 */
package app.graphql.adapter

import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.Adapters
import app.graphql3.CurrentUserAgencyAdminPagesQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object PageAdapter5 : Resolver<CurrentUserAgencyAdminPagesQuery.PageWrapper> {
  private val RESPONSE_NAMES = listOf("page")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentUserAgencyAdminPagesQuery.PageWrapper {
    var page: CurrentUserAgencyAdminPagesQuery.Page? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> page = Adapters.obj(TypenameDataAdapter4, true).resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing page key leaves page null, which is reported under "page". An object with several
    // page keys keeps the last one.
    if (page == null) CoroutineFailures.fail(reader, "page")

    return CurrentUserAgencyAdminPagesQuery.PageWrapper(
        page = page!!
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentUserAgencyAdminPagesQuery.PageWrapper) {
    writer.name("page")
    Adapters.obj(TypenameDataAdapter4, true).accept(writer, customScalarAdapters, value.page)
  }
}
