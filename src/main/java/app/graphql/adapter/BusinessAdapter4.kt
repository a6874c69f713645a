/*
 * Maps the Data root of BusinessAgenciesQuery to and from JSON; the single nullable "business"
 * object is read and written through IdAgenciesAdapter, wrapped by Adapters.obj and
 * Adapters.nullable.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.BusinessAgenciesQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object BusinessAdapter4 : Resolver<BusinessAgenciesQuery.Data> {
  private object RESPONSE_NAMES {
    public val RESPONSE_NAMES: List<String> = listOf("business")
  }

  public override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      BusinessAgenciesQuery.Data {
    var business: BusinessAgenciesQuery.Business? = null
    while(true) {
      // Only a result of 0 is handled; a later duplicate key replaces the earlier business, and
      // any other result stops reading.
      when (reader.a1(RESPONSE_NAMES.RESPONSE_NAMES)) {
        0 -> business =
            Adapters.nullable(Adapters.obj(IdAgenciesAdapter)).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // business stays null when the key never appears, because unlike a required field it has no
    // failure call.
    return BusinessAgenciesQuery.Data(
      business = business
    )
  }

  public override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: BusinessAgenciesQuery.Data,
  ) {
    writer.p0("business")
    Adapters.nullable(Adapters.obj(IdAgenciesAdapter)).accept(writer,
        customScalarAdapters, value.business)
  }
}
