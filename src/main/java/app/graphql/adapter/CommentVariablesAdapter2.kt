/*
 * Writes the variables of ArticleCommentAtQuery into the caller's writer. The first five (at,
 * articleId, limit, asUser, asPage) are each written only when Optional.Present. With none of them
 * present, the object holds just the three size keys, which KeyScalarAdapter always writes.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.graphql3.ArticleCommentAtQuery
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional
import r4.JsonWriter

object CommentVariablesAdapter2 {

    fun writeVariables(writer: JsonWriter, value: ArticleCommentAtQuery, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
    	// The test is on Present, not on the value, so a present value holding null is still
    	// written under its key. Only an absent value drops the key.
    	if (value.at is Optional.Present<*>) {
    		Adapters.e(Adapters.NullableStringAdapter).toJson(writer.name("at"), customScalarAdapters, value.at)
    	}
    	if (value.articleId is Optional.Present<*>) {
    		Adapters.e(Adapters.NullableStringAdapter).toJson(writer.name("articleId"), customScalarAdapters, value.articleId)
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
    	KeyScalarAdapter.toJson(writer.name("sizeProfilePhotoS"), customScalarAdapters, value.sizeProfilePhotoS)
    	KeyScalarAdapter.toJson(writer.name("sizeProfilePhotoM"), customScalarAdapters, value.sizeProfilePhotoM)
    	KeyScalarAdapter.toJson(writer.name("sizeCommentPhotoM"), customScalarAdapters, value.sizeCommentPhotoM)
    }
}
