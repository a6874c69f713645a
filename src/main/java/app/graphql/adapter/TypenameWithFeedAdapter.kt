/*
 * Converts the hideUserSave result of HideUserSaveMutation between JSON and
 * HideUserSaveMutation.HideUserSave. Reading first scans the object for __typename, then rewinds
 * and parses it again with TargetHolderAdapter to fill onHideUser. Writing emits __typename, then
 * passes the same writer to TargetHolderAdapter.toJson, with no field name of its own for the
 * fragment part.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.HideUserSaveMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameWithFeedAdapter : Resolver<HideUserSaveMutation.HideUserSave> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HideUserSaveMutation.HideUserSave {
        var typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)

                else -> break
            }
        }


        // the fragment reads the same object again from its start
        reader.rewind()
        // TargetHolderAdapter runs whatever typename was read, with no type condition check,
        // unlike ProductPolymorphicAdapter.
        val onHideUser0 = TargetHolderAdapter.resolve(reader, customScalarAdapters)

        // A missing __typename reaches CoroutineFailures.missingField only at this point, after
        // the second pass has finished.
        return HideUserSaveMutation.HideUserSave(
                __typename = typename ?: CoroutineFailures.missingField(reader, "__typename"),
                onHideUser = onHideUser0
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HideUserSaveMutation.HideUserSave) = write(writer, customScalarAdapters, value)
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HideUserSaveMutation.HideUserSave) {
        writer.name("__typename")
        Adapters.StringAdapter.write(writer, customScalarAdapters, value.__typename)
        TargetHolderAdapter.toJson(writer, customScalarAdapters, value.onHideUser)
    }
}
