/*
 * Converts the data payload of ArticleAttachCoverMutation between JSON and a Data object by
 * reading or writing its single article_attach field, whose nested object is handled by
 * TypenameSeriesTopicsAdapter.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.ArticleAttachCoverMutation
import app.graphql3.ArticleAttachCoverMutation.ArticleAttach
import app.graphql3.ArticleAttachCoverMutation.Data
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * @see ArticleAttachCoverMutation.Data
 */
object ArticleAttachAdapter: Resolver<Data> {
	/**
	 * A name's position in this list is the index that selectName returns, so index 0 in resolve
	 * stands for article_attach.
	 */
	private val RESPONSE_NAMES = listOf("article_attach")

	override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {

		// Starts null and stays null when the response has no article_attach key, and nothing
		// reports that absence.
		var articleAttach: ArticleAttach? = null
		// The loop ends at the first selectName result other than 0, so a repeated article_attach
		// key overwrites the earlier value.
		while (true) {
			when (reader.selectName(RESPONSE_NAMES)) {
				0 -> articleAttach = Adapters.nullable(Adapters.notNull(TypenameSeriesTopicsAdapter,true)).resolve(reader, customScalarAdapters)
				else -> break
			}
		}

		return Data(articleAttach)
	}

	override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
		writer.name("article_attach")
		// The key is written on the line above even when articleAttach is null, so the null value
		// is left to the nullable wrapper.
		Adapters.nullable(Adapters.notNull(TypenameSeriesTopicsAdapter,true)).accept(writer, customScalarAdapters, value.articleAttach)
	}
}
