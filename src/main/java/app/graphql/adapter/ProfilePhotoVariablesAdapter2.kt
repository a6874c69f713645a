/*
 * Writes the variables of PageAccountWatcherQuery into the caller's writer. The required string
 * pageId comes first, then sizeProfilePhotoS and sizeProfilePhotoM through KeyScalarAdapter, all
 * written on every call.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.graphql3.PageAccountWatcherQuery
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import r4.JsonWriter

object ProfilePhotoVariablesAdapter2 {

    fun writeVariables(writer: JsonWriter, value: PageAccountWatcherQuery, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
    	Adapters.StringAdapter.toJson(writer.name("pageId"), customScalarAdapters, value.pageId)
    	KeyScalarAdapter.toJson(writer.name("sizeProfilePhotoS"), customScalarAdapters, value.sizeProfilePhotoS)
    	KeyScalarAdapter.toJson(writer.name("sizeProfilePhotoM"), customScalarAdapters, value.sizeProfilePhotoM)
    }
}
