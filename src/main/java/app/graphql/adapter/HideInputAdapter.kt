/*
 * Writes the hideInput variable of the hide-sponsor mutation as an object through
 * TargetInputAdapter. It adds only that one name to the object the caller has opened.
 */
package app.graphql.adapter

import app.adapter2.TargetInputAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.graphql3.HideSponsorSaveMutation
import com.apollographql.apollo3.api.json.JsonWriter

object HideInputAdapter {
        fun write(writer: JsonWriter, value: HideSponsorSaveMutation, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
            writer.name("hideInput")
            Adapters.obj(TargetInputAdapter).toJson(writer, customScalarAdapters, value.hideInput)
        }
    }
