/*
 * Reads and writes the result of the currentuser_business_prepare mutation. Its only field is an
 * object parsed by TokenAdapter2 inside the nullable and obj wrappers. resolve and accept build
 * the same wrapper chain, so what accept writes reads back through resolve.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.CurrentUserBusinessPrepareMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object BusinessPrepareAdapter : Resolver<CurrentUserBusinessPrepareMutation.CurrentUserBusinessPrepareData> {
  private val FIELD_NAMES: List<String> = listOf("currentuser_business_prepare")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CurrentUserBusinessPrepareMutation.CurrentUserBusinessPrepareData {
    var currentUserBusinessPrepare: CurrentUserBusinessPrepareMutation.CurrentUserBusinessPrepareField? = null
    // Only index 0 is handled, and any other selectName result ends the loop.
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 ->
            currentUserBusinessPrepare =
            Adapters.nullable(Adapters.obj(TokenAdapter2, true)).resolve(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // There is no missingField check here, so an absent field leaves prepare null.
    return CurrentUserBusinessPrepareMutation.CurrentUserBusinessPrepareData(
      prepare = currentUserBusinessPrepare
    )
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CurrentUserBusinessPrepareMutation.CurrentUserBusinessPrepareData,
  ) {
    // The JSON key is the schema name currentuser_business_prepare, while the Kotlin property is
    // prepare.
    writer.name("currentuser_business_prepare")
    Adapters.nullable(Adapters.obj(TokenAdapter2, true)).accept(writer, customScalarAdapters,
        value.prepare)

  }
}
