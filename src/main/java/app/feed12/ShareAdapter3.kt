package app.feed12

import app.coroutine.context.Adapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.NullableIntAdapter
import app.json.JsonReader
import app.json.JsonWriter

internal object ShareAdapter3 : Adapter<Click> {
    private val keys: List<String> = listOf("share")
    override fun accept(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Click,
    ) {
        writeShare(writer, customScalarAdapters, value)
    }

    /**
     * Never fails on absence: a missing "share" key leaves share null.
     */
    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Click {
        var share: Int? = null
        while (true) {
            when (reader.selectName(keys)) {
                // NullableIntAdapter accepts a null value, so share may legitimately be null.
                0 -> share = NullableIntAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        return Click(
            share = share,
        )
    }

    fun writeShare(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Click) {
        // The key is always written, even when share is null.
        writer.name("share")
        NullableIntAdapter.accept(writer, customScalarAdapters, value.share)
    }
}
