/*
 * Turns the CurrentUserPagesEditQuery response into Data and back. resolve walks the object once
 * and sends each of its three known keys to its own nested adapter. accept writes the same three
 * keys in a fixed order with the same adapters, so what it writes can be read back through
 * resolve.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.CurrentUserPagesEditQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CurrentUserPagesAdapter2 : Resolver<CurrentUserPagesEditQuery.Data> {
  /**
   * selectName returns positions in this list, so when branches 0, 1 and 2 depend on this order.
   * Reordering the list without changing the branches would send fields to the wrong adapters.
   */
  val RESPONSE_NAMES = listOf("currentuser_pages", "currentuser", "page")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CurrentUserPagesEditQuery.Data {
    var currentuserPages: CurrentUserPagesEditQuery.Currentuser_pages? = null
    var currentuser: CurrentUserPagesEditQuery.Currentuser? = null
    var page: CurrentUserPagesEditQuery.Page? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> currentuserPages = Adapters.obj(RangeAdapter17, false).resolve(reader,
            customScalarAdapters)
        // currentuser and page are wrapped in nullable, so a JSON null for either is accepted and
        // stored as null.
        1 ->
            currentuser =
                Adapters.nullable(Adapters.obj(TypenameFragmentAdapter9, true)).resolve(reader,
                customScalarAdapters)
        2 -> page = Adapters.nullable(Adapters.obj(TypedFragmentAdapter4,
            true)).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only currentuser_pages is required, and only its absence reaches the fail call. An absent
    // currentuser or page simply stays null.
    return CurrentUserPagesEditQuery.Data(
      currentuser_pages = currentuserPages ?: CoroutineFailures.fail(reader,
          "currentuser_pages"),
      currentuser = currentuser,
      page = page
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`:
      CurrentUserPagesEditQuery.Data) {
    // Keys are written in list order, whatever order they arrived in when read.
    writer.name("currentuser_pages")
    Adapters.obj(RangeAdapter17, false).accept(writer, customScalarAdapters,
        value.currentuser_pages)
    writer.name("currentuser")
    Adapters.nullable(Adapters.obj(TypenameFragmentAdapter9,
        true)).accept(writer, customScalarAdapters, value.currentuser)
    writer.name("page")
    Adapters.nullable(Adapters.obj(TypedFragmentAdapter4,
        true)).accept(writer, customScalarAdapters, value.page)
  }
}
