/*
 * Converts the CurrentPageSaveOptionsMutation payload between JSON and CurrentPageSaveOptionsData.
 * Its one field, currentpage_save_options, is optional, and its object is handled by
 * UserFragmentAdapter.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.CurrentPageSaveOptionsMutation
import app.graphql3.CurrentPageSaveOptionsMutation.CurrentPageSaveOptionsData
import app.graphql3.CurrentPageSaveOptionsMutation.CurrentPageSaveOptionsSelection
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * @see CurrentPageSaveOptionsMutation.CurrentPageSaveOptionsData
 */
object CurrentPageSaveOptionsAdapter: Resolver<CurrentPageSaveOptionsData> {
	/**
	 * The JSON key is all lower case while the Kotlin property is currentPageSaveOptions, so the
	 * key string is what must match the response.
	 */
	private val RESPONSE_NAMES = listOf("currentpage_save_options")

	override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentPageSaveOptionsData {

		// Remains null when the key is absent, and no failure is reported for it.
		var currentPageSaveOptions: CurrentPageSaveOptionsSelection? = null
		while (true) {
			when (reader.selectName(RESPONSE_NAMES)) {
				0 -> currentPageSaveOptions = Adapters.nullable(Adapters.notNull(UserFragmentAdapter,true)).resolve(reader, customScalarAdapters)
				else -> break
			}
		}

		return CurrentPageSaveOptionsData(currentPageSaveOptions)
	}

	override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentPageSaveOptionsData) {
		// This literal repeats the entry in RESPONSE_NAMES, so renaming the key means changing
		// both places.
		writer.name("currentpage_save_options")
		Adapters.nullable(Adapters.notNull(UserFragmentAdapter,true)).accept(writer, customScalarAdapters, value.currentPageSaveOptions)
	}
}
