/*
 * Chooses which adapter reads or writes each in-app product, based on its __typename. The
 * IapProductDiamond type has its own adapter, and every other typename falls to
 * ProductPolymorphicAdapter.
 */
package app.graphql.adapter

import app.coroutine.context.Adapter
import app.coroutine.context.CustomScalarAdapters
import app.graphql3.IapProductsQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.readTypename

object ProductTypeAdapter : Adapter<IapProductsQuery.IapProduct> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IapProductsQuery.IapProduct {
            // The typename is read before any other field and handed to the chosen adapter along
            // with the reader.
            val typename = reader.readTypename()
            return when (typename) {
                "IapProductDiamond" -> TypenameFragmentAdapter32.read(reader, customScalarAdapters, typename)
                else -> ProductPolymorphicAdapter.read(reader, customScalarAdapters, typename)
            }
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: IapProductsQuery.IapProduct) {
            // Writing dispatches on the Kotlin subtype of value rather than on a typename string.
            when (value) {
                is IapProductsQuery.IapProductDiamond -> TypenameFragmentAdapter32.write(writer, customScalarAdapters, value) 
                is IapProductsQuery.OtherIapProduct -> ProductPolymorphicAdapter.write(writer, customScalarAdapters, value) 
            }
        }
    }
