/*
 * Reads and writes the audio branch of a post view's attachment as one JSON object. fromJson reads
 * __typename, rewinds, and hands the same object to AudioAdapter4 for the audio fields. toJson
 * writes the __typename name and value, then AudioAdapter4's fields.
 */
package app.feed12

import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * The "ArticleAttachmentAudio" branch of ArticleSearchPostViewFragment.Attachment: __typename and
 * the audio fields, read from the same object.
 */
object TypenameRefAdapter {
	private val RESPONSE_NAMES = listOf("__typename")

	fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, __typename: String): ArticleSearchPostViewFragment.ArticleAttachmentAudioAttachment {
		// The caller's __typename is the starting value, and a "__typename" key read below
		// replaces it.
		var __typename: String? = __typename
		// selectName returns 0 only for "__typename", so the loop stops at the first other key or
		// at the object's end.
		while (reader.selectName(RESPONSE_NAMES) == 0) {
			__typename = StringAdapter.fromJson(reader, customScalarAdapters)
		}
		if (__typename == null) {
			throw IllegalStateException("__typename was not found")
		}
		// Read the same object again for the fragment fields
		reader.rewind()
		val onArticleAttachmentAudio = AudioAdapter4.fromJson(reader, customScalarAdapters)
		return ArticleSearchPostViewFragment.ArticleAttachmentAudioAttachment(
			__typename = __typename,
			onArticleAttachmentAudio = onArticleAttachmentAudio,
		)
	}

	fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleSearchPostViewFragment.ArticleAttachmentAudioAttachment) {
		// No object is opened or closed here, so the caller must wrap these names in the object
		// itself.
		writer.name("__typename")
		StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
		AudioAdapter4.write(writer = writer, customScalarAdapters = customScalarAdapters, value = value.onArticleAttachmentAudio)
	}
}
