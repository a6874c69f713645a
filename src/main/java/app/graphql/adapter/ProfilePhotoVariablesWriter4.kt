/*
 * Writes HidePageSaveMutation's variables in a fixed order: first the "hide" input through
 * TargetInputAdapter, then the two profile photo sizes through KeyScalarAdapter.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.adapter2.TargetInputAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.graphql3.HidePageSaveMutation
import com.apollographql.apollo3.api.json.JsonWriter

object ProfilePhotoVariablesWriter4 {
    fun write(writer: JsonWriter, value: HidePageSaveMutation, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        writer.name("hide")
        // TargetInputAdapter is wrapped with Adapters.obj here, while the size values after it go
        // straight through KeyScalarAdapter.
        Adapters.obj(TargetInputAdapter, false).accept(writer, customScalarAdapters, value.hide)
        writer.name("sizeProfilePhotoS")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)
        writer.name("sizeProfilePhotoM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoM)
    }
}
