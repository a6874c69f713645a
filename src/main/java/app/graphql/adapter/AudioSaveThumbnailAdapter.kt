/*
 * Converts the audio_save_thumbnail mutation result between JSON and AudioSaveThumbnailData.
 * Reading and writing both use the same field name and hand the nested object to IdOnlyAdapter.
 */
package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.coroutine.context.nonNullable
import app.graphql3.AudioSaveThumbnailMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object AudioSaveThumbnailAdapter: Resolver<AudioSaveThumbnailMutation.AudioSaveThumbnailData> {
	private val responseNames = listOf("audio_save_thumbnail")
	
	override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AudioSaveThumbnailMutation.AudioSaveThumbnailData {
		var audioSaveThumbnail: AudioSaveThumbnailMutation.AudioSaveThumbnailAudio? = null
		
		// The loop repeats once for each matched "audio_save_thumbnail" key, so a repeated key
		// leaves the last value. It stops at the first result other than 0.
		while (reader.selectName(responseNames) == 0) {
			audioSaveThumbnail = IdOnlyAdapter.nonNullable().resolve(reader, customScalarAdapters)
		}
		
		if (audioSaveThumbnail == null) throw fail(reader, "audio_save_thumbnail")
		return AudioSaveThumbnailMutation.AudioSaveThumbnailData(audioSaveThumbnail)
	}
	
	override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: AudioSaveThumbnailMutation.AudioSaveThumbnailData) {
		writer.name("audio_save_thumbnail")
		IdOnlyAdapter.nonNullable().accept(writer, customScalarAdapters, `value`.audioSaveThumbnail)
	}
}
