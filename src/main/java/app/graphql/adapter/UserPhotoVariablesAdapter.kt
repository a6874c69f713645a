/*
 * Writes the variables of the location-reviews header query: the string id, followed by two
 * image-size keys, sizeProfilePhotoS and sizePhotoM, each through KeyScalarAdapter. All three
 * names are written every time, into the object the caller has already opened.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.graphql3.LocationReviewsHeaderQuery
import com.apollographql.apollo3.api.json.JsonWriter

object UserPhotoVariablesAdapter {
        fun write(writer: JsonWriter, value: LocationReviewsHeaderQuery, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
            writer.name("id")
            Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("sizeProfilePhotoS")
            KeyScalarAdapter.toJson(writer, customScalarAdapters, value.sizeProfilePhotoS)
            writer.name("sizePhotoM")
            KeyScalarAdapter.toJson(writer, customScalarAdapters, value.sizePhotoM)
        }
    }
