/*
 * Turns the mutation result under qualify_extend_create into MeldeTraCreateMutation.Data and back,
 * using TypenameSummaryAdapter wrapped by obj with a true flag for the nested object. The field is
 * required, so resolve ends in a fail call when the key never appeared.
 */
package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.coroutine.context.obj
import app.graphql3.MeldeTraCreateMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * The JSON key "qualify_extend_create" maps to the property meldeTraCreate; fail and the
 * writer use the JSON spelling.
 */
object MeldeTraCreateAdapter : Resolver<MeldeTraCreateMutation.Data> {
    private val RESPONSE_NAMES = listOf("qualify_extend_create")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MeldeTraCreateMutation.Data {
        // Only this local uses the meldeTraCreate name. Data's parameter and
        // value.qualify_extend_create in write both keep the JSON spelling.
        var meldeTraCreate: MeldeTraCreateMutation.Qualify_extend_create? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> meldeTraCreate = obj(TypenameSummaryAdapter, true).resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        return MeldeTraCreateMutation.Data(
            qualify_extend_create = meldeTraCreate ?: fail(reader, "qualify_extend_create")
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MeldeTraCreateMutation.Data) = write(writer, customScalarAdapters, value)
    /**
     * write emits the key and then the nested object, which is the same shape resolve reads.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MeldeTraCreateMutation.Data) {
        writer.name("qualify_extend_create")
        obj(TypenameSummaryAdapter, true).write(writer, customScalarAdapters, value.qualify_extend_create)
    }
}
