/*
 * Maps the Range of an invest-security articles query to and from JSON. It holds only a required
 * list of article entries, each read and written through TypenamedFragmentAdapter2.
 */
package app.graphql.adapter

import app.coroutine.context.Adapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.missingField
import app.graphql3.InvestSecurityPageArticlesQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DataListAdapter : Adapter<InvestSecurityPageArticlesQuery.Range> {
        private val fieldNames = listOf("data")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InvestSecurityPageArticlesQuery.Range {
            var data: List<InvestSecurityPageArticlesQuery.Data1>? = null
            while (true) {
                when (reader.selectName(fieldNames)) {
                    // The whole array is read at once, each element through the same object
                    // adapter that toJson uses, so both directions share one element shape.
                    0 -> data = Adapters.list(Adapters.obj(TypenamedFragmentAdapter2, true)).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // An object with no data name, for example an empty {}, leaves data null and reaches
            // missingField.
            if (data == null) {
                missingField(reader, "data")
            }
            return InvestSecurityPageArticlesQuery.Range(
                    data = data
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InvestSecurityPageArticlesQuery.Range) {
            writer.name("data")
            Adapters.list(Adapters.obj(TypenamedFragmentAdapter2, true)).toJson(writer, customScalarAdapters, value.data)
        }
    }
