/*
 * Reads and writes SearchTopQuery's Accounts, aliased as AccountsWrapper. It is an object with one
 * required range field whose contents PageResultAdapter handles.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.SearchTopQuery
import app.graphql3.SearchTopQuery.Range
import app.graphql3.SearchTopQuery.Accounts as AccountsWrapper
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * @see SearchTopQuery.Accounts
 */
object RangeAdapter47: Resolver<AccountsWrapper> {
	/**
	 * Index 0 from selectName means range, and any other result ends the read loop.
	 */
	private val RESPONSE_NAMES = listOf("range")

	override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountsWrapper {

		var range: Range? = null
		while (true) {
			when (reader.selectName(RESPONSE_NAMES)) {
				// There is no nullable wrapper here, unlike the optional object fields in
				// ArticleAttachAdapter and similar adapters.
				0 -> range = Adapters.notNull(PageResultAdapter).resolve(reader, customScalarAdapters)
				else -> break
			}
		}

		// If range never appears, CoroutineFailures.fail receives "range" before AccountsWrapper
		// is built.
		if(range == null) {
			CoroutineFailures.fail(reader, "range")
		}
		return AccountsWrapper(range)
	}

	override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccountsWrapper) {
		writer.name("range")
		Adapters.notNull(PageResultAdapter).accept(writer, customScalarAdapters, value.range)
	}
}
