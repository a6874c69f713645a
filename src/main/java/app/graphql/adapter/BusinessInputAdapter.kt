/*
 * Writes the variables of BusinessAgenciesQuery as named JSON fields. It never begins or ends an
 * object itself, so the caller must provide one.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional2
import app.graphql3.BusinessAgenciesQuery
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * @see BusinessAgenciesQuery
 */
object BusinessInputAdapter {
	fun writeInput(writer: JsonWriter, value: BusinessAgenciesQuery, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
		writer.name("businessId")
		Adapters.StringAdapter.accept(writer, customScalarAdapters, value.businessId)
		// limit is written only when its value is an n4.y0_2.c_2 instance. Otherwise neither the
		// key nor a value is emitted.
		if(value.limit is n4.y0_2.c_2<*>) {
			writer.name("limit")
			n4.b_2.e(n4.b_2.k).b(writer, customScalarAdapters, value.limit)
		}
		// The same rule as for limit applies: a beforeId of any other type leaves the key out.
		if(value.beforeId is n4.y0_2.c_2<*>) {
			writer.name("beforeId")
			n4.b_2.e(n4.b_2.i).b(writer, customScalarAdapters, value.beforeId)
		}
		// Like businessId, sizeProfilePhotoS is written unconditionally.
		writer.name("sizeProfilePhotoS")
		KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)
	}
}
