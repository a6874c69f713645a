/*
 * Converts CategoriesQuery's Data1, aliased here as ArticleItem, by reading the same JSON object
 * twice. The first pass takes __typename, and after the rewind NamedIconAdapter reads the article
 * category fragment. accept writes them back in that order into one object.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.CategoriesQuery
import app.graphql3.CategoriesQuery.Data1 as ArticleItem
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * @see CategoriesQuery.Data1
 */
object TypenameNodeAdapter6: Resolver<ArticleItem> {
	/**
	 * Only __typename is read directly, and the remaining fields are picked up by NamedIconAdapter
	 * after the rewind.
	 */
	private val RESPONSE_NAMES = listOf("__typename")

	override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleItem {

		var typename: String? = null
		while (true) {
			when (reader.selectName(RESPONSE_NAMES)) {
				0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
				else -> break
			}
		}

		// the fragment fields are read again from the start of the same object
		reader.rewind()
		// The fragment is read first and the type name checked second, so a missing __typename
		// still lets NamedIconAdapter read the object before CoroutineFailures.fail is called.
		val articleCategoryFragment = app.feed12.NamedIconAdapter.resolve(reader, customScalarAdapters) 
		if(typename == null) {
			CoroutineFailures.fail(reader, "__typename")
		}
		return ArticleItem(typename, articleCategoryFragment)
	}

	override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleItem) {
		writer.name("__typename")
		Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
		// The fragment has no key of its own, so its fields follow __typename in the current
		// object.
		app.feed12.NamedIconAdapter.accept(writer, customScalarAdapters, value.articleCategoryFragment)
	}
}
