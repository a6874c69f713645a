/*
 * Reads and writes the fields of an ArticleAttachMutation attachment object whose __typename the
 * caller has already read. The video fragment is always decoded and written. The audio fragment is
 * added only when the typename satisfies the ArticleAttachmentAudio type condition. Each fragment
 * adapter reads the same object again after a rewind.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.TypeConditions
import app.graphql3.ArticleAttachMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ArticleAttachmentAdapter3 {
	private val RESPONSE_NAMES = listOf("__typename")
	

	fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename: String): ArticleAttachMutation.ArticleAttachmentVideoAttachment {
		var typename_: String? = typename
		while (true) {
			// A further __typename key replaces the value passed in, and the loop stops at the
			// first other result.
			when (reader.selectName(RESPONSE_NAMES)) {
				0 -> typename_ = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
				else -> break
			}
		}
		if (typename_ == null) {
		 	throw IllegalStateException("__typename was not found")
		}

		// Moves the reader back to the start of the object, so VideoAdapter sees every field,
		// including those the loop above passed over.
		reader.rewind()
		val video = VideoAdapter.read(reader, customScalarAdapters)

		var audio: ArticleAttachMutation.OnArticleAttachmentAudio? = null
		val kotlinPair = TypeConditions.compiledType("ArticleAttachmentAudio")
		// A typename that fails this check leaves audio null, so the result carries only the video
		// fragment.
		if (TypeConditions.matches(kotlinPair, customScalarAdapters.c, typename_!!, customScalarAdapters.d, null)) {
			reader.rewind()
			audio = AudioAdapter.read(reader, customScalarAdapters)
		}

		return ArticleAttachMutation.ArticleAttachmentVideoAttachment(
			__typename = typename_,
			onArticleAttachmentVideo = video,
			onArticleAttachmentAudio = audio
		)
	}

	fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleAttachMutation.ArticleAttachmentVideoAttachment) {

		// write calls neither beginObject nor endObject, so it expects an open object, and the
		// fragment writers add their fields to that same object right after __typename.
		writer.name("__typename")
		Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
		VideoAdapter.write(writer, customScalarAdapters, value.onArticleAttachmentVideo)
		value.onArticleAttachmentAudio?.let { AudioAdapter.write(writer, customScalarAdapters, it) }
	}
}
