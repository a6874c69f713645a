/*
 * Converts ArticleAuthorFragment.Invest. resolve takes __typename from the object, rewinds, and
 * lets InvestAdapter read the short invest fragment from that same object. accept writes
 * __typename and then the fragment's fields into the one open object.
 */
package app.feed12

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.StringAdapter
import app.coroutine.context.fail
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * ArticleAuthorFragment's Invest: __typename plus the fields InvestAdapter reads from the same JSON
 * object, kept together as articleInvestShortFragment.
 */
object ArticleAuthorInvestAdapter : Resolver<ArticleAuthorFragment.Invest> {
	private val RESPONSE_NAMES = listOf("__typename")

	override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleAuthorFragment.Invest) {
		writer.name("__typename")
		StringAdapter.accept(writer, customScalarAdapters, value.__typename)
		InvestAdapter.toJson(writer, customScalarAdapters, value.articleInvestShortFragment)
	}

	override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleAuthorFragment.Invest {
		var typename: String? = null
		while (reader.selectName(RESPONSE_NAMES) == 0) {
			typename = StringAdapter.resolve(reader, customScalarAdapters)
		}
		// Without the rewind, InvestAdapter would start where the typename loop stopped and could
		// miss fields.
		reader.rewind()
		val articleInvestShortFragment = InvestAdapter.resolve(reader, customScalarAdapters)
		// fail gets the field name only when no __typename was read. The fragment has already been
		// read by then.
		return ArticleAuthorFragment.Invest(typename ?: fail(reader, "__typename"), articleInvestShortFragment)
	}
}
