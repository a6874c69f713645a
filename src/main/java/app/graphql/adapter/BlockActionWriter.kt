/*
 * Writes a ReactionBlockSaveMutation's blockId as a string and then its action through
 * EventIdAdapter, as two named values, without opening or closing an object itself.
 */
package app.graphql.adapter

import app.adapter2.EventIdAdapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.StringAdapter
import app.graphql3.ReactionBlockSaveMutation
import com.apollographql.apollo3.api.json.JsonWriter

object BlockActionWriter {
	
	fun writeBlockAction(writer: JsonWriter, value: ReactionBlockSaveMutation, customScalarAdapters: CustomScalarAdapters, isOnlyValue: Boolean) {
		writer.name("blockId")
		StringAdapter.accept(writer, customScalarAdapters, value.blockId)
		
		writer.name("action")
		EventIdAdapter.writeValue(writer, customScalarAdapters, value.action)
	}
}
