package json.writer

import api.JsonValue
import json.JsonObject
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * A [JsonWriter] that forwards all calls to a wrapped delegate while
 * capturing any [writeValue] calls into [values], keyed by the current JSON
 * path at the time of the call.
 */
class RecordingJsonWriter(
    private val wrappedWriter: JsonWriter,
) : JsonWriter {

    /**
     * Values recorded via [writeValue], keyed by the JSON path at the point of
     * the write call.
     */
    val values = mutableMapOf<String, JsonValue>()

    // ── JsonWriter delegation ──────────────────────────────────────────────

    override fun path(): String = wrappedWriter.path()

    /**
     * apply returns this recorder rather than the delegate, so chained calls keep reaching
     * writeValue and its capture.
     */
    override fun beginObject() = apply { wrappedWriter.beginObject() }

    override fun beginArray() = apply { wrappedWriter.beginArray() }

    override fun endObject() = apply { wrappedWriter.endObject() }

    override fun endArray() = apply { wrappedWriter.endArray() }

    override fun name(name: String) = apply { wrappedWriter.name(name) }

    override fun writeString(value: String) = apply { wrappedWriter.writeString(value) }

    override fun writeInt(value: Int) = apply { wrappedWriter.writeInt(value) }

    override fun writeLong(value: Long) = apply { wrappedWriter.writeLong(value) }

    override fun writeDouble(value: Double) = apply { wrappedWriter.writeDouble(value) }

    override fun writeBoolean(value: Boolean) = apply { wrappedWriter.writeBoolean(value) }

    override fun nullValue() = apply { wrappedWriter.nullValue() }

    override fun writeValue(value: JsonValue): RecordingJsonWriter {
        // The path is read before anything is written, so the key names the slot this value fills.
        // A second write at the same path replaces the earlier entry.
        values[wrappedWriter.path()] = value
        // Delegate: write null to the wrapped writer (the value is captured above).
        wrappedWriter.nullValue()
        return this
    }

    override fun writeObject(value: JsonObject) = apply { wrappedWriter.writeObject(value) }

    /**
     * close returns whatever the delegate returns and leaves values as recorded.
     */
    override fun close() = wrappedWriter.close()
}
