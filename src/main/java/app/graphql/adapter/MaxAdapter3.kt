/*
 * Reads and writes ConfigQuery's TextArticleTitle, whose only field, max, is an optional integer.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.ConfigQuery
import app.graphql3.ConfigQuery.TextArticleTitle
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * @see ConfigQuery.TextArticleTitle
 */
object MaxAdapter3: Resolver<TextArticleTitle> {
	private val RESPONSE_NAMES = listOf("max")

	override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TextArticleTitle {

		var max: Int? = null
		while (true) {
			when (reader.selectName(RESPONSE_NAMES)) {
				// NullableIntAdapter accepts a JSON null, so "max": null gives max = null.
				0 -> max = Adapters.NullableIntAdapter.resolve(reader, customScalarAdapters)
				else -> break
			}
		}

		// No check comes before this line, unlike count in CountAdapter19. An object without max
		// yields TextArticleTitle(null), the same result as an explicit null.
		return TextArticleTitle(max)
	}

	override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TextArticleTitle) {
		writer.name("max")
		Adapters.NullableIntAdapter.accept(writer, customScalarAdapters, value.max)
	}
}
