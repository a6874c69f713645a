/*
 * Builds an ArticleSearchPostViewFragment.OtherAttachment for an attachment whose concrete type is
 * known only from __typename. readFragment starts from a typename the caller already read, and a
 * __typename field in the stream replaces it. It reads the audio fields only when the
 * possible-types check passes. writeFragment writes __typename and, if it is present, the audio
 * part.
 */
package app.feed12

import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object ArticleFragmentAdapter2 {

	private val RESPONSE_NAMES = listOf(
		"__typename",
	)

	fun readFragment(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, __typename: String): ArticleSearchPostViewFragment.OtherAttachment {
		// A nullable local shadows the parameter so the loop can overwrite it. For example, a
		// caller value of "A" followed by a streamed __typename of "B" yields "B".
		var __typename: String? = __typename
		loop@while (true) {
			if (reader.selectName(RESPONSE_NAMES) == 0) {
				__typename = StringAdapter.fromJson(reader, customScalarAdapters)
			} else break@loop
		}
		if (__typename == null) {
			throw IllegalStateException("__typename was not found")
		}

		var onArticleAttachmentAudio: ArticleSearchPostViewFragment.OnArticleAttachmentAudio? = null

		// True only when __typename is ArticleAttachmentAudioFragment under the current variables and
		// deferred fragments. Otherwise onArticleAttachmentAudio stays null and the audio fields
		// are not read.
		if (possibleTypes("ArticleAttachmentAudio").evaluate(customScalarAdapters.falseVariables,
				__typename,
				customScalarAdapters.deferredFragmentIdentifiers,
				null)) {
			// Read the same object again for the fragment fields
			reader.rewind()
			onArticleAttachmentAudio = AudioAdapter4.fromJson(reader, customScalarAdapters)
		}

		// When the audio check failed, onArticleAttachmentAudio is still null here and only
		// __typename is kept.
		return ArticleSearchPostViewFragment.OtherAttachment(
			__typename = __typename,
			onArticleAttachmentAudio = onArticleAttachmentAudio,
		)
	}

	fun writeFragment(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleSearchPostViewFragment.OtherAttachment) {
		writer.name("__typename")
		StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
		// A null audio part writes nothing after __typename, matching a read where the type check
		// failed.
		if (value.onArticleAttachmentAudio != null)
			AudioAdapter4.write(writer = writer, customScalarAdapters = customScalarAdapters, value = value.onArticleAttachmentAudio)
	}
}
