/*
 * Converts the currentuser_accept_business mutation result between JSON and
 * CurrentUserAcceptBusinessData. resolve reads the object's fields and hands the nested object to
 * TypenameObjectAdapter through nullable and obj wrappers. writeTyped writes that one field using
 * the same wrapper chain, so what it writes can be read back by resolve. accept only forwards to
 * writeTyped.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.CurrentUserAcceptBusinessMutation.CurrentUserAcceptBusinessData
import app.graphql3.CurrentUserAcceptBusinessMutation.CurrentuserAcceptBusiness
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object AcceptBusinessAdapter : Resolver<CurrentUserAcceptBusinessData> {
  private val fieldNames = listOf("currentuser_accept_business")

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: CurrentUserAcceptBusinessData) = writeTyped(writer, customScalarAdapters, value)

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters)
      : CurrentUserAcceptBusinessData {

    // This field has no fail check after the loop, unlike the required fields elsewhere in this
    // package. An absent field or a JSON null both produce data whose value is null.
    var `currentuserAcceptBusiness`: CurrentuserAcceptBusiness? = null
    while (true) {
      when (reader.selectName(fieldNames)) {
        // The wrapper result is cast to the nullable CurrentuserAcceptBusiness?, so a null result
        // passes through the cast.
        0 -> `currentuserAcceptBusiness` =
            Adapters.nullable(Adapters.obj(TypenameObjectAdapter,
                true)).resolve(reader, customScalarAdapters) as CurrentuserAcceptBusiness?
        else -> break
      }
    }

    return CurrentUserAcceptBusinessData(`currentuserAcceptBusiness` = `currentuserAcceptBusiness`)
  }

  fun writeTyped(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: CurrentUserAcceptBusinessData) {
    // The name is written even when the value is null, so the output always contains this key.
    writer.name("currentuser_accept_business")
    Adapters.nullable(Adapters.obj(TypenameObjectAdapter,
        true)).accept(writer, customScalarAdapters, value.`currentuserAcceptBusiness`)
  }
}
