/*
 * Converts the data root of BusinessShortWatcherQuery between JSON and Data. Its only field,
 * business, is delegated to TypenameAndContentAdapter, wrapped so that it accepts null. Reading
 * loops over keys until selectName stops matching, and writing always emits the business key even
 * when its value is null.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.BusinessShortWatcherQuery.Business
import app.graphql3.BusinessShortWatcherQuery.Data
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Helper adapter implementation for [app.graphql3.BusinessShortWatcherQuery.Data] type.
 */
internal object BusinessAdapter3 : Resolver<Data> {
    private val RESPONSE_FIELDS = listOf("business")
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) = writeValue(writer, customScalarAdapters, value)

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
      var business: Business? = null
      while (true) {
        when (reader.selectName(RESPONSE_FIELDS)) {
          0 -> business = Adapters.nullable(Adapters.obj(TypenameAndContentAdapter, true)).resolve(reader, customScalarAdapters)
          else -> break
        }
      }
      // There is no required-field check here. An object without a business key, such as {},
      // yields Data(business = null) instead of a failure.
      return Data(
            business = business
          )
    }

    fun writeValue(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Data
    ) {
      writer.name("business")
      Adapters.nullable(Adapters.obj(TypenameAndContentAdapter, true)).accept(writer, customScalarAdapters, value.business)
    }
}
