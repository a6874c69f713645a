/*
 * Writes the single required string variable of QuestionFeedItemWatcherQuery, under the name "id",
 * into the caller's writer.
 */
package app.graphql.adapter

import app.graphql3.QuestionFeedItemWatcherQuery
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import r4.JsonWriter

object IdVariablesAdapter {

    fun writeVariables(writer: JsonWriter, value: QuestionFeedItemWatcherQuery, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
    	Adapters.StringAdapter.toJson(writer.name("id"), customScalarAdapters, value.id)
    }
}
