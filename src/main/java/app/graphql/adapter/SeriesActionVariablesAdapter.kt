/*
 * Writes the variables of ReactionSeriesSaveMutation as JSON name/value pairs into an object the
 * caller has already opened. seriesId as a string and action through EventIdAdapter are always
 * written. asUser and asPage are written only when their Optional2 value is Present.
 */
package app.graphql.adapter

import app.adapter2.EventIdAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional2
import app.graphql3.ReactionSeriesSaveMutation
import com.apollographql.apollo3.api.json.JsonWriter

object SeriesActionVariablesAdapter  {
    fun writeVariables(writer: JsonWriter, value: ReactionSeriesSaveMutation, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("seriesId")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.seriesId)
        writer.name("action")
        EventIdAdapter.writeValue(writer, customScalarAdapters, value.action)
        // asUser and asPage go through IdAdapter inside an optional wrapper. Any value that is not
        // Present leaves out the key entirely.
        if (value.asUser is Optional2.Present<*>) {
            writer.name("asUser")
            Adapters.optional(Adapters.IdAdapter).write(writer, customScalarAdapters, value.asUser)
        }
        if (value.asPage is Optional2.Present<*>) {
            writer.name("asPage")
            Adapters.optional(Adapters.IdAdapter).write(writer, customScalarAdapters, value.asPage)
        }
    }
}
