package app.feed12

import app.coroutine.context.Adapters.StringAdapter
import app.coroutine.context.CoroutineFailures.checkFieldIsNonNull
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.json.JsonReader
import app.json.JsonWriter

/**
 * Reads and writes NamedIconItem.Data, whose three string fields are all required.
 */
object NamedIconAdapter2 : Resolver<NamedIconItem.Data> {
    private val RESPONSE_NAMES = listOf("id", "name", "icon")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NamedIconItem.Data {
        var id : kotlin.String? = null
        var name : kotlin.String? = null
        var icon : kotlin.String? = null
        // Keys are matched by index, so their order in the JSON does not matter.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.resolve(reader, customScalarAdapters)
                1 -> name = StringAdapter.resolve(reader, customScalarAdapters)
                2 -> icon = StringAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }

        // Each field that was never set goes to checkFieldIsNonNull by its JSON name.
        if (id == null) { checkFieldIsNonNull(reader, "id") }
        if (name == null) { checkFieldIsNonNull(reader, "name") }
        if (icon == null) { checkFieldIsNonNull(reader, "icon") }
        return NamedIconItem.Data(id, name, icon)
    }

    /**
     * Writes the fields in the order of RESPONSE_NAMES, into an object the caller has opened.
     */
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NamedIconItem.Data) {
        writer.name("id")
        StringAdapter.accept(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.accept(writer, customScalarAdapters, value.name)
        writer.name("icon")
        StringAdapter.accept(writer, customScalarAdapters, value.icon)
    }
}
