/*
 * Reads and writes the CurrentUserAgencyAdmins object of CurrentUserAgencyAdminPagesQuery, which
 * wraps one required range field parsed and written by PageDataAdapter8.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.CurrentUserAgencyAdminPagesQuery
import app.graphql3.CurrentUserAgencyAdminPagesQuery.CurrentUserAgencyAdmins
import app.graphql3.CurrentUserAgencyAdminPagesQuery.Range
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * @see CurrentUserAgencyAdminPagesQuery.CurrentUserAgencyAdmins
 */
object RangeQueryAdapter: Resolver<CurrentUserAgencyAdmins> {
	/**
	 * With a single name, selectName yields 0 only for range, and any other result ends the loop.
	 */
	private val RESPONSE_NAMES = listOf("range")

	override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentUserAgencyAdmins {

		// This Range is CurrentUserAgencyAdminPagesQuery.Range, not the SearchTopQuery Range that
		// RangeAdapter47 uses.
		var range: Range? = null
		while (true) {
			when (reader.selectName(RESPONSE_NAMES)) {
				0 -> range = Adapters.notNull(PageDataAdapter8).resolve(reader, customScalarAdapters)
				else -> break
			}
		}

		// An object without range leads to CoroutineFailures.fail being called with "range" before
		// the constructor line is reached.
		if(range == null) {
			CoroutineFailures.fail(reader, "range")
		}
		return CurrentUserAgencyAdmins(range)
	}

	override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentUserAgencyAdmins) {
		writer.name("range")
		// Reading and writing both use notNull(PageDataAdapter8), so a change to one side has to
		// be made on the other as well.
		Adapters.notNull(PageDataAdapter8).accept(writer, customScalarAdapters, value.range)
	}
}
