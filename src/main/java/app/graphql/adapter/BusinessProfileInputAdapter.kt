/*
 * Writes the two variables of CurrentBusinessSaveProfileMutation as named fields. It opens no
 * object of its own, so the caller must wrap these writes in one.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.graphql3.CurrentBusinessSaveProfileMutation
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * @see CurrentBusinessSaveProfileMutation
 */
object BusinessProfileInputAdapter {
	fun writeInput(writer: JsonWriter, value: CurrentBusinessSaveProfileMutation, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
		writer.name("businessProfileInput")
		// The nested input is passed to app.adapter2.BusinessProfileInputAdapter, which has the
		// same simple name as this object but is a separate class.
		Adapters.notNull(app.adapter2.BusinessProfileInputAdapter).accept(writer, customScalarAdapters, value.businessProfileInput)
		// The fields come out in a fixed order, with the profile input first and then
		// sizeProfilePhotoS.
		writer.name("sizeProfilePhotoS")
		KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)
	}
}
