/*
 * Writes the single hideInput variable of HideSponsorBillboardSaveMutation. The obj() wrapper
 * opens and closes a JSON object around whatever TargetInputAdapter writes.
 */
package app.graphql.adapter

import app.adapter2.TargetInputAdapter
import app.graphql3.HideSponsorBillboardSaveMutation
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object HideInputAdapter2 {
  fun write(writer: JsonWriter, value: HideSponsorBillboardSaveMutation, customScalarAdapters: CustomScalarAdapters, formatSkipSurveys: Boolean) {
    writer.name("hideInput")
    TargetInputAdapter.obj().toJson(writer, customScalarAdapters, value.hideInput)
  }
}
