/*
 * Writes the variables of PageFeedQuery as name/value pairs into the caller's writer, one call per
 * variable in a fixed order. Required variables (id, loadFileUploadData and the eight size keys)
 * are written on every call. Each Optional variable is written only when it is Optional.Present,
 * so an absent one leaves no key at all.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.graphql3.PageFeedQuery
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional
import r4.JsonWriter

object ArticleDetailVariablesAdapter {

    fun writeVariables(writer: JsonWriter, value: PageFeedQuery, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
    	Adapters.StringAdapter.toJson(writer.name("id"), customScalarAdapters, value.id)
    	// The is-check decides only whether the key appears; the whole Optional is then passed on
    	// as it stands, not an unwrapped value.
    	if (value.before is Optional.Present<*>) {
    		Adapters.e(Adapters.NullableStringAdapter).toJson(writer.name("before"), customScalarAdapters, value.before)
    	}
    	if (value.dateBefore is Optional.Present<*>) {
    		Adapters.e(Adapters.NullableStringAdapter).toJson(writer.name("dateBefore"), customScalarAdapters, value.dateBefore)
    	}
    	if (value.limit is Optional.Present<*>) {
    		Adapters.e(Adapters.NullableIntAdapter).toJson(writer.name("limit"), customScalarAdapters, value.limit)
    	}
    	if (value.asUser is Optional.Present<*>) {
    		Adapters.e(Adapters.NullableStringAdapter).toJson(writer.name("asUser"), customScalarAdapters, value.asUser)
    	}
    	if (value.asPage is Optional.Present<*>) {
    		Adapters.e(Adapters.NullableStringAdapter).toJson(writer.name("asPage"), customScalarAdapters, value.asPage)
    	}
    	// Written on every call with BooleanAdapter, so unlike the optional variables around it
    	// this key is never left out.
    	Adapters.BooleanAdapter.toJson(writer.name("loadFileUploadData"), customScalarAdapters, value.loadFileUploadData)
    	if (value.articlesIdForFileUploadData is Optional.Present<*>) {
    		// When present, the value goes through a nullable list-of-strings chain, so both a
    		// present null and a present list are written under the key.
    		Adapters.e(Adapters.nullable(Adapters.list(Adapters.StringAdapter))).toJson(writer.name("articlesIdForFileUploadData"), customScalarAdapters, value.articlesIdForFileUploadData)
    	}
    	if (value.limitForFileUploadData is Optional.Present<*>) {
    		Adapters.e(Adapters.NullableIntAdapter).toJson(writer.name("limitForFileUploadData"), customScalarAdapters, value.limitForFileUploadData)
    	}
    	// All eight size variables go through KeyScalarAdapter with no Optional check, so each of
    	// them always appears in the output.
    	KeyScalarAdapter.toJson(writer.name("sizeSeriesCoverM"), customScalarAdapters, value.sizeSeriesCoverM)
    	KeyScalarAdapter.toJson(writer.name("sizeProfilePhotoS"), customScalarAdapters, value.sizeProfilePhotoS)
    	KeyScalarAdapter.toJson(writer.name("sizeProfilePhotoM"), customScalarAdapters, value.sizeProfilePhotoM)
    	KeyScalarAdapter.toJson(writer.name("sizeProfileCoverS"), customScalarAdapters, value.sizeProfileCoverS)
    	KeyScalarAdapter.toJson(writer.name("sizeProfileCoverM"), customScalarAdapters, value.sizeProfileCoverM)
    	KeyScalarAdapter.toJson(writer.name("sizePhotoM"), customScalarAdapters, value.sizePhotoM)
    	KeyScalarAdapter.toJson(writer.name("sizeCommentPhotoM"), customScalarAdapters, value.sizeCommentPhotoM)
    	KeyScalarAdapter.toJson(writer.name("sizePostTeaserM"), customScalarAdapters, value.sizePostTeaserM)
    }
}
