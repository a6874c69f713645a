/*
 * Converts the root data of ArticleWatcherQuery between JSON and ArticleWatcherQuery.Data. The
 * single "article" field may be null, and its object is read and written through
 * TypenameOriginAdapter inside a nullable wrapper. accept only delegates to write, so both entry
 * points emit the same key and value.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.ArticleWatcherQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ArticleAdapter11 : Resolver<ArticleWatcherQuery.Data> {
	private val RESPONSE_NAMES = listOf("article")
	


	override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleWatcherQuery.Data) {
		write(writer, customScalarAdapters, value)
	}

	override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleWatcherQuery.Data {
		var article: ArticleWatcherQuery.Article? = null
		while (true) {
			// The loop stops at the first selectName result other than 0. A repeated "article" key
			// overwrites the earlier value, and a missing key leaves article null, which Data
			// accepts without any failure.
			when (reader.selectName(RESPONSE_NAMES)) {
				0 -> article = Adapters.nullable(Adapters.obj(TypenameOriginAdapter, true)).resolve(reader, customScalarAdapters)
				else -> break
			}
		}
		return ArticleWatcherQuery.Data(
			article = article
		)
	}

	fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleWatcherQuery.Data) {
		writer.name("article")
		Adapters.nullable(Adapters.obj(TypenameOriginAdapter, true)).accept(writer, customScalarAdapters, value.article)
	}
}
