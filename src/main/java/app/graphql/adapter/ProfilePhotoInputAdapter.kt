/*
 * Writes the variables of the topic profile-save mutation as four name/value pairs. The topic id
 * is a plain string, the profile input goes through PhotoIntroAdapter, and both photo sizes go
 * through KeyScalarAdapter.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.adapter2.PhotoIntroAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.graphql2.TopicSaveProfileMutation
import com.apollographql.apollo3.api.json.JsonWriter

object ProfilePhotoInputAdapter {
    /**
     * Writes only pairs, so the caller must have opened the variables object. Every one of the
     * four keys is always written.
     */
    fun writeInput(writer: JsonWriter, value: TopicSaveProfileMutation, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        // start json
        writer.name("topicId")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.topicId)
        writer.name("profileInput")
        Adapters.obj(PhotoIntroAdapter).accept(writer, customScalarAdapters, value.profileInput)
        writer.name("sizeProfilePhotoM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoM)
        writer.name("sizeProfilePhotoS")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)
    }
}
