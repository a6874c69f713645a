/*
 * Converts the root data of BusinessProfileWatcherQuery between JSON and BusinessData. Its one
 * field, "business", may be null and is handled by TypenameAdapter15 wrapped for null. resolve and
 * write use the same key and the same inner adapter.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.BusinessProfileWatcherQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object BusinessAdapter7 : Resolver<BusinessProfileWatcherQuery.BusinessData> {
	private val RESPONSE_NAMES = listOf("business")
	


	override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BusinessProfileWatcherQuery.BusinessData) {
		write(writer, customScalarAdapters, value)
	}

	override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BusinessProfileWatcherQuery.BusinessData {
		var business: BusinessProfileWatcherQuery.Business? = null
		while (true) {
			when (reader.selectName(RESPONSE_NAMES)) {
				// The loop stops at the first result other than 0. A repeated "business" key keeps
				// the last value, and an absent key leaves business null, so parsing never fails
				// on this field.
				0 -> business = Adapters.nullable(Adapters.obj(TypenameAdapter15, true)).resolve(reader, customScalarAdapters)
				else -> break
			}
		}
		return BusinessProfileWatcherQuery.BusinessData(
			business = business
		)
	}

	fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BusinessProfileWatcherQuery.BusinessData) {
		// The key is named on every call, whatever the value, and the nullable wrapper receives a
		// null business as it is.
		writer.name("business")
		Adapters.nullable(Adapters.obj(TypenameAdapter15, true)).accept(writer, customScalarAdapters, value.business)
	}
}
