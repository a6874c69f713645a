/*
 * Reads and writes ArticleSeriesNavigationFragment.Invest. It reads __typename, rewinds and lets
 * InvestAdapter read the short invest fragment from the same object. Writing puts __typename first
 * and then the fragment's fields inline.
 */
package app.feed12

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.StringAdapter
import app.coroutine.context.fail
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameFragmentAdapter4 : Resolver<ArticleSeriesNavigationFragment.Invest> {
	private val RESPONSE_NAMES = listOf("__typename")

	override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleSeriesNavigationFragment.Invest) {
		write(writer, customScalarAdapters, value)
	}

	override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleSeriesNavigationFragment.Invest {
		var typename: String? = null

		// The loop only takes __typename, and the else branch ends the loop.
		loop@ while (true) {
			when (reader.selectName(RESPONSE_NAMES)) {
				0 -> typename = StringAdapter.resolve(reader, customScalarAdapters)
				else -> break@loop
			}
		}

		// The fragment reads its fields from the start of the object again
		reader.rewind()
		val articleInvestShortFragment = InvestAdapter.resolve(reader, customScalarAdapters)

		// A missing __typename calls fail, and this only happens after the fragment has been read.
		@Suppress("UNCHECKED_CAST")
		return ArticleSeriesNavigationFragment.Invest(typename ?: fail(reader, "__typename"), articleInvestShortFragment)
	}

	fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleSeriesNavigationFragment.Invest) {
		writer.name("__typename")
		StringAdapter.accept(writer, customScalarAdapters, value.__typename)
		// The fragment has no name of its own, so its fields sit next to __typename in the same
		// JSON object.
		InvestAdapter.toJson(writer, customScalarAdapters, value.articleInvestShortFragment)
	}
}
