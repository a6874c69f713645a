/*
 * Writes the variables of MeldeTraSubscriptionRenewMutation into the caller's writer. The required
 * string pageId comes first, then sizeProfilePhotoS through KeyScalarAdapter; neither is optional.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.graphql3.MeldeTraSubscriptionRenewMutation
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import r4.JsonWriter

object PageProfileVariablesAdapter {

    fun writeVariables(writer: JsonWriter, value: MeldeTraSubscriptionRenewMutation, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
    	Adapters.StringAdapter.toJson(writer.name("pageId"), customScalarAdapters, value.pageId)
    	KeyScalarAdapter.toJson(writer.name("sizeProfilePhotoS"), customScalarAdapters, value.sizeProfilePhotoS)
    }
}
