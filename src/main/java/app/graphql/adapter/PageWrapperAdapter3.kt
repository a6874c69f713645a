/*
 * Reads and writes the data root of PageAccountWithCoverWatcherQuery, which holds one optional
 * page object. resolve stops at the first selectName result other than 0 and builds Data with
 * whatever page it found, possibly null. write emits "page" through the same nullable
 * TypenameAdapter14 wrapper that resolve uses.
 */
package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.nullable
import app.coroutine.context.obj
import app.graphql3.PageAccountWithCoverWatcherQuery
import app.util.AbstractQueueBase
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PageWrapperAdapter3 : Resolver<PageAccountWithCoverWatcherQuery.Data> {
  private val RESPONSE_NAMES = AbstractQueueBase.single("page")

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: PageAccountWithCoverWatcherQuery.Data) {
    write(writer, customScalarAdapters, value)
  }


  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageAccountWithCoverWatcherQuery.Data {
    var _page: PageAccountWithCoverWatcherQuery.Page? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // No fail call follows, so a missing page yields Data with page null instead of an error.
        0 -> _page = nullable(obj(TypenameAdapter14, true)).resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    return PageAccountWithCoverWatcherQuery.Data(
        page = _page
    )
  }

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: PageAccountWithCoverWatcherQuery.Data) {
    writer.name("page")
    // This must use the same wrapped adapter as resolve, or the written JSON would not read back
    // into the same Page.
    nullable(obj(TypenameAdapter14, true)).accept(writer, customScalarAdapters, value.page)
  }
}
