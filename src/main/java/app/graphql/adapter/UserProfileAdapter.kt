/*
 * Writes the variables of CommentArticleDeleteMutation as JSON. id is always written, asUser and
 * asPage are written only when present, and five image size values are always written through
 * KeyScalarAdapter. There is no read side, and the caller must have the enclosing object open.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional2
import app.graphql3.CommentArticleDeleteMutation
import com.apollographql.apollo3.api.json.JsonWriter

object UserProfileAdapter {


fun writeUserFields(
	jsonWriter: JsonWriter,
	__context: CommentArticleDeleteMutation,
	customScalarAdapters: CustomScalarAdapters,
	isLenient: Boolean,
) {
	// id is always written through the non-null StringAdapter, before any optional key.
	jsonWriter.name("id")
	Adapters.StringAdapter.accept(jsonWriter, customScalarAdapters, __context.id)
	// The check is on the Optional2.Present wrapper, not on its content. A Present holding null
	// still writes the asUser key, while an absent value writes no key at all.
	if (__context.asUser is Optional2.Present<*>) {
		jsonWriter.name("asUser")
		// The cast only narrows the type to Present<String?> for the optional adapter. The
		// is-check above already guarantees the wrapper.
		Adapters.optional(Adapters.NullableStringAdapter).writeValue(jsonWriter, customScalarAdapters, __context.asUser as Optional2.Present<String?>)
	}
	// The same presence rule applies to asPage, so asUser and asPage can each be omitted
	// independently of the other.
	if (__context.asPage is Optional2.Present<*>) {
		jsonWriter.name("asPage")
		Adapters.optional(Adapters.NullableStringAdapter).writeValue(jsonWriter, customScalarAdapters, __context.asPage as Optional2.Present<String?>)
	}
	// The size keys follow in a fixed order: photo S, photo M, photo M, comment photo M, post
	// teaser M.
	jsonWriter.name("sizeProfilePhotoS")
	KeyScalarAdapter.writeValue(jsonWriter, customScalarAdapters, __context.sizeProfilePhotoS)
	jsonWriter.name("sizeProfilePhotoM")
	KeyScalarAdapter.writeValue(jsonWriter, customScalarAdapters, __context.sizeProfilePhotoM)
	jsonWriter.name("sizePhotoM")
	KeyScalarAdapter.writeValue(jsonWriter, customScalarAdapters, __context.sizePhotoM)
	jsonWriter.name("sizeCommentPhotoM")
	KeyScalarAdapter.writeValue(jsonWriter, customScalarAdapters, __context.sizeCommentPhotoM)
	jsonWriter.name("sizePostTeaserM")
	KeyScalarAdapter.writeValue(jsonWriter, customScalarAdapters, __context.sizePostTeaserM)
}
}
