/*
 * Maps CurrentUserPageHidesQuery.Data to and from JSON through one nullable "currentuser" object
 * whose fields PageHidesAdapter handles.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.CurrentUserPageHidesQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

internal object CurrentUserAdapter4 : Resolver<CurrentUserPageHidesQuery.Data> {
  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: CurrentUserPageHidesQuery.Data) {
    writer.name("currentuser")
    // PageHidesAdapter is given to Adapters.obj without the extra true argument that several other
    // nested objects here pass, and resolve uses the same setup.
    Adapters.nullable(Adapters.obj(PageHidesAdapter)).accept(writer, customScalarAdapters,
        value.currentuser)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CurrentUserPageHidesQuery.Data {
    var currentuser: CurrentUserPageHidesQuery.Currentuser? = null
    // Reading stops at the first result other than 0. If "currentuser" never appears, Data is
    // built with null rather than failing.
    while(reader.selectName(OPTIONS) == 0) {
      currentuser = Adapters.nullable(Adapters.obj(PageHidesAdapter)).resolve(reader,
          customScalarAdapters)
    }

    return CurrentUserPageHidesQuery.Data(
        currentuser = currentuser
    )
  }

  private val OPTIONS = AbstractQueueBase.of("currentuser")
}
