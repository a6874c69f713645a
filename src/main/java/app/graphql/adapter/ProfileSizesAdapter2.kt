/*
 * Writes the four profile photo and cover size variables of CurrentPageRegisterMutation as JSON,
 * one name/value pair each. Every value goes through KeyScalarAdapter. There is no read side.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.coroutine.context.CustomScalarAdapters
import app.graphql3.CurrentPageRegisterMutation
import com.apollographql.apollo3.api.json.JsonWriter

object ProfileSizesAdapter2 {


	/**
	 * Only names and values are written, so the caller must already have opened the enclosing JSON
	 * object. Fields are emitted in the fixed order S photo, M photo, S cover, M cover.
	 */
	fun writeProfileSizes(
		jsonWriter: JsonWriter,
		__context: CurrentPageRegisterMutation,
		customScalarAdapters: CustomScalarAdapters,
		isLenient: Boolean,
	) {
		jsonWriter.name("sizeProfilePhotoS")
		KeyScalarAdapter.writeValue(jsonWriter, customScalarAdapters, __context.sizeProfilePhotoS)
		jsonWriter.name("sizeProfilePhotoM")
		KeyScalarAdapter.writeValue(jsonWriter, customScalarAdapters, __context.sizeProfilePhotoM)
		jsonWriter.name("sizeProfileCoverS")
		KeyScalarAdapter.writeValue(jsonWriter, customScalarAdapters, __context.sizeProfileCoverS)
		jsonWriter.name("sizeProfileCoverM")
		KeyScalarAdapter.writeValue(jsonWriter, customScalarAdapters, __context.sizeProfileCoverM)
	}
}
