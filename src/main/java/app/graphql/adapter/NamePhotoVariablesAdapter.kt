package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.graphql3.TopicCreateMutation
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Adapter for variables in [TopicCreateMutation]
 */
object NamePhotoVariablesAdapter {

    /**
     * Adapts the provided [TopicCreateMutation] variables into the given [JsonWriter]
     *
     * @param writer The [JsonWriter] used to write the JSON object
     * @param customScalarAdapters the [CustomScalarAdapters] used write custom scalars
     * @param value The value that should be written to the [JsonWriter]
     * @param withDefaultValues Whether variables with default values should be written to the {@link JsonWriter}.
     */
    fun writeVariables(writer: JsonWriter, value: TopicCreateMutation, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // Both variables are required, so both keys are always written, name first.
        writer.name("name")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.name)
        // The size variable is written through KeyScalarAdapter.writeValue rather than a built-in
        // adapter.
        writer.name("sizeProfilePhotoS")
        app.adapter2.KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)
    }
}
