package app.feed12

import app.coroutine.context.Adapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.StringAdapter
import app.coroutine.context.missingField
import r4.JsonReader
import r4.JsonWriter

object FeedItemWrapperAdapter : Adapter<Question2> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Question2 {
        var typename: String? = null
        // Only typename is sought; any other selectName result ends the scan.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The fragment adapter reads the same object again from its start
        reader.rewind()
        val item = SubscribableEntityAdapter.fromJson(reader, customScalarAdapters)
        // Checked after the fragment read, so a missing typename is reported only once the whole
        // object has been consumed.
        if (typename == null) {
            missingField(reader, "__typename")
        }
        return Question2(typename, item)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Question2) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // Fragment fields are written into the same object right after typename, mirroring
        // fromJson.
        SubscribableEntityAdapter.toJson(writer, customScalarAdapters, value.questionFragment)
    }

    private val RESPONSE_NAMES = listOf("__typename")
}
