/*
 * Writes the variables of MeldeTraSubscriptionDowngradeMutation into a JSON object that the caller
 * has opened: pageId and iapId as strings, then sizeProfilePhotoS through KeyScalarAdapter. All
 * three keys are always written, in this order, and no object delimiters are emitted here.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.graphql3.MeldeTraSubscriptionDowngradeMutation
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Helper adapter implementation for [app.graphql3.MeldeTraSubscriptionDowngradeMutation] type.
 */
internal object PageIapSizeInputAdapter {
    fun writeValue(
      writer: JsonWriter,
      value: MeldeTraSubscriptionDowngradeMutation,
      customScalarAdapters: CustomScalarAdapters,
      indented: Boolean
    ) {
      writer.name("pageId")
      Adapters.StringAdapter.accept(writer, customScalarAdapters, value.pageId)
      writer.name("iapId")
      Adapters.StringAdapter.accept(writer, customScalarAdapters, value.iapId)
      writer.name("sizeProfilePhotoS")
      KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)
    }
}
