/*
 * Writes the two required string variables of AudioSaveThumbnailMutation, audioId and then
 * thumbnailId, under their names into the caller's writer; neither can be skipped.
 */
package app.graphql.adapter

import app.graphql3.AudioSaveThumbnailMutation
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import r4.JsonWriter

object AudioVariablesAdapter {

    fun writeVariables(writer: JsonWriter, value: AudioSaveThumbnailMutation, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
    	Adapters.StringAdapter.toJson(writer.name("audioId"), customScalarAdapters, value.audioId)
    	Adapters.StringAdapter.toJson(writer.name("thumbnailId"), customScalarAdapters, value.thumbnailId)
    }
}
