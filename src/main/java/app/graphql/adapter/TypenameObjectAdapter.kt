/*
 * Converts the business returned when the current user accepts a business between JSON and its
 * model. resolve reads __typename, rewinds, and has UserAdapter6 read the short business fragment.
 * accept writes __typename, then UserAdapter6.writeValue adds the fragment fields to the same
 * object.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.UserAdapter6
import app.graphql3.CurrentUserAcceptBusinessMutation.CurrentuserAcceptBusiness
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * currentuser_accept_business: __typename, then the BusinessShortFragment fields that UserAdapter6
 * reads again from the start of the same object.
 */
object TypenameObjectAdapter : Resolver<CurrentuserAcceptBusiness> {
  private val fieldNames = listOf("__typename")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentuserAcceptBusiness {
    var typename: String? = null
    while (true) {
      // Any result other than index 0 ends the loop, so typename holds the last __typename seen,
      // or null if none matched.
      when (reader.selectName(fieldNames)) {
        0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    reader.rewind()
    val businessShortFragment = UserAdapter6.resolve(reader, customScalarAdapters)
    // typename is checked only after UserAdapter6 has read the fragment.
    return CurrentuserAcceptBusiness(typename ?: CoroutineFailures.fail(reader, "__typename"), businessShortFragment)
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentuserAcceptBusiness) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.typename)
    UserAdapter6.writeValue(writer, customScalarAdapters, value.businessShortFragment)
  }
}
