/*
 * Writes the variables of PersonalizationUserRankTopicsQuery into the caller's writer. id and
 * limit are always written. beforeId is written only when it is Optional.Present. The two profile
 * photo size keys go through KeyScalarAdapter last.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.graphql3.PersonalizationUserRankTopicsQuery
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional
import r4.JsonWriter

object CommentListVariablesAdapter2 {

    fun writeVariables(writer: JsonWriter, value: PersonalizationUserRankTopicsQuery, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
    	Adapters.StringAdapter.toJson(writer.name("id"), customScalarAdapters, value.id)
    	// limit uses the non-null IntAdapter with no Optional check, so unlike beforeId it is
    	// never omitted.
    	Adapters.IntAdapter.toJson(writer.name("limit"), customScalarAdapters, value.limit)
    	if (value.beforeId is Optional.Present<*>) {
    		Adapters.e(Adapters.NullableStringAdapter).toJson(writer.name("beforeId"), customScalarAdapters, value.beforeId)
    	}
    	KeyScalarAdapter.toJson(writer.name("sizeProfilePhotoS"), customScalarAdapters, value.sizeProfilePhotoS)
    	KeyScalarAdapter.toJson(writer.name("sizeProfilePhotoM"), customScalarAdapters, value.sizeProfilePhotoM)
    }
}
