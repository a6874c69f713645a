/*
 * Reads and writes the attachment object of ArticleUploadFragment. parseAttachment settles the
 * typename first, then asks evaluate whether the video and the audio type conditions hold,
 * rewinding the reader and handing each matching one to its own adapter. writeAttachment writes
 * __typename and then whichever fragments are set.
 */
package app.feed12

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.StringAdapter
import app.coroutine.context.evaluate
import app.coroutine.context.possibleTypes
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AttachmentAdapter {
	private val RESPONSE_NAMES = listOf("__typename")

	fun parseAttachment(
		reader: JsonReader,
		customScalarAdapters: CustomScalarAdapters,
		initialTypename: String
	): ArticleUploadFragment.OtherAttachment {
		// Starts from the caller's value, so a __typename in the object replaces it and an object
		// without one keeps initialTypename.
		var typename: String? = initialTypename

		loop@ while (true) {
			when (reader.selectName(RESPONSE_NAMES)) {
				0 -> typename = StringAdapter.resolve(reader, customScalarAdapters)
				else -> break@loop
			}
		}

		check(typename != null) { "__typename was not found" }

		// Each matching type condition reads its fields from the start of the object again
		val onArticleAttachmentVideo = if (evaluate(possibleTypes("ArticleAttachmentVideo"), customScalarAdapters.variables, typename, customScalarAdapters.deferredFragmentIds, null)) {
			reader.rewind()
			VideoAdapter.resolve(reader, customScalarAdapters)
		} else {
			null
		}

		// Checked on its own rather than as an else of the video check, so the result can hold
		// neither, one or both fragments.
		val onArticleAttachmentAudio = if (evaluate(possibleTypes("ArticleAttachmentAudio"), customScalarAdapters.variables, typename, customScalarAdapters.deferredFragmentIds, null)) {
			reader.rewind()
			AudioDataAdapter.resolve(reader, customScalarAdapters)
		} else {
			null
		}

		return ArticleUploadFragment.OtherAttachment(typename, onArticleAttachmentVideo, onArticleAttachmentAudio)
	}

	fun writeAttachment(
		writer: JsonWriter,
		customScalarAdapters: CustomScalarAdapters,
		value: ArticleUploadFragment.OtherAttachment
	) {
		writer.name("__typename")
		StringAdapter.accept(writer, customScalarAdapters, value.__typename)

		// Fragment fields go straight into the current object with no name of their own, and a
		// null fragment writes nothing.
		if (value.onArticleAttachmentVideo != null) {
			VideoAdapter.writeVideo(writer, customScalarAdapters, value.onArticleAttachmentVideo)
		}

		if (value.onArticleAttachmentAudio != null) {
			AudioDataAdapter.toJson(writer, customScalarAdapters, value.onArticleAttachmentAudio)
		}
	}
}
