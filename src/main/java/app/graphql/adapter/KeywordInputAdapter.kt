/*
 * Writes the single keyword variable of RecentSearchSaveMutation as a named string field, always
 * present, into an object the caller opens and closes.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.graphql3.RecentSearchSaveMutation
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * @see RecentSearchSaveMutation
 */
object KeywordInputAdapter {
	fun writeInput(writer: JsonWriter, value: RecentSearchSaveMutation, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
		writer.name("keyword")
		Adapters.StringAdapter.accept(writer, customScalarAdapters, value.keyword)
	}
}
